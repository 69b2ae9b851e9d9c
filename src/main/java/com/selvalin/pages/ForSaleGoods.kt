/*
 * Renders a pull-to-refresh, paged list of for-sale orders whose items and loading flags come as
 * flows from ForSaleGoodsViewModel. The screen reads those flows and calls refresh, updateFilter
 * and loadMore on the model, which holds the list and paging state. A sticky tab row changes the
 * filter type, each order card opens a bottom popup through local showBottom state, and a scroll
 * watcher asks for the next page near the end. Model events appear as short toasts.
 */
package com.selvalin.pages

import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.background
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.api.PublishForSaleRes
import com.selvalin.components.CouponListHeader
import com.selvalin.components.CustomerPopup
import com.selvalin.components.ForSaleOrderCard
import com.selvalin.components.detail.OrderTabsContent2
import com.selvalin.viewModel.ForSaleGoodsViewModel

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun ForSaleGoods(
    navController: NavController,
    model: ForSaleGoodsViewModel = viewModel()
){
    val context = LocalContext.current
    // collectAsState turns each flow into Compose state, so every emission recomposes the screen
    // with the new value.
    val products by model.products.collectAsState()
    val filter by model.filterState.collectAsState()
    val hasMore by model.hasMore.collectAsState()
    val isRefreshing by model.isRefreshing.collectAsState()
    val isLoadingMore by model.isLoadingMore.collectAsState()

    val  (showBottom,setShowBottom )= remember { mutableStateOf(false) }
    val (showConfirm,setShowConfirm) = remember { mutableStateOf(false) }
    var selectedTab by remember { mutableIntStateOf(1) }

    var tabCount by remember{mutableIntStateOf(0)}
    var showMenu by remember { mutableStateOf(false) }

    // The pull gesture calls model.refresh, and the indicator stays shown while the model's
    // isRefreshing is true.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { model.refresh() })
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // pullRefresh sits on the outer Box so a drag on the nested list can start a refresh. The
    // background comes before the bar paddings, so the grey also fills behind the system bars.
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xFFF2F2F2)).pullRefresh(pullRefreshState)
            .statusBarsPadding().navigationBarsPadding()
    ) {
        Column {
            CouponListHeader(title="我的代售", onHandleBack = {navController.navigateUp()})
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize() ) {
                // The sticky header keeps the tabs pinned while scrolling. Its opaque background
                // stops cards showing through it.
                stickyHeader {
                    Column(modifier = Modifier.background(Color(0xFFF2F2F2))) {
                        // A tap first stores the index on the model and then copies the current
                        // filter with only its type changed. For example, tapping index 2 sets
                        // type to model.titles[2].value.
                        OrderTabsContent2(
                            onClick = {
                                model.selectedIndex = it
                                model.updateFilter(filter.copy( type = model.titles[it].value))
                            },
                            selectedIndex = model.selectedIndex
                        )
                    }
                }

                items(products) {
                    Box {
                        // The card callback ignores which order was tapped and only opens the
                        // popup.
                        ForSaleOrderCard(it) { setShowBottom(true) }
                    }
                }
                // The placeholder row appears under the tabs whenever the list is empty.
                if (products.isEmpty()){
                    item {  Text("No data") }
                }
                if(isLoadingMore){
                    item{CircularProgressIndicator()}

                }
            }
        }
        // The popup gets a newly constructed PublishForSaleRes and the showBottom flag, and it
        // reports changes through setShowBottom so it can close itself.
        CustomerPopup(PublishForSaleRes(), selectedTab, tabCount, showBottom) { setShowBottom(it) }
        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
    // Load the next page once the last visible item is within two of the end of the list
    LaunchedEffect(listState) {
        // The flow emits whenever the last visible index changes. The delegated reads of products
        // and the flags inside collect get current values. With 20 products, loadMore fires once
        // index 17 is visible. With none, any visible row passes the check while hasMore is true.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastIndex ->
                if (lastIndex != null &&
                    lastIndex >= products.lastIndex - 2 &&
                    !isLoadingMore &&
                    !isRefreshing && hasMore
                ) {
                    model.loadMore()
                }
            }
    }
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collection runs for as long as the screen stays composed.
        model.events.collect { msg ->
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

}
