/*
 * Exposes a FlowStateOwner's lineState as a Function0: each invoke reads the value afresh and
 * casts it to FlowLineState, so holders get the current state rather than one captured earlier.
 */
package app.compose.layout;

import zd.Function0;

public final class DelegatedStateProvider implements Function0 {

   public final int variant;

   public final FlowStateOwner owner;

   public DelegatedStateProvider(FlowStateOwner owner, int variant) {
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Every variant reads the same state.
      switch (this.variant) {
         case 0:
            return (FlowLineState)this.owner.lineState.getValue();
         default:
            return (FlowLineState)this.owner.lineState.getValue();
      }
   }
}
