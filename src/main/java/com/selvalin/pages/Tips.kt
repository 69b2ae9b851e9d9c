/*
 * Two scrollable help screens share one layout: a header whose back action pops the navigation
 * stack, a hint text in a bundled font, then full-width example images. Tips1 shows two drawables
 * and Tips2 shows one. Each uses its NavController for nothing but going back.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.navigation.NavController
import com.selvalin.R
import com.selvalin.components.CouponListHeader

@Composable
fun Tips1(navController: NavController) {


    // System-bar padding comes before verticalScroll, so the insets stay fixed around the
    // scrolling area while the content inside it scrolls.
    Column(
        Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {

        // Back navigates up.
        CouponListHeader(
            title = "提示",
            onHandleBack = {
                navController.navigateUp()
            }
        )
        Text(
            text = "初始凭证至少上传3张，每张图片不得超过5M",
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = Color.Black,
            fontFamily = FontFamily(Font(R.font.pingfangziti1))
        )
        // With full width and wrapContentHeight, each image takes its own height, which may exceed
        // the screen, and the column's scroll makes the rest reachable. A null contentDescription
        // leaves the image unannounced by accessibility services.
        Image(
            painter = painterResource(R.drawable.zfb),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        )
        Image(
            painter = painterResource(R.drawable.wx),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        )


    }
}

@Composable
fun Tips2(navController: NavController) {


    // This is the same column setup as Tips1, and rememberScrollState keeps a separate scroll
    // position for this screen.
    Column(
        Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {

        CouponListHeader(
            title = "提示",
            onHandleBack = {
                navController.navigateUp()
            }
        )
        Text(
            text = "类似这种的外卖，网购近期订单记录3张",
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = Color.Black,
            fontFamily = FontFamily(Font(R.font.pingfangziti1))
        )
        Image(
            painter = painterResource(R.drawable.wai_mai),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        )

    }
}
