package com.zentezo.heiye.mine.setting.noble.useCase

import com.zentezo.heiye.mine.setting.noble.mvvm.repository.MineNobleSettingsRepository
import app.ui2.EmptyItem
import app.ui2.NobleSettingGroupItemUiState
import app.ui2.NobleSettingOptionUiState

class MineNobleSettingsUseCase {

    val mRepository by lazy {
        MineNobleSettingsRepository()
    }

    /**
     * 获取贵族设置项目
     */
    suspend fun getNobleSetting(): List<Any?> {
        // The list is flat: each non-empty group gives a header followed by its options in order.
        // An EmptyItem always ends it, even when the fetch returns null.
        val list = mutableListOf<Any?>()
        mRepository.fetchNobleSetting()?.run {
            exclusiveInfo?.exclusiveSetIGroups?.forEach { item ->
                if(item.items.isEmpty()){
                    // Groups without items are skipped, so a header never appears without options.
                    return@forEach
                }
                list.add(
                    NobleSettingGroupItemUiState(
                        groupName = item.groupName,
                        id = item.groupType,
                        openSettingType = item.settingType
                    )
                )
                // Only a group's last option hides its split line. With 3 items, indices 0 and 1
                // show it and index 2 does not.
                val endIndex = item.items.size - 1
                item.items.forEachIndexed { index, optionItem ->
                    list.add(
                        NobleSettingOptionUiState(
                            itemId = optionItem.type,
                            id = item.groupType,
                            openSettingType = item.settingType,
                            styleType = optionItem.styleType,
                            config = optionItem.optionsConfig,
                            title = optionItem.name,
                            subtitle = optionItem.remark,
                            switchState = optionItem.switchState,
                            showSplitLine = endIndex != index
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
     * Sends 0 as the second argument, whereas fetchByPage sends 0 as the item type.
     */
    suspend fun fetchByTime(settingGroupType: Int, settingItemsType: Long) =
        mRepository.updateNobleSetting(settingGroupType, 0, settingItemsType)

    companion object
}
