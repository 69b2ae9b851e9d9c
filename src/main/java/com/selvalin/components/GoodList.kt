package com.selvalin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selvalin.R
import unnamed.GoodsCard

/**
 * This overload pulls records from MainViewModel and hands them to GoodsListContent, so the
 * preview can render the layout without a view model.
 */
@Composable
fun GoodsList(
    onClick: (GoodType) -> Unit,
    model: MainViewModel = viewModel()
) {
    // The records are read straight from uiState on every recomposition, and no empty check is
    // made here. An empty list still shows the header.
    val loaded = model.uiState.data.data.records
    val records = loaded
    GoodsListContent(onClick, records)
}

@Composable
fun GoodsListContent(
    onClick: (type: GoodType) -> Unit,
    items: List<GoodType>
) {
    // Clipping and background share the same 8dp shape, so the header gradient and the list stay
    // inside the rounded corners instead of painting square edges over them.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(Dp(8F)))
            .background(Color.White, RoundedCornerShape(Dp(8F))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The gradient ends in white, matching the card background, so the header fades into the
        // list with no visible seam.
        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0xFFFFF9E8),
                            Color(0xFFFFFFFF)
                        )
                    ),
                    shape = RoundedCornerShape(Dp(8F))
                ),
        ) {
            // The row height is fixed at 60dp, and the 24dp icon and the text are centred
            // vertically inside it.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.star),
                    "star",
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    "顶级账号",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W800,
                    fontFamily = FontFamily(Font(R.font.pingfangziti))
                )
            }
        }

        Column(Modifier.padding(horizontal = 12.dp)) {
            // Fixed-height list so it can live inside a scrolling parent
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .height(2820.dp)) {
                    // The items(List) overload is used here, so each GoodsCard gets its own
                    // GoodType, and its click lambda captures that record for onClick.
                    items(
                        items
                    ) { item ->
                        GoodsCard(
                            withBg = true,
                            item,
                            { onClick(item) }
                        )
                    }
                }
        }
    }
}

@Preview(widthDp = 400)
@Composable
fun GoodsListDemo() {
    // One record is enough for the preview to show a single card below the header.
    val demo = listOf(GoodType(
        id = 214381L,
        deadline = "2025-09-17 20:00:00",
        deadline_update_time = "2025-09-17 21:29:08",
        stock = 3310,
        title = "绝地求生",
        cue = "收割者金标  ",
        mainPic = "https://img.example/account/2025/09/03/506fa649-1d97-4a96-aa36-ece7bb267057.png",
        sub_mainPic = null,
        type = 1L,
        preType = 1L,
        come = 1L,
        isComplaint = 0L,
        price = 21888.0,
        keyId = 0L,
        sno = "编号",
        shopGoodsTagMatchNames = "[ 101,7481,7484,7493,7495,7520,15052,15061,15114,15115,15117,7525,7526,8327,8328,8329,8331,8332,8333,8334,8335,8339,8340,14978,8310,8314,15140,15147,15152]",
        detailPic = "[\"https://img.example/account/2025/09/03/f869b754-3d24-4240-be34-d5c0cdbf954c.png\"]",
        shopGoodsTagMatchBelongIds = null,
        timer = 0L,
        update_time = "2025-09-17 21:29:08",
        gameCode = "T10109",
        typeName = " steam账号",
        GameCate = null,
        GameCateName = null,
        GameCateName_parent = null,
        GameCateId_parent = false,
        levelDescription = null,
        pid = 185L,
        gamegroup_parent_id = 1L,
        roleId = "43020",
        gameCate_ids = null,
        game_type = null,
        gamegroup_parent_name = "AAA",
        gamegroup_name = " steam账号",
        gamegroup_id = 101L,
        area_id = 1L,
        area_parent_name = "infoData",
        area_parent_id = 1L,
        area_name = "张三",
        type_id = null,
        buyerName = null,
        buyerAvatar = null,
        buyerId = 1L,
        sellerId = null,
        sellerName = null,
        shopId = null,
        matchGoodsGroupIds = null,
        buyerAccountId = null,
        createTime = null,
        cancelTime = null,
        payTime = null,
        buyTime = null,
        hasBid = 0L,
        bidStatus = null,
        bidType = null,
        isShow = null,
        shopClientId = null,
        sellerType = null,
        issuer = null,
        game_id = null,
        game_name = null,
        type_name = null,
        hasData = false,
        isDeposit = null,
        bailAmount = null,
        distributionState = null,
        buyerName_example = null,
        gamegroup_parent_idarr = false,
        areaName = null,
        gameCateNameFormat = null
    ))
    GoodsListContent({}, demo)
}
