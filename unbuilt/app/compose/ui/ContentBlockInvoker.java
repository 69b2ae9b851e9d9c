/*
 * Replays a ContentBlockCalls.content call. It holds the state, styling, scroll state, content and
 * callback given to the constructor and calls content again with them when invoked with a
 * Composer. The flags it passes come from a constant rather than from the integer handed to
 * invoke, so every replay sends the same flags.
 */
package app.compose.ui;

import androidx.compose.ui.Modifier;

import com.selvalin.lambdas.Shapes;
import com.selvalin.lambdas.TextLayout;

import i1.ChangedFlagsHelper;
import i1.Composer;

import kd.Unit;

import w.Content;

import y.ScrollState;

import zd.Function1;
import zd.Function2;

public final class ContentBlockInvoker implements Function2 {

   public final ContentState state;

   public final Modifier modifier;

   public final ColorScheme colorScheme;

   public final Shapes shapes;

   public final TextLayout.TextStyle textStyle;

   public final TextLayout.LayoutDensity layoutDensity;

   public final ScrollState scrollState;

   public final boolean enabled;

   public final Content content;

   public final Function1 callback;

   public ContentBlockInvoker(ContentState state, Modifier modifier, ColorScheme colorScheme, Shapes shapes, TextLayout.TextStyle textStyle, TextLayout.LayoutDensity layoutDensity, ScrollState scrollState, boolean enabled, Content content, Function1 callback, int changed) {
      this.state = state;
      this.modifier = modifier;
      this.colorScheme = colorScheme;
      this.shapes = shapes;
      this.textStyle = textStyle;
      this.layoutDensity = layoutDensity;
      this.scrollState = scrollState;
      this.enabled = enabled;
      this.content = content;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).intValue();
      // Fixed changed flags for this call site.
      int flags = ChangedFlagsHelper.updateChangedFlags(3121);
      // The values are forwarded in the order the constructor received them, with the Composer and
      // the constant-derived flags appended, so this order must match content's parameter list.
      ContentBlockCalls.content(this.state, this.modifier, this.colorScheme, this.shapes, this.textStyle, this.layoutDensity, this.scrollState, this.enabled, this.content, this.callback, composer, flags);
      return Unit.INSTANCE;
   }
}
