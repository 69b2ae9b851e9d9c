/*
 * Draws a white, rounded product-detail card from a GoodType and a list of attribute strings. The
 * card has four stacked sections: a bold title with a gold count of the attributes, a wrapping row
 * of MyGoldTag chips (one per attribute), a seller header with a grey note, and the item's name.
 * The same attrArr drives both the count and the chips, so the two always agree. The only field
 * read from data is name.
 */
package com.selvalin.components.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalin.R
import com.selvalin.components.GoodType

@Composable
fun GoodPoints(data: GoodType, attrArr: List<String>){
    // The font comes from a bundled resource and is shared by every Text in the card, so all of
    // them render in the same family.
    val pingFang= FontFamily(Font(R.font.pingfangziti))
    // Modifier order matters here. The first padding is the outer margin. clip comes before
    // background so the white fill gets rounded corners. The last padding(10.dp) insets the
    // content inside the white area.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .padding(10.dp)
    ) {
        // Vertical centering lines up the bold title with the plain count texts beside it.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "商品亮点",
                color = Color(0xFF000000),
                fontWeight = FontWeight.Bold,
                fontFamily = pingFang
            )
            // The count is built from two Texts, a literal "x" and the list size, with 2dp between
            // them. For example, two attributes show "x 2" and an empty list shows "x 0".
            Row(
                modifier = Modifier.padding(start = 6.dp)
            ) {
                Text(
                    text = "x",
                    color = Color(0xFFEDAE00),
                    fontFamily = pingFang
                )
                Text(
                    text = "${attrArr.size}",
                    color = Color(0xFFEDAE00),
                    fontFamily = pingFang,
                    modifier = Modifier.padding(start = 2.dp)
                )
            }
        }
        Box {
            // FlowRow starts a new line when a chip no longer fits the width. spacedBy(8.dp) sets
            // both the horizontal gap between chips and the vertical gap between lines.
            FlowRow(
                modifier = Modifier.padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Chips keep the list order, and duplicate strings appear as separate chips. An
                // empty list draws no chips, but the FlowRow's 4dp vertical padding still adds
                // height.
                attrArr.forEach { word ->
                    MyGoldTag(
                        content = word
                    )
                }
            }
        }
        // The 12dp top padding separates the seller section from the chip area above it.
        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "卖家说",
                fontSize = 14.sp,
                fontFamily = pingFang
            )
            Text(
                text = "卖家自主行为，真实情况以游戏数据为准",
                color = Color(0xFF999999),
                fontSize = 12.sp,
                fontFamily = pingFang,
                modifier = Modifier.padding(start = 6.dp)
            )
        }
        Row(
            modifier = Modifier.padding(top = 12.dp)
        ) {
            // The name is shown as-is at 14sp with no line limit, so long text wraps over as many
            // lines as it needs.
            Text(
                text = data.name,
                fontSize = 14.sp,
                fontFamily = pingFang
            )
        }
    }
}

@Preview(name = "GoodPoints Preview", showBackground = true)
@Composable
fun GoodPointsDemo(){
    // The constructor arguments are positional, so each value must stay in the same order as
    // GoodType's parameters. If a parameter is added or reordered, these values shift or stop
    // compiling.
    val mokeData:GoodType = GoodType(
        214381L,
        "2025-09-17 20:00:00",
        "2025-09-17 21:29:08",
        3310,
        "绝地求生",
        "1段57级 信誉2 2级妖魔+异色 1级时光 一级喷子 烟枪 电磁包 1图纸 悲喜 拉风龙2级妖魔+异色 1级时光 一级喷子 烟枪 电磁包 1图纸",
        "",
        "https://images.sample.example/account/2025/09/03/506fa649-1d97-4a96-aa36-ece7bb267057.png",
        null,
        1L,
        1L,
        1L,
        0L,
        21888.00,
        0L,
        "编号",
        "[ 101,7481,7484,7493,7495,7520,15052,15061,15114,15115,15117,7525,7526,8327,8328,8329,8331,8332,8333,8334,8335,8339,8340,14978,8310,8314,15140,15147,15152]",
        "[\"https://images.sample.example/account/2025/09/03/f869b754-3d24-4240-be34-d5c0cdbf954c.png\"]",
        null,
        0L,
        "2025-09-17 21:29:08",
        "T10109",
        " steam账号",
        null,
        false,
        null,
        null,
        null,
        false,
        false,
        185L,
        1L,
        "43020",
        null,
        null,
        "AAA",
        " steam账号",
        101L,
        1L,
        "infoData",
        1L,
        "张三",
        null,
        null,
        null,
        1L,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        0,
        0L,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )
    // The attribute list is passed separately from mokeData, so this preview shows "x 2" and two
    // chips.
    GoodPoints(mokeData, listOf("A", "V"))
}
