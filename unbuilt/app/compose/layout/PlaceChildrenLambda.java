/*
 * Places the measured child at its parent's origin inside a graphics layer. A PlaceChildrenBody,
 * built from the captured scope, line state, spacing, shape, orientation and direction, configures
 * that layer each time placement runs.
 */
package app.compose.layout;

import androidx.compose.ui.layout.Placeable;

import c2.ItemShape;

import kd.Unit;

import zd.Function1;

public final class PlaceChildrenLambda implements Function1 {

   public final Placeable placeable;

   public final float zIndex;

   public final FlowScope scope;

   public final FlowLineState lineState;

   public final int lineCount;

   public final boolean vertical;

   public final FlowSpacing spacing;

   public final ItemShape shape;

   public final boolean rtl;

   public PlaceChildrenLambda(Placeable placeable, float zIndex, FlowScope scope, FlowLineState lineState, int lineCount, boolean vertical, FlowSpacing spacing, ItemShape shape, boolean rtl) {
      this.placeable = placeable;
      this.zIndex = zIndex;
      this.scope = scope;
      this.lineState = lineState;
      this.lineCount = lineCount;
      this.vertical = vertical;
      this.spacing = spacing;
      this.shape = shape;
      this.rtl = rtl;
   }

   @Override
   public final Object invoke(Object scopeValue) {
      Placeable.PlacementScope placementScope = (Placeable.PlacementScope)scopeValue;
      PlaceChildrenBody body = new PlaceChildrenBody(this.scope, this.lineState, this.lineCount, this.vertical, this.spacing, this.shape, this.rtl);
      // The offset is always (0, 0), so this call adds no shift along the line itself, and zIndex
      // is passed through as computed at measure time.
      placementScope.placeWithLayer(this.placeable, 0, 0, this.zIndex, body);
      return Unit.INSTANCE;
   }
}
