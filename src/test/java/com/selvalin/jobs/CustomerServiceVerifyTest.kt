/*
 * Checks the customer-service ID lookup of 安全中心 in two ways. One drives the screen, with a success
 * and a failure dialog. The other calls ServiceVerificationViewModel directly against the stub
 * server.
 */
package com.selvalin.jobs

import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.idleUntil
import com.selvalin.viewModel.ServiceVerificationViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerServiceVerifyTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aKnownServiceIdIsFoundAnotherIsNot() {
        app.start()
        app.tap("安全中心")
        app.type("请输入客服联系ID", "官方客服")
        app.tap("查询")
        app.until { shows("查询成功") }
        app.tap("确定")

        // The field is found by the query it now holds, 官方客服, and overwritten with an unknown id.
        app.type("官方客服", "kefu_unknown")
        app.tap("查询")
        app.until { shows("查询失败") }
    }

    @Test
    fun aServiceCodeIsCheckedByTheServer() {
        // Reading StubApi.server creates the server before the view model makes its first request.
        StubApi.server
        val model = ServiceVerificationViewModel()
        // Sets the query, calls verify with callbacks that record the outcome, and idles until one
        // of them has run, so each answer comes from the server.
        fun verify(code: String): Boolean {
            var result: Boolean? = null
            model.onSearchValueChange(code)
            model.verify(onSuccess = { result = true }, onFailure = { result = false })
            idleUntil { result != null }
            return result!!
        }
        // official123 is rejected and 官方客服 is accepted, both on the same view model.
        assertFalse(verify("official123"))
        assertTrue(verify("官方客服"))
    }
}
