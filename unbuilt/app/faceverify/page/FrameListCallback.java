/*
 * Frame list listener that ReadyGoTask passes to pose detection; it only keeps the page.
 */
package app.faceverify.page;

import listener.FrameListener;

public class FrameListCallback implements FrameListener {

    public final FaceVerifyActivity verifyPage;

    public FrameListCallback(final FaceVerifyActivity verifyPage) {
        this.verifyPage = verifyPage;
    }

}
