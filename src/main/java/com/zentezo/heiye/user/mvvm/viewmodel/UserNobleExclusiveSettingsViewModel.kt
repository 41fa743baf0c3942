/*
 * Loads a user's noble-exclusive setting items from the user service and toggles one item's switch
 * state. Each fetch launches a coroutine in viewModelScope and publishes its result through
 * LiveData. Loading maps every returned setting item through UserNobleExclusiveItemInfo.from into
 * a list. Toggling sends the flipped state; code 0 publishes the updated item as a success, and
 * any other code publishes a refuse info carrying the item and the server prompt. Both fetches
 * share one lazily created, configured client.
 */
package com.zentezo.heiye.user.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.heiye.mine.bean.UserNobleExclusiveItemInfo
import com.zentezo.heiye.mine.bean.UserNobleExclusiveSettingRefuseInfo
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.user.protocol.service.RequestGetNobleExclusiveSetting
import fm.lizhi.hy.user.protocol.service.RequestSetNobleExclusiveSetting
import fm.lizhi.hy.user.protocol.service.ResponseGetNobleExclusiveSetting
import fm.lizhi.hy.user.protocol.service.ResponseSetNobleExclusiveSetting
import fm.lizhi.hy.user.protocol.service.UserServiceClient
import kotlinx.coroutines.launch

class UserNobleExclusiveSettingsViewModel : BaseV2ViewModel() {

    /**
     * Stays unchanged when the response data is null, but is set to null when nobleExclusiveInfo
     * or its item list is absent.
     */
    private val _listNobleExclusiveLiveData = MutableLiveData<List<ItemBean>?>()
    private val _userNobleExclusiveSettingSuccessLiveData = MutableLiveData<UserNobleExclusiveItemInfo>()
    private val _userNobleExclusiveItemSettingRefuseLiveData = MutableLiveData<UserNobleExclusiveSettingRefuseInfo>()

    val userNobleExclusiveItemSettingRefuseLiveData: LiveData<UserNobleExclusiveSettingRefuseInfo>
        get() = _userNobleExclusiveItemSettingRefuseLiveData

    val userNobleExclusiveSettingSuccessLiveData: LiveData<UserNobleExclusiveItemInfo>
        get() = _userNobleExclusiveSettingSuccessLiveData

    /**
     * Built and configured on the first fetch call, then reused by both requests.
     */
    private val userServiceClient by lazy {
        UserServiceClient().apply {
            withConfig()
        }
    }


    fun fetchNobleExclusivePrivilege(data: UserNobleExclusiveItemInfo) {
        viewModelScope.launch {
            // Toggle: state 2 becomes 1, any other state becomes 2
            val switchState =
                if (data.switchState == 2) {
                    1
                } else {
                    2
                }
            // Sends the item's type together with the new, not the current, state.
            val responseSetNobleExclusiveSetting = userServiceClient.setNobleExclusiveSetting(
                RequestSetNobleExclusiveSetting(
                    data.type,
                    switchState,
                    null
                )
            )
            // Only code 0 counts as success, so the item keeps its old state on refusal.
            if (responseSetNobleExclusiveSetting.code == 0) {
                // Changes the caller's own object before publishing that same instance.
                data.switchState = switchState
                _userNobleExclusiveSettingSuccessLiveData.value = data
            } else {
                // A null response data gives a null action and a null message.
                _userNobleExclusiveItemSettingRefuseLiveData.value =
                    UserNobleExclusiveSettingRefuseInfo(
                        data,
                        (responseSetNobleExclusiveSetting.data as ResponseSetNobleExclusiveSetting?)?.prompt?.action,
                        (responseSetNobleExclusiveSetting.data as ResponseSetNobleExclusiveSetting?)?.prompt?.msg
                    )
            }
        }
    }

    fun fetchUserNobleExclusiveList() {
        viewModelScope.launch {
            val responseGetNobleExclusiveSetting =
                userServiceClient.getNobleExclusiveSetting(RequestGetNobleExclusiveSetting())
            (responseGetNobleExclusiveSetting.data as ResponseGetNobleExclusiveSetting?)?.let {
                // For example, three returned items become three UserNobleExclusiveItemInfo
                // entries.
                _listNobleExclusiveLiveData.value = it.nobleExclusiveInfo?.exclusiveSetItems?.map { item ->
                    UserNobleExclusiveItemInfo.from(item)
                }
            }
        }
    }

    val listNobleExclusiveLiveData: LiveData<List<ItemBean>?>
        get() = _listNobleExclusiveLiveData

}
