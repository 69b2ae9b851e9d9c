/*
 * Loads the category properties for one GoodType when the view model is created and exposes the
 * result as Compose state. fetchItems runs in viewModelScope and marks loading. It fetches the
 * category's properties and the attributes listed in the item's attributeIds, then groups the
 * attribute names by productAttributeCategoryId. It keeps only the properties whose id has names.
 * uiState is replaced with copies and only this class can set it; an exception clears loading and
 * stores its message in error.
 */
package com.selvalin.viewModel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvalin.api.ApiClient
import com.selvalin.components.GoodType

import kotlinx.coroutines.launch

class CategoryPropertyViewModel(
    private val item: GoodType
) : ViewModel() {
    // 状态持有者
    var uiState by mutableStateOf(CategoryPropertyState())
        private set

    init {
        // 创建时加载数据
        fetchItems()
    }

    private fun fetchItems() {
        viewModelScope.launch {
            uiState = uiState.copy(loading = true)
            try {
                // 1. 请求第一个接口
                val response1 = ApiClient.api.getCategoryPropertyData(
                    productCategoryId = item.productCategoryId,
                    type = 0
                )  // 返回的 data 列表
                // 2. 请求第二个接口（去掉 attributeIds 首尾字符）
                val attributeIds = (item.attributeIds ?: "").drop(1).dropLast(1)
                val response2 = ApiClient.api.getProductAttrByIds(attributeIds)
                // 3. 按属性分类分组 res2 的属性名，构建 attrArr
                val attrArrMap = mutableMapOf<Int?, MutableList<String>>()
                val attrArrList = mutableListOf<String>()
                for (element in response2.data) {
                    val key = element.productAttributeCategoryId
                    val valueList = attrArrMap.getOrPut(key) { mutableListOf() }
                    element.name?.let { valueList.add(it) }
                    // 扁平化加入 attrArr
                    element.name?.let { attrArrList.add(it) }
                    attrArrMap[key] = valueList
                }

                // 4. 处理 res1 的数据，过滤出有对应属性的项
                val filteredAttrList = mutableListOf<CategoryPropertyData>()
                for (element in response1.data) {
                    // Property ids are matched against attribute category keys, so a property with
                    // no grouped names is left out of attrList.
                    val valList = attrArrMap[element.id] ?: emptyList()
                    if (valList.isNotEmpty()) {
                        // This changes the element in place, and the same object is still in
                        // response1.data, so data also carries the joined attrValue.
                        element.attrValue = valList.joinToString("，")  // 中文逗号
                        filteredAttrList.add(element)
                    }
                }
                val msg = response1.msg
                println(msg)
                uiState = uiState.copy(
                    data = response1.data,
                    attrList = filteredAttrList,
                    attrArr = attrArrList,
                    loading = false
                )
            } catch (e: Exception) {
                uiState = uiState.copy(loading = false, error = e.message)
            }
        }
    }
}
