/*
 * Builds the "我的" profile screen in Jetpack Compose. My reads user info and refresh state from
 * InfoViewModel, reloads data when NetworkObserver reports a connectivity change, and wraps MyPage
 * in a pull-to-refresh box. MyPage lays out a header, a profile row, a shortcut row and two
 * SectionBox cards, and sends most taps out as route strings through its onNavigate callback. The
 * contact-service tap asks InfoChitchatModel first. MenuItem and BadgeMenu are the icon-over-label
 * cells used inside those rows.
 */
package com.selvalin.pages

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.R
import com.selvalin.api.UserInfoType
import com.selvalin.components.NetworkObserver
import com.selvalin.viewModel.InfoChitchatModel
import com.selvalin.viewModel.InfoViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun My (navController: NavController, model: InfoViewModel = viewModel()) {
    val userInfoResult by model.useInfoState.collectAsState()
    // useInfoState holds a nullable Result, and getOrNull turns both a missing value and a failure
    // into null, so MyPage then shows an empty name and ID.
    val user = userInfoResult?.getOrNull()
    val isRefresh by model.isRefreshing.collectAsState()
    val content = LocalContext.current

    // remember keeps one NetworkObserver for this composition, so the key passed to produceState
    // keeps its identity and the flow collection is not restarted on recomposition.
    val networkStatusTracker = remember { NetworkObserver(content) }
    // Follows the network state reported by the observer
    val isConnected by produceState(initialValue = true, networkStatusTracker) {
        networkStatusTracker.observeNetworkAsFlow().collect { value = it }
    }
    val statusColor = if (isConnected) Color(0xFF2E7D32) else Color(0xFFD32F2F)

    // Keyed on isConnected, so getData runs once on first composition and again on every change.
    // Starting at true, a first emission of true causes no rerun, false triggers a fetch, and a
    // later true triggers another. The fetch also runs when going offline.
    LaunchedEffect(isConnected) {
        model.getData()
    }

    // launchSingleTop stops repeated taps from pushing a second copy of a destination that is
    // already on top of the back stack.
    fun onNavigate(route: String) {
        navController.navigate(route) { launchSingleTop = true }
    }

    // The spinner follows isRefresh from the model, and the pull gesture only calls getData. The
    // model must flip isRefreshing for the indicator to appear and disappear.
    val pullRefreshState = rememberPullRefreshState(isRefresh, onRefresh = { model.getData() })
    // pullRefresh on the Box receives the pull from the scrolling column inside MyPage. The
    // indicator is declared after MyPage, so it draws over it at the top centre.
    Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        MyPage(::onNavigate, user)
        PullRefreshIndicator(isRefresh, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }

}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun MyDemo () {
    // No-op navigation and an empty UserInfoType let the preview render MyPage without a
    // NavController or loaded data.
    fun onNavigate(route: String) {}

    MyPage(::onNavigate, UserInfoType())
}

@SuppressLint("Range")
@Composable
fun MyPage (
    onNavigate: (String) -> Unit,
    type: UserInfoType?,
    model: InfoViewModel = viewModel(),
    model1: InfoChitchatModel = viewModel()
) {
    val content = LocalContext.current

    // A null type or null field falls back to an empty string, so the labels read "玩家" and "ID: "
    // with nothing after them.
    val name = type?.nickname ?: ""
    val id = type?.id ?: ""

    // The grey background is painted first and the image is painted over it, scaled to fill the
    // height and anchored at the top centre. The status-bar inset is applied inside the scrolled
    // content.
    Column (
        Modifier.fillMaxSize()
            .background(Color(0xFFF2F2F2))
            .paint(
                painterResource(R.drawable.my_bg_yasuo),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillHeight
            )
            .verticalScroll(rememberScrollState())
            .statusBarsPadding()
    ) {
        Row (
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("我的", fontSize = 22.sp, fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Image(
                painterResource(R.drawable.setting),
                "logo",
                Modifier.size(24.dp).clickable { onNavigate("setting") },
                contentScale = ContentScale.Fit
            )
        }
        // The whole profile row is clickable and leads to the same "setting" route as the gear
        // icon above it.
        Row (
            Modifier.fillMaxWidth().padding(12.dp).clickable { onNavigate("setting") },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(R.drawable.account_logo), "头像", Modifier.size(70.dp))
            Spacer(Modifier.width(12.dp))
            Column (Modifier.weight(1f)) {
                Text("玩家${name}", fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.pingfangziti)))
                Text("ID: $id", color = Color(0xFF999999), fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.pingfangziti1)))
            }
            Image(painterResource(R.drawable.arrow1), "更多", Modifier.size(16.dp))
        }
        Row (Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            MenuItem(
                "我的收藏",
                R.drawable.star_01, 24.dp, {
                    onNavigate("collect")
                }
            )
            MenuItem(
                "浏览记录",
                R.drawable.clock_01, 24.dp, {
                    onNavigate("foot")
                }
            )
            MenuItem(
                "优惠券",
                R.drawable.yhq_01,
                24.dp, {
                    onNavigate("couponList")
                },
            )
        }
        // With both a title and a callBack, SectionBox shows the "全部订单" link to goods/0. The
        // numeric suffix picks the list: 1, 2 and 3 for the three review states, and 商品管理 also
        // goes to 0. Every badge count here is 0, so no badge is drawn.
        SectionBox("我卖的", { onNavigate("goods/0") }, {
            Row (Modifier.padding(vertical = 16.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                BadgeMenu("待审核", R.drawable.audit_01, 0, { onNavigate("goods/1") })
                BadgeMenu("审核通过", R.drawable.bitcoin_transaction, 0, { onNavigate("goods/2") })
                BadgeMenu("审核失败", R.drawable.package_sent_01, 0, { onNavigate("goods/3") })
                BadgeMenu("商品管理", R.drawable.delivery_box_01, 0, { onNavigate("goods/0") })
            }
        })
        // No title is passed, so this card has no header row and starts straight with the divider.
        SectionBox(content = {
            Row (Modifier.padding(vertical = 16.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                MenuItem(
                    "认证中心",
                    R.drawable.users_01,
                    36.dp, {
                        onNavigate("authname")
                    }
                )
                MenuItem("联系客服", R.drawable.msg_01, 36.dp, {
                    // infoChitchat reports a Boolean through the callback. true opens "msg" and
                    // false shows a short "暂未开放" toast. Nothing happens until the callback fires.
                    model1.infoChitchat { status ->
                        when (status) {
                            true -> {
                                onNavigate("msg")
                            }
                            false -> {
                                Toast.makeText(content, "暂未开放", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                })
                MenuItem("回收中心", R.drawable.right_01, 36.dp, { onNavigate("sell") })
                // The "数据概览" entry is added only while model.shuJuGaiLan is true, leaving three
                // cells in the row otherwise.
                if (model.shuJuGaiLan) {
                    MenuItem("数据概览", R.drawable.static_01, 36.dp, { onNavigate("dataScre") })
                }
            }
        })
        Spacer(Modifier.weight(1f))
        // Centred footer of small grey text lines under the cards.
        Column (Modifier.fillMaxWidth().padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Copyright 2020-至今", color = Color(0xFF999999), fontSize = 10.sp,
                fontFamily = FontFamily(Font(R.font.pingfangziti1)))
            Text("示例公司 All Rights Reserved 版权所有", color = Color(0xFF999999), fontSize = 10.sp,
                fontFamily = FontFamily(Font(R.font.pingfangziti1)))
            Text("国家工信部备案号:浙ICP备2023003261号-4", Modifier.clickable { },
                color = Color(0xFF999999), fontSize = 10.sp,
                fontFamily = FontFamily(Font(R.font.pingfangziti1)),
            )
        }
    }
}

/**
 * Draws a rounded, translucent white card with a light border. The header row appears only when
 * title is non-null, and its "全部订单" link only when callBack is also non-null. The divider and
 * content are always drawn, so an untitled card still starts with a divider line.
 */
@Composable
fun SectionBox (
    title: String? = null,
    callBack: (() -> Unit)? = null,
    content:  @Composable () -> Unit
) {
    // The first padding sits outside the background and border, giving the card an outer margin.
    // The second padding sits inside them, insetting the content horizontally.
    Column (
        Modifier.fillMaxWidth().padding(12.dp)
            .background(Color(0x99FFFFFF), RoundedCornerShape(8.dp))
            .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp)
    ) {
        if (title != null) {
            Row (
                Modifier.height(44.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(title)
                if (callBack != null) {
                    Row (verticalAlignment = Alignment.CenterVertically) {
                        Text("全部订单", Modifier.clickable { callBack() }, color = Color.DarkGray)
                        Image(painterResource(R.drawable.arrow1), "更多", Modifier.size(16.dp))
                    }
                }
            }
        }
        // Color(0) is fully transparent black in ARGB. copy(alpha = 0.05f) makes it a faint black
        // line.
        HorizontalDivider(thickness = 1.dp, color = Color(0).copy(alpha = 0.05f))
        content()
    }
}

/**
 * text serves both as the label and as the icon's content description.
 */
@Composable
fun BadgeMenu(text: String, icon: Int, badgeText: Int, onClick: () -> Unit) {
    Column(Modifier.clickable { onClick() }, horizontalAlignment = Alignment.CenterHorizontally) {
        // The badge slot renders a count only for positive values. For example, 3 shows "3", while
        // 0 or a negative number leaves the icon unmarked.
        BadgedBox(
            badge = { if (badgeText > 0) Badge { Text(badgeText.toString()) } },
        ) { Image(painterResource(icon), text, Modifier.size(28.dp)) }
        Text(text, Modifier.padding(top = 4.dp), fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.pingfangziti1)))
    }
}

/**
 * iconSize lets callers vary the icon: 24.dp in the top shortcut row and 36.dp in the services
 * card. The label stays 12.sp either way.
 */
@Composable
fun MenuItem(text: String, icon: Int, iconSize: Dp, onClick: () -> Unit) {
    Column (Modifier.clickable { onClick() }, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painterResource(icon),
            text, Modifier.size(iconSize)
        )
        Text(text, Modifier.padding(top = 4.dp), fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.pingfangziti1)))
    }
}
