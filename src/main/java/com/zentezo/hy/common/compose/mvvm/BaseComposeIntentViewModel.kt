/*
 * Combines the state-and-event base view model with the action-handler contract, so subclasses
 * must implement goIntentAction.
 */
package com.zentezo.hy.common.compose.mvvm

abstract class BaseComposeIntentViewModel<UiState, UiEvent, IntentAction> :
    BaseComposeViewModel<UiState, UiEvent>(), IntentActionHandlerContract<IntentAction> {
    /**
     * 交互动作响应者
     */
    abstract override fun goIntentAction(intentAction: IntentAction)
}
