/*
 * Renders one product card in Compose. It turns the item's attributeIds text into tag labels,
 * either by matching numeric ids against the view model's observed allAttrData or by using the raw
 * entries as names. It then stacks the image, a guarantee row, a title, a scrollable tag row, a
 * price row and a views line in one clickable column. Label parsing runs again on every
 * recomposition, so new allAttrData updates the tags without any extra call. The price row picks
 * one of three layouts from isMember and specialOffer.
 */
package unnamed

import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter

import com.selvalin.R
import com.selvalin.components.GoodType
import com.selvalin.components.MyTag
import com.selvalin.components.iconComp.GetGuaranteed
import com.selvalin.components.pingFangFamily
import com.selvalin.viewModel.CategoryViewModel

import kotlin.math.roundToInt

@Composable
fun GoodsCard(
    isMember: Boolean = false,
    item: GoodType,
    onClick: () -> Unit,
    model: CategoryViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
) {
    // 观察 allAttrData
    val allAttrData by model.allAttrData.observeAsState(initial = emptyList())

    // 解析 attributeIds 字段
    var labelList = listOf<String>()
    // A null attributeIds becomes empty text. Its single empty piece fails toInt, so the fallback
    // below runs and its isNotEmpty filter leaves no labels.
    val attributeIdsString = item.attributeIds ?: ""

    // 尝试解析 attributeIds 字段（ID列表）
    try {
        // 清理字符串，移除首尾方括号
        val cleanedIds = attributeIdsString
            .removePrefix("[")
            .removeSuffix("]")
            .split(",")
            .map { it.trim().toInt() }

        // 将解析的ID列表与 allAttrData 进行匹配，转换为标签名称
        val matchedLabels = allAttrData.filter { attr ->
            attr.id in cleanedIds
        }.map { attr ->
            attr.name
        }

        // Labels come out in allAttrData order, not in id order. Ids with no match are dropped,
        // and a repeated id does not repeat its label. Until allAttrData arrives, the initial
        // empty list gives no labels even for valid ids.
        labelList = matchedLabels
        // This logs on every recomposition, not only when the labels change.
        Log.d("TAG", "labelList $labelList")

    } catch (e: NumberFormatException) {
        // 如果无法转换为ID，尝试直接作为标签名称解析
        labelList = attributeIdsString
            .removePrefix("[")
            .removeSuffix("]")
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }

    // The Box holds only the column, so the card's size is the column's size.
    Box {
        // The clickable sits on the whole column, so a tap on the image, tags or prices all call
        // onClick.
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .clickable { onClick() }
        ) {
            // The picture loads asynchronously from item.pic. It is cropped to fill a fixed 200dp
            // height, anchored at the top, and clipped to 8dp rounded corners.
            Image(
                painter = rememberAsyncImagePainter(item.pic),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .border(0.dp, Color.Transparent, RoundedCornerShape(8.dp)),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )

            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // GetGuaranteed gets the whole item and sits in its own vertically centered row
                // above the title.
                GetGuaranteed(item)
            }

            // 根据 item.name 是否为空决定标题显示
            val titleText = if (item.name.isNullOrEmpty()) {
                "[${item.productCode}] ${item.productName}"
            } else {
                "[${item.productCode}] ${item.name}"
            }

            // The title falls back to productName when name is null or empty. For example,
            // productCode A1, name null and productName Bag give "[A1] Bag". Longer titles stop at
            // two lines with an ellipsis.
            BasicText(
                text = titleText,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = pingFangFamily
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // The tags scroll sideways with 4dp gaps. An empty labelList leaves an empty row that
            // still keeps its vertical padding.
            LazyRow(
                modifier = Modifier.padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                items(labelList) {
                    // Each label string is passed unchanged to MyTag, so fallback labels show
                    // exactly as written in attributeIds.
                    MyTag(it)
                }
            }

            // SpaceBetween pushes the price group to the left edge and the views text to the right
            // edge of the full-width row.
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Members see item.price in red, followed by a struck-through figure computed
                    // from that price. The member flag takes priority, so specialOffer is ignored
                    // for members.
                    if (isMember) {
                        BasicText(
                            text = "￥",
                            style = TextStyle(
                                color = Color.Red,
                                fontSize = 14.sp,
                                fontFamily = pingFangFamily
                            )
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        BasicText(
                            text = item.price.toString(),
                            style = TextStyle(
                                color = Color.Red,
                                fontSize = 18.sp,
                                fontFamily = pingFangFamily
                            )
                        )
                        Spacer(modifier = Modifier.width(8.dp))

                        // 会员价：当前价格 * 1.05 并四舍五入到百位
                        val memberPrice = (item.price * 1.05 / 100.0).roundToInt() * 100

                        // memberPrice is rounded to the nearest hundred. For price 1000: 1050 /
                        // 100 = 10.5, which roundToInt makes 11, shown as ￥1100. For price 999:
                        // 1048.95 / 100 = 10.4895, which becomes 10, shown as ￥1000.
                        // Struck-through prices use the dinpro font, while the red prices use
                        // pingFangFamily.
                        Text(
                            text = "￥$memberPrice",
                            // 调整颜色，灰色
                            color = Color.Gray,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.dinpro)),
                            //  设置为常规， 不加粗
                            fontWeight = FontWeight.Normal,
                            textDecoration = TextDecoration.LineThrough,
                        )
                    } else {
                        // 非会员， 有特价说明 没有就是 专柜价
                        val specialOffer = item.specialOffer
                        // A special offer shows only when it is non-null and above zero. An offer
                        // of zero or less falls through to the plain price layout.
                        if (specialOffer != null && specialOffer > 0) {
                            // 有特价 显示特价
                            BasicText(
                                text = "￥",
                                style = TextStyle(
                                    color = Color.Red,
                                    fontSize = 14.sp,
                                    fontFamily = pingFangFamily
                                )
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                            BasicText(
                                text = specialOffer.toString(),
                                style = TextStyle(
                                    color = Color.Red,
                                    fontSize = 18.sp,
                                    fontFamily = pingFangFamily
                                )
                            )
                            // The spacer separates the red offer from the struck-through original
                            // price. The original price is item.price printed as is, not rounded.
                            Spacer(modifier = Modifier.width(8.dp))
                            // 原价
                            Text(
                                text = "￥${item.price}",
                                // 调整颜色，灰色
                                color = Color.Gray,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.dinpro)),
                                //  设置为常规， 不加粗
                                fontWeight = FontWeight.Normal,
                                textDecoration = TextDecoration.LineThrough,
                            )
                        } else {
                            // 无特价 只显示专柜价
                            BasicText(
                                text = "￥",
                                style = TextStyle(
                                    color = Color.Red,
                                    fontSize = 14.sp,
                                    fontFamily = pingFangFamily
                                )
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                            // With no usable offer, only item.price appears in red, with no
                            // struck-through comparison after it.
                            BasicText(
                                text = item.price.toString(),
                                style = TextStyle(
                                    color = Color.Red,
                                    fontSize = 18.sp,
                                    fontFamily = pingFangFamily
                                )
                            )
                        }
                    }
                }

                // The views count appears in all three price layouts, in gray, with a fixed text
                // suffix after the number.
                BasicText(
                    text = "${item.views}人想要",
                    style = TextStyle(
                        color = Color.Gray,
                        fontSize = 12.sp,
                        fontFamily = pingFangFamily
                    ),
                )
            }
        }
    }
}
