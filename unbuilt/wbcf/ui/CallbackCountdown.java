/*
 * Animates a ProgressView linearly from startProgress across progressRange while a CountDownTimer
 * runs, then sets it to full and notifies an optional listener.
 */
package wbcf.ui;

import android.os.CountDownTimer;

public class CallbackCountdown extends CountDownTimer {
    public final ProgressView progressView;
    public final float startProgress;
    public final float progressRange;
    public final int duration;
    public final ProgressView.ProgressDoneListener listener;

    public CallbackCountdown(ProgressView progressView, long millisInFuture, long countDownInterval, float startProgress, float progressRange, int duration, ProgressView.ProgressDoneListener listener) {
        super(millisInFuture, countDownInterval);
        this.progressView = progressView;
        this.startProgress = startProgress;
        this.progressRange = progressRange;
        this.duration = duration;
        this.listener = listener;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Elapsed fraction of duration, scaled into the range: start 0.2, range 0.5, duration 1000
        // and 600 ms left give 0.5*400/1000+0.2 = 0.4; duration must be nonzero because it
        // divides.
        float progress = progressRange * (duration - millisUntilFinished) / duration + startProgress;
        progressView.setProgress(progress);
    }

    @Override
    public final void onFinish() {
        progressView.setProgress(1.0F);
        if (listener != null) {
            listener.onProgressDone();
        }
    }
}
