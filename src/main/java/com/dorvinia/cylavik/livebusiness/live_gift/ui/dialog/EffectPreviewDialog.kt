/*
 * Shows a full-screen dialog that previews a live gift effect as a looping animation. In initView
 * it sets the effect name, attaches the animation listener and starts loading the image stored
 * under "aiGiftImage" in the effect's dynamic image map. When that bitmap arrives, it is put into
 * a shared dynamic entity, the loading view is hidden and playback starts. Each animation end
 * starts playback again, so the preview repeats until dismiss sets the dismissed flag and stops
 * the view.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.ui.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.bean.LiveEffectInfo
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zalnera.base.widgets.SimpleCenterDialog
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.android.synthetic.main.live_dialog_effect_preview.*

class EffectPreviewDialog(
    val mLiveEffectInfo: LiveEffectInfo,
    activity: FragmentActivity
) : SimpleCenterDialog(activity) {

    private val logTag = "EffectPreviewDialog"

    // One entity is reused for every replay, so the image added after loading stays attached to
    // each loop.
    private val walrusDynamicEntity by lazy {
        WalrusDynamicEntity()
    }

    // Passed into every play call; nothing in this class changes it from 1.
    private var speed: Float = 1F

    // Set by dismiss so that an image finishing its load after the dialog closed neither adds
    // itself nor starts playback.
    private var dismissed = false

    private val animListener by lazy {
        object : WalrusAnimListener {

            override fun onAnimationCancel() {
                logger.i("onAnimationCancel")
                super.onAnimationCancel()
            }

            override fun onAnimationEnd() {
                logger.i("onAnimationEnd")
                // replay so the preview keeps looping
                playAnim()
            }

            override fun onAnimationStart() {
                logger.i("onAnimationStart")
                super.onAnimationStart()
            }

            override fun onError(message: String?) {
                super.onError(message)
                logger.i("onAnimationError message:$message")
            }
        }
    }

    private val logger
        get() = Logz.tag(logTag)

    private fun downloadResource() {
        // Only the "aiGiftImage" key is handled; if it is absent, nothing plays and the loading
        // view stays visible.
        mLiveEffectInfo.dynamicImageMap.forEach { (k, v) ->
            if (TextUtils.equals(k, "aiGiftImage")) {
                url2Bitmap(v) {
                    if (dismissed) return@url2Bitmap
                    walrusDynamicEntity.addDynamicImage("aiGiftImage", it)
                    wav_preview.visible()
                    ll_loading.gone()
                    playAnim()
                }
            }
        }
    }

    // Builds new params on each call from the effect's type and resource path, with the current
    // speed and the shared entity.
    private fun playAnim() {
        wav_preview.playAnim(
            type = mLiveEffectInfo.effectType,
            params = WalrusAnimParams(
                resource = mLiveEffectInfo.resourcePath
            ).apply {
                speed = this@EffectPreviewDialog.speed
                dynamicEntity = walrusDynamicEntity
            }
        )
    }

    override fun dismiss() {
        super.dismiss()
        dismissed = true
        wav_preview.stopAnim()
    }

    override fun initView() {
        tv_anim_name.text = mLiveEffectInfo.name
        wav_preview.setAnimListener(animListener)
        cl_root.setOnClickListener {
            dismiss()
        }
        downloadResource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning the modified attributes back to the window is what applies the MATCH_PARENT
        // width and height.
        window?.attributes = window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.setWindowAnimations(R.style.pop_animTranslate)
    }

    override fun afterShowDialog() {
    }

    override fun getLayoutId() = R.layout.live_dialog_effect_preview

    // Calls block only when both url and bitmap are non-null; load failures are just logged, which
    // leaves the dialog showing its loading state.
    private fun url2Bitmap(url: String, block: (Bitmap) -> Unit) {
        LZImageLoader.getInstance().loadImage(url, object : ImageLoadingListener {
            override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
                logger.i("onResourceReady url:$url")
                if (null != url && null != bitmap) {
                    block(bitmap)
                }
            }

            override fun onException(url: String?, view: View?, exception: Exception?) {
                logger.i("onException", exception?.message)
            }
        })
    }

}
