/*
 * Funnels requests through one shared blocking queue to a background dispatch thread, which picks
 * a transformer for each request and hands the request to it. Callers use the companion's
 * dispatch. It rejects an empty source, lazily starts the thread and replaces it once it is dead
 * or flagged to stop. Then it attaches the result callback and enqueues the request. Each
 * DispatchThread shares requestQueue, so a replacement thread drains what the old one left.
 */
package com.zentezo.walrus.request

import com.zentezo.walrus.bridge.service.ErrorTransform
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.ext.isNull
import com.zentezo.walrus.response.WalrusResponse
import com.zentezo.walrus.transform.TransformFactory
import com.zentezo.walrus.utils.exception.WalrusIllegalStateException

import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque

class RequestDispatcher {

    /**
     * Passed to dispatch and stored on the request through setDispatcherResult; releaseRequest
     * detaches it again.
     */
    interface RequestDispatcherResult {
        fun onSuccess(result: WalrusResponse)

        fun onError(message: String)
    }

    class DispatchThread(name: String?, private var queue: BlockingQueue<WalrusRequest>) :
        Thread(name) {
        /**
         * Read only at the top of each loop pass, so setting it does not wake a thread blocked in
         * take.
         */
        var stopRequested: Boolean = false

        fun enqueue(request: WalrusRequest) {
            queue?.add(request)
            WalrusLogger.logDebug(WalrusLogger.dispatcherTag, "addRequest")
        }

        private fun parseScheme(uri: String?): String? {
            if (uri.isNullOrEmpty()) return null
            return when {
                uri?.contains("://") == true -> uri.split("://")[0]
                uri?.contains(":/") == true -> uri.split(":/")[0]
                else -> {
                    throw WalrusIllegalStateException("walrus does not support this type")
                }
            }
        }

        override fun run() {
            while (!isInterrupted && !stopRequested) {
                val request = queue?.take()
                request?.runCatching {
                    WalrusLogger.logDebug(
                        WalrusLogger.dispatcherTag,
                        "dispatch serialNum:${getSerialNo()}, transfomer:$transformer"
                    )
                    // A transformer already on the request wins; otherwise one is built from the
                    // source's scheme and the source.
                    val transformer =
                        if (transformer.isNull()) TransformFactory.createTransformer(
                            parseScheme(
                                source
                            ), source
                        ) else transformer

                    if (transformer.isNull()) {
                        throw WalrusIllegalStateException(
                            ErrorTransform.BASE_TRANSFORM_READY_ERROR,
                            "Not found transfomer"
                        )
                    }
                    WalrusLogger.logDebug(
                        WalrusLogger.dispatcherTag,
                        "transformer loading: ${transformer?.javaClass?.simpleName}"
                    )
                    transformer?.load(this)
                }?.onFailure {
                    WalrusLogger.logError(
                        WalrusLogger.dispatcherTag,
                        "dispatch failed: ${it.message}"
                    )
                    // State exceptions report their own code; anything else uses UNKNOW with its
                    // message.
                    when (it) {
                        is WalrusIllegalStateException -> {
                            request?.reportError(it.code, it.message.toString())
                        }
                        else -> request?.reportError(ErrorTransform.UNKNOW, it.message.toString())
                    }
                }
            }
        }
    }

    companion object {
        private var dispatchThread: DispatchThread? = null
        /**
         * Only names threads and grows on each creation, so a replacement becomes
         * RequestDispatcher-2.
         */
        private var threadCount = 1
        private val requestQueue = LinkedBlockingDeque<WalrusRequest>()

        fun releaseRequest(request: WalrusRequest) {
            request.setDispatcherResult(null)
        }

        @JvmOverloads
        fun dispatch(
            request: WalrusRequest,
            dispatcherResult: RequestDispatcherResult = object : RequestDispatcherResult {
                override fun onSuccess(result: WalrusResponse) {

                }

                override fun onError(message: String) {

                }
            }
        ) {
            // A null or empty source fails at once through the callback and never reaches the
            // queue.
            if (request.source.isNullOrEmpty()) {
                dispatcherResult.onError("BASE_LOCAL_INVAILD")
                return
            }
            if (dispatchThread == null) {
                dispatchThread =
                    DispatchThread("RequestDispatcher-${threadCount++}", requestQueue).apply {
                        start()
                    }
            }
            // 分发线程已失效时，标记停止并重建新线程
            dispatchThread?.let {
                if (!it.isAlive || it.isInterrupted || it.stopRequested) {
                    it.stopRequested = true
                    dispatchThread =
                        DispatchThread("RequestDispatcher-${threadCount++}", requestQueue).apply {
                            start()
                        }
                }
            }
            // Attached before enqueueing so the dispatch thread finds it when it handles the
            // request.
            request.setDispatcherResult(dispatcherResult)
            dispatchThread?.enqueue(request)
        }
    }
}
