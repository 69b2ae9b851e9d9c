/*
 * Holds one bottom navigation entry's route, label and two Int icon values.
 */
package com.selvalin

data class BottomNavItem(val route: String, val label: String, val icon: Int, val icon2: Int)
