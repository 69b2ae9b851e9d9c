/*
 * Suspends while collecting GlobalEventBus.needLogin, passing each value to a LoginNeededCollector
 * that holds the given navController and context.
 */
package com.selvalin

import android.content.Context
import androidx.navigation.NavHostController
import com.selvalin.api.GlobalEventBus

suspend fun loginNeededEffect(navController: NavHostController, context: Context) {
    GlobalEventBus.needLogin.collect(LoginNeededCollector(navController, context))
}
