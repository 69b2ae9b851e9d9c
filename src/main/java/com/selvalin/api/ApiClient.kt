/*
 * Builds one shared Retrofit ApiService over an OkHttp client whose interceptors run in the order
 * they are added: logging, NetworkInterceptor, then a token interceptor. The token interceptor
 * attaches the stored token and inspects every reply as JSON. A body field code of 401 clears the
 * stored token and emits a needLogin event. The object reads MyApplication.instance when first
 * touched, so that must be set beforehand.
 */
package com.selvalin.api

import android.content.pm.ApplicationInfo
import android.util.Log
import com.selvalin.MyApplication
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

object ApiClient {
    /**
     * A system property can override the default, and Retrofit requires this value to end with a
     * slash.
     */
    private val BASE_URL = System.getProperty("velriza.api.baseUrl", "https://service.example/prodapi/api/")
    private val logging = HttpLoggingInterceptor().apply {
        level = if (MyApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * Because logging comes first, it logs each request before the Token header is added.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(logging)
        .addInterceptor(NetworkInterceptor(MyApplication.instance))
        // 添加 Token 头并检查响应中的 401
        .addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val token = TokenManager.getToken(MyApplication.instance)
                // 给每个请求都加上 Token 头
                val requestBuilder = original.newBuilder()
                if (!token.isNullOrEmpty()) {
                    requestBuilder.addHeader("Token", token)
                }

                val request = requestBuilder.build()

                val response = chain.proceed(request)

                // 读取响应体且转换成字符串，相当于把body流读出来且缓存一份进内存，如果body体积很大，则内存压力就很大
                val body = response.body
                val contentType = body.contentType()
                // Reading the body consumes its stream, which is why a new body is built from this
                // string before returning.
                val bodyString = body.string() ?: ""

                // 检查是否是合法 JSON
                runCatching {
                    val jsonObj = JSONObject(bodyString)
                    // 调试日志
                    android.util.Log.d("Interceptor", "data 是否有值: ${jsonObj.has("data") && !jsonObj.isNull("data")}")
                    Log.d("TAG", "LaunchedEffect 401" + response.code.toString())

                    // 401 处理在拦截器内完成
                    if (jsonObj.getInt("code") == 401) {
                        TokenManager.clearToken(MyApplication.instance)
                        // 通过全局事件通知需要登录
                        GlobalEventBus.needLogin.tryEmit(Unit)
                    }
                }.onFailure {
                    android.util.Log.e("ApiClient", "响应不是合法 JSON: ${it.message}")
                }
                val newBody = bodyString.toResponseBody(contentType)
                return response.newBuilder()
                    .body(newBody)
                    .build()
            }
        })
        .build()

    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
