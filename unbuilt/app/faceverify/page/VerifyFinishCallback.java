/*
 * When the progress controller reports done, marks the SDK holder finished, finishes the holder
 * and passes the task's result to the SDK listener if one is set, then finishes the page.
 */
package app.faceverify.page;

import progress.ProgressController;

public class VerifyFinishCallback implements ProgressController.ProgressDoneListener {
    public final VerifyStartTask task;

    public VerifyFinishCallback(final VerifyStartTask task) {
        this.task = task;
    }

    @Override
    public final void onVerifyFinish() {
        final FaceVerifyActivity verifyPage = this.task.verifyPage;

        // The finished flag is set before the listener is called, and finishVerify runs even when
        // no listener is set.
        verifyPage.sdkHolder.finished = true;

        if (verifyPage.sdkHolder.sdkListener != null) {
            verifyPage.sdkHolder.finish(verifyPage.getActivity(), "0", null);
            verifyPage.sdkHolder.sdkListener.onFinish(this.task.result);
        }
        verifyPage.finishVerify();
    }
}
