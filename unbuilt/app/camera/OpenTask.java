/*
 * Runs a session's open call as a Runnable, which StartListener submits to the shared session
 * executor.
 */
package app.camera;

import java.util.concurrent.ExecutorService;

/**
 * Task of opening camera.
 *
 */

public class OpenTask implements Runnable {

    public final CameraSession session;

    public OpenTask(CameraSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        ExecutorService executor = CameraSession.executor;
        session.open();
    }
}
