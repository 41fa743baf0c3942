/*
 * Provides tagged logging helpers and a way to run a Runnable on a chosen Rx scheduler or Looper
 * for network event code.
 */
package net.renvotor

import android.os.Looper
import android.os.SystemClock
import com.zentezo.component.basetool.common.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.Observable as RxObservable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.IoSchedulers
import java.nio.ByteBuffer
import java.util.concurrent.Executors

object NetEventLog {

  private val EMPTY_BYTES = ByteArray(0)
  private val logTag = "EVENT_NET "
  private val emptyBuffer = ByteBuffer.wrap(EMPTY_BYTES)
  /**
   * Wall-clock time minus boot-relative time, taken once at load, so elapsedRealtime plus this
   * offset gives approximate epoch millis.
   */
  private var timeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime()
  /**
   * Fixed pool of three threads named with the itnet-io prefix.
   */
  private val ioScheduler = IoSchedulers.from(Executors.newFixedThreadPool(3, RxThreadFactory("itnet-io")))
  var logEnabled = true // 该属性不支持线程安全

  @JvmStatic
  fun subscribeOnLooper(looper: Looper, job: Runnable): Disposable = subscribeOnScheduler(AndroidSchedulers.from(looper), job)

  @JvmStatic
  fun subscribeOnScheduler(scheduler: Scheduler, job: Runnable): Disposable {
    val wrappedJob = Function { _: Int ->
      job.run()
      0
    }
    // The single item moves onto the scheduler before map runs the job; a thrown error becomes -1,
    // so the subscription never reaches onError.
    return RxObservable.just(1).observeOn(scheduler).map(wrappedJob).onErrorReturnItem(-1).subscribe()
  }

  val logger: Logger
    get() = Logger.out

  /**
   * Logs at level 4 only while logEnabled is true; the receiver is ignored in favour of
   * Logger.out.
   */
  fun Logger.logInfo(infoMessage: String) {
    if (logEnabled) {
      logger.log(4, logTag, infoMessage)
    }
  }

  fun Logger.logError(info: String, e: Throwable) {

    // Not gated by logEnabled; the exception message is appended right after info with no
    // separator, and a null message prints as null.
    logger.log(5, logTag, "$info${e.message}")
  }
}
