/*
 * Drives a screen where the user enters recharge order numbers and times to verify an account,
 * turning user actions into one-off UI events and keeping the order list in UI state.
 * findAccountChangeInfo is expected first: it stores the user id and fetches, in a coroutine, the
 * two action strings that goAction and goChargeHelpAction later emit. checkAccountOrderInfo puts
 * the stored user id into the state's identity, shows loading, submits identity and orders through
 * the repository, then closes loading and on success asks the view to open the bind page.
 */
package com.zentezo.hy.login.verify.main.mvvm.viewModel

import androidx.lifecycle.viewModelScope
import com.zentezo.hy.common.compose.mvvm.BaseComposeViewModel
import com.zentezo.hy.login.verify.main.mvvm.repository.LoginVerifyMainRepository
import com.zentezo.hy.login.verify.main.mvvm.uiEvent.LoginVerifyMainCheckAccountOrderUiEvent
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainRechargeOrder
import com.zentezo.hy.login.verify.main.uiState.LoginVerifyMainCheckAccountOrderUiState
import kotlinx.coroutines.launch

class LoginVerifyMainOrderViewModel :
    BaseComposeViewModel<LoginVerifyMainCheckAccountOrderUiState, LoginVerifyMainCheckAccountOrderUiEvent>() {
    private val mRepository by lazy { LoginVerifyMainRepository() }

    /**
     * Stays -1 until findAccountChangeInfo runs, so calling checkAccountOrderInfo earlier submits
     * -1 as the user id.
     */
    private var userId = -1L
    /**
     * Empty until the fetch started in findAccountChangeInfo completes, so goAction before then
     * emits an empty action; chargeHelpAction behaves the same way.
     */
    private var action = ""
    private var chargeHelpAction = ""

    override fun initialState(): LoginVerifyMainCheckAccountOrderUiState {
        val initialUiState = LoginVerifyMainCheckAccountOrderUiState.initial()
        return initialUiState
    }

    /**
     * 校验账号订单信息
     */
    fun checkAccountOrderInfo() {
        // Writes into the identity object of the current state directly rather than through
        // updateUiState.
        uiState.value.userIdentity.userID = userId
        // 显示loading
        launchUiEvent(LoginVerifyMainCheckAccountOrderUiEvent.ShowLoadingUiEvent)
        viewModelScope.launch {
            val status =
                mRepository.checkChangeAccountData2(
                    uiState.value.userIdentity,
                    uiState.value.rechargeOrderList,
                    null
                )
            // 关闭loading
            launchUiEvent(LoginVerifyMainCheckAccountOrderUiEvent.CloseLoadingUiEvent)
            // Loading has already been closed whatever the status; a failed check emits no further
            // event here.
            if (status.isSuccess) {
                launchUiEvent(LoginVerifyMainCheckAccountOrderUiEvent.GoBindPageUiEvent)
            }
        }
    }

    /**
     * 查询跳转信息
     */
    fun findAccountChangeInfo(
        phoneInfo: LoginVerifyMainBindPhoneInfo?,
        bandId: String?,
        userId: Long
    ) {
        // Assigned before the coroutine starts, so the id is kept even if the fetch is still
        // running or fails.
        this.userId = userId
        viewModelScope.launch {
            val accountChangeModel = mRepository.getAccountChangeInfo2(phoneInfo, bandId)
            action = accountChangeModel.action
            chargeHelpAction = accountChangeModel.chargeHelpAction
        }
    }

    /**
     * 关闭界面
     */
    fun finishPage() {
        launchUiEvent(LoginVerifyMainCheckAccountOrderUiEvent.FinishPageUiEvent)
    }

    /**
     * 打开时间选择器
     */
    fun showTimeDialog(showTime: Long, index: Int) {
        launchUiEvent(
            LoginVerifyMainCheckAccountOrderUiEvent.ShowTimeDialogUiEvent(
                showTime = showTime,
                index = index
            )
        )
    }

    /**
     * 显示toast
     */
    fun showToast(content: String) {
        launchUiEvent(LoginVerifyMainCheckAccountOrderUiEvent.ToastUiEvent(message = content))
    }

    /**
     * 执行action跳转
     */
    fun goAction() {
        launchUiEvent(LoginVerifyMainCheckAccountOrderUiEvent.GoActionUiEvent(action = action))
    }

    /**
     * Emits the same event type as goAction, carrying the charge help action instead.
     */
    fun goChargeHelpAction() {
        launchUiEvent(LoginVerifyMainCheckAccountOrderUiEvent.GoActionUiEvent(action = chargeHelpAction))
    }

    /**
     * 订单号更改
     */
    fun updateOrderNo(index: Int, orderNo: String) {
        updateUiState {
            // Builds new order objects rather than editing the existing ones, so the copied state
            // holds a fresh list. For example, index 1 in a three-order list changes only the
            // second order number; an index outside 0 until size leaves every value as it was.
            val rechargeOrderList = arrayListOf<LoginVerifyMainRechargeOrder>()
            this.rechargeOrderList.forEachIndexed { i, rechargeOrder ->
                val order = LoginVerifyMainRechargeOrder().apply {
                    rechargeTime = rechargeOrder.rechargeTime
                    rechargeOrderNo = if (i == index) {
                        orderNo
                    } else {
                        rechargeOrder.rechargeOrderNo
                    }
                }
                rechargeOrderList.add(order)
            }
            copy(rechargeOrderList = rechargeOrderList)
        }
    }

    /**
     * 充值时间更改
     */
    fun updateOrderTime(index: Int, rechargeTime: Long) {
        updateUiState {
            // Rebuilt the same way as in updateOrderNo, replacing only the time at index and
            // keeping every order number.
            val rechargeOrderList = arrayListOf<LoginVerifyMainRechargeOrder>()
            this.rechargeOrderList.forEachIndexed { i, rechargeOrder ->
                val order = LoginVerifyMainRechargeOrder().apply {
                    this.rechargeTime = if (i == index) {
                        rechargeTime
                    } else {
                        rechargeOrder.rechargeTime
                    }
                    this.rechargeOrderNo = rechargeOrder.rechargeOrderNo
                }
                rechargeOrderList.add(order)
            }
            copy(rechargeOrderList = rechargeOrderList)
        }
    }
}
