package com.lanberex.findnow.host;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Set;

/**
 * The device's route to the Firebase servers whose hosts the Firebase SDKs name as constants (Installations,
 * Remote Config): with the setting firebase.googleapis.url, https://HOST/PATH of those hosts goes to
 * SETTING + HOST/PATH (the stub server's /_firebase/); every other URL stays with the JDK's own handler.
 */
final class GoogleApis {
    static final String SETTING = "firebase.googleapis.url";
    private static final Set<String> HOSTS = Set.of("firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com");
    private static URL jdkHttps;

    private GoogleApis() {
    }

    /** Installs the route once a JVM (a URL handler factory can be set only once); nothing is routed without the setting. */
    static synchronized void route() {
        if (jdkHttps != null || System.getProperty(SETTING) == null) return;
        // made before the factory, this URL keeps the JDK's https handler; URLs made in its context get it too
        try {
            jdkHttps = new URL("https://localhost/");
        } catch (java.net.MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        URLStreamHandler routed = new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return target(u).openConnection();
            }

            @Override
            protected URLConnection openConnection(URL u, Proxy p) throws IOException {
                return target(u).openConnection(p);
            }

            @Override
            protected int getDefaultPort() {
                return 443;
            }
        };
        try {
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? routed : null);
        } catch (Error alreadySet) {
            // set by this class as loaded for another Robolectric sandbox of the same JVM
        }
    }

    private static URL target(URL u) throws IOException {
        String base = System.getProperty(SETTING);
        if (base != null && HOSTS.contains(u.getHost()) && u.getPort() == -1) {
            return new URL(base + u.getHost() + u.getFile());
        }
        return new URL(jdkHttps, u.toExternalForm());
    }
}
