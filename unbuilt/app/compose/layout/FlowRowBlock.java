/*
 * Holds the arguments of one FlowBlocks.flowRow call and calls flowRow again with them each time
 * it is invoked with a Composer, returning Unit. The Integer passed beside the Composer is
 * unboxed, but its value plays no part.
 */
package app.compose.layout;

import androidx.compose.ui.Modifier;

import com.selvalin.lambdas.Alignment;

import i1.ChangedFlagsHelper;
import i1.Composer;

import kd.Unit;

import q1.ContentRenderer;

import y.Arrangement;

import zd.Function2;

public final class FlowRowBlock implements Function2 {

   public final FlowScope scope;

   public final float itemSize;

   public final int changed;

   public final Modifier modifier;

   public final float itemSpacing;

   public final Arrangement arrangement;

   public final boolean enabled;

   public final Alignment alignment;

   public final ContentRenderer renderer;

   public FlowRowBlock(FlowScope scope, float itemSize, Modifier modifier, float itemSpacing, Arrangement arrangement, boolean enabled, Alignment alignment, ContentRenderer renderer, int changed) {
      this.scope = scope;
      this.itemSize = itemSize;
      this.modifier = modifier;
      this.itemSpacing = itemSpacing;
      this.arrangement = arrangement;
      this.enabled = enabled;
      this.alignment = alignment;
      this.renderer = renderer;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).intValue();
      // The stored flags, with bit 0 set, go through updateChangedFlags, so the flags depend only
      // on what the constructor received; for example, 4 is sent to the helper as 5.
      int flags = ChangedFlagsHelper.updateChangedFlags(this.changed | 1);
      FlowBlocks.flowRow(this.scope, this.itemSize, this.modifier, this.itemSpacing, this.arrangement, this.enabled, this.alignment, this.renderer, composer, flags);
      return Unit.INSTANCE;
   }
}
