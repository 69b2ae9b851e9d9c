/*
 * Hilt entry-point application: at startup it exposes itself through the static instance,
 * initialises the Rong IM kit and registers four custom message types.
 */
package com.selvalin

import android.app.Application
import com.selvalin.components.msgComp.ContractMessage
import com.selvalin.components.msgComp.FillInfoMessage
import com.selvalin.components.msgComp.GoodCardMessage
import com.selvalin.components.msgComp.SystemFirstMessage
import dagger.hilt.android.HiltAndroidApp
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient

//这里中hilt注入的核心类 需要在配置文件里进行配置
@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {

    override fun onCreate() {
        super.onCreate()
        // Set first so instance works for code that runs later; reading instance before onCreate
        // throws, since application is lateinit.
        application = this
        IMCenter.init(this)
        RongIMClient.registerMessageType(
            listOf(SystemFirstMessage::class.java, GoodCardMessage::class.java, ContractMessage::class.java, FillInfoMessage::class.java)
        )
    }

    companion object {
        private lateinit var application: MyApplication
        val instance:MyApplication
            get() = application
    }


}
