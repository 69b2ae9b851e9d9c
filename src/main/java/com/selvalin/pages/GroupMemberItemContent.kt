/*
 * Draws one row of a lazy group-member list: a small round avatar, a display name, and a "群主"
 * badge when the member is the owner. invoke picks the member by index and resolves its avatar and
 * name. It checks cooperativeList first, uses a fixed assistant entry for user "72", and falls
 * back to the member's record in groupMembers. A tap hands the member and the resolved info to
 * itemClick.
 */
package com.selvalin.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.selvalin.R
import com.selvalin.api.CooperativeService
import io.rong.imlib.model.GroupMemberInfo
import io.rong.imlib.model.GroupMemberRole

/**
 * items is indexed by row; groupMembers is only searched by userId when the cooperative lookup
 * gives no name.
 */
class GroupMemberItemContent(
    private val items: List<GroupMemberInfo>,
    private val cooperativeList: List<CooperativeService>,
    private val groupMembers: List<GroupMemberInfo>,
    private val itemClick: (GroupMemberInfo, ServiceListInterface) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must lie within items, or the lookup throws.
        val item = items[index]
        // 用户 "72" 显示为小助理，其余按合作服务列表查找
        val info =
            if (item.userId != "72") ServiceListInterface(
                cooperativeList.firstOrNull { it.id.toString() == item.userId }?.avatar,
                cooperativeList.find { it.id.toString() == item.userId }?.userName ?: ""
            ) else ServiceListInterface(
                "https://cdn-test.example/images/2025/10/24ebb6871b-2ed1-483b-9595-352e25798e84.png",
                "晚秋小助理"
            )
        // A null or empty name from cooperativeList triggers the group-member fallback. The "72"
        // entry always has a name, so it never falls back. If no member matches, info is kept and
        // the name stays empty.
        val infoItem = if (info.userName.isNullOrEmpty()) {
            // userId is compared as a string, matching how the cooperative ids are compared above.
            groupMembers.firstOrNull { it.userId.toString() == item.userId }
                ?.let {
                    // Names that isNumeric accepts get the local account drawable and a name
                    // passed through phoneHide.
                    if (isNumeric(it.name)) {
                        ServiceListInterface(
                            R.drawable.account,
                            phoneHide(it.name)
                        )
                    } else {
                        // Other names keep their portrait and show the id in brackets, e.g. name
                        // Ann with id 5 gives "Ann(5)".
                        ServiceListInterface(
                            it.portraitUri,
                            it.name + "(" + it.userId + ")"
                        )
                    }
                } ?: info

        } else {
            info
        }
        // An Int avatar is a drawable resource and is kept. An empty string, a null or any other
        // type falls back to the default image URL.
        var ownPhoto: Any? = infoItem.avatar
        when (ownPhoto) {
            is String -> if (ownPhoto.isEmpty())
                ownPhoto =
                    "https://cdn.example/images/71211df1-2383-4152-b88c-b4b643d9a5fc.png"

            is Int -> {}
            else -> ownPhoto =
                "https://cdn.example/images/71211df1-2383-4152-b88c-b4b643d9a5fc.png"
        }
        // padding comes after clickable, so the padding area is tappable too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // itemClick receives the resolved infoItem, not the raw cooperative lookup.
                    itemClick(
                        item,
                        infoItem
                    )
                }
                .padding(horizontal = 6.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The model can be either a URL string or a drawable resource id; Coil loads both.
            AsyncImage(
                model = ownPhoto, contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // userName may be null here, so it shows as empty text.
            Text(
                text = infoItem.userName ?: "", modifier = Modifier.padding(
                    horizontal = 6.dp
                ),
                fontFamily = FontFamily(Font(R.font.pingfangziti1))
            )
            if (item.role == GroupMemberRole.Owner) {
                Box(
                    modifier = Modifier
                        .background(Color.Black, RoundedCornerShape(8.dp))
                        .padding(2.dp)
                ) {
                    Text(
                        text = "群主", modifier = Modifier.padding(horizontal = 4.dp),
                        color = Color.LightGray,
                        fontSize = 12.sp
                    )
                }
            }
        }

    }
}
