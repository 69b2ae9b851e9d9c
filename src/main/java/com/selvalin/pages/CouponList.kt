package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import android.content.ClipData
import android.os.Build
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.R
import com.selvalin.components.CouponListHeader
import com.selvalin.viewModel.CouponListItem
import com.selvalin.viewModel.CouponListPage
import com.selvalin.viewModel.CouponViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.launch

/**
 * The RowScope receiver means this must be called from a Row's content.
 */
@Composable
fun RowScope.renderUseButton() {
    Text("立即使用", fontSize = 12.sp, color = Color.Black)
}

@Composable
fun AddOneYear(dateString: String): String {
    // AddOneYear is only called from inside composition, at the expiry line of CouponCard.
    // dateString must match AppUpgradeUtil.dateTimeFormatter(), or LocalDateTime.parse throws
    // DateTimeParseException.
    val formatter = AppUpgradeUtil.dateTimeFormatter()
    val formatter1 = AppUpgradeUtil.dateFormatter()
    // The parsed time goes through AppUpgradeUtil.addOneYear and is then printed with
    // dateFormatter(), which may be a different pattern from the one used to parse.
    val date =  AppUpgradeUtil.addOneYear(LocalDateTime.parse(dateString, formatter))
    return date.format(formatter1)
}

/**
 * java.time.LocalDateTime, used through AddOneYear, needs API 26, which is why this is limited to
 * Build.VERSION_CODES.O.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun CouponCard(
    item: CouponListPage,
    couponListData:  kotlin.collections.Map<kotlin.String, CouponListItem>,
    id: String?,
    onClick:(code: String) -> Unit,
    onUseCoupon:(redeemCode: String, money: String) -> Unit){
    // Each card keeps its own expanded flag. The list items get no key, so the flag follows the
    // list position, not the coupon.
    var isExtend by remember { mutableStateOf(false) }
    // This shadows the map parameter with the single entry for this coupon's type. A type with no
    // entry gives null here.
    val couponListData = couponListData.get(item.type.toString());
    // When expanded, the 42dp bottom padding leaves room for the 42dp-high rule text below the
    // card.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = if (isExtend) (42).dp else 8.dp
        ), contentAlignment = Alignment.TopStart) {
        // This Column is the first child of the Box, so it is drawn first and the card Box below
        // paints over it.
        if(isExtend){
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .offset(y = 42.dp)
                    .background(
                        color =  androidx.compose.ui.graphics.Color(0xFFFFF7ED),
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 8.dp,
                            bottomStart = 8.dp
                        )
                    )
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                // A null rule shows as empty text.
                Text(
                    text = item.rule?: "",
                    modifier = Modifier
                        .height(42.dp)
                        .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.pingfangziti))
                )
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(CouponShape(8.dp, 100.dp))
                .background(color = androidx.compose.ui.graphics.Color.White, shape = RoundedCornerShape(8.dp))
        ) {
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier
                            .height(126.dp)
                            .width(97.dp)
                            .padding(4.dp)
                            .background(
                                color = androidx.compose.ui.graphics.Color(
                                    0xFFFFF3E0
                                ), shape = RoundedCornerShape(8.dp)
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                text = "￥",
                                color = androidx.compose.ui.graphics.Color(
                                    0xFFF04148
                                ),
                                fontSize = 18.sp,
                                fontFamily = FontFamily(Font(R.font.pingfangziti)),
                                lineHeight = 30.sp,
                            )
                            // A null money shows "0".
                            Text(
                                text = (item.money ?: "0").toString(),
                                color = androidx.compose.ui.graphics.Color(
                                    0xFFF04148
                                ),
                                fontSize = 38.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.dinpro))
                            )
                        }

                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .height(126.dp)
                            .padding(12.dp),
                        verticalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = item.name ?: "",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.pingfangziti)
                            )
                        )
                        Column {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 5.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A null or empty createDate shows "-" instead of calling
                                // AddOneYear, whose parse would throw on empty input.
                                val expires = if (item.createDate != null && item.createDate!!.isNotEmpty()) AddOneYear(
                                    item.createDate!!
                                ) else "-"
                                Text(
                                    text = "有效期至：${expires}",
                                    color = androidx.compose.ui.graphics.Color(0xFF666666),
                                    fontSize = 12.sp
                                )
                                Button(
                                    onClick = { onUseCoupon(item.redeemCode.toString(), couponListData?.money.toString()) },
                                    shape = RoundedCornerShape(16.dp),
                                    modifier = Modifier
                                        .height(25.dp)
                                        .clip(RoundedCornerShape(8.dp)),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = Color(0xFFFFBB00)
                                    ),
                                    contentPadding = PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                                ) {
                                    renderUseButton()
                                }
                            }
                            HorizontalDivider(color = Color(0x1A000000))
                            Row(
                                modifier = Modifier
                                    .padding(top = 4.dp)
                                    .fillMaxWidth()
                                    .clickable {
                                        // Toggling this flag changes the outer padding and shows
                                        // or hides the rule Column, so the whole card height
                                        // changes.
                                        isExtend = !isExtend
                                    },
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "使用说明",
                                    color = androidx.compose.ui.graphics.Color(0xFF666666),
                                    fontSize = 12.sp,
                                )

                                Box(
                                    modifier = Modifier
                                        .size(16.dp)
                                        .background(Color(0x0D000000), CircleShape),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.arrow1_down),
                                        contentDescription = "logo",
                                        modifier = Modifier
                                            .width(16.dp)
                                            .wrapContentHeight()
                                        ,
                                        contentScale = ContentScale.Fit,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
/**
 * This is limited to API 26 because it renders CouponCard, which needs java.time.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun CouponListBase(id: String? = null, onHandleBack: () -> Unit, model: CouponViewModel = viewModel()) {
    // Both flows are collected as Compose state, so any new emission from the view model redraws
    // the list.
    val couponListData by model.couponListData.collectAsState()
    val couponPageData by model.couponPageData.collectAsState()
    var showPopup by remember { mutableStateOf(false) }
    var popupText by remember { mutableStateOf("") }
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Column (modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF2F2F2))
        .navigationBarsPadding()
        .statusBarsPadding()){
        CouponListHeader("优惠券", onHandleBack = onHandleBack)
            // The placeholder shows whenever the page list is empty; the map of items plays no
            // part in this check.
            if (couponPageData.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("暂无数据", color = Color.Gray)
                }
            } else {
                LazyColumn(modifier = Modifier) {
                    items(couponPageData) { page ->
                        CouponCard(item = page, couponListData, id, onClick = { text ->
                            showPopup = true
                            popupText = text
                        }, onUseCoupon = { redeemCode: String, money: String ->
                            if(id == null){
                                // The popup opens only when no id was passed in. With an id, the
                                // use action does nothing in this lambda.
                                showPopup = true
                                popupText = redeemCode
                            }
                        })
                    }
                }

            }


        if(showPopup){
            // Tapping outside or pressing back closes the popup through onDismissRequest. The text
            // stays in popupText until the next open.
            Popup(
                alignment = Alignment.Center,
                offset = IntOffset.Zero,
                onDismissRequest = {showPopup = false},
                properties = PopupProperties()
            ){
                Row(
                    modifier = Modifier
                        .shadow(elevation = 8.dp, shape = RoundedCornerShape(12.dp))
                        .background(color = Color.White, shape = RoundedCornerShape(12.dp))
                        .padding(16.dp)
                        .clickable{
                            // setClipEntry is a suspend function, so copying runs in the
                            // composition's coroutine scope. The popup closes and the toast shows
                            // only after the clip is set.
                            scope.launch{
                                // The clip carries exactly the text shown in the popup, which is
                                // the redeem code from the card.
                                val clip = ClipData.newPlainText("label", popupText)
                                clipboard.setClipEntry(ClipEntry(clip))
                                showPopup = false
                                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        popupText,
                        modifier = Modifier.padding(end = 8.dp),
                        color = Color.DarkGray
                    );
                    Image(
                        painter = painterResource(R.drawable.copy),
                        contentDescription = stringResource(R.string.my_smw_image_desc),
                        modifier = Modifier
                            .height(12.dp)
                            .width(12.dp)
                        ,
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }

}
@Composable
@Preview
fun CouponListBaseDemo(){
    // The preview builds the default CouponViewModel through viewModel() and passes a null id, so
    // the popup path is active.
    CouponListBase(null, onHandleBack = {})
}
@Composable
fun CouponListScreen(navController: NavController){
    Column {
        // No id is passed, so it defaults to null. On this screen the use button always opens the
        // copy popup with the redeem code.
        CouponListBase(onHandleBack = {navController.navigateUp()})
    }
}
