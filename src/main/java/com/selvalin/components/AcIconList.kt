/*
 * Renders a row of tappable icon-and-label shortcuts, plus a sample row that composes its cells on
 * demand. HorizontalScrollExample builds a fixed list of AcIconListItem entries and draws each as
 * an icon over a small label. The entries sit in a horizontally scrollable strip on a rounded
 * light-gray panel, and a tap hands the entry's url to the caller's onNavigate. The "msg" entry is
 * gated: it first asks the InfoChitchatModel through a callback and navigates only when that
 * callback reports true. LazyRowExample draws twenty numbered placeholders with the same icon
 * layout inside a LazyRow.
 */
package com.selvalin.components

import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selvalin.MyApplication
import com.selvalin.R
import com.selvalin.viewModel.InfoChitchatModel

/**
 * Built once when the file is loaded from the bundled font resource, so every label below reuses
 * the same FontFamily instance.
 */
val pingFangFamily = FontFamily(Font(R.font.pingfangziti))

/**
 * The model defaults to viewModel(), so callers normally get the instance scoped to the current
 * ViewModelStoreOwner. Previews or tests can pass their own. onNavigate receives route strings
 * such as "help/2" or "msg".
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HorizontalScrollExample(onNavigate: (String) -> Unit,model: InfoChitchatModel = viewModel()) {
    // Rebuilt on each recomposition, and the order here is the left-to-right order on screen. Each
    // url is both the route passed to onNavigate and the key that selects the gated branch on tap.
    val items = listOf(
        AcIconListItem(label = "业务介绍", url = "help/0", icon = R.drawable.pink),
        AcIconListItem(label = "业务介绍", url = "help/1", icon = R.drawable.bw),
        AcIconListItem(label = "企业资质", url = "help/2", icon = R.drawable.gs),
        AcIconListItem(label = "如何出售", url = "help/3", icon = R.drawable.os),
        AcIconListItem(label = "如何购买", url = "help/4", icon = R.drawable.gc),
        AcIconListItem(label = "找客服", url = "msg", icon = R.drawable.msg)
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.LightGray, RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column {
                // Plain horizontalScroll composes every entry at once, which suits this short
                // fixed list. The visible gap between two icons is 8 dp of spacing plus 8 dp of
                // padding on each box, so 24 dp.
                Row(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items.forEach { item ->
                        Box(
                            modifier = Modifier
                                .height(58.dp)
                                .padding(horizontal = 8.dp)
                                .clickable {
                                    // Only the exact url "msg" takes this branch. Every other
                                    // entry navigates immediately.
                                    if(item.url == "msg"){
                                        // Navigation waits for the callback's Boolean. True opens
                                        // "msg", and false keeps the user on this screen with a
                                        // short toast. Nothing happens until the model invokes the
                                        // callback.
                                        model.infoChitchat{
                                            if(it){
                                                onNavigate("msg")
                                            }else{
                                                // The toast takes the application instance as its
                                                // context rather than a context from this
                                                // composable's host.
                                                Toast.makeText(MyApplication.instance, "暂未开放", Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    }else{
                                        onNavigate(item.url) // 触发跳转
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Crop fills the 36 dp square and trims any icon whose aspect
                                // ratio is not 1:1. Every icon shares one content description
                                // string.
                                Image(
                                    painter = painterResource(id = item.icon),
                                    contentDescription = stringResource(R.string.my_smw_image_desc),
                                    modifier = Modifier.size(36.dp),
                                    contentScale = ContentScale.Crop
                                )
                                BasicText(
                                    text = item.label,
                                    style = TextStyle(
                                        color = Color(0xFF000000),
                                        fontSize = 11.sp,
                                        fontFamily = pingFangFamily
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Uses fixed 48 dp cells. LazyRow composes only the cells near the viewport and disposes of cells
 * that scroll far away.
 */
@Composable
fun LazyRowExample() {
    // Produces the labels "Item 1" through "Item 20".
    val items = (1..20).map { "Item $it" }
    Column {
        LazyRow(
            contentPadding = PaddingValues(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(items) { item ->
                Box(
                    modifier = Modifier
                        .width(48.dp)
                        .height(58.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.pink),
                            contentDescription = stringResource(R.string.my_smw_image_desc),
                            modifier = Modifier.size(36.dp),
                            contentScale = ContentScale.Crop
                        )
                        // No style is given, so the default text style applies here instead of
                        // pingFangFamily.
                        BasicText(
                            text = item
                        )
                    }
                }
            }
        }
    }
}
