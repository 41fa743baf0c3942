/*
 * Holds screen state in a state flow and one-off events in a buffered channel. Subclasses supply
 * the first state, change it through updateUiState, and emit events through launchUiEvent or
 * sendUiEvents. The screen reads uiState and collects uiEvent. Coroutines started through
 * launchSafe send uncaught failures to handleException, which only logs.
 */
package com.zentezo.hy.common.compose.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zentezo.hy.basic.ext.string
import com.dorvinia.cylavik.lzlogan.Logz

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseComposeViewModel<UiState, UiEvent> : ViewModel() {
    private val TAG = "BaseComposeViewModel(compose)"

    /**
     * Sends suspend only when the buffer is full. receiveAsFlow hands each event to one collector,
     * and events are not replayed.
     */
    private val _uiEvent = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvent = _uiEvent.receiveAsFlow()

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleException(throwable)
    }

    abstract fun initialState(): UiState

    /**
     * initialState runs while the base class is being built, before subclass properties are set,
     * so it must not read them.
     */
    private val _uiState = MutableStateFlow(initialState())

    /**
     * 界面状态数据
     */
    val uiState
        get() = _uiState
            .asStateFlow()

    /**
     * 异常捕获器
     *
     * @param throwable Throwable
     */
    open fun handleException(throwable: Throwable) {
        Logz.tag(TAG).e(throwable.message.string())
    }

    /**
     * 支持无法捕获异常的安全协程开启
     *
     * @param block suspend CoroutineScope.() -> Unit
     */
    fun launchSafe(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            block()
        }
    }

    /**
     * 发送界面事件
     *
     * @param event UiEvent
     */
    fun launchUiEvent(event: UiEvent) {
        // Sending in a coroutine means the caller never waits, so the log below may print before
        // the event is delivered.
        viewModelScope.launch {
            _uiEvent.send(event)
        }
        Logz.tag(TAG)
            .i("launchUiEvent，eventName: %s", event)
    }

    override fun onCleared() {
        super.onCleared()
        // Any send after this throws.
        _uiEvent.close()
    }

    suspend fun sendUiEvents(event: UiEvent) {
        _uiEvent.send(event)
        Logz.tag(TAG)
            .i("sendUiEvents，eventName: %s", event)
    }

    /**
     * 更新界面状态数据
     *
     * @param block UiState.() -> UiState
     */
    fun updateUiState(block: UiState.() -> UiState) {
        // update may rerun block if another thread changed the state first, so block should only
        // compute the new state.
        _uiState.update {
            block.invoke(it)
        }
    }
}
