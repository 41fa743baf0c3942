/*
 * Routes load requests to one background thread, which picks a transform for each URL and lets it
 * load. dispatch rejects a null or empty URL through the result callback. Otherwise it makes sure
 * a live dispatcher thread exists, attaches the callback to the request and queues it. Every
 * dispatcher thread shares one static blocking queue, so requests still waiting when a thread is
 * replaced are taken by its successor. The worker reports any failure through request.onError.
 */
package com.zalnera.loach.request

import com.zalnera.loach.bridge.service.ErrorCodes
import com.zalnera.loach.common.utils.LogUtils
import com.zalnera.loach.helper.ObjectUtils
import com.zalnera.loach.response.LoachResponse
import com.zalnera.loach.transform.TransformFactory
import com.zalnera.loach.utils.exception.LoachIllegalStateException
import java.lang.ref.WeakReference
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque

class RequestDispatcher {

    companion object {

        private var mRequestDispatcherThread: RequestDispatcherThread? = null
        /**
         * Suffix for thread names, raised once per thread created: the first is
         * RequestDispatcher-1, and its replacement is RequestDispatcher-2.
         */
        private var threadIndex = 1
        /**
         * Shared by every worker thread ever created, so queued requests outlive the thread that
         * was running when they were added.
         */
        private val blockingQueue: BlockingQueue<LoachRequest> = LinkedBlockingDeque()

        fun dispatch(request: LoachRequest) {
            // Requests dispatched this way have both their results and their errors discarded.
            dispatch(request, NoOpRequestDispatcherResult())
        }

        fun dispatch(
            request: LoachRequest,
            dispatcherResult: RequestDispatcherResult
        ) {
            val url = request.url
            if (url.isNullOrEmpty()) {
                // An invalid URL is reported with an empty message and never reaches the queue.
                dispatcherResult.onError(
                    ErrorCodes.invalidUrl(),
                    ""
                )
                return
            }
            if (mRequestDispatcherThread == null) {
                mRequestDispatcherThread =
                    RequestDispatcherThread("RequestDispatcher-${threadIndex++}", blockingQueue)
                mRequestDispatcherThread?.start()
            }
            // Replace a dead, interrupted or retired dispatcher thread
            mRequestDispatcherThread?.run {
                // A retired thread that is blocked in take() still takes one more request and runs
                // it before its loop sees the flag. So for that one request it competes with the
                // new thread.
                if (!isAlive || isInterrupted || isRetired()) {
                    // Marks the old thread so its loop stops after its current pass; on a thread
                    // that has already died this has no effect.
                    setRetired(true)
                    mRequestDispatcherThread =
                        RequestDispatcherThread("RequestDispatcher-${threadIndex++}", blockingQueue)
                    mRequestDispatcherThread?.start()
                }
            }
            // The callback travels with the request, so the worker reports through the request
            // rather than through this method.
            request.setDispatcherResult(dispatcherResult)
            mRequestDispatcherThread?.addRequest(request)
        }
    }

    interface RequestDispatcherResult {

        fun onError(code: Int, message: String)

        fun onSuccess(result: LoachResponse)
    }

    private class RequestDispatcherThread(
        name: String?,
        queue: BlockingQueue<LoachRequest>
    ) : Thread(name) {

        private var requestQueue: BlockingQueue<LoachRequest>? = queue

        private var retired = false

        override fun run() {
            while (!isInterrupted && !retired) {
                // Blocks until a request is queued. An interrupt during the wait throws out of
                // run, because this call sits outside the try. The thread then dies, and the next
                // dispatch sees !isAlive and starts a replacement.
                val request = requestQueue?.take()
                if (request == null) {
                    continue
                }
                try {
                    LogUtils.i(LogUtils.requestTag, "dispatch serialNum:${request.serialNum}")
                    // A transform already set on the request takes precedence; otherwise one is
                    // looked up by scheme and the full URL.
                    val transform = if (ObjectUtils.isEmpty(request.transform)) {
                        TransformFactory.instance.getTransform(
                            extractScheme(request.url),
                            request.url
                        )
                    } else {
                        request.transform
                    }

                    if (ObjectUtils.isEmpty(transform)) {
                        // Thrown only to reach the catch below, which turns it into
                        // request.onError with the transformNotFound code.
                        throw LoachIllegalStateException(
                            ErrorCodes.transformNotFound(),
                            "Not found transfomer"
                        )
                    } else {
                        transform?.load(request)
                    }

                } catch (e: Throwable) {
                    // Every failure, including extractScheme's exception for an unsupported URL,
                    // goes to the request, and the loop moves on to the next request.
                    if (e is LoachIllegalStateException) {
                        request.onError(e.code, e.message.toString())
                    } else {
                        request.onError(ErrorCodes.unknown(), e.message.toString())
                    }
                }

            }
        }

        fun isRetired(): Boolean {
            return retired
        }

        fun setRetired(retired: Boolean) {
            this.retired = retired
        }

        fun addRequest(request: LoachRequest) {
            requestQueue?.add(request)
            LogUtils.i(LogUtils.requestTag, "addRequest")
        }

        private fun extractScheme(url: String?): String? {
            if (url.isNullOrEmpty()) {
                return null
            }
            if (url.contains("://")) {
                return url.split("://")[0]
            } else if (url.contains(":/")) {
                return url.split(":/")[0]
            } else {
                throw LoachIllegalStateException("loach does not support this type")
            }
        }

    }

    private class NoOpRequestDispatcherResult : RequestDispatcherResult {
        override fun onSuccess(result: LoachResponse) {
        }

        override fun onError(code: Int, message: String) {
        }

    }

    /**
     * Holds the target weakly, so once the target has been garbage-collected both callbacks are
     * dropped silently.
     */
    open class WeakRequestDispatcherResult<T : RequestDispatcherResult>(target: T) : RequestDispatcherResult {

        private var target: WeakReference<T>? = null

        init {
            this.target = WeakReference<T>(target)
        }

        override fun onSuccess(result: LoachResponse) {
            target?.get()?.onSuccess(result)
        }

        override fun onError(code: Int, message: String) {
            target?.get()?.onError(code, message)
        }

    }
}
