/*
 * Draws a white card with rounded corners: a gradient header holding a star icon and a fixed
 * title, then a fixed-height lazy list of GoodsCard entries. GoodsList reads the records from
 * MainViewModel's uiState and hands them to GoodsListContent, which holds no state and only draws.
 * Each card's click reaches the caller's onClick with that card's GoodType. The preview feeds
 * GoodsListContent one sample item directly, without any view model.
 */
package com.selvalin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selvalin.R
import unnamed.GoodsCard

@Composable
fun GoodsList(
    onClick: (GoodType) -> Unit,
    model: MainViewModel = viewModel()
) {
    // Reads the nested records list from the view model's current state and passes it on
    // unchanged; viewModel() by default returns the instance scoped to the nearest
    // ViewModelStoreOwner, so callers normally supply only onClick.
    val records = model.uiState.data.data.records
    GoodsListContent(onClick, records)
}

@Composable
fun GoodsListContent(
    onClick: (type: GoodType) -> Unit,
    items: List<GoodType>
) {
    // Clipping comes before the background, so everything inside, the header gradient included, is
    // cut to the same 8dp corners.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(Dp(8F)))
            .background(Color.White, RoundedCornerShape(Dp(8F))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The gradient runs top to bottom from the warm tint to white, drawn with the same 8dp
        // rounding so it follows the card's top corners.
        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0xFFFFF9E8),
                            Color(0xFFFFFFFF)
                        )
                    ),
                    shape = RoundedCornerShape(Dp(8F))
                ),
        ) {
            // The fixed 60dp height with vertical centering keeps the 24dp star and the 16sp title
            // on one centre line.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.star),
                    "star",
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    "顶级账号",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W800,
                    fontFamily = FontFamily(Font(R.font.pingfangziti))
                )
            }
        }

        // The 12dp side padding matches the header row's inset, so the cards line up with the
        // title above them.
        Column(Modifier.padding(horizontal = 12.dp)) {
            // Fixed-height list so it can live inside a scrolling parent
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .height(2820.dp)) {
                    // Each GoodType becomes one GoodsCard with isMember always true; the lambda
                    // captures its own item, so a click reports that card's item; an empty list
                    // still takes the full 2820dp height.
                    items(
                        items
                    ) { item ->
                        GoodsCard(
                            isMember = true,
                            item,
                            { onClick(item) }
                        )
                    }
                }
        }
    }
}

@Preview(widthDp = 400)
@Composable
fun GoodsListDemo() {
    // Only id, type and price are set, so the remaining GoodType fields take their declared
    // defaults.
    val demo = listOf(GoodType(
        id = 214381L,
        type = 1L,
        price = 21888.0,
    ))
    // A no-op click lets the preview draw the content without a view model.
    GoodsListContent({}, demo)
}
