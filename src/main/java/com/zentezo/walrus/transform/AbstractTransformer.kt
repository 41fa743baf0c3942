/*
 * Derives a cache key for each request from its source and then passes the request to the
 * subclass's doLoad. load queues, on the request's view if that view still exists, the
 * registration of this transformer as a lifecycle listener. It then stores the key from
 * resolveFileName on the request and calls doLoad. The posted registration runs later on the
 * view's thread, not inside load.
 */
package com.zentezo.walrus.transform

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.zentezo.walrus.bridge.lifecycle.LifecycleFragmentManager
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.ext.isNotNull
import com.zentezo.walrus.request.WalrusRequest
import walrus.config.CacheDirProvider
import app.files.Md5Helper
import java.io.IOException
import java.io.InputStream

/**
 * 抽象传输器，用于处理抽象请求
 */
abstract class AbstractTransformer : LifecycleTransformer() {

    private val tag = "WalrusAbsTransformer"

    companion object {
        /**
         * 内部API，请勿调用
         */
        internal fun attachListener(request: WalrusRequest, transformer: AbstractTransformer) {
            // Nothing is registered when no lifecycle fragment is found for the request's context.
            LifecycleFragmentManager.find(request.getContext())?.addListener(transformer)
        }

    }

    /**
     * 生成文件名字
     */
    @Throws(IOException::class)
    protected fun resolveFileName(context: Context?, source: String): String {
        // A parse failure is kept, not thrown; the branch at the end then names the file from the
        // raw source text.
        val result = runCatching {
            Uri.parse(source)
        }

        val fileName = if (result.isSuccess) {
            val uri = result.getOrNull()
            if (uri.isNotNull()) {
                if (!TextUtils.isEmpty(uri!!.scheme)) {
                    when (uri.scheme) {
                        "assets" -> {
                            if (context != null) {
                                val str = uri.toString().replace("assets://", "")
                                var inputStream: InputStream? = null
                                try {
                                    inputStream = context.assets.open(str)
                                    Md5Helper.md5UpperOrDefault(
                                        uri.toString() + inputStream.available(),
                                        generateRandomName()
                                    )
                                } catch (e: Exception) {
                                    // An asset that can't be opened hashes the URI text alone.
                                    e.printStackTrace()
                                    Md5Helper.md5UpperOrDefault(
                                        uri.toString(),
                                        generateRandomName()
                                    )
                                } finally {
                                    inputStream?.close()
                                }
                            } else {
                                Md5Helper.md5UpperOrDefault(uri.toString(), generateRandomName())
                            }
                        }
                        else -> {
                            Md5Helper.md5UpperOrDefault(uri.toString(), generateRandomName())
                        }
                    }
                } else {
                    // With no scheme the key is the last path segment, e.g. "/sdcard/anim/a.svga"
                    // gives "a.svga".
                    val fullPath = uri!!.path!!
                    fullPath.substring(fullPath.lastIndexOf("/") + 1, fullPath.length)
                }
            } else ""
        } else {
            ""
        }

        if (result.isFailure) {
            // A trailing slash would give an empty name, so a generated one is used instead.
            return if (!source.endsWith("/")) {
                source.substring(source.lastIndexOf("/") + 1, source.length)
            } else {
                generateRandomName()
            }
        }

        return fileName
    }

    /**
     * 获取缓存目录
     */
    protected fun getCacheDir(): String {
        return CacheDirProvider.getConfig().cacheDir
    }

    /**
     * Two calls in the same millisecond return the same name.
     */
    private fun generateRandomName() = "${System.currentTimeMillis()}_random"


    @Throws(IOException::class)
    override fun load(request: WalrusRequest) {
        WalrusLogger.logDebug(tag, "load, request: ${request.source}")
        //try to attach the lifecycle
        if (request.viewRef != null) {
            // A collected view skips the lifecycle registration.
            val view = request.viewRef?.get()
            if (view != null) {
                view.post {
                    attachListener(request, this@AbstractTransformer)
                }
            }
        }

        // It is set before doLoad so subclasses can name the cached file with it.
        request.key = resolveFileName(request.contextRef?.get(), request.source)
        WalrusLogger.logDebug(tag, "file key is ${request.key}")

        doLoad(request)

    }

    /**
     * 执行加载请求
     */
    protected abstract fun doLoad(request: WalrusRequest)

}
