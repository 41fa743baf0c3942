/*
 * Builds the flat noble settings list for the multi-type adapter from the repository response, and
 * forwards setting updates to the repository. Each non-empty group becomes a
 * MineNobleSettingGroupItemUiState header followed by one NobleSettingOptionUiState per option. An
 * EmptyItem always closes the list, so a null response yields a list holding only that item.
 */
package com.zentezo.heiye.mine.setting.noble.useCase

import com.zentezo.heiye.mine.setting.noble.mvvm.repository.MineNobleSettingsRepository
import app.ui2.EmptyItem
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import app.ui2.MineNobleSettingGroupItemUiState
import app.ui2.NobleSettingOptionUiState

class MineNobleSettingsUseCase {

    val mRepository by lazy {
        MineNobleSettingsRepository()
    }

    /**
     * 获取贵族设置项目
     */
    suspend fun getNobleSetting(): List<ItemBean> {
        val list = mutableListOf<ItemBean>()
        mRepository.fetchNobleSetting()?.run {
            exclusiveInfo?.exclusiveSetIGroups?.forEach { item ->
                if(item.items.isEmpty()){
                    // Skipping here means a group with no options gets no header either.
                    return@forEach
                }
                list.add(
                    MineNobleSettingGroupItemUiState(
                        groupName = item.groupName,
                        groupType = item.groupType,
                        settingType = item.settingType
                    )
                )
                // Only the last option of each group is disabled: with three items endIndex is 2,
                // so indices 0 and 1 get enabled true and index 2 gets false.
                val endIndex = item.items.size - 1
                item.items.forEachIndexed { index, optionItem ->
                    list.add(
                        NobleSettingOptionUiState(
                            optionId = optionItem.type,
                            minCount = item.groupType,
                            optionType = item.settingType,
                            maxCount = optionItem.styleType,
                            config = optionItem.optionsConfig,
                            title = optionItem.name,
                            subtitle = optionItem.remark,
                            selectedValue = optionItem.switchState,
                            enabled = endIndex != index
                        )
                    )
                }
            }
        }
        list.add(EmptyItem())
        return list
    }

    /**
     * 尝试按照操作类型及选项类型提交修改
     */
    suspend fun fetchByPage(page: Int, pageIndex: Int) =
        mRepository.updateNobleSetting(page, pageIndex, 0)

    /**
     * Like fetchByPage this delegates to updateNobleSetting, but it passes 0 as the second
     * argument and settingItemsType as the third.
     */
    suspend fun fetchByTime(settingGroupType: Int, settingItemsType: Long) =
        mRepository.updateNobleSetting(settingGroupType, 0, settingItemsType)

    companion object
}
