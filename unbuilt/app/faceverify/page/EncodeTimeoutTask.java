/*
 * Posted by VideoEncodeTask with timeout false once every frame has been processed, or created
 * with timeout true. It completes verification at most once: only while verifyDone is false and
 * the status is 6. With a timeout, the success flag depends on whether the encoded frame count is
 * complete.
 */
package app.faceverify.page;

import app.liveness.VerifyStatus;
import app.log.Logger;
import stats.StatusReporter;

public class EncodeTimeoutTask
        implements Runnable {

    public final FaceVerifyActivity verifyPage;

    /**
     * True means the countdown ran out, and the result then hangs on isEncodeComplete. False
     * always completes with success.
     */
    public final boolean            timeout;

    public EncodeTimeoutTask(final FaceVerifyActivity verifyPage, final boolean timeout) {
        super();
        this.verifyPage = verifyPage;
        this.timeout = timeout;
    }

    @Override
    public final void run() {

        // verifyDone keeps a second run from finishing again. It is set after completeVerify and
        // before endVerify.
        if (!this.verifyPage.verifyDone) {

            final VerifyStatus verifyStatus = this.verifyPage.verifyStatus;

            // A null status, or any status other than 6, only logs a warning and leaves verifyDone
            // false, so a later run can still finish.
            final boolean statusValid = verifyStatus != null
                    && verifyStatus.currentStatus == 6;

            if (statusValid) {
                StatusReporter.humanizeStatus(verifyStatus.currentStatus, "b",
                        new StringBuilder("mFaceVerifyStatus.getCurStatus()="));

                // 若是倒计时结束了
                if (this.timeout) {
                    Logger.debug("b", "onEncodeFinish timeout!");

                    if (!this.verifyPage.isEncodeComplete(this.verifyPage.encodedFrameCount)) {
                        this.verifyPage.completeVerify(false);
                    } else {
                        this.verifyPage.completeVerify(true);
                    }
                } else {
                    this.verifyPage.completeVerify(true);
                }

                this.verifyPage.verifyDone = true;
                this.verifyPage.endVerify();

            } else {
                String logMessage = "mFaceVerifyStatus is NULL!";
                if (verifyStatus != null) {
                    logMessage = new StringBuilder("mFaceVerifyStatus.getCurStatus()=")
                            .append(verifyStatus.currentStatus).toString();
                }
                Logger.warn("b", logMessage);
            }

        }
    }
}
