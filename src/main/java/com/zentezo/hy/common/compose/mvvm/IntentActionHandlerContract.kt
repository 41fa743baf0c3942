package com.zentezo.hy.common.compose.mvvm

/**
 * 交互响应者协议
 *
 */
interface IntentActionHandlerContract<IntentAction> {
    /**
     * 交互动作响应者
     *
     * @param intentAction IntentAction
     */
    fun goIntentAction(intentAction: IntentAction)
}
