package com.selvalin.viewModel

import android.util.Log
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient

/**
 * Connects with the given token; the outcome arrives later in the callback and is only logged, so
 * callers get no success or failure result.
 */
fun connectIM(token: String) {
    IMCenter.getInstance()
        .connect(token, 0, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
                //连接成功
                Log.d("TAG", "RONYUN 连接成功");
            }

            // Expired token and timeout differ only in their log text; nothing here refreshes the
            // token or reconnects.
            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                if (RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE == errorCode) {
                    //Token 过期
                    Log.d("TAG", "RONYUN Token 过期");
                } else if (RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT == errorCode) {
                    Log.d("TAG", "RONYUN 连接超时");
                } else {
                    //其它错误
                    Log.d("TAG", "RONYUN 其它错误" + errorCode);
                }
            }

            override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {
                if (RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS == code) {
                    Log.d("TAG", "RONYUN 本地数据库打开，跳转到会话列表页面");
                } else {
                    Log.d("TAG", "RONYUN 数据库打开失败");
                }
            }

        })
}
