// Stand-in for Firebase Realtime Database (not served): keeps the tree in this process's memory.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InMemoryDatabaseStore implements DatabaseStore {

    private final Map<String, Object> root = new HashMap<>();
    private Observer observer;

    @Override
    public synchronized Object get(String path) {
        Object node = root;
        for (String key : Paths.split(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        synchronized (this) {
            List<String> keys = Paths.split(path);
            if (keys.isEmpty()) {
                root.clear();
                if (value instanceof Map) root.putAll((Map<String, Object>) copy(value));
            } else {
                Map<String, Object> parent = root;
                for (String key : keys.subList(0, keys.size() - 1)) {
                    Object child = parent.get(key);
                    if (!(child instanceof Map)) {
                        child = new HashMap<String, Object>();
                        parent.put(key, child);
                    }
                    parent = (Map<String, Object>) child;
                }
                String last = keys.get(keys.size() - 1);
                if (value == null) parent.remove(last);
                else parent.put(last, copy(value));
                prune(root, keys, 0);
            }
        }
        Observer current = observer;
        if (current != null) current.onChanged(path);
    }

    @Override
    public void setObserver(Observer observer) {
        this.observer = observer;
    }

    /** Removes maps left empty along the path, as the database keeps no empty nodes. */
    @SuppressWarnings("unchecked")
    private static boolean prune(Map<String, Object> node, List<String> keys, int index) {
        if (index < keys.size() - 1) {
            Object child = node.get(keys.get(index));
            if (child instanceof Map && prune((Map<String, Object>) child, keys, index + 1)) {
                node.remove(keys.get(index));
            }
        }
        return node.isEmpty();
    }

    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                result.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return result;
        }
        if (value instanceof List) {
            List<Object> result = new ArrayList<>();
            for (Object item : (List<?>) value) result.add(copy(item));
            return result;
        }
        return value;
    }
}
