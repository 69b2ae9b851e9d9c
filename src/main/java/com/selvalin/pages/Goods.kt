/*
 * Shows the user's sold goods as a scrolling list backed by GoodsViewModel's state flows, which
 * are collected as Compose state so any emission recomposes the screen. Pull-to-refresh calls
 * refresh, a sticky tab row rewrites the filter's type, and scrolling near the end calls loadMore.
 * Card taps call signingStatus only for goods with an order number. A separate effect turns each
 * string from the model's events flow into a toast.
 */
package com.selvalin.pages

import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.components.CouponListHeader
import com.selvalin.components.OrderCard
import com.selvalin.components.detail.OrderTabsContent2
import com.selvalin.viewModel.GoodsViewModel

/**
 * 我卖的
 * */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun Goods(navController: NavController, model: GoodsViewModel = viewModel()) {

    // Kept as a State object rather than a delegate so the tab click handler reads
    // filterState.value when clicked, copying the latest filter with only its type replaced.
    val filterState = model.filterState.collectAsState()
    val goods = model.products.collectAsState()
    val hasMore by model.hasMore.collectAsState()

    val isRefreshing by model.isRefreshing.collectAsState()
    val isLoadingMore by model.isLoadingMore.collectAsState()
    val context = LocalContext.current

    data class Option(val text: String, val value: Int)

    val options: List<Option> = listOf(
        Option("综合排序", 0),
        Option("最近发布", 1),
        Option("最晚发布", 4),
        Option("价格从低到高", 2),
        Option("价格从高到低", 3),
        Option("浏览热度最高",5),
        Option("浏览热度最低",6)
    )

    // === 下拉刷新状态 ===
    val pullRefreshState =
        rememberPullRefreshState(refreshing = isRefreshing, onRefresh = { model.refresh() })

    // This remembered instance is the key of the scroll effect below, so that effect is not
    // restarted on recomposition.
    val listState = rememberLazyListState()

    val scope = rememberCoroutineScope()
    var showSheet by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xFFF2F2F2)).pullRefresh(pullRefreshState)
            .statusBarsPadding().navigationBarsPadding()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CouponListHeader(
                title = "我卖的",
                onHandleBack = { navController.navigateUp() })
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // === Sticky 卡片 ===
                stickyHeader {
                    // The header background matches the outer Box colour, so rows scrolling
                    // beneath the sticky header stay hidden.
                    Column(modifier = Modifier.background(Color(0xFFF2F2F2))) {
                        // A tab click stores the index, looks up model.titles at that index and
                        // passes its value as the new filter type.
                        OrderTabsContent2(
                            onClick = {
                                model.selectedIndex = it
                                val type = model.titles[it]
                                model.updateFilter(filterState.value.copy(type = type.value))
                            },
                            selectedIndex = model.selectedIndex
                        )
                    }
                }
                items(goods.value) { item ->
                    Box {
                        // The callback calls signingStatus with the item id only when orderNo is
                        // non-null and non-empty; otherwise it shows a short toast instead.
                        OrderCard(item, {
                            if (!item.orderNo.isNullOrEmpty()) {
                                model.signingStatus(item.id.toString())
                            } else {
                                Toast.makeText(context, "合同暂未生成", Toast.LENGTH_SHORT).show()
                            }
                        })

                    }
                }
                // An empty product list gets a single no-data row, and a loading row is appended
                // whenever isLoadingMore is true.
                if (goods.value.isEmpty()) {
                    item {
                        noDataItem(this) // 显示没有更多数据的 item
                    }
                }
                if (isLoadingMore) {
                    item {
                        loadingItem(this) // 显示加载动画的 item
                    }
                }
            }
        }
        // Declared after the Column inside the Box, so the indicator is drawn over the list at the
        // top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }

    LaunchedEffect(listState) {
        // Indices include the sticky header at 0. With 20 goods, lastIndex is 19 and loadMore
        // fires once index 17 or higher is visible. The flags are read only when the last visible
        // index changes; a flag change alone does not emit.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null &&
                    lastVisibleIndex >= goods.value.lastIndex - 2 &&
                    !isLoadingMore &&
                    !isRefreshing &&
                    hasMore // 已有更多时才加载
                ) {
                    model.loadMore()
                }
            }
    }

    // 一次性副作用：进入时只订阅一次
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once when the screen enters composition and runs
        // until it leaves, showing each event string as a short toast.
        model.events.collect { event ->
            Toast.makeText(context, event, Toast.LENGTH_SHORT).show()
        }
    }
}
