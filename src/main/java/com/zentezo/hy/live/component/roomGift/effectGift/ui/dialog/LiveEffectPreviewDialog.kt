/*
 * Shows a full-screen dialog that previews a live gift effect and loops it until the user taps to
 * close. createContentView inflates the binding, and initViews sets the name, attaches the
 * animation listener and starts image loading. When the "aiGiftImage" bitmap arrives, it is stored
 * in the shared dynamic entity, the loading view is swapped for the player and playback starts.
 * Each animation end replays the effect, and dismiss stops the player. The dismissed flag keeps a
 * late image callback from restarting playback.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.bean.LiveEffectInfo
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.livebusiness.databinding.LiveDialogEffectPreviewBinding
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.tree.ITree

class LiveEffectPreviewDialog(
    private val mLiveEffectInfo: LiveEffectInfo,
    activity: FragmentActivity
) : SimpleCenterDialog(activity) {

    /**
     * Assigned in createContentView; initViews and dismiss read it, so both must run after content
     * creation.
     */
    private lateinit var mBinding: LiveDialogEffectPreviewBinding

    private val TAG = "EffectPreviewDialog"

    private val logger: ITree
        get() = Logz.tag(TAG)

    /**
     * One entity is reused for every replay, so the image added once stays in place on each loop.
     */
    private val mWalrusDynamicEntity: WalrusDynamicEntity by lazy { WalrusDynamicEntity() }

    /**
     * Nothing in this class changes it, so every play runs at 1.0.
     */
    private var speed: Float = 1.0F

    /**
     * The image loader can answer after the dialog has closed; this flag lets that callback return
     * without playing.
     */
    private var dismissed = false

    private val mWalrusAnimListener by lazy {
        object : WalrusAnimListener {
            override fun onAnimationStart() {
                logger.i("onAnimationStart")
                super.onAnimationStart()
            }

            override fun onAnimationEnd() {
                logger.i("onAnimationEnd")
                // 播放结束后循环播放
                playEffect()
            }

            override fun onAnimationCancel() {
                logger.i("onAnimationCancel")
                super.onAnimationCancel()
            }

            override fun onError(message: String?) {
                super.onError(message)
                logger.i("onAnimationError message:${message}")
            }
        }
    }

    override fun onBeforeShow() { }

    override fun createContentView(): View {
        mBinding = LiveDialogEffectPreviewBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun initViews() {
        mBinding.tvAnimName.text = mLiveEffectInfo.name
        mBinding.wavPreview.setAnimListener(mWalrusAnimListener)
        mBinding.rootContainer.setOnClickListener {
            dismiss()
        }
        loadDynamicImages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attributes = window?.attributes
        // Both dimensions fill the screen so rootContainer covers it, and a tap anywhere dismisses
        // the dialog.
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attributes

        window?.setWindowAnimations(com.dorvinia.cylavik.livebusiness.R.style.pop_animTranslate)

    }

    private fun loadDynamicImages() {
        // Only the "aiGiftImage" key is used and other keys are ignored. If the map lacks that
        // key, the loading view stays visible and nothing plays.
        mLiveEffectInfo.dynamicImageMap.forEach { (key, url) ->
            if (TextUtils.equals(key, "aiGiftImage")){
                this.loadImage(url){
                    if (dismissed) return@loadImage
                    mWalrusDynamicEntity.addDynamicImage("aiGiftImage", it)
                    mBinding.wavPreview.setVisible()
                    mBinding.llLoading.setGone()
                    this.playEffect()
                }
            }

        }
    }

    private fun playEffect() {
        mBinding.wavPreview.playAnim(
            mLiveEffectInfo.effectType,
            WalrusAnimParams(mLiveEffectInfo.resourcePath).also {
                it.speed = speed
                it.dynamicEntity = mWalrusDynamicEntity
            }
        )
    }

    /**
     * The callback runs only when both url and bitmap are non-null. Load failures are just logged,
     * so the loading view remains.
     */
    private fun loadImage(value: String, b: (image: Bitmap) -> Unit) {
        LZImageLoader.getInstance().loadImage(value, object : ImageLoadingListener {
            override fun onException(
                s: String?,
                view: View?,
                e: Exception?
            ) {
                logger.i("onException", e?.message)
            }

            override fun onResourceReady(
                url: String?, view: View?,
                bitmap: Bitmap?
            ) {
                logger.i("onResourceReady url:$url")
                if (url != null && bitmap != null) {
                    b.invoke(bitmap)
                }
            }
        })

    }

    override fun dismiss() {
        super.dismiss()
        // The flag is set even though super.dismiss ran first, so any later image callback sees it
        // and skips playback.
        dismissed = true
        mBinding.wavPreview.stopAnim()
    }

}
