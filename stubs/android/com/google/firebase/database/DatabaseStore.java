// Stand-in for Firebase Realtime Database (not served): the storage behind FirebaseDatabase.
package com.google.firebase.database;

import java.io.IOException;

/**
 * Holds the database tree. Paths are slash-separated keys without leading or trailing slashes;
 * the empty path is the root. Values are null, Boolean, Long, Double, String, List or Map trees.
 * Calls may block on I/O; FirebaseDatabase makes them off the main thread.
 */
public interface DatabaseStore {

    Object get(String path) throws IOException;

    /** Stores value at path (null removes it) and tells the store's observer which path changed. */
    void set(String path, Object value) throws IOException;

    void setObserver(Observer observer);

    interface Observer {
        void onChanged(String path);
    }
}
