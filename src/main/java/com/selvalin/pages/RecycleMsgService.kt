/*
 * Lists recycle merchants in a two-column grid with pull-to-refresh and a name filter, and opens a
 * group chat with a merchant on tap. The merchant list and refresh flag come from
 * RecycleMerchantModel, and the user's id and phone come from InfoViewModel. GPS updates keep
 * running while location permission is granted. A tap asks for permission and, if the grant flag
 * is already set, creates an IM group for the user and merchant, hands ownership to the merchant,
 * loads the chat, sends an opening message and navigates to the conversation. A group that already
 * exists opens directly; other failures are logged and either dismiss the group or show a toast.
 */
package com.selvalin.pages

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.selvalin.R
import androidx.compose.ui.unit.sp
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import kotlinx.coroutines.awaitCancellation
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.selvalin.RationaleState
import com.selvalin.components.CouponListHeader
import com.selvalin.components.CustomTextField2
import com.selvalin.viewModel.InfoViewModel
import com.selvalin.viewModel.RecycleMerchantModel
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.GroupInfo
import io.rong.imlib.model.QuitGroupConfig

@Composable
internal fun renderKeywordInput() {
    // Gray 12sp placeholder text in the pingfangziti font.
    Text(text = "请输入关键词",
        fontSize = 12.sp,
        color = Color.Gray,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.pingfangziti)))
}


@Composable
fun RecycleMerchantScreen(
    navController: NavController,
    viewModel: RecycleMerchantModel = viewModel(),
    infoViewModel: InfoViewModel = viewModel()
) {
    val context = LocalContext.current
    val infoState by infoViewModel.useInfoState.collectAsState()
    // Starts as an empty GPS Location so it is never null; the effect below replaces it with the
    // last known fix and then with each update.
    var locationInfo = remember { mutableStateOf(Location(LocationManager.GPS_PROVIDER)) }
    var locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val fineLocationPermissionState = rememberMultiplePermissionsState(
        permissions = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    )
    // Holds the rationale created by a card tap; its reply launches the permission request on yes
    // and clears this state on either answer.
    var rationaleState: RationaleState? by remember { mutableStateOf(null) }
    // Set to true only inside the effect below, once both permissions are granted; a card tap
    // reads it to choose between opening the chat and showing the toast.
    var allPermissionsGranted = remember { mutableStateOf(false) }

    // Keyed on the grant flag, so it restarts when permissions change; while they are not granted,
    // the effect does nothing.
    LaunchedEffect(fineLocationPermissionState.allPermissionsGranted) {
        if (fineLocationPermissionState.allPermissionsGranted) {
            allPermissionsGranted.value = true
            try {
                // A cached GPS fix, if there is one, is used first; null means nothing is cached
                // and the initial value stays.
                val lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (lastKnownLocation != null) {
                    locationInfo.value = lastKnownLocation
                }
                val listener = LocationListener { location ->
                    locationInfo.value = location
                }
                // Per LocationManager's minTime and minDistance parameters, updates come no more
                // often than about every 2000 ms and only after moving at least 1 metre.
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    2000,
                    1f,
                    listener
                )
                try {
                    // Suspends until the effect is cancelled by a key change or by leaving the
                    // composition; the finally block then unregisters the listener so updates stop
                    // with the screen.
                    awaitCancellation()
                } finally {
                    locationManager.removeUpdates(listener)
                }
            } catch (se: SecurityException) {
                se.printStackTrace()
            }
        }
    }

    // The list and the refresh flag are both flows on the view model. Pulling calls
    // getCooperativeValuePage, and the indicator shows while isRefreshing is true.
    val cooperativeList by viewModel.cooperativeList.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            viewModel.getCooperativeValuePage()
        }
    )
    // pullRefresh sits on the outer Box, so a pull anywhere on the screen triggers a refresh. The
    // indicator, as the last child, draws over the top centre.
    Box(
        modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF2F2F2))
        .statusBarsPadding()
        .navigationBarsPadding()
        .pullRefresh(pullRefreshState)
    ) {
        Column(
            Modifier
                .fillMaxSize()
        ) {
            CouponListHeader(
                title = "回收商户",
                onHandleBack = { navController.navigateUp() }
            )
            // Search bar: the outer horizontal padding gives a margin, then a white pill with 16dp
            // rounded corners and its own inner padding holds the icon and the field.
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                .let {
                    it.padding(
                        horizontal = 12.dp,
                        vertical = 0.dp
                    )
                        .clip(shape = RoundedCornerShape(16.dp))
                        .background(Color.White)
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                }) {
                Image(
                    painter = painterResource(id = R.drawable.search),
                    contentDescription = "logo",
                    modifier = Modifier.width(16.dp).wrapContentSize(),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Each keystroke writes filterName on the view model, and the resulting
                // recomposition reruns both filters below.
                CustomTextField2(
                    state = viewModel.filterName,
                    onValueChange = { it -> viewModel.filterName = it },
                    modifier = Modifier.fillMaxWidth(1f),
                    placeholder = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                "输入商户名称关键字", style = TextStyle(
                                    fontSize = 14.sp,
                                    lineHeight = 19.sp,
                                ), fontFamily = FontFamily(
                                    Font(R.font.pingfangziti)
                                ), color = Color(
                                    0xFF888888
                                )
                            )
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Filter rule: with an empty filterName every item passes; otherwise an item passes
            // when its userName contains filterName as a case-sensitive substring, with a null
            // userName treated as empty. Example: the filter 回收 keeps 城东回收 and drops a merchant
            // with no name. When nothing passes, 暂无数据 is shown instead of the grid.
            if (cooperativeList.filter { item ->
                    if (viewModel.filterName.length != 0) {
                        if ((item.userName ?: "").indexOf(viewModel.filterName) > -1) {
                            true
                        } else {
                            false
                        }
                    } else {
                        true
                    }
                }.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 16.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Text(
                        "暂无数据", color = Color.Gray, fontFamily = FontFamily(
                            Font(R.font.pingfangziti)
                        )
                    )
                }
            } else {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2), // 设置每行两个列
                    modifier = Modifier.fillMaxSize(), // 设置填充整个可组合的大小
                    contentPadding = PaddingValues(8.dp) // 设置内容填充
                ) {
                    // The same rule as the emptiness check above, computed again to supply the
                    // grid items.
                    val filteredChannelList = cooperativeList.filter { item ->
                        if (viewModel.filterName.length != 0) {
                            if ((item.userName ?: "").indexOf(viewModel.filterName) > -1) {
                                true
                            } else {
                                false
                            }
                        } else {
                            true
                        }
                    }
                    items(filteredChannelList) { item ->
                        Column( //卡片
                            modifier = Modifier
                                .padding(8.dp)
                                .clip(shape = RoundedCornerShape(8.dp))
                                .background(Color(0xFFFFFFFF))
                                .padding(vertical = 18.dp)
                                .let {
                                    // Every tap launches the permission request, going through the
                                    // rationale first when the permission state says to show one.
                                    // The chat path below runs in the same tap only if the grant
                                    // flag is already true; otherwise a toast asks for the
                                    // permission.
                                    it.clickable(onClick = {
                                        if (fineLocationPermissionState.shouldShowRationale) {
                                            // The rationale is only stored in rationaleState here;
                                            // proceeding launches the request, and either answer
                                            // clears the state.
                                            rationaleState = RationaleState(
                                                "Request Precise Location",
                                                "In order to use this feature please grant access by accepting the location permission dialog.\n" +
                                                        "\n" +
                                                        "Would you like to continue?"
                                            ) { proceed ->
                                                if (proceed) {
                                                    fineLocationPermissionState.launchMultiplePermissionRequest()
                                                }
                                                rationaleState = null
                                            }
                                        } else {
                                            fineLocationPermissionState.launchMultiplePermissionRequest()
                                        }
                                        if (allPermissionsGranted.value) {
                                            val userId = infoState?.getOrNull()?.id
                                            // The group id joins the user id and the merchant id,
                                            // so 15 and 8 give "15_8" and the same pair always
                                            // maps to the same group; a null id appears as the
                                            // text null.
                                            val groupId = "${userId}_${item.id}"
                                            // The group name is phoneHide applied to the user's
                                            // phone, or to an empty string when there is none,
                                            // followed by an underscore and the merchant name.
                                            val groupName = "${
                                                phoneHide(
                                                    infoState?.getOrNull()?.phone ?: ""
                                                )
                                            }_${item.userName}"
                                            // At creation the group gets the merchant id as text
                                            // plus one fixed member id.
                                            val members =
                                                listOf(
                                                    item.id.toString(),
                                                    "72"
                                                )
                                            // 创建群聊
                                            val groupInfo =
                                                GroupInfo()
                                            groupInfo.setGroupId(groupId)
                                            groupInfo.setGroupName(groupName)
                                            // createGroup reports through
                                            // ExamineCreateGroupCallback: onSuccess continues the
                                            // chain, and onError either reuses an existing group
                                            // or gives up.
                                            RongCoreClient.getInstance()
                                                .createGroup(
                                                    groupInfo,
                                                    members,
                                                    object :
                                                        IRongCoreCallback.ExamineCreateGroupCallback {
                                                        // processCode is not read; a successful creation
                                                        // leads straight to the ownership transfer.
                                                        override fun onSuccess(processCode: IRongCoreEnum.CoreErrorCode) {
                                                            val config =
                                                                QuitGroupConfig()
                                                            // Ownership passes to the merchant id. If the
                                                            // transfer fails, onError dismisses the group that
                                                            // was just created.
                                                            RongCoreClient.getInstance()
                                                                .transferGroupOwner(
                                                                    groupId,
                                                                    "${item.id}",
                                                                    false,
                                                                    config,
                                                                    object :
                                                                        IRongCoreCallback.OperationCallback() {
                                                                        override fun onSuccess() {
                                                                            Log.i(
                                                                                "RongIM",
                                                                                "转让群组成功"
                                                                            )
                                                                            // With a null merchant id the chain stops after the
                                                                            // transfer. Otherwise chatMessageList for the GROUP
                                                                            // conversation, then sendPrologue, then navigation
                                                                            // run strictly in sequence, each started from the
                                                                            // previous callback.
                                                                            item.id?.let { toId ->
                                                                                viewModel.chatMessageList(
                                                                                    toId,
                                                                                    groupId,
                                                                                    Conversation.ConversationType.GROUP
                                                                                ) { _ ->
                                                                                    viewModel.sendPrologue(
                                                                                        toId,
                                                                                        groupId
                                                                                    ) {
                                                                                        // The route carries the group id and group name as
                                                                                        // path segments, followed by a trailing slash.
                                                                                        navController.navigate(
                                                                                            "conversationPage/group/$groupId/$groupName/"
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }

                                                                        override fun onError(
                                                                            errorCode: IRongCoreEnum.CoreErrorCode
                                                                        ) {
                                                                            Log.e(
                                                                                "RongIM",
                                                                                "转让群组失败: $errorCode"
                                                                            )
                                                                            // 处理错误
                                                                            RongCoreClient.getInstance()
                                                                                .dismissGroup(
                                                                                    groupId,
                                                                                    object :
                                                                                        IRongCoreCallback.OperationCallback() {
                                                                                        // The result of dismissal is only logged, whether it
                                                                                        // succeeds or fails.
                                                                                        override fun onSuccess() {
                                                                                            Log.e(
                                                                                                "RongIM",
                                                                                                "解散成功"
                                                                                            )
                                                                                        }

                                                                                        override fun onError(
                                                                                            e: IRongCoreEnum.CoreErrorCode?
                                                                                        ) {
                                                                                            Log.e(
                                                                                                "RongIM",
                                                                                                "解散失败: $e"
                                                                                            )
                                                                                        }

                                                                                    })
                                                                        }
                                                                    })
                                                        }

                                                        override fun onError(
                                                            errorCode: IRongCoreEnum.CoreErrorCode?,
                                                            errorKeys: MutableList<String>?
                                                        ) {
                                                            // Because the id is fixed for each user and merchant
                                                            // pair, a second tap on the same merchant lands here
                                                            // and goes straight to the existing conversation,
                                                            // skipping the transfer and the opening message.
                                                            if (errorCode === IRongCoreEnum.CoreErrorCode.RC_GROUP_ID_ALREADY_EXIST) {
                                                                navController.navigate(
                                                                    "conversationPage/group/${groupId}/${groupName}/"
                                                                )
                                                            } else {
                                                                // Any other creation error is logged with its error
                                                                // keys and shown as a toast; this path does not try
                                                                // to clean up any group.
                                                                Log.e(
                                                                    "RongIM",
                                                                    "创建群组失败: $errorCode - $errorKeys"
                                                                )
                                                                Toast.makeText(
                                                                    context,
                                                                    "群聊未创建",
                                                                    Toast.LENGTH_SHORT
                                                                ).show()
                                                            }
                                                        }
                                                    }
                                                )
                                        } else {
                                            // Shown when the grant flag was still false at the
                                            // time of the tap.
                                            Toast.makeText(
                                                context,
                                                "请在隐私设置或提示中，允许app获得定位权限",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                    )
                                },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The avatar loads asynchronously from item.avatar; a 0.dp border is
                            // drawn by Compose as a one-pixel hairline.
                            Image(
                                painter = rememberAsyncImagePainter(item.avatar),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(48.dp)
                                    .clip(
                                        shape = RoundedCornerShape(6.dp)
                                    )
                                    .border(0.dp, Color.LightGray, RoundedCornerShape(6.dp))
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = item.userName ?: "",
                                fontSize = 13.sp,
                                fontFamily = FontFamily(
                                    Font(R.font.pingfangziti)
                                )
                            )
                            // The 66dp-wide badge image under each merchant name is the same for
                            // every card.
                            Image(
                                painter = painterResource(id = R.drawable.hzsh),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(66.dp)
                                    .padding(top = 8.dp)
                            )
                        }
                    }
                }
            }

        }
        // Placed last in the Box so it draws above the list; it follows isRefreshing and the
        // shared pull state.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
