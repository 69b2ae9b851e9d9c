/*
 * Shows a two-button confirmation dialog whose title, message, button texts and listener are set
 * as public fields before it is created, and reports the chosen button to a ConfirmListener. The
 * buttonOrder string decides which side means confirm: "1" puts confirm on the right, "2" swaps
 * both the texts and the callbacks. onCreate reads colorMode and default texts from the SdkHolder
 * singleton, sizes the panel to the screen and hides each view whose field is null; show wraps
 * display in window-flag changes.
 */
package wbcf.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velriza.R;

import app.liveness.SdkHolder;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Expected to be "1" or "2"; any other value keeps the SDK default button texts and makes
     * clicks only dismiss.
     */
    public final String buttonOrder;
    public final Context context;
    public String title;
    public String message;
    public String rightButtonText;
    public String leftButtonText;
    public ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        this.context = context;
        buttonOrder = "1";
    }

    public ConfirmDialog(Context context, String buttonOrder) {
        super(context);
        this.context = context;
        this.buttonOrder = buttonOrder;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        String buttonOrder = this.buttonOrder;
        // listener must be set before a click when the order is "1" or "2", since it is called
        // without a null check.
        if (id == R.id.wbcf_button_right) {
            if (buttonOrder.equals("1"))
                listener.onConfirm();
            else if (buttonOrder.equals("2"))
                listener.onCancel();
        } else if (id == R.id.wbcf_button_left) {
            if (buttonOrder.equals("1"))
                listener.onCancel();
            else if (buttonOrder.equals("2"))
                listener.onConfirm();
        }
        // Every click on either button closes the dialog after its callback.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call stays ahead of it.
        requestWindowFeature(1);
        setContentView(R.layout.wbcf_dialog_layout);
        LinearLayout dialogView = findViewById(R.id.wbcf_root_view);
        if (SdkHolder.getInstance().uiConfig.colorMode.equals("custom")) {
            dialogView.setBackgroundColor(context.getResources().getColor(R.color.wbcf_custom_dialog_bg));
        }
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = -1;
        attrs.height = -1;
        window.setAttributes(attrs);
        FrameLayout.LayoutParams rootLp = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
        // Screen width minus a 48dp margin on each side
        int dialogWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth() - ((int) (48.0F * this.getContext().getResources().getDisplayMetrics().density + 0.5F)) * 2;
        // Example: a 1080 px wide screen at density 3 rounds 48*3+0.5 to 144, giving 1080 - 288 =
        // 792 px.
        rootLp.width = dialogWidth;
        dialogView.setLayoutParams(rootLp);

        TextView dialogTitle = findViewById(R.id.wbcf_dialog_title);
        dialogTitle.setText(title);
        TextView dialogMessage = findViewById(R.id.wbcf_dialog_tip);
        dialogMessage.setText(message);

        TextView rightButton = findViewById(R.id.wbcf_button_right);
        // These SDK default labels are overwritten below whenever buttonOrder is "1" or "2".
        rightButton.setText(SdkHolder.getInstance().sdkConfig.texts.kyc_make_sure);
        TextView leftButton = findViewById(R.id.wbcf_button_left);
        leftButton.setText(SdkHolder.getInstance().sdkConfig.texts.kyc_cancel);
        String uiTheme = SdkHolder.getInstance().uiConfig.colorMode;
        if (uiTheme.equals("custom")) {
            rightButton.setTextColor(context.getResources().getColor(R.color.wbcf_custom_dialog_right_text));
            leftButton.setTextColor(context.getResources().getColor(R.color.wbcf_custom_dialog_left_text));
        }

        String buttonOrder = this.buttonOrder;
        if ("1".equals(buttonOrder)) {
            rightButton.setText(rightButtonText);
            leftButton.setText(leftButtonText);
        } else if ("2".equals(buttonOrder)) {
            rightButton.setText(leftButtonText);
            leftButton.setText(rightButtonText);
        }
        LinearLayout.LayoutParams rightButtonLp = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
        rightButton.setLayoutParams(rightButtonLp);
        LinearLayout.LayoutParams leftButtonLp = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
        leftButton.setLayoutParams(leftButtonLp);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // All four views start hidden and reappear only when their field is non-null; visibility
        // follows the field of the same name, even when order "2" has put the other text on that
        // button.
        dialogTitle.setVisibility(View.GONE);
        dialogMessage.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
        if (title != null) {
            dialogTitle.setVisibility(View.VISIBLE);
        }
        if (message != null) {
            dialogMessage.setVisibility(View.VISIBLE);
        }
        if (rightButtonText != null) {
            rightButton.setVisibility(View.VISIBLE);
        }
        if (leftButtonText != null) {
            leftButton.setVisibility(View.VISIBLE);
        }
        // An outside touch does not close the dialog, so closing normally goes through a button
        // and its callback.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public final void show() {
        // Flag 8 is set before showing and cleared only after the decor view's system UI
        // visibility is applied, so it is in force just while the window first appears.
        getWindow().setFlags(8, 8);
        super.show();
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().clearFlags(8);
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
