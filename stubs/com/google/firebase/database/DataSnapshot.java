// Stand-in for Firebase Realtime Database (com.google.firebase.database): the data at one location of the in-memory database, as it was when read.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    @Nullable
    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return node != null;
    }

    @NonNull
    public DataSnapshot child(@NonNull String path) {
        return new DataSnapshot(ref.child(path), FirebaseDatabase.get(node, FirebaseDatabase.splitPath(path)));
    }

    /** The children in the database's key order. */
    @NonNull
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child(entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    /** String, Long, Double, Boolean, Map&lt;String, Object&gt; or List&lt;Object&gt; (children keyed 0..n), or null. */
    @Nullable
    public Object getValue() {
        return ValueMapper.toPlain(node);
    }

    /** The data as the given type: a plain type, or a bean filled through its setters and public fields. */
    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return ValueMapper.toType(ValueMapper.toPlain(node), valueType);
    }
}
