/*
 * Loads the account and security menu list for a screen and, when needed, the user's verification
 * state, exposing each through read-only LiveData backed by private mutable holders.
 * requestAccountSecurityMenus calls the service client inside viewModelScope, turns each returned
 * menu into an item, publishes the list, and then calls getAuthStatus when a menu has actionType 1
 * or the request failed. getAuthStatus asks VerifyManager for the state and posts its integer into
 * authStatusLiveData.
 */
package com.zentezo.heiye.user.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.heiye.mine.bean.UserAccountSecurityItemInfo
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.dorvinia.cylavik.lzlogan.Logz

import fm.lizhi.hy.user.protocol.service.RequestAccountAndSecurityMenus
import fm.lizhi.hy.user.protocol.service.UserServiceClient

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.common.user.manager.VerifyManager
import app.verify.data.AuthenticationResult
import app.text.JsonUtils2
import com.zentezo.hy.common.idl.withConfig

import kotlinx.coroutines.launch

class UserAccountSecurityViewModel : BaseV2ViewModel() {

    companion object {
        const val TAG = "UserAccountSecurityViewModel"
    }

    /**
     * Built on first use, so the client and its withConfig call are set up once per view model, at
     * the first menu request.
     */
    private val userServiceClient: UserServiceClient by lazy {
        MethodTracer.enter(55365)
        val grpcClient = UserServiceClient()
        grpcClient.withConfig()
        MethodTracer.exit(55365)
        grpcClient
    }

    private val _listAccountSecurityLiveData = MutableLiveData<List<ItemBean>>()

    val listAccountSecurityLiveData: LiveData<List<ItemBean>>
        get() = _listAccountSecurityLiveData

    private val _authStatusLiveData = MutableLiveData<Int>()

    val authStatusLiveData: LiveData<Int>
        get() = _authStatusLiveData

    fun requestAccountSecurityMenus() {
        MethodTracer.enter(21837)
        viewModelScope.launch {
            val response = userServiceClient.accountAndSecurityMenus(RequestAccountAndSecurityMenus())
            val list = arrayListOf<ItemBean>()
            // Set when any menu has actionType 1, or on failure; it decides whether getAuthStatus
            // runs after the list is published.
            var hasChinaSign = false
            Logz.tag(TAG).d("requestList result： code = ${response.code}, data = ${JsonUtils2.toJson(response.data?.accountAndSecurityMenus)}, msg = ${response.msg}")
            // Any nonzero code falls back to defaultMustMenus, while a zero code with null data or
            // menus publishes an empty list and skips the status query.
            if (response.code == 0) {
                response.data?.accountAndSecurityMenus?.forEach {
                    val type = it.actionType
                    if (type == 1) {
                        hasChinaSign = true
                    }
                    list.add(UserAccountSecurityItemInfo.parseFrom(it))
                }
            } else {
                list.addAll(UserAccountSecurityItemInfo.defaultMustMenus())
                // on failure the auth status is still queried
                hasChinaSign = true
            }
            // Set with value rather than postValue because launch runs on viewModelScope's main
            // dispatcher.
            _listAccountSecurityLiveData.value = list
            if (hasChinaSign) {
                getAuthStatus()
            }
        }
        // Runs as soon as launch returns, so the traced span covers starting the coroutine, not
        // the request itself.
        MethodTracer.exit(21837)
    }

    fun getAuthStatus() {
        MethodTracer.enter(21838)
        VerifyManager.getInstance().queryVerifyState(object : IVerifyStateListener {
            override fun onState(state: AuthenticationResult) {
                MethodTracer.enter(72923)
                // postValue works from any thread, and rapid posts made before the main thread
                // runs keep only the latest state.
                _authStatusLiveData.postValue(state.state)
                MethodTracer.exit(72923)
            }
        })
        MethodTracer.exit(21838)
    }
}
