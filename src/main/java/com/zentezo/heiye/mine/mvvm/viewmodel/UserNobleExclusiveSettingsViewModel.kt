/*
 * Loads the exclusive settings from the user service, flattens them into one list for a multi-type
 * adapter, and toggles a single setting when asked. Both methods run in viewModelScope coroutines
 * and report only through LiveData: the flattened list, the toggled item on success, or a refusal
 * carrying the server's prompt. The toggle changes the passed item's switchState only after the
 * server returns code 0, so the success observer receives the same object it sent, now updated.
 */
package com.zentezo.heiye.mine.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.heiye.mine.bean.UserNobleEmptySpace
import com.zentezo.heiye.mine.bean.UserNobleExclusiveGroupItemInfo
import com.zentezo.heiye.mine.bean.UserNobleExclusiveItemInfo
import com.zentezo.heiye.mine.bean.UserNobleExclusiveSettingRefuseInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.idl.withConfig

import fm.lizhi.hy.user.protocol.service.RequestGetNobleExclusiveSetting
import fm.lizhi.hy.user.protocol.service.RequestSetNobleExclusiveSetting
import fm.lizhi.hy.user.protocol.service.UserServiceClient

import kotlinx.coroutines.launch

/**
 * 尊贵专属设置viewmodel
 */
class UserNobleExclusiveSettingsViewModel : BaseV2ViewModel() {

    /**
     * Created on first use and configured by withConfig; both requests share this one client.
     */
    private val userServiceClient: UserServiceClient  by lazy { UserServiceClient().withConfig() }

    /**
     * Mutable backing fields are private; the UI observes them through the read-only LiveData
     * getters below.
     */
    private val listNobleExclusiveMutableLiveData = MutableLiveData<List<ItemBean>>()
    private val userNobleExclusiveSettingSuccessMutableLiveData = MutableLiveData<UserNobleExclusiveItemInfo>()
    private val userNobleExclusiveItemSettingRefuseMutableLiveData = MutableLiveData<UserNobleExclusiveSettingRefuseInfo >()
    val listNobleExclusiveLiveData: LiveData<List<ItemBean>>
        get() = listNobleExclusiveMutableLiveData
    val userNobleExclusiveItemSettingRefuseLiveData: LiveData<UserNobleExclusiveSettingRefuseInfo>
        get() = userNobleExclusiveItemSettingRefuseMutableLiveData

    val userNobleExclusiveSettingSuccessLiveData: LiveData<UserNobleExclusiveItemInfo>
        get() = userNobleExclusiveSettingSuccessMutableLiveData

    fun fetchNobleExclusivePrivilege(
        data: UserNobleExclusiveItemInfo
    ) {
        viewModelScope.launch {
            // Toggle: state 2 switches to 1, anything else switches to 2
            var newSwitchState = 2
            if (data.switchState == 2) {
                newSwitchState = 1
            }
            val response = userServiceClient.setNobleExclusiveSetting(
                RequestSetNobleExclusiveSetting(
                    data.type,
                    newSwitchState,
                    null
                )
            )
            // Code 0 means success. For example, an item in state 2 is sent 1, and after code 0
            // its switchState becomes 1 before it is posted.
            if (response.code == 0) {
                data.switchState =
                    newSwitchState
                userNobleExclusiveSettingSuccessMutableLiveData.value = data
                // Returning here keeps a success from also posting a refusal.
                return@launch
            }
            // Any nonzero code posts a refusal. The item keeps its old switchState, and action and
            // msg are null when the response has no data or no prompt.
            userNobleExclusiveItemSettingRefuseMutableLiveData.value = UserNobleExclusiveSettingRefuseInfo(
                data,
                response.data?.prompt?.action,
                response.data?.prompt?.msg
            )
        }
    }

    fun fetchUserNobleExclusiveList() {
        viewModelScope.launch {
            val response = userServiceClient.getNobleExclusiveSetting(RequestGetNobleExclusiveSetting())
            val data = response.data
            // When the response has no data, nothing is posted and observers keep the previous
            // list.
            data?.let {
                val itemList = mutableListOf<ItemBean>()
                // Each group header is followed by its own items, and one spacer is added after
                // all groups. For example, groups with 3 and 0 items give header, 3 items, header,
                // spacer, which is 6 entries.
                it.nobleExclusiveInfo?.exclusiveSetIGroups?.let { groups ->
                    groups.forEach { group ->
                        itemList.add(UserNobleExclusiveGroupItemInfo.from(group))
                        group.items?.forEach { item ->
                            itemList.add(UserNobleExclusiveItemInfo.from(item, group))
                        }
                    }
                    itemList.add(UserNobleEmptySpace())
                }
                // If the group list is null, an empty list is posted.
                listNobleExclusiveMutableLiveData.value = itemList
            }
        }
    }

}
