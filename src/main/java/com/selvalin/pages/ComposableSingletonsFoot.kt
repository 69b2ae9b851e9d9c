/*
 * Draws a product list page. FootPage collects four state flows from FootViewModel and renders
 * them in a pull-to-refresh LazyColumn: a header, one GoodsCard per product, then an empty row or
 * a loading row. Taps either navigate back or open a detail route. Two effects run beside the UI:
 * one watches the last visible row and calls loadMore near the end, and the other shows each model
 * event as a short toast. The model owns all list state, and the page only reads it and calls
 * refresh or loadMore.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalin.R
import com.selvalin.components.CouponListHeader
import android.widget.Toast
import androidx.compose.foundation.background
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.viewModel.FootViewModel
import kotlinx.coroutines.flow.filter
import unnamed.GoodsCard

@Composable
private fun LazyItemScope.loadingItem() {
    // FootPage adds this spinner as the last list row while isLoadingMore is true.
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator();
    }
}

/**
 * Shown after the header when products is empty, in the same padded full-width box as the spinner.
 */
@Composable
public fun LazyItemScope.emptyPlaceholder() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "\u6682\u65e0\u6570\u636e",
            color = Color.Black,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.pingfangziti))
        );
    }
}

@Composable
public fun LazyItemScope.stickyHeader(index: Int, onHandleBack: () -> Unit) {
    Column {
        CouponListHeader(
            title = "\u6211\u7684\u8db3\u8ff9",
            onHandleBack = onHandleBack,
        );
    }
}

// 浏览记录
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FootPage(
    navController: NavController,
    model: FootViewModel = viewModel()
) {
    // Captured for the toasts in the event effect below.
    val context = LocalContext.current

    // Each collectAsState recomposes the page when its flow emits, and these values also feed the
    // load-more filter.
    val products by model.products.collectAsState()
    val hasMore by model.hasMore.collectAsState()
    val isRefreshing by model.isRefreshing.collectAsState()
    val isLoadingMore by model.isLoadingMore.collectAsState()

    // Remembered per model, so the refresh callback keeps one identity across recompositions and
    // is rebuilt only for a different model.
    val refreshing: () -> Unit = remember(model) { { refreshProducts(model) } }
    // The indicator follows isRefreshing from the model, not the gesture; a pull calls refreshing,
    // which reaches model.refresh().
    val state = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = refreshing)

    // Shared by the LazyColumn and the load-more effect, so the effect reads the real scroll
    // position.
    val listState = rememberLazyListState()

    // pullRefresh is on the outer Box, so a pull anywhere over the list drives state.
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
            // The header stays at the top while the list scrolls under it; it takes index 0.
            stickyHeader { index -> stickyHeader(index) { navController.navigateUp() } }
            items(items = products) { product ->
                Box {
                    // Puts the id in the route, so id 42 gives detail/42.
                    GoodsCard(item = product, onClick = { navController.navigate("detail/${product.id}") })
                }
            }
            // The spinner row can still follow this placeholder while a load runs.
            if (products.isEmpty()) item { emptyPlaceholder() }
            if (isLoadingMore) item { loadingItem() }
        }
        // Declared after the list in the Box, so it draws over the list's top edge.
        PullRefreshIndicator(isRefreshing, state, Modifier.align(Alignment.TopCenter))
    }

    // Product i sits at index i + 1 behind the header, as in the favourites list.
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the last visible index changes. The filter reads the
        // current products and flags each time: with 10 products lastIndex is 9, so a last visible
        // index of 7 or more passes; with none, lastIndex is -1 and any visible row passes while
        // hasMore holds.
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.filter { lastVisibleIndex ->
            lastVisibleIndex != null && lastVisibleIndex >= products.lastIndex - 2 && !isLoadingMore && !isRefreshing && hasMore
        }.collect {
            // Called once per passing index; holding off during a load relies on the model
            // updating isLoadingMore or isRefreshing.
            model.loadMore()
        }
    }

    // 反馈调用信息
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this collector starts once when FootPage enters composition and is
        // cancelled when it leaves.
        model.events.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Forwards to model.refresh(); FootPage's remembered refresh callback goes through it.
 */
fun refreshProducts(model: FootViewModel) = model.refresh()
