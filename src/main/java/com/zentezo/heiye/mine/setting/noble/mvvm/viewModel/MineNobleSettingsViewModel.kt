/*
 * Drives the noble settings screen by loading the option list into LiveData and handling two kinds
 * of change: toggling an option's switch and choosing one of its sub-items. Each change calls the
 * use case in a coroutine. On code 0 it changes the passed option object in place and posts that
 * object with its position. On any other code it posts a refusal state that carries the response's
 * action and message. Views observe the three read-only LiveData getters.
 */
package com.zentezo.heiye.mine.setting.noble.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.heiye.mine.setting.noble.define.MineNobleSettingItemSwitchState.Companion.STATE_USER_NOBLE_EXCLUSIVE_CLOSE
import com.zentezo.heiye.mine.setting.noble.define.MineNobleSettingItemSwitchState.Companion.STATE_USER_NOBLE_EXCLUSIVE_OPEN
import com.zentezo.heiye.mine.setting.noble.useCase.MineNobleSettingsUseCase
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import app.ui2.MineNobleSettingItemOperateRefuseUiState as NobleSettingOperateRefuseUiState
import app.ui2.NobleSettingOptionUiState
import kotlinx.coroutines.launch

/**
 * 贵族设置视图模型实现
 * 负责处理贵族设置相关的数据操作和业务逻辑，包括获取设置列表、更新设置
 */
class MineNobleSettingsViewModel : BaseV2ViewModel() {

    private val mUseCase by lazy { MineNobleSettingsUseCase() }

    /**
     * Holds the last non-empty list loaded by fetchUserNobleExclusiveList.
     */
    private val listNobleExclusiveData = MutableLiveData<List<ItemBean>>()

    /**
     * Both change paths post here, each time with the same option object they changed.
     */
    private val userNobleExclusiveSettingSuccessData =
        MutableLiveData<Pair<Int, NobleSettingOptionUiState>>() // 位置+操作成功的数据模型

    private val userNobleExclusiveItemSettingRefuseData =
        MutableLiveData<Pair<NobleSettingOperateRefuseUiState, Int>>() // 被拦截的数据模型和子设置项的位置(勾选子设置项被拦截时为子设置项的位置，否则为0)

    /**
     * A CLOSE value (2) becomes OPEN (1), and any other value, including DEFAULT 0, becomes CLOSE.
     * For example, selectedValue 1 sends 2. A null response posts nothing.
     */
    fun fetchNobleExclusivePrivilege(position: Int, data: NobleSettingOptionUiState) {
        viewModelScope.launch {
            // 如果已关闭，则操作为开启 否则为关闭
            val targetSwitchState = if (data.selectedValue == STATE_USER_NOBLE_EXCLUSIVE_CLOSE) {
                STATE_USER_NOBLE_EXCLUSIVE_OPEN
            } else {
                STATE_USER_NOBLE_EXCLUSIVE_CLOSE
            }
            mUseCase.fetchByPage(
                data.optionId, targetSwitchState
            )?.apply {
                // selectedValue is changed only after a success, so a refused toggle leaves the
                // option as it was.
                if (code == 0) {
                    // 操作成功
                    data.selectedValue = targetSwitchState
                    userNobleExclusiveSettingSuccessData.value = position to data
                } else {
                    // A refused toggle reports position 0 because no sub-item is involved.
                    userNobleExclusiveItemSettingRefuseData.value =
                        NobleSettingOperateRefuseUiState(data, action, msg) to 0
                }
            }
        }
    }

    fun fetchUserNobleExclusiveList() {
        viewModelScope.launch {
            // Only a non-empty result is posted; an empty one leaves the previous list in place.
            mUseCase.getNobleSetting().takeIf { it.isNotEmpty() }?.let {
                listNobleExclusiveData.value = it
            }
        }
    }

    fun getListNobleExclusiveLiveData(): LiveData<List<ItemBean>> {
        return listNobleExclusiveData
    }

    fun getUserNobleExclusiveItemSettingRefuseLiveData(): LiveData<Pair<NobleSettingOperateRefuseUiState, Int>> {
        return userNobleExclusiveItemSettingRefuseData
    }

    fun getUserNobleExclusiveSettingSuccessLiveData(): LiveData<Pair<Int, NobleSettingOptionUiState>> {
        return userNobleExclusiveSettingSuccessData
    }

    /**
     * Selects the sub-item at settingConfigPos in the option's config. No request is sent when the
     * config or item list is missing or empty, when the index is past the end, or when the item's
     * ID is 0 or negative. For example, three items with settingConfigPos 3 send nothing.
     */
    fun updateNobleExclusiveSetting(position: Int, data: NobleSettingOptionUiState, settingConfigPos: Int) {
        launchMain {
            data.config?.itemList
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    if (settingConfigPos >= it.size) return@launchMain
                    it
                }
                ?.let {
                    // 子设置项ID无效时不更新
                    if (it[settingConfigPos].itemId <= 0L) return@launchMain
                    it
                }
                ?.let {
                    val subItemId = it[settingConfigPos].itemId
                    // fetchByTime receives the option ID and the chosen sub-item's ID.
                    mUseCase.fetchByTime(data.optionId, subItemId)?.apply {
                        if (code == 0) {
                            // The size is checked again because the list is read from data.config
                            // once more after the suspend call.
                            if (settingConfigPos < (data.config?.itemList?.size ?: 0)) {
                                data.config?.currentSelectItemId = subItemId
                            }
                            userNobleExclusiveSettingSuccessData.value = position to data
                        } else {
                            // Unlike the toggle path, this refusal carries settingConfigPos
                            // instead of 0.
                            userNobleExclusiveItemSettingRefuseData.value = NobleSettingOperateRefuseUiState(data, action, msg) to settingConfigPos
                        }
                    }
                }

        }

    }
}
