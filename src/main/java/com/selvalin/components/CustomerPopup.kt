/*
 * Shows a modal bottom sheet while show is true, with a close icon at the top right and a row of
 * two outlined buttons. Every way out of the sheet reports onShowChange(false): swiping or tapping
 * outside, the close icon, and either button. The caller therefore owns visibility and must pass
 * show = false to remove the sheet. The top-level lambdas are reusable icon and button labels.
 */
package com.selvalin.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.Alignment
import com.selvalin.api.PublishForSaleRes

/**
 * 20 dp black close icon, used as the IconButton content.
 */
val customerPopupCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "关闭",
        tint = Color.Black,
        modifier = Modifier.size(20.dp)
    )
}

/**
 * Submit label drawn through CustomText in black; customerPopupSecondSubmitText below has the same
 * content.
 */
val customerPopupSubmitText: @Composable RowScope.() -> Unit = { CustomText("提交", color = Color.Black) }

val customerPopupSecondSubmitText: @Composable RowScope.() -> Unit = { CustomText("提交", color = Color.Black) }

val customerPopupDeclineAuthText: @Composable RowScope.() -> Unit = { Text("放弃授权") }

val customerPopupSendLaterText: @Composable RowScope.() -> Unit = { Text("稍后再发") }

val customerPopupCancelText: @Composable RowScope.() -> Unit = { Text("取消") }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerPopup(
    res: PublishForSaleRes,
    selectedTab: Int,
    tabCount: Int,
    show: Boolean,
    onShowChange: (Boolean) -> Unit
) {
    if (show) {
        // Dismissal only asks the caller to hide the sheet; the sheet stays composed until show
        // comes back false.
        ModalBottomSheet(onDismissRequest = { onShowChange(false) }) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Box(Modifier.fillMaxWidth()) {
                    // Aligned to CenterEnd of a full-width Box, which pins the icon to the right
                    // edge.
                    IconButton(onClick = { onShowChange(false) }, Modifier.align(Alignment.CenterEnd), content = customerPopupCloseIcon)
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    OutlinedButton(onClick = { onShowChange(false) }, content = customerPopupDeclineAuthText)
                    OutlinedButton(onClick = { onShowChange(false) }, content = customerPopupSubmitText)
                }
            }
        }
    }
}
