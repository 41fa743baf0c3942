/*
 * Sets up the shared DownloadManager to run one single-segment download at a time, and lets
 * callers push a tagged task to the front of its wait queue. The manager's private downloader map
 * and wait queue are read through reflection the first time a jump is asked for. A jump moves a
 * matching queued entry, or a new PendingRequest built by reflection, to the head and records the
 * tag in jumpRecordSet. When a download finishes, its tag leaves the set, and any remaining
 * recorded tags are moved forward again on the main thread. The public download calls post their
 * work to the main thread or to idle time.
 */
package com.zentezo.hy.basic.managers

import app.common.AppContextHolder
import common.StringUtils
import com.zentezo.hy.basic.utils.DontProguardClass
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.download.DownloadConfiguration
import com.dorvinia.cylavik.download.DownloadListener
import com.dorvinia.cylavik.download.DownloadManager
import com.dorvinia.cylavik.download.DownloadRequest
import com.dorvinia.cylavik.download.architecture.Downloader
import com.dorvinia.cylavik.download.utils.DownloadWaitQueue
import com.dorvinia.cylavik.lzlogan.Logz
import java.lang.reflect.Constructor
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.LinkedList

/**
 * 下载管理，通过反射访问下载队列，支持将任务提前下载
 */
@DontProguardClass
object PPDownloadManager {

    private const val TAG = "PPDownloadManager"
    /**
     * Tags pushed forward that have not finished yet, kept in insertion order.
     */
    private val jumpRecordSet = LinkedHashSet<String>() // 提前下载的任务记录
    private var mDownloaderMap: LinkedHashMap<String, Downloader>? = null
    /**
     * Stays null if reflection fails, and then every jump falls back to a plain download.
     */
    private var requestWaitQueue: LinkedList<Any>? = null
    private var constructor: Constructor<out Any>? = null

    /**
     * With one concurrent download, every other request waits in the queue, which is why
     * reordering it changes what runs next.
     */
    init {
        val config = DownloadConfiguration.DownloadConfigBuilder()
                .setMaxSegmentNum(1)
                .setMaxConcurrentNum(1)
                .build()
        DownloadManager.getInstance().init(AppContextHolder.getContext(), config)

        DownloadManager.getInstance().registerDownloadFinishListener {
            jumpRecordSet.remove(it)
            if (jumpRecordSet.isNotEmpty()) {
                TaskExecutor.postToMain {
                    checkWaitQueueFotJump()
                }
            }
        }
    }

    /**
     * Each recorded tag moves the first queue element equal to it to the head, in set order, so
     * the last recorded tag ends up first; with set [A, B] and queue [X, A, B], A gives [A, X, B]
     * and then B gives [B, A, X].
     */
    private fun checkWaitQueueFotJump(){
        if (jumpRecordSet.isNotEmpty() && requestWaitQueue?.isNotEmpty() == true) {
            jumpRecordSet.forEach { method ->
                val iterator = requestWaitQueue!!.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next() ?: continue
                    if (next == method) {
                        iterator.remove()
                        requestWaitQueue!!.addFirst(next)
                        break
                    }
                }
            }
        }
    }

    /**
     * The constructor is looked up once and cached; on any failure this logs and returns null, and
     * downloadJump then takes the normal path.
     */
    private fun createDownloadRequest(
            request: DownloadRequest,
            tag: String,
            downloadListener: DownloadListener
    ): Any? {
        return try {
            if (constructor == null) {
                val aClass = DownloadManager.PendingRequest::class.java
                constructor = aClass.getDeclaredConstructor(
                        String::class.java,
                        DownloadRequest::class.java,
                        DownloadListener::class.java
                )
                constructor?.isAccessible = true
            }
            // The arguments are passed in the order tag, request, listener, matching the parameter
            // types looked up above.
            constructor?.newInstance(tag, request, downloadListener)
        } catch (e: Exception) {
            Logz.tag(TAG).e("fail create request: $e")
            null
        }
    }

    private fun downloadJump(downloadRequest: DownloadRequest, tag: String, callBack: DownloadListener): Boolean {
        // A blank tag is never jumped and gets no download either; it returns false.
        if (StringUtils.isBlank(tag)) return false
        if (mDownloaderMap == null) getDownloaderMap()
        if (requestWaitQueue == null) getWaitDownloadQueue()
        // A tag already in the downloader map is running, so it is neither queued again nor
        // reordered.
        if (mDownloaderMap?.containsKey(tag) == true) {
            // 正在下载
            return false
        }
        // With an empty or missing queue nothing is waiting, so the request goes straight to the
        // manager below.
        if (requestWaitQueue?.isNotEmpty() == true) {
             // 查询是否存在，存在则移到第一位，不存在则创建新的
            val iterator = requestWaitQueue!!.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next() ?: continue
                if (next == tag) {
                    iterator.remove()
                    requestWaitQueue?.addFirst(next)
                    jumpRecordSet.add(tag)
                    return true
                }
            }
            val pendingRequest = createDownloadRequest(downloadRequest, tag, callBack)
            if (pendingRequest != null) {
                requestWaitQueue?.addFirst(pendingRequest)
                jumpRecordSet.add(tag)
                return true
            }
        }
        return DownloadManager.getInstance().download(downloadRequest, tag, callBack)
    }

    @SuppressWarnings("unchecked")
    private fun getDownloaderMap() {
        // 通过反射获取downloader下载队列
        val throwable = kotlin.runCatching {
            DownloadManager.getInstance().javaClass.getDeclaredField("mDownloaderMap")?.apply {
                isAccessible = true
                mDownloaderMap = get(DownloadManager.getInstance()) as LinkedHashMap<String, Downloader>?
            }
        }.exceptionOrNull()
        if (throwable != null) {
            Logz.tag(TAG).e("fail find downloader map: $throwable")
        }
    }

    @SuppressWarnings("unchecked")
    private fun getWaitDownloadQueue() {
        // 通过反射获取等待队列
        val throwable = kotlin.runCatching {
            DownloadManager.getInstance().javaClass.getDeclaredField("requestWaitQueue")?.apply {
                isAccessible = true
                requestWaitQueue = get(DownloadManager.getInstance()) as DownloadWaitQueue<Any>
            }
        }.exceptionOrNull()
        if (throwable != null) {
            Logz.tag(TAG).e("fail find queue: $throwable")
        }
    }

    /**
     * The manager is always called from the main thread through postToMain, never directly here.
     */
    fun download(downloadRequest: DownloadRequest, tag: String, callBack: DownloadListener) {
        TaskExecutor.postToMain {
            DownloadManager.getInstance().download(downloadRequest, tag, callBack)
        }
    }

    fun downloadOnIdle(downloadRequest: DownloadRequest, callBack: DownloadListener) {
        // The request waits until TaskExecutor reports idle time, so it never blocks foreground
        // work.
        TaskExecutor.scheduleIdle {
            DownloadManager.getInstance().download(downloadRequest, callBack)
        }
    }

    fun isRunningForTag(tag: String): Boolean {
        return DownloadManager.getInstance().isRunning(tag)
    }

    fun pauseDownloadTask(tag: String) {
        DownloadManager.getInstance().pause(tag)
    }

    fun download(downloadRequest: DownloadRequest, callBack: DownloadListener) {
        TaskExecutor.postToMain {
            DownloadManager.getInstance().download(downloadRequest, callBack)
        }
    }

    fun downloadOnIdle(downloadRequest: DownloadRequest, tag: String, callBack: DownloadListener) {
        TaskExecutor.scheduleIdle {
            DownloadManager.getInstance().download(downloadRequest, tag, callBack)
        }
    }

    /**
     * @param  needJump 是否强制提前任务, true表示强制提前下载任务，伪并发
     */
    fun download(needJump: Boolean, downloadRequest: DownloadRequest, tag: String, callBack: DownloadListener) {
        TaskExecutor.postToMain {
            if (needJump) {
                downloadJump(downloadRequest, tag, callBack)
            } else {
                // 如果有强制提前，按顺序检查
                checkWaitQueueFotJump()
                // The recorded jumps are applied again first, so forced tasks stay ahead of this
                // new request.
                DownloadManager.getInstance().download(downloadRequest, tag, callBack)
            }
        }
    }
}
