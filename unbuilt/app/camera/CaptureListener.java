/*
 * Declares the callbacks for capture start, device creation, results, each frame and completion.
 */
package app.camera;

import engine.Camera2;
import control.CameraParams;
import device.CameraDevice;
import device.Metadata;
import frame.CameraOpenResult;
import info.CameraInfoData;

public interface CaptureListener {

    void onStart();

    void onCreate(CameraDevice camera);

    void onResult(CameraDevice camera);

    void onFrame(CameraDevice camera, CameraOpenResult metadata, CameraParams image);

    void onComplete(Camera2 capture, CameraParams info, CameraInfoData status, Metadata data);
}
