/*
 * Wraps a shared download manager that runs one download at a time, and adds a way to push a
 * chosen tag to the front of its waiting queue. Public methods post work to the main thread or to
 * idle time, then hand it to the manager. The jump path uses reflection to reach the manager's
 * private map of running downloads and its wait queue, then moves or inserts entries at the queue
 * head. Jumped tags are recorded, and after each finished download the queue is reordered again so
 * that the recorded entries stay ahead of the others.
 */
package com.zalnera.base.utils

import com.zentezo.hy.basic.utils.DontProguardClass
import com.dorvinia.cylavik.download.DownloadListener
import com.dorvinia.cylavik.download.DownloadManager
import com.dorvinia.cylavik.download.architecture.Downloader
import com.dorvinia.cylavik.download.utils.DownloadWaitQueue
import com.dorvinia.cylavik.lzlogan.Logz

import com.zentezo.hy.basic.utils.executor.TaskExecutor
import app.common.AppContextHolder
import common.StringUtils
import com.dorvinia.cylavik.download.DownloadConfiguration
import com.dorvinia.cylavik.download.DownloadRequest
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import java.lang.reflect.Constructor
import java.util.LinkedList

/**
 * 下载管理封装，支持插队下载
 */
@DontProguardClass
object PPDownloadManager {
    private const val TAG = "PPDownloadManager"

    // 用于插队的队列记录
    private val jumpRecordSet = LinkedHashSet<String>()

    /**
     * Same object as the manager's private map of running downloads, keyed by tag. It stays null
     * until downloadJump first runs, or if the reflective lookup fails.
     */
    private var mDownloaderMap: LinkedHashMap<String, Downloader>? = null
    /**
     * The manager's own wait queue, not a copy, so each remove/addFirst here changes what the
     * manager starts next. It is only set by downloadJump, so reordering does nothing before the
     * first jump.
     */
    private var requestWaitQueue: LinkedList<Any>? = null
    /**
     * Cached after the first successful lookup so reflection over the nested class happens once.
     */
    private var constructor: Constructor<*>? = null

    /**
     * Runs on first access to the object, so the manager is configured before any download call
     * reaches it.
     */
    init {
        val builder = DownloadConfiguration.DownloadConfigBuilder()
        // One segment and one concurrent download keep the remaining requests waiting in the
        // queue, which the jump logic reorders.
        val config = builder
            .setMaxSegmentNum(1)
            .setMaxConcurrentNum(1)
            .build()
        DownloadManager.getInstance().init(AppContextHolder.getContext(), config)

        // The finished key is removed from the jump records, so an entry only clears when that key
        // equals a recorded tag. If records remain, the reorder runs on the main thread, the same
        // thread where the other queue edits happen.
        DownloadManager.getInstance().registerDownloadFinishListener { md5 ->
            MethodTracer.begin(19738)
            // 完成后移除记录
            jumpRecordSet.remove(md5)
            if (jumpRecordSet.isNotEmpty()) {
                //  执行队列中查找工作
                TaskExecutor.postToMain {
                    MethodTracer.begin(19736)
                    checkWaitQueueFotJump()
                    MethodTracer.end(19736)
                }
            }
            MethodTracer.end(19738)
        }
    }

    /**
     *  从待下载队列 [LinkedList] 中找到需要插队的文件，从队列中移除，并且加到队列最前面
     */
    private fun checkWaitQueueFotJump() {
        // For each recorded tag in insertion order, the first equal queue element moves to the
        // head. Example: records [A, B] and queue [x, A, y, B] give [A, x, y, B], then [B, A, x,
        // y], so later records end up in front.
        MethodTracer.begin(19721)
        if (jumpRecordSet.isNotEmpty()) {
            requestWaitQueue?.let {
                if (it.isNotEmpty()) {
                    // 正在等待的队列
                    for (tag in jumpRecordSet) {
                        // Returning from this label stops the scan after the first match, so the
                        // moved element is not visited again and the next record is handled.
                        requestWaitQueue!!.let queueLet@{ queue ->
                            // 如果这里不明确返回迭代器，不能上下文识别使用foreach类型检查器会报错
                            val it2: MutableIterator<Any?> = queue.iterator()
                            it2.forEach { request ->
                                request?.let {
                                    if (request == tag) {
                                        it2.remove()
                                        // 放到队列前面，当正在下载的队列完成下载后优先下载
                                        requestWaitQueue!!.addFirst(it)
                                        // 找到后继续处理下一个插队记录
                                        return@queueLet
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        MethodTracer.end(19721)
    }

    /**
     * 通过反射创建请求类
     */
    private fun createDownloadRequest(
        request: DownloadRequest, tag: String, downloadListener: DownloadListener
    ): Any? {
        // Builds an element of the queue's own type through a declared (tag, request, listener)
        // constructor of a nested class of DownloadManager. Any exception is logged and null is
        // returned.
        MethodTracer.begin(19734)
        var instance: Any? = null
        try {
            if (constructor == null) {
                val clazz = Class.forName("com.dorvinia.cylavik.download.DownloadManager\$f")
                constructor = clazz.getDeclaredConstructor(
                    String::class.java, DownloadRequest::class.java, DownloadListener::class.java
                )
                // Allows calling a constructor that is not public.
                constructor?.isAccessible = true
            }
            instance = constructor?.newInstance(tag, request, downloadListener)

        } catch (e: Exception) {
            Logz.Companion.tag(TAG).e("fail create request: $e")
        }
        MethodTracer.end(19734)
        return instance
    }

    /**
     *  @return 是否能插队
     */
    private fun downloadJump(
        downloadRequest: DownloadRequest,
        tag: String,
        callBack: DownloadListener
    ): Boolean {
        // An empty tag returns false and queues nothing; the caller ignores the result.
        MethodTracer.begin(19729)
        if (StringUtils.isEmpty(tag)) {
            MethodTracer.end(19729)
            return false
        }
        // If either reflective lookup fails, the field stays null and the checks below fall
        // through to a normal download.
        if (mDownloaderMap == null) {
            getDownloaderMap()
        }
        if (requestWaitQueue == null) {
            getWaitDownloadQueue()
        }
        // 如果来源于当前下载中的队列不做处理
        if (mDownloaderMap?.containsKey(tag) == true) {
            // The tag is already downloading, so nothing is added.
            MethodTracer.end(19729)
            return false
        }
        // 查找正在排队的队列
        if (requestWaitQueue?.isNotEmpty() == true) {
            // 正在等待的队列
            requestWaitQueue!!.let { queue ->
                // 如果这里不明确返回迭代器，不能上下文识别使用foreach类型检查器会报错
                val iterator: MutableIterator<Any?> = queue.iterator()
                // An existing queued element equal to the tag moves to the head and is recorded,
                // so the finish listener keeps it in front.
                iterator.forEach { request ->
                    request?.let {
                        if (request == tag) {
                            iterator.remove()
                            requestWaitQueue?.addFirst(it)
                            // 记录插队registerDownloadFinishListener
                            jumpRecordSet.add(tag)
                            MethodTracer.end(19729)
                            return true
                        }
                    }
                }
                //创建并加入队列
                val createDownloadRequest = createDownloadRequest(downloadRequest, tag, callBack)
                // 创建失败时使用常规下载
                createDownloadRequest?.let {
                    // The tag was not queued, so a newly built element goes straight to the head.
                    // If building returned null, control falls through to the normal download
                    // below.
                    requestWaitQueue?.addFirst(createDownloadRequest)
                    // 记录插队registerDownloadFinishListener
                    jumpRecordSet.add(tag)
                    MethodTracer.end(19729)
                    return true
                }
            }
        }
        // Reached when the queue is empty or unavailable, or when building failed. The manager
        // then queues the request in its usual way.
        val boolean = DownloadManager.getInstance().download(
            downloadRequest,
            tag,
            callBack
        )
        MethodTracer.end(19729)
        return boolean

    }

    /**
     * Reads the manager's private field by name. Any failure, including a failed cast, is logged
     * and leaves the map null.
     */
    private fun getDownloaderMap() {
        MethodTracer.begin(19730)
        kotlin.runCatching {
            val field = DownloadManager.getInstance().javaClass.getDeclaredField("mDownloaderMap")
            field?.isAccessible = true
            mDownloaderMap = field?.get(DownloadManager.getInstance()) as LinkedHashMap<String, Downloader>?
        }.onFailure {
            Logz.Companion.tag(TAG).e("fail find downloader map: $it")
        }
        MethodTracer.end(19730)
    }

    private fun getWaitDownloadQueue() {
        MethodTracer.begin(19732)
        kotlin.runCatching {
            // The assignment to a LinkedList field compiles only because DownloadWaitQueue is a
            // LinkedList subtype.
            val field = DownloadManager.getInstance().javaClass.getDeclaredField("requestWaitQueue")
            field?.isAccessible = true
            requestWaitQueue =
                field?.get(DownloadManager.getInstance()) as DownloadWaitQueue<Any>
        }.onFailure {
            Logz.Companion.tag(TAG).e("fail find queue: $it")
        }
        MethodTracer.end(19732)
    }

    /*
     * 添加一个下载请求
     * @param downloadRequest 下载请求
     */
    fun download(
        downloadRequest: DownloadRequest,
        tag: String,
        callBack: DownloadListener
    ) {
        MethodTracer.begin(19722)
        // Posted to the main thread, so the request reaches the manager after this method returns.
        TaskExecutor.postToMain {
            MethodTracer.begin(19739)
            DownloadManager.getInstance().download(downloadRequest, tag, callBack)
            MethodTracer.end(19739)
        }
        MethodTracer.end(19722)
    }

    /*
     * 添加一个下载请求
     * @param downloadRequest 下载请求
     */
    fun download(
        downloadRequest: DownloadRequest,
        callBack: DownloadListener
    ) {
        MethodTracer.begin(19723)
        // Same as the tagged variant, but the manager receives no tag, so this request cannot be
        // found by the jump logic.
        TaskExecutor.postToMain {
            MethodTracer.begin(19740)
            DownloadManager.getInstance().download(downloadRequest, callBack)
            MethodTracer.end(19740)
        }
        MethodTracer.end(19723)
    }

    /*
     * 添加一个下载请求
     * @param downloadRequest 下载请求
     */
    fun downloadOnIdle(
        downloadRequest: DownloadRequest,
        callBack: DownloadListener
    ) {
        MethodTracer.begin(19724)
        // Deferred until the executor's idle time rather than posted right away.
        TaskExecutor.scheduleIdle {
            MethodTracer.begin(19741)
            DownloadManager.getInstance().download(downloadRequest, callBack)
            MethodTracer.end(19741)
        }
        MethodTracer.end(19724)
    }

    fun isRunningForTag(tag: String): Boolean {
        MethodTracer.begin(19726)
        // Called directly on the caller's thread, not posted.
        val running = DownloadManager.getInstance().isRunning(tag)
        MethodTracer.end(19726)
        return running
    }

    /*
     * 添加一个下载请求
     * @param downloadRequest 下载请求
     */
    fun downloadOnIdle(
        downloadRequest: DownloadRequest,
        tag: String,
        callBack: DownloadListener
    ) {
        MethodTracer.begin(19725)
        TaskExecutor.scheduleIdle {
            MethodTracer.begin(19742)
            DownloadManager.getInstance().download(downloadRequest, tag, callBack)
            MethodTracer.end(19742)
        }
        MethodTracer.end(19725)
    }

    /*
     * 停止指定的下载任务
     * @param tag 下载任务的 tag
     */
    fun pauseDownloadTask(
        tag: String
    ) {
        MethodTracer.begin(19727)
        // Called directly, so it can run before a download posted earlier has reached the manager.
        DownloadManager.getInstance().pause(tag)
        MethodTracer.end(19727)
    }

    /*
     * 加入下载插队机制
     * @param downloadRequest 下载请求
     */
    fun download(
        needJump: Boolean,
        downloadRequest: DownloadRequest,
        tag: String,
        callBack: DownloadListener
    ) {
        MethodTracer.begin(19728)
        // Without a jump, the recorded entries are first moved back to the head, so the new
        // request, queued by the manager, does not get ahead of them.
        TaskExecutor.postToMain {
            MethodTracer.begin(19743)
            // 判断是否需要插队
            if (needJump) {
                downloadJump(downloadRequest, tag, callBack)
            } else {
                // 先检查等待队列，保证插队任务排在前面
                checkWaitQueueFotJump()
                DownloadManager.getInstance().download(downloadRequest, tag, callBack)
            }
            MethodTracer.end(19743)
        }
        MethodTracer.end(19728)
    }

}
