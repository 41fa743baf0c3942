/*
 * Loads the account-and-security menu entries from a user service, turns each one into a list item
 * and publishes the list. If the response code is non-zero, it publishes default menus instead.
 * When any entry has action type 1, or on that fallback, it then asks VerifyManager for the
 * verification state and posts it as an Int. Within requestAccountSecurityMenus the list LiveData
 * is always set before the status query starts.
 */
package com.zentezo.heiye.mine.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.heiye.mine.bean.UserAccountSecurityItemInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.common.common.user.manager.VerifyManager
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import com.dorvinia.cylavik.lzlogan.Logz

import app.text.JsonUtils2

import app.verify.data.AuthenticationResult

import fm.lizhi.hy.user.protocol.service.RequestAccountAndSecurityMenus
import fm.lizhi.hy.user.protocol.service.UserServiceClient

import kotlinx.coroutines.launch

class UserAccountSecurityViewModel : BaseV2ViewModel() {

    companion object {}

    /**
     * The client is created and configured on first access, so a ViewModel that never requests
     * menus never builds one.
     */
    private val userServiceClientLazy = lazy {
        UserServiceClient().withConfig()
    }

    /**
     * Every read goes through the same lazy holder, so the same client instance is returned each
     * time.
     */
    private val userServiceClient: UserServiceClient
        get() {
            val value by userServiceClientLazy
            return value
        }

    //账号安全列表数据
    private val listAccountSecurityData = MutableLiveData<List<ItemBean>>()
    val listAccountSecurityLiveData: LiveData<List<ItemBean>>
        get() = listAccountSecurityData


    //认证状态
    private val authStatusData = MutableLiveData<Int>()
    val authStatusLiveData: LiveData<Int>
        get() = authStatusData

    /**
     * 请求账号安全信息列表
     */
    fun requestAccountSecurityMenus() {
        viewModelScope.launch {
            val request = RequestAccountAndSecurityMenus()
            val response = userServiceClient.accountAndSecurityMenus(request)
            val listData = mutableListOf<ItemBean>()
            //是否认证状态是否需要展示
            var isShowAuthStatus = false
            Logz.tag("UserAccountSecurityViewModel")
                .d("requestList result： code = ${response.code}, data = ${JsonUtils2.toJson(response.data?.accountAndSecurityMenus)}, msg = ${response.msg}")
            // Code 0 counts as success. If data or the menu list is null, an empty list is
            // published and no status query is made.
            if (response.code == 0) {
                response.data?.accountAndSecurityMenus?.let { securityInfos ->
                    securityInfos.forEach {
                        // Any entry with action type 1 turns the status query on. For example,
                        // menus of types 0, 1 and 2 give three items and one query.
                        if (it.actionType == 1) {
                            isShowAuthStatus = true
                        }
                        listData.add(UserAccountSecurityItemInfo.parseFrom(it))
                    }
                }
            } else {
                //接口请求失败的时候显示默认菜单
                isShowAuthStatus = true
                listData.addAll(UserAccountSecurityItemInfo.defaultMustMenus())
            }
            // The value is set directly because viewModelScope runs on the main dispatcher.
            listAccountSecurityData.value = listData
            if (isShowAuthStatus) {
                //请求认证状态
                getAuthStatus()
            }
        }
    }

    /**
     * 请求认证状态
     */
    fun getAuthStatus() {
        VerifyManager.getInstance()
            .queryVerifyState(object : IVerifyStateListener {
                override fun onState(result: AuthenticationResult) {
                    // postValue lets the listener deliver from any thread. If several posts come
                    // before the main thread runs, observers may see only the last one.
                    authStatusData.postValue(result.state)
                }
            })
    }

}
