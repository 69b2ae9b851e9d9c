/*
 * Packs a deferred call into an object that can be passed as a no-argument function. A selector
 * picks which of fourteen page-level calls runs, and two untyped slots carry that call's
 * arguments. Calling invoke casts both slots to the types that branch expects and returns the
 * call's result, so whoever builds the thunk must pair the selector with matching argument types.
 */
package com.selvalin.pages

import android.content.Context
import androidx.navigation.NavController
import com.google.accompanist.permissions.MultiplePermissionsState
import com.selvalin.api.CooperativeService
import com.selvalin.components.MainViewModel
import com.selvalin.components.msgComp.FillInfoMessage
import com.selvalin.components.msgComp.GoodCardMessage
import com.selvalin.components.msgComp.SystemFirstArr
import com.selvalin.viewModel.CouponViewModel
import com.selvalin.viewModel.FilterViewModel
import com.selvalin.viewModel.InfoChitchatModel
import com.selvalin.viewModel.MsgViewModel
import com.selvalin.viewModel.VerifyViewModel
import i1.s1_2
import io.rong.imlib.model.Message
import kotlinx.coroutines.CoroutineScope

/**
 * The slots are cast only when invoke runs, so a mismatch with the selector surfaces then as a
 * ClassCastException.
 */
class DispatchThunk(@JvmField val selector: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function0<Any?> {
    /**
     * Any selector other than 0 through 12, including a negative one, falls through to
     * onVerifyClicked.
     */
    override fun invoke(): Any? = when (selector) {
        // The order is reversed here: second holds the Context and first the String.
        0 -> openItemLink(second as Context, first as String)
        1 -> showFillInfoMessageAction(first as FillInfoMessage, second as Function1<Any?, Any?>)
        2 -> forwardChatScreenService(first as CooperativeService, second as MsgViewModel)
        3 -> forwardChatScreenModelState(first as MsgViewModel, second as s1_2<*>)
        4 -> sendSystemGroupMessage(first as SystemFirstArr, second as MsgViewModel)
        5 -> forwardGoodCardMessageClick(first as Function1<Any?, Any?>, second as GoodCardMessage)
        6 -> msgTypeContent(first as MsgViewModel, second as Message)
        7 -> forwardImageMessageItem(first as kotlin.jvm.internal.k0_2, second as s1_2<*>)
        8 -> resetFilter(first as FilterViewModel, second as CoroutineScope)
        9 -> loadHomeData(first as MainViewModel, second as CouponViewModel)
        10 -> retryLocationPermission(first as MultiplePermissionsState, second as s1_2<*>)
        11 -> requestInfoChitchatNav(first as InfoChitchatModel, second as NavController)
        12 -> logOutToHome(first as NavController, second as s1_2<*>)
        else -> onVerifyClicked(first as VerifyViewModel, second as s1_2<*>)
    }
}
