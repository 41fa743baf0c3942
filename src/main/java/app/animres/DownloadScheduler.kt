/*
 * Schedules downloads on the shared DownloadManager, which is set up for one segment and one
 * concurrent download, and lets callers pull a tagged request to the head of the manager's wait
 * queue. It reads the manager's downloader map and wait queue by reflection, caches them in
 * companion fields, and builds queue entries with a reflected PendingRequest constructor. Public
 * calls hand work to TaskExecutor. InsertRunnable picks enqueueFront or enqueueTop from where
 * currentTag sits in jumpRecordList. jumpRecordList holds the tags that jumped the queue; when a
 * task finishes, its tag is dropped and PromoteRunnable moves the remaining tags back to the queue
 * head.
 */
package app.animres

import app.common.AppContextHolder
import common.StringUtils
import com.dorvinia.cylavik.download.DownloadConfiguration
import com.dorvinia.cylavik.download.DownloadListener
import com.dorvinia.cylavik.download.DownloadManager
import com.dorvinia.cylavik.download.DownloadRequest
import com.dorvinia.cylavik.download.DownloadTaskFinishListener
import com.dorvinia.cylavik.download.utils.DownloadWaitQueue
import com.dorvinia.cylavik.lzlogan.Logz
import java.lang.reflect.Constructor
import java.util.LinkedList
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import download2.DownloadLogger

class DownloadScheduler {

    companion object {

        val instance = DownloadScheduler()

        /**
         * Cached by findDownloaderMap; a key here means that tag is already downloading, so the
         * enqueue methods refuse it.
         */
        private var downloaderMap: LinkedHashMap<Any?, Any?>? = null
        /**
         * Cached by findWaitQueue; while it stays null, every enqueue falls back to a plain
         * download.
         */
        private var waitQueue: LinkedList<Any>? = null

        private var requestConstructor: Constructor<DownloadManager.PendingRequest>? = null

        /**
         * Tag of the last InsertRunnable; while it is empty, the next insert always takes
         * enqueueFront.
         */
        private var currentTag = ""

        //优先级 跳队的list
        private val jumpRecordList: ArrayList<String> = ArrayList()

        /**
         * Runs when the companion is first used, after instance is created, so the manager is
         * configured and the finish listener is registered before any scheduling.
         */
        init {
            val builder = DownloadConfiguration.DownloadConfigBuilder()
                    .setMaxSegmentNum(1)
                    .setMaxConcurrentNum(1)
                    .build()

            DownloadManager.getInstance().init(AppContextHolder.getContext(), builder)
            DownloadManager.getInstance().registerDownloadFinishListener(TaskFinishListener.instance)
        }
    }

    private fun addJumpRecord(tag: String) {
        if (!jumpRecordList.contains(tag)) {
            jumpRecordList.add(tag)
        }
    }

    /**
     * Moves each recorded tag to the queue head in list order, so the last tag ends up first; e.g.
     * list [A,B] with queue [x,A,B] gives [A,x,B], then [B,A,x]. Matching relies on the queued
     * item's equals accepting a tag string.
     */
    private fun promoteJumpRecords() {
        if (jumpRecordList.isEmpty() || waitQueue.isNullOrEmpty()) {
            return
        }
        jumpRecordList.forEach { tag ->

            val iterator = waitQueue?.iterator()
            iterator?.run {
                while (this.hasNext()) {
                    val any = this.next()
                    if (any != null && (any == tag)) {
                        // Removing through the iterator and breaking right after addFirst keeps
                        // the loop from stepping over a queue it has just changed.
                        this.remove()
                        waitQueue?.addFirst(any)
                        break
                    }
                }
            }
        }
    }

    class TaskFinishListener : DownloadTaskFinishListener {

        companion object {
            val instance: TaskFinishListener = TaskFinishListener()
        }

        override fun onDownloadTaskFinish(tag: String) {
            // Shares the jumpRecordList lock with InsertRunnable and PromoteRunnable, so list
            // edits and queue reordering never overlap.
            synchronized(jumpRecordList) {
                jumpRecordList.remove(tag)
                if (jumpRecordList.isNotEmpty()) {
                    // Promotion runs on the executor rather than inside the finish callback.
                    TaskExecutor.execute(PromoteRunnable.instance)
                }
            }
        }

        class PromoteRunnable : Runnable {

            companion object {
                val instance: PromoteRunnable = PromoteRunnable()
            }

            override fun run() {
                synchronized(jumpRecordList) {
                    DownloadScheduler.instance.promoteJumpRecords()
                }
            }
        }
    }

    //通过反射创建DownloadManager内部的请求对象
    private fun createRequest(request: DownloadRequest, tag: String, downloadListener: DownloadListener?): Any? {
        var req: Any? = null
        try {
            if (requestConstructor == null) {
                // Looked up once and cached; later calls reuse the accessible constructor.
                requestConstructor = DownloadManager.PendingRequest::class.java.getDeclaredConstructor(String::class.java, DownloadRequest::class.java, DownloadListener::class.java)
                requestConstructor?.isAccessible = true
            }

            req = requestConstructor?.newInstance(tag, request, downloadListener)
        } catch (e: Exception) {
            Logz.tag("PPDownloadManager").e("fail create request: $e")
        }

        // Null on any failure, which makes the enqueue methods fall back to
        // DownloadManager.download.
        return req
    }

    /**
     * Plain download on an executor thread, with no jump record and no queue reordering.
     */
    fun downloadAsync(request: DownloadRequest, tag: String, downloadListener: DownloadListener?) {
        TaskExecutor.execute(DownloadRunnable(request, tag, downloadListener))
    }

    /**
     * isClearBeforeTop forces enqueueFront regardless of currentTag.
     */
    fun insertDownload(isClearBeforeTop: Boolean, request: DownloadRequest, tag: String, downloadListener: DownloadListener?) {
        TaskExecutor.execute(InsertRunnable(isClearBeforeTop, tag, request, downloadListener))
    }

    /**
     * Carries the arguments of downloadAsync to an executor thread.
     */
    class DownloadRunnable : Runnable {
        var request: DownloadRequest? = null
        var tag = ""
        var downloadListener: DownloadListener? = null

        constructor(request: DownloadRequest, tag: String, downloadListener: DownloadListener?) {
            this.request = request
            this.tag = tag
            this.downloadListener = downloadListener
        }

        override fun run() {
            DownloadManager.getInstance().download(request, tag, downloadListener)
        }
    }

    class InsertRunnable : Runnable {
        var isClearBeforeTop = false
        var tag = ""
        var request: DownloadRequest? = null
        var downloadListener: DownloadListener? = null

        constructor(isClearBeforeTop: Boolean, tag: String, request: DownloadRequest, downloadListener: DownloadListener?) {
            this.isClearBeforeTop = isClearBeforeTop
            this.tag = tag
            this.request = request
            this.downloadListener = downloadListener
        }

        override fun run() {
            synchronized(jumpRecordList) {
            if (isClearBeforeTop || currentTag.isNullOrEmpty()) {
                instance.enqueueFront(request!!, tag, downloadListener)
                currentTag = tag
            } else {
                // Index 0 and -1 (currentTag not recorded) both go to enqueueFront; e.g. list
                // [A,B] with currentTag B gives 1, so enqueueTop.
                val lastIndex: Int = jumpRecordList.indexOf(currentTag)
                DownloadLogger.logDebug("lastIndex = $lastIndex")
                if (lastIndex > 0) {
                    instance.enqueueTop(request!!, tag, downloadListener)
                } else {
                    instance.enqueueFront(request!!, tag, downloadListener)
                }
                currentTag = tag
            }
            DownloadLogger.logDebug("downloadInsert isClearBeforeTop = $isClearBeforeTop， jumpRecordList= $jumpRecordList, tag = $tag， requestWaitQueue = $waitQueue")
            }
        }
    }

    /**
     * Returns false for an empty tag or one already downloading. With an empty queue it starts the
     * download directly. A tag that is already queued is moved to the head; otherwise a new entry
     * is added at the head. Either way the tag is appended to jumpRecordList, so a later promotion
     * keeps it in front.
     */
    private fun enqueueFront(request: DownloadRequest, tag: String, downloadListener: DownloadListener?): Boolean {
        if (StringUtils.isEmpty(tag)) return false

        if (downloaderMap == null) {
            findDownloaderMap()
        }

        if (waitQueue == null) {
            findWaitQueue()
        }

        if (downloaderMap?.containsKey(tag) == true) {
            return false
        }

        if ((waitQueue.isNullOrEmpty())) {
            return DownloadManager.getInstance().download(request, tag, downloadListener)
        }

        val iterator = waitQueue!!.iterator()
        // Returning right after the move stops iteration once the queue has been changed.
        for (any in iterator) {
            if (any != null && (any == tag)) {
                iterator.remove()
                waitQueue!!.addFirst(any)
                addJumpRecord(tag)

                return true
            }
        }

        val req = createRequest(request, tag, downloadListener)
        if (req != null) {
            waitQueue!!.addFirst(req)
            addJumpRecord(tag)

            return true
        }

        // Reached only when the reflected request could not be built.
        return DownloadManager.getInstance().download(request, tag, downloadListener)
    }

    /**
     * Same guards as enqueueFront, but the tag is placed in jumpRecordList just before currentTag
     * and promoteJumpRecords sets the queue order. E.g. list [A,C] with currentTag C and new tag T
     * gives [A,T,C], and the queue head becomes C,T,A, so the current tag stays ahead.
     */
    private fun enqueueTop(request: DownloadRequest, tag: String, downloadListener: DownloadListener?): Boolean {
        if (StringUtils.isEmpty(tag)) return false
        if (downloaderMap == null) {
            findDownloaderMap()
        }
        if (waitQueue == null) {
            findWaitQueue()
        }
        if (downloaderMap?.containsKey(tag) == true) {
            return false
        }

        if ((waitQueue.isNullOrEmpty())) {
            return DownloadManager.getInstance().download(request, tag, downloadListener)
        }


        val iterator = waitQueue!!.iterator()
        for (any in iterator) {
            if (any != null && (any == tag)) {
                // indexOf is taken again after the remove because removing the tag can shift
                // currentTag's position.
                if (jumpRecordList.contains(tag) && jumpRecordList.indexOf(currentTag) > 0) {
                    //重新插入到currentTag之前
                    jumpRecordList.remove(tag)
                    if (jumpRecordList.indexOf(currentTag) > 0) {
                        jumpRecordList.add(jumpRecordList.indexOf(currentTag), tag)
                    } else {
                        jumpRecordList.add(tag)
                    }
                } else if (jumpRecordList.indexOf(currentTag) > 0) {
                    jumpRecordList.add(jumpRecordList.indexOf(currentTag), tag)
                } else {
                    jumpRecordList.add(tag)
                }

                promoteJumpRecords()

                return true
            }
        }

        val req = createRequest(request, tag, downloadListener)
        if (req != null) {
            // Appended at the tail; the promoteJumpRecords call below moves it forward.
            waitQueue!!.add(req)

            if (jumpRecordList.contains(tag) && jumpRecordList.indexOf(currentTag) > 0) {
                //重新插入到currentTag之前
                jumpRecordList.remove(tag)
                if (jumpRecordList.indexOf(currentTag) > 0) {
                    jumpRecordList.add(jumpRecordList.indexOf(currentTag), tag)
                } else {
                    jumpRecordList.add(tag)
                }
            } else if (jumpRecordList.indexOf(currentTag) > 0) {
                jumpRecordList.add(jumpRecordList.indexOf(currentTag), tag)
            } else {
                jumpRecordList.add(tag)
            }

            promoteJumpRecords()

            return true
        }

        return DownloadManager.getInstance().download(request, tag, downloadListener)
    }

    /**
     * On failure downloaderMap stays null, so the next enqueue retries the lookup and, until it
     * succeeds, treats no tag as running.
     */
    private fun findDownloaderMap() {

        try {
            val clazz = DownloadManager.getInstance().javaClass
            val field = clazz.getDeclaredField("mDownloaderMap")
            field?.isAccessible = true
            downloaderMap = (field?.get(DownloadManager.getInstance())) as LinkedHashMap<Any?, Any?>?
        } catch (e: Throwable) {
            Logz.tag("PPDownloadManager").e("fail find downloader map: $e")
        }
    }

    /**
     * The value read is cast to DownloadWaitQueue and stored as the LinkedList used by the enqueue
     * methods; on failure the field stays null and the lookup is retried on the next enqueue.
     */
    private fun findWaitQueue() {

        try {
            val clazz = DownloadManager.getInstance().javaClass
            val field = clazz.getDeclaredField("requestWaitQueue")
            field?.isAccessible = true
            waitQueue = (field?.get(DownloadManager.getInstance())) as DownloadWaitQueue<Any>
        } catch (e: Throwable) {
            Logz.tag("PPDownloadManager").e("fail find queue: $e")
        }
    }

}
