/*
 * Turns one of two boolean checks on a NavControllerImpl into a one-argument function over
 * NavDestination, choosing the check by a and boxing the result as a Boolean.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDestination;

import functions.Function1;

public final class b_2 implements Function1 {
    public final int a;
    /**
     * The controller is captured at construction and passed as the first argument to whichever
     * static check runs.
     */
    public final NavControllerImpl b;

    public b_2(NavControllerImpl navControllerImpl, int i) {
        this.a = i;
        this.b = navControllerImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result;
        switch (this.a) {
            case 0:
                result = NavControllerImpl.d(this.b, (NavDestination) obj);
                break;
            // Every index other than 0 selects l, so only 0 reaches d.
            default:
                result = NavControllerImpl.l(this.b, (NavDestination) obj);
                break;
        }
        return Boolean.valueOf(result);
    }
}
