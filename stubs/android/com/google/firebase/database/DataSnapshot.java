// Stand-in for Firebase Realtime Database (not served): the value at a location when it was read.
package com.google.firebase.database;

public class DataSnapshot {

    private final DatabaseReference reference;
    private final Object value;

    DataSnapshot(DatabaseReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    public String getKey() {
        return reference.getKey();
    }

    public DatabaseReference getRef() {
        return reference;
    }

    /** Null, Boolean, Long, Double, String, a List or a HashMap of String keys, as the real client returns. */
    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }
}
