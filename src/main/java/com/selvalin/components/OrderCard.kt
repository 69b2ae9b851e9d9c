/*
 * Card for one GoodsOrderData showing the account number, sold price and date, with an outlined
 * contract button. onCheckContract takes no argument, so the caller binds the item when building
 * the lambda.
 */
package com.selvalin.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.selvalin.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selvalin.viewModel.GoodsOrderData

/**
 * Contract label at 11 sp in pingfangziti, for the outlined button's RowScope content.
 */
val orderCardViewContractText: @Composable RowScope.() -> Unit = {
    Text(
        text = "查看合同",
        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti))
    )
}

@Composable
fun OrderCard(item: GoodsOrderData, onCheckContract: () -> Unit) {
    // Outer padding, a white rounded fill, then inner padding give an 8 dp margin and an 8 dp
    // inset card.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(8.dp)
    ) {
        Text("账号：${item.accountNo}", fontSize = 12.sp)
        // soldPrice is interpolated as is, after ￥.
        Text("￥${item.soldPrice}", fontSize = 12.sp, modifier = Modifier.padding(vertical = 4.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // take(10) keeps at most the first 10 characters of createDate.
            Text("日期：${item.createDate.take(10)}", fontSize = 12.sp)
            OutlinedButton(onClick = onCheckContract, content = orderCardViewContractText)
        }
    }
}
