package com.selvalin.components.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvalin.components.GoodType

/**
 * Stateless tab header. The caller holds the selected index and must pass the idx from onClick
 * back as index, or the selection never moves. Keep index within 0..1, the positions in tabList.
 */
@Composable
fun DescContent(
    modifier: Modifier = Modifier,
    data: GoodType,
    onClick: (Int) -> Unit,
    index: Int = 0,
){
    // Only the top corners are rounded and the bottom padding is 0, so the card joins flush with
    // whatever sits below. Clip comes before background so the white fill takes the rounded shape.
    Column(
        modifier = Modifier
            .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .background(color = Color(0xFFFFFFFF)),
    ) {

        // 定义Tab列表
        val tabList = listOf("商品截图", "商品描述")

        // With edgePadding at 0 the first tab lines up with the card's 12dp inset. The empty
        // divider drops the default line under the row.
        SecondaryScrollableTabRow(
            selectedTabIndex = index,
            containerColor = Color.White,
            edgePadding = 0.dp,
            indicator = {
                // 选中项下方的指示条
                Row (modifier = Modifier
                    .tabIndicatorOffset(index)
                    .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center){
                    // A 24x3dp bar centred under the selected tab. RoundedCornerShape(50) means 50
                    // percent, a 1.5dp radius, so the ends are fully round.
                    Box(modifier = Modifier
                        .width(24.dp)
                        .height(3.dp)
                        .background(color = Color(0xFFFFBB00), shape = RoundedCornerShape(50))

                    )
                }
            },
            divider = {},
        ) {
            // idx is the position in tabList, so 0 is the first label and 1 the second.
            tabList.forEachIndexed { idx, item ->
                val selected = index == idx
                Tab(
                    selected = selected,
                    onClick = {onClick(idx)},
                    modifier = Modifier.padding(horizontal = 4.dp),
                    text = {
                        Text(text = item, overflow = TextOverflow.Ellipsis, maxLines = 2)
                    },
                    selectedContentColor = Color(0xFF000000),
                    unselectedContentColor = Color(0xFF666666),
                )
            }

        }
    }
}




@Preview(
    name = "DescContent Renders Card",
    showBackground = true
)
@Composable
fun DescContentDemo() {
    val dummyType = GoodType(
        id = 214381L,
        emptyTime = "2025-09-17 20:00:00",
        startTime = "2025-09-17 21:29:08",
        stock = 3310,
        title = "绝地求生",
        desp = "1段57级 信誉2 2级妖魔+异色 1级时光 一级喷子 烟枪 电磁包 1图纸 悲喜 拉风龙2级妖魔+异色 1级时光 一级喷子 烟枪 电磁包 1图纸",
        image = "https://img.example/account/2025/09/03/506fa649-1d97-4a96-aa36-ece7bb267057.png",
        level = null,
        gameId = 1L,
        platformId = 1L,
        typeId = 1L,
        region = 0,
        price = 21888.0,
        loginType = 0,
        remark = "编号",
        tags = "[ 101,7481,7484,7493,7495,7520,15052,15061,15114,15115,15117,7525,7526,8327,8328,8329,8331,8332,8333,8334,8335,8339,8340,14978,8310,8314,15140,15147,15152]",
        imageList = "[\"https://img.example/account/2025/09/03/f869b754-3d24-4240-be34-d5c0cdbf954c.png\"]",
        imageText = null,
        level2 = 0L,
        content = "2025-09-17 21:29:08",
        gameName = "T10109",
        gameTitle = " steam账号",
        content2 = null,
        popup = false,
        imageText2 = null,
        image2 = null,
        content3 = null,
        like = false,
        iscollect = false,
        collect = 185L,
        account = 1L,
        moblePhone = "43020",
        indexImg = null,
        subTitle = "AAA",
        ext = " steam账号",
        initialId = 101L,
        usersId = 1L,
        balanceInfo = "infoData",
        paymentType = 1L,
        userName = "张三",
        os = null,
        userType = null,
        userTitle = null,
        userLevel = null,
        level3 = 1L,
        icon = null,
        imageText3 = null,
        image3 = null,
        content4 = null,
        content5 = null,
        goodId = null,
        fileId = null,
        goodSale = null,
        sale = null,
        brandName = null,
        brandNickName = null,
        brandSeries = null,
        hoursType = null,
        sortType = null,
        isStart = null,
        price2 = null,
        salesInfoStats = null
    )
    Column {
        // index defaults to 0, so the first tab shows as selected. The no-op onClick means taps
        // never change it.
        DescContent(data = dummyType,onClick={})
    }
}
