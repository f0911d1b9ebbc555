// Stand-in for Firebase Realtime Database (com.google.firebase.database): a location in the in-memory database, with its writes.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(@Nullable DatabaseError error, @NonNull DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.splitPath(pathString));
        return new DatabaseReference(database, childPath);
    }

    /** A child with a new unique key; keys sort in the order they were made. */
    @NonNull
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @Nullable
    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(database, path.subList(0, path.size() - 1));
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        return setValue(value, null);
    }

    /** Replaces the data here with the value (null removes it); beans are stored through their getters and public fields. */
    public Task<Void> setValue(@Nullable Object value, @Nullable CompletionListener listener) {
        // Here the write never fails and its completion comes only from the local queue, whereas
        // Firebase completes after the server accepts the write and can pass a DatabaseError to
        // the listener.
        return database.write(ValueMapper.toTree(value, System.currentTimeMillis()), this, listener);
    }

    @NonNull
    public Task<Void> removeValue() {
        return setValue(null, null);
    }
}
