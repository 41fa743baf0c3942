/*
 * Declares the closed set of UI events the account-order check screen reacts to, covering loading
 * state, messages, a timed dialog and navigation. Because the interface is sealed, a when over it
 * can be exhaustive without an else branch.
 */
package com.zentezo.hy.login.verify.main.mvvm.uiEvent

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these event types.
 */
@Keep
sealed interface LoginVerifyMainCheckAccountOrderUiEvent {

    /**
     * 显示Loading
     */
    data object ShowLoadingUiEvent : LoginVerifyMainCheckAccountOrderUiEvent

    /**
     * 关闭Loading
     */
    data object CloseLoadingUiEvent : LoginVerifyMainCheckAccountOrderUiEvent

    /**
     * 吐司数据
     */
    data class ToastUiEvent(val message: String) : LoginVerifyMainCheckAccountOrderUiEvent

    /**
     * 显示时间弹窗
     * @param showTime 显示时间
     * @param index 当前显示顺序
     */
    data class ShowTimeDialogUiEvent(val showTime: Long, val index: Int) :
        LoginVerifyMainCheckAccountOrderUiEvent

    /**
     * 跳转绑定页面
     */
    data object GoBindPageUiEvent : LoginVerifyMainCheckAccountOrderUiEvent

    /**
     * 执行动作
     * @param action 动作名称
     */
    data class GoActionUiEvent(val action: String?) : LoginVerifyMainCheckAccountOrderUiEvent

    /**
     * 关闭当前页面
     */
    data object FinishPageUiEvent : LoginVerifyMainCheckAccountOrderUiEvent

}
