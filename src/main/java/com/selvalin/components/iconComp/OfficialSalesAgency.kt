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
import tg.a0_2
import tg.v_2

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
        // A null from a0_2.U counts as not 'G', so that case falls into this branch.
        if (item.type.toInt() == 0 && (a0_2.U(item.productCode)== null || a0_2.U(item.productCode) != 'G')) {
            OfficialNumberVerification()
            Spacer(modifier = Modifier.size(4.dp))
            CompensationRecovery()
            Spacer(modifier = Modifier.size(4.dp))
            CompensationFree()
        }
        // This needs U to be 'G', which the branch above excludes, so at most one row is drawn.
        // When type is not 0, or v_2.e returns null here, no icon is drawn.
        if(item.type.toInt() == 0 && a0_2.U(item.productCode) != null && a0_2.U(item.productCode) == 'G' && v_2.e(a0_2.T(1, item.productCode))!=null){
            OfficialSalesAgency()
            Spacer(modifier = Modifier.size(4.dp))
            CompensationRecovery()
            Spacer(modifier = Modifier.size(4.dp))
            CompensationFree()
        }
    }

}
