/*
 * Countdown whose every tick plays the open-mouth audio on the page and reports a
 * facepage_action_tips event with "openMouth". Finishing does nothing, and both timings pass
 * unchanged to CountDownBase.
 */
package app.faceverify.page;

import com.velriza.R;
import common.CountDownBase;
import common.ReportManager;
import stats.StatusReporter;

public class OpenMouthCountDown extends CountDownBase {

    public final FaceVerifyActivity verifyPage;

    public OpenMouthCountDown(final FaceVerifyActivity verifyPage, final long millisInFuture,
            final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.verifyPage = verifyPage;
    }

    @Override
    public final void onFinish() {
        // 倒计时结束
    }

    @Override
    public final void onTick() {
        FaceVerifyActivity.playAudio(this.verifyPage, R.raw.wbcf_open_mouth);
        StatusReporter.report(this.verifyPage, ReportManager.getInstance(),
                "facepage_action_tips", "openMouth", null);
    }

}
