/*
 * Runs the normal application start-up first, then starts BackendStandIn with this application; an
 * IOException from that start becomes an IllegalStateException, so the run stops at once.
 */
package pe.velsatro.android;

import java.io.IOException;

import backend.BackendStandIn;

/**
 * The application in tests (Robolectric takes Test + the manifest's application class): the app as
 * it is, with its HTTP back-ends pointed at the local replacement, so no test reaches the internet.
 */
public class TestTMApp extends TMApp {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            BackendStandIn.start(this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
