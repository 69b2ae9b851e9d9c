/*
 * Holds the filter state for a category screen and loads its tabs and attribute options from
 * ApiClient when the view model is created. The selected tab, price bounds, search text and
 * toggled ids live in Compose state, so composables that read them recompose when they change.
 * getTabsItem builds a tab list with a local "价格" entry first and collects the remaining ids. It
 * then fetches their attributes, grouped by category id into attrData and kept whole in
 * allAttrData.
 */
package com.selvalin.viewModel

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvalin.api.ApiClient

import kotlinx.coroutines.launch

class CategoryViewModel : ViewModel() {
    // 放置在最前部
    private val _allAttrData = MutableLiveData<List<AttrDataItemType>>()
    val allAttrData: LiveData<List<AttrDataItemType>> = _allAttrData
    // 选中的值的状态
    private val selectedItemState = mutableIntStateOf(0)
    /**
     * Goes through the private setter, which writes the Compose int state that readers of
     * selectedItem observe.
     */
    fun updateSelectedItem(value: Int) {
        selectedItem = value
    }

    var selectedItem: Int
        get() = selectedItemState.intValue
        private set(value) {
            selectedItemState.intValue = value
        }

    // 价格分区
    private val priceSectionStartState = mutableStateOf("")
    private val priceSectionEndState = mutableStateOf("")

    /**
     * Both bounds are stored as raw strings; nothing here parses or checks them.
     */
    fun updatePriceSection(start: String, end: String) {
        priceSectionStart = start
        priceSectionEnd = end
    }

    var priceSectionStart: String
        get() = priceSectionStartState.value
        private set(value) {
            priceSectionStartState.value = value
        }

    var priceSectionEnd: String
        get() = priceSectionEndState.value
        private set(value) {
            priceSectionEndState.value = value
        }

    // 输入框数据
    private val searchTextState = mutableStateOf("")

    fun updateSearchText(text: String) {
        searchText = text
    }

    /**
     * Unlike the other properties, the setter is public, so callers can assign searchText directly
     * as well as through updateSearchText.
     */
    var searchText: String
        get() = searchTextState.value
        set(value) {
            searchTextState.value = value
        }

    // 选中的属性值item的id
    val selectedKeys = mutableStateListOf<Int>()

    /**
     * Adds the id if absent and removes it if present, so toggling 5 twice leaves the list
     * unchanged and no id is stored twice through this path.
     */
    fun toggleKey(key: Int) {
        if (selectedKeys.contains(key)) {
            selectedKeys.remove(key)
        } else {
            selectedKeys.add(key)
        }
    }

    val selectedGroupsKeys = mutableStateListOf<Int>()
    /**
     * Same toggle rule as toggleKey, kept in a separate list for group ids.
     */
    fun toggleGroupKey(key: Int) {
        if (selectedGroupsKeys.contains(key)) {
            selectedGroupsKeys.remove(key)
        } else {
            selectedGroupsKeys.add(key)
        }
    }

    private val _attrData = MutableLiveData<Map<Int, List<AttrDataItemType>>>()
    val attrData: LiveData<Map<Int, List<AttrDataItemType>>> = _attrData
    private val _cateData = MutableLiveData<List<CategoryPropertyData>>()
    val cateData: LiveData<List<CategoryPropertyData>> = _cateData
    fun getTabsItem() {
        viewModelScope.launch {
            try {
                val serverDataResponse = ApiClient.api.getServerData("3310")
                val categoryPropertyDataResponse = ApiClient.api.getCategoryPropertyData(0, 3310, 0)
                // 手动加入的“价格”分类
                val addCategory = CategoryPropertyData(
                    id = 0,
                    name = "价格"
                )
                // The price entry stays at index 0, followed by server items and then category
                // property items, each in response order.
                val mergedData =
                    arrayListOf(addCategory)
                // The price entry's id 0 is not added, so attributes are requested only for
                // fetched categories.
                val attrArray = arrayListOf<Int>()
                serverDataResponse.data.forEach { item ->
                    if (item.name != "区服") {
                        mergedData.add(item)
                        attrArray.add(item.id)
                    }
                }
                categoryPropertyDataResponse.data.forEach { item ->
                    if (item.name != "区服") {
                        mergedData.add(item)
                        attrArray.add(item.id)
                    }
                }
                _cateData.value = mergedData
                // For example, ids 12 and 15 become "12,15".
                val attrIdsString = attrArray.joinToString(",")
                val attrResponse = ApiClient.api.getCategoryAttrData(attrIdsString)
                val attrMap = mutableMapOf<Int, MutableList<AttrDataItemType>>()
                // Attributes with a null category id are left out of the map but still appear in
                // allAttrData.
                attrResponse.data.forEach { attrItem ->
                    attrItem.productAttributeCategoryId?.let { categoryId ->
                        attrMap.getOrPut(categoryId) { mutableListOf() }.add(attrItem)
                    }
                }
                _attrData.value = attrMap
                _allAttrData.value = attrResponse.data
            } catch (e: Exception) {
                // Any failure is only printed; if the attribute request fails, cateData is already
                // updated while attrData keeps its old value.
                e.printStackTrace()
            }
        }
    }

    init {
        // Loads once for each view model instance, when it is created.
        getTabsItem()
    }
}
