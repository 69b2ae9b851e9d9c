/*
 * Packs one of three one-argument callbacks with seven captured values: a navigation-host content
 * builder, a handler for a picked Uri, and a handler for a chosen AttributeFilter. Each
 * constructor fixes a and spreads its arguments over the same fields b to h. invoke casts them
 * back according to a and delegates along with the incoming argument.
 */
package androidx.navigation.compose;

import android.content.Context;
import android.net.Uri;

import androidx.collection.n0_2;

import com.selvalin.pages.AuthenticationKt;
import com.selvalin.pages.FilterKt;
import com.selvalin.viewModel.CategoryViewModel;
import com.selvalin.viewModel.LoadingViewModel;
import com.selvalin.viewModel.UploadViewModel;

import filter.AttributeFilter;

import functions.Function1;

import prefs.Preferences;

import runtime.MutableState;
import runtime.Navigator2;

/**
 * One-argument lambda shared by three call sites; a selects the call, the other fields hold its
 * captured arguments.
 */
public final class k_2 implements Function1 {
    /**
     * Set to 0, 1 or 2 by the three constructors; any other value would take the filter branch.
     */
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    /**
     * Branch 0 passes h between sizeTransform and the mutable state, branch 1 casts it to
     * MutableState, and the filter branch passes it first.
     */
    public final Navigator2 h;
    public final Object b;

    public k_2(n0_2 map, ComposeNavigator composeNavigator, Function1 enterTransition, Function1 exitTransition,
            Function1 sizeTransform, Navigator2 state, MutableState mutableState) {
        a = 0;
        this.c = map;
        this.d = composeNavigator;
        this.e = enterTransition;
        this.f = exitTransition;
        this.g = sizeTransform;
        this.h = state;
        this.b = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (a) {
            case 0:
                {
                    n0_2 map = (n0_2) this.c;
                    ComposeNavigator composeNavigator = (ComposeNavigator) this.d;
                    Function1 enterTransition = (Function1) this.e;
                    Function1 exitTransition = (Function1) this.f;
                    Function1 sizeTransform = (Function1) this.g;
                    MutableState mutableState = (MutableState) this.b;
                    androidx.compose.animation.i_2 scope = (androidx.compose.animation.i_2) arg;
                    // arg must be an androidx.compose.animation.i_2 scope and goes last, after the
                    // captures in constructor order.
                    return NavHostKt.d(map, composeNavigator, enterTransition, exitTransition, sizeTransform, h,
                            mutableState, scope);
                }
            case 1:
                // The constructor stores frontScore in b, workScore in f, easeScore in g and
                // uploading in h. Reading them in that order means onPickedUri receives loadingVm,
                // context, uploadVm, frontScore, workScore, easeScore, uploading, then the Uri.
                return AuthenticationKt.onPickedUri((LoadingViewModel) this.c, (Context) this.d, (UploadViewModel) this.e,
                        (MutableState) this.b, (MutableState) this.f, (MutableState) this.g, (MutableState) h, (Uri) arg);
            default:
                {
                    Preferences preferences = (Preferences) this.c;
                    String firstKey = (String) this.d;
                    CategoryViewModel categoryViewModel = (CategoryViewModel) this.e;
                    String secondKey = (String) this.f;
                    Navigator2 categoryState = (Navigator2) this.g;
                    Preferences mainPreferences = (Preferences) this.b;
                    AttributeFilter attributeFilter = (AttributeFilter) arg;
                    // selectionState, kept in h, goes first, and the AttributeFilter handed to
                    // invoke goes last.
                    return FilterKt.filterItems(h, preferences, firstKey, categoryViewModel, secondKey, categoryState,
                            mainPreferences, attributeFilter);
                }
        }
    }

    public k_2(LoadingViewModel loadingVm, Context context, UploadViewModel uploadVm, MutableState frontScore,
            MutableState workScore, MutableState easeScore, MutableState uploading) {
        a = 1;
        this.c = loadingVm;
        this.d = context;
        this.e = uploadVm;
        this.b = frontScore;
        this.f = workScore;
        this.g = easeScore;
        this.h = uploading;
    }

    public k_2(MutableState selectionState, Preferences preferences, String firstKey, CategoryViewModel categoryViewModel,
            String secondKey, MutableState categoryState, Preferences mainPreferences) {
        a = 2;
        this.h = selectionState;
        this.c = preferences;
        this.d = firstKey;
        this.e = categoryViewModel;
        this.f = secondKey;
        this.g = categoryState;
        this.b = mainPreferences;
    }
}
