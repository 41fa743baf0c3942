/*
 * Loads a request's file by checking the on-disk cache first and handing the fetch to a subclass
 * when nothing is cached. On a cache hit, doLoad answers at once with a success response that
 * wraps the cached file. On a miss, it routes the request's inner success and error callbacks to
 * its outward ones and then calls startDownload with the cache directory. The lifecycle hooks do
 * nothing.
 */
package com.zentezo.walrus.transform

import app.files.CacheFileHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.common.WalrusContext
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.request.WalrusRequest
import com.zentezo.walrus.response.WalrusResponse
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.io.File

abstract class WalrusTransformer : AbstractTransformer() {

    protected val tag: String = "WalrusTransformer"

    /**
     * Called only on a cache miss; the subclass must report through the request's inner callbacks,
     * which doLoad has already linked to the outward handlers.
     */
    protected abstract fun startDownload(request: WalrusRequest, cacheDir: String)

    override fun doLoad(request: WalrusRequest) {
        MethodTracer.i(54618)
        // 如果缓存没有数据，交给子类重新加载
        val source = request.source
        val key = request.key
        val cacheFileHelper = CacheFileHelper
        if (!cacheFileHelper.isCached(source, key, WalrusContext.context)) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "cache miss, key=${request.key}, source=${request.source}")
            // These forward whatever the subclass delivers straight to the request's public
            // success and error handlers.
            request.blockSuccessInner = { response ->
                request.blockSuccessInvoke(response)
            }
            request.blockErrorInner = { errorCode, errorMsg ->
                request.blockErrorInvoke(errorCode, errorMsg)
            }
            startDownload(request, getCacheDir())
            // 如果缓存有数据，则直接使用
        } else {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "cache hit, key=${request.key}")
            // The path comes from the same source and key that isCached checked.
            request.blockSuccessInvoke(
                WalrusResponse.success(
                    File(
                        cacheFileHelper.resolveCachePath(request.source, request.key, WalrusContext.context)
                    )
                )
            )
        }
        MethodTracer.o(54618)
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }
}
