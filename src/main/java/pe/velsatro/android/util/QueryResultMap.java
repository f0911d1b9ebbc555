/*
 * A HashMap subclass that adds getOrPut and otherwise keeps HashMap behaviour.
 */
package pe.velsatro.android.util;

import java.util.HashMap;

/**
 * A hash map whose getOrPut gives the value under a key, storing the given one first when the key
 * has none.
 */
public class QueryResultMap<K, V> extends HashMap<K, V> {

    public QueryResultMap(int initialCapacity) {
        super(initialCapacity);
    }

    public V getOrPut(K key, V valueIfAbsent) {
        V value = get(key);
        // containsKey is checked only when get returns null, so a key already stored with a null
        // value keeps that null and valueIfAbsent is not stored. valueIfAbsent is evaluated by the
        // caller even when it goes unused.
        if (value == null && !containsKey(key)) {
            put(key, valueIfAbsent);
            value = valueIfAbsent;
        }
        return value;
    }
}
