/*
 * Base ViewModel that sends loading, toast and hide-loading events to observers through one
 * LiveData and runs requests in coroutines. fetchIdl passes its callbacks with viewModelScope to
 * idlHandler. fetch runs on a private main-thread scope that is cancelled when the ViewModel is
 * cleared. In action and actionIdl, a ResponseThrowable goes to the error callback, and the
 * complete callback runs last in every case.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zentezo.itnet.lthrift.service.ITResponse
import com.zalnera.common.mvvm.event.ModelMessageEvent
import com.zalnera.common.mvvm.event.EventType
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import com.zentezo.hy.common.mvvm.viewmodel.IBaseViewModel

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
     * Created on first use. onCleared reads it, so it is created there too if nothing was launched
     * before.
     */
    private val mMainScope by lazy { MainScope() }

    var mModelMessageEvent = MutableLiveData<ModelMessageEvent>()

    override fun onCleared() {
        super.onCleared()
        mMainScope.cancel()
    }

    override fun showLoading(message: String) {
        val event = ModelMessageEvent(EventType.showLoading, message)
        // LiveData.value must be set on the main thread, so callers off the main thread must
        // switch first.
        mModelMessageEvent.value = event
    }

    override fun showToast(message: String) {
        val event = ModelMessageEvent(EventType.showToast, message)
        mModelMessageEvent.value = event
    }

    override fun stopLoading() {
        // Hiding needs no text, so the message is empty.
        val event = ModelMessageEvent(EventType.hideLoading, "")
        mModelMessageEvent.value = event
    }


    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job {
        return mMainScope.launch {
            block()
        }
    }

    @FlowPreview
    fun <T> launchFlow(block: suspend () -> T): Flow<T> =
            flow {
                // The flow is cold: each collector runs block again and gets exactly one value.
                emit(block())
            }

    fun <T> fetchIdl(
            onRequest: suspend () -> ITResponse<T>,
            onResponse: (suspend CoroutineScope.(ITResponse<T>) -> Unit)? = null,
            onError: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
            onComplete: (suspend CoroutineScope.() -> Unit)? = null
    ) {
        idlHandler(viewModelScope, onRequest, onResponse, onError, onComplete)
    }


    private suspend fun <T> actionIdl(
            response: ITResponse<T>,
            success: suspend CoroutineScope.(ITResponse<T>) -> Unit,
            error: suspend CoroutineScope.(ResponseThrowable) -> Unit, complete: suspend CoroutineScope.() -> Unit
    ) {
        // Only ResponseThrowable is caught. Any other exception still runs complete and then
        // propagates out of coroutineScope.
        coroutineScope {
            try {
                success(response)
            } catch (e: ResponseThrowable) {
                error(e)
            } finally {
                complete()
            }
        }
    }

    fun <T> fetch(block: Deferred<T>, success: (suspend CoroutineScope.(T) -> Unit)? = null, error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null, complete: (suspend CoroutineScope.() -> Unit)? = null) {
        launchMain {
            val invoke = withContext(Dispatchers.IO) {
                block
            }
            // Null callbacks become no-op lambdas, so action never checks for null.
            action(invoke, { success?.invoke(this, it) }, { error?.invoke(this, it) }, { complete?.invoke(this) })
        }
    }

    private suspend fun <T> action(block: Deferred<T>, success: suspend CoroutineScope.(T) -> Unit, error: suspend CoroutineScope.(ResponseThrowable) -> Unit, complete: suspend CoroutineScope.() -> Unit) {
        coroutineScope {
            try {
                success(block.await())
            } catch (e: ResponseThrowable) {
                error(e)
            } finally {
                complete()
            }
        }
    }

    fun clearLifecycle() {
        // This cancels mMainScope, so any later launchMain job is cancelled at once.
        onCleared()
    }
}
