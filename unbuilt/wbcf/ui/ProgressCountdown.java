/*
 * Ramps a ProgressView from zero up to startProgress over a CountDownTimer and leaves it exactly
 * there on finish.
 */
package wbcf.ui;

import android.os.CountDownTimer;

public class ProgressCountdown extends CountDownTimer {
    public final ProgressView progressView;
    public final float startProgress;
    public final int duration;

    public ProgressCountdown(ProgressView progressView, long millisInFuture, long countDownInterval, float startProgress, int duration) {
        super(millisInFuture, countDownInterval);
        this.progressView = progressView;
        this.startProgress = startProgress;
        this.duration = duration;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: startProgress 0.8, duration 2000 and 500 ms left give 0.8*1500/2000 = 0.6.
        float progress = startProgress * (duration - millisUntilFinished) / duration;
        progressView.setProgress(progress);
    }

    @Override
    public final void onFinish() {
        progressView.setProgress(startProgress);
    }
}
