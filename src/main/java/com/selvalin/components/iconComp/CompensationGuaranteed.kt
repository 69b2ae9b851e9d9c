/*
 * Three composables each draw one fixed drawable as a 64dp icon. GetGuaranteed, which branches on
 * a GoodType, places them in rows separated by 4dp spacers. All three use the same content
 * description, so screen readers announce the same text for each icon.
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
fun CompensationGuaranteed() {
    // Size is applied before padding, so the 64dp box keeps 16dp on every side. The drawable gets
    // a 32dp square and is scaled to fill that height, keeping its aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.compensation_guaranteed),
        contentDescription = stringResource(id = R.string.my_smw_image_desc),
        modifier = Modifier
            .size(64.dp)
            .padding(16.dp),
        contentScale = ContentScale.FillHeight
    )
}

@Composable
fun CompensationFree() {
    // Uses the same 64dp box and 32dp drawing area as the icon above; only the drawable differs.
    Image(
        painter = painterResource(id = R.drawable.mfbp),
        contentDescription = stringResource(id = R.string.my_smw_image_desc),
        modifier = Modifier
            .size(64.dp)
            .padding(16.dp),
        contentScale = ContentScale.FillHeight
    )
}

@Composable
fun CompensationRecovery() {
    // Built the same way as the other two icons here.
    Image(
        painter = painterResource(id = R.drawable.zhbp),
        contentDescription = stringResource(id = R.string.my_smw_image_desc),
        modifier = Modifier
            .size(64.dp)
            .padding(16.dp),
        contentScale = ContentScale.FillHeight
    )
}
