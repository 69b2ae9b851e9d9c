/*
 * Only registers a VerifyFinishCallback on the page's progress controller. The result is delivered
 * when that controller reports done, not when this runs.
 */
package app.faceverify.page;

import verify.VerifyResult;

/**
 * 进度条完成后结束验证并回调结果。
 */
public class VerifyStartTask implements Runnable {
    public final FaceVerifyActivity verifyPage;
    public final VerifyResult result;

    public VerifyStartTask(final FaceVerifyActivity verifyPage, final VerifyResult result) {
        this.verifyPage = verifyPage;
        this.result = result;
    }

    @Override
    public final void run() {
        this.verifyPage.progressView.controller.setDoneListener(
                new VerifyFinishCallback(this));
    }

}
