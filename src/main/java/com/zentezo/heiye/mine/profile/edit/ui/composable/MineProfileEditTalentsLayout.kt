/*
 * Renders a wrapping row of selectable talent chips for the profile edit screen. The caller passes
 * every talent plus the currently selected ones, and the selected ids are gathered into a set so
 * each chip checks membership by talentId rather than by object equality. A tap reports the chip's
 * current state and its talent to selectCallBack. The layout never changes the selection itself,
 * so chip colours change only when the caller passes an updated selected list.
 */
package com.zentezo.heiye.mine.profile.edit.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zentezo.heiye.mine.R
import com.zentezo.hy.common.common.user.bean.UserTalent
import com.zentezo.hy.common.compose.ext.noIndicationClickable

/**
 * 个人资料 达人字段 选择列表
 * @param talentList 达人信息列表
 * @param selectUserTalentList 已选中列表
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MineProfileEditTalentsLayout(
    talentList: List<UserTalent>,
    selectUserTalentList: List<UserTalent>,
    selectCallBack: (isSelected: Boolean, talent: UserTalent) -> Unit,
) {
    // 缓存已选中的Id列表，将Id与列表关联，同步使用
    val selectedIdsSet by remember(selectUserTalentList) {
        // The set is rebuilt only when a selected list unequal to the previous one arrives.
        // Entries sharing a talentId collapse into one id.
        derivedStateOf {
            selectUserTalentList.map { it.talentId }.toSet()
        }
    }

    // 使用FlowRow自动换行布局
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Chips appear in talentList order and wrap onto new lines when the width runs out, with
        // 12dp gaps both ways.
        talentList.forEach { talent ->
            // 使用keys优化重组性能,
            key(talent.talentId) {
                // Keying by talentId ties each chip's remembered colours to its talent, not to its
                // position, when the list is reordered.
                TalentItem(
                    talent = talent,
                    isSelected = selectedIdsSet.contains(talent.talentId),
                    onClick = { isSelected ->
                        selectCallBack.invoke(isSelected, talent)
                    },
                )
            }
        }
    }
}

// 单个达人项的可组合函数
@Composable
private fun TalentItem(
    talent: UserTalent,
    isSelected: Boolean,
    onClick: (isSelected: Boolean) -> Unit,
) {
    // The colours are recomputed only when isSelected flips. An unselected chip uses the same grey
    // for background and border, so its border is invisible.
    val bgRes = remember(isSelected) {
        if (isSelected) R.color.color_875aff_10 else R.color.color_f5f5f5
    }

    val borderRes = remember(isSelected) {
        if (isSelected) R.color.mine_color_99875aff else R.color.color_f5f5f5
    }

    val textColorRes = remember(isSelected) {
        if (isSelected) R.color.mine_profile_color_884dff else R.color.black_60
    }


    Box(
        modifier = Modifier
            .background(
                color = colorResource(id = bgRes),
                shape = RoundedCornerShape(20.dp),
            )
            .border(
                width = 1.dp,
                color = colorResource(id = borderRes),
                shape = RoundedCornerShape(20.dp),
            )
            .height(40.dp)
            .noIndicationClickable {
                // This passes the state from before the tap, so tapping a selected chip sends
                // true. The caller should read that as a request to deselect.
                onClick.invoke(isSelected)
            },
        contentAlignment = Alignment.Center,
    ) {
        // The chip height is fixed at 40dp, and its width is the text width plus 30dp of padding
        // on each side.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 30.dp),
            text = talent.talentName,
            color = colorResource(id = textColorRes),
            fontSize = 14.sp,
        )
    }
}


@Composable
@Preview
fun TalentsLayoutPreView() {
    val talentList = arrayListOf<UserTalent>()
    talentList.add(UserTalent(1, "跳舞"))
    talentList.add(UserTalent(2, "唱歌"))
    talentList.add(UserTalent(3, "Rap"))
    talentList.add(UserTalent(4, "游戏"))
    talentList.add(UserTalent(5, "旅游"))
    talentList.add(UserTalent(6, "喝茶"))

    val selectedTalentList = arrayListOf<UserTalent>()
    selectedTalentList.add(UserTalent(1, "跳舞"))
    selectedTalentList.add(UserTalent(5, "旅游"))

    // Ids 1 and 5 are selected, so the first and fifth chips draw in selected colours. The
    // callback only prints, so taps leave the preview unchanged.
    MineProfileEditTalentsLayout(
        talentList = talentList,
        selectUserTalentList = selectedTalentList,
    ) { isSelected, talent ->
        println("isSelected: $isSelected, talent: $talent")
    }
}
