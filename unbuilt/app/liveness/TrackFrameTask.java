/*
 * Runs as a Callable on one camera frame: it copies the frame, rotates it by
 * CameraConfig.rotation, converts it to a BGR image, and then either hands that image to the
 * reflect checker or runs the face tracker on it. For tracked faces it rewrites each face's
 * landmark and visibility arrays into a smaller layout, moves the largest face into slot 0, and in
 * status 4 feeds that face to pose detection or reflect collection depending on liveType and
 * actionType. The task reads and writes the shared LivenessDetector: its isTracking flag,
 * trackedFaces and the first-track timing fields. Each call returns a TrackResult, or null when it
 * stops early.
 */
package app.liveness;

import android.graphics.Rect;

import app.common.CameraConfig;
import app.common.ReportManager;
import app.log.Logger;
import app.result.TrackResult;
import com.tencent.youtu.liveness.YTFaceTracker;
import com.tencent.youtu.sdkkitframework.liveness.common.YTImageData;
import com.tencent.youtu.sdkkitframework.liveness.framework.YtSDKKitFrameworkTool;
import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.tencent.youtu.ytposedetect.YTPoseDetectInterface;
import com.tencent.youtu.ytposedetect.jni.YTPoseDetectJNIInterface;
import java.util.concurrent.Callable;

/**
 * 识别人脸关键点任务类
 */
public class TrackFrameTask implements Callable<TrackResult> {

    /**
     * Shared detector whose state decides which branch runs, and whose isTracking, trackedFaces
     * and first-track fields this task writes.
     */
    public final LivenessDetector detector;
    /**
     * Camera frame given to rotateYUVImage; only a clone of it is processed.
     */
    public final byte[] frame;
    /**
     * Unrotated frame size, returned unchanged in the TrackResult.
     */
    public final int width;
    public final int height;

    /**
     * Stores the references only; the frame is cloned in call, not here.
     */
    public TrackFrameTask(LivenessDetector detector, byte[] frame, int width, int height) {
        this.detector = detector;
        this.frame = frame;
        this.width = width;
        this.height = height;
    }

    /**
     * Sets detector.isTracking to true on entry and back to false before each of its five returns.
     * Null is returned for a null frame, for the listed finishing statuses, after the
     * delayed-reflect push, and when faceTracker is null.
     */
    @Override
    public TrackResult call() throws Exception {
        detector.isTracking = true;
        if (frame == null) {
            Logger.info("", "FrameData is null!");
            detector.isTracking = false;
            return null;
        }
        // 检测已结束或处于这些状态时直接返回
        if (detector.isFinishing  || detector.state.status == 1 || detector.state.status == 6 || detector.state.status == 8
                || detector.state.status == 7 || detector.state.status == 9){
            Logger.debug("FaceDetect", "isFinishing true");
            detector.isTracking = false;
            return null;
        }
        int carmeraAngle = CameraConfig.rotation;
        // The copy, not the caller's array, is what gets rotated here and later returned as the
        // result frame.
        byte[] frame_clone = frame.clone();
        YTImageData rotateImage = YtSDKKitFrameworkTool.rotateYUVImage(frame_clone, width, height, carmeraAngle);
        // Worked example: a 640x480 frame with angle 6 passes 480 by 640 to yuv2bgrImge, while any
        // other angle keeps 640 by 480.
        int rotateWidth = width;
        int rotateHeight = height;
        // 这些方向下宽高互换
        if (carmeraAngle == 5 || carmeraAngle == 6 || carmeraAngle == 7 || carmeraAngle == 8) {
            rotateWidth = height;
            rotateHeight = width;
        }
        // Everything after this point works on ytImage and its own width and height, not on the
        // raw frame size.
        YTImageData ytImage = YtSDKKitFrameworkTool.yuv2bgrImge(rotateImage.imgData, rotateWidth, rotateHeight, carmeraAngle);
        //检测
        if (detector.state.liveType == 3 && detector.state.reflectState == 2) {
            // In this stage the frame is pushed with rotation 0 and no face shape, before any
            // tracking, so detector.trackedFaces keeps whatever the previous frame left there.
            Logger.debug("FaceDetect", "REFLECT DETECT_DELAY nowTime=" + System.currentTimeMillis());
            YTAGReflectLiveCheckInterface.pushImageData(ytImage.imgData, ytImage.width, ytImage.height, System.currentTimeMillis(), 0, null);
            detector.isTracking = false;
            return null;
        }
        // Only frames that get past the early exits above get a result object.
        TrackResult trackResult = new TrackResult();
        if (detector.faceTracker != null) {
            YTFaceTracker.TrackedFace[] list = null;
            // Only the first track call is timed and reported; the flag is set even when track
            // throws.
            if (!detector.firstTrackReported) {
                detector.firstTrackStartTime = System.currentTimeMillis();
            }
            try {
                // The result is written straight into the shared detector.trackedFaces rather than
                // into a local copy.
                list = detector.faceTracker.track(0, ytImage.imgData, ytImage.width, ytImage.height, carmeraAngle);
                detector.trackedFaces = list;
            } catch (Exception e) {
                // A failed track clears the shared faces, so this frame ends with null faces
                // instead of the previous frame's faces.
                detector.trackedFaces = null;
                e.printStackTrace();
                Logger.error("FaceDetect", e.toString());
            }
            if (!detector.firstTrackReported) {
                // The measured time covers the track call and any exception handling, for example
                // a report text of "track:35".
                long consume = System.currentTimeMillis() - detector.firstTrackStartTime;
                detector.firstTrackReported = true;
                ReportManager.getInstance().report(null, "facepage_first_yttrack", "track:" + consume, null);
            }
            // An empty result is turned into null so later code only has to test for null.
            if (detector.trackedFaces == null || detector.trackedFaces.length == 0) {
                Logger.warn("FaceDetect", "face status is null");
                detector.trackedFaces = null;
            }
            if (detector.trackedFaces != null) {
                // Each face object is changed in place by replacing its faceShape and faceVisible
                // arrays.
                YTFaceTracker.TrackedFace[] oldfaceDataList = detector.trackedFaces;
                for (int i = 0; i < oldfaceDataList.length; i++) {
                    YTFaceTracker.TrackedFace faceData = oldfaceDataList[i];
                    // faceShape 点位转换
                    float[] oldFaceShape = faceData.faceShape;
                    // Two cursors: old_pos_index reads the tracker's floats and new_pos_index
                    // writes the output. The input must hold at least 252 floats.
                    int old_pos_index = 0;
                    int new_pos_index = 0;
                    // 180 floats are 90 x,y points, and the steps below fill them exactly: 32 + 32
                    // + 26 + 44 + 42 + 4 = 180.
                    float[] newFaceShape = new float[90 * 2];
                    // Thirteen eyebrow points out of 22 are kept, in this order. Each entry is a
                    // point index, so x is at index*2 and y at index*2+1.
                    int[] contourIndex = {0, 4, 18, 19, 7, 8, 10, 11, 12, 14, 15, 21, 20};
                    // face
                    for (int idx = 0; idx < 32; idx++) {
                        // The first 32 floats, 16 points, are copied unchanged, and the next loop
                        // copies the following 32.
                        newFaceShape[new_pos_index] = oldFaceShape[old_pos_index];
                        new_pos_index++;
                        old_pos_index++;
                    }
                    // face_notalign
                    for (int idx = 0; idx < 32; idx++) {
                        newFaceShape[new_pos_index] = oldFaceShape[old_pos_index];
                        new_pos_index++;
                        old_pos_index++;
                    }
                    // eye brow
                    float[] tmp_eye_brow = new float[22 * 2];
                    // Input floats 64 to 107 go into the temporary array; only the old cursor
                    // moves, because just a subset is written out below.
                    for (int idx = 0; idx < tmp_eye_brow.length; idx++) {
                        tmp_eye_brow[idx] = oldFaceShape[old_pos_index];
                        old_pos_index++;
                    }
                    // eye center
                    tmp_eye_brow[16] = (tmp_eye_brow[16] + tmp_eye_brow[18]) / 2.0f;
                    tmp_eye_brow[17] = (tmp_eye_brow[17] + tmp_eye_brow[19]) / 2.0f;
                    tmp_eye_brow[28] = (tmp_eye_brow[28] + tmp_eye_brow[26]) / 2.0f;
                    tmp_eye_brow[29] = (tmp_eye_brow[29] + tmp_eye_brow[27]) / 2.0f;
                    // Each pass writes x and y, so new_pos_index advances twice: once in the body
                    // and once in the loop header.
                    for (int idx = 0; idx < contourIndex.length; idx++, new_pos_index++) {
                        newFaceShape[new_pos_index] = tmp_eye_brow[contourIndex[idx] * 2];
                        new_pos_index++;
                        newFaceShape[new_pos_index] = tmp_eye_brow[contourIndex[idx] * 2 + 1];
                    }
                    // eye center
                    for (int idx = 0; idx < tmp_eye_brow.length; idx++) {
                        // Input floats 108 to 151 go to output 90 to 133; the bound reuses the
                        // temporary array's length of 44.
                        newFaceShape[new_pos_index] = oldFaceShape[old_pos_index];
                        new_pos_index++;
                        old_pos_index++;
                    }
                    // eye, lip
                    for (int idx = 0; idx < 41 * 2; idx++) {
                        // Keeps only even-numbered points, 21 of 41, i.e. 42 of 82 floats.
                        if ((idx / 2) % 2 != 1) {
                            newFaceShape[new_pos_index] = oldFaceShape[old_pos_index];
                            new_pos_index++;
                        }
                        old_pos_index++;
                    }
                    // skip 7 point
                    old_pos_index += 7 * 2;
                    // After the skip, input floats 248 to 251 fill output 176 to 179, the last
                    // four slots.
                    for (int idx = 0; idx < 4; idx++) {
                        newFaceShape[new_pos_index] = oldFaceShape[old_pos_index];
                        new_pos_index++;
                        old_pos_index++;
                    }
                    faceData.faceShape = newFaceShape;

                    // faceVisible 转换
                    float[] oldfaceVisible = faceData.faceVisible;
                    // Visibility holds one value per point, so this uses the same layout at half
                    // the size. The input needs at least 126 values.
                    old_pos_index = 0;
                    new_pos_index = 0;
                    // 90 values, one per output point: 16 + 16 + 13 + 22 + 21 + 2 = 90.
                    float[] newfaceShape = new float[45 * 2];
                    int[] visibleIndex = {0, 4, 18, 19, 7, 8, 10, 11, 12, 14, 15, 21, 20};
                    // face
                    for (int idx = 0; idx < 16; idx++) {
                        newfaceShape[new_pos_index] = oldfaceVisible[old_pos_index];
                        new_pos_index++;
                        old_pos_index++;
                    }
                    // face_notalign
                    for (int idx = 0; idx < 16; idx++) {
                        newfaceShape[new_pos_index] = oldfaceVisible[old_pos_index];
                        new_pos_index++;
                        old_pos_index++;
                    }
                    // eye brow
                    float[] tmp_visible = new float[22];
                    for (int idx = 0; idx < tmp_visible.length; idx++) {
                        tmp_visible[idx] = oldfaceVisible[old_pos_index];
                        old_pos_index++;
                    }
                    // eye center y
                    tmp_visible[8] = (tmp_visible[8] + tmp_visible[9]) / 2.0f;
                    // Same pairs as the coordinate averaging, so visibility for points 8 and 14
                    // stays aligned with their averaged positions. For example, 1 and 0 give 0.5.
                    tmp_visible[14] = (tmp_visible[14] + tmp_visible[13]) / 2.0f;
                    // There is one value per point here, so the write cursor advances once per
                    // pass, only in the loop header.
                    for (int idx = 0; idx < visibleIndex.length; idx++, new_pos_index++) {
                        newfaceShape[new_pos_index] = tmp_visible[visibleIndex[idx]];
                    }
                    // eye center
                    for (int idx = 0; idx < tmp_visible.length; idx++) {
                        // Input 54 to 75 go to output 45 to 66.
                        newfaceShape[new_pos_index] = oldfaceVisible[old_pos_index];
                        new_pos_index++;
                        old_pos_index++;
                    }
                    // eye, lip
                    for (int idx = 0; idx < 41; idx++) {
                        // Keeps even idx 0 to 40, which is 21 values, the same points kept for
                        // coordinates.
                        if (idx % 2 != 1) {
                            newfaceShape[new_pos_index] = oldfaceVisible[old_pos_index];
                            new_pos_index++;
                        }
                        old_pos_index++;
                    }
                    // skip 7 point
                    old_pos_index += 7;
                    // Reads input 124 and 125 into output 88 and 89.
                    for (int idx = 0; idx < 2; idx++) {
                        newfaceShape[new_pos_index] = oldfaceVisible[old_pos_index];
                        new_pos_index++;
                        old_pos_index++;
                    }
                    faceData.faceVisible = newfaceShape;
                }
                // The faces were changed in place, so this holds the same array with the remapped
                // shapes.
                detector.trackedFaces = oldfaceDataList;

                // With several faces the largest box area is placed in slot 0, because all later
                // steps use only slot 0. Because the test uses >=, a tie goes to the later index.
                // Starting from MIN_VALUE means the first face always qualifies.
                if (detector.trackedFaces.length > 1) {
                    int area = Integer.MIN_VALUE;
                    int selectId = 0;
                    for (int i = 0; i < detector.trackedFaces.length; i++) {
                        YTFaceTracker.TrackedFace face = detector.trackedFaces[i];
                        Rect rect = detector.getFaceRect(face);
                        int tempSize = rect.width() * rect.height();
                        if (tempSize >= area) {
                            area = tempSize;
                            selectId = i;
                        }
                    }
                    if (selectId != 0) {
                        Logger.info("FaceDetect", "Found max face id:" + selectId);
                        // The selected face now sits in both slot 0 and slot selectId, and the
                        // face that was in slot 0 is dropped. The array length does not change.
                        detector.trackedFaces[0] = detector.trackedFaces[selectId];
                    }
                }
                // Pose and reflect work happens only in status 4, and every call uses slot 0, the
                // largest face.
                if (detector.state.status == 4) {
                    if (detector.state.liveType == 1) {
                        YTFaceTracker.TrackedFace face = detector.trackedFaces[0];
                        YTPoseDetectInterface.poseDetect(face.faceShape, face.faceVisible, ytImage.imgData,
                                ytImage.width, ytImage.height, face.pitch, face.yaw, face.roll);
                    }
                    // Only actionType 1, 2 and 4 run pose detection; any other value leaves this
                    // frame without a detection call.
                    if (detector.state.liveType == 2) {
                        switch (detector.state.actionType) {
                            case 1:
                                Logger.debug("FaceDetect", "blink nowTime=" + System.currentTimeMillis());
                                YTFaceTracker.TrackedFace face = detector.trackedFaces[0];
                                YTPoseDetectInterface.poseDetect(face.faceShape, face.faceVisible, ytImage.imgData,
                                        ytImage.width, ytImage.height, face.pitch, face.yaw, face.roll);
                                break;
                            case 2:
                                Logger.debug("FaceDetect", "openMouth nowTime=" + System.currentTimeMillis());
                                YTFaceTracker.TrackedFace face1 = detector.trackedFaces[0];
                                YTPoseDetectInterface.poseDetect(face1.faceShape, face1.faceVisible, ytImage.imgData,
                                        ytImage.width, ytImage.height, face1.pitch, face1.yaw, face1.roll);
                                break;
                            case 4:
                                Logger.debug("FaceDetect", "shakeHead nowTime=" + System.currentTimeMillis());
                                YTFaceTracker.TrackedFace face2 = detector.trackedFaces[0];
                                YTPoseDetectInterface.poseDetect(face2.faceShape, face2.faceVisible, ytImage.imgData,
                                        ytImage.width, ytImage.height, face2.pitch, face2.yaw, face2.roll);
                                break;
                        }
                    }

                    // For liveType 3 the reflect push and pose detection are separate checks, so
                    // both can run on the same frame.
                    if (detector.state.liveType == 3) {
                        // 反光检测中推送图像
                        if (detector.state.reflectState == 1) {
                            Logger.debug("FaceDetect", "REFLECT nowTime=" + System.currentTimeMillis());
                            // During reflect collection the frame is pushed with the camera
                            // rotation and the selected face's remapped shape.
                            YTAGReflectLiveCheckInterface.pushImageData(ytImage.imgData, ytImage.width, ytImage.height, System.currentTimeMillis(), CameraConfig.rotation, detector.trackedFaces[0].faceShape);
                        }
                        if (detector.controller.config.poseDetectEnabled) {
                            // Pose detection runs alongside reflect only until the pose recorder
                            // reports that recording is done.
                            if(YTPoseDetectJNIInterface.isRecordingDone()){
                                Logger.debug("FaceDetect", "poseDetect while reflect finished.");
                            }
                            else{
                                Logger.debug("FaceDetect", "poseDetect while reflect.");
                                YTFaceTracker.TrackedFace face4 = detector.trackedFaces[0];
                                YTPoseDetectInterface.poseDetect(face4.faceShape, face4.faceVisible, ytImage.imgData,
                                        ytImage.width, ytImage.height, face4.pitch, face4.yaw, face4.roll);
                            }
                        }
                    }
                } else if (detector.state.status == 5) {
                    detector.state.getClass();
                }
            }
            // The width and height are the unrotated values that match frame_clone, while image
            // carries the rotated BGR size.
            trackResult.faces = detector.trackedFaces;
            trackResult.frame = frame_clone;
            trackResult.width = width;
            trackResult.height = height;
            trackResult.image = ytImage;
            detector.isTracking = false;
            return trackResult;
        }
        // Reached only without a tracker, after the rotation and BGR conversion have already been
        // done.
        Logger.warn("FaceDetect", "faceTracker is null");
        detector.isTracking = false;
        return null;
    }
}
