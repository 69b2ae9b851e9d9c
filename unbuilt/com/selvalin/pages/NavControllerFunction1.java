/*
 * Dispatches a one-argument invoke on a fixed variant, passing the captured NavController and the
 * argument to a navigation function. Variants 0 to 3 reach ConversationKt, ForSaleKt and PublishKt
 * functions taking a String, and any other value reaches SellKt.navigatePublishOrRecycle.
 */
package com.selvalin.pages;

import zd.l_2;

public final class NavControllerFunction1 implements l_2 {
    public final int variant;
    public final androidx.navigation.NavController navController;

    public NavControllerFunction1(androidx.navigation.NavController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                return ConversationKt.forwardConversationPageBack(navController, (String) o);
            case 1:
                return ConversationKt.forwardConversationPageRoute(navController, (String) o);
            case 2:
                return ForSaleKt.navigateTo(navController, (String) o);
            case 3:
                return PublishKt.navigateToPath(navController, (String) o);
            default:
                // Only this branch expects a Boolean: a null argument throws on unboxing here,
                // whereas the String branches pass null through the cast unchanged.
                boolean booleanValue = ((Boolean) o).booleanValue();
                return SellKt.navigatePublishOrRecycle(navController, booleanValue);
        }
    }
}
