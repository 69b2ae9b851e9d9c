/*
 * Captures one call of ContentBlockWithBitsCalls.content, including the typography and both flag
 * words, so a Composer can trigger that call again. The integer handed to invoke is unboxed and
 * ignored, so a replay depends only on the values captured at construction.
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

/**
 * When invoked with a composer, re-runs ContentBlockWithBitsCalls.content with the captured
 * arguments. The stored changed flags pass through updateChangedFlags; the defaults flags pass as stored.
 */
public final class ContentBlockWithBits implements Function2 {

   public final Modifier modifier;

   public final ColorScheme colorScheme;

   public final Typography typography;

   public final Shapes shapes;

   public final ScrollState scrollState;

   public final boolean enabled;

   public final Content content;

   public final TextLayout.TextStyle textStyle;

   public final TextLayout.LayoutDensity layoutDensity;

   public final Function1 callback;

   /**
    * Changed flags of the captured call; invoke sets bit 0 before updateChangedFlags, so 4 reaches
    * the helper as 5 and 5 stays 5.
    */
   public final int changed;

   /**
    * Forwarded to content unchanged on every replay, unlike changed, which is adjusted first.
    */
   public final int defaults;

   public ContentBlockWithBits(Modifier modifier, ColorScheme colorScheme, Typography typography, Shapes shapes, ScrollState scrollState, boolean enabled, Content content, TextLayout.TextStyle textStyle, TextLayout.LayoutDensity layoutDensity, Function1 callback, int changed, int defaults) {
      this.modifier = modifier;
      this.colorScheme = colorScheme;
      this.typography = typography;
      this.shapes = shapes;
      this.scrollState = scrollState;
      this.enabled = enabled;
      this.content = content;
      this.textStyle = textStyle;
      this.layoutDensity = layoutDensity;
      this.callback = callback;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).intValue();
      int changedFlags = ChangedFlagsHelper.updateChangedFlags(this.changed | 1);
      int defaultFlags = this.defaults;
      // The two flag words go last, changed before defaults; swapping them would hand content the
      // wrong masks.
      ContentBlockWithBitsCalls.content(this.modifier, this.colorScheme, this.typography, this.shapes, this.scrollState, this.enabled, this.content, this.textStyle, this.layoutDensity, this.callback, composer, changedFlags, defaultFlags);
      return Unit.INSTANCE;
   }
}
