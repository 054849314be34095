// Stand-in for Firebase Realtime Database (not served): the storage behind FirebaseDatabase.
package com.google.firebase.database;

/**
 * Holds the database tree. Paths are slash-separated keys without leading or trailing slashes;
 * the empty path is the root. Values are null, Boolean, Long, Double, String, List or Map trees.
 */
public interface DatabaseStore {

    Object get(String path);

    /** Stores value at path (null removes it) and tells the store's observer which path changed. */
    void set(String path, Object value);

    void setObserver(Observer observer);

    interface Observer {
        void onChanged(String path);
    }
}
