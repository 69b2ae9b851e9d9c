/*
 * Draws the recharge_compensation_guaranteed drawable as a single 64dp icon. It is built the same
 * way as the other icons in this package and shares their content description.
 */
package com.selvalin.components.iconComp

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvalin.R

@Composable
fun RechargeCompensationGuaranteed() {
    // The 16dp padding inside the 64dp size leaves a 32dp square, and the image is scaled to fill
    // its height.
    Image(
        painter = painterResource(id = R.drawable.recharge_compensation_guaranteed),
        contentDescription = stringResource(id = R.string.my_smw_image_desc),
        modifier = Modifier
            .size(64.dp)
            .padding(16.dp),
        contentScale = ContentScale.FillHeight
    )
}
