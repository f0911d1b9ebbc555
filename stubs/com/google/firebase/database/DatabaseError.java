// Stand-in for Firebase Realtime Database (com.google.firebase.database): the error type of onCancelled and completion listeners (the in-memory database has no access rules, so none is raised).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
