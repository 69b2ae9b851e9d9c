/*
 * Builds CategoryPropertyViewModel with its GoodType, so ViewModelProvider can supply that
 * constructor argument; any other requested class throws IllegalArgumentException.
 */
package com.selvalin.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selvalin.components.GoodType

// Factory（用于传递 item 给 ViewModel）
class CategoryPropertyViewModelFactory(
    private val item: GoodType
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CategoryPropertyViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CategoryPropertyViewModel(item) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
