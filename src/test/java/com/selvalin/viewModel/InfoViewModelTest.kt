/*
 * Checks that InfoViewModel loads the signed-in user's profile and sets shuJuGaiLan for one phone
 * but not another. load saves a token that StubApi's server issues for the phone, then builds a
 * model and waits until useInfoState holds a result, success or failure.
 */
package com.selvalin.viewModel

import com.selvalin.MyApplication
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import com.selvalin.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoViewModelTest {

    private fun load(phone: String): InfoViewModel {
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken(phone))
        return InfoViewModel().also { model -> idleUntil { model.useInfoState.value != null } }
    }

    @Test
    fun dataOverviewLinkOnlyForWhitelistedUsers() {
        val listed = load("13800138000")
        assertEquals("维瑞用户", listed.useInfoState.value!!.getOrThrow().nickname)
        assertTrue(listed.shuJuGaiLan)

        assertFalse(load("13900000031").shuJuGaiLan)
    }
}
