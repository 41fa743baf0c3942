/*
 * Plays walrus animations in one WalrusAnimView, which is exposed as the player's view. playAnim
 * first turns the effect's string tag into a URL string, a File or an assets Uri. It then either
 * starts playback at once or, when resize parameters apply, loads the PAG file on a background
 * task to read its size. The view is resized on the main thread and then played. currentBitmap
 * reads frames from a PAGImageView that it finds lazily inside the view tree.
 */
package app.effect4

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.get
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.effect.constant.HYEffectResizeType
import com.zentezo.hy.effect.constant.HYEffectScaleType
import com.zentezo.hy.effect.contract.HYEffectInnerPlayerContract
import com.zentezo.hy.effect.params.HYEffectResizeParams
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.widget.WalrusAnimView
import effect2.EffectState
import java.io.File
import java.net.URI
import org.libpag.PAGFile
import org.libpag.PAGImageView

/**
 * @className: WalrusEffectPlayer
 * @description: 海象动画播放器
 **/
class WalrusEffectPlayer(context: Context) : HYEffectInnerPlayerContract {

    /**
     * Set by playAnim only when the resolved tag is still a String, and reset to null at the start
     * of every playAnim call.
     */
    override var effectUrl: String? = null
        private set
    /**
     * Fills its parent and stays centred until applyResize replaces its width and height.
     */
    private val animView = WalrusAnimView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
    }
    /**
     * Cached after the first successful search in currentBitmap; stays null until a PAGImageView
     * is found in the view tree.
     */
    private var pagImageView: PAGImageView? = null

    override val view: View get() {
        return animView
    }

    override var lastEffectParams: EffectState? = null
    /**
     * Cleared by both stopAnim and resetResourceLoadState.
     */
    override var isResourceLoadComplete: Boolean = false

    /**
     * 设置动画缩放类型
     */
    override fun setScaleType(type: HYEffectScaleType) {
        animView.setAnimViewScaleType(type.toWalrusAnimViewScaleType())
    }

    /**
     * 设置海象动画监听
     */
    override fun setAnimListener(listener: WalrusAnimListener?) {
        animView.setAnimListener(listener)
    }

    /**
     * 查找当前view中的PAGImageView，以便使用currentImage获取Bitmap
     */
    private fun findPagImageView(viewGroup: ViewGroup) {
        // Any exception while walking children is swallowed and pagImageView is left as it was;
        // the search is depth first, and a later match overwrites an earlier one.
        runCatching {
            for (i : Int in 0 until viewGroup.childCount) {
                val view = viewGroup[i]
                if (view is ViewGroup) {
                    findPagImageView(view)
                } else {
                    if (view is PAGImageView) {
                        pagImageView = view
                    }
                }
            }
        }
    }

    /**
     * 播放海象动画
     */
    override fun playAnim(type: WalrusAnimType, effectState: EffectState, resizeParams: HYEffectResizeParams?) {
        effectUrl = null
        // resolveSource may replace the tag with a File or Uri, and then the String cast throws
        // inside runCatching, so effectUrl stays null and resizing is skipped; an http URL keeps
        // effectUrl, while an existing local path does not.
        if (effectState.tag is String) {
            runCatching {
                val resTag: Any? = resolveSource(effectState)
                effectState.tag = resTag
                effectUrl = effectState.tag as String
            }
        }
        // Resizing needs a URL to load and a known resize type; otherwise playback starts directly
        // on the calling thread.
        if (effectUrl.isNullOrEmpty() || resizeParams == null
            || resizeParams.resizeType == HYEffectResizeType.TYPE_UNKNOWN
        ) {
            //不需要解析尺寸，直接播放
            playWalrusAnim(type, effectState)
        } else {
            //需要解析尺寸
            TaskExecutor.execute { loadPagFile(resizeParams, type, effectState) }
        }
    }

    /**
     * 解析传递的字符串，转换为相对应的资源，包括以下几种
     * 1.http https
     * 2.assets
     * 3.file
     * 4.本地文件路径
     */
    private fun resolveSource(effectState: EffectState): Any? {
        val urlStr = effectState.tag as String
        // Web URLs are returned unchanged, so the tag stays a String.
        if (urlStr.startsWith("http")) {
            return effectState.tag
        }
        if (urlStr.startsWith("https")) {
            return effectState.tag
        }
        if (urlStr.startsWith("file")) {
            // A file: URI string is converted to a File through java.net.URI.
            val realFile = File(URI(urlStr))
            return realFile
        }
        val file = File(urlStr)
        return if (!file.exists()) {
            // assets路径，需要拼接assets://前缀
            if (urlStr.endsWith(".pag")) {
                if (urlStr.startsWith("assets://")) {
                    Uri.parse(effectState.tag as String)
                } else {
                    effectState.tag = "assets://${effectState.tag}"
                    Uri.parse(effectState.tag as String)
                }
            } else {
                effectState.tag
            }
        } else {
            return file
        }
    }



    /**
     * 加载PagFile获取宽高
     */
    private fun loadPagFile(resizeParams: HYEffectResizeParams, type: WalrusAnimType, effectState: EffectState) {
        runCatching {
            // May yield null; onPagFileLoaded then plays without resizing, as it does for zero
            // dimensions.
            val pagFile = PAGFile.Load(effectUrl)
            TaskExecutor.postToMain {
                onPagFileLoaded(pagFile, resizeParams, type, effectState)
            }
            pagFile
        }.onFailure {
            //解析文件发生异常，直接播放海象动画
            TaskExecutor.postToMain { playWalrusAnim(type, effectState) }
        }
    }

    /**
     * PagFile加载完毕后，拿到宽高，设置动画尺寸并播放
     */
    private fun onPagFileLoaded(
        pagFile: PAGFile?,
        resizeParams: HYEffectResizeParams,
        type: WalrusAnimType,
        effectState: EffectState
    ) {
        // The non-zero check keeps applyResize from dividing by zero.
        if (pagFile != null && pagFile.width() != 0 && pagFile.height() != 0) {
            applyResize(animView, pagFile.width(), pagFile.height(), resizeParams)
        }
        //播放海象动画
        playWalrusAnim(type, effectState)
    }

    /**
     * 解析PagFile文件的宽高后，设置动画尺寸
     */
    fun applyResize(view: WalrusAnimView, width: Int, height: Int, resizeParams: HYEffectResizeParams) {
        // Resizes in place with integer math that keeps the PAG aspect ratio; e.g. TYPE_WIDTH with
        // size 300 and a 600x400 file gives 300x200. Other types leave the size as it is but still
        // notify sizeListener. Width and height must be non-zero.
        val param = view.layoutParams
        if (resizeParams.resizeType == HYEffectResizeType.TYPE_WIDTH) {
            param.width = resizeParams.size
            param.height = resizeParams.size * height / width
        }
        if (resizeParams.resizeType == HYEffectResizeType.TYPE_HEIGHT) {
            param.width = resizeParams.size * width / height
            param.height = resizeParams.size
        }
        resizeParams.sizeListener?.invoke(param.width, param.height)
        // Reassigning the layout params makes the view lay itself out again at the new size.
        view.layoutParams = param
    }

    /**
     * 播放海象动画
     */
    private fun playWalrusAnim(type: WalrusAnimType, effectState: EffectState) {
        // The tag is whatever resolveSource left, a String, File or Uri, and is passed through as
        // the source.
        val animParams = WalrusAnimParams(effectState.tag)
        animParams.isSmallPagAnim = effectState.looping
        animParams.loop = effectState.repeatCount
        animParams.dynamicEntity = effectState.entity
        animParams.speed = effectState.volume
        animView.playAnim(type, animParams)
    }

    /**
     * 清空动画和保存的效果参数
     */
    override fun clear() {
        // Stops playback, then drops the saved effect params; stopAnim alone keeps
        // lastEffectParams.
        stopAnim()
        resetResourceLoadState()
    }

    /**
     * 获取当前的图片
     */
    override fun currentBitmap(): Bitmap? {
        // Searches only while nothing is cached.
        if (pagImageView == null) {
            findPagImageView(animView)
        }
        return pagImageView?.let {
            val bitmap = it.currentImage()
            // Copies to an immutable ARGB_8888 bitmap, so the caller does not hold the view's own
            // frame bitmap.
            bitmap?.copy(Bitmap.Config.ARGB_8888, false)
        }
    }

    /**
     * 判断动画是否播放中
     */
    override fun isRunning(): Boolean {
        return animView.isRunning()
    }

    /**
     * 暂停动画
     */
    override fun pauseAnim() {
        return
    }

    /**
     * 重播动画
     */
    override fun replayAnim(speed: Float?) {
        animView.replayAnim(speed)
    }

    /**
     * 重置资源加载状态
     */
    override fun resetResourceLoadState() {
        isResourceLoadComplete = false
        lastEffectParams = null
    }

    /**
     * 停止海象动画
     */
    override fun stopAnim() {
        isResourceLoadComplete = false
        animView.stopAnim()
    }
}
