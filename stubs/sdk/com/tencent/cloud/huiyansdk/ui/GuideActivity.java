// Stand-in for the Tencent face-verification SDK's guide page: like iKycActivity, it ends at once
// and hands the result listener a passed result.
package com.tencent.cloud.huiyansdk.ui;

public class GuideActivity extends iKycActivity {
}
