/*
 * Wraps a session's close call in a Runnable so closing can be submitted to an executor.
 */
package app.camera;

import java.util.concurrent.ExecutorService;

/**
 * Task of closing camera.
 *
 */

public class CloseTask implements Runnable {

    public final CameraSession session;

    public CloseTask(CameraSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        ExecutorService executor = CameraSession.executor;
        session.close();
    }
}
