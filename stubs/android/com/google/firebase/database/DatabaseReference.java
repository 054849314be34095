// Stand-in for Firebase Realtime Database (not served): a location in the database tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> keys = new ArrayList<>(Paths.split(path));
        keys.addAll(Paths.split(pathString));
        return new DatabaseReference(database, Paths.join(keys));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(database, "");
    }

    /** The last key of the path, or null at the root. */
    public String getKey() {
        List<String> keys = Paths.split(path);
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        return database.write(path, ValueMapper.toTree(value));
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(path, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
