/*
 * Holds the camera facing and current session for one controller, plus a main-looper handler that
 * listeners use to deliver callbacks on the UI thread.
 */
package app.camera;

import android.os.Handler;
import android.os.Looper;

import model.CameraFacing;

public class CameraController {

    /**
     * Handler on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CameraSession session;

    public CameraFacing facing;


    public CameraController(CameraFacing facing, CameraSession session) {
        this.facing = facing;
        this.session = session;
    }

    public interface Callback2 {
        void onDone();
    }
}
