package com.selvalin.components.iconComp

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvalin.R
import com.selvalin.components.GoodType

@Composable
fun OfficialNumberVerification() {
    Image(
        painter = painterResource(id = R.drawable.gfyh),
        contentDescription = stringResource(id = R.string.my_smw_image_desc),
        modifier = Modifier
            .size(64.dp)
            .padding(16.dp),
        contentScale = ContentScale.FillHeight
    )
}

@Composable
fun OfficialSalesAgency() {
    Image(
        painter = painterResource(id = R.drawable.official_sales_agency),
        contentDescription = stringResource(id = R.string.my_smw_image_desc),
        modifier = Modifier
            .size(64.dp)
            .padding(16.dp),
        contentScale = ContentScale.FillHeight
    )
}

@Composable
fun GetGuaranteed(item: GoodType) {
    // Any sysCode other than "AAA" always gets these two icons, whatever type or productCode hold.
    if (item.sysCode != "AAA") {
        CompensationGuaranteed()
        Spacer(modifier = Modifier.size(4.dp))
        CompensationRecovery()
    }else {
        // A null from firstOrNull counts as not 'G', so that case falls into this branch.
        if (item.type.toInt() == 0 && (item.productCode.firstOrNull()== null || item.productCode.firstOrNull() != 'G')) {
            OfficialNumberVerification()
            Spacer(modifier = Modifier.size(4.dp))
            CompensationRecovery()
            Spacer(modifier = Modifier.size(4.dp))
            CompensationFree()
        }
        // This needs firstOrNull to be 'G', which the branch above excludes, so at most one row is drawn.
        // When type is not 0, or toIntOrNull returns null here, no icon is drawn.
        if(item.type.toInt() == 0 && item.productCode.firstOrNull() != null && item.productCode.firstOrNull() == 'G' && item.productCode.drop(1).toIntOrNull()!=null){
            OfficialSalesAgency()
            Spacer(modifier = Modifier.size(4.dp))
            CompensationRecovery()
            Spacer(modifier = Modifier.size(4.dp))
            CompensationFree()
        }
    }

}
