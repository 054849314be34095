// Stand-in for Firebase Realtime Database (not served): path handling.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

final class Paths {

    private Paths() {
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        if (path == null) return keys;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return keys;
    }

    static String join(List<String> keys) {
        return String.join("/", keys);
    }

    static String normalize(String path) {
        return join(split(path));
    }

    /** True when one path is the other or lies under it, so a write to one changes the other. */
    static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }
}
