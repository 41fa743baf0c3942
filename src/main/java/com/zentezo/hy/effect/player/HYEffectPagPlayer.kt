/*
 * Specializes the Walrus player for PAG content. It can capture the frame currently shown by the
 * PAG view it finds in the wrapper. It also decides, through a cloud config switch, whether
 * clear-after-stop stays on before delegating playback.
 */
package com.zentezo.hy.effect.player

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.core.view.get
import com.zentezo.hy.effect.middleware.cloudConfig.manager.HYEffectMiddlewareCloudConfigManager
import com.zentezo.hy.effect.params.HYEffectResizeParams
import com.zentezo.walrus.bridge.WalrusAnimType
import effect2.EffectState
import org.libpag.PAGImageView

class HYEffectPagPlayer(context: Context) : WalrusEffectPlayer(context) {

    /**
     * 查找到的 PAG 视图
     */
    private var pagView: PAGImageView? = null

    override fun currentBitmap(): Bitmap? {
        if (null == pagView) {
            findPagView(animWrapper)
        }
        // The copy is a separate, immutable ARGB_8888 bitmap; null when no PAGImageView was found.
        return pagView?.currentImage()?.copy(Bitmap.Config.ARGB_8888, false)
    }

    /**
     * Depth-first search of the view tree. The loop never stops early, so the last PAGImageView in
     * traversal order is kept. Any exception is swallowed, leaving pagView as it was.
     */
    fun findPagView(viewGroup: ViewGroup) {
        runCatching {
            for (index in 0 until viewGroup.childCount) {
                if (viewGroup[index] is ViewGroup) {
                    findPagView(viewGroup[index] as ViewGroup)
                } else if (viewGroup[index] is PAGImageView) {
                    pagView = viewGroup[index] as PAGImageView
                }
            }
        }
    }

    override fun playAnim(
        type: WalrusAnimType,
        params: EffectState,
        resizeParams: HYEffectResizeParams?
    ) {
        // EffectState.enabled becomes clearAfterStop in playWalrusAnim. When the config returns
        // false it is forced off, and this changes the caller's EffectState object.
        if (params.enabled && !HYEffectMiddlewareCloudConfigManager.get().isClearAfterStop4Pag()) {
            params.enabled = false
        }
        super.playAnim(type, params, resizeParams)
    }

    companion object
}
