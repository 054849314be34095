package stubserver;

import java.util.function.BiConsumer;

/**
 * Test code alone sets a device's paid state: on the state of a server running in the test JVM. The server
 * itself has no request for it; buying is the only way there, and the billing stand-ins refuse.
 */
public final class TestPremium {
    private TestPremium() {
    }

    /** Sets (device id, 0 or 1) on the server's state; a java.util type, so tests in every Robolectric sandbox can call it. */
    public static BiConsumer<String, Integer> of(StubServer server) {
        return (deviceId, value) -> {
            try {
                server.store.run(true, s -> {
                    State.Device d = s.devices.get(deviceId);
                    if (d == null) throw new IllegalStateException("unknown device " + deviceId);
                    d.isPremium = value;
                    return d;
                });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
