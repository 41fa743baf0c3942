/*
 * A float-screen banner for small gift effects that plays one SVGA animation and reports its start
 * and end to the float-screen host. The host calls renderView, which stores the listener, reports
 * the start, routes clicks to the shared float-screen click logic and, only for type 1, calls
 * playSvgaAnim. playSvgaAnim sends a tracking event, builds an EffectState from svgaUrl and the
 * parsed decoration layers, and plays it once. The end is forwarded to the stored listener, and
 * detaching stops any running animation.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.common.contract.BasicFloatScreenAnimListenerContract
import com.zentezo.hy.basic.common.contract.BasicFloatScreenCustomViewContract
import com.zentezo.hy.basic.common.network.model.BasicFloatScreenBizModel
import com.zentezo.hy.basic.ext.getDp
import com.zalnera.base.ext.setMarginTop
import com.zentezo.hy.effect.util.HYEffectLayerLayoutParamsUtil
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectFloatScreenCommonLogicUtil
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding
import effect2.EffectState

@SuppressLint("ClickableViewAccessibility")
class LiveRoomGiftSmallEffectNormalEffectFloatScreenView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), BasicFloatScreenCustomViewContract {

    /**
     * Lazy, but first read in init, so inflation happens during construction with this view as
     * parent.
     */
    private val mViewBinding: LiveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding by lazy {
        LiveRoomGiftSmallEffectViewNormalEffectFloatScreenBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )
    }

    private var animListener: BasicFloatScreenAnimListenerContract? = null

    init {
        // The root is full width and wraps its content, with a top margin of 100 dp converted
        // through getDp.
        mViewBinding.root.layoutParams = MarginLayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT
        ).apply {
            this.setMarginTop(100.getDp())
        }
    }

    /**
     * 播放特效
     */
    fun playSvgaAnim(bizModel: BasicFloatScreenBizModel) {
        // The event is sent on every call, before the URL check, so a blank URL still produces a
        // report.
        LiveEventLanvoTix.trackEventGiftBanner(context,"EVENT_GIFT_BANNER_LINK_REPORT", LivePlayerHelper.getInstance().liveId)
        val svgaUrl = bizModel.svgaUrl
        if (!svgaUrl.isNullOrBlank()) {
            // Decoration data becomes layer params, then a dynamic entity attached to the effect.
            val params = HYEffectLayerLayoutParamsUtil.parseLayers(bizModel.svgaDecoration)

            val item = EffectState(svgaUrl).apply {
                pending = true
                repeatCount = 1
                enabled = true
                entity = HYEffectLayerLayoutParamsUtil.toWalrusDynamicEntity(params)
            }
            // Replaced on each play. It reaches the view's own animListener through the labelled
            // this, so the end goes to whichever contract is stored when the animation finishes.
            mViewBinding.floatScreenEffect.setAnimListener(object : WalrusAnimListener {
                override fun onAnimationEnd() {
                    this@LiveRoomGiftSmallEffectNormalEffectFloatScreenView.animListener?.onPlayAnimEnd()
                }
            })
            mViewBinding.floatScreenEffect.playAnim(item)


        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a running animation is stopped.
        if (mViewBinding.floatScreenEffect.isRunning()) {
            mViewBinding.floatScreenEffect.stopAnim()
        }
    }

    override fun renderView(
        bizModel: BasicFloatScreenBizModel?,
        animContract: BasicFloatScreenAnimListenerContract?
    ) {
        // A null model is ignored completely: no start callback and no change of listener.
        bizModel ?: return
        mViewBinding.floatScreenEffect.setOnClickListener {
            LiveRoomGiftSmallEffectFloatScreenCommonLogicUtil.onFloatScreenClick(context, bizModel)
        }
        // Stored before the start callback and before playback, so the end callback reaches this
        // same contract.
        this.animListener = animContract
        animContract?.onPlayAnimStart()
        // Only type 1 plays anything. Other types still receive onPlayAnimStart and the click
        // handler.
        when (bizModel.type) {
            1 -> {
                playSvgaAnim(bizModel)
            }
        }

    }
}
