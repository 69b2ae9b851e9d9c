/*
 * Builds a click callback that opens the detail route for the item, e.g. id 42 navigates to
 * detail/42.
 */
package com.selvalin.pages

import androidx.navigation.NavController
import com.selvalin.components.GoodType

internal fun detailNavigation(
    navController: NavController,
    item: GoodType,
): () -> Unit = {
    navController.navigate("detail/${item.id}")
}
