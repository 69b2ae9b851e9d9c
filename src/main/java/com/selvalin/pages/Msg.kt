/*
 * Shows the IM conversation list. The view model's flows (conversations, filter, paging and
 * refresh flags) are collected as Compose state, and the conversations are filtered by their
 * displayed title and laid out as cards in a pull-to-refresh LazyColumn. conversationTitle is
 * shared by the filter, the card and the navigation route, so all three use the same text. Two
 * effects drive loading: one refreshes on entry and turns each model event into a toast, the other
 * watches the last visible item and asks for more near the end. Small item helpers supply the
 * empty, loading and reconnect contents.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalin.R
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.components.ConversationFilterBar
import com.selvalin.viewModel.ConversationListState
import com.selvalin.viewModel.ConversationListViewModel
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus
import io.rong.imlib.model.Conversation
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

// 消息界面中使用的列表项和按钮组件

// 列表没有数据时显示的提示项
@Composable
fun LazyItemScope.emptyDataItem() {
    // The LazyItemScope receiver limits this to an item block of a lazy list such as LazyColumn.
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center) {
        // The color is fixed black, so this text does not follow the theme's content color.
        Text("暂无数据",
            color = Color.Black,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.pingfangziti)))
    }
}

// 列表加载中显示的进度指示项
@Composable
fun LazyItemScope.spacerItem() {
    // Shown as an extra item after the conversations, so its index counts toward the last visible
    // index the scroll effect reads.
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center) {
        // With no progress value this indicator is indeterminate and keeps spinning while the item
        // is shown.
        CircularProgressIndicator()
    }
}

// 重新链接按钮的文字
@Composable
fun RowScope.reconnectButton() {
    // The RowScope receiver limits this to a Row content block such as the Button's content below.
    Text("重新链接", modifier = Modifier.padding(horizontal = 0.dp),
        color = Color.White,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti)))
}

// 消息：IM 会话列表（私聊和群聊）
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Msg(navController: NavController, model: ConversationListViewModel = viewModel()) {
    // Captured here because the toast call below runs inside a coroutine, where composition locals
    // can't be read.
    val context = LocalContext.current

    // Each delegated State is read again on every access, so lambdas below that use these values
    // get the current value, not the one from their composition.
    val products by model.products.collectAsState()
    val filterState by model.filterState.collectAsState()
    val hasMore by model.hasMore.collectAsState()
    val isRefreshing by model.isRefreshing.collectAsState()
    val isLoadingMore by model.isLoadingMore.collectAsState()

    // refreshing comes from the model's flag, so the indicator spins exactly while the model
    // reports a refresh, and a pull only calls refresh.
    val state = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = { refreshList(model) })
    val listState = rememberLazyListState()
    // Tied to this composition; applyFilter needs it because scrollToItem suspends.
    val scope = rememberCoroutineScope()

    // The filter bar's text is matched against the titles shown.
    val shown = products.filter { conversationTitle(it, model).contains(filterState.name) }
    // The scroll effect is launched once per listState, so its lambdas would otherwise keep the
    // first composition's list; this always holds the latest filtered list.
    val latestShown by rememberUpdatedState(shown)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F2F2))
            .pullRefresh(state)
            .statusBarsPadding()
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The filter goes to the model and the list jumps to its top, so a shorter result is
            // not shown from an old scroll offset.
            ConversationFilterBar(filterState = filterState, onFilterChange = { applyFilter(model, scope, listState, it) })
            // statusV is read again on each refresh, and a new connection refreshes the list.
            if (model.statusV != ConnectionStatus.CONNECTED) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("未链接", color = Color.Gray, fontSize = 14.sp)
                    // Only starts a reconnect; the banner goes away once a later recomposition
                    // sees statusV as connected.
                    Button(
                        onClick = { model.reConnect() },
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFBB00))
                    ) { reconnectButton() }
                }
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                state = listState
            ) {
                // Items have no key, so identity is by position and changes when the filter
                // changes the order.
                items(items = shown) { conversation ->
                    ConversationCard(conversation, conversationTitle(conversation, model)) {
                        // Every type other than GROUP is routed as "private".
                        val type = if (conversation.conversationType == Conversation.ConversationType.GROUP) "group" else "private"
                        // Builds routes such as "conversationPage/private/u42/u42/" for a private
                        // chat with target u42, where the title equals the id.
                        navController.navigate("conversationPage/$type/${conversation.targetId}/${conversationTitle(conversation, model)}/")
                    }
                }
                // The empty item and the loading item can both show at once.
                if (shown.isEmpty()) item { emptyDataItem() }
                // Reads uiState.loading, a flag separate from the isLoadingMore flow used to gate
                // paging.
                if (model.uiState.loading) item { spacerItem() }
            }
        }
        // Placed after the Column inside the Box, so it draws on top of the list.
        PullRefreshIndicator(isRefreshing, state, Modifier.align(Alignment.TopCenter))
    }

    // 触底加载更多
    LaunchedEffect(listState) {
        snapshotFlow {
            // snapshotFlow emits only when this index changes, so staying at the bottom does not
            // repeat the request until the layout shifts.
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.filter { lastVisibleIndex ->
            lastVisibleIndex != null && lastVisibleIndex >= latestShown.lastIndex - 2 && !isLoadingMore && !isRefreshing && hasMore
        }.collect {
            // Reached when the last visible index is at least lastIndex minus 2 and no load is
            // running, for example at index 17 of 20 shown items. With no items shown, the empty
            // item at index 0 passes against -3.
            model.loadMore()
        }
    }

    LaunchedEffect(Unit) {
        // Each time the list is shown: the model outlives the page, and conversations started or
        // read meanwhile only show after a refresh.
        model.refresh()
        // collect suspends for as long as Msg stays composed, so anything placed after it in this
        // block would not run.
        model.events.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}

fun refreshList(model: ConversationListViewModel) = model.refresh()

/**
 * The filter is applied before the scroll is launched, so the scroll targets the first item of the
 * new result.
 */
fun applyFilter(model: ConversationListViewModel, scope: CoroutineScope, listState: LazyListState, state: ConversationListState) {
    model.updateFilter(state)
    scope.launch { listState.scrollToItem(0) }
}

// 群聊显示群名（人数），私聊显示对方 id
fun conversationTitle(conversation: Conversation, model: ConversationListViewModel): String =
    if (conversation.conversationType == Conversation.ConversationType.GROUP) {
        // A group falls back to its target id until groupTitlesState has a title for it.
        model.groupTitlesState[conversation.targetId] ?: conversation.targetId
    } else {
        conversation.targetId
    }

@Composable
fun ConversationCard(conversation: Conversation, title: String, onClick: () -> Unit) {
    // The preview line's text comes from quotedText.
    val latest = quotedText(conversation.latestMessage)
    // The vertical padding comes before clip and background, so the gap between cards stays
    // outside the white card and its click area, while the inner 12dp padding sits inside it.
    Row(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                if (conversation.conversationType == Conversation.ConversationType.GROUP) R.drawable.im_group else R.drawable.user_avatar
            ),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight takes the width left over, so title and preview ellipsize before the time column
        // is squeezed.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = Color.Black, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(latest, color = Color.Gray, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Column(horizontalAlignment = Alignment.End) {
            // operationTime is read as epoch milliseconds and shown in the device's time zone.
            Text(
                AppUpgradeUtil.dateTimeFormatter().format(
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(conversation.operationTime), ZoneId.systemDefault())
                ),
                color = Color.Gray,
                fontSize = 10.sp
            )
            // A zero or negative count shows no badge.
            if (conversation.unreadMessageCount > 0) {
                Badge { Text("${conversation.unreadMessageCount}", color = Color.White, fontSize = 10.sp) }
            }
        }
    }
}
