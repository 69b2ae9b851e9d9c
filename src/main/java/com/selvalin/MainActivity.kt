/*
 * Builds the app's single-activity interface: MainActivity sets MyApp as its Compose content, and
 * MyApp hosts a NavHost keyed by string routes under a Scaffold whose bottom bar appears only on
 * four tab routes. Tab taps navigate with popUpTo the start destination, saveState and
 * restoreState, so each tab keeps its own back stack state. The messages tab navigates only after
 * InfoChitchatModel's callback reports true. Two effects keyed on the nav controller and context
 * run alongside the UI, and a FullScreenLoading overlay is drawn above the whole Scaffold in the
 * same Box.
 */
package com.selvalin

import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selvalin.components.FullScreenLoading
import com.selvalin.components.RememberedWebView
import com.selvalin.pages.AppUpgrade
import com.selvalin.pages.AuthenticationScreen
import com.selvalin.pages.AuthnameScreen
import com.selvalin.pages.CaseCenter
import com.selvalin.pages.CollectPage
import com.selvalin.pages.ConversationPage
import com.selvalin.pages.CouponListScreen
import com.selvalin.pages.Filter
import com.selvalin.pages.FootPage
import com.selvalin.pages.ForSaleGoods
import com.selvalin.pages.GoodDetail
import com.selvalin.pages.Goods
import com.selvalin.pages.HelpScreen
import com.selvalin.pages.Home
import com.selvalin.pages.LoginScreen
import com.selvalin.pages.Msg
import com.selvalin.pages.My
import com.selvalin.pages.PublishScreen
import com.selvalin.pages.PublishScreenForSale
import com.selvalin.pages.RecycleMerchantScreen
import com.selvalin.pages.SellScreen
import com.selvalin.pages.SettingPage
import com.selvalin.pages.Tips1
import com.selvalin.pages.Tips2
import com.selvalin.pages.VerifyScreen
import com.selvalin.pages.ZhuXiaoCodePage
import com.selvalin.viewModel.DetailViewModel
import com.selvalin.viewModel.FilterViewModel
import com.selvalin.viewModel.ForSaleGoodsViewModel
import com.selvalin.viewModel.GoodsViewModel
import com.selvalin.viewModel.HelpViewModel
import com.selvalin.viewModel.InfoChitchatModel
import com.selvalin.viewModel.MsgViewModel
import com.selvalin.viewModel.PublishViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt must be set up on this activity so the hiltViewModel() calls inside the nav graph below can
 * obtain their view models; the annotation argument names ComponentActivity as the superclass,
 * reached through Hilt_MainActivity.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * super.onCreate must run before setContent so the activity's lifecycle and saved-state
     * registry are ready for the Compose tree and the view models it creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MyApp is the root of the whole UI. After a configuration change the activity is
        // recreated and MyApp composes again, with plain remember state starting over.
        setContent { MyApp() }
    }
}

/**
 * The default viewModel() call sits outside any NavHost destination, so the model is scoped to the
 * activity and the same instance survives recomposition and configuration changes.
 */
@Composable
fun MyApp(
    model:InfoChitchatModel = viewModel()
) {
    // 闪屏显示状态
    var showSplash by remember { mutableStateOf(true) }
    
    // 2秒后将闪屏状态置为隐藏
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts once each time MyApp enters composition, so after an
        // activity recreation the 2000 ms wait starts again from zero.
        delay(2000)
        showSplash = false
    }

    // rememberNavController keeps the back stack across recomposition and restores it after
    // recreation through saved state.
    val navController = rememberNavController()
    // The State changes on every navigation, so reading it here recomposes MyApp and rebuilds the
    // bottom bar each time the destination changes.
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // Null before the graph is set on the controller; every check below treats null as "not on a
    // tab route".
    val currentDestination = currentBackStackEntry?.destination

    val context = LocalContext.current
    // Both keys stay the same for the life of this composition, so the block starts once. Each
    // effect runs in its own child coroutine so they can suspend independently; they share a
    // non-supervisor scope, so a failure thrown by one cancels the other.
    LaunchedEffect(navController, context) {
        launch { loginNeededEffect(navController, context)  }
        launch { appUpgradeEffect(navController) }
    }

    // 底部导航栏项
    val bottomNavItems  = listOf(
        BottomNavItem("home", "首页", R.drawable.home,R.drawable.home_ac),
        BottomNavItem("game", "我要买", R.drawable.shopping,R.drawable.shopping_ac),
        BottomNavItem("sell", "", R.drawable.shopping,R.drawable.shopping_ac),
        BottomNavItem("msg", "消息", R.drawable.chat,R.drawable.chat_ac),
        BottomNavItem("my", "我的", R.drawable.my,R.drawable.my_ac)
    )
    // Two opaque colors, light cream then white, in ARGB hex.
    val colors = listOf(Color(0xFFFCF1D4), Color(0xFFFFFFFF))

    val systemUiController = rememberSystemUiController()
    // Kotlin infix "and" binds tighter than "==", so the mask is applied first. Example: uiMode
    // 0x21 (night yes 0x20 plus normal type 0x01) masked with 0x30 gives 0x20, which equals
    // UI_MODE_NIGHT_YES, so the mode is night.
    val isNightMode = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
    // In night mode the bar icons are light; otherwise they are dark, so they contrast with the
    // background.
    val useDarkIcons = !isNightMode
    // SideEffect runs after every successful recomposition, so the transparent bar color and icon
    // choice are applied again after each navigation and each theme change.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = useDarkIcons
        )
    }

    // Box draws later children above earlier ones, which puts the loading overlay on top of the
    // Scaffold, including its bottom bar.
    Box(modifier = Modifier.fillMaxSize()) {
        // Scaffold has transparent container and zero window insets, so content reaches behind the
        // transparent system bars and padding comes only from the bottom bar's height.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                // 只在特定页面显示底部导航栏
                if (currentDestination?.route in listOf("home", "game", "msg", "my")) {
                    // The bar shows only when the current route is exactly one of these four. The
                    // "sell" item's own route is not listed, so the bar hides once its button is
                    // tapped, and it hides on every other route and while the destination is null.
                    NavigationBar(containerColor = Color(0xFFFFFFFF)) {
                        // Items keep their list order; the one with an empty label ("sell") is
                        // drawn as a plain clickable image in the middle slot instead of a
                        // NavigationBarItem.
                        bottomNavItems.forEach { item ->
                            if (item.label == ""){
                                // 中间的发布按钮，点击直接跳转
                                Column(
                                    modifier = Modifier.height(50.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // This image is not a NavigationBarItem, so it never shows a
                                    // selected state. Its click has no same-route guard, and
                                    // launchSingleTop keeps a repeat tap from stacking copies.
                                    Image(
                                        painterResource(id = R.drawable.wy_sell),
                                        contentDescription = stringResource(R.string.my_smw_image_desc),
                                        modifier = Modifier
                                            .width(74.dp)
                                            .height(48.dp)
                                            .clickable {
                                                // Same navigation options as the tab items, so
                                                // leaving "sell" for a tab restores that tab's saved
                                                // state.
                                                navController.navigate(item.route) {
                                                    // Pop up to the start destination of the graph to
                                                    // avoid building up a large stack of destinations
                                                    // on the back stack as users select items
                                                    popUpTo(navController.graph.startDestinationId) {
                                                        // Destinations popped here have their state saved so
                                                        // a later restoreState navigation to the same route
                                                        // can bring it back.
                                                        saveState = true
                                                    }
                                                    // Avoid multiple copies of the same destination when
                                                    // reselecting the same item
                                                    launchSingleTop = true
                                                    // Restore state when reselecting a previously selected item
                                                    restoreState = true
                                                }
                                            },
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            } else {
                                // An item counts as selected when any destination in the current
                                // destination's hierarchy has the item's route; hierarchy walks up
                                // through parent graphs. With this flat graph it is the
                                // destination itself plus the root graph, whose route is null. The
                                // same test picks icon2 over icon and the yellow label color.
                                NavigationBarItem(
                                    icon = {
                                        Image(
                                            painterResource(id = if ( currentDestination?.hierarchy?.any { it.route == item .route} ?:false)
                                                item .icon2 else item .icon),
                                            contentDescription = stringResource(R.string.my_smw_image_desc),
                                            modifier = Modifier.width(24.dp).height(24.dp),
                                            contentScale = ContentScale.Crop
                                        )
                                    },
                                    label = {
                                        Text(
                                            item .label,
                                            modifier = Modifier.fillMaxWidth(),
                                            color = if ( currentDestination?.hierarchy?.any { it.route == item .route} ?:false)
                                                Color(0xFFFFBB00) else Color(0xFF000000),
                                            textAlign = TextAlign.Center
                                        )
                                    },
                                    selected = currentDestination?.hierarchy?.any { it.route == item .route} == true,
                                    onClick = {

                                        if (currentDestination?.route != item .route) {
                                            // The messages tab does not navigate at once:
                                            // navigation waits for the model's callback, and its
                                            // boolean decides between navigating and showing a
                                            // toast. The same-route guard was checked at tap time,
                                            // before the callback arrives.
                                            if (item .route == "msg" ){
                                                // Each tap on the messages tab issues a new call; if
                                                // the callback is invoked more than once,
                                                // launchSingleTop keeps extra "msg" copies off the
                                                // stack.
                                                model.infoChitchat(){
                                                    if (it) {
                                                        // Uses the same tab navigation options as the other
                                                        // items once the callback allows it.
                                                        navController.navigate(item .route) {
                                                            // Pop up to the start destination of the graph to
                                                            // avoid building up a large stack of destinations
                                                            // on the back stack as users select items
                                                            popUpTo(navController.graph.startDestinationId) {
                                                                // Saves the state of the popped tab so returning to
                                                                // it with restoreState brings it back.
                                                                saveState = true
                                                            }
                                                            // Avoid multiple copies of the same destination when
                                                            // reselecting the same item
                                                            launchSingleTop = true
                                                            // Restore state when reselecting a previously selected item
                                                            restoreState = true
                                                        }
                                                    } else {
                                                        // Shows a short toast in the activity context
                                                        // instead of navigating; the current screen stays.
                                                        Toast.makeText(context,"暂未开放", Toast.LENGTH_SHORT).show()
                                                    }
                                                }
                                            } else {
                                                // Runs only when the tapped route differs from the
                                                // current one, so tapping the active tab does
                                                // nothing. With a null destination the tap still
                                                // navigates.
                                                navController.navigate(item.route) {
                                                    // Pop up to the start destination of the graph to
                                                    // avoid building up a large stack of destinations
                                                    // on the back stack as users select items
                                                    popUpTo(navController.graph.startDestinationId) {
                                                        saveState = true
                                                    }
                                                    // Avoid multiple copies of the same destination when
                                                    // reselecting the same item
                                                    launchSingleTop = true
                                                    // Restore state when reselecting a previously selected item
                                                    restoreState = true
                                                }
                                            }
                                        }
                                    },
                                    colors = NavigationBarItemDefaults.colors(
                                        selectedIconColor = MaterialTheme.colorScheme.primary,
                                        unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                        selectedTextColor = Color(0xFF000000),
                                        unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                        indicatorColor = Color.Transparent
                                    )
                                )
                            }

                        }
                    }
                }
            },
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { innerPadding ->
            NavHost(
                navController = navController,
                startDestination = "home",
                modifier = Modifier
                    .padding(innerPadding)
            ) {

                // "home" is the start destination, so every tab navigation pops back to it before
                // pushing the tab.
                composable("home") {
                    Home(navController  )
                }
                // Filter receives only the controller here; the "game/{searchStr}" route below
                // also passes a Hilt view model.
                composable("game", ) {
                    Filter(navController )
                }
                composable(
                    route = "game",
                    // 无需参数（参数可选）
                ) {
                    Filter(navController)
                }
                // 带搜索参数的路由
                composable(
                    route = "game/{searchStr}",
                    arguments = listOf(
                        navArgument("searchStr") {
                            // Argument values arrive as strings in the entry's SavedStateHandle.
                            type = NavType.StringType
                            // Nullable, so the value read from SavedStateHandle has type String?
                            // and the model must accept null.
                            nullable = true
                            defaultValue = ""
                        }
                    )
                ) {
                    // hiltViewModel scopes a FilterViewModel to this back stack entry, and its
                    // SavedStateHandle carries searchStr; each navigation to this route gets a
                    // fresh model.
                    Filter(navController, hiltViewModel<FilterViewModel>())
                }
                composable("caseCenter" ) {
                    CaseCenter(navController  )
                }
                composable("secure" ) {
                    // Web routes pass a fixed page address, a title string and the controller to
                    // RememberedWebView; the query flag is part of the fixed address.
                    RememberedWebView("https://m1.shop.example/mobile/secure?inApp=true","账号安全",navController)
                }
                composable("zhuxiaocode" ) {
                    // Plain route with no arguments; the page gets only the controller.
                    ZhuXiaoCodePage(navController  )
                }
                composable("dataScre" ) {
                    // Same RememberedWebView pattern as "secure", with a different fixed page and
                    // title.
                    RememberedWebView("https://m1.shop.example/mobile/dataScre?inApp=true","数据概览",navController)
                }
                composable("articles" ) {
                    // Same RememberedWebView pattern, with another fixed page and title.
                    RememberedWebView("https://m1.shop.example/mobile/articles?inApp=true","最新资讯",navController)
                }
                composable("appUpgrade" ) {
                    // Reachable only by navigating to this route name; it has no arguments.
                    AppUpgrade(navController  )
                }


                composable("msg" ) {
                    // Tab route: the bottom bar shows here, and tab taps reach it only after the
                    // model's callback allows it.
                    Msg(navController, )
                }
                composable("my" ,
                ) {
                    // Tab route; the bottom bar shows and this item reads as selected here.
                    My(navController ,)
                }
                composable("login",
                ){
                    // Plain route with no arguments; the bottom bar is hidden here.
                    LoginScreen(navController, )
                }
                composable("verify",
                ){
                    // Plain route with no arguments; the bottom bar is hidden here.
                    VerifyScreen(navController, )
                }


                composable("sell" ,
                    ) {
                    // Target of the middle image button; the bottom bar is hidden here because
                    // "sell" is not among the four tab routes.
                    SellScreen(navController  )
                }
                composable("publish") {
                    // The bare route calls PublishScreen with only the controller, so its second
                    // parameter takes its default value.
                    PublishScreen(navController)
                }
                composable(
                    route = "publish/{agreement}",
                    arguments = listOf(
                        navArgument("agreement") {
                            // Arrives as a string in SavedStateHandle.
                            type = NavType.StringType
                            // Nullable, so the model reads it as String?.
                            nullable = true
                            defaultValue = ""
                        }
                    )
                ) {
                    // 直接使用 PublishViewModel
                    PublishScreen(
                        navController,
                        hiltViewModel<PublishViewModel>()
                    )
                }

                composable(
                    route = "forSale",
                ) { PublishScreenForSale  (navController) }
                composable(route = "couponList",
                ) {
                    // No arguments; only the controller is passed.
                    CouponListScreen(navController  )
                }
                composable(route = "authname", ) {
                    // No arguments; only the controller is passed.
                    AuthnameScreen(navController,  )
                }
                composable(route = "authentication", ) {
                    // No arguments; only the controller is passed.
                    AuthenticationScreen(navController,  )
                }

                composable(
                    route = "conversationPage",
                ) {
                    // The bare route calls ConversationPage without a view model, so the screen's
                    // default applies; the four-segment route below passes a Hilt MsgViewModel.
                    ConversationPage(navController  )
                }
                composable(route = "recycleMerchant",
                ) {
                    // No arguments; only the controller is passed.
                    RecycleMerchantScreen(navController  )
                }

                composable(route = "collect",
                ) {
                    // No arguments; only the controller is passed.
                    CollectPage (navController)
                }
                composable(route = "foot", ) {
                    // No arguments; only the controller is passed.
                    FootPage(navController,  )
                }
                composable(route = "tips1", ) {
                    // No arguments; only the controller is passed.
                    Tips1(navController,  )
                }
                composable(route = "tips2", ) {
                    // No arguments; only the controller is passed.
                    Tips2(navController,  )
                }
                composable(
                    route = "setting",
                ) {
                    // No arguments; only the controller is passed.
                    SettingPage(navController  )
                }


                composable(
                    route = "help/{index}",
                    arguments = listOf(
                        navArgument("index") {
                            // The index is declared as a string, not an int, so navigate("help/2")
                            // puts the string "2" into SavedStateHandle and any numeric use must
                            // parse it.
                            type = NavType.StringType
                            nullable = true
                            // The default is the string "0", used when no value is supplied.
                            defaultValue = "0"
                        }
                    )
                ){
                    // HelpViewModel is scoped to this entry and reads "index" from its
                    // SavedStateHandle.
                    HelpScreen(navController,hiltViewModel<HelpViewModel>())
                }
                composable(
                    route = "forSaleGoods/{index}",
                    arguments = listOf(
                        navArgument("index") {
                            // Same string-typed index pattern as "help/{index}".
                            type = NavType.StringType
                            nullable = true
                            defaultValue = "0"
                        }
                    )
                ){
                    // Each "forSaleGoods/..." entry on the stack gets its own
                    // ForSaleGoodsViewModel.
                    ForSaleGoods(navController,hiltViewModel<ForSaleGoodsViewModel>())
                }
                composable(
                    route = "goods/{index}",
                    arguments = listOf(
                        navArgument("index") {
                            // Same string-typed index pattern as "help/{index}".
                            type = NavType.StringType
                            nullable = true
                            defaultValue = "0"
                        }
                    )
                ){
                    // Each "goods/..." entry gets its own GoodsViewModel with its index in
                    // SavedStateHandle.
                    Goods(navController,hiltViewModel<GoodsViewModel>())
                }
                composable(
                    route = "conversationPage/{conversationType}/{targetId}/{title}/{productId}",
                    arguments = listOf(
                        navArgument("conversationType") { type = NavType.StringType },
                        navArgument("title") { type = NavType.StringType },
                        navArgument("targetId") { type = NavType.StringType },
                        navArgument("productId") {
                            // Arguments are matched by name, not by list order, so listing
                            // targetId after title does not matter. conversationType, targetId and
                            // title are required non-null strings.
                            type = NavType.StringType
                            nullable = true
                            // Only productId has a default, so it is the only one that may be left
                            // unset.
                            defaultValue = ""
                        }
                    )
                ){
                    // MsgViewModel is scoped to this entry, so each open conversation keeps
                    // separate state.
                    ConversationPage(navController,hiltViewModel<MsgViewModel>())
                }

                composable("detail/{itemId}",
                    arguments = listOf(
                        navArgument("itemId") {
                            // Required non-null string with no default; navigating here needs a
                            // value in that segment.
                            type = NavType.StringType
                        }
                    )
                ){
                    // hiltViewModel scopes a DetailViewModel to each entry, so two detail pages on
                    // the stack, for example when one detail leads to another, keep separate
                    // state.
                    GoodDetail(navController , hiltViewModel<DetailViewModel>())
                }
                // Same screen and view model as "detail/{itemId}", with an extra required isTe
                // segment.
                composable("detailTe/{itemId}/{isTe}",
                    arguments = listOf(
                        navArgument("itemId") {
                            // Required non-null string, as in the plain detail route.
                            type = NavType.StringType
                        },
                        navArgument("isTe") {
                            // Required non-null string; it arrives in SavedStateHandle as text.
                            type = NavType.StringType
                        }
                    )
                ){
                    // Gets its own DetailViewModel per entry, like the plain detail route.
                    GoodDetail(navController , hiltViewModel<DetailViewModel>())
                }
            }
        }

        // Drawn as the last child of the Box, so it covers the whole screen, bottom bar included.
        FullScreenLoading()
    }
}

// 闪屏页面
@Composable
fun SplashScreen() {
    // White full-screen box with its column centered both ways.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // Logo above a title line, centered horizontally.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tint Unspecified keeps the drawable's own colors; without it, Icon would tint the
            // logo with the current content color.
            Icon(
                painter = painterResource(id = R.drawable.logo_72),
                contentDescription = null,
                modifier = Modifier.size(120.dp),
                tint = Color.Unspecified
            )
            // Fixed 16 dp gap between the logo and the title text.
            Spacer(modifier = Modifier.height(16.dp))
            // The title uses the theme's titleLarge style, so it follows the MaterialTheme
            // typography.
            Text(
                text = "欢迎使用我的App",
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
