/*
 * Maps a fixed index to one argument or navigation-option function and applies it to the builder
 * passed to invoke. The builder's type must match the index: 0 takes a NavOptionsBuilder, 1
 * through 12 a NavArgumentBuilder, and 13 and above a PopUpToBuilder. A mismatch fails with
 * ClassCastException at the cast.
 */
package com.selvalin;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import zd.l_2;

// Applies the navigation argument or pop-up option selected by routeIndex.
public final class NavArgumentConfig implements l_2 {
    /**
     * Set once in the constructor and never range-checked; it picks the case in invoke.
     */
    public final int routeIndex;

    public NavArgumentConfig(int index) {
        this.routeIndex = index;
    }

    @Override
    public final Object invoke(Object builder) {
        // For example, routeIndex 7 casts the builder to NavArgumentBuilder and returns what
        // stringTypeArgumentD gives for it.
        switch (this.routeIndex) {
            case 0:
                return MainActivityKt$MyApp$2$1$1$1.popUpToStart((NavOptionsBuilder) builder);
            case 1:
                return MainActivityKt.nullableStringArgumentDefault((NavArgumentBuilder) builder);
            case 2:
                return MainActivityKt.nullableZeroArgument((NavArgumentBuilder) builder);
            case 3:
                return MainActivityKt.nullableZeroArgumentAlt((NavArgumentBuilder) builder);
            case 4:
                return MainActivityKt.nullableEmptyArgument((NavArgumentBuilder) builder);
            case 5:
                return MainActivityKt.stringTypeArgumentC((NavArgumentBuilder) builder);
            case 6:
                return MainActivityKt.stringArgument((NavArgumentBuilder) builder);
            case 7:
                return MainActivityKt.stringTypeArgumentD((NavArgumentBuilder) builder);
            case 8:
                return MainActivityKt.nullableEmptyArgumentAlt((NavArgumentBuilder) builder);
            case 9:
                return MainActivityKt.emptyStringArgument((NavArgumentBuilder) builder);
            case 10:
                return MainActivityKt.stringTypeArgumentAlt((NavArgumentBuilder) builder);
            case 11:
                return MainActivityKt.stringTypeArgumentB((NavArgumentBuilder) builder);
            case 12:
                return MainActivityKt.stringTypeArgument((NavArgumentBuilder) builder);
            case 13:
                return MainActivityKt.saveStateOptionB((PopUpToBuilder) builder);
            case 14:
                return MainActivityKt.saveStateOption((PopUpToBuilder) builder);
            // Catches 15 and above as well as every negative value, and all of these need a
            // PopUpToBuilder.
            default:
                return MainActivityKt.saveStateOptionAlt((PopUpToBuilder) builder);
        }
    }
}
