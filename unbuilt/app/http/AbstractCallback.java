/*
 * Listener base whose onStart and onFinish are final no-ops; subclasses implement the rest.
 */
package app.http;

/**
 * 使用该抽象类可以方便实现自己的ResponseCallback
 * onStart和onFinish缺省啥也不做
 *
 */
public abstract class AbstractCallback<T> implements RequestCall.Listener<T> {
    @Override
    public final void onFinish() {
    }

    @Override
    public final void onStart(RequestCall request) {
    }

}
