/*
 * Builds the sell landing page in Jetpack Compose: a header showing a trade-volume figure, two
 * action cards and a round back button at the bottom. HomeScreen only lays these out and passes
 * taps to the callbacks it receives. SellScreen supplies those callbacks: it asks
 * InfoChitchatModel for a yes/no answer and picks a navigation route from it. sellCard and
 * recycleCard draw the two card bodies, and XBackComposable draws the back button. ExampleUsage
 * and SellScreenBase give HomeScreen a fixed "1,234" and empty callbacks, and showAlertDialog is a
 * separate View-system dialog helper that these composables do not call.
 */
package com.selvalin.pages

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.R
import com.selvalin.viewModel.CouponViewModel
import com.selvalin.viewModel.InfoChitchatModel
import com.selvalin.viewModel.InfoViewModel

@Composable
fun ExampleUsage() {
    // Positional arguments fill totalVolume, onSell, onRecycle and onBack in that order, so
    // onPublish keeps its empty default and model still comes from viewModel().
    HomeScreen("1,234",{}, {}, {})
}

/**
 * Lays out the page and reports every tap through its callbacks, with no navigation of its own.
 * The default viewModel() resolves an InfoViewModel from the nearest ViewModelStoreOwner, so even
 * previews and samples must run inside one.
 */
@Composable
fun HomeScreen(
    totalVolume: String?=null, // 直接传入N的字符串参数
    onSell: () ->Unit={},
    onRecycle: () -> Unit={},
    onBack: () -> Unit={},
    onPublish:()->Unit={},
    model:InfoViewModel=viewModel()
) {
    val context= LocalContext.current
    val useInfo by model.useInfoState.collectAsState()
    Box(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5)))
        // The vertical gradient runs from 0 to 500 px. Below 500 px the default clamp tile mode
        // keeps painting the end colour, white, down to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(colors = listOf(Color(0xFFFFF2CE),
                    Color(0xFFFFFFFF)), startY = 0.0f, endY = 500f) ) // 背景颜色
                .padding(16.dp)
        ) {
            // This Row and the button Column below both use weight 1f, so they split the height
            // left after padding equally: on an 800dp-tall screen, 800 - 2*16 = 768dp, giving
            // 384dp each.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives this column whatever width remains after the 16dp spacer and the
                // character image, whose width is capped at 120dp.
                Column(modifier = Modifier.weight(1f)) {
                    // 顶部 Logo 部分
                    Image(
                        painter = painterResource(id = R.drawable.mm),
                        contentDescription = "Logo",
                        modifier = Modifier
                            .width(180.dp)
                            .height(35.dp)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // 累计成交量区域
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(Brush.linearGradient(colors = listOf(Color(0xFFFFD768),
                                Color(0xFFFFFFFF)), start = Offset(0.0f, 0.5f), end = Offset(Float.POSITIVE_INFINITY, 0.5f)))
                            .padding(horizontal = 16.dp)
                    ) {
                        // The enclosing box's gradient ends at x = infinity, which Compose
                        // resolves to the box's right edge, so the yellow fades to white across
                        // the box's full width.
                        Row(
                            modifier = Modifier.height(28.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "累计成交量",
                                modifier = Modifier.padding(end = 8.dp),
                                color = Color.Black,
                                fontSize = 12.sp,
                                fontFamily =FontFamily(Font(R.font.pingfangziti))
                            )
                            // A null totalVolume shows "-", while a caller's string such as
                            // "1,234" is shown exactly as given, with no formatting here.
                            Text(
                                text = totalVolume ?: "-", // 使用默认 N 或传入 N
                                color = Color.Black,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily =FontFamily(Font(R.font.misans)) // 设置字体样式 粗体
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))

                    // 介绍文字
                    Text(
                        text = "安全可靠 · 隐私保护 · 终身永久包赔",
                        modifier = Modifier.padding(top = 8.dp),
                        color = Color.Gray,
                        fontSize = 12.sp,
                        fontFamily =FontFamily(Font(R.font.pingfangziti))
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))

                // 角色图片
                Image(
                    painter = painterResource(id = R.drawable.wawa),
                    contentDescription = "Character",
                    modifier = Modifier
                        .height(147.dp)
                        .widthIn(max = 120.dp),
                    contentScale = ContentScale.Fit
                )
            }

            // 按钮部分
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                )  {

                    // 挂牌代售按钮
                    Card(
                        modifier = Modifier
                            .clickable(onClick = {
                                onSell()
                            }
                            ),
                        shape = RoundedCornerShape(12.dp),
                        elevation = 4.dp
                    ) {
                        // Two handlers are wired to this card: the outer Card's clickable calls
                        // onSell, and sellCard's own clickable Box, which fills the card's
                        // content, calls onPublish.
                        sellCard(){
                            //挂牌代售
                            onPublish()
                        }
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // 立即回收按钮
                    Card(
                        modifier = Modifier,
                        shape = RoundedCornerShape(12.dp),
                        elevation = 4.dp
                    ) {
                        // Unlike the sell card, this Card has no clickable of its own, so only
                        // recycleCard's inner Box reacts to taps, and it calls onRecycle.
                        recycleCard(){
                            onRecycle()
                        }
                    }

                }
                // A fixed 40dp gap separates the cards from the back button, which is centred
                // horizontally by the Box below.
                Spacer(modifier = Modifier.height(40.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // The back button forwards straight to onBack; what "back" means is left to
                    // the caller.
                    XBackComposable(onBack)
                }
            }
        }
    }


}

/**
 * Draws the teal-to-green "list for sale" card body and calls click on a tap anywhere in it. The
 * clickable sits after the background in the modifier chain, so the ripple is drawn over the
 * gradient.
 */
@Composable
private fun sellCard(click: () -> Unit) {
    Box(
        modifier = Modifier
            .background(Brush.horizontalGradient(colors = listOf(Color(0xFF63F1E1), Color(0xFFDBFEC2))))
            .clickable(onClick = { click() })
    ) {
        // The Row's fixed height is 94dp and its padding is 16dp on each side, which leaves 94 -
        // 32 = 62dp of content height, enough for the 40dp icon and the two text lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(94.dp)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.baobao),
                    contentDescription = "Sell Icon",
                    modifier = Modifier.size(40.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column {
                    Text(
                        text = "挂牌代售",
                        color = Color.Black,
                        fontSize = 16.sp, // 设置字体大小
                        fontWeight = FontWeight.Bold,
                        fontFamily =FontFamily(Font(R.font.pingfangziti)) // 设置字体样式 粗体
                    )
                    Text(
                        text = "省心挂牌，高效代售",
                        color = Color.Black,
                        fontSize = 12.sp, // 设置字体大小
                        fontFamily =FontFamily(Font(R.font.pingfangziti))
                    )
                }
            }
            // SpaceBetween pushes this arrow to the right edge, away from the icon-and-text group
            // on the left.
            Icon(
                painter = painterResource(id = R.drawable.arrow2),
                contentDescription = "Arrow",
                modifier = Modifier.size(16.dp),
                tint = Color.Black
            )
        }
    }
}

/**
 * Mirrors sellCard in layout and sizes, but uses a yellow gradient, the recycle image and text,
 * and a different arrow drawable.
 */
@Composable
private fun recycleCard(click:()->Unit) {
    Box(
        modifier = Modifier
            .background(Brush.horizontalGradient(colors = listOf(Color(0xFFFFD770), Color(0xFFFFED94))))
            .clickable(onClick = { click() })
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(94.dp)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.tutu),
                    contentDescription = "Recycle Icon",
                    modifier = Modifier.size(40.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column {
                    Text(
                        text = "立即回收",
                        color = Color.Black,
                        fontSize = 16.sp, // 设置字体大小
                        fontWeight = FontWeight.Bold,
                        fontFamily =FontFamily(Font(R.font.pingfangziti)) // 设置字体样式 粗体
                    )
                    Text(
                        text = "审核成功急速打款",
                        color = Color.Black,
                        fontSize = 12.sp, // 设置字体大小
                        fontFamily =FontFamily(Font(R.font.pingfangziti))
                    )
                }
            }
            Icon(
                painter = painterResource(id = R.drawable.arrow1),
                contentDescription = "Arrow",
                modifier = Modifier.size(16.dp),
                tint = Color.Black
            )
        }
    }
}

/**
 * Connects HomeScreen to navigation and to two view models. Sell taps only show a toast. Recycle
 * and publish taps first ask model.infoChitchat, and its callback's answer picks the route to open
 * or the toast to show.
 */
@Composable
fun SellScreen(
    navController: NavController,
    model:InfoChitchatModel= viewModel(),
    couponModel: CouponViewModel= viewModel()
    ) {
    // This context is captured by the toast lambdas below, so the toasts use the context of the
    // composition that built them.
    val context= LocalContext.current
    Column {
        // toString always returns a non-null String, even "null" for a null value, so HomeScreen's
        // "-" fallback never appears on this path.
        val totalVolume = couponModel.productOrder.toString()
        HomeScreen(totalVolume,
            onSell = {
                Toast.makeText(
                    context,
                    "请联系客服",
                    Toast.LENGTH_SHORT
                ).show()
            }, onRecycle = {
                model.infoChitchat({
                    // Comparing with true sends any other answer, including null, to the else
                    // branch.
                    if (it==true) {
                        //点立即回收
                        navController.navigate("recycleMerchant")
                    }
                    else{
                        // When the check is not true, recycle falls back to the publish route,
                        // with an empty segment after the slash.
                        navController.navigate("publish/")
                    }
                })

              /* 打开立即回收页面*/ }, onBack = {
                navController.navigate("home")
            }, onPublish = {
                /* 打开挂牌代售页面*/
                model.infoChitchat({
                    // Publish opens "forSale" only on a true answer; otherwise it shows the same
                    // contact-support toast as the sell button and stays on this page.
                    if (it==true){
                        //点挂牌代售
                        navController.navigate("forSale")

                    }
                    else {
                        //不是聊聊用户
                        Toast.makeText(
                            context,
                            "请联系客服",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })

            })
    }

}

/**
 * A static variant whose gradient ends at infinity, so the gradient stretches over the Column's
 * full measured height instead of stopping at 500 px.
 */
@Composable
fun SellScreenBase(){
    val context= LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().background(Brush.verticalGradient(colors = listOf(Color(0xFFFFF2CE),
            Color(0xFFFFFFFF)), startY = 0.0f, endY = Float.POSITIVE_INFINITY) ) // 背景颜色
    ) {
        // "1,234" and the first {} are totalVolume and onSell by position. Every callback here is
        // empty, so taps do nothing.
        HomeScreen("1,234",{}, onRecycle = { }/* 打开立即回收页面*/, onBack = {
        }, onPublish = { /* 打开挂牌代售页面*/
        })

        }

}

/**
 * Draws the circular 48dp back button that HomeScreen places at the bottom of the page.
 */
@Composable
fun XBackComposable(onClick:()->Unit) {
    // contentPadding is zeroed because Material's default button padding, 16dp on each side, would
    // leave only 48 - 32 = 16dp of width for the content.
    Button(
        onClick = onClick,
        modifier = Modifier
            .size(48.dp), // 设置按钮的大小
        shape = CircleShape, // 设置按钮的圆角样式
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFF2F2F2)), // 设置按钮的背景颜色
        contentPadding = PaddingValues(0.dp)
    ) {
       renderPaddedAddButton()
    }
}


@Composable
fun XBackComposable2(onClick:()->Unit) {
    // Wrapping onClick in a lambda calls the latest onClick each time this composable recomposes.
    // The IconButton keeps Material's standard touch target around the Row.
    IconButton(onClick = {onClick()}) {
        Row { renderAddButton() }
    }
}

/**
 * Builds and shows an appcompat AlertDialog with one positive button; every text has a default, so
 * callers may pass only a context. The context must be able to host a dialog, such as an Activity
 * with an AppCompat theme.
 */
fun showAlertDialog(
    context: Context,
    title: String = "提示",
    message: String = "暂未开放，请联系客服",
    confirmText: String = "确认",
    onConfirm: () -> Unit = {}
) {
    // 创建 AlertDialog.Builder 实例
    val builder = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(confirmText) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            // The dialog is dismissed first, so it is already closing when onConfirm runs, even if
            // onConfirm navigates away or opens another dialog.
            onConfirm()
        }
    // 显示 AlertDialog
    builder.show()
}
