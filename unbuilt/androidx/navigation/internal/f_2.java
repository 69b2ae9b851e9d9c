/*
 * Turns one of two boolean string tests against a captured NavDeepLink into a one-argument
 * function; a picks the test and the boolean comes back boxed.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDeepLink;

import functions.Function1;

public final class f_2 implements Function1 {
    public final int a;
    public final NavDeepLink b;

    public f_2(NavDeepLink navDeepLink, int i) {
        this.a = i;
        this.b = navDeepLink;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result;
        switch (this.a) {
            case 0:
                // The argument is cast to String, so any other type throws ClassCastException
                // here.
                result = NavDestinationImpl.d(this.b, (String) obj);
                break;
            // Any index other than 0 selects c.
            default:
                result = NavDestinationImpl.c(this.b, (String) obj);
                break;
        }
        return Boolean.valueOf(result);
    }
}
