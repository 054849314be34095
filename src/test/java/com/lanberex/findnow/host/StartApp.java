package com.lanberex.findnow.host;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The start command's entry (not a test: surefire runs it only when named, see start.sh). Starts the app from
 * its manifest, then replays the script given by -Dscript (one action a line, see AppHost.perform).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class StartApp {
    @Test
    public void start() throws Exception {
        GoogleApis.route();
        AppHost host = new AppHost(new File(System.getProperty("screens", "target/screens")));
        host.launch();
        host.report("launch");
        host.settle(Long.getLong("startWait", 5000));
        host.report("start");
        String script = System.getProperty("script", "");
        if (script.isEmpty()) return;
        for (String line : Files.readAllLines(Paths.get(script))) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            host.perform(line);
            host.report(line.trim());
        }
    }
}
