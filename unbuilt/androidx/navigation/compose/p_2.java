/*
 * Stores three argument objects and two ints so that a later two-argument invoke can pass them,
 * together with its own two arguments, to one of fourteen functions across the navigation host and
 * the app's pages. Each constructor sets caseIndex. invoke switches on it, casts firstArg,
 * secondArg and thirdArg to the types that branch expects, and forwards them with changed and
 * changedFlags. The casts only hold if the constructor received matching objects in each slot, so
 * a mismatch throws ClassCastException when invoke runs, not at construction. All fields are
 * final, so an instance forwards the same stored values every time it is invoked.
 */
package androidx.navigation.compose;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.selvalin.components.ConversationFilterBarKt;
import com.selvalin.components.MyWebviewKt;
import com.selvalin.components.WebViewViewModel;
import com.selvalin.pages.AuthenticationKt;
import com.selvalin.pages.AuthnameKt;
import com.selvalin.pages.ConversationKt;
import com.selvalin.pages.CouponListKt;
import com.selvalin.pages.GoodDetailKt;
import com.selvalin.pages.HelpKt;
import com.selvalin.pages.MsgKt;
import com.selvalin.pages.MyKt;
import com.selvalin.pages.RecycleMsgServiceKt;
import com.selvalin.pages.SellKt;
import com.selvalin.viewModel.ConversationListState;
import com.selvalin.viewModel.ConversationListViewModel;
import com.selvalin.viewModel.CouponViewModel;
import com.selvalin.viewModel.DetailViewModel;
import com.selvalin.viewModel.InfoChitchatModel;
import com.selvalin.viewModel.InfoViewModel;
import com.selvalin.viewModel.LoadingViewModel;
import com.selvalin.viewModel.RecycleMerchantModel;
import com.selvalin.viewModel.UploadViewModel;

import g0.b0_2;
import g0.t0_2;

import i1.o_2;

import java.util.List;

import kd.f0_2;

public final class p_2 implements zd.p_2 {
    /**
     * Forwarded as stored by every branch except the default one, which sets its lowest bit before
     * passing it on.
     */
    public final int changedFlags;
    /**
     * Its type depends on caseIndex: a NavController for 7, 9, 11 and 12, a String for 1, 2, 6 and
     * 10, a List for 5 and 8, a zd.a_2 for 3 and 4, and a NavHostController for 0. The default
     * branch passes it on without a cast.
     */
    public final Object firstArg;
    // selects which composable invoke() calls
    public final int caseIndex;
    /**
     * Forwarded unchanged by every branch, but its position varies. It comes after the three
     * objects in cases 0 to 7 and 9 to 12, first in case 8, and second in the default branch.
     */
    public final int changed;
    /**
     * Cast per branch, for example to a ConversationListViewModel in case 9, an InfoChitchatModel
     * in case 12, or a t0_2 in the default branch.
     */
    public final Object secondArg;
    /**
     * Case 8 treats it as a zd.a_2, case 0 as the modifier and the default branch as a q1.b_2.
     */
    public final Object thirdArg;

    /**
     * Builds the case 8 instance. Its parameter types already match the casts case 8 performs, so
     * those casts always succeed. changed is taken first here, as it is passed first to HelpKt.s.
     */
    public p_2(int changed, List firstArg, zd.l_2 secondArg, zd.a_2 thirdArg, int changedFlags) {
        this.caseIndex = 8;
        this.changed = changed;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes caseIndex from the caller. The slots are untyped, so the caller must supply objects
     * matching the chosen branch's casts. Any value outside 0 to 12 goes to the default branch,
     * which expects a t0_2 and a q1.b_2.
     */
    public p_2(Object firstArg, Object secondArg, Object thirdArg, int changed, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets caseIndex 13, which no case label matches, so this instance always runs the default
     * branch. firstArg stays untyped because that branch forwards it without a cast.
     */
    public p_2(Object firstArg, int changed, t0_2 secondArg, q1.b_2 thirdArg, int changedFlags) {
        this.caseIndex = 13;
        this.firstArg = firstArg;
        this.changed = changed;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 1 to 12 each return from inside the switch. Case 0 has an empty label, so it drops
        // out of the switch to the NavHostKt.v call below it.
        switch (this.caseIndex) {
            default: {
                t0_2 secondValue = (t0_2)this.secondArg;
                q1.b_2 thirdValue = (q1.b_2)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                ((Integer)changedArg).getClass();
                // The second invoke argument was only cast and discarded above, so unlike the
                // other branches this one does not forward it. If it is not an Integer the cast
                // throws, and if it is null the getClass call does. Instead, changedFlags gets its
                // lowest bit set (6 becomes 7) and the result of i1.i_2.o on that is passed.
                int updatedFlags = i1.i_2.o(this.changedFlags | 1);
                b0_2.a(this.firstArg, this.changed, secondValue, thirdValue, composer, updatedFlags);
                // Returns the shared f0_2.a value, since the result of b0_2.a is not used.
                return f0_2.a;
            }
            case 12: {
                NavController navController = (NavController)this.firstArg;
                InfoChitchatModel chitchatModel = (InfoChitchatModel)this.secondArg;
                CouponViewModel couponViewModel = (CouponViewModel)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                // Like every numbered case, returns the target's result and passes the incoming
                // Integer unboxed after the two stored ints. A null second argument throws
                // NullPointerException during unboxing.
                return SellKt.t(navController, chitchatModel, couponViewModel, this.changed, this.changedFlags, composer, changedValue);
            }
            case 11: {
                NavController navController = (NavController)this.firstArg;
                RecycleMerchantModel merchantModel = (RecycleMerchantModel)this.secondArg;
                InfoViewModel infoViewModel = (InfoViewModel)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                return RecycleMsgServiceKt.b(navController, merchantModel, infoViewModel, this.changed, this.changedFlags, composer, changedValue);
            }
            case 10: {
                String text = (String)this.firstArg;
                zd.a_2 action = (zd.a_2)this.secondArg;
                zd.p_2 content = (zd.p_2)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                // Cases 10 and 5 forward a stored zd.p_2 as content, so the instance can carry
                // another callable of the same interface this class implements.
                return MyKt.h(text, action, content, this.changed, this.changedFlags, composer, changedValue);
            }
            case 9: {
                NavController navController = (NavController)this.firstArg;
                ConversationListViewModel listViewModel = (ConversationListViewModel)this.secondArg;
                InfoViewModel infoViewModel = (InfoViewModel)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                return MsgKt.k(navController, listViewModel, infoViewModel, this.changed, this.changedFlags, composer, changedValue);
            }
            case 8: {
                List items = (List)this.firstArg;
                zd.l_2 callback = (zd.l_2)this.secondArg;
                zd.a_2 action = (zd.a_2)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                // The argument order differs from the sibling cases: changed comes before the
                // three objects instead of after them.
                return HelpKt.s(this.changed, items, callback, action, this.changedFlags, composer, changedValue);
            }
            case 7: {
                NavController navController = (NavController)this.firstArg;
                DetailViewModel detailViewModel = (DetailViewModel)this.secondArg;
                InfoChitchatModel chitchatModel = (InfoChitchatModel)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                return GoodDetailKt.F(navController, detailViewModel, chitchatModel, this.changed, this.changedFlags, composer, changedValue);
            }
            case 6: {
                String text = (String)this.firstArg;
                zd.a_2 action = (zd.a_2)this.secondArg;
                CouponViewModel couponViewModel = (CouponViewModel)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                return CouponListKt.c(text, action, couponViewModel, this.changed, this.changedFlags, composer, changedValue);
            }
            case 5: {
                List firstList = (List)this.firstArg;
                List secondList = (List)this.secondArg;
                zd.p_2 content = (zd.p_2)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                return ConversationKt.L(firstList, secondList, content, this.changed, this.changedFlags, composer, changedValue);
            }
            case 4: {
                zd.a_2 firstAction = (zd.a_2)this.firstArg;
                zd.a_2 secondAction = (zd.a_2)this.secondArg;
                InfoViewModel infoViewModel = (InfoViewModel)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                return AuthnameKt.a(firstAction, secondAction, infoViewModel, this.changed, this.changedFlags, composer, changedValue);
            }
            case 3: {
                zd.a_2 action = (zd.a_2)this.firstArg;
                UploadViewModel uploadViewModel = (UploadViewModel)this.secondArg;
                LoadingViewModel loadingViewModel = (LoadingViewModel)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                return AuthenticationKt.r(action, uploadViewModel, loadingViewModel, this.changed, this.changedFlags, composer, changedValue);
            }
            case 2: {
                String text = (String)this.firstArg;
                NavController navController = (NavController)this.secondArg;
                WebViewViewModel webViewViewModel = (WebViewViewModel)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                return MyWebviewKt.g(text, navController, webViewViewModel, this.changed, this.changedFlags, composer, changedValue);
            }
            case 1: {
                String text = (String)this.firstArg;
                ConversationListState listState = (ConversationListState)this.secondArg;
                zd.l_2 callback = (zd.l_2)this.thirdArg;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                return ConversationFilterBarKt.a(text, listState, callback, this.changed, this.changedFlags, composer, changedValue);
            }
            case 0: 
        }
        // Reached only for caseIndex 0. The three slots must hold a NavHostController, a NavGraph
        // and an androidx.compose.ui.d_2, or the casts throw.
        NavHostController navHostController = (NavHostController)this.firstArg;
        NavGraph navGraph = (NavGraph)this.secondArg;
        androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2)this.thirdArg;
        o_2 composer = (o_2)composerArg;
        int changedValue = (Integer)changedArg;
        return NavHostKt.v(navHostController, navGraph, modifier, this.changed, this.changedFlags, composer, changedValue);
    }
}
