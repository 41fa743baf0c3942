/*
 * Runs coroutines on a main-thread scope that is created lazily. It also offers a fetch helper: a
 * suspend block runs on Dispatchers.IO, and its result or converted error, plus a completion call,
 * come back on Dispatchers.Main. fetch launches through launchMain, and action orders the steps.
 * success gets the block's value, error runs if the block or success throws, and complete runs
 * after either. All launches share one MainScope, built on first use.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.scope

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class LiveRoomGiftSendGiftMainScope {
  /**
   * The MainScope is built only on first access, so an instance that never launches anything
   * creates no scope.
   */
  private val mMainScopeLazy = lazy {
    MainScope()
  }

  private val mMainScope: CoroutineScope
    get() {
      MethodTracer.i(2556)
      val value = mMainScopeLazy.value
      MethodTracer.o(2556)
      return value
    }

  /**
   * The scope every launchMain and fetch of this object runs in; cancelling it stops them all.
   */
  val scope: CoroutineScope
    get() = mMainScope

  /** 启动协程 */
  fun launchMain(block: suspend CoroutineScope.() -> Unit): Job {
    MethodTracer.i(2557)
    // The job is returned so a caller can cancel this one launch without cancelling the shared
    // scope.
    val job = mMainScope.launch {
      block()
    }
    MethodTracer.o(2557)
    return job
  }

  /**
   * Callbacks left null are skipped, though each step still switches to Dispatchers.Main first.
   */
  fun fetch(
    block: suspend () -> Any?,
    success: (suspend CoroutineScope.(Any?) -> Unit)? = null,
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
    complete: (suspend CoroutineScope.() -> Unit)? = null,
  ) {
    MethodTracer.i(2559)
    launchMain {
      // The block is wrapped so that, when action invokes it, it runs on Dispatchers.IO
      action({
        withContext(Dispatchers.IO) { block() }
      }, {
        withContext(Dispatchers.Main) {
          success?.invoke(this, it)
        }
      }, {
        withContext(Dispatchers.Main) {
          error?.invoke(this, it)
        }
      }, {
        withContext(Dispatchers.Main) {
          complete?.invoke(this)
        }
      })
    }
    MethodTracer.o(2559)
  }

  private suspend fun action(
    block: suspend () -> Any?,
    success: suspend CoroutineScope.(Any?) -> Unit,
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit),
    complete: (suspend CoroutineScope.() -> Unit)
  ) {
    MethodTracer.i(2561)
    coroutineScope {
      try {
        // Because success runs inside the try, an exception thrown by success itself also reaches
        // error.
        success(block())
      } catch (e: Throwable) {
        error(ResponseThrowable.handlerException(e))
      } finally {
        // complete runs after success or error, even when error itself throws.
        complete()
      }
    }
    MethodTracer.o(2561)
  }
}
