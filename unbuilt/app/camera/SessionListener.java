/*
 * Forwards onCreate to its child listeners, registers itself with the session, then notifies the
 * callback on the main thread.
 */
package app.camera;

import device.CameraDevice;

public class SessionListener extends CompositeListener {

    public final CameraController controller;
    public final CameraSession session;
    public final CameraController.Callback2 callback;

    public SessionListener(CameraController controller, CameraSession session, CameraController.Callback2 callback) {
        this.controller = controller;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onCreate(CameraDevice camera) {
        super.onCreate(camera);
        session.register(this);
        // Posting through the main-looper handler runs onDone later on the UI thread, not on
        // whichever thread delivered onCreate.
        controller.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDone();
            }
        });
    }
}
