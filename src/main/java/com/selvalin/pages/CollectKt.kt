/*
 * Shows a pull-to-refresh, paged list of collected goods whose data and loading flags come from
 * CollectViewModel's state flows. CollectPage collects those flows and hands the products and the
 * loading-more flag to buildProductList, which fills the LazyColumn. The pull gesture calls
 * refreshProducts. One effect watches the last visible list index and calls loadMore near the end,
 * and another turns each event message into a toast.
 */
package com.selvalin.pages

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.selvalin.components.GoodType
import com.selvalin.viewModel.CollectViewModel
import kotlinx.coroutines.flow.filter
import unnamed.GoodsCard

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CollectPage(
    navController: NavController,
    model: CollectViewModel = viewModel()
) {
    val context = LocalContext.current

    val products by model.products.collectAsState()
    val filterState by model.filterState.collectAsState()
    val hasMore by model.hasMore.collectAsState()

    val isRefreshing by model.isRefreshing.collectAsState()
    val isLoadingMore by model.isLoadingMore.collectAsState()

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Remembered per model so the pull-refresh state gets the same callback across recompositions;
    // it only forwards to refreshProducts.
    val refreshing: () -> Unit = remember(model) { { refreshProducts(model) } }
    val state = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = refreshing)

    val listState = rememberLazyListState()

    val scope = rememberCoroutineScope()

    var loading by remember { mutableStateOf(false) }

    // 构建商品列表
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F2F2))
            .pullRefresh(state)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            state = listState
        ) {
            buildProductList(products, isLoadingMore, this, navController)
        }
        PullRefreshIndicator(isRefreshing, state, Modifier.align(Alignment.TopCenter))
    }

    // Keyed on listState, so the collector starts once for this list. snapshotFlow only emits when
    // the last visible index changes, and the filter reads the current state values each time.
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.filter { lastVisibleIndex ->
            // 只有在有有效的可见项（最后可见项索引不为null）且接近列表末尾且当前未在加载更多、不是刷新状态并且还有更多数据的情况下才触发
            lastVisibleIndex != null && lastVisibleIndex >= products.lastIndex - 2 && !isLoadingMore && !isRefreshing && hasMore
        }.collect {
            model.loadMore()
        }
    }

    // 反馈调用信息
    LaunchedEffect(Unit) {
        // Runs once for the page's lifetime. Each message from events becomes a short toast shown
        // with the captured context.
        model.events.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}


/**
 * Adds items in a fixed order: a header whose back action calls navigateUp, then one card per
 * product, then an empty-state item only when the list is empty, then a placeholder while more
 * items load.
 */
fun buildProductList(
    products: List<GoodType>,
    isLoadingMore: Boolean,
    lazyScope: LazyListScope,
    navController: NavController
) {
    lazyScope.item(
        content = { renderFavoritesHeader { navController.navigateUp() } },

        )
    // 把商品列表添加到页面上
    lazyScope.items(items = products) { product ->
        Box {
            // Builds the detail route from the product id, so id 42 navigates to "detail/42".
            GoodsCard(item = product, onClick = { navController.navigate("detail/${product.id}") })
        }
    }

    // 如果找不的数据的话，那么就提示没有数据
    if (products.isEmpty()) lazyScope.item { renderEmptyDataItem() }

    // 如果正在加载更多的话，添加加载更多的骨架屏
    if (isLoadingMore) lazyScope.item { renderPlaceholderItem() }

}

/**
 * Gives the remembered refresh lambda one call that forwards to the model's refresh.
 */
fun refreshProducts(model: CollectViewModel) = model.refresh()
