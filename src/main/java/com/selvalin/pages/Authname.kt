/*
 * Renders the certification centre page: a header with a back action, then a card that shows
 * real-name verification status with a button. AuthnameScreen wires the page into navigation: the
 * button goes to the "authentication" route and back pops the stack. AuthnameBaseDemo gives no-op
 * callbacks. The status is read from InfoViewModel.useInfoState as Compose state, so the card
 * recomposes and swaps the button whenever that state emits. The two RowScope helpers at the end
 * only emit label text.
 */
package com.selvalin.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.R
import com.selvalin.components.CouponListHeader
import com.selvalin.viewModel.InfoViewModel
import androidx.compose.foundation.layout.RowScope

/**
 * Both callbacks do nothing, but the model parameter still defaults to viewModel(), so a
 * ViewModelStoreOwner must be available to render this.
 */
@Composable
fun AuthnameBaseDemo() {
    CertificationCenterScreen(
        onAuthenticateClick = { },
        onNavigate = {}
    )
}

@Composable
fun AuthnameScreen(navController: NavController) {

    // The grey full-size background sits behind the padded content drawn by
    // CertificationCenterScreen.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF2F2F2))
    ) {
        CertificationCenterScreen(
            onAuthenticateClick = {
                navController.navigate("authentication")
            },
            onNavigate = {
                navController.navigateUp()
            }
        )
    }
}

@Composable
fun CertificationCenterScreen(onAuthenticateClick: () -> Unit, onNavigate: () -> Unit, model: InfoViewModel =  viewModel()) {


    // The 12dp padding is applied before the inset paddings, so the top gap is 12dp plus the
    // status bar height and the bottom clears the navigation bar.
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(start = 12.dp, top = 12.dp, end = 12.dp)
        .statusBarsPadding()
        .navigationBarsPadding()
    ) {
        //页头
        CouponListHeader(
            "认证中心",
            onHandleBack = {
                onNavigate()
            }
        )

        Card(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(1f), shape = RoundedCornerShape(8.dp),
            elevation = 4.dp
        ) {
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the icon and text take the remaining width, so the button keeps
                // its natural size at the right edge.
                Row(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.card_check),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Column {
                        Text("实名认证")
                        Text(
                            "实名认证后，方可在平台交易",
                            color = Color.Gray
                        )
                    }
                }

                val authResult = model.useInfoState.collectAsState().value
                // A null state or a failed result gives a null authRes; every check below then
                // treats the user as not verified.
                val authRes = authResult?.getOrNull()
                // Both ID card images must be non-null and non-empty; for example, front "a" with
                // back "" gives false.
                val hasIdcards = !authRes?.idcardFront.isNullOrEmpty() && !authRes?.idcardBack.isNullOrEmpty()
                // The flag must equal exactly 1; a null or any other value shows the unverified
                // button even when both images are present.
                val isNameauth = hasIdcards && authRes?.nameauthFlag == 1

                if (isNameauth == false) {
                    Button(
                        onClick = onAuthenticateClick,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFFFBB00)
                        )
                    ) {
                        Text("去认证")
                    }
                } else {
                    // Disabling the button means onAuthenticateClick cannot fire once the user is
                    // verified.
                    Button(
                        onClick = onAuthenticateClick,
                        enabled = false
                    ) {
                        Text("已认证")
                    }
                }
            }
        }
    }
}

@Composable
fun RowScope.renderVerifyButton() {
    Text("立即认证", color = Color.Black)
}

@Composable
fun RowScope.renderVerifiedButton() {
    Text("已认证", color = Color.Black)
}
