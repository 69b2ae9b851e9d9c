/*
 * Measures a single child for a flow line. It reads the current FlowLineState through the supplied
 * provider. When the state is visible, it fixes the child's main-axis extent to the state's
 * rounded size, keeps the incoming cross-axis bounds, and lays out at the child's measured size,
 * with a PlaceChildrenLambda doing the placement. Otherwise it reports a zero-size layout.
 */
package app.compose.layout;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import be.MathUtils;

import c2.ItemShape;

import e1.PlaceholderLambda;

import s3.Constraints;
import s3.LayoutDirection;

import t2.Measurable;

import y.Orientation;

import zd.Function0;
import zd.Function3;

public final class MeasurePolicyLambda implements Function3 {

   public final Function0 stateProvider;

   public final FlowScope scope;

   public final int lineCount;

   public final FlowSpacing spacing;

   public final ItemShape shape;

   public MeasurePolicyLambda(Function0 stateProvider, FlowScope scope, int lineCount, FlowSpacing spacing, ItemShape shape) {
      this.stateProvider = stateProvider;
      this.scope = scope;
      this.lineCount = lineCount;
      this.spacing = spacing;
      this.shape = shape;
   }

   @Override
   public final Object invoke(Object scopeValue, Object measurableValue, Object constraintsValue) {
      MeasureScope measureScope = (MeasureScope)scopeValue;
      Measurable measurable = (Measurable)measurableValue;
      Constraints constraints = (Constraints)constraintsValue;
      FlowLineState lineState = (FlowLineState)this.stateProvider.invoke();
      if (lineState.visible) {
         FlowScope scope = this.scope;
         boolean vertical;
         if (scope.state.layoutInfo().orientation() == Orientation.Vertical) {
            vertical = true;
         } else {
            vertical = false;
         }

         boolean rtl = measureScope.getLayoutDirection() == LayoutDirection.Rtl;
         float size = lineState.size();
         long childConstraints;
         // Vertical orientation pins the height to the rounded size and keeps the width range;
         // otherwise the width is pinned and the height range kept. A size of 47.6 becomes exactly
         // 48 on that axis.
         if (vertical) {
            childConstraints = Constraints.create(Constraints.minWidth(constraints.value), Constraints.maxWidth(constraints.value), MathUtils.roundToInt(size), MathUtils.roundToInt(size));
         } else {
            long value = constraints.value;
            childConstraints = Constraints.create(MathUtils.roundToInt(size), MathUtils.roundToInt(size), Constraints.minHeight(value), Constraints.maxHeight(value));
         }

         Placeable placeable = measurable.measure(childConstraints);
         int itemCount = scope.state.itemCount();
         int lineCount = this.lineCount;
         float zIndex;
         // zIndex is 1 when lineCount equals the item count and 0 when lineCount is 0. Otherwise
         // it is 1/lineCount, for example 0.25 for 4 lines and 10 items.
         if (lineCount != itemCount) {
            if (lineCount == 0) {
               zIndex = 0.0F;
            } else {
               zIndex = 1.0F / (float)lineCount;
            }
         } else {
            zIndex = 1.0F;
         }

         return MeasureScope.layout(measureScope, placeable.width, placeable.height, new PlaceChildrenLambda(placeable, zIndex, scope, lineState, lineCount, vertical, this.spacing, this.shape, rtl));
      } else {
         // An invisible state takes no space, and the child is never measured.
         return MeasureScope.layout(measureScope, 0, 0, new PlaceholderLambda(13));
      }
   }
}
