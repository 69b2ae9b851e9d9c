/*
 * Runs a code login through LoginViewModel against StubApi's server. It asks for a code and waits
 * for msgCode 200, then logs in and waits for the callback. It then checks that the saved token is
 * the one in loginState, that getInfo answers for this phone, and that the IM connection belongs
 * to the user of the server-issued IM token.
 */
package com.selvalin.viewModel

import androidx.lifecycle.SavedStateHandle
import com.selvalin.MyApplication
import com.selvalin.StubApi
import com.selvalin.api.ApiClient
import com.selvalin.api.TokenManager
import com.selvalin.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    @Test
    fun codeLoginSavesTheIssuedTokenAndConnectsIm() {
        val phone = "13900000011"
        StubApi.server
        val model = LoginViewModel()
        model.getCode(phone)
        idleUntil { model.msgCode == 200 }
        var ok = false
        model.codeLogin(phone, "123456") { ok = true }
        idleUntil { ok }

        val token = TokenManager.getToken(MyApplication.instance)
        assertEquals(model.loginState.value!!.getOrThrow()!!.token, token)
        assertEquals(phone, runBlocking { ApiClient.api.getInfo() }.data.phone)
        // connected as the user of the IM token the server issued: that user shows online
        val imToken = StubApi.server.user(phone)!!["imToken"] as String
        val self = MsgViewModel(SavedStateHandle(mapOf("conversationType" to "private", "targetId" to imToken)))
        // The IM client's subscribeEvent marks only the connected user as online, so isOnline can
        // only turn true when the chat's target is the user this login connected.
        idleUntil { self.isOnline }
    }
}
