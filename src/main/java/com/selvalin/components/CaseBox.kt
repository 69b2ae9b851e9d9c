/*
 * Draws a white rounded card for a home screen. A gradient header shows a title and a
 * completed-transaction count read from CouponViewModel.productOrder. Below it, a fixed-height
 * body is split into two equal-width halves: one tall tile on the left, and two stacked tiles of
 * equal height on the right. Each tile's title row is the only tappable part, and it calls
 * navController.navigate with a fixed route string ("caseCenter", "verify" or "articles"). Those
 * routes must be registered in the NavController's graph, because navigate throws when a route is
 * not found. The composable keeps no state of its own and reads the order count each time it
 * composes.
 */
package com.selvalin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.R
import com.selvalin.viewModel.CouponViewModel

/**
 * The default viewModel() returns the CouponViewModel already stored in the nearest
 * ViewModelStoreOwner, so callers on the same screen share one instance unless they pass their
 * own.
 */
@Composable
fun CaseBox(navController: NavController,model: CouponViewModel= viewModel(),) {
    // Each family wraps a single font resource and is chosen per role below: alimama for the
    // header title, misans for the count, and pingfang for all other labels.
    var alimama= FontFamily(Font(R.font.alimama))
    var pingfang= FontFamily(Font(R.font.pingfangziti))
    var misans= FontFamily(Font(R.font.misans))

    // The labels are fixed literals, not string resources. text1 to text3 go in the header, text5
    // and text4 on the left tile, text6 and text8 on the upper right tile, and text7 and text9 on
    // the lower right tile.
    val text1="真实号源·找回包赔"
    val text2="已完成"
    val text3="笔交易"
    val text4="全国追回 100%理赔"
    val text5="追回案例"
    val text6="安全中心"
    val text7="最新资讯"
    val text8="1V1专属客服 售后无忧"
    val text9="「PC」2024年11月商店..."

    // Padding comes before clip, so the 8dp rounding applies to the area inside the 12dp side
    // margins rather than to the full screen width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp,)
            .clip(RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The white background is drawn inside the parent's clip, and the 2dp padding after it
        // leaves a thin white frame around the header and the body.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(2.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Header: logo and title on the left, completed order count on the right
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(Color(0xFFFFF9E8),Color(0xFFFFFFFF)),
                            start = Offset(0f, Float.POSITIVE_INFINITY),
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        ),
                        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                    )
                    .padding(horizontal = 4.dp)
                ,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The header row's gradient uses infinite offsets, which resolve to the drawn
                // bounds, so it runs diagonally from bottom-left to top-right. This title group
                // wraps its width and is measured before the weighted group that follows, so a
                // long title squeezes the count side rather than the reverse.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxHeight()
                        .padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // There is no size modifier, so the drawable keeps its own size but is capped
                    // by the 40dp header minus 4dp top and bottom padding. ContentScale.Fit then
                    // scales it down to at most 32dp high while keeping its aspect ratio.
                    Image(
                        painter = painterResource(id = R.drawable.gold_shell,),
                        contentDescription = "logo",
                        modifier = Modifier
                            .padding(vertical = 4.dp),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text1, modifier = Modifier.padding(horizontal = 8.dp),
                        color = Color(0xFF444444),
                        fontSize = 14.sp,fontFamily = alimama
                    )
                }

                // weight(1f) takes all the width the title group leaves, and Arrangement.End
                // pushes the count cluster against the right edge.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(horizontal = 4.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                )
                {
                    Text(text2,
                        color = Color(0xFF444444),
                        fontSize = 10.sp,fontFamily = pingfang
                    )
                    // The count is rendered through string interpolation of productOrder. For
                    // example, 1234 shows as bold brown "1234" at 15sp, set between the two 10sp
                    // labels.
                    Text("${model.productOrder}", modifier = Modifier.padding(horizontal = 2.dp),
                         color = Color(0xFF794416),
                         fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = misans)
                    Text(text3,
                         color = Color(0xFF444444),
                         fontSize = 10.sp, fontFamily = pingfang
                    )
                    // The arrow has no click handler here, so the header itself does not navigate
                    // anywhere.
                    Image(
                        painter = painterResource(id = R.drawable.arrow2,),
                        contentDescription = "arrow",
                        modifier = Modifier
                            .size(12.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // The body is a fixed 150dp high, and its 4dp vertical padding leaves 142dp for the
            // tiles.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This tile and the right column each have weight(1f), so they split the width
                // evenly. Clip comes before background so the top-to-bottom white-to-pink gradient
                // gets rounded corners.
                Column(modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        brush = Brush.linearGradient(
                            listOf(Color(0xFFFFFFFF),Color(0xFFFDE8E8)),
                            start = Offset(0f, 0f),
                            end = Offset(0f, Float.POSITIVE_INFINITY)
                        )
                    )
                    .padding(start = 12.dp, end = 4.dp,)
                ){
                    // The top padding is applied before clickable, so the 14dp gap above the title
                    // is not part of the tap target. fillMaxWidth makes the target span the full
                    // tile width.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp)
                        .clickable(onClick = {
                            navController.navigate("caseCenter")
                        }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text5,
                             color = Color(0xFF333333),
                        fontSize = 14.sp,fontFamily = pingfang
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Image(
                            painter = painterResource(id = R.drawable.arrow2,),
                            contentDescription = "logo",
                            modifier = Modifier
                                .size(20.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                    // The Column measures its unweighted children first: the title row and the
                    // 54dp image column. This weighted text then takes the remaining height, which
                    // pushes the image to the tile's bottom.
                    Text(text4,modifier = Modifier.weight(1f).padding(top = 4.dp),
                         color = Color(0xFF999999),
                         fontSize = 12.sp,fontFamily = pingfang)

                    // This wrapper exists only to center the fixed 54dp image horizontally within
                    // the tile.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.txl,),
                            contentDescription = "logo",
                            modifier = Modifier
                                .size(54.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }

                // fillMaxHeight gives this column the full 142dp, and the two weighted boxes split
                // it into about 71dp each. The 2dp bottom padding on the first box and the 2dp top
                // padding on the second leave a 4dp gap between them.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The 4dp start padding separates this tile from the left tile. Clipping after
                    // the padding rounds only the visible tile, and the inner box fills that
                    // clipped area with the gradient.
                    Box(modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(start = 4.dp, bottom = 2.dp)
                        .clip(RoundedCornerShape(8.dp))
                    ) {
                        Box(modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.linearGradient(
                                    listOf(Color(0xFFFFFFFF),Color(0xFFFFF9E8)),
                                    start = Offset(0f, 0f),
                                    end = Offset(0f, Float.POSITIVE_INFINITY)
                                )
                            )
                            .padding(start = 12.dp, end = 0.dp)
                        ) {
                            // The clickable comes after padding, so, as in the left tile, only the
                            // title and arrow respond to taps, not the 14dp above them.
                            Row(modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(top = 14.dp)
                                .clickable(onClick = {
                                    navController.navigate("verify")
                                }),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text6, color = Color(0xFF333333),
                                     fontSize = 14.sp, fontFamily = pingfang
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Image(
                                    painter = painterResource(id = R.drawable.arrow2,),
                                    contentDescription = "arrow",
                                    modifier = Modifier
                                        .size(20.dp),
                                    contentScale = ContentScale.Fit
                                )
                            }
                            // Box draws its children in declaration order, so any later child that
                            // overlaps this right-aligned 40dp icon is drawn on top of it.
                            Image(
                                painter = painterResource(id = R.drawable.gts,),
                                contentDescription = "logo",
                                modifier = Modifier
                                    .size(40.dp)
                                    .align(Alignment.CenterEnd),
                                contentScale = ContentScale.Fit
                            )
                            // The 40dp top offset places this line below the title row, which
                            // starts at 14dp and is about 20dp tall because of its arrow image.
                            // maxLines = 1 with Ellipsis cuts the text to the box width minus the
                            // 12dp start padding.
                            Text(text8,
                                modifier = Modifier
                                    .align(Alignment.TopStart)
                                    .padding(top = 40.dp),
                                color = Color(0xFF999999),
                                fontSize = 12.sp,fontFamily = pingfang,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }

                    // This tile mirrors the one above it, with a blue-tinted gradient and the
                    // "articles" route, and it takes the lower half of the right column.
                    Box(modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(start = 4.dp, top = 2.dp)
                        .clip(RoundedCornerShape(8.dp))
                    ) {
                        Box(modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.linearGradient(
                                    listOf(Color(0xFFFFFFFF),Color(0xFFF3FAFF)),
                                    start = Offset(0f, 0f),
                                    end = Offset(0f, Float.POSITIVE_INFINITY)
                                )
                            )
                            .padding(start = 12.dp, end = 0.dp)
                        ) {
                            Row(modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(top = 14.dp)
                                .clickable(onClick = {
                                    navController.navigate("articles")
                                }),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text7, color = Color(0xFF333333),
                                     fontSize = 14.sp, fontFamily = pingfang
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Image(
                                    painter = painterResource(id = R.drawable.arrow2,),
                                    contentDescription = "arrow",
                                    modifier = Modifier
                                        .size(20.dp),
                                    contentScale = ContentScale.Fit
                                )
                            }
                            Image(
                                painter = painterResource(id = R.drawable.bl,),
                                contentDescription = "logo",
                                modifier = Modifier
                                    .size(40.dp)
                                    .align(Alignment.CenterEnd),
                                contentScale = ContentScale.Fit
                            )
                            // text9 already ends in three literal dots. The Ellipsis overflow adds
                            // its own "…" only when the line is still wider than the box.
                            Text(text9,
                                modifier = Modifier
                                    .align(Alignment.TopStart)
                                    .padding(top = 40.dp),
                                color = Color(0xFF999999),
                                fontSize = 12.sp,fontFamily = pingfang,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}
