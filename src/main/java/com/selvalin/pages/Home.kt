/*
 * Builds the home screen: it follows network connectivity, reloads items and coupons when
 * connectivity changes or the user pulls to refresh, and calls viewModel.pv once on entry. A fixed
 * gradient header sits above a scrollable stack of sections, and search, card and goods taps
 * become navigation routes. The spinner follows MainViewModel's isRefreshing flow, so it stays
 * visible for as long as that flow reports true.
 */
package com.selvalin.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.components.AccountRow
import com.selvalin.components.AutoScrollCarousel
import com.selvalin.components.CaseBox
import com.selvalin.components.GoodsList
import com.selvalin.components.HeaderSection
import com.selvalin.components.HorizontalScrollExample
import com.selvalin.components.MainViewModel
import com.selvalin.components.NetworkObserver
import com.selvalin.components.SearchBar
import com.selvalin.components.UserCard
import com.selvalin.viewModel.CouponViewModel
import com.selvalin.viewModel.UpdateViewModel
import com.selvalin.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Home(
    navController: NavController,
    viewModel: MainViewModel = viewModel(),
    updateModel: UpdateViewModel = viewModel(),
    couponViewModel: CouponViewModel = viewModel()
) {

    val context = LocalContext.current
    val networkObserver = remember { NetworkObserver(context) }
    // Starts at false and then takes each value the observer's flow emits; because remember keeps
    // the same observer across recompositions, collection is not restarted on every recomposition.
    val isConnected by produceState(initialValue = false, networkObserver) {
        networkObserver.observeNetworkAsFlow().collect { value = it }
    }
    val statusColor = if (isConnected) Color(0xFF2E7D32) else Color(0xFFD32F2F)

    // Reload content whenever connectivity changes
    LaunchedEffect(isConnected) {
        // Since isConnected starts false, this also runs on first composition, and then runs again
        // whenever the flow emits a different value.
        viewModel.fetchItems()
        couponViewModel.loadCoupons()
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once each time Home enters composition, not on recomposition.
        viewModel.pv()
    }

    val appUpdateInfo=updateModel.appUpdateInfo

    LaunchedEffect(appUpdateInfo) {
        // Only an exact true skips the check, so both null and false lead to checkAppInfo; the
        // effect reruns whenever appUpdateInfo changes.
        if(updateModel.later!=true){
            updateModel.checkAppInfo()
        }

    }

    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // The lambda is only the refresh action; the spinner's visibility comes from isRefreshing, not
    // from these calls finishing.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, {
        viewModel.fetchItems()
        couponViewModel.loadCoupons()
    })
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()


    val gradientColors = listOf(Color(0xFFFCF1D4), Color(0xFFFFFFFF))

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // 顶部标题
            HeaderSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.linearGradient(
                            colors = gradientColors,
                            start = Offset(Float.POSITIVE_INFINITY, 0f),
                            end = Offset(0f, 0f)
                        )
                    )
            )

            // Only this area scrolls, so the header above stays fixed.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF2F2F2))
                    .verticalScroll(scrollState)
            ) {
                Column {
                    // 搜索栏
                    SearchBar(onSearch = { navController.navigate("game/$it") })

                    // 轮播图
                    AutoScrollCarousel(
                        items = listOf(
                            R.drawable.banner3,
                            R.drawable.banner2,
                            R.drawable.banner
                        )
                    )


                    // 用户卡片
                    UserCard(navController)

                    //排队、订单、优惠券、余额 背景图
                    AccountRow(navController)

                    CaseBox(navController)

                    HorizontalScrollExample(onNavigate = {navController.navigate(it)})

                    GoodsList(onClick = {goods ->
                        //点击事件内容 跳转到 详情页
                        navController.navigate("detailTe/${goods.id}/1")
                    })
                }
            }
        }

        // Declared after the Column inside the Box, so it draws on top of the content, centred at
        // the top.
        PullRefreshIndicator(
            isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}
