/*
 * A text span that forwards clicks to a supplied listener and draws its text in a fixed color,
 * without underline or shadow.
 */
package wbcf.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableLinkSpan extends ClickableSpan {
    public final View.OnClickListener clickListener;
    public final int color;

    public ClickableLinkSpan(View.OnClickListener clickListener, int color) {
        this.clickListener = clickListener;
        this.color = color;
    }

    @Override
    public final void onClick(View v) {
        clickListener.onClick(v);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Base link styling is applied first so the color, underline and shadow settings below
        // override it.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
