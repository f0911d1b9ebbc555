// Stand-in for Firebase Realtime Database (com.google.firebase.database): the error type of onCancelled and completion listeners (the in-memory database has no access rules, so none is ever made).
package com.google.firebase.database;

public abstract class DatabaseError {
    public abstract String getMessage();
}
