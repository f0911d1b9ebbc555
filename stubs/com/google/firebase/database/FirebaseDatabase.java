// Stand-in for Firebase Realtime Database (com.google.firebase.database): a small in-memory database, one tree per process; listeners are called on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** Keys in the order the database lists children: integer keys first by value, then the others as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asIndex(a);
            Integer ib = asIndex(b);
            if (ia != null && ib != null) return ia.compareTo(ib);
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    private static FirebaseDatabase instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The tree: TreeMaps in KEY_ORDER with String, Long, Double and Boolean leaves; null when empty.
    // It is never changed in place: a write builds new maps along its path, so a snapshot keeps
    // the tree it was taken from.
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private final int[] lastPushRandom = new int[12];
    private long lastPushTime = -1;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The tree lives in memory only, with no disk cache to turn on or off. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    // ---- tree access, for the references, queries and snapshots of this package ----

    static Integer asIndex(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        int start = key.charAt(0) == '-' ? 1 : 0;
        if (start == key.length()) return null;
        if (key.charAt(start) == '0' && key.length() > start + 1) return null;
        if (start == 1 && key.equals("-0")) return null;
        for (int i = start; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    static List<String> splitPath(String path) {
        List<String> segments = new ArrayList<>();
        // Any characters are accepted here, whereas Firebase throws DatabaseException for a path
        // that holds '.', '#', '$', '[' or ']'.
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    @SuppressWarnings("unchecked")
    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        String key = path.get(index);
        Object child = put(copy.get(key), path, index + 1, value);
        if (child == null) copy.remove(key);
        else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    /**
     * Writes the value (already turned into the tree) at the reference's path, then queues a
     * value event for every continuous listener whose data changed, and the completion, on the
     * main looper.
     */
    Task<Void> write(Object value, final DatabaseReference ref, final DatabaseReference.CompletionListener listener) {
        synchronized (this) {
            List<Object> before = new ArrayList<>(registrations.size());
            for (Registration registration : registrations) {
                before.add(registration.query.view(root));
            }
            root = put(root, ref.path, 0, value);
            for (int i = 0; i < registrations.size(); i++) {
                Registration registration = registrations.get(i);
                Object after = registration.query.view(root);
                if (!registration.once && !Objects.equals(before.get(i), after)) {
                    post(registration, after);
                }
            }
        }
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                source.setResult(null);
                if (listener != null) listener.onComplete(null, ref);
            }
        });
        return source.getTask();
    }

    synchronized void addListener(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener, once);
        registrations.add(registration);
        post(registration, query.view(root));
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.query.sameAs(query)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    private void post(final Registration registration, final Object view) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!registration.active) return;
                    if (registration.once) {
                        registration.active = false;
                        registrations.remove(registration);
                    }
                }
                registration.listener.onDataChange(new DataSnapshot(registration.query.ref(), view));
            }
        });
    }

    /** A push key: 8 characters of the time in ms, then 12 random ones, counted up within the same ms, so keys sort in creation order. */
    synchronized String nextPushKey() {
        // Only the device clock is used here, whereas Firebase adds its estimated offset to the
        // server's time.
        long now = System.currentTimeMillis();
        char[] key = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        if (now != lastPushTime) {
            for (int i = 0; i < 12; i++) lastPushRandom[i] = random.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastPushRandom[i] == 63) {
                lastPushRandom[i] = 0;
                i--;
            }
            if (i >= 0) lastPushRandom[i]++;
        }
        lastPushTime = now;
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        return new String(key);
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        boolean active = true;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
