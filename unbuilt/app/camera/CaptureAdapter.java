/*
 * Gives every CaptureListener callback an empty body so subclasses override only the ones they
 * need.
 */
package app.camera;

import engine.Camera2;
import control.CameraParams;
import device.CameraDevice;
import device.Metadata;
import frame.CameraOpenResult;
import info.CameraInfoData;

/**
 * 监听器适配类
 */
public abstract class CaptureAdapter implements CaptureListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate(CameraDevice camera) {

    }

    /**
     * Declared final, so subclasses cannot react to onResult; the same holds for onComplete.
     */
    @Override
    public final void onResult(CameraDevice camera) {

    }

    @Override
    public void onFrame(CameraDevice camera, CameraOpenResult metadata, CameraParams image) {
    }

    @Override
    public final void onComplete(Camera2 capture, CameraParams info, CameraInfoData status, Metadata data) {

    }
}
