/*
 * Renders a product description block: a bold title followed by two bordered two-column tables.
 * The first table has three fixed rows, whose last two values are taken from `type`. The second
 * table has one row per `CategoryPropertyData`, in list order. `MyTable` draws any list of string
 * rows as a white card, with dividers between cells and between rows.
 */
package com.selvalin.components.detail

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalin.R
import com.selvalin.components.GoodType
import com.selvalin.viewModel.CategoryPropertyData

@Composable
fun DescTable(type: GoodType = GoodType(), list: List<CategoryPropertyData> = emptyList()) {
    // Each property becomes exactly two cells, its name and its attrValue. A null name or value
    // shows as an empty string, so the row keeps its two-column shape.
    var rows = mutableListOf<List<String>>()
    // The first row's value is fixed text, while the other two read `createDate` and `productCode`
    // from `type`, which defaults to a fresh `GoodType()`.
    val baseRows = mutableListOf(
        listOf("商品类型", "游戏账号"),
        listOf("发布时间", type.createDate),
        listOf("商品编号", type.productCode)
    )
    Log.d("MyTag", "rows = $rows-- $list")
    // An empty list adds no rows, so the second table draws only its bordered card.
    list.forEach { item ->
        rows.add(listOf(item.name ?: "", item.attrValue ?: ""))
    }
    // `clip` comes before `background` so the white fill takes the rounded corners. The first
    // padding acts as an outer margin and the second as the inner content inset.
    Column(modifier = Modifier
        .padding(horizontal = 12.dp, vertical = 6.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(Color.White)
        .padding(horizontal = 12.dp, vertical = 12.dp)
        .fillMaxWidth()) {
        Text(
            text = "商品描述",
            color = Color(0xFF000000),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.pingfangziti))
        )
        // The 12dp top padding separates each table from the title or from the table above it.
        Column(modifier = Modifier
            .padding(top = 12.dp)) {
            MyTable(baseRows)
        }
        Column(modifier = Modifier
            .padding(top = 12.dp)) {
            MyTable(rows)
        }

    }
}

@Composable
fun MyTable(rows: List<List<String>>) {
    Column {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = BorderStroke(1.dp, Color(0xFFE0E0E0))
        ) {
            Column(modifier = Modifier.padding(0.dp)) {
                rows.forEachIndexed { rowIndex, row ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .padding(vertical = 0.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        row.forEachIndexed { index, s ->
                            Box(modifier = Modifier
                                .weight(if (index == 0) 0.3f else 0.7f)
                                .width(100.dp)
                                .padding(8.dp)) {
                                // The first cell is gray and centered, and every later cell is
                                // black and start-aligned.
                                Text(
                                    text = s,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = if (index == 0) Color(0xFF666666) else Color.Black,
                                    fontSize = 12.sp,
                                    textAlign = if (index == 0) TextAlign.Center else TextAlign.Start
                                )
                            }
                            // The divider is drawn only between cells, so a two-cell row gets one
                            // divider and none after its last cell.
                            if (index != row.lastIndex) {
                                VerticalDivider(color = Color(0xFFCCCCCC))
                            }
                        }
                    }
                    // Row dividers skip the last row, so the card's own border closes the table
                    // without a doubled line.
                    if (rowIndex != rows.lastIndex) {
                        HorizontalDivider(color = Color(0xFFCCCCCC))
                    }
                }
            }
        }
    }

}
