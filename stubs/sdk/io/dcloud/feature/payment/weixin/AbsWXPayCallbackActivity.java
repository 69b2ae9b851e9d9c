// Stand-in for the DCloud uni-app WeChat plug-in's payment callback base (a billing service that
// can't be had here): an activity that ends at once, with no payment result, so nothing is paid.
package io.dcloud.feature.payment.weixin;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
