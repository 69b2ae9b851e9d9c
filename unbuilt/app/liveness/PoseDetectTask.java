/*
 * Runs one pose-detection pass as a task: the first tracked face's shape, visibility and
 * pitch/yaw/roll angles go to the pose detector along with the frame pixels and size.
 */
package app.liveness;

import app.result.TrackResult;
import com.tencent.youtu.liveness.YTFaceTracker;
import com.tencent.youtu.ytposedetect.YTPoseDetectInterface;

public class PoseDetectTask implements Runnable {
    public final YTFaceTracker.TrackedFace[] faces;

    public final TrackResult result;

    public PoseDetectTask(LivenessDetector detector, YTFaceTracker.TrackedFace[] leftFaces, TrackResult trackResult) {
        this.faces = leftFaces;
        this.result = trackResult;
    }

    @Override
    public void run() {
        // Only the first face is used, and an empty array throws ArrayIndexOutOfBoundsException
        // here.
        YTFaceTracker.TrackedFace face = this.faces[0];
        YTPoseDetectInterface.poseDetect(face.faceShape, face.faceVisible, this.result.image.imgData,
                this.result.image.width, this.result.image.height, face.pitch, face.yaw, face.roll);
    }
}
