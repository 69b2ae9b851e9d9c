/*
 * Builds the goods detail screen in Jetpack Compose: a pinned top bar, a price and product-code
 * card, selling points, a description block, one list item per album image, an attribute table and
 * a fixed transaction-process card, with a bottom bar for collecting, consulting and buying.
 * GoodDetail reads the goods record and attribute lists from DetailViewModel and parses the album
 * JSON into a URL list. It keeps two pairs of local state that it hands to child composables: the
 * selected description index with an auto-scroll flag, and a preview flag with a preview URL that
 * drive the image dialog. The consult and buy buttons both ask InfoChitchatModel whether support
 * is online, then either navigate to a conversation route or show a toast. The smaller composables
 * take everything through parameters, and GoodDetailDemo renders the same card sections from a
 * hard-coded GoodType, without the lazy list or the dialog.
 */
package com.selvalin.pages

import android.content.ClipData
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvalin.R
import com.selvalin.components.GoodType
import com.selvalin.components.PreviewImageDialog
import com.selvalin.components.detail.DescContent
import com.selvalin.components.detail.DescTable
import com.selvalin.components.detail.GoodPoints
import com.selvalin.components.iconComp.GetGuaranteed
import com.selvalin.viewModel.CategoryPropertyViewModel
import com.selvalin.viewModel.CategoryPropertyViewModelFactory
import com.selvalin.viewModel.DetailViewModel
import com.selvalin.viewModel.InfoChitchatModel
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * 简单的头像组组件
 * @param avatars 头像数据列表
 * @param max 最多展示的头像个数
 * @param size 每个头像的大小
 * @param overlap 头像重叠间距
 */
@Composable
fun AvatarGroup(
    avatars: List<Any>,      // 头像列表
    max: Int = 3,               // 最多显示几个
    size: Dp = 32.dp,           // 头像大小
    overlap: Dp = 8.dp         // 重叠间距
) {
    // Only the first max entries get an avatar slot; the entries themselves are never read, so
    // only the list size matters. For example, four entries with max 3 give three avatars and a
    // "+1" bubble.
    val displayed = avatars.take(max)

    Row(
        modifier = Modifier.height(size),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each avatar is shifted left by overlap times its index so it covers the previous one,
        // and its zIndex grows with the index so later avatars draw on top. The offset moves
        // drawing only, so the Row still measures the full unshifted width of every child.
        displayed.forEachIndexed { index, _ ->
            Box(
                modifier = Modifier
                    .offset(x = (-overlap * index))
                    .zIndex(index.toFloat())
            ) {
                // 每个头像都显示默认头像图片
                AsyncImage(
                    model = R.drawable.home_account_logo,
                    contentDescription = null,
                    modifier = Modifier
                        .size(size)
                        .clip(CircleShape)
                        .border(0.dp, Color(0xFF666666), CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // The overflow bubble appears only when entries were dropped. It is shifted by overlap
        // times the displayed count so it continues the overlap chain after the last avatar, and
        // its fixed zIndex of 4 keeps it above the default three avatars, whose zIndex runs from 0
        // to 2.
        if (avatars.size > max) {
            Box(
                modifier = Modifier
                    .offset(x = (-overlap * displayed.size))
                    .size(size)
                    .clip(CircleShape)
                    .zIndex(4f)
                    .background(Color.Gray),
                contentAlignment = Alignment.Center
            ) {
                // The count is the number of hidden entries. For example, 4 entries with max 3
                // give "+1", and 10 entries with max 3 give "+7".
                Text(text = "+${avatars.size - max}", color = Color.White, fontSize = 6.sp)
            }
        }
    }
}

/**
 * Stateless bottom action bar: the caller owns the collected flag and supplies all three
 * callbacks, and this composable only picks colours and icons from isCollect and forwards the
 * clicks.
 */
@Composable
fun BottomBar(
    isCollect: Boolean,
    onCollect: () -> Unit,
    onConsult: () -> Unit,
    onBuy: () -> Unit,
) {
    // navigationBarsPadding keeps the buttons above the system navigation bar, and the white
    // background is applied after it, so the padded area is painted white as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .background(Color.White)
            .padding(start = 8.dp, end = 8.dp, bottom = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The collect column is the only clickable area of the left part. Its icon and label
            // switch together between the active drawable with the amber colour and the plain
            // drawable with black, depending only on isCollect.
            Column(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .clickable { onCollect() },  // 收藏点击
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(if (isCollect) R.drawable.favourite_ac else R.drawable.favourite),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (isCollect) Color(0xFFFFBB00) else Color.Black
                )
                Text(
                    text = "收藏",
                    color = if (isCollect) Color(0xFFFFBB00) else Color.Black,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // weight(1f) gives the button row all the width left after the collect column, so the
            // two buttons share that width.
            Row(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With an 8dp spacer between them, the 0.3 and 0.7 weights split the remaining
                // width about 3 to 7 between consult and buy. All three elevation levels are zero,
                // so the buttons stay flat when pressed or disabled.
                Button(
                    onClick = { onConsult() },
                    modifier = Modifier.weight(0.3f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFF4F4F4)),
                    contentPadding = PaddingValues(8.dp, 0.dp, 8.dp, 2.dp)
                ) {
                    Text(text = "咨询")
                }
                Spacer(modifier = Modifier.width(8.dp))
                Button(
                    onClick = { onBuy() },
                    modifier = Modifier.weight(0.7f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFFBB00)),
                    contentPadding = PaddingValues(8.dp, 0.dp, 8.dp, 2.dp)
                ) {
                    Text(text = "立即购买")
                }
            }
        }
    }
}

/**
 * 判断商品编号是否以 'T' 开头且第二个字符不是字母
 */
fun checkProductCode(item: GoodType): Boolean {
    // Worked cases: "T123" and "T" give true (a missing second character counts as not a letter),
    // "TA12" gives false, and an empty code or "X1" fails the first check and gives false.
    val code = item.productCode
    // 空字符串或第一个字符不是 'T' 直接返回 false
    if (code.firstOrNull() != 'T') return false

    // 第二个字符不存在或非字母，返回 true
    return !(code.getOrNull(1)?.isLetter() ?: false)
}

/**
 * 步骤展示
 * @param index 步骤图标的 drawable 资源
 * @param text 步骤文本内容
 */
@Composable
fun ProcessStep(index: Int, text: String) {
    // The icon stacks over its label with both centred. The label uses the bundled pingfangziti
    // font with a fixed 12sp size and grey colour, which override the size and colour of the theme
    // style passed alongside.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 步骤图标
        Image(
            painter = painterResource(index),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )

        // 步骤文字
        Text(
            text = text,
            color = Color(0xFF333333),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.pingfangziti)),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * 流程步骤之间的分隔线
 */
@Composable
fun DividerStep() {
    // Inside the centred process row, the 14dp bottom padding makes this Box 15dp tall with the
    // 1dp line at its top, so the line sits about 7dp above the row's vertical centre instead of
    // on it.
    Box(modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 14.dp)) {
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .width(16.dp)
                .background(Color(0x95666666))
        )
    }
}

// 顶部悬浮条：返回 + 浏览人数 + 想要人数
@Composable
fun TopBar(
    favCount: Int,
    onBack: () -> Unit
) {
    // Only the count of this list matters, because AvatarGroup draws the same default image for
    // every entry. With four entries and max 3, the group shows three avatars and a "+1" bubble.
    val avatars = listOf('U', 'W', 'A', 'S')
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back action is handed to the caller; GoodDetail passes navController.popBackStack.
        IconButton(onClick = onBack) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "返回"
            )
        }
        // Passed positionally as max 3, size 16dp and overlap 4dp. The bubble text uses a 6sp font
        // to fit the 16dp circle.
        AvatarGroup(avatars, 3, 16.dp, 4.dp)
        Text(
            text = "${Random.nextInt(1)}人正在浏览",
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.width(8.dp))
        VerticalDivider(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .width(1.dp),
            color = Color(0xFFD9D9D9)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // favCount is shown as given; both callers in this file pass a fixed 10.
        Text(text = "$favCount 人想要", style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * 使用 Coil 加载网络图片并按窗口宽度压缩显示
 * @param url 图片 URL
 */
@Composable
fun ResizedAsyncImage(
    url: String
) {
    // Loads a network image at a decode size tied to the window width. Unlike
    // ResizedAsyncImageSimple, the request here is rebuilt on every recomposition instead of being
    // remembered.
    val context = LocalContext.current
    val windowInfo = LocalWindowInfo.current
    val density = LocalDensity.current
    // containerSize is in pixels, so the request size is in pixels too, with no dp conversion.
    val screenWidthPx = windowInfo.containerSize.width
    // Coil's size(Int) sets both width and height to the window width, so the image is decoded to
    // fit a square of that many pixels before it is scaled. allowHardware(false) makes Coil
    // produce a software bitmap instead of a hardware one.
    val request = ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false) // 不使用硬件 Bitmap
        .size(screenWidthPx)
        .memoryCachePolicy(CachePolicy.ENABLED) // 启用内存缓存
        .diskCachePolicy(CachePolicy.ENABLED)   // 启用磁盘缓存
        .build()

    // The image fills the width and takes its own height. Crop with rounded 8dp corners trims any
    // overflow.
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.Crop
    )
}

// 不限制尺寸的版本，请求按 url 记住
@Composable
fun ResizedAsyncImageSimple(url: String, modifier: Modifier = Modifier) {
    // Same display as ResizedAsyncImage, but with no size limit on the request, and the caller's
    // modifier is applied before the width, height and clip modifiers.
    val context = LocalContext.current
    // The request is keyed only on url, so it is rebuilt when the URL changes and reused across
    // other recompositions.
    val request = remember(url) {
        ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
    }

    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.Crop
    )
}


// 流程分步展示组件 start
/**
 * 交易流程分步展示
 */
@Composable
fun TransactionProcess() {
    // The five steps appear in a fixed order and are centred as a group. A divider is placed only
    // between two steps, giving four dividers.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProcessStep(R.drawable.a, "下单")
        DividerStep()
        ProcessStep(R.drawable.b, "验号")
        DividerStep()
        ProcessStep(R.drawable.c, "换绑")
        DividerStep()
        ProcessStep(R.drawable.d, "合同")
        DividerStep()
        ProcessStep(R.drawable.e, "完成")
    }
}

/**
 * 交易流程说明
 */
@Composable
fun TransactionProcessDesc() {
    // Five static notice lines, all with the same grey 12sp pingfangziti style, spaced 8dp apart.
    // The 16dp top padding separates them from the step row above.
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = "1. 请勿私下联系卖家交易，防止被骗。", color = Color(0xFF666666), fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text(text = "2. 所展示的商品供求信息由买卖双方自行提供，其真实性、准确性和合法性由信息发布人负责。", color = Color(0xFF666666), fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text(text = "3. 买家付款后可与客服联系查看帐号最新截图，商品信息真实性由卖家负责。因网易游戏和微信游戏特殊性，商品信息由卖家实时截图提供。", color = Color(0xFF666666), fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text(text = "4. 国家法律规定，未成年人不能参与虚拟物品交易。", color = Color(0xFF666666), fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text(text = "5. 本平台提供的数字化商品根据商品性质不支持七天无理由退货及三包服务。", color = Color(0xFF666666), fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.pingfangziti)))
    }
}

/**
 * 交易流程说明卡片
 */
@Composable
fun TransactionDetailCard() {
    // Stacks a title, the step row and the notice list. The 16dp padding on all sides frames the
    // whole card.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)) {
        Text(text = "交易流程", style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(8.dp))
        TransactionProcess()
        TransactionProcessDesc()
    }
}

/**
 * 商品详情卡片
 * @param price 发布至今的小时数
 */
@Composable
fun ProductDetailCard(data: GoodType, price: Int, detailViewModel: DetailViewModel = viewModel()) {
    // Renders the header card for one goods record. A Box stacks three layers: a gradient banner,
    // a product-code tag that copies to the clipboard, and a white info card pushed down so it
    // overlaps the banner. The parameter named price is not the goods price; it only selects the
    // publish-time text.
    val gradientColors = listOf(Color(0xFFFCF1D4), Color(0xFFFFFFFF))
    // The clipboard API is suspending, which is why the copy runs in the remembered coroutine
    // scope instead of directly in the click handler.
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Box children all start at the top-left and overlap, so the vertical position of each layer
    // comes only from its own padding and height, not from the order of the children.
    Box(modifier = Modifier.padding(8.dp)) {
        // 实名认证标识
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(top = 4.dp)
                .background(
                    brush = Brush.linearGradient(
                        colors = gradientColors,
                        start = Offset(Float.POSITIVE_INFINITY, 0f),
                        end = Offset(0f, 0f)
                    ),
                    shape = RoundedCornerShape(4.dp)
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Start and end offsets run from the right edge to the left, so the warm colour sits
            // on the right behind this badge and fades to white toward the left, where the code
            // tag is drawn.
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.gold_shell),
                    contentDescription = null,
                    modifier = Modifier.height(26.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "已完成实名认证",
                    color = Color(0xFF5B3D00),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.pingfangziti))
                )
            }
        }

        // 商品编号标签，点击复制
        Box(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth(0.66f)
                .clip(RoundedCornerShape(8.dp))
                .clipToBounds()
        ) {
            // A white block covering 56% of the tag's width, placed under the background image and
            // the code text. The outer Box itself is limited to 66% of the card width and clipped
            // to rounded corners.
            Box(
                modifier = Modifier
                    .height(60.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth(0.56f)
                    .background(Color.White)
                    .clipToBounds()
            )
            // The image is stretched with FillBounds to 34dp high and 90% of the tag width, then
            // shifted 10dp right. The outer clip cuts off whatever the shift pushes past the tag's
            // edge.
            Image(
                painter = painterResource(R.drawable.sub),
                contentDescription = stringResource(R.string.my_smw_image_desc),
                modifier = Modifier
                    .height(34.dp)
                    .fillMaxWidth(0.9f)
                    .offset(x = 10.dp),
                contentScale = ContentScale.FillBounds
            )
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The whole grey chip, text and icon, is the click target. The click launches a
                // coroutine so it can call the suspending setClipEntry.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFF2F2F2))
                        .padding(horizontal = 6.dp, vertical = 4.dp)
                        .clickable {
                            scope.launch {
                                // The clip is labelled and holds the raw productCode, without the
                                // visible prefix.
                                clipboard.setClipEntry(
                                    ClipEntry(ClipData.newPlainText("商品编号", data.productCode))
                                )
                                // The toast is shown after setClipEntry returns, because both
                                // calls run in order inside the same coroutine.
                                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "商品编号：" + data.productCode,
                        color = Color(0xFF333333),
                        fontSize = 11.sp,
                        fontFamily = FontFamily(Font(R.font.pingfangziti))
                    )
                    Box(modifier = Modifier.padding(start = 4.dp)) {
                        Image(
                            painter = painterResource(R.drawable.copy),
                            contentDescription = stringResource(R.string.my_smw_image_desc),
                            modifier = Modifier
                                .height(12.dp)
                                .width(12.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // The 34dp top padding starts the white card 34dp down. The banner's background spans from
        // 4dp to 50dp, so the card covers its lower 16dp, and the card draws on top because it is
        // a later Box child.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 34.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The price branches are checked in order: an isTe flag of "1" wins over
                        // any specialOffer, a positive specialOffer comes next, and otherwise only
                        // data.price is shown. This ProductDetailCard reads isTe from its own
                        // detailViewModel parameter, which defaults to viewModel(). When the
                        // caller's DetailViewModel also came from viewModel() under the same
                        // owner, both resolve to one instance.
                        if (detailViewModel.isTe == "1") {
                            Text(
                                text = "￥",
                                color = Color(0xFFFF2045),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.dinpro))
                            )
                            Text(
                                text = data.price.toString(),
                                color = Color(0xFFFF2045),
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.dinpro))
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The struck-out reference price is 105% of the price rounded to the
                            // nearest hundred. For example, 3310 × 1.05 = 3475.5, divided by 100
                            // is 34.755, which rounds to 35, giving ￥3500; 1450 gives 1522.5,
                            // which rounds to 15, giving ￥1500.
                            Text(
                                text = "￥${(data.price * 1.05 / 100.0).roundToInt() * 100}",
                                color = Color.Gray,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(R.font.dinpro)),
                                textDecoration = TextDecoration.LineThrough
                            )
                        } else if ((data.specialOffer ?: 0) > 0) {
                            Text(
                                text = "￥",
                                color = Color(0xFFFF2045),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.dinpro))
                            )
                            // In this branch specialOffer is the large current price and
                            // data.price is struck out beside it. A null specialOffer counts as 0
                            // in the check above, so it never reaches this branch.
                            Text(
                                text = data.specialOffer.toString(),
                                color = Color(0xFFFF2045),
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.dinpro))
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = "￥" + data.price,
                                color = Color.Gray,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(R.font.dinpro)),
                                textDecoration = TextDecoration.LineThrough
                            )
                        } else {
                            // Fallback when isTe is not "1" and specialOffer is null, zero or
                            // negative: only the price is shown, with no struck-out value.
                            Text(
                                text = "￥",
                                color = Color(0xFFFF2045),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.dinpro))
                            )
                            Text(
                                text = data.price.toString(),
                                color = Color(0xFFFF2045),
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.dinpro))
                            )
                        }
                    }
                    // 发布时间
                    when {
                        // The when covers 0, 1 to 72 and above 72. A negative value matches no
                        // branch, so nothing is drawn on the right side.
                        price == 0 -> Text(
                            text = "刚刚发布",
                            color = Color(0xFF808080),
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.pingfangziti))
                        )

                        // For example, 5 renders as "5小时内发布". Both callers in this file pass 1, so
                        // they always take this branch.
                        price in 1..72 -> Text(
                            text = "${price}小时内发布",
                            color = Color(0xFF808080),
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.pingfangziti))
                        )

                        price > 72 -> Text(
                            text = "-",
                            color = Color(0xFF808080),
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.pingfangziti))
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Guarantee badges are drawn entirely by GetGuaranteed from the goods record.
                    // The surrounding Row only centres them vertically.
                    GetGuaranteed(data)
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The title combines the code in brackets and the name, capped at two lines with
                // an ellipsis.
                Text(
                    text = "[${data.productCode}] ${data.name}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The category chip shows fixed literal labels, not values from data, so every
                    // record shows the same two labels.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color(0xFFF8F8F8))
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "绝地求生",
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.pingfangziti))
                        )
                        VerticalDivider(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .height(10.dp)
                                .width(1.dp),
                            color = Color(0xFFD9D9D9)
                        )
                        Text(
                            text = "steam账号",
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.pingfangziti))
                        )
                    }
                    Row {
                        // The icon has a fixed 56.59 × 16 dp box and is cropped to fill it.
                        Image(
                            painter = painterResource(R.drawable.detail_icon),
                            contentDescription = stringResource(R.string.my_smw_image_desc),
                            modifier = Modifier
                                .width(56.59.dp)
                                .height(16.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

// 流程分步展示组件 end

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GoodDetail(
    navController: NavController,
    model: DetailViewModel = viewModel(),//商品详情ViewModel

    model1: InfoChitchatModel = viewModel()//联系客服ViewModel
) {

    // The context is captured once during composition for the toasts raised from the online-check
    // callbacks.
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // 是否正在自动滚动
    val autoScrolling = remember { mutableStateOf(false) }
    // Delegated reads and writes go through the same MutableState object that is passed as a whole
    // to scrollToPreviewItem below, so both sides see one flag.
    var isAutoScrolling by autoScrolling
    // 描述区当前选中的下标
    var selectedIndex by remember { mutableIntStateOf(0) }

    //通过viewModel里的State获取UI视图状态
    val uiState2 = model.uiState2

    // 图片处理
    val gson = Gson()
    // The album arrives as a JSON array string on the goods record. A null value is parsed as
    // "[]", and malformed JSON is caught and replaced with an empty list, so the image items are
    // simply omitted. Parsing is not remembered, so it runs again on every recomposition of
    // GoodDetail.
    val albumPics: List<String> = try {
        val jsonList = model.uiState.data.albumPics
        gson.fromJson(jsonList ?: "[]", object : TypeToken<List<String>>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    // 预览图片状态
    val showPreview = remember { mutableStateOf(false) }
    // showPreview and previewImage are passed as MutableState objects to each image item, while
    // this composable reads them through delegates. The dialog at the bottom therefore follows
    // whatever values the items write.
    var isPreviewing by showPreview
    val previewImage = remember { mutableStateOf<String>("") }
    var previewImageUrl by previewImage

    // The returned state is not stored; the list uses listState from above.
    rememberLazyListState()

    // Keyed on Unit, model.uv() runs once each time GoodDetail enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        model.uv()
    }

    LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
    }

    // Scaffold reserves space for the bottom bar and reports it through innerPadding, which the
    // content Box applies so the list does not scroll under the buttons.
    Scaffold(
        bottomBar = {
            BottomBar(
                isCollect = model.isCollect,
                onCollect = {
                    // 点赞/取消点赞
                    model.collectDo()
                },
                onConsult = {
                    // 客服是否在线
                    model1.infoChitchat { isOnLine ->
                        if (isOnLine) {
                            // The route ends with the goods id read at the time of the callback,
                            // so it uses whatever record the view model holds when support
                            // answers.
                            navController.navigate("conversationPage/private/72/客服/" + model.uiState.data.id) //新聊天页面
                        } else {
                            // When support is not online, the user only gets a short toast and
                            // stays on this screen.
                            Toast.makeText(context, "暂未开放，请联系客服", Toast.LENGTH_SHORT).show()
                        }
                    }

                },
                onBuy = {
                    model1.infoChitchat { isOnLine ->
                        if (isOnLine) {
                            // Buy currently behaves exactly like consult: the same online check,
                            // the same conversation route and the same toast.
                            navController.navigate("conversationPage/private/72/客服/" + model.uiState.data.id) //新聊天页面
                        } else {
                            Toast.makeText(context, "暂未开放，请联系客服", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            )
        }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            Column {
                // Item order fixes the list indices: the sticky header is 0, the detail card 1,
                // the selling points 2, the description 3, and album images start at 4, followed
                // by the table and the process card. Adding or moving an item shifts every later
                // index that listState sees.
                LazyColumn(
                    modifier = Modifier.background(Color(0xFFF2F2F2)),
                    state = listState
                ) {
                    // stickyHeader needs the ExperimentalFoundationApi opt-in on this function. It
                    // keeps the top bar pinned while the rest of the list scrolls under it, and
                    // the white Box gives it an opaque background.
                    stickyHeader {
                        Box(modifier = Modifier.background(Color.White)) {
                            TopBar(favCount = 10, onBack = { navController.popBackStack() })
                        }
                    }
                    item {
                        // The second argument is the publish-time selector, fixed at 1 here.
                        ProductDetailCard(model.uiState.data, 1)
                    }
                    item {
                        // Selling points receive both the record and the attribute array from the
                        // second UI state.
                        GoodPoints(model.uiState.data, uiState2.attrArr)
                    }
                    item {
                        // Clicking a description entry records the index for highlighting, raises
                        // the auto-scroll flag before the coroutine starts, and then hands the
                        // index, list state, album URLs and the flag itself to
                        // scrollToPreviewItem.
                        DescContent(
                            data = model.uiState.data,
                            onClick = { index ->
                                selectedIndex = index
                                isAutoScrolling = true
                                scope.launch {
                                    scrollToPreviewItem(index, listState, albumPics, autoScrolling)
                                }
                            },
                            index = selectedIndex
                        )
                    }
                    // One lazy item per album URL. GoodDetailImageItem returns a function that is
                    // invoked immediately with this item scope and the index, and it shares the
                    // two preview states.
                    items(albumPics.size) { index ->
                        GoodDetailImageItem(albumPics, showPreview, previewImage)(this, index)
                    }
                    item {
                        // The attribute table takes the record and the attribute list from the
                        // second UI state.
                        DescTable(model.uiState.data, uiState2.attrList)
                    }
                    item {
                        TransactionDetailCard()
                    }
                }
            }
        }

        // 图片预览弹窗
        if (isPreviewing) {
            // The dialog is composed only while the preview flag is true. Dismissing it clears the
            // flag, which removes it on the next recomposition, while the last URL stays in
            // previewImage.
            PreviewImageDialog(previewImageUrl, { isPreviewing = false })
        }
    }
}


/**
 * Static preview of the card sections built from one hard-coded GoodType passed positionally,
 * without the Scaffold, the lazy list, the album images or the preview dialog.
 */
@Composable
fun GoodDetailDemo() {

    val avatars = listOf('U', 'W', 'A', 'S')

    val goodInfo = GoodType(
        222221L,
        "2025-09-30 12:45:33",
        "2025-09-30 12:45:33",
        3310,
        "绝地求生",
        "4\u7ea7\u5b59\u609f\u7a7aM24 4\u7ea7\u65e0\u4fe1\u53f7M4 1\u7ea7\u5348\u591c\u60ca\u9b4298K 1\u7ea7\u9b54\u5492\u4e4b\u529bMk12 1\u7ea7\u5996\u9b54\u4e4b\u89e6ACE \u54c1\u7ea2\u8272\u70df\u96fe\u5f39 \u5e03\u52a0\u8fea\u8dd1\u8f66 5\u5f20\u56fe\u7eb8 3490\u805a\u5408\u7269 \u6d3b\u52a8\u7eff\u4e1c \u53d1\u5149\u624b\u81c2 \u62c9\u98ce\u9f99 \u4e38\u5b50\u5934 \u897f\u6e38\u8bb0 \u810f\u8fab \u9752\u6d77\u6447 \u5c0f\u5154\u5b66\u9662 ",
        "",
        "https://cdn.example/account/2025/09/30/5c2dd3cf-a61a-4854-957c-c7f58ae119f9.jpg",
        "1972885503833337858",
        1L,
        1L,
        0L,
        0L,
        1450.0,
        0L,
        "\u2764\u627e\u56de\u5305\u8d54\u2764\u76ae\u80a4\uff1a4\u7ea7\u5b59\u609f\u7a7aM24 4\u7ea7\u65e0\u4fe1\u53f7M4 1\u7ea7\u5348\u591c\u60ca\u9b4298K 1\u7ea7\u9b54\u5492\u4e4b\u529bMk12 1\u7ea7\u5996\u9b54\u4e4b\u89e6ACE ...",
        "[15162,15150,15140,8314,14975,8329,15144,15002,8355,15137,15130,15012,101]",
        "[\"https://cdn.example/account/2025/09/30/281c277b-489a-432b-af9b-74cdbf87ffac.jpg\"]",
        null,
        2L,
        "2025-09-30 12:45:33",
        "LyDJ5278",
        "\u662f-\u4fe1\u8a89\u7b49\u7ea7\u56db-\u4e8c\u9636\u6bb5- steam\u8d26\u53f7",
        "1",
        false,
        null,
        null,
        null,
        false,
        false,
        6L,
        1L,
        null,
        null,
        null,
        "Ly",
        " steam\u8d26\u53f7",
        101L,
        1L,
        "mge",
        1L,
        "user001",
        "user001",
        null,
        null,
        1L,
        null, null, null, null, null, null, null, null, null, null,
        0L,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    )

    // The factory is remembered so the same instance is reused across recompositions. viewModel()
    // only calls it when no CategoryPropertyViewModel exists yet in the current owner.
    val factory = remember { CategoryPropertyViewModelFactory(goodInfo) }
    // uiState supplies the attribute array for GoodPoints and the attribute list for DescTable,
    // the same two inputs that GoodDetail takes from its second UI state.
    val uiState = viewModel<CategoryPropertyViewModel>(factory = factory).uiState

    Column {
        // 顶部悬浮条
        Box(modifier = Modifier.background(Color.White)) {
            // The back action is a no-op here.
            TopBar(favCount = 10, onBack = { })
        }
        // The grey background sits behind the same section order as GoodDetail, with no scrolling
        // container. DescContent has a no-op click handler, so selecting an entry causes no
        // scrolling.
        Column(modifier = Modifier.background(Color(0xFFF2F2F2))) {
            // 商品详情卡片，商品名称等信息
            ProductDetailCard(goodInfo, 1)
            // 商品卖点
            GoodPoints(goodInfo, uiState.attrArr)
            // 描述内容
            DescContent(data = goodInfo, onClick = { })
            // 动态结构展示
            DescTable(list = uiState.attrList)
        }
    }

}
