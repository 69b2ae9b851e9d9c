package androidx.navigation.serialization;

import androidx.compose.ui.layout.r_2;
import androidx.compose.ui.layout.u_2;
import androidx.navigation.NavHostController;
import androidx.navigation.NavType;

import textfield.HandleVisibility;
import textfield.PositionListener;
import textfield.SizeState;

import com.selvalin.LocationPermissionsKt;
import com.selvalin.MainActivityKt;
import layout.ContentInsets;
import com.selvalin.lambdas.LayoutScope;
import com.selvalin.lambdas.PlaceLambda;

import bounds.Clamping;

import text.SelectionRange;

import runtime.Composer;

import core.Unit;

import input.ListState;

import pointer.TouchPoint;

import units.ConstraintsMath;
import units.Dimension;
import units.SizeConstraints;

import measure.LayoutChild;

import editing.TextFieldController;

import geometry.PointValue;

import packing.IntPairs;

import functions.Function0;
import functions.Function3;

/**
 * Packs several three-argument callbacks into one class, chosen by a_5: building a route argument,
 * rendering location-permission or scaffold content, two measure policies, a text selection
 * handler, and a pointer position listener. The captured object b has a different type in each
 * case and is cast when used, so pairing an index with the wrong object throws ClassCastException.
 * Cases 3 and 4 measure a single child and take their size from it; case 5 reports whether it
 * changed the selection.
 */
public final class b_2 implements Function3 {
    /**
     * Selector fixed at construction; anything outside 0 to 5 runs the pointer listener branch.
     */
    public final int a_5;
    public final Object b;

    public b_2(Object obj, int i) {
        this.a_5 = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.a_5) {
            case 0:
                return RouteSerializerKt.d((RouteBuilder) this.b, (Integer) obj, (String) obj2, (NavType) obj3);
            case 1:
                // The last argument is unboxed with intValue, so a null there throws
                // NullPointerException.
                return LocationPermissionsKt.locationPermissionContent((String) this.b, (LayoutScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return MainActivityKt.appScaffoldContent((NavHostController) this.b, (ContentInsets) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                Function0 sizeProvider = (Function0) this.b;
                r_2 Layout = (r_2) obj;
                LayoutChild measurable = (LayoutChild) obj2;
                SizeConstraints constraints = (SizeConstraints) obj3;
                // The size is read from the provider on every measure pass, so it may change
                // between passes. An unspecified size sends 0 to constrainHeight instead of a
                // pixel value from m0.
                float size = ((Dimension) sizeProvider.invoke()).value;
                long packed = constraints.value;
                // Only the minimum height is replaced; the other bounds keep their values.
                u_2 placeable = measurable.measure(SizeConstraints.copy(constraints.value, 0, 0, ConstraintsMath.constrainHeight(!Dimension.same(size, Dimension.unspecified) ? Layout.m0(size) : 0, packed), 0, 11));
                // The layout takes the measured child's dimensions as its own and places the child
                // through a PlaceLambda.
                return r_2.z(Layout, placeable.a_5, placeable.b, new PlaceLambda(placeable, 7));
            case 4:
                SizeState sizeState = (SizeState) this.b;
                r_2 Layout2 = (r_2) obj;
                LayoutChild measurable2 = (LayoutChild) obj2;
                SizeConstraints constraints2 = (SizeConstraints) obj3;
                // Each half is clamped into the matching range of the incoming constraints; for
                // example, a stored width of 300 with a width range of 0 to 200 gives 200.
                long minSize = sizeState.size;
                long packed2 = constraints2.value;
                // The packed size holds the width in the high and the height in the low 32 bits.
                u_2 placeable2 = measurable2.measure(SizeConstraints.copy(packed2, Clamping.clamp((int) (minSize >> 32), SizeConstraints.minWidth(packed2), SizeConstraints.maxWidth(constraints2.value)), 0, Clamping.clamp((int) (minSize & 4294967295L), SizeConstraints.minHeight(constraints2.value), SizeConstraints.maxHeight(constraints2.value)), 0, 10));
                return r_2.z(Layout2, placeable2.a_5, placeable2.b, new PlaceLambda(placeable2, 8));
            case 5:
                TextFieldController controller = (TextFieldController) this.b;
                int intValue = ((Integer) obj).intValue();
                int intValue2 = ((Integer) obj2).intValue();
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                // When the flag is true the offsets are used as given; otherwise both go through
                // offsetMap first.
                int start = booleanValue ? intValue : controller.offsetMap.map(intValue);
                int end = booleanValue ? intValue2 : controller.offsetMap.map(intValue2);
                boolean changed = false;
                if (controller.editable) {
                    long selection = controller.value.selection;
                    SelectionRange.Companion companion = SelectionRange.Companion;
                    // A range equal to the current selection causes no update, and the handler
                    // returns false.
                    if (start != ((int) (selection >> 32)) || end != ((int) (selection & 4294967295L))) {
                        // A range with a negative end or an end past the text length hides the
                        // overlay and leaves changed false; with text of length 5, the range 2 to
                        // 7 is rejected.
                        if (Math.min(start, end) < 0 || Math.max(start, end) > controller.value.text.content.length()) {
                            controller.overlay.setVisible(false);
                            controller.overlay.setHandle(HandleVisibility.None);
                        } else {
                            // Only a non-empty range from mapped offsets turns selection on; a
                            // collapsed range, or one with unmapped offsets, hides the handles
                            // instead.
                            if (!booleanValue && start != end) {
                                controller.overlay.enableSelection(true);
                            } else {
                                controller.overlay.setVisible(false);
                                controller.overlay.setHandle(HandleVisibility.None);
                            }
                            // The new value keeps the current text and packs start and end into
                            // its selection before passing it to onValueChange.
                            controller.session.onValueChange.invoke(new ListState(controller.value.text, IntPairs.pack(start, end), null, 4, null));
                            changed = true;
                        }
                    }
                }
                return Boolean.valueOf(changed);
            default:
                PositionListener listener = (PositionListener) this.b;
                TouchPoint previous = (TouchPoint) obj;
                TouchPoint current = (TouchPoint) obj2;
                PointValue point = (PointValue) obj3;
                // Only the current touch point's position reaches the listener, as a boxed
                // PointValue.
                listener.invoke(PointValue.box(current.position));
                return Unit.INSTANCE;
        }
    }
}
