/*
 * Forwards each response callback to the user's listener, either posted to HttpClient.mainHandler
 * or called inline, as three flags fixed at construction decide. onSuccess and onFailed record the
 * outcome in succeeded, which onFinish reads, so onFinish must follow one of them; onStart is
 * always passed through inline.
 */
package app.http;

import java.io.IOException;

/**
 * 用于在框架的callback跟用户的callback之间,进行一个线程切换方面的事务,对于用户是透明的
 * 回调方法未标注RunOnCallerThread时,切到主线程执行
 * 标注了时,在当前线程直接执行
 */
public class ThreadSwitchCallback implements RequestCall.ResponseCallback<Object> {

    public final RequestCall.Listener callback;
    public final boolean successOnMain;
    public final boolean failureOnMain;
    public final boolean finishOnMain;
    /**
     * Starts false, so an onFinish with no prior result is checked as after a failure.
     */
    public boolean succeeded;

    public ThreadSwitchCallback(BaseRequest baseRequest, RequestCall.Listener userCallback, boolean finishOnMain, boolean successOnMain, boolean failureOnMain) {
        this.callback = userCallback;
        this.finishOnMain = finishOnMain;
        this.successOnMain = successOnMain;
        this.failureOnMain = failureOnMain;
        this.succeeded = false;
    }

    @Override
    public final void onFailed(final RequestCall request, final RequestCall.ErrorType type, final int code, final String message, final IOException e) {
        succeeded = false;
        if (failureOnMain) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    callback.onFailed(request, type, code, message, e);
                }
            };
            // Posting queues the listener call on the main thread, so this returns before the
            // listener runs.
            HttpClient.mainHandler.post(run);
        } else {
            callback.onFailed(request, type, code, message, e);
        }
    }

    @Override
    public final void onFinish() {
        if (finishOnMain) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            };
            HttpClient.mainHandler.post(run);
        } else {
            // 当onSuccess或onFailed在主线程跑时,onFinish也需要在主线程跑
            if ((succeeded&&successOnMain) || (!succeeded&&failureOnMain)) {
                // E.g. successOnMain true and finishOnMain false: after onSuccess succeeded is
                // true, so this throws instead of running onFinish inline while onSuccess is still
                // queued on the main thread.
                throw new IllegalStateException("不支持onFinish()在非主线程执行,但onSuccess或onFailed在主线程执行");
            }

            callback.onFinish();
        }
    }

    @Override
    public final void onStart(RequestCall request) {
        callback.onStart(request);
    }

    @Override
    public final void onSuccess(final RequestCall request, final Object result) {
        this.succeeded = true;
        if (successOnMain) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    //noinspection unchecked
                    callback.onSuccess(request, result);
                }
            };
            HttpClient.mainHandler.post(run);
        } else {
            //noinspection unchecked
            callback.onSuccess(request, result);
        }
    }
}
