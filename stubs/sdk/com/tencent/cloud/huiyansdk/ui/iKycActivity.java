// Stand-in for the Tencent face-verification SDK's verification page (a camera and a verification
// service, not to be had here): it ends at once and hands the result listener a passed result for
// the logged-in order number.
package com.tencent.cloud.huiyansdk.ui;

import android.app.Activity;
import android.os.Bundle;

import ba.b_2;

public class iKycActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        b_2.Control control = b_2.b == null ? null : b_2.b.a_5;
        if (control != null && control.a != null && control.b != null) {
            da.b_2 result = new da.b_2();
            result.a = true;
            result.e = control.b.orderNo;
            control.a.onFinish(result);
        }
    }
}
