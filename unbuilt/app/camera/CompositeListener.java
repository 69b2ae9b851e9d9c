/*
 * Fans every CaptureListener callback out to a list of listeners, so several observers share one
 * source. onStart and onResult walk the list from last to first, while onCreate, onFrame and
 * onComplete walk it from first to last.
 */
package app.camera;

import java.util.ArrayList;

import engine.Camera2;
import control.CameraParams;
import device.CameraDevice;
import device.Metadata;
import frame.CameraOpenResult;
import info.CameraInfoData;

public class CompositeListener implements CaptureListener {
    /**
     * List order sets delivery order: with A added before B, onCreate reaches A first but onStart
     * reaches B first.
     */
    public final ArrayList<CaptureListener> listeners = new ArrayList<>();

    @Override
    public final void onStart() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onStart();
        }
    }

    /**
     * Not final, unlike the other callbacks, so SessionListener can extend it.
     */
    @Override
    public void onCreate(CameraDevice camera) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCreate(camera);
        }
    }

    @Override
    public final void onResult(CameraDevice camera) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onResult(camera);
        }
    }

    @Override
    public final void onFrame(CameraDevice camera, CameraOpenResult metadata, CameraParams image) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onFrame(camera,metadata,image);
        }
    }

    @Override
    public final void onComplete(Camera2 capture, CameraParams info, CameraInfoData status, Metadata data) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onComplete(capture,info,status,data);
        }
    }
}
