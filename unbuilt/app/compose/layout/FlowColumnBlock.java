/*
 * Stores the arguments of one FlowBlocks.flowColumn call so that call can run again. invoke
 * receives a Composer and an Integer, unboxes the Integer without using it, and calls flowColumn
 * with the stored values, the Composer and flags rebuilt from the stored changed value, then
 * returns Unit.
 */
package app.compose.layout;

import androidx.compose.ui.Modifier;

import com.selvalin.lambdas.Alignment;

import i1.ChangedFlagsHelper;
import i1.Composer;

import kd.Unit;

import q1.ContentRenderer;

import y.Arrangement;
import y.Orientation;

import zd.Function2;

public final class FlowColumnBlock implements Function2 {

   public final FlowScope scope;

   public final Orientation orientation;

   public final Function2 content;

   public final Alignment alignment;

   public final Modifier modifier;

   public final float itemSpacing;

   public final Arrangement arrangement;

   public final boolean enabled;

   public final ContentRenderer renderer;

   public final int changed;

   public FlowColumnBlock(FlowScope scope, Orientation orientation, Function2 content, Alignment alignment, Modifier modifier, float itemSpacing, Arrangement arrangement, boolean enabled, ContentRenderer renderer, int changed) {
      this.scope = scope;
      this.orientation = orientation;
      this.content = content;
      this.alignment = alignment;
      this.modifier = modifier;
      this.itemSpacing = itemSpacing;
      this.arrangement = arrangement;
      this.enabled = enabled;
      this.renderer = renderer;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).intValue();
      // Bit 0 is forced on before updateChangedFlags, so a stored 6 reaches the helper as 7, and a
      // stored 7 stays 7.
      int flags = ChangedFlagsHelper.updateChangedFlags(this.changed | 1);
      FlowBlocks.flowColumn(this.scope, this.orientation, this.content, this.alignment, this.modifier, this.itemSpacing, this.arrangement, this.enabled, this.renderer, composer, flags);
      return Unit.INSTANCE;
   }
}
