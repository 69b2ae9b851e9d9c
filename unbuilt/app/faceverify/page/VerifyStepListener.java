/*
 * Reflect listener that holds the verification page and defines no methods itself.
 */
package app.faceverify.page;

import listener.ReflectListener;

public class VerifyStepListener
        implements ReflectListener {


    public final FaceVerifyActivity verifyPage;

    public VerifyStepListener(final FaceVerifyActivity page) {
        this.verifyPage = page;
    }

}
