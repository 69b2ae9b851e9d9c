/*
 * Adapts NavHostControllerKt__NavHostController_androidKt.c to Function2 by casting its arguments
 * to SaverScope and NavHostController before delegating.
 */
package androidx.navigation.compose;

import androidx.navigation.NavHostController;

import functions.Function2;

import saveable.SaverScope;

public final class i_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object controller) {
        return NavHostControllerKt__NavHostController_androidKt.c((SaverScope) scope, (NavHostController) controller);
    }
}
