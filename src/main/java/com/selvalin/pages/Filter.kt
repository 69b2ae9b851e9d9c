/*
 * Shows a product list with sorting, quick filters, a filter sheet, pull-to-refresh and paging,
 * all driven by FilterViewModel. Filter collects the view model's flows into state, and every
 * control builds a new FilterState and passes it to updateFilter, then scrolls the list back to
 * the top. FilterModalContent keeps its draft choices in CategoryViewModel and hands them back
 * through onSearch and onReset. Filter merges them into the applied FilterState and closes the
 * sheet. QuickFilter and QuickFilterItem render mutually exclusive chips, and PriceField is the
 * numeric input used for the price range.
 */
package com.selvalin.pages

import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.R
import com.selvalin.components.FilterBar
import com.selvalin.components.FilterSearchBar
import com.selvalin.components.GoodItem
import com.selvalin.components.HeaderSection
import com.selvalin.viewModel.CategoryViewModel
import com.selvalin.viewModel.FilterState
import com.selvalin.viewModel.FilterViewModel
import kotlinx.coroutines.launch

// 排序选项数据类
private data class Option(val text: String, val value: Int)

/**
 * Builds the whole filter page as one Box: a LazyColumn with a pinned header and the product rows,
 * a pull-refresh indicator, and a dimmed loading overlay. The bottom sheet and two effects sit
 * outside the Box. One effect pages in more results when the end of the list is reached, and the
 * other shows view model events as toasts. Sort, quick-filter and sheet changes all go through
 * viewModel.updateFilter and then scroll the list to index 0, so new results are seen from their
 * start.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun Filter(navController: NavController, viewModel: FilterViewModel = viewModel()) {
    val context = LocalContext.current

    /**
     * Each collected value recomposes the page when its flow emits. hasMore, isRefreshing and
     * isLoadingMore are read both by the UI and by the load-more effect below.
     */
    val products by viewModel.products.collectAsState()
    val filterState by viewModel.filterState.collectAsState()
    val hasMore by viewModel.hasMore.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val isLoadingMore by viewModel.isLoadingMore.collectAsState()

    // 排序选项
    val options = listOf(
        Option("综合排序", 0),
        Option("最近发布", 1),
        Option("最晚发布", 4),
        Option("价格从低到高", 2),
        Option("价格从高到低", 3),
        Option("浏览热度最高", 5),
        Option("浏览热度最低", 6)
    )

    // 底部弹窗状态
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    /**
     * A pull gesture calls viewModel.refresh(). The indicator stays visible while isRefreshing is
     * true, so the view model must reset that flag when the refresh finishes.
     */
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { viewModel.refresh() })
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    var isClicking by remember { mutableStateOf(false) }

    // 头部渐变背景
    val headerBrush = Brush.linearGradient(
        colors = listOf(Color(0xFFFAD667), Color(0xFFFFF7DD)),
        start = Offset(Float.POSITIVE_INFINITY, 0f),
        end = Offset(0f, Float.POSITIVE_INFINITY)
    )

    /**
     * Children are drawn in order, so the loading overlay declared last covers the list and the
     * refresh indicator while it is shown.
     */
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F2F2))
            .pullRefresh(pullRefreshState)
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            // The sticky header is item index 0 and stays pinned at the top while products scroll
            // under it. This shifts every later item's index, which matters to the load-more
            // check.
            stickyHeader {
                Column(modifier = Modifier.background(Color.White)) {
                    Box {
                        Box(modifier = Modifier.matchParentSize().background(headerBrush))
                        Column(modifier = Modifier.statusBarsPadding()) {
                            // 头部区域
                            HeaderSection(Modifier.fillMaxWidth())

                            // 综合筛选区域
                            FilterBar(filterState) {
                                // The filter is updated first, and the scroll is launched in a
                                // coroutine because scrollToItem is a suspend call.
                                viewModel.updateFilter(it)
                                scope.launch { listState.scrollToItem(0) }
                            }

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        Color(0xA4FFFFFF),
                                        RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                                    )
                                    .padding(top = 12.dp, bottom = 12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // 排序下拉菜单
                                Box {
                                    // Tapping the label only sets the expanded flag in the view
                                    // model. The DropdownMenu below reads that flag to decide
                                    // whether it is shown.
                                    Row(
                                        modifier = Modifier
                                            .padding(horizontal = 12.dp)
                                            .clickable { viewModel.updateExpanded(true) },
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = viewModel.selectedText,
                                            modifier = Modifier.padding(horizontal = 0.dp),
                                            color = Color.Black,
                                            fontSize = 14.sp,
                                            fontFamily = FontFamily(Font(R.font.pingfangziti))
                                        )
                                        Image(
                                            painter = painterResource(R.drawable.star_j),
                                            contentDescription = stringResource(R.string.my_smw_image_desc),
                                            modifier = Modifier
                                                .padding(start = 6.dp)
                                                .width(12.dp)
                                                .height(12.dp),
                                            contentScale = ContentScale.Crop
                                        )
                                    }
                                    // Dismissing by tapping outside clears the same flag, so the
                                    // view model alone decides whether the menu is open.
                                    DropdownMenu(
                                        expanded = viewModel.expanded,
                                        onDismissRequest = { viewModel.updateExpanded(false) },
                                        modifier = Modifier.background(Color.White),
                                        offset = DpOffset(20.dp, 0.dp),
                                        containerColor = Color.White
                                    ) {
                                        options.forEach { option ->
                                            Box(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                                                Text(
                                                    text = option.text,
                                                    modifier = Modifier.clickable {
                                                        // Only priceOrderBy changes and every other applied
                                                        // filter is kept. For example, picking "价格从低到高"
                                                        // sends priceOrderBy = 2 and keeps the current price
                                                        // range and attribute ids.
                                                        viewModel.updateFilter(filterState.copy(priceOrderBy = option.value))
                                                        scope.launch { listState.scrollToItem(0) }
                                                        // The menu label is kept in the view model apart
                                                        // from filterState.priceOrderBy, so both must be updated
                                                        // together here.
                                                        viewModel.updateSelectedText(option.text)
                                                        // Collapsing the menu last means the click applies
                                                        // the sort, resets the scroll and sets the label
                                                        // before the menu closes.
                                                        viewModel.updateExpanded(false)
                                                    },
                                                    color = Color.Black,
                                                    fontSize = 14.sp,
                                                    fontFamily = FontFamily(Font(R.font.pingfangziti1))
                                                )
                                            }
                                        }
                                    }
                                }

                                // 筛选入口，有筛选条件时高亮
                                Row(
                                    modifier = Modifier
                                        .padding(horizontal = 12.dp)
                                        .clickable { viewModel.updateShowSheet(true) },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The entry is highlighted when attribute ids or either price
                                    // bound are set. productName and the quick-filter fields do
                                    // not count, so a keyword-only search leaves it black.
                                    if (filterState.attributeIds.isNullOrEmpty() &&
                                        filterState.priceSectionStart.isNullOrEmpty() &&
                                        filterState.priceSectionEnd.isNullOrEmpty()
                                    ) {
                                        Text(
                                            text = "筛选",
                                            modifier = Modifier.padding(horizontal = 0.dp),
                                            color = Color.Black,
                                            fontSize = 14.sp,
                                            fontFamily = FontFamily(Font(R.font.pingfangziti))
                                        )
                                        Image(
                                            painter = painterResource(R.drawable.filter),
                                            contentDescription = stringResource(R.string.my_smw_image_desc),
                                            modifier = Modifier
                                                .padding(start = 6.dp)
                                                .width(12.dp)
                                                .height(12.dp),
                                            contentScale = ContentScale.Crop
                                        )
                                    } else {
                                        Text(
                                            text = "筛选",
                                            modifier = Modifier.padding(horizontal = 0.dp),
                                            color = Color(0xFFFFBB00),
                                            fontSize = 14.sp,
                                            fontFamily = FontFamily(Font(R.font.pingfangziti))
                                        )
                                        Icon(
                                            painter = painterResource(R.drawable.filter),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .padding(start = 6.dp)
                                                .width(12.dp)
                                                .height(12.dp),
                                            tint = Color(0xFFFFBB00)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // QuickFilter sits inside the sticky header, so the chips stay visible while
                    // scrolling. Its changes follow the same update-then-scroll-to-top path as the
                    // other controls.
                    QuickFilter(filterState) {
                        viewModel.updateFilter(it)
                        scope.launch { listState.scrollToItem(0) }
                    }
                }
            }
            // This spacer is item index 1, so products occupy indices 2 to products.size + 1.
            item {
                Spacer(modifier = Modifier.height(8.dp))
            }
            items(products) { good ->
                GoodItem(good, navController)
            }
            // The placeholder row is added only when the list is empty. It shows after a load that
            // returned nothing, and also before the first results arrive.
            if (products.isEmpty()) {
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 40.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = "暂无数据", color = Color.Gray, fontSize = 14.sp)
                    }
                }
            }
            // The footer spinner is a list item, so it appears only once the user has scrolled to
            // the end of the list.
            if (isLoadingMore) {
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color(0xFFFFBB00))
                    }
                }
            }
        }

        // The indicator is aligned to the top of the Box, which places it over the sticky header
        // rather than inside the list.
        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))

        // 加载状态
        if (viewModel.uiState.loading) {
            // The translucent black layer fills the page and is drawn above the list while
            // uiState.loading is true.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x32000000)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color(0xFFFFBB00))
            }
        }
    }

    /**
     * The sheet is composed only while showSheet is true. It is closed through
     * updateShowSheet(false) on dismiss, search or reset.
     */
    if (viewModel.showSheet) {
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.updateShowSheet(false)
            },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = null
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // onSearch replaces the price bounds, productName and attributeIds, and keeps sort
                // and quick-filter fields from the applied filterState. selectedKeys is copied
                // with toList(), so later edits in the sheet do not change the filter that was
                // sent.
                FilterModalContent(
                    filterState,
                    onSearch = { priceSectionStart, priceSectionEnd, selectedKeys, searchText ->
                        viewModel.updateFilter(
                            filterState.copy(
                                priceSectionStart = priceSectionStart,
                                priceSectionEnd = priceSectionEnd,
                                productName = searchText,
                                attributeIds = selectedKeys.toList()
                            )
                        )
                        scope.launch {
                            // The list scrolls to the top before the sheet is closed, because both
                            // steps run in order in the same coroutine.
                            listState.scrollToItem(0)
                            viewModel.updateShowSheet(false)
                        }
                    },
                    onReset = {
                        viewModel.updateFilter(FilterState())
                        viewModel.updateSelectedText(options[0].text)
                        scope.launch { viewModel.updateShowSheet(false) }
                    }
                )
            }
        }
    }

    // 滚动到底部时加载更多
    LaunchedEffect(listState) {
        // This emits only when the last visible index changes. The condition reads the current
        // state values each time. Because of the header and spacer, products sit at indices 2 to
        // size + 1. With 10 products they occupy indices 2 to 11, and the check lastIndex >= 9
        // first passes when index 9, the eighth product, is visible. The isLoadingMore,
        // isRefreshing and hasMore guards stop a second request while one is running or when there
        // is nothing left.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { lastIndex ->
                if (products.isNotEmpty() && lastIndex >= products.size - 1 &&
                    !isLoadingMore && !isRefreshing && hasMore
                ) {
                    viewModel.loadMore()
                }
            }
    }

    // 接收 ViewModel 发出的提示消息
    LaunchedEffect(Unit) {
        // Each event is shown as a short toast of its toString() text. Collection lasts as long as
        // Filter stays in composition.
        viewModel.events.collect { event ->
            Toast.makeText(context, event.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Renders the sheet's body: a keyword box, a category list on the left and an attribute list on
 * the right kept in step with it, and the reset and confirm buttons. Draft selections live in
 * CategoryViewModel and are passed out only when a button is pressed. The two lists share category
 * indices: tapping the left list scrolls the right one, and scrolling the right list updates the
 * left list's highlight.
 */
@Composable
fun FilterModalContent(
    // 从外部接收当前已应用的筛选状态
    filterState: FilterState,
    // 当点击“确定”搜索时，调用此回调
    onSearch: (String, String, List<Int>, String) -> Unit,
    // 当点击“重置”时，调用此回调
    onReset: () -> Unit,
    viewModel: CategoryViewModel = viewModel<CategoryViewModel>()
) {
    // 状态管理
    val selectedItem = viewModel.selectedItem
    // These draft values are read from CategoryViewModel, not from filterState. Edits in the sheet
    // change nothing on the page until 确定 calls onSearch.
    val searchText = viewModel.searchText
    val priceSectionStart = viewModel.priceSectionStart
    val priceSectionEnd = viewModel.priceSectionEnd
    val selectedKeys = viewModel.selectedKeys
    val selectedGroupsKeys = viewModel.selectedGroupsKeys
    // This runs on first composition and again whenever the applied productName changes, so the
    // draft keyword starts from the applied one.
    LaunchedEffect(filterState.productName) {
        // 用父组件传来的 filterState 中的关键词重置搜索框
        viewModel.updateSearchText(filterState.productName)
    }

    // 左侧分类点击后右侧列表滚动期间为 true
    var isClicking by remember { mutableStateOf(false) }
    // 每个分类下已选属性的数量
    val selectedCounts = remember { mutableStateMapOf<Int, Int>() }

    // Both LiveData values start empty, so the lists render nothing until the view model posts
    // categories and the attributes keyed by category id.
    val cateData by viewModel.cateData.observeAsState(emptyList())
    val attrData by viewModel.attrData.observeAsState(emptyMap())

    val windowInfo = LocalWindowInfo.current
    // The window's height in pixels is converted to dp through the current density.
    val screenHeight = with(LocalDensity.current) { windowInfo.containerSize.height.toDp() }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    Column {
        // 顶部的筛选标题 + 搜索框
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(
                text = "筛选",
                modifier = Modifier.padding(top = 12.dp),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.pingfangziti)),
                textAlign = TextAlign.Center
            )
        }
        FilterSearchBar(searchText) { t ->
            viewModel.updateSearchText(t)
        }

        // The body is 80% of the window height minus 200.dp for the title, search bar and buttons.
        // For a window 800.dp high this gives 640 - 200 = 440.dp.
        Box(modifier = Modifier.height(0.8f * screenHeight - 200.dp)) {
            // 左侧分类列表
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(92.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(Color(0xFFF2F2F2)),
                    verticalArrangement = Arrangement.Top
                ) {
                    // A category label shows its selected-attribute count in parentheses once the
                    // count is above zero. The count is looked up by list index in selectedCounts.
                    itemsIndexed(cateData) { index, item ->
                        val count = selectedCounts[index] ?: 0
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(if (index == selectedItem) Color.White else Color(0xFFF2F2F2))
                                .clickable {
                                    // isClicking is set only when the tapped category differs from
                                    // the current one, and it is set before updateSelectedItem.
                                    // This lets the scroll effect keyed on selectedItem see it,
                                    // and keeps the scroll-sync effect from overwriting the
                                    // selection during that scroll.
                                    if (index != viewModel.selectedItem) isClicking = true
                                    viewModel.updateSelectedItem(index)
                                }
                                .padding(vertical = 12.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = if (count > 0) "${item.name}($count)" else item.name,
                                color = if (index == selectedItem) Color(0xFFFFBB00) else Color.Black,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.pingfangziti))
                            )
                        }
                    }
                }
            }
            // 右侧属性列表
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 100.dp),
                contentAlignment = Alignment.Center
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxHeight(),
                    state = listState,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The right list uses the same cateData order as the left list, so item index
                    // N on the right belongs to category N on the left. The scroll sync depends on
                    // this.
                    itemsIndexed(cateData) { index, item ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp)
                        ) {
                            Text(
                                text = item.name,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.pingfangziti))
                            )
                            // The price range appears only in the first category's block, whatever
                            // that category is.
                            if (index == 0) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Each field sends its new text together with the other
                                    // field's current value, so editing one bound leaves the other
                                    // unchanged.
                                    PriceField(
                                        modifier = Modifier.weight(1f),
                                        value = priceSectionStart,
                                        onValueChange = { viewModel.updatePriceSection(it, priceSectionEnd) },
                                        placeholder = { Text("最低价") }
                                    )
                                    Text("-", modifier = Modifier.padding(horizontal = 8.dp))
                                    PriceField(
                                        modifier = Modifier.weight(1f),
                                        value = priceSectionEnd,
                                        onValueChange = { viewModel.updatePriceSection(priceSectionStart, it) },
                                        placeholder = { Text("最高价") }
                                    )
                                }
                            }
                            // A category with no entry in attrData shows only its title.
                            val attrs = attrData[item.id].orEmpty()
                            attrs.forEach { attr ->
                                val selected = attr.id in selectedKeys
                                Text(
                                    text = attr.name,
                                    modifier = Modifier
                                        .padding(vertical = 6.dp)
                                        .clickable {
                                            // selected was computed when this row was composed.
                                            // Removing an attribute also removes the category from
                                            // selectedGroupsKeys once none of this category's
                                            // attributes remain selected. Adding one puts the
                                            // category id in once, without duplicates.
                                            if (selected) {
                                                selectedKeys.remove(attr.id)
                                                if (attrs.none { it.id in selectedKeys }) {
                                                    selectedGroupsKeys.remove(item.id)
                                                }
                                            } else {
                                                selectedKeys.add(attr.id)
                                                if (item.id !in selectedGroupsKeys) {
                                                    selectedGroupsKeys.add(item.id)
                                                }
                                            }
                                        },
                                    color = if (selected) Color(0xFFFFBB00) else Color.Black,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
                // 点击左侧分类时滚动右侧列表
                LaunchedEffect(selectedItem) {
                    // Scrolling happens only for taps; a selectedItem change from scroll sync or
                    // reset has isClicking false and is ignored here. Clearing the flag afterwards
                    // lets scroll sync take over again.
                    if (isClicking) {
                        listState.scrollToItem(selectedItem)
                        isClicking = false
                    }
                }
                // Every change to the selection rebuilds all counts. For each category index, it
                // counts how many of that category's attributes are in the key list. For example,
                // with keys [3, 7] and a category holding attributes 3, 5 and 7, that category's
                // count becomes 2.
                LaunchedEffect(selectedKeys) {
                    snapshotFlow { selectedKeys.toList() }.collect { keys ->
                        selectedCounts.clear()
                        cateData.forEachIndexed { index, item ->
                            selectedCounts[index] = attrData[item.id].orEmpty().count { it.id in keys }
                        }
                    }
                }
                // 右侧列表滚动时同步左侧选中项
                LaunchedEffect(listState) {
                    // The first visible right-hand item index is used directly as the category
                    // index. The check is skipped while isClicking is true, so a tap-driven scroll
                    // does not move the highlight through the categories in between.
                    snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
                        if (!isClicking && index != viewModel.selectedItem) {
                            viewModel.updateSelectedItem(index)
                        }
                    }
                }
            }
        }

        Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp)) {
            // Reset clears the sheet's draft state first: category 0, empty prices and keyword,
            // and no selected keys or groups. onReset then resets the applied filter in Filter.
            Button(
                onClick = {
                    viewModel.updateSelectedItem(0)
                    viewModel.updatePriceSection("", "")
                    viewModel.updateSearchText("")
                    selectedKeys.clear()
                    selectedGroupsKeys.clear()
                    onReset()
                },
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, Color(0x1A000000), RoundedCornerShape(8.dp))
                    .height(44.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = Color.Black)
            ) {
                Text(text = "重置")
            }
            Spacer(modifier = Modifier.width(16.dp))
            // 确定 sends the current draft values. The sheet's own state is left as it is, so
            // reopening the sheet shows the same choices.
            Button(
                onClick = {
                    onSearch(priceSectionStart, priceSectionEnd, selectedKeys, searchText)
                },
                modifier = Modifier
                    .weight(1.5f)
                    .clip(RoundedCornerShape(8.dp))
                    .height(44.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFFBB00), contentColor = Color.Black)
            ) {
                Text(text = "确定", color = Color.White)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FilterModalContentDemo() {

}

/**
 * A single-line text field with a number keyboard and a centered placeholder. The typed value is
 * passed to onValueChange unfiltered, so the caller decides what counts as a valid price.
 */
@Composable
fun PriceField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: @Composable (() -> Unit)? = null
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(Color.Transparent),
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.pingfangziti1))
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        cursorBrush = SolidColor(Color.Black),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The placeholder is drawn under the inner text field only while the value is
                // empty, and disappears with the first character.
                if (value.isEmpty()) {
                    placeholder?.invoke()
                }
                innerTextField()
            }
        }
    )
}

/**
 * Four mutually exclusive chips are held in the single serviceTypeFake field. Tapping the active
 * chip clears serviceType, serviceTypeFake and specialOffer. Tapping another chip replaces them,
 * and every other FilterState field is copied unchanged.
 */
@Composable
fun QuickFilter(
    filterState: FilterState,
    onFilterChange: (FilterState) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // 官方自营
        val isSelfOperated = filterState.serviceTypeFake == "ziying"
        // This chip and the next set serviceType and serviceTypeFake to the same value, so the
        // choice reaches the query through serviceType.
        QuickFilterItem(
            icon = R.drawable.vvv,
            text = "官方自营",
            selected = isSelfOperated,
            onClick = {
                if (filterState.serviceTypeFake == "ziying") {
                    onFilterChange(filterState.copy(serviceType = "", serviceTypeFake = "", specialOffer = ""))
                } else {
                    onFilterChange(filterState.copy(serviceType = "ziying", serviceTypeFake = "ziying", specialOffer = ""))
                }
            }
        )
        // 自营寄售
        QuickFilterItem(
            icon = R.drawable.zyjs,
            text = "自营寄售",
            selected = filterState.serviceTypeFake == "guashou",
            onClick = {
                if (filterState.serviceTypeFake == "guashou") {
                    onFilterChange(filterState.copy(serviceType = "", serviceTypeFake = "", specialOffer = ""))
                } else {
                    onFilterChange(filterState.copy(serviceType = "guashou", serviceTypeFake = "guashou", specialOffer = ""))
                }
            }
        )
        // 挂牌寄售
        QuickFilterItem(
            icon = R.drawable.gpjs,
            text = "挂牌寄售",
            selected = filterState.serviceTypeFake == "guapai",
            onClick = {
                if (filterState.serviceTypeFake == "guapai") {
                    onFilterChange(filterState.copy(serviceType = "", serviceTypeFake = "", specialOffer = ""))
                } else {
                    // 挂牌寄售 sets only serviceTypeFake and leaves serviceType empty. Any difference
                    // in the results comes from how the view model reads serviceTypeFake.
                    onFilterChange(filterState.copy(serviceType = "", serviceTypeFake = "guapai", specialOffer = ""))
                }
            }
        )
        // 特价
        QuickFilterItem(
            icon = R.drawable.finance,
            text = "特价",
            selected = filterState.serviceTypeFake == "tejia",
            onClick = {
                if (filterState.serviceTypeFake == "tejia") {
                    onFilterChange(filterState.copy(serviceType = "", serviceTypeFake = "", specialOffer = ""))
                } else {
                    // The only chip that sets specialOffer. Every other chip change resets
                    // specialOffer to "".
                    onFilterChange(filterState.copy(serviceType = "", serviceTypeFake = "tejia", specialOffer = "1"))
                }
            }
        )
    }
}

/**
 * A stateless chip: the caller owns the selected flag and decides in onClick what a tap changes.
 */
@Composable
fun QuickFilterItem(
    icon: Int,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The background comes before clickable and padding, so the rounded color and the touch area
    // both cover the padded content.
    Row(
        modifier = Modifier
            .background(
                if (selected) Color(0xFFFFBB00) else Color(0xFFF2F2F2),
                RoundedCornerShape(12.dp)
            )
            .clickable { onClick() }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(12.dp))
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text,
            color = Color.Black,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.pingfangziti))
        )
    }
}
