/*
 * Navigates to the appUpgrade route each time a collected flow emits; appUpgradeEffect feeds it
 * GlobalEventBus.needUpdate.
 */
package com.selvalin

import android.util.Log
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

// 定义Collector
class AppUpgradeCollector(
    private val navController: NavHostController
) : FlowCollector<Unit> {
    /**
     * The Unit value carries nothing; only the emission matters.
     */
    override suspend fun emit(value: Unit) {
        Log.d("TAG", "去更新app页面")
        navController.navigate("appUpgrade")
    }
}

/*
这个类主要处理全局事件 去更新app  收集事件GlobalEventBus.needUpdate 收集到数据后 会调用emit()
*/
