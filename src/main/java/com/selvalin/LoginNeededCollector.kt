/*
 * For each emitted value, sends the user to the login route with popUpTo(0) and shows a
 * session-expired toast.
 */
package com.selvalin

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class LoginNeededCollector(
    private val navController: NavHostController,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Log.d("TAG", "LaunchedEffect 请重新登录")
        navController.navigate("login") {
            // Pops back-stack entries so Back does not return to the screens behind login.
            popUpTo(0)
        }
        Toast.makeText(context, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show()
    }
}

/*
这个类主要处理全局事件 需要重新登录  GlobalEventBus.needLogin 有数据更新时 collect
*/
