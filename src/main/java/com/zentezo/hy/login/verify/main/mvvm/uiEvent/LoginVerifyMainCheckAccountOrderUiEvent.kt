package com.zentezo.hy.login.verify.main.mvvm.uiEvent

import androidx.annotation.Keep

@Keep
sealed interface LoginVerifyMainCheckAccountOrderUiEvent {

    /**
     * 显示Loading
     */
    data object ShowLoading : LoginVerifyMainCheckAccountOrderUiEvent

    /**
     * 关闭Loading
     */
    data object CloseLoading : LoginVerifyMainCheckAccountOrderUiEvent

    /**
     * 吐司数据
     */
    data class Toast(val message: String) : LoginVerifyMainCheckAccountOrderUiEvent

    /**
     * 显示时间弹窗
     * @param showTime 显示时间
     * @param index 当前显示顺序
     */
    data class ShowTimeDialog(val showTime: Long, val index: Int) :
        LoginVerifyMainCheckAccountOrderUiEvent

    /**
     * 跳转绑定页面
     */
    data object GoBindPage : LoginVerifyMainCheckAccountOrderUiEvent

    /**
     * 执行动作
     * @param action 动作名称
     */
    data class GoAction(val action: String?) : LoginVerifyMainCheckAccountOrderUiEvent

    /**
     * 关闭当前页面
     */
    data object FinishPage : LoginVerifyMainCheckAccountOrderUiEvent

}
