/*
 * Captures the arguments of one of two NavHost overloads that differ in where the start
 * destination and route sit, for replay as a Function2 of Composer and int. Both constructors fill
 * the same fields but swap which of c and p holds the start destination. invoke reorders them
 * back, so each overload receives its arguments in constructor order, followed by the three
 * captured ints, the Composer and the caller's int.
 */
package androidx.navigation.compose;

import align.ModifierState;

import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import functions.Function1;
import functions.Function2;

import reflect.KClass;

import runtime.Composer;

import java.util.Map;

/**
 * Restart lambda shared by two NavHost overloads; a selects the overload, the other fields hold its
 * captured arguments and flags.
 */
public final class m_2 implements Function2 {
    public final int a;
    public final NavHostController b;
    public final KClass c;
    public final Modifier d;
    public final ModifierState e;
    /**
     * Holds the route when a is 1 and the untyped start destination when a is 0; c holds the other
     * value.
     */
    public final Object p;
    public final Map f;
    public final Function1 g;
    public final Function1 h;
    public final Function1 i;
    public final Function1 j;
    public final Function1 k;
    public final Function1 l;
    /**
     * m, n and o are passed in that order, ahead of the Composer and the caller's changed int.
     */
    public final int m;
    public final int n;
    public final int o;

    public m_2(NavHostController navController, KClass startDestination, Modifier modifier,
            ModifierState modifierState, KClass route, Map typeMap, Function1 enterTransition,
            Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition,
            Function1 sizeTransform, Function1 builder, int changed, int changed1, int defaults) {
        a = 1;
        this.b = navController;
        this.c = startDestination;
        d = modifier;
        this.e = modifierState;
        this.p = route;
        this.f = typeMap;
        this.g = enterTransition;
        this.h = exitTransition;
        this.i = popEnterTransition;
        this.j = popExitTransition;
        this.k = sizeTransform;
        l = builder;
        m = changed;
        this.n = changed1;
        this.o = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The start destination p goes second and the route c fifth, matching the
                    // constructor that sets a to 0.
                    return NavHostKt.g(b, this.p, d, e, c, f, g, h, i, j, k, l, m, n, this.o, composer, changed);
                }
            default:
                {
                    KClass route = (KClass) this.p;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Here c is the KClass start destination and p, cast to KClass, is the route,
                    // matching the constructor that sets a to 1.
                    return NavHostKt.h(b, c, d, e, route, f, g, h, i, j, k, l, m, n, this.o, composer, changed);
                }
        }
    }

    /**
     * Accepts any Object as the start destination, storing it in p and the KClass route in c.
     */
    public m_2(NavHostController navController, Object startDestination, Modifier modifier,
            ModifierState modifierState, KClass route, Map typeMap, Function1 enterTransition,
            Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition,
            Function1 sizeTransform, Function1 builder, int changed, int changed1, int defaults) {
        a = 0;
        this.b = navController;
        this.p = startDestination;
        d = modifier;
        this.e = modifierState;
        this.c = route;
        this.f = typeMap;
        this.g = enterTransition;
        this.h = exitTransition;
        this.i = popEnterTransition;
        this.j = popExitTransition;
        this.k = sizeTransform;
        l = builder;
        m = changed;
        this.n = changed1;
        this.o = defaults;
    }
}
