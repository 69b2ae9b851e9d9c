// Stand-in for the DCloud uni-app WeChat plug-in's callback base (a sign-in service that can't be
// had here): an activity that ends at once, with no WeChat result.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
