/*
 * Shows one live-room emotion: looks up the emotion by the message's id, sizes this view from the
 * emotion's aspect and factor, plays its animation, then replaces it with a still result image
 * chosen by the message's stop index. renderView is the entry point, and resolveSvgaSource
 * supplies either an unzipped local file or a URL. When the local file is missing, nothing plays;
 * the id is kept in a list shared by every instance so a later download can be matched. After the
 * animation ends or fails, showResultImage takes over and, if a timeout task exists, reports
 * onTransactionEnd and schedules reset after 3000 ms on the main handler.
 */
package com.zentezo.hy.live.component.lanmeBex.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect
import com.zentezo.hy.live.component.lanmeBex.main.util.LiveLanmeBexMainLogUtil
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion
import com.zentezo.hy.live.service.roomOperation.emotion.bean.LiveEmotionMsg
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexMainViewPlayMethodEmotionBinding
import effect2.EffectState
import effect2.LoadConfig
import app.storage3.FilePathHelper
import live.emotion.LiveEmotionManager
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class LiveLanmeBexMainPlayMethodEmotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private var binding: LiveLanmeBexMainViewPlayMethodEmotionBinding?

    companion object {
        // Shared by every instance of this view; ids are added by resolveSvgaSource and removed by
        // isMatch4WaitingDownload or by reset of the instance that recorded them.
        private val waitingDownloadIds = CopyOnWriteArrayList<Long>()

        // A hit removes the id, so each recorded id answers true at most once.
        fun isMatch4WaitingDownload(effectID: Long): Boolean {
            if (waitingDownloadIds.contains(effectID)) {
                waitingDownloadIds.remove(effectID)
                return true
            }
            return false
        }
    }

    private var sourceName = ""

    interface PlayListener{
        fun onPlayEffectEnd()

        fun onTransactionEnd()
    }

    private var playListener: PlayListener? = null
    private var resultImageTimeoutTask:Runnable? = null
    // 当前等待下载完成的 effectId
    private var pendingEffectId: Long? = null

    /**
     * The directory and id are joined as strings, so id 42 gives the directory followed by
     * "42/index.svga".
     */
    private fun getSvgaFilePath(effectID: Long): String {
        return FilePathHelper.getLiveAnimUnzipDir() + effectID + "/index.svga"
    }

    /**
     * A positive svgaPackageId takes priority: when its file is missing, svgaUrl is not tried. If
     * neither branch yields a source, the callback is never called, so no animation and no result
     * image follow.
     */
    private fun resolveSvgaSource(liveEmotion: LiveEmotion, callback: (String) -> Unit) {
        when {
            liveEmotion.svgaPackageId > 0 -> {
                val filePath = getSvgaFilePath(liveEmotion.svgaPackageId)
                val file = File(filePath)
                if (file.exists() && file.isFile) {
                    callback(filePath)
                } else {
                    // 本地文件不存在，记录等待下载的特效 id
                    LiveWebAnimEffect.getEffectFileAbsolutePath(liveEmotion.svgaPackageId, "")
                    if (!waitingDownloadIds.contains(liveEmotion.svgaPackageId)) {
                        waitingDownloadIds.add(liveEmotion.svgaPackageId)
                    }
                    // Holds only the latest missing id, which is the one reset releases from the
                    // shared list.
                    pendingEffectId = liveEmotion.svgaPackageId
                    log("getEffectURL","特效文件不存在，等待下载, effectID = ${liveEmotion.svgaPackageId}")
                }
            }
            liveEmotion.hasSvgaUrl() -> {
                liveEmotion.svgaUrl?.takeIf { it.isNotBlank() }?.let {
                    callback(it)
                }
            }
        }
    }

    /**
     * Height is 16 dp times factor, and width is that height times aspect; if getDp(16) is 48,
     * aspect 2 and factor 1.5 give [144, 72].
     */
    private fun computeSize(aspect: Float, factor: Float): IntArray {
        return intArrayOf(
            (getDp(16) * aspect * factor).toInt(),
            (getDp(16) * factor).toInt()
        )
    }

    private fun log(methodName: String, msg: String, vararg args: Any) {
        LiveLanmeBexMainLogUtil.getPlayMethodEmotionLogProvider().log( "LiveLanmeBexMainPlayMethodEmotionView", methodName, "场景 = $sourceName, $msg", *args)
    }

    private fun playEffect(url: String, msg: LiveEmotionMsg, liveEmotion: LiveEmotion?) {
        val effectState = EffectState(url)
        effectState.isPending = true
        // A stop index of 0 or less always uses 4 repeats; otherwise the emotion's repeatCount is
        // used, or 4 when the emotion is null.
        if (msg.repeatStopImageIndex <= 0) {
            effectState.setRepeatCount(4)
        } else {
            effectState.setRepeatCount(liveEmotion?.repeatCount ?: 4)
        }
        effectState.isEnabled = false
        // Both end and error lead to showResultImage, so the still image follows even when the
        // animation fails.
        binding?.effectView?.setAnimListener(object : WalrusAnimListener {
            override fun onAnimationEnd() {
                log("playEffect","onAnimationEnd")
                playListener?.onPlayEffectEnd()
                showResultImage(msg)
            }

            override fun onError(errorMsg: String?) {
                log("playEffect","onError")
                playListener?.onPlayEffectEnd()
                showResultImage(msg)
            }
        })
        binding?.effectView?.setVisible()
        binding?.effectView?.playAnim(effectState)
    }

    /**
     * Detaching the listener before clearing stops a late onAnimationEnd from reopening the result
     * image. playListener is dropped too, so callers must set it again after reset.
     */
    fun reset() {
        stopPlayingEffect()
        binding?.effectView?.setAnimListener(null)
        binding?.effectView?.clear()
        binding?.effectView?.setGone()
        resultImageTimeoutTask?.let {
            SpiderCoreComponent.get().getMainHandler().removeCallbacks(it)
            resultImageTimeoutTask = null
        }
        playListener = null
        // 释放待下载的特效 id
        pendingEffectId?.let { waitingDownloadIds.remove(it); pendingEffectId = null }
    }

    /**
     * sourceName is stored before the null check, so it tags later log lines even when nothing
     * renders. When isShowedResultPicture is true, the animation is skipped and the still image is
     * shown at once.
     */
    fun renderView(sourceName:String, isShowedResultPicture: Boolean, isNeedShowResultImageTimeOutTask:Boolean, emotionMsg: LiveEmotionMsg?) {
        this.sourceName = sourceName
        if (emotionMsg == null) return

        // Created once and kept until reset clears it, so the flag has no effect on later calls
        // while a task already exists.
        if (isNeedShowResultImageTimeOutTask && resultImageTimeoutTask == null) {
            resultImageTimeoutTask = Runnable { reset() }
        }

        val liveEmotion = LiveEmotionManager.getInstance().getLiveEmotion(emotionMsg.emotionId)

        liveEmotion?.run {
            val size = computeSize(liveEmotion.aspect, liveEmotion.factor)
            val layoutParams = layoutParams
            // Layout params are reassigned only when the size changes, which avoids a needless
            // relayout; a view without params keeps its size.
            if (layoutParams != null && ((layoutParams.width != size[0]) || (layoutParams.height != size[1]))) {
                layoutParams.width = size[0]
                layoutParams.height = size[1]
                this@LiveLanmeBexMainPlayMethodEmotionView.layoutParams = layoutParams
            }
        }

        if (!isShowedResultPicture) {
            liveEmotion?.run {
                resolveSvgaSource(this) { svgaUrl ->
                    playEffect(svgaUrl, emotionMsg, liveEmotion)
                }
            }
        } else {
            showResultImage(emotionMsg)
        }
    }

    private fun showResultImage(msg: LiveEmotionMsg) {
        val liveEmotion = LiveEmotionManager.getInstance().getLiveEmotion(msg.emotionId)
        val stopImageIndex = msg.repeatStopImageIndex
        // A negative index stops any animation and shows nothing, with no onTransactionEnd. An
        // index past the list falls back to the base image; for example, with 3 stop images, index
        // 5 uses liveEmotion.image.
        if (liveEmotion != null && stopImageIndex >= 0) {
            val size = computeSize(liveEmotion.aspect, liveEmotion.factor)
            val pictureURL = if (stopImageIndex < liveEmotion.repeatStopImages.size) {
                liveEmotion.repeatStopImages[stopImageIndex]
            } else {
                liveEmotion.image
            }
            stopPlayingEffect()
            val effectState = EffectState(pictureURL)
            effectState.isPending = true
            effectState.setRepeatCount(1)
            effectState.owner = LoadConfig().also {
                it.setSize(size[0], size[1])
            }
            // Without a listener, the still image's completion cannot call back into
            // showResultImage again.
            binding?.effectView?.setAnimListener(null)
            binding?.effectView?.setVisible()
            binding?.effectView?.playAnim(effectState)

            // onTransactionEnd fires only when a timeout task exists. removeCallbacks before
            // postDelayed restarts the 3 s countdown instead of queuing reset twice.
            resultImageTimeoutTask?.let { task ->
                playListener?.onTransactionEnd()
                log("showResultImage", "pictureURL = $pictureURL onTransactionEnd")
                SpiderCoreComponent.get().getMainHandler().removeCallbacks(task)
                SpiderCoreComponent.get().getMainHandler().postDelayed(task, 3000)
            } ?: log("showResultImage", "pictureURL = $pictureURL onTransactionEnd")
        } else {
            stopPlayingEffect()
        }
    }

    private fun stopPlayingEffect() {
        if (binding?.effectView?.isRunning() == true) {
            binding?.effectView?.stopAnim()
        }
    }

    fun setPlayListener(playListener: PlayListener) {
        this.playListener = playListener
    }

    init {
        binding = LiveLanmeBexMainViewPlayMethodEmotionBinding.inflate(LayoutInflater.from(context), this)
    }
}
