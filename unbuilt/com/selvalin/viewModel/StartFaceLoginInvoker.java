/*
 * Adapts a PublishViewModel login-success step to the Callback interface, storing the view model,
 * a Context and a failure callback and passing all three to one of two static success actions when
 * invoke runs.
 */
package com.selvalin.viewModel;

import android.content.Context;

import functions.Callback;

public final class StartFaceLoginInvoker implements Callback {
  // Selects which login-success action invoke() runs.
  public final int $r8$classId;
  public final PublishViewModel this$0;
  public final Context $window;
  public final Callback $onLoginFailed;

  public StartFaceLoginInvoker(PublishViewModel $tmp0_receiver, Context $window, Callback $onLoginFailed, int switching_field) {
    this.$r8$classId = switching_field;
    this.this$0 = $tmp0_receiver;
    this.$window = $window;
    this.$onLoginFailed = $onLoginFailed;
  }

  @Override
  public final Object invoke() {
    // Only 0 picks runSuccessAction; every other value, negatives included, goes to
    // runNestedSuccessAction.
    switch (this.$r8$classId) {
      case 0:
        return PublishViewModel$startFace$1$onLoginSuccess$1.runSuccessAction(this.this$0, this.$window, this.$onLoginFailed);
      default:
        return PublishViewModel$startFace$1$onLoginSuccess$1.runNestedSuccessAction(this.this$0, this.$window, this.$onLoginFailed);
    }
  }
}
