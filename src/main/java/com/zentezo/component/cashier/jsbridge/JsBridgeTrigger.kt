package com.zentezo.component.cashier.jsbridge

import android.webkit.ValueCallback

import com.google.gson.JsonObject
import com.zentezo.component.cashier.jsbridge.bean.JsbTriggerDetail

/**
 * 与 Js 相关的直接能力
 * 包含：JS Bridge
 */
interface JsBridgeTrigger {
    /**
     * 通用的触发 Js 事件
     * @param eventName js 事件名
     * @param jsonParam js 参数，是一个转化过 Json 的对象，可能为 null
     * @param callback 回调
     */
    fun triggerJsEvent(
        eventName: String,
        jsonParam: String?,
        callback: ValueCallback<String?>? = null,
    )

    /**
     * Overload for callers that already hold a JsbTriggerDetail instead of a separate event name
     * and JSON string. As in the string form, callback defaults to null, so callers that ignore
     * the JS result can leave it out.
     */
    fun triggerJsEvent(
        retJson: JsbTriggerDetail,
        callback: ValueCallback<String?>? = null,
    )

    /**
     * 触发返回事件
     * @param source 原始事件来源
     */
    fun triggerGoBackEvent(source: String?)

    /**
     * 触发应用前后台切换事件
     * @param isForeground 是否是前台
     */
    fun triggerAppStateEvent(isForeground: Boolean)

    /**
     * 触发确认框事件
     * @param type 类型
     * @param id 唯一标识符
     */
    fun triggerConfirmDialogEvent(type: String, id: String)

    /**
     * 触发完成实名认证事件
     */
    fun triggerFinishRealNameAuth()

    /**
     * 触发附加验证结果事件
     * @param orderId 订单ID
     * @param verifyData 返回数据
     */
    fun triggerOnVerifyAdditionalResult(orderId: String, verifyData: JsonObject)
}
