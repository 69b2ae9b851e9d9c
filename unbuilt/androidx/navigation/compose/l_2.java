/*
 * Captures either a NavHost call with a string start destination or a NavHostRenderer.NavHost
 * call, for replay with a Composer and an int. The two constructors store different values in the
 * shared fields d to m, so a field's meaning depends on a. For example, f is the route string in
 * branch 0 but a Function2 content in branch 1. invoke casts each field back according to a.
 */
package androidx.navigation.compose;

import align.ModifierState;

import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import functions.Function1;
import functions.Function2;
import functions.Function3;

import graph.ContentScope;
import graph.NavGraphState;

import host.NavHostBuilder;
import host.NavHostRenderer;

import lang.Function;
import lang.Unit;

import options.ContentOptions;

import owners.ContentLambdaOwner;

import runtime.ChangedFlagsHelper;
import runtime.Composer;

/**
 * Restart lambda shared by two composables; a selects the call, the other fields hold its captured
 * arguments and b and c its captured flags.
 */
public final class l_2 implements Function2 {
    /**
     * 0 from the NavHostController constructor and 1 from the NavHostBuilder one; any value other
     * than 0 takes the renderer branch.
     */
    public final int a;
    public final Object d;
    /**
     * Typed CharSequence to serve both uses: branch 0 casts it to String, and branch 1 passes it
     * as is.
     */
    public final CharSequence e;
    public final Object g;
    public final Object h;
    public final Object f;
    public final Function i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Function m;
    /**
     * b and c are captured flag words. Branch 0 forwards them untouched beside the caller's int.
     * Branch 1 rebuilds both through updateChangedFlags and never reads the caller's int.
     */
    public final int b;
    public final int c;

    public l_2(NavHostController navController, String startDestination, Modifier modifier,
            ModifierState modifierState, String route, Function1 enterTransition, Function1 exitTransition,
            Function1 popEnterTransition, Function1 popExitTransition, Function1 builder, int changed, int defaults) {
        a = 0;
        d = navController;
        this.e = startDestination;
        this.g = modifier;
        this.h = modifierState;
        this.f = route;
        this.i = enterTransition;
        this.j = exitTransition;
        this.k = popEnterTransition;
        l = popExitTransition;
        this.m = builder;
        this.b = changed;
        this.c = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    NavHostController navController = (NavHostController) d;
                    String startDestination = (String) this.e;
                    Modifier modifier = (Modifier) this.g;
                    ModifierState modifierState = (ModifierState) this.h;
                    String route = (String) this.f;
                    Function1 enterTransition = (Function1) this.i;
                    Function1 exitTransition = (Function1) this.j;
                    Function1 popEnterTransition = (Function1) this.k;
                    Function1 popExitTransition = (Function1) l;
                    Function1 builder = (Function1) this.m;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Returns NavHostKt.u's own result. Three ints reach u: b, c and then the
                    // incoming changed value.
                    return NavHostKt.u(navController, startDestination, modifier, modifierState, route, enterTransition,
                            exitTransition, popEnterTransition, popExitTransition, builder, b, this.c, composer, changed);
                }
            default:
                {
                    NavHostBuilder hostBuilder = (NavHostBuilder) d;
                    Function2 content = (Function2) this.f;
                    ContentScope.Config config = (ContentScope.Config) this.g;
                    Function3 scopedContent = (Function3) this.h;
                    Function2 secondContent = (Function2) this.i;
                    ContentOptions options = (ContentOptions) this.j;
                    ContentLambdaOwner lambdaOwner = (ContentLambdaOwner) this.k;
                    NavGraphState graphState = (NavGraphState) l;
                    Function2 trailingContent = (Function2) this.m;
                    Composer composer = (Composer) composerArg;
                    // b is ORed with 1 before the update while c is updated as is; with b equal to
                    // 6 this passes updateChangedFlags(7).
                    int changed = ChangedFlagsHelper.updateChangedFlags(b | 1);
                    int changed1 = ChangedFlagsHelper.updateChangedFlags(this.c);
                    NavHostRenderer.NavHost(hostBuilder, this.e, content, config, scopedContent, secondContent, options,
                            lambdaOwner, graphState, trailingContent, composer, changed, changed1);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Stores text in e and, unlike the other constructor, content in f and config in g.
     */
    public l_2(NavHostBuilder hostBuilder, CharSequence text, Function2 content, ContentScope.Config config,
            Function3 scopedContent, Function2 secondContent, ContentOptions options, ContentLambdaOwner lambdaOwner,
            NavGraphState graphState, Function2 trailingContent, int changed, int changed1) {
        a = 1;
        d = hostBuilder;
        this.e = text;
        this.f = content;
        this.g = config;
        this.h = scopedContent;
        this.i = secondContent;
        this.j = options;
        this.k = lambdaOwner;
        l = graphState;
        this.m = trailingContent;
        this.b = changed;
        this.c = changed1;
    }
}
