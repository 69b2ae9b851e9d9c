/*
 * Turns an available length and an item spacing into a FlowLines layout. It derives large and
 * medium item sizes from the density-scaled item size and feeds them, between two anchor entries,
 * into a FlowMeasureBuilder. It then picks a start offset from the alignment and has
 * FlowMeasureBuilder.buildLines produce the lines.
 */
package app.compose.layout;

import java.util.ArrayList;

import kd.Unit;

import s3.Density;

import zd.Function2;

public final class FlowLineMeasure implements Function2 {

   public final Density density;

   public final float itemSize;

   public FlowLineMeasure(Density density, float itemSize) {
      this.density = density;
      this.itemSize = itemSize;
   }

   @Override
   public final Object invoke(Object availableValue, Object spacingValue) {
      float availableSpace = (Float)availableValue;
      float itemSpacing = (Float)spacingValue;
      Density density = this.density;
      float itemSizePx = density.toPx(this.itemSize);
      float centerOffset = 0.0F;
      // Zero space or a zero item size returns the shared empty FlowLines, which also keeps the
      // division below from dividing by zero.
      if (availableSpace == 0.0F || itemSizePx == 0.0F) {
         FlowLines.companion.getClass();
         return FlowLines.empty;
      }

      float largeSize = Math.min(itemSizePx + itemSpacing, availableSpace);
      // Example: 1000 px available, 200 px items and 16 px spacing give largeSize 216 and
      // largeCount 4, leaving a remainder of 136. When item plus spacing exceeds the space, one
      // item fills it and the remainder is 0.
      int largeCount = Math.max(1, (int)(float)Math.floor(availableSpace / largeSize));
      float remainder = availableSpace - largeCount * largeSize;
      int mediumCount = remainder > 0.0F ? 1 : 0;
      FlowDefaults.INSTANCE.getClass();
      float minSize = density.toPx(FlowDefaults.minItemSize);
      float mediumCandidate = Math.max(1.5F * remainder, minSize);
      float mediumLimit = 0.85F * largeSize;
      // Continuing with a 40 px minimum, the candidate max(204, 40) = 204 exceeds the limit 183.6,
      // so mediumSize becomes min(max(183.6, 163.2), 216) = 183.6.
      float mediumSize = mediumCandidate > mediumLimit ? Math.min(Math.max(mediumLimit, remainder * 1.2F), largeSize) : mediumCandidate;
      FlowLineSpec spec = new FlowLineSpec(0, 0.0F, 0, mediumSize, mediumCount, largeSize, largeCount);
      float anchorSize = Math.max(Math.min(minSize, itemSizePx), mediumSize * 0.5F);
      FlowAlignment.companion.getClass();
      int alignment = FlowAlignment.CENTER;
      FlowMeasureBuilder builder = new FlowMeasureBuilder();
      // Anchor items at both ends, with the sized items between them.
      builder.add(anchorSize, true);

      for(int index = 0; index < spec.largeCount; ++index) {
         builder.add(spec.largeSize, false);
      }

      for(int index = 0; index < spec.mediumCount; ++index) {
         builder.add(spec.mediumSize, false);
      }

      for(int index = 0; index < spec.smallCount; ++index) {
         builder.add(spec.smallSize, false);
      }

      builder.add(minSize, true);
      Unit unit = Unit.INSTANCE;
      int focalEnd = builder.focalEnd();
      int focalStart = builder.focalStart;
      int focalCount = focalEnd - focalStart;
      float offset;
      if (alignment == 0) {
         if (itemSpacing != 0.0F) {
            // floorMod(focalCount, 2)
            int parity = focalCount % 2;
            if (parity + (((parity ^ 2) & (-parity | parity)) >> 31 & 2) != 0) {
               centerOffset = itemSpacing / 2.0F;
            }
         }

         float two = 2;
         // Half the space, minus half the focal size times the focal count, minus half a spacing
         // when that count is odd.
         offset = availableSpace / two - builder.focalSize / two * focalCount - centerOffset;
      } else {
         offset = alignment == FlowAlignment.END ? availableSpace - builder.focalSize / 2 : builder.focalSize / 2;
      }

      ArrayList lines = FlowMeasureBuilder.buildLines(focalStart, offset, focalStart, focalEnd, builder.focalSize, availableSpace, itemSpacing, builder.entries);
      return new FlowLines(lines);
   }
}
