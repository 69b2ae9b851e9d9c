/*
 * Runs one of 29 numbered behaviors, or a default, on a single argument, with kind a choosing
 * which. Several kinds take a placement or canvas scope and return kd.f0_2.a without doing
 * anything, and kinds 6 through 21 pass the argument to one static function and return its result.
 * The rest work inline: a fixed TRUE or null, an e0.k0_2 built from a list, two q0 calls on a
 * t2.t0_2, a d3.f0_2 call, or a clipped draw. The argument must have the type the selected case
 * casts it to.
 */
package c0;

import com.selvalin.components.CustomerPopupKt;
import com.selvalin.components.FormItemKt;
import com.selvalin.components.FormValue;
import com.selvalin.components.GoodListKt;
import com.selvalin.components.GoodType;
import com.selvalin.components.detail.DescContentKt;
import com.selvalin.components.detail.OrderTabsKt;
import com.selvalin.components.myRoom.MessageReadDao_Impl;
import com.selvalin.viewModel.MsgViewModel;

import e1.f6_2;
import e1.r3_2;

import java.util.List;

public final class k_2 implements zd.l_2 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int a;

    /**
     * Any int is accepted, and values outside 0 to 28 fall to the default branch, which requires a
     * d3.h0_2.
     */
    public k_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (a) {
            case 28: {
                final f6_2 sheetValue = (f6_2)o;
                final float defaultValue = r3_2.a;
                // Answers TRUE for every f6_2, and the cast is the only check.
                return Boolean.TRUE;
            }
            case 27: {
                final d3.h0_2 canvasScope = (d3.h0_2)o;
                d3.j_2.b.getClass();
                // Kinds 26 and 27 run the same call.
                d3.f0_2.d(canvasScope, 0);
                return kd.f0_2.a;
            }
            case 26: {
                final d3.h0_2 canvasScope = (d3.h0_2)o;
                d3.j_2.b.getClass();
                d3.f0_2.d(canvasScope, 0);
                return kd.f0_2.a;
            }
            case 25: {
                final t2.t0_2 receiver = (t2.t0_2)o;
                // Shifts out the low 32 bits of J0().a(); e.g. a packed (40L << 32) | 12 gives 40.
                receiver.q0(e1.x_2.c, (int)(receiver.J0().a() >> 32));
                receiver.q0(e1.x_2.b, 0.0F);
                return kd.f0_2.a;
            }
            case 24: {
                final List list = (List)o;
                // Only the first two elements are read, each via Number.intValue, so [3, 7L] gives
                // e0.k0_2(3, 7), and fewer than two elements throws IndexOutOfBoundsException.
                return new e0.k0_2(((Number)list.get(0)).intValue(), ((Number)list.get(1)).intValue());
            }
            case 23: {
                final androidx.compose.ui.layout.u_2.a_2 scope = (androidx.compose.ui.layout.u_2.a_2)o;
                return kd.f0_2.a;
            }
            // Checks only that the argument is an Integer, throwing on null, and returns null
            // instead of kd.f0_2.a.
            case 22: {
                ((Integer)o).getClass();
                return null;
            }
            case 21: {
                return MsgViewModel.discardList((List)o);
            }
            case 20: {
                return MessageReadDao_Impl.queryAllStatement((n6.a_2)o);
            }
            case 19: {
                return OrderTabsKt.orderTabsPlaceholder((Integer)o);
            }
            case 18: {
                return DescContentKt.ignoreIndex((Integer)o);
            }
            case 17: {
                return GoodListKt.ignoreDemoGoodClick((GoodType)o);
            }
            case 16: {
                return FormItemKt.ignoreUris((List)o);
            }
            case 15: {
                return FormItemKt.ignoreText((String)o);
            }
            case 14: {
                return CustomerPopupKt.ignoreDemoToggle((Boolean)o);
            }
            case 13: {
                return CustomerPopupKt.confirmSheetNotHidden((f6_2)o);
            }
            case 12: {
                return CustomerPopupKt.isSheetNotHidden((f6_2)o);
            }
            case 11: {
                return CustomerPopupKt.validatePassword((FormValue)o);
            }
            case 10: {
                return CustomerPopupKt.onAccountValueChanged((FormValue)o);
            }
            case 9: {
                return CustomerPopupKt.validateAccount((FormValue)o);
            }
            case 8: {
                return CustomerPopupKt.onPasswordValueChanged((FormValue)o);
            }
            case 7: {
                return CustomerPopupKt.validateCode((FormValue)o);
            }
            case 6: {
                return CustomerPopupKt.onCodeValueChanged((FormValue)o);
            }
            case 5: {
                final e2.c_2 drawScope = (e2.c_2)o;
                c2.v_2.b.getClass();
                final int clipOp = c2.v_2.c;
                final e2.a_2.b drawContext = drawScope.g1();
                // Kept so the finally block can hand it to o0.c_2.v.
                final long previousSize = drawContext.b();
                drawContext.a().n();
                try {
                    // Every bound is an extreme float except the second, 0, so the clip limits
                    // drawing on that one edge only.
                    drawContext.a.b(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, clipOp);
                    drawScope.z1();
                    return kd.f0_2.a;
                }
                finally {
                    // Runs even when the clip or z1 throws, pairing with the n() call made before
                    // the try.
                    o0.c_2.v(drawContext, previousSize);
                }
            }
            case 4: {
                final d3.h0_2 canvasScope = (d3.h0_2)o;
                return kd.f0_2.a;
            }
            case 3: {
                final androidx.compose.ui.layout.u_2.a_2 scope = (androidx.compose.ui.layout.u_2.a_2)o;
                final d2_2 instance = d2_2.a;
                return kd.f0_2.a;
            }
            case 2: {
                final androidx.compose.ui.layout.u_2.a_2 scope = (androidx.compose.ui.layout.u_2.a_2)o;
                return kd.f0_2.a;
            }
            case 1: {
                final androidx.compose.ui.layout.u_2.a_2 scope = (androidx.compose.ui.layout.u_2.a_2)o;
                return kd.f0_2.a;
            }
            case 0: {
                final androidx.compose.ui.layout.u_2.a_2 scope = (androidx.compose.ui.layout.u_2.a_2)o;
                return kd.f0_2.a;
            }
            default: {
                // The d3.h0_2 cast throws for any other argument type.
                d3.f0_2.e((d3.h0_2)o);
                return kd.f0_2.a;
            }
        }
    }
}
