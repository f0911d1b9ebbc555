// Stand-in for Firebase Realtime Database (com.google.firebase.database): thrown when a value can't be turned into the tree or back into a bean.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
