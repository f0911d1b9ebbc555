// Stand-in for Firebase Realtime Database (com.google.firebase.database): a read at one path of the in-memory database, with its listeners.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The data this query shows, taken from the given tree. */
    Object view(Object root) {
        return FirebaseDatabase.get(root, path);
    }

    boolean sameAs(Query other) {
        return path.equals(other.path);
    }

    DatabaseReference ref() {
        return new DatabaseReference(database, path);
    }

    /** Calls the listener with the current data, then again each time the data at or under this path changes, until it is removed. */
    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        database.addListener(this, listener, false);
        return listener;
    }

    /** Calls the listener once with the current data. */
    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        database.addListener(this, listener, true);
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        database.removeListener(this, listener);
    }
}
