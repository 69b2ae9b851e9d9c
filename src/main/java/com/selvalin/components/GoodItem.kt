/*
 * Shows a goods card whose click handler comes from detailNavigation for that good.
 */
package com.selvalin.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.selvalin.pages.detailNavigation
import unnamed.GoodsCard

@Composable
fun GoodItem(good: GoodType, navController: NavController) {
    GoodsCard(item = good, onClick = detailNavigation(navController, good))
}
