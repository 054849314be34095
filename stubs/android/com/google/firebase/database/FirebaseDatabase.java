// Stand-in for Firebase Realtime Database (not served): the entry point, handing out references
// into one DatabaseStore (the REST address of setting firebase.database.url), doing its I/O on a
// background thread and delivering value events on the main thread. Listeners poll the store, so
// they also get what other devices write.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FirebaseDatabase {

    private static final String TAG = "FirebaseDatabase";
    private static final long POLL_MS = 1000;
    private static FirebaseDatabase instance;

    private final DatabaseStore store;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private final ScheduledExecutorService io = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "firebase-database");
        thread.setDaemon(true);
        return thread;
    });

    FirebaseDatabase(DatabaseStore store) {
        this.store = store;
        store.setObserver(this::refresh);
        io.scheduleWithFixedDelay(() -> refresh(""), POLL_MS, POLL_MS, TimeUnit.MILLISECONDS);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(new RestDatabaseStore(
                    System.getProperty("firebase.database.url", "https://findnow-default-rtdb.example/")));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Paths.normalize(path));
    }

    Task<Void> write(String path, Object tree) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        io.execute(() -> {
            try {
                store.set(path, tree);
                mainHandler.post(() -> done.setResult(null));
            } catch (Exception e) {
                Log.w(TAG, "write " + path + " failed: " + e.getMessage());
                mainHandler.post(() -> done.setException(e));
            }
        });
        return done.getTask();
    }

    void addListener(String path, ValueEventListener listener, boolean single) {
        Registration registration = new Registration(path, listener, single);
        synchronized (registrations) {
            registrations.add(registration);
        }
        // Like the real client, a new listener first gets the current value.
        io.execute(() -> fetch(registration));
    }

    void removeListener(String path, ValueEventListener listener) {
        synchronized (registrations) {
            registrations.removeIf(r -> r.path.equals(path) && r.listener == listener);
        }
    }

    /** Reads again the listened locations that a change at changedPath touches (all of them for ""). */
    private void refresh(String changedPath) {
        String path = Paths.normalize(changedPath);
        List<Registration> affected = new ArrayList<>();
        synchronized (registrations) {
            for (Registration registration : registrations) {
                if (Paths.related(registration.path, path)) affected.add(registration);
            }
        }
        for (Registration registration : affected) fetch(registration);
    }

    /** On the I/O thread: reads the value and hands it on when it is the first or has changed. */
    private void fetch(Registration registration) {
        Object value;
        try {
            value = store.get(registration.path);
        } catch (Exception e) {
            // Offline, as the real client is: the listener waits and the next poll tries again.
            Log.w(TAG, "read " + registration.path + " failed: " + e.getMessage());
            return;
        }
        synchronized (registration) {
            if (registration.delivered && (registration.single || Objects.equals(registration.last, value))) return;
            registration.delivered = true;
            registration.last = value;
        }
        if (registration.single) removeListener(registration.path, registration.listener);
        mainHandler.post(() -> {
            if (!registration.single) {
                synchronized (registrations) {
                    if (!registrations.contains(registration)) return;
                }
            }
            registration.listener.onDataChange(new DataSnapshot(getReference(registration.path), value));
        });
    }

    private static final class Registration {
        final String path;
        final ValueEventListener listener;
        final boolean single;
        boolean delivered;
        Object last;

        Registration(String path, ValueEventListener listener, boolean single) {
            this.path = path;
            this.listener = listener;
            this.single = single;
        }
    }
}
