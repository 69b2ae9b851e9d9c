/*
 * Loads one product by the itemId navigation argument, then its category properties and attribute
 * names, and exposes both as Compose state for a detail screen. It also reads and sets the item's
 * collected flag and reports a browse view. fetchItems fills uiState and hands the product to
 * fetchItems2, which fills uiState2 in its own coroutine, so the two states finish loading
 * independently. Failures become an error message or a printed stack trace rather than being
 * thrown.
 */
package com.selvalin.viewModel

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.MyApplication
import com.selvalin.api.ApiClient
import com.selvalin.api.UV
import com.selvalin.components.BaseRes
import com.selvalin.components.GoodType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    // 从参数中获取 itemId
    val itemId: String? = savedStateHandle["itemId"]
    val isTe: String? = savedStateHandle["isTe"]
    // 状态
    var uiState by mutableStateOf(BaseRes(0, "", GoodType()))
        private set
    // 状态是否已收藏
    var isCollect by mutableStateOf(false)

    /**
     * Together with the second init block, fetchItems is started twice on construction, and each
     * launch overwrites uiState when it completes.
     */
    init {
        fetchItems()
    }

    var uiState2 by mutableStateOf(CategoryPropertyState())
        private set

    init {
        getIsCollect()
        fetchItems()
    }

    private fun fetchItems() {
        viewModelScope.launch {
            uiState = uiState.copy(loading = true)
            try {
                val resData= ApiClient.api.getProduct(itemId ?: "")
                // fetchItems2 is launched before uiState receives the product, so a failed product
                // request never starts it.
                fetchItems2(resData.data)
                uiState = uiState.copy(data = resData.data, loading = false)
            } catch (e: Exception) {
                uiState = uiState.copy(error = e.message, loading = false)
            }
        }
    }


    private fun fetchItems2(item: GoodType) {
        viewModelScope.launch {
            uiState2 = uiState2.copy(loading = true)
            try {

                val rows = ApiClient.api.getCategoryPropertyData(0, item.productCategoryId, 0)

                // 去掉 attributeIds 首尾字符，得到属性 id 串
                val int :String= item.attributeIds?:""
                // attributeIds is expected to be wrapped in one character at each end. If it is
                // null or shorter than two characters, no ids are asked for.
                val substring = int.drop(1).dropLast(1)
                // 拿id匹配的属性名称

                val rows2=ApiClient.api.getProductAttrByIds(substring)

                // 按 productAttributeCategoryId 分组，得到 Map<Int, List<String>>
                val groupMap:MutableMap<Int?,MutableList<String>> = LinkedHashMap()
                // Groups names by category id in first-seen order. A row with a null name still
                // creates its key: (5,"A"), (5,"B"), (7,null) gives {5:[A,B], 7:[]}.
                for (r in rows2.data){
                    val names = groupMap[r.productAttributeCategoryId] ?: mutableListOf()
                    r.name?.let { names.add(it) }
                    groupMap[r.productAttributeCategoryId] = names
                }

                val propertyList = rows.data


                var filteredNameList = mutableListOf<String>() // 创建了一个空的名称列表
                // 按id顺序匹配属性名称，和属性名称列表
                val filtered: MutableList<CategoryPropertyData> =  mutableListOf()
                propertyList.forEach {
                    val it2 = groupMap[it.id]?:emptyList()
                    val filteredNames = it2.filter { it != "是" && it!="steam账号" }
                    // addAll returns true only when at least one name was added, so a property
                    // joins filtered only if names remain after dropping the two excluded values.
                    if (filteredNameList.addAll(filteredNames)) {
                        filtered.add(it)
                    }
                }

                // 用匹配分类属性名称的ID，和属性名称列表
                Log.d("MyTag", "rows = $rows")
                val filteredlist2: MutableList<CategoryPropertyData> =mutableListOf()
                rows.data.forEach {
                    val it2 = groupMap[it.id]?:emptyList()
                    Log.d("MyTag", "rows = $it2")
                    if(it2.isNotEmpty()){
                        // Writes into the row objects of rows.data, so the joined value also
                        // appears in the data list stored below. For example, id 5 with [A,B]
                        // becomes "A，B", joined with a full-width comma.
                        it.attrValue=it2.joinToString("，")
                        filteredlist2.add(it)
                    }
                }

                val datastr = rows.msg
                println(datastr)
                // data keeps every category property, attrList only those with matching names, and
                // attrArr the kept names without duplicates in first-seen order.
                uiState2 = uiState2.copy(
                    loading = false,
                    data = rows.data,
                    attrList = filteredlist2,
                    attrArr = filteredNameList.distinct()
                )
            } catch (e: Exception) {
                uiState2 = uiState2.copy(loading = false, error = e.message)
            }
        }
    }

    fun collectDo() {
        viewModelScope.launch {
            try {
                // A null itemId ends the call quietly, with no toast.
                val itemIdNonNull = itemId ?: return@launch
                val res = ApiClient.api.collectApi(itemIdNonNull)
                // Only code 200 changes isCollect, and this path never sets it back to false.
                if (res.code == 200) {
                    isCollect = true
                    Toast.makeText(MyApplication.instance, "收藏成功", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(MyApplication.instance, "操作失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(MyApplication.instance, "操作失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun getIsCollect(){
        viewModelScope.launch {
            try {
                val itemIdNonNull = itemId ?: return@launch
                val res = ApiClient.api.isCollectApi(itemIdNonNull)
                // On any other code or an exception, isCollect keeps its previous value.
                if (res.code == 200) {
                    isCollect = res.data
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends a browse statistic for the item, and the response is not read.
     */
    fun uv() {
        viewModelScope.launch {
            try {
                val itemIdNonNull = itemId ?: return@launch
                val res = ApiClient.api.getStatBrowseUv(UV(itemIdNonNull))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
