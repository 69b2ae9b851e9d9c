/*
 * Posted from CameraStateCallback.onCreate, this runnable sets status 2 when the SDK state already
 * reports a face. It shows the step text and hint views. It then sizes the media manager's frame
 * limit for the optional video recording, using the recording flag from the face config and the
 * recording time from the SDK state.
 */
package app.faceverify.page;

import android.view.View;

import app.log.Logger;
import media.WeMediaManager;

public class CameraPreviewStartTask
        implements Runnable {

    public final CameraStateCallback cameraState;

    public CameraPreviewStartTask(final CameraStateCallback state) {
        this.cameraState = state;
    }

    @Override
    public final void run() {
        final FaceVerifyActivity verifyPage = this.cameraState.verifyPage;

        if (verifyPage.sdkHolder.sdkState.faceDetected) {
            Logger.info("b", "setCurrentStep(FaceVerifyStatus.Status.FINDFACE)");
            verifyPage.verifyStatus.setStatus(2);
        }

        verifyPage.stepText.setVisibility(View.VISIBLE);
        verifyPage.hintView.setVisibility(View.VISIBLE);

        Logger.debug("b", "initWbVideoRecord");
        // The flag is reset before the config check, so a true value from an earlier run never
        // survives when recording is off.
        verifyPage.recordingWbVideo = false;
        final boolean recordWbVideo = verifyPage.faceConfig.recordWbVideo;
        // 默认最多 25 帧，录制时按每秒 25 帧计算
        int maxFrameNum = 25;
        if (recordWbVideo) {
            Logger.debug("b", "record wbVideo");
            verifyPage.recordingWbVideo = true;
            final long recordTime = verifyPage.sdkHolder.sdkState.recordTime;
            Logger.info("b", "record time=" + recordTime);
            if (recordTime > 1000L) {
                Logger.debug("b", "upload longer wbVideo!");
                verifyPage.longWbVideo = true;
            }
            final float seconds = recordTime / 1000.0F;
            // Frames are counted at 25 per second: a recordTime of 2000 ms gives 2.0 seconds and
            // 50 frames. Only times above 1000 ms also set longWbVideo.
            maxFrameNum = (int) (25 * seconds);
            Logger.debug("b", "num=" + seconds + ",maxFameNum=" + maxFrameNum);
        } else {
            Logger.info("b", "not record wbVideo");
        }

        if (verifyPage.recordingWbVideo) {
            final WeMediaManager mediaManager = WeMediaManager.instance;
            Logger.info("WeMediaManager", "init");
            // The limit gets one frame more than computed, so 50 becomes 51. It is only set when
            // recording is on.
            mediaManager.maxFrameNum = maxFrameNum + 1;
            Logger.info("WeMediaManager", "init maxFrameNum=" + mediaManager.maxFrameNum);
        }
    }

}
