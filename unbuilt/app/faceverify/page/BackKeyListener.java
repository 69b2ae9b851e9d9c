/*
 * Listens for keys on a view and cancels the face verification when the back key is released,
 * consuming only that event.
 */
package app.faceverify.page;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener
        implements View.OnKeyListener {

    public final FaceVerifyActivity verifyPage;

    public BackKeyListener(final FaceVerifyActivity verifyPage) {
        this.verifyPage = verifyPage;
    }

    @Override
    public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // Only ACTION_UP is handled, so the key-down half of a back press is not consumed and
        // returns false.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                FaceVerifyActivity.stopVerify(this.verifyPage, "返回键：用户验证中取消");
                return true;
            }
        }
        return false;
    }

}
