/*
 * Adds two dropdown items to a column menu, and choosing either one only hides the expanded quote
 * menu by setting expandedQuoted to false.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import com.selvalin.viewModel.MsgViewModel

@Composable
fun ColumnScope.ExpandedQuotedMenu(viewModel: MsgViewModel) {
    DropdownMenuItem(
        text = optionOneLabel,
        onClick = { viewModel.expandedQuoted = false }
    )
    DropdownMenuItem(
        text = optionTwoLabel,
        onClick = { viewModel.expandedQuoted = false }
    )
}
