/*
 * Preview listener that only keeps a reference to the verification page and defines no methods
 * itself.
 */
package app.faceverify.page;

import listener.PreviewListener;

public class ResultCallback
        implements PreviewListener {

    public final FaceVerifyActivity verifyPage;

    public ResultCallback(final FaceVerifyActivity verifyPage) {
        super();
        this.verifyPage = verifyPage;
    }

}
