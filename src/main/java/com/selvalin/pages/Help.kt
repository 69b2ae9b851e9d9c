/*
 * Builds the help center page in Compose. The page is a scrollable screen with a background image,
 * a back header, a row of tab tiles and a content area chosen by the selected tab index. The
 * view-model-backed HelpScreen passes its index and items to the stateless HelpScreen overload and
 * writes each tapped index back into the model, so selection state lives outside the layout. Index
 * 0 shows a fixed list of titled HelpCard sections filled by content composables from
 * ComposableSingletonsHelp, index 1 shows the installment section alone, and any other index shows
 * that item's HTML as plain text inside a card. HelpCard supplies the shared gradient card frame
 * that those pages reuse.
 */
package com.selvalin.pages

import android.text.Html
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.selvalin.R
import com.selvalin.components.CouponListHeader
import com.selvalin.viewModel.HelpViewModel
import com.selvalin.pages.ComposableSingletonsHelp.accountBindingHelpContent
import com.selvalin.pages.ComposableSingletonsHelp.accountRecoveryHelpContent
import com.selvalin.pages.ComposableSingletonsHelp.accountTradingHelpContent
import com.selvalin.pages.ComposableSingletonsHelp.accountUnbanHelpContent
import com.selvalin.pages.ComposableSingletonsHelp.cdkExchangeGuideContent
import com.selvalin.pages.ComposableSingletonsHelp.downPaymentPlanContent
import com.selvalin.pages.ComposableSingletonsHelp.gachaNoticeContent
import com.selvalin.pages.ComposableSingletonsHelp.processStepsContent
import com.selvalin.pages.ComposableSingletonsHelp.refundGuaranteeHelpContent
import com.selvalin.pages.ComposableSingletonsHelp.steamTopUpHelpContent

/**
 * Stacks ten HelpCards in a fixed order, each pairing a literal numbered heading with an imported
 * content composable, then adds a red footnote. The footnote refers to sections seven through ten
 * by number, so reordering or inserting sections means updating the heading numerals and that note
 * together.
 */
@Composable
fun BusinessIntro() {
    Column(modifier = Modifier.padding(8.dp)){
        HelpCard("一、出售账号和回收账号"){
            accountTradingHelpContent()
        }
        HelpCard("二、2倍包赔"){
            refundGuaranteeHelpContent()
        }
        HelpCard("三、分期业务"){
            downPaymentPlanContent()
        }
        HelpCard("四、美金代充"){
            steamTopUpHelpContent()
        }
        HelpCard("五、CDK"){
            cdkExchangeGuideContent()
        }
        HelpCard("六、武器包出和图纸包出"){
            gachaNoticeContent()
        }
        HelpCard("七、ars验证"){
            accountRecoveryHelpContent()
        }
        HelpCard("八、KRAFTON账号"){
            accountBindingHelpContent()
        }
        HelpCard("九、武器恢复"){
            processStepsContent()
        }
        HelpCard("十、解封"){
            accountUnbanHelpContent()
        }
        // The 40dp bottom padding leaves room after the footnote, which is the last thing on the
        // scrolling page for tab 0.
        Column(
            modifier = Modifier.padding(start=12.dp, end=12.dp, top=0.dp, bottom=40.dp),
        ) {
            Text(text = "注：七到十的业务不成功均可全额退款！", color=Color(0xFFD40B0B), fontFamily = FontFamily(Font(R.font.pingfangziti)))
        }
    }
}

/**
 * Frames any content in a full-width card with a 1dp white border at 12dp corners, an 8dp
 * unclipped shadow and a background that fades from a cream tint at the top to white by halfway
 * down.
 */
@Composable
fun HelpCard(title:String,content:@Composable ()->Unit){
    Card(
        modifier = Modifier.fillMaxWidth().padding(8.dp)
            .border(1.dp, Color.White, RoundedCornerShape(12.dp))
            .shadow(
                8.dp,
                shape = RoundedCornerShape(8.dp),
                clip = false,
                ambientColor = Color.Black.copy(alpha = 0.2f),
                spotColor = Color.Black.copy(alpha = 0.2f)
            )
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(Brush.verticalGradient(0.0f to Color(0xFFFDF4DB), 0.5f to Color.White), shape = RoundedCornerShape(8.dp))
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // An empty title skips both the heading and its 8dp spacer, so callers can pass an
                // empty string to get a bare card whose content starts at the 16dp padding.
                if(!title.isEmpty()){
                    Text(text= title, fontSize = 14.sp, color=Color(0XFF7C5B00), fontFamily = FontFamily(Font(R.font.pingfangziti)))
                    Spacer(modifier = Modifier.height(8.dp))
                }
               // Content is called inside the padded Column, so whatever it emits stacks
               // vertically below the title.
               content()
            }
        }
    }
}

/**
 * Renders title and body as one annotated string, with the title bold and the body regular and
 * both black at 12sp. No separator is inserted between them, so any space or line break must be
 * part of the strings. The result sits in a translucent rounded box 12dp below whatever precedes
 * it.
 */
@Composable
fun HelpCard2(title:String,content: String) {
    // Inside the builder, content still names the String parameter, because the local val is not
    // in scope until its declaration ends; after this statement the name means the annotated
    // string.
    val content = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)) {
            append(title)
        }
        withStyle(style = SpanStyle(color = Color.Black, fontSize = 12.sp, )) {
            append(content)
        }
    }
    Box(
        modifier = Modifier.padding(top = 12.dp)
            .background(
                color = Color(0x9FF7F6F3),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(10.dp)
    ) {
        Text(text = content, fontFamily = FontFamily(Font(R.font.pingfangziti1)))
    }
}

@Composable
fun HelpHeader() {
    Text(text = "帮助中心", modifier = Modifier.padding(16.dp), fontFamily = FontFamily(Font(R.font.pingfangziti)), style = MaterialTheme.typography.titleLarge)
}

/**
 * Adapts HelpViewModel to the stateless overload. Calling with the named arguments index and items
 * is what selects the other HelpScreen rather than this one. Taps store the tile position into
 * model.currentIndex, and back maps to navController.navigateUp().
 */
@Composable
fun HelpScreen(navController: NavController, model: HelpViewModel = viewModel()) {
    rememberScrollState()
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Box {
            HelpScreen(
                index = model.currentIndex,
                items = model.items,
                onNavigate = { model.currentIndex = it },
                onHandleBack = { navController.navigateUp() }
            )
        }
    }
}

/**
 * Drives the stateless HelpScreen with five hard-coded items and a locally remembered index,
 * needing no view model or NavController. The first two items pass no content because indices 0
 * and 1 render BusinessIntro and InstallmentBusiness. Items 2 to 4 carry the HTML that the else
 * branch converts to text.
 */
@Composable
fun HelpScreenDemo() {
    val sampleItems = listOf(
        HelpItem(R.drawable.pink,R.drawable.union_red, "业务介绍"),
        HelpItem(R.drawable.bw,R.drawable.union_blue, "分期业务"),
        HelpItem(R.drawable.gs,R.drawable.union_green, "企业资质", content = "<p>企业资质内容</p>"),
        HelpItem(R.drawable.os,R.drawable.union_orange, "如何出售", content = "<p>出售流程</p>"),
        HelpItem(R.drawable.gs,R.drawable.union_green, "如何购买", content = "<p>购买流程</p>")
    )
    // Starting at 0 opens the business introduction tab; each tap writes the tile position here,
    // which recomposes the screen with the new selection.
    var index by remember { mutableStateOf(0) }
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        HelpScreen(
            index = index,
            items = sampleItems,
            onNavigate = { index = it },
            onHandleBack = { /* Demo中可以不处理back */ }
        )
    }
}

/**
 * Hosts a WebView through AndroidView. The factory creates it once with a transparent background
 * so the surrounding Compose background shows through. The update block loads the html string as
 * UTF-8 text/html with no base URL, and it runs again when recomposition supplies a new html
 * value.
 */
@Composable
fun HtmlContent(html: String) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                setBackgroundColor(Color.Transparent.toArgb())
            }
        },
        update = { webView ->
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        },
        modifier = Modifier.padding(horizontal = 12.dp)
    )
}

/**
 * Parses html in legacy mode and displays only toString() of the result, so text and line breaks
 * survive but every span such as bold, color or link is dropped. For example, the demo's paragraph
 * for index 3 becomes the plain text 出售流程 under the heading 如何出售. Parsing repeats on every
 * recomposition.
 */
@Composable
fun HtmlToStringContent(html: String,title:String) {
    val func = Html.fromHtml(
        html, // html is the html string which you have received
        Html.FROM_HTML_MODE_LEGACY )
    HelpCard(title){
        Column {
            Text(text = func.toString(), fontFamily = FontFamily(Font(R.font.pingfangziti)))
        }
    }

}

/**
 * Shows the same downPaymentPlanContent as BusinessIntro's third section, but alone and under an
 * unnumbered heading, as the page for tab index 1.
 */
@Composable
fun InstallmentBusiness(){
    HelpCard("分期业务"){
        downPaymentPlanContent()
    }
}

/**
 * Lays out the page as one vertically scrolling Box whose children overlap: the background image
 * at the top, the header drawn over it, and a panel beginning 240dp down. It keeps no selection
 * state of its own; index chooses the highlighted tile and the content, and onNavigate only
 * reports taps.
 */
@Composable
fun HelpScreen(
    index: Int,
    items: List<HelpItem>,
    onNavigate: (Int) -> Unit,
    onHandleBack: () -> Unit
) {
    // The scroll state is remembered, so its offset survives the recomposition that follows a tab
    // switch rather than resetting to the top.
    val scrollState = rememberScrollState()
    Box(
        modifier = Modifier
            .verticalScroll(scrollState)
            .navigationBarsPadding()
    ) {
        AsyncImage(
            model = R.drawable.help_bg,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
        // statusBarsPadding keeps the back header below the status bar while the image beneath
        // draws behind it.
        Column(modifier = Modifier.align(Alignment.TopStart).statusBarsPadding()) {
            CouponListHeader(onHandleBack = onHandleBack)
        }
        Box {
            // A 150dp decorative panel placed 240dp from the top behind the tiles; the Column
            // below starts at 248dp, so the tile row overlaps the panel 8dp below its top edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 240.dp)
                    .height(150.dp)
                    .background(
                        Brush.verticalGradient(listOf(Color(0xFFFFF9EA), Color(0xFFFFFF))),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .border(1.dp, Color.White, RoundedCornerShape(12.dp))
            )
            Column(modifier = Modifier.padding(top = 248.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every tile compares its position i with index. Only the selected tile draws
                    // item.icond sized to the whole tile and makes its own background transparent
                    // so that image shows through; other tiles keep a white background.
                    items.forEachIndexed { i, item ->
                        Box {
                            // the selected tab shows its highlight image behind the transparent tile
                            if (i == index) {
                                Image(
                                    painter = painterResource(item.icond),
                                    contentDescription = item.label,
                                    modifier = Modifier.matchParentSize()
                                )
                            }
                            Box(
                                modifier = Modifier
                                    .padding(bottom = 4.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(if (i == index) Color.Transparent else Color.White)
                            ) {
                                // clickable comes before padding, so the whole padded tile area
                                // responds, and the callback receives the list position, not the
                                // item.
                                Column(
                                    modifier = Modifier
                                        .clickable { onNavigate(i) }
                                        .padding(10.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Image(
                                        painter = painterResource(item.icon),
                                        contentDescription = item.label,
                                        modifier = Modifier.size(24.dp)
                                    )
                                    Text(
                                        text = item.label,
                                        fontSize = 11.sp,
                                        fontFamily = FontFamily(Font(R.font.pingfangziti)),
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // content
                when (index) {
                    0 -> {
                        BusinessIntro()
                    }
                    1 -> {
                        InstallmentBusiness()
                    }
                    else -> HtmlToStringContent(items[index].content,items[index].label)
                }
            }
        }
    }
}
