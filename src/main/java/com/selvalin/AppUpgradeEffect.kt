/*
 * Suspends the caller while collecting GlobalEventBus.needUpdate, sending each value to an
 * AppUpgradeCollector.
 */
package com.selvalin

import androidx.navigation.NavHostController
import com.selvalin.api.GlobalEventBus

// 创建一个挂起函数来收集Flow
suspend fun appUpgradeEffect(navController: NavHostController) {
    GlobalEventBus.needUpdate.collect(AppUpgradeCollector(navController))
}
