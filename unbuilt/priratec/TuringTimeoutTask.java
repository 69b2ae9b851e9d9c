/*
 * When run, starts a countdown of the configured turingResultTimeout and, once it finishes, marks
 * the shared PriraTecState as timed out and reports a timeout event, unless timedOut was already
 * set.
 */
package priratec;

import app.liveness.SdkHolder;
import app.log.Logger;

import faceutil.CountDownBase;
import faceutil.ReportManager;

public class TuringTimeoutTask implements Runnable {
    public final PriraTecState helper;

    public TuringTimeoutTask(PriraTecState state) {
        this.helper = state;
    }

    @Override
    public final void run() {
        long countDownTime = SdkHolder.getInstance().config.turingResultTimeout;
        Logger.debug("PriraTecHelper", "start count down get turingSdk Result time:" + countDownTime);
        // The tick interval is half the total, so a timeout of 1000 ticks every 500; onTick only
        // logs.
        new CountDownBase(countDownTime, countDownTime / 2) {
            @Override
            public final void onFinish() {
                Logger.debug("PriraTecHelper", "count down get turingSdk Result onFinish.");
                // The guard means the event is reported at most once per state object, even if
                // several countdowns on it finish.
                if (!TuringTimeoutTask.this.helper.timedOut) {
                    Logger.warn("PriraTecHelper", "get turingSdk Result > 1s, time out!");
                    ReportManager.getInstance().trackEvent(null, "turing_sdk_out_of_time", null, null);
                    helper.timedOut = true;
                }
            }

            @Override
            public final void onTick() {
                Logger.debug("PriraTecHelper", "count down get turingSdk Result onTick.");
            }
        }.start();
    }
}
