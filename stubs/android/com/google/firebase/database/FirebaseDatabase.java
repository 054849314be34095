// Stand-in for Firebase Realtime Database (not served): the entry point, handing out references
// into one DatabaseStore and delivering value events on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final DatabaseStore store;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    FirebaseDatabase(DatabaseStore store) {
        this.store = store;
        store.setObserver(this::dispatchChange);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase(new InMemoryDatabaseStore());
        return instance;
    }

    /** Swaps the storage behind getInstance(), e.g. for one backed by a stub server. */
    public static synchronized void useStore(DatabaseStore store) {
        instance = new FirebaseDatabase(store);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Paths.normalize(path));
    }

    DatabaseStore store() {
        return store;
    }

    void addListener(String path, ValueEventListener listener, boolean single) {
        Registration registration = new Registration(path, listener, single);
        if (!single) {
            synchronized (registrations) {
                registrations.add(registration);
            }
        }
        // Like the real client, a new listener first gets the current value.
        mainHandler.post(() -> deliver(registration));
    }

    void removeListener(String path, ValueEventListener listener) {
        synchronized (registrations) {
            registrations.removeIf(r -> r.path.equals(path) && r.listener == listener);
        }
    }

    private void dispatchChange(String changedPath) {
        String path = Paths.normalize(changedPath);
        List<Registration> affected = new ArrayList<>();
        synchronized (registrations) {
            for (Registration registration : registrations) {
                if (Paths.related(registration.path, path)) affected.add(registration);
            }
        }
        for (Registration registration : affected) {
            mainHandler.post(() -> deliver(registration));
        }
    }

    private void deliver(Registration registration) {
        if (!registration.single) {
            synchronized (registrations) {
                if (!registrations.contains(registration)) return;
            }
        }
        registration.listener.onDataChange(
                new DataSnapshot(getReference(registration.path), store.get(registration.path)));
    }

    private static final class Registration {
        final String path;
        final ValueEventListener listener;
        final boolean single;

        Registration(String path, ValueEventListener listener, boolean single) {
            this.path = path;
            this.listener = listener;
            this.single = single;
        }
    }
}
