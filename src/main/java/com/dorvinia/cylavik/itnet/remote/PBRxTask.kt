/*
 * Exposes a protobuf request as an RxJava Observable backed by a ReplaySubject. Subscribing
 * submits the task through ITNetSvcProxy. onTaskEnd then pushes the response and completion, or a
 * TaskException, into the subject, and disposing sets mDisposed and cancels the task in
 * TaskHandler. If nothing arrives within the Rx timeout, the task is cancelled and the subscriber
 * gets an error instead.
 */
package com.dorvinia.cylavik.itnet.remote

import android.os.RemoteException
import com.google.protobuf.MessageLite
import com.zentezo.component.itnet.base.isNetAvailable
import com.zentezo.component.itnet.base.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.TimeUnit

open class PBRxTask<T : MessageLite.Builder>(
        request: MessageLite.Builder,
        resp: T
) : PBTaskWrapper(request, resp) {

    /**
     * A buffer of three holds the onNext plus onComplete, or a single onError. A subscriber that
     * arrives after onTaskEnd still receives the result.
     */
    val mEmitter: ReplaySubject<Any> = ReplaySubject.createWithSize(3)
    /**
     * When non-null, the task is only submitted if the network is available (see onSubScribe).
     */
    var mParams: Array<*>? = null

    /**
     * Once true, onTaskEnd drops all results.
     */
    var mDisposed: Boolean = false

    open fun observe(): Observable<T> {
        // subscribeOn makes the submit in onSubScribe run on TaskHandler's io scheduler.
        return observe0().subscribeOn(TaskHandler.ioScheduler)
    }

    open fun observe(timeout: Long): Observable<T> {
        return observe0(timeout).subscribeOn(TaskHandler.ioScheduler)
    }

    open fun observe0(): Observable<T> {
        return observe0(properties.getLong("timeout", DEFAULT_REQ_TIMEOUT))
    }

    /**
     * The Rx timeout is 1000 ms longer than getSafeTimeout(timeout). The fallback source is only
     * subscribed when that deadline passes with no emission.
     */
    open fun observe0(timeout: Long): Observable<T> {
        // on timeout the task is cancelled and the subscriber gets a timeout error
        @Suppress("UNCHECKED_CAST")
        return (mEmitter as ReplaySubject<T>).timeout(1000 + getSafeTimeout(timeout), TimeUnit.MILLISECONDS, TaskHandler.ioScheduler,
                ObservableSource<T> {
                    TaskHandler.cancel(this@PBRxTask)
                    it.onError(TaskException(-1, -1, 2, -1))
                })
                .doOnLifecycle({ onSubScribe(it) }) { onDispose() }
    }

    @Throws(Exception::class)
    open fun onDispose() {
        // The flag is set before cancelling, so an onTaskEnd arriving during or after the cancel
        // is ignored.
        mDisposed = true
        TaskHandler.cancel(this)
    }

    private fun onSubScribe(disposable: Disposable) {
        // With mParams set and no network, nothing is submitted, and the stream ends only through
        // the timeout.
        if (mParams == null || isNetAvailable()) {
            ITNetSvcProxy.submitTask(this)
        } else {
            LogUtils.info(TAG, " cache and not network")
        }
    }

    @Throws(RemoteException::class)
    override fun onTaskEnd(id: Int, errType: Int, errCode: Int) {
        if (mDisposed) {
            return
        }
        val taskId = if (id == -1) taskId else id
        val cmdId = op
        LogUtils.info(TAG, "PTW.onTaskEnd: taskId=$taskId;cmdId=$cmdId, errType=$errType, errCode=$errCode")

        if (errCode == 0 && errType == 0) {
            // mResponse is the builder that buf2Resp merged the reply into.
            mEmitter.onNext(mResponse)
            mEmitter.onComplete()
        } else {
            mEmitter.onError(TaskException(taskId, cmdId, errType, errCode))
        }
    }

    companion object {

        private const val TAG = "PBRxTask"
    }
}
