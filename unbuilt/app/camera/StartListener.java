/*
 * On start, makes its session the controller's current one, registers with it, and opens it.
 */
package app.camera;

public class StartListener extends CaptureAdapter {

    public final CameraController controller;
    public final CameraSession session;

    public StartListener(CameraController controller, CameraSession session) {
        this.controller = controller;
        this.session = session;
    }

    @Override
    public final void onStart() {
        controller.session = session;
        session.register(this);
        // When opened is set, open() runs at once on the calling thread; otherwise an OpenTask is
        // queued on the shared executor.
        if (session.opened) {
            session.open();
        } else {
            CameraSession.executor.submit(new OpenTask(session));
        }
    }
}
