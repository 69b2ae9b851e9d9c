/*
 * Draws a scrollable screen of case cards. CaseCenter shows the header with a back action and
 * passes the view model's list to CaseCenterContent. CaseCenterContent deals the items alternately
 * into two equal-width columns of CaseItem cards. Each card strips the brackets from its image
 * string and shows the image, the title, a platform badge and a days-ago label. Tapping a card
 * opens item.url in another app.
 */
package com.selvalin.pages

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.selvalin.R
import com.selvalin.api.CaseCenterType
import com.selvalin.components.CouponListHeader
import com.selvalin.viewModel.CaseCenterViewModel
import java.time.LocalDateTime

// 页面
@Composable
fun CaseCenter(navController: NavController, model: CaseCenterViewModel = viewModel()) {
    // The whole page scrolls, so neither column needs its own scroll state.
    Column(
        modifier = Modifier
            .background(Color(0xFFF2F2F2))
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // The back callback pops this screen through navigateUp.
        CouponListHeader("追回案例", onHandleBack = {
            navController.navigateUp()
        })

        CaseCenterContent(model.getData())
    }
}

/**
 * Lays out a masonry-like grid: each column stacks only its own items, so the two columns can end
 * at different heights.
 */
@Composable
fun CaseCenterContent(data: List<CaseCenterType>) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFFF2F2F2))
    ) {
        // Row for two columns
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Index parity picks the column: items 0, 2 and 4 go left and 1, 3 go right, so five
            // items give three on the left and two on the right.
            for (columnIndex in listOf(0, 1)) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // Filter and display data for the current column
                    data.filterIndexed { index, _ -> index % 2 == columnIndex }
                        .forEach { item ->
                            CaseItem(item = item)
                        }
                }
            }
        }
    }
}

// 案例内容
@Composable
fun CaseItem(item: CaseCenterType) {
    // The context is read during composition so the click handler can call startActivity later.
    val context = LocalContext.current
    val imgLink = item.img?.removePrefix("[\"")?.removeSuffix("\"]")
    fun openLink(){
        // When imgLink is null the tap does nothing, even if item.url is set.
        if (imgLink != null) {
            // 构造抖音用户主页 Intent，实际打开的是网页链接
            val videoId = imgLink.split("/")
            val videoAppUrl = "snssdk1128://user/profile/${videoId.last()}?refer=web"
            val videoIntent = Intent(Intent.ACTION_VIEW)
            videoIntent.setData(Uri.parse(videoAppUrl))
            videoIntent.setPackage("com.ss.android.ugc.aweme")
            // startActivity throws ActivityNotFoundException if no installed app can view
            // item.url.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
        }
    }
    // The whole card, image and text alike, is one tap target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp, 12.dp)
            .clickable(onClick = { openLink() })
    ) {
        // The cleaned link is loaded at full card width, so the image height follows its aspect
        // ratio.
        AsyncImage(
            model = imgLink,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )

        // A null title is shown as an empty line, so the card layout stays the same.
        Text(
            text = if(item.title != null) item.title else "",
            modifier = Modifier.padding(top = 8.dp),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.pingfangziti))
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row {
                AsyncImage(
                    model = "https://th.bing.com/th?id=ODLS.9ac2eadf-4675-4260-8bb4-a1a2ba9c8537&w=32&h=32",
                    contentDescription = null,
                    modifier = Modifier.size(15.dp)
                )

                Text(
                    text = "抖音",
                    modifier = Modifier.padding(start = 4.dp),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.pingfangziti))
                )
            }

            // createDate must match this formatter exactly, or LocalDateTime.parse throws
            // DateTimeParseException.
            val formatter = AppUpgradeUtil.dateTimeFormatter()
            val startDate = if (item.createDate != null) LocalDateTime.parse(item.createDate, formatter) else null

            // The day count is taken against the current local time on each composition, for
            // example "3 天前".
            Text(
                text = "${AppUpgradeUtil.daysBetween(startDate, java.time.LocalDateTime.now())} 天前",
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.pingfangziti))
            )
        }
    }
}
