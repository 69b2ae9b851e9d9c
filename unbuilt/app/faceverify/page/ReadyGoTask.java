/*
 * Resets pose detection state, then either starts detection on the page directly when its action
 * mode is "2" or asks pose detection for the frame list on a sub thread. The frame list goes to a
 * FrameListCallback bound to the page.
 */
package app.faceverify.page;

import app.log.Logger;
import com.tencent.youtu.ytposedetect.YTPoseDetectInterface;
import pose.PoseDetectHelper;

public class ReadyGoTask
        implements Runnable {

    public final FaceVerifyActivity verifyPage;

    public ReadyGoTask(final FaceVerifyActivity verifyPage) {
        super();
        this.verifyPage = verifyPage;
    }

    @Override
    public final void run() {
        Logger.debug("b", "Ready Go！");

        Logger.info("b", "checkWillVideo");
        Logger.debug("b", "will video is null！");

        // The reset runs before either branch, so both paths start from cleared pose state.
        PoseDetectHelper.reset();

        if ("2".equals(this.verifyPage.actionMode)) {

            this.verifyPage.startDetect();
        } else {
            final FaceVerifyActivity verifyPage = this.verifyPage;
            Logger.info("b", "getBestPicAndVideo");
            YTPoseDetectInterface.getFrameListOnSubThread(new FrameListCallback(verifyPage));
        }
    }

}
