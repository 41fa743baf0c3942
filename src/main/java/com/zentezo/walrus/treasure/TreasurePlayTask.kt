/*
 * Plays one treasure-box effect and then each of its gift effects, one after another, on animation
 * views supplied by a Provider, and reports the combined outcome. callToStart fills playQueue with
 * the base gift and then the target gifts, and calls nextPlay. Each finished, failed or skipped
 * item goes through onPlayItemSuccess or onPlayItemError, which record it in playResult and call
 * nextPlay again. When nextPlay finds the queue empty, it moves the state machine to Stopped.
 * callToStop ends the chain early by detaching the view listener and clearing the queue. Queue and
 * state work is checked to run on the main thread.
 */
package com.zentezo.walrus.treasure

import android.content.Context
import android.graphics.Bitmap
import android.view.View

import apm.ApmEventReporter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zentezo.walrus.bridge.IAnimListener
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimTreasureErrorListener
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasurePlayError
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceItem
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.common.utils.MainThreadUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

import java.io.File
import java.util.LinkedList

internal class TreasurePlayTask(private val entity: WalrusChildAnimParams, private val provider: Provider) :
    TreasurePlayTaskProtocol {

    private val TAG = "TreasurePlayTask"

    /**
     * 宝箱资源
     */
    private val treasureResource: WalrusTreasureResourceResult? = entity.treasureResult

    /**
     * 宝箱请求ID
     */
    internal val traceId = entity.traceId

    /**
     * The state-change hook routes every transition into onStateChanged, so any path that reaches
     * Stopped also calls provider.onTaskStopped().
     */
    private var stateMachine = StateMachine().apply {
        onStateChanged = {
            this@TreasurePlayTask.onStateChanged(it)
        }
    }

    // 待播放的宝箱和赠送礼物列表
    private val playQueue = LinkedList<PlayItem>()

    // 当前播放的动画
    private var currentAnimView: IAnimView? = null

    /**
     * 特效播放结果记录
     */
    private val playResult = PlayErrorItems()

    /**
     * 默认的动画监听器
     */
    private val defaultListener = object : IAnimListener {
        // All four callbacks do nothing. nextPlay's error callback and callToStop install this
        // listener so that later callbacks from the same view no longer advance the queue.
        override fun onCancel(traceId: String) {
        }

        override fun onError(traceId: String, errorMsg: String?) {
        }

        override fun onStart(traceId: String) {
        }

        override fun onSuccess(traceId: String) {
        }
    }

    /**
     * Glide is scoped to provider.view, and submit() uses no view target. The result, or null on
     * failure, is handed to the caller through MainThreadUtil.post.
     */
    private fun asyncLoadBitmap(imagePath: String, result: (Bitmap?) -> Unit) {
        Glide.with(this.provider.view)
            .asBitmap()
            .load(imagePath)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    MainThreadUtil.post { result(null) }
                    // Returning false lets Glide carry on with its default failure handling after
                    // the callback has been queued.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    MainThreadUtil.post { result(resource) }
                    return false
                }
            })
            .submit()
    }

    private fun convertType(typeString: String?): WalrusAnimType? {
        // Only exact all-upper or all-lower spellings match. For example, "Pag" or an empty string
        // gives null.
        return when (typeString) {
            "PAG", "pag" -> {
                WalrusAnimType.TYPE_PAG
            }
            "VAP", "vap" -> {
                WalrusAnimType.TYPE_VAP
            }
            "SVGA", "svga" -> {
                WalrusAnimType.TYPE_SVGA
            }
            "WEB", "web" -> {
                WalrusAnimType.TYPE_WEB
            }
            "AVATAR_EFFECT", "avatar_effect" -> {
                WalrusAnimType.TYPE_AVATAR_EFFECT
            }
            else -> {
                null
            }
        }
    }

    /**
     * 播放队列播放下一个
     */
    private fun nextPlay() {
        // Each call consumes at most one queue item. The item's outcome later calls this method
        // again through onPlayItemSuccess or onPlayItemError.
        MainThreadUtil.checkMainThread()
        if (playQueue.isEmpty()) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "$traceId nextPlay:play queue is empty.")
            // The finish steps run only when changeState returns true. After callToStop has
            // already stopped the task and cleared the queue, a late item callback reaching this
            // point only clears the dynamic resources.
            if (stateMachine.changeState(TreasurePlayTaskState.Stopped)) {
                this.provider.hideAnimView(this.currentAnimView)
                reportErrorItems()
                // The task is reported as an error only when PlayErrorItems says every effect
                // failed. Otherwise it counts as a success, even if some items or images failed.
                if (playResult.isAllEffectFail()) {
                    onPlayTaskError("playResult.isFail,message=${playResult.failMessage}")
                } else {
                    onPlayTaskSuccess()
                }
            }
            this.clearDynamicRes()
            return
        }

        val playItem = playQueue.pollFirst() ?: return;
        val effectFilePath = playItem.item?.effectFilePath ?: ""
        // Only the base gift must have an item and a file path. Target gifts with an empty path go
        // on to the checks below.
        if (playItem.isTreasure && (playItem.item == null || effectFilePath.isEmpty())) {
            onPlayItemError(playItem.item, "treasure item exception. effectType=${playItem.item?.effectType},effectId=${playItem.item?.effectId} effectFilePath=$effectFilePath")
            return;
        }

        val animType = convertType(playItem.item?.effectType ?: "")

        // This check comes before the unsupported-type check, so an empty effectId counts as
        // success whatever the type. For example, effectType "gif" with effectId "" is skipped as
        // success, while the same type with effectId "7" is an error. A null item also ends here,
        // because its type converts to null and its effectId is null.
        if (animType != WalrusAnimType.TYPE_AVATAR_EFFECT && playItem.item?.effectId.isNullOrEmpty()) {
            // 效果的资源为空跳过
            onPlayItemSuccess()
            return
        }
        if (animType == null) {
            onPlayItemError(playItem.item, "unsupported effectType, effectType=${playItem.item?.effectType}")
            return
        }

        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "$traceId nextPlay playAnimType=${animType}")
        val animView = this.provider.getAnimView(animType)

        // 渲染View替换
        if (animView != this.currentAnimView) {
            // The previous view is hidden before it is replaced. If getAnimView returns null, the
            // old view is still hidden and the item fails below.
            this.provider.hideAnimView(this.currentAnimView)
            this.currentAnimView = animView
        }

        val currentAnimView = this.currentAnimView
        if (currentAnimView == null) {
            onPlayItemError(playItem.item, "animView is null")
            return
        }
        // The listener captures this playItem, so its callbacks report on the item being played.
        currentAnimView?.setAnimViewListener(object :IAnimListener{
            override fun onCancel(traceId: String) {
            }

            override fun onError(traceId: String, errorMsg: String?) {
                // The default listener is swapped in first so that any further callback from this
                // view cannot advance the queue a second time.
                this@TreasurePlayTask.currentAnimView?.setAnimViewListener(defaultListener)
                onPlayItemError(
                    playItem.item,
                    "play fail,msg=$errorMsg effectFilePath=$effectFilePath effectType=$animType"
                )
            }

            override fun onStart(traceId: String) {
                this@TreasurePlayTask.currentAnimView?.apply {
                    // The view is shown only once playback has actually started, not when play()
                    // is called.
                    provider.showAnimView(this)
                    this@TreasurePlayTask.provider.onNewEffectPlayedBlock?.invoke()
                }
            }

            override fun onSuccess(traceId: String) {
                onPlayItemSuccess()
            }
        })

        //复制普通特效参数
        var params = WalrusAnimParams(null)
        // Only the trace id, snapshot settings and clear-after-stop flag are copied from the
        // entity into the per-item params.
        params.traceId = entity.traceId
        params.animSnapshotParams = entity.animSnapshotParams
        params.clearAfterStop = entity.clearAfterStop

        //设置图片依赖
        val targetItemCount = treasureResource?.targetGifts?.size ?: 0
        // This loop runs on every nextPlay call. Each queued item therefore requests all
        // target-gift images again and can record their failures again.
        for (i in 0 until targetItemCount) {
            try {
                kotlin.run {
                    val item = this.treasureResource?.targetGifts?.get(i) ?: return@run
                    val imagePath = item.imageFilePath
                    if (imagePath.isNullOrEmpty()) {
                        playResult.onImageFail(item, "imageFilePath is null.")
                        WalrusLogger.logError(
                            TAG,
                            "imageFilePath is null. effectId=${item.effectId}, giftId=${item.giftId}, traceID=$traceId"
                        )
                    } else {
                        asyncLoadBitmap(imagePath) {
                            // A bitmap that arrives after the task has stopped is dropped, so it
                            // is not added after clearDynamicRes.
                            if (stateMachine.currentState == TreasurePlayTaskState.Stopped) return@asyncLoadBitmap
                            val bitmapResult = it
                            val dynamicEntityResult = bitmapResult?.let {
                                this.entity.dynamicEntity?.apply {
                                    // The key uses the total gift count and a 1-based index. For
                                    // example, with 3 target gifts the keys are gift3-1, gift3-2
                                    // and gift3-3.
                                    addDynamicImage("gift$targetItemCount-${i.plus(1)}", bitmapResult)
                                }
                            }

                            // The result is also null when the entity has no dynamicEntity, and
                            // that case is recorded as an image failure too.
                            if (dynamicEntityResult == null) {
                                // bitmap是空代表是下载失败
                                playResult.onImageFail(item, "bitmap is null.")
                                WalrusLogger.logError(
                                    TAG,
                                    "bitmap is null. effectId=${item.effectId}, giftId=${item.giftId}, imagePath=$imagePath, traceID=$traceId"
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Only exceptions thrown while the loads are being set up are caught here.
                // Failures inside the asynchronous callback are not caught.
                WalrusLogger.logError(TAG, "Treasure Dynamic Set Exception. message=${e.message}, traceID=$traceId")
            }
        }
        // The same shared dynamicEntity object is passed on, so bitmaps that arrive later are
        // added to the object the params refer to.
        params.dynamicEntity = this.entity.dynamicEntity

        // By this point the item is non-null, because a null item was already skipped as success
        // above.
        playItem.item?.let { WalrusTreasureResourceItem ->
            val walrusAnimParams = if (WalrusTreasureResourceItem.avatarEffect != null) {
                WalrusChildAnimParams(WalrusTreasureResourceItem.avatarEffect, params)
            } else {
                WalrusChildAnimParams(File(effectFilePath), params)
            }
            walrusAnimParams.isTreasureEffect = true
            // The entity's block is stored on the provider before play(), so the onStart callback
            // above can invoke it.
            provider.onNewEffectPlayedBlock = entity.onNewEffectPlayedBlock
            this.currentAnimView?.play(walrusAnimParams)
        }
    }

    /**
     * 动画播放失败
     */
    private fun onPlayItemError(item: WalrusTreasureResourceItem?, errorMessage: String) {
        // The whole error path is posted to the main thread, including paths reached from checks
        // made inside nextPlay itself.
        MainThreadUtil.post {
            WalrusLogger.logError(TAG, "$traceId onPlayItemError $errorMessage")
            playResult.onEffectFail(item, errorMessage)
            provider.errorListener
                ?.onItemFail(
                    WalrusTreasurePlayError(
                        errorMessage = errorMessage,
                        effectId = item?.effectId ?: "",
                        effectType = item?.effectType ?: ""
                    )
                )
            nextPlay()
        }
    }

    /**
     * 动画播放成功
     */
    private fun onPlayItemSuccess() {
        // The success is recorded right away, but moving to the next item is deferred through
        // MainThreadUtil.post.
        playResult.onEffectSuccess()
        MainThreadUtil.post {
            nextPlay()
        }
    }

    /**
     * 播放任务失败
     */
    private fun onPlayTaskError(msg: String) {
        WalrusLogger.logError(TAG, "$traceId onPlayTaskError $msg")
        this.provider.listener?.onError(traceId, msg)
    }

    /**
     * 播放任务成功
     */
    private fun onPlayTaskSuccess() {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "$traceId onPlayTaskSuccess")
        this.provider.listener?.onSuccess(traceId)
    }

    /**
     * 播放状态发生改变
     */
    internal fun onStateChanged(state: TreasurePlayTaskState) {
        if (state == TreasurePlayTaskState.Stopped) {
            this.provider.onTaskStopped()
        }
    }

    /**
     * 上报Fail的设置
     */
    private fun reportErrorItems() {
        // The event is sent only when playResult has at least one failure. It carries the failure
        // count and the effect and image failure messages.
        if (playResult.hasFail()) {
            ApmEventReporter.report(
                "EVENT_WALRUS_PLAY_TREASURE_FAIL_ITEMS",
                mutableMapOf(
                    Pair("failCount", playResult.getFailCount()),
                    Pair("failItems", playResult.getEffectFailMessage()),
                    Pair("failImages", playResult.getImageFailMessage())
                )
            )
        }
    }

    override fun callToStart() {
        MainThreadUtil.checkMainThread()
        // If changeState returns false, the start is abandoned before any listener is notified.
        this@TreasurePlayTask.stateMachine.changeState(TreasurePlayTaskState.Started) || return
        // The listener receives onStart before the resource is checked. A null or empty resource
        // therefore gives onStart followed by onError.
        this.provider.listener?.onStart(this.traceId)
        val treasureResource = this.treasureResource ?: run {
            // 数据为空直接结束任务
            this@TreasurePlayTask.stateMachine.changeState(TreasurePlayTaskState.Stopped) || return
            onPlayTaskError("treasureResource is null.")
            return
        }
        // 添加宝箱特效
        treasureResource.baseGift?.let { item ->
            playQueue.add(PlayItem(item, true))
        } ?: kotlin.run {
            WalrusLogger.logError(TAG, "$traceId baseGift is null, but continue.")
        }

        // 添加明细特效
        treasureResource.targetGifts?.let { list ->
            for (item in list) {
                playQueue.add(PlayItem(item, false))
            }
        }

        if (playQueue.isEmpty()) {
            this@TreasurePlayTask.stateMachine.changeState(TreasurePlayTaskState.Stopped) || return
            onPlayTaskError("treasureResource content is empty!")
            return
        }
        // The required success count equals the queue length. For example, a base gift plus two
        // target gifts gives 3.
        playResult.setPlaySuccessNeed(playQueue.size)
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "$traceId playQueue.size=${playQueue.size}")
        nextPlay()
    }

    override fun callToStop() {
        WalrusLogger.logInfo(this, "$traceId callToStop")
        MainThreadUtil.checkMainThread()
        // Stopping is ignored when changeState returns false. Otherwise the transition itself
        // triggers provider.onTaskStopped().
        this@TreasurePlayTask.stateMachine.changeState(TreasurePlayTaskState.Stopped) || return
        this.reportErrorItems()
        this.provider.hideAnimView(this.currentAnimView)
        // The listener is replaced before stop(), so whatever callback stop() raises does not
        // record a result or call nextPlay.
        this.currentAnimView?.setAnimViewListener(this.defaultListener)
        this.currentAnimView?.stop()
        this.playQueue.clear()
        this.provider.listener?.onCancel(this.traceId)
    }

    override fun clearDynamicRes() {
        this.entity.dynamicEntity?.clearAll()
    }

    override fun getEffectDuration(): Long {
        // Returns 0 when no animation view has been chosen yet.
        return currentAnimView?.getEffectDuration() ?: 0
    }

    override fun getState(): TreasurePlayTaskState {
        return stateMachine.currentState
    }

    /**
     * 播放项
     */
    class PlayItem(var item: WalrusTreasureResourceItem?, var isTreasure: Boolean)

    /**
     * 外部提供协议
     */
    interface Provider {
        /**
         * Receives one WalrusTreasurePlayError for each failed item, while listener receives the
         * task-level start, success, error and cancel events.
         */
        val errorListener: WalrusAnimTreasureErrorListener?
        val listener: IAnimListener?
        val context: Context
        /**
         * Used as the lifecycle scope for Glide image loads.
         */
        val view: View
        /**
         * Overwritten with the entity's block before each item plays, and invoked when that item's
         * view starts.
         */
        var onNewEffectPlayedBlock: (() -> Unit)?

        fun onTaskStopped()
        /**
         * May return null, which makes the current item fail with "animView is null".
         */
        fun getAnimView(type: WalrusAnimType): IAnimView?
        fun showAnimView(view: IAnimView?)
        fun hideAnimView(view: IAnimView?)
    }
}
