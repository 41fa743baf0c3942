/*
 * Implements the download contract as one shared object over SudGIP package preloading.
 * preDownload checks its input, stores the ids and callback, converts the ids to Long and passes a
 * PreloadListener to SudGIP; the listener counts results and calls finishPreload when every id has
 * reported or an id-0 failure arrives. init must be called first, because preDownload needs the
 * weakly held context. pauseAll cancels the stored ids but keeps them and the callback, so
 * startAllTask can issue them again.
 */
package com.zentezo.seal.sud.manager

import android.content.Context

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.seal.assistant.IDownloadManager

import tech.renlefen.gip.logger.SudLogger

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

import tech.renlefen.gip.core.ISudListenerPreloadMGPkg
import tech.renlefen.gip.core.PkgDownloadStatus
import tech.renlefen.gip.core.SudGIP

object SealSudDownloadManager : IDownloadManager {

    private var gameIds: List<String> = emptyList()
    /**
     * If this is empty or its context has been collected, preDownload reports that the manager was
     * not initialised.
     */
    private var appContext = WeakReference<Context?>(null)
    /**
     * Kept across pauseAll so startAllTask can pass results to the first caller; cleared by
     * clearPreDownloadLists.
     */
    private var heldCompletion: ((List<String>, String) -> Unit)? = null
    /**
     * True from an accepted preDownload until finishPreload or pauseAll resets it.
     */
    private var started: Boolean = false

    override fun clearCaches() {
    }

    /**
     * Also runs from finishPreload, so after a batch completes startAllTask finds no ids and does
     * nothing.
     */
    override fun clearPreDownloadLists() {
        MethodTracer.h(76369)
        gameIds = emptyList()
        heldCompletion = null
        MethodTracer.k(76369)
    }

    override fun init(context: Context) {
        MethodTracer.h(76366)
        // Keeping the application context means the weak reference does not point at a short-lived
        // Activity context.
        appContext = WeakReference(context.applicationContext)
        MethodTracer.k(76366)
    }

    override fun isStart(): Boolean {
        return started
    }

    override fun pauseAll() {
        MethodTracer.h(76367)
        if (started) {
            val preloadGameIds = ArrayList<Long>(gameIds.size)
            for (gameId in gameIds) {
                // Ids that are not numeric become 0, so "abc" is cancelled as 0L.
                preloadGameIds.add(gameId.toLongOrNull() ?: 0L)
            }
            SudGIP.cancelPreloadMGPkgList(preloadGameIds)
            // Ids and callback stay stored, which is what lets startAllTask resume.
            started = false
        }
        MethodTracer.k(76367)
    }

    override fun preDownload(gameIds: List<String>, completion: (List<String>, String) -> Unit) {
        MethodTracer.h(76370)
        if (gameIds.isEmpty()) {
            // 游戏id不能为空
            SudLogger.e("SudMGP_Download", "\u6e38\u620fid\u4e0d\u80fd\u4e3a\u7a7a")
            completion.invoke(emptyList(), "\u6e38\u620fid\u4e0d\u80fd\u4e3a\u7a7a")
            MethodTracer.k(76370)
            return
        } else if (SealSudDownloadManager.gameIds.isNotEmpty() && started) {
            SudLogger.e("SudMGP_Download", "\u4e0b\u8f7d\u4e2d\u4e0d\u80fd\u91cd\u590d\u9884\u4e0b\u8f7d errorCode:183025001")
            completion.invoke(emptyList(), "\u4e0b\u8f7d\u4e2d\u4e0d\u80fd\u91cd\u590d\u9884\u4e0b\u8f7d errorCode:183025001")
            MethodTracer.k(76370)
            return
        }
        val ctx = appContext.get()
        if (ctx == null) {
            // 未初始化下载管理器
            completion.invoke(emptyList(), "\u672a\u521d\u59cb\u5316\u4e0b\u8f7d\u7ba1\u7406\u5668")
            SudLogger.e("SudMGP_Download", "\u672a\u521d\u59cb\u5316\u4e0b\u8f7d\u7ba1\u7406\u5668")
            MethodTracer.k(76370)
            return
        }
        // State is written only after every check passes, so a refused call leaves the earlier ids
        // and callback in place.
        started = true
        SealSudDownloadManager.gameIds = gameIds
        heldCompletion = completion

        // Filled by the listener with "msg-code" entries and handed to the completion as the
        // failure list.
        val failList = ArrayList<String>()

        // Counts successes and failures together; the batch ends when it reaches gameIds.size.
        val successCount = AtomicInteger()
        SudLogger.i("SudMGP_Download", "preloadGame gameIds:$gameIds")
        val preloadGameIds = ArrayList<Long>(gameIds.size)
        for (gameId in gameIds) {
            preloadGameIds.add(gameId.toLongOrNull() ?: 0L)
        }
        SudGIP.preloadMGPkgList(
            ctx,
            preloadGameIds,
            PreloadListener(successCount, gameIds, failList, completion)
        )
        MethodTracer.k(76370)
    }

    override fun startAllTask() {
        MethodTracer.h(76368)
        if (gameIds.isNotEmpty()) {
            // 先取出原回调，preDownload 会用新的回调覆盖它
            val callback = heldCompletion
            // If no callback was saved, the results of the resumed batch are dropped.
            preDownload(gameIds) { t, str ->
                callback?.invoke(t, str)
            }
        }
        MethodTracer.k(76368)
    }


    class PreloadListener(
        private val successCount: AtomicInteger,
        private val gameIds: List<String>,
        private val failList: ArrayList<String>,
        private val completion: (List<String>, String) -> Unit
    ) : ISudListenerPreloadMGPkg {
        override fun onPreloadFailure(errorGameId: Long, code: Int, msg: String?) {
            MethodTracer.h(76339)
            val deDesc = "$msg-$code"
            failList.add(deDesc)
            // An id of 0 ends the whole batch. Setting the counter to Int.MAX_VALUE makes later
            // increments wrap to negative values, so they do not reach gameIds.size again.
            if (errorGameId == 0L) {
                // 直接结束，之后的回调不会再触发完成
                successCount.set(Int.MAX_VALUE)
                finishPreload(deDesc)
            } else {
                // With three ids, one success and two failures, the third callback brings the
                // count to 3, and the message reports two failures.
                if (successCount.incrementAndGet() == gameIds.size) {
                    finishPreload("\u9884\u4e0b\u8f7d\u5b8c\u6210\uff0c ${failList.size}\u4e2a\u6e38\u620f\u4e0b\u8f7d\u5931\u8d25")
                }
            }
            MethodTracer.k(76339)
        }

        override fun onPreloadSuccess(gameId: Long) {
            MethodTracer.h(76338)
            SudLogger.i("SudMGP_Download", "gameId:$gameId \u4e0b\u8f7d\u5b8c\u6210")
            if (successCount.incrementAndGet() == gameIds.size) {
                finishPreload("\u9884\u4e0b\u8f7d\u5b8c\u6210\uff0c ${failList.size}\u4e2a\u6e38\u620f\u4e0b\u8f7d\u5931\u8d25")
            }
            MethodTracer.k(76338)
        }

        override fun onPreloadStatus(
            gameId: Long,
            progress: Long,
            total: Long,
            status: PkgDownloadStatus?
        ) {
        }

        /**
         * Resets the object's started flag, clears the stored ids and callback, then gives the
         * completion the failure list and message.
         */
        fun finishPreload(msg: String) {
            MethodTracer.h(76340)
            started = false
            SealSudDownloadManager.clearPreDownloadLists()
            completion.invoke(failList, msg)
            SudLogger.i("SudMGP_Download", msg)
            MethodTracer.k(76340)
        }
    }
}
