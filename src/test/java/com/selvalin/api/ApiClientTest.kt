/*
 * Checks, against the stub server, that the API client sends the saved token and that a 401 answer
 * both clears the stored token and emits on GlobalEventBus.needLogin. The test logs in by code,
 * saves the returned token and reads the user's info, then saves a bad token and expects the 401,
 * the event and an empty token store.
 */
package com.selvalin.api

import androidx.test.core.app.ApplicationProvider
import com.selvalin.MyApplication
import com.selvalin.StubApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    @Before
    fun startServer() {
        // Only reads StubApi.server, so that it is created before the first request of each test;
        // the value is discarded.
        StubApi.server
    }

    @Test
    fun savedTokenIsSentAndA401AnswerClearsItAndAsksForLogin() = runBlocking {
        val phone = "13900000001"
        ApiClient.api.getLoginCode(phone)
        val token = ApiClient.api.codeLogin(CodeLoginRequest(phone, phone, "1234")).data?.token!!
        TokenManager.saveToken(app, token)
        val info = ApiClient.api.getInfo()
        assertEquals(200, info.code)
        assertEquals(phone, info.data?.phone)

        TokenManager.saveToken(app, "not-a-token")
        // The collector is started and given a yield before the failing request, so it is already
        // waiting on needLogin when the event is emitted.
        val needLogin = async { GlobalEventBus.needLogin.first() }
        kotlinx.coroutines.yield()
        assertEquals(401, ApiClient.api.getInfo().code)
        needLogin.await()
        assertNull(TokenManager.getToken(app))
    }
}
