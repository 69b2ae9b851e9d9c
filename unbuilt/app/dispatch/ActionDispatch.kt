/*
 * Routes one argument to one of a fixed set of calls chosen by kind. Each branch casts the
 * argument to the type its call expects and returns that call's result. Kind 0 and the else branch
 * only cast and fall through to return Unit, and kind 28 computes its answer inline. A cast to the
 * wrong type throws ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View

import androidx.compose.ui.layout.u_2
import androidx.navigation.ActivityNavigator
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModelKt
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.PopUpToBuilder
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.navigation.internal.NavControllerImpl
import androidx.navigation.internal.NavGraphImpl
import androidx.room.RoomRawQuery
import androidx.room.TransactorKt
import androidx.room.TriggerBasedInvalidationTracker

import sqlite.SqlStatement

import viewmodel.ExtrasBundle

/**
 * kind is fixed at construction and selects the branch on every invoke; any value other than 0
 * through 28 reaches the else branch.
 */
class ActionDispatch(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        when (kind) {
            // Only checks the argument's type; nothing is returned here, so the caller gets Unit.
            0 -> it as ClassSerialDescriptorBuilder
            1 -> return ActivityNavigator.c(it as Context)
            2 -> return NavController.f(it as AnimBuilder)
            3 -> return NavController.d(it as PopUpToBuilder)
            4 -> return NavController.a(it as Context)
            5 -> return NavControllerViewModelKt.a(it as ExtrasBundle)
            6 -> return NavDeepLinkBuilder.b(it as Context)
            7 -> return NavDeepLinkBuilder.a(it as Context)
            8 -> return NavDestination.Companion.a(it as NavDestination)
            9 -> return NavGraph.Companion.a(it as NavDestination)
            10 -> return NavGraphBuilder.a(it as NavDestination)
            11 -> return NavOptionsBuilder.c(it as PopUpToBuilder)
            12 -> return NavOptionsBuilder.b(it as PopUpToBuilder)
            13 -> return NavOptionsBuilder.a(it as PopUpToBuilder)
            14 -> return Navigation.a(it as View)
            15 -> return Navigation.b(it as View)
            16 -> return Navigator.a(it as NavOptionsBuilder)
            17 -> return NavBackStackEntryImpl.a(it as ExtrasBundle)
            18 -> return NavControllerImpl.b(it as NavBackStackEntry)
            19 -> return NavControllerImpl.i(it as NavDestination)
            20 -> return NavControllerImpl.k(it as NavDestination)
            21 -> return NavControllerImpl.c(it as NavBackStackEntry)
            22 -> return NavControllerImpl.j(it as NavOptionsBuilder)
            23 -> return NavControllerImpl.h(it as NavDestination)
            24 -> return NavGraphImpl.a(it as NavDestination)
            25 -> return RoomRawQuery.a(it as SqlStatement)
            26 -> return TransactorKt.a(it as SqlStatement)
            27 -> return TriggerBasedInvalidationTracker.c(it as SqlStatement)
            // True only when the night bits of the configuration's uiMode equal UI_MODE_NIGHT_YES.
            // Masking first drops the other uiMode bits, so a night setting of no or undefined
            // gives false.
            28 -> {
                val resources = it as Resources
                return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES
            }
            else -> it as u_2.a_2
        }
        // Reached only by the branches that do not return, kind 0 and the else branch.
        return Unit
    }
}
