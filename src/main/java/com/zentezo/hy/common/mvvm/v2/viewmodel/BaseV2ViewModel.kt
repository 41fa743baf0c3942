/*
 * Provides a base ViewModel and top-level helpers that run suspend work in coroutines and report
 * results through optional success, error and complete callbacks. Before any Throwable reaches an
 * error callback, ResponseThrowable.handlerException converts it. The class owns a MainScope, used
 * by launchMain and fetch, which onCleared cancels; fetchIdl, fetchData and fetchDataJob use
 * viewModelScope instead. The IDL path runs fetchIdl, then idlHandler, then onResponseContext or
 * onErrorContext, with callbacks switched to Dispatchers.Main and complete called from finally.
 * Loading and toast requests reach the View as LabeledIntHolder values on mModelMessageEvent.
 */
package com.zentezo.hy.common.mvvm.v2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zentezo.hy.common.mvvm.event.ActionEvent
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import com.zentezo.hy.common.mvvm.viewmodel.IBaseViewModel
import com.zentezo.itnet.lthrift.service.ITResponse
import com.dorvinia.cylavik.lzlogan.Logz

import app.common.MainThread2

import model.LabeledIntHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class BaseV2ViewModel : ViewModel(), IBaseViewModel {

    /**
     * 当前类的MainScope：管理主线程的所有协程操作
     */
    private val mMainScope by lazy { MainScope() }

    /**
     * 协助View层与ViewModel层进行通信
     */
    var mModelMessageEvent = MutableLiveData<LabeledIntHolder>()

    /**
     * Calling onCleared directly cancels mMainScope but not viewModelScope, so requests started
     * through fetchIdl keep running.
     */
    fun clearLifecycle() {
        onCleared()
    }

    fun <T> fetch(
        block: Deferred<T>,
        success: (suspend CoroutineScope.(T) -> Unit)? = null,
        error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
        complete: (suspend CoroutineScope.() -> Unit)? = null
    ) {
        // Callbacks that were not supplied are skipped by the null-safe invoke, and each supplied
        // one is wrapped in withContext(Dispatchers.Main).
        launchMain {
            val result = withContext(Dispatchers.IO) {
                block
            }
            action(result, {
                withContext(Dispatchers.Main) { success?.invoke(this, it) }
            }, {
                withContext(Dispatchers.Main) { error?.invoke(this, it) }
            }, {
                withContext(Dispatchers.Main) { complete?.invoke(this) }
            })
        }
    }

    /**
     * 协程处理网络请求
     * @param block 请求体 dao操作, 耗时操作, 网络请求 等。
     * @param success 成功 主线程回调
     * @param error 网络失败
     * @param complete 网络完成 成功和失败都会触发
     */
    private suspend fun <T> action(
        block: Deferred<T>,
        success: suspend CoroutineScope.(T) -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ): Unit = coroutineScope {
        try {
            // A throw from await or from success itself goes to error. For example, if success
            // fails after the value arrives, error runs and then complete.
            success(block.await())
        } catch (e: Throwable) {
            error(ResponseThrowable.handlerException(e))
        } finally {
            complete()
        }
    }


    private suspend fun <T> actionIdl(
        block: ITResponse<T>,
        success: suspend CoroutineScope.(ITResponse<T>) -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ): Unit = coroutineScope {
        try {
            success(block)
        } catch (e: Throwable) {
            // The failure is logged only when MainThread2.enabled is set; error and complete run
            // either way.
            if (MainThread2.enabled) {
                Logz.tag("BaseV2ViewModel").e(e)
            }
            error(ResponseThrowable.handlerException(e))
        } finally {
            complete()
        }
    }


    /**
     * 运行在主线程中:方便在主线程 更新Livedata数据
     */
    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job {
        // Jobs belong to mMainScope, so they stop once onCleared cancels it. Its SupervisorJob
        // keeps one failed child from cancelling its siblings.
        return mMainScope.launch { block() }
    }

    /**
     * 协程执行flow
     */
    @FlowPreview
    fun <T> launchFlow(block: suspend () -> T?): Flow<T?> {
        // The flow is cold: block runs again on each collection and emits a single value, which
        // may be null.
        return flow { emit(block()) }
    }

    /**
     * 清除联动 清除协程作用域
     */
    override fun onCleared() {
        super.onCleared()
        // Because the scope is lazy, it is created here if nothing used it earlier; after cancel,
        // launchMain returns already cancelled jobs.
        mMainScope.cancel()
    }

    override fun showLoading(message: String) {
        // The value is assigned directly, so these three methods must run on the main thread.
        mModelMessageEvent.value =
            LabeledIntHolder(ActionEvent.ACTION_EVENT_START_LOADING, message)
    }

    override fun stopLoading() {
        mModelMessageEvent.value =
            LabeledIntHolder(ActionEvent.ACTION_EVENT_STOP_LOADING, "")
    }

    override fun showToast(message: String) {
        mModelMessageEvent.value =
            LabeledIntHolder(ActionEvent.ACTION_EVENT_TOAST, message)
    }

    fun <T> fetchIdl(
        onRequest: suspend () -> ITResponse<T>,
        onResponse: (suspend CoroutineScope.(ITResponse<T>) -> Unit)? = null,
        onError: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
        onComplete: (suspend CoroutineScope.() -> Unit)? = null
    ) {
        // Passes viewModelScope, so onCleared's cancel of mMainScope does not stop these requests.
        idlHandler(viewModelScope, onRequest, onResponse, onError, onComplete)
    }
}

/**
 * 暴露给外部的统一使用的协程请求扩展
 * 在子线程中开启协程
 */
fun <T> ViewModel.fetchData(
    block:suspend () -> T,
    success: (suspend (T) -> Unit)? = null,
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
    complete: (suspend CoroutineScope.() -> Unit)? = null,
) {
    // block runs on IO, and success switches back to Main from inside that IO context. If block
    // throws, success is skipped; error then runs on Main, followed by complete.
    viewModelScope.launch(Dispatchers.Main) {
        try {
            withContext(Dispatchers.IO){
                val result = block()
                withContext(Dispatchers.Main){
                    success?.invoke(result)
                }
            }
        }catch (e : Throwable){
            error?.invoke(this, ResponseThrowable.handlerException(e))
        }finally {
            complete?.invoke(this)
        }
    }
}


/**
 * Behaves like fetchData but returns the Job, so the caller can cancel or join the request.
 */
fun <T> ViewModel.fetchDataJob(
    block:suspend () -> T,
    success: (suspend (T) -> Unit)? = null,
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
    complete: (suspend CoroutineScope.() -> Unit)? = null,
): Job{
    return viewModelScope.launch(Dispatchers.Main) {
        try {
            withContext(Dispatchers.IO){
                val result = block()
                withContext(Dispatchers.Main){
                    success?.invoke(result)
                }
            }
        }catch (e : Throwable){
            error?.invoke(this, ResponseThrowable.handlerException(e))
        }finally {
            complete?.invoke(this)
        }
    }
}

/**
 * IDL
 */
fun <T> idlHandler(
    coroutineScope: CoroutineScope,
    onRequest : suspend () -> ITResponse<T>,
    onResponse: (suspend CoroutineScope.(ITResponse<T>) -> Unit)? = null,
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
    complete: (suspend CoroutineScope.() -> Unit)? = null
) {
    // The coroutine uses the given scope's context, so onRequest runs there rather than on IO
    // unless it switches dispatchers itself.
    coroutineScope.launch {
        try {
            val response = onRequest()
            onResponseContext(response,onResponse)
        }catch (t: Throwable) {
            // Unlike the debug log in onResponseContext, this log is not gated by
            // MainThread2.enabled.
            Logz.tag("idl response").e(t)
            onErrorContext(t, error)
        }finally {
            onResponseContext(complete)
        }
    }
}

suspend fun onErrorContext(throwable: Throwable, error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null) =
    withContext(Dispatchers.Main) {
        error?.invoke(this, ResponseThrowable.handlerException(throwable))
    }

suspend fun <T> onResponseContext(response: ITResponse<T>, onResponse: (suspend CoroutineScope.(ITResponse<T>) -> Unit)? = null) = withContext(Dispatchers.Main) {
    onResponse?.invoke(this, response)
    // The log runs after the callback, so a throwing onResponse skips it, and idlHandler sends
    // that exception to error.
    if (MainThread2.enabled) {
        Logz.tag("idl response").d("IDL response code=${response.code}, msg = ${response.msg}")
    }
}

// Runs the completion callback on the same dispatcher as the response callbacks
suspend fun onResponseContext(complete: (suspend CoroutineScope.() -> Unit)? = null) = withContext(Dispatchers.Main) {
    complete?.invoke(this)
}
