package com.selvalin

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

//这里中hilt注入的核心类 需要在配置文件里进行配置
@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {

    override fun onCreate() {
        super.onCreate()
        application = this
    }

    companion object {
        private lateinit var application: MyApplication
        /**
         * Reading this before onCreate assigns application throws
         * UninitializedPropertyAccessException.
         */
        val instance:MyApplication
            get() = application
    }


}
