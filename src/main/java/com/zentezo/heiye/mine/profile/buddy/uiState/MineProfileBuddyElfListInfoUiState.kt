/*
 * Converts a MineProfileBuddyElfListInfoBizModel into screen-level state. The four action strings
 * are copied as they are, and the entries without elf info go into noneElfInfoList. Each elf
 * detail becomes a MineProfileBuddyElfUiState through its from method, using the same
 * targetUserId. elfInfoList is typed as ItemBean so it can hold either elf items or a single
 * MineProfileBuddyElfEmptyBean.
 */
package com.zentezo.heiye.mine.profile.buddy.uiState

import com.zentezo.heiye.mine.profile.buddy.bean.MineProfileBuddyElfEmptyBean
import com.zentezo.heiye.mine.profile.buddy.network.model.MineProfileBuddyElfListInfoBizModel
import com.zentezo.heiye.mine.profile.buddy.network.model.MineProfileBuddyElfNoneInfoListBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 精灵列表数据状态
 */
class MineProfileBuddyElfListInfoUiState {
    var strategyAction: String? = null
    var rankAction: String? = null
    var supermarketAction: String? = null
    var appreciateAction: String? = null

    val noneElfInfoList: MutableList<MineProfileBuddyElfNoneInfoListBizModel> by lazy {
        mutableListOf()
    }
    val elfInfoList: MutableList<ItemBean> by lazy {
        mutableListOf()
    }

    companion object {
        fun from(targetUserId: Long, data: MineProfileBuddyElfListInfoBizModel): MineProfileBuddyElfListInfoUiState {
            val uiState = MineProfileBuddyElfListInfoUiState()

            uiState.strategyAction = data.strategyAction
            uiState.rankAction = data.rankAction
            uiState.supermarketAction = data.supermarketAction
            uiState.appreciateAction = data.appreciateAction

            uiState.noneElfInfoList.addAll(data.noneElfInfoList)

            data.elfInfoList.map {
                uiState.elfInfoList.add(MineProfileBuddyElfUiState.from(targetUserId, it))
            }
            // An empty elf list still gets one placeholder item, so elfInfoList always has at
            // least one entry when from returns.
            if (uiState.elfInfoList.isEmpty()) {
                uiState.elfInfoList.add(
                    MineProfileBuddyElfEmptyBean()
                )
            }
            return uiState
        }
    }
}
