/*
 * A FrameLayout that hosts one float-screen item at a time. renderView resets the root, picks a
 * child view from the model's type, adds it, and passes the model to the child with this root as
 * its animation listener. The child reports onPlayAnimStart and onPlayAnimEnd back here. Those
 * calls toggle visibility and the playAnimating flag, and forward to the listener given to
 * renderView. A 60-second fallback posted on start forces the end path if no end call arrives, and
 * end, reset and detach all cancel it.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.zentezo.hy.basic.common.contract.BasicFloatScreenAnimListenerContract
import com.zentezo.hy.basic.common.contract.BasicFloatScreenCustomViewBridgeContract
import com.zentezo.hy.basic.common.contract.BasicFloatScreenCustomViewContract
import com.zentezo.hy.basic.common.network.model.BasicFloatScreenBizModel
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil
import app.text.JsonUtils2

/**
 * 房间礼物小特效浮屏自定义View根布局
 */
open class LiveRoomGiftSmallEffectFloatScreenViewRootView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), BasicFloatScreenCustomViewBridgeContract,
    BasicFloatScreenAnimListenerContract {
    companion object {}

    /**
     * 是否正在播放动画
     */
    private var playAnimating = false

    /**
     * 动画播放监听器
     */
    private var animListener: BasicFloatScreenAnimListenerContract? = null


    override val targetView: View get() = this

    /**
     * 动画超时兜底任务
     */
    private val nextAtOnceRunnable = Runnable {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().logInfoWithArgs("LiveRoomGiftSmallEffectFloatScreenViewRootView", "mNextAtOnceRunnable", "飘屏队列被中断，执行兜底逻辑")
        // Runs the normal end path, so the listener still hears that the animation ended and the
        // root hides even when the child never reports it.
        onPlayAnimEnd()
    }

    override fun isPlayAnimating(): Boolean = playAnimating

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the pending fallback so it cannot fire after the view leaves the window.
        removeCallbacks(nextAtOnceRunnable)
    }

    override fun onPlayAnimStart() {
        // 防止漏消息的兜底机制
        postDelayed(nextAtOnceRunnable, 60000L)
        // 回调给动画监听器
        animListener?.onPlayAnimStart()
        // 设置为可见
        setVisible()
        playAnimating = true
    }

    override fun onPlayAnimEnd() {
        // Cancelling first stops a still-queued fallback from running the end path a second time.
        removeCallbacks(nextAtOnceRunnable)
        // 回调给动画监听器
        animListener?.onPlayAnimEnd()
        // 设置为不可见
        setInVisible()
        playAnimating = false
    }

    /**
     * 设置数据渲染控件
     */
    override fun renderView(bizModel: BasicFloatScreenBizModel?, animContract: BasicFloatScreenAnimListenerContract?) {
        if (bizModel == null) {
            return
        }
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().logInfoWithArgs("LiveRoomGiftSmallEffectFloatScreenViewRootView", "renderView", "model = ${JsonUtils2.toJson(bizModel)}")
        // Stored before the child renders, so start or end calls the child makes during its own
        // renderView already reach this listener.
        animListener = animContract
        // 视图重置
        reset()
        // 生成控件
        val view: BasicFloatScreenCustomViewContract = createContractView(bizModel.type)
        // Only View implementations are attached, but the model is rendered either way.
        if (view is View) {
            addView(view)
        }
        view.renderView(bizModel, this)
    }

    /**
     * 重置视图
     */
    override fun reset() {
        removeCallbacks(nextAtOnceRunnable)
        removeAllViews()
        setInVisible()
        playAnimating = false
    }

    /**
     * 根据类型生成对应视图
     *
     * @param type 类型
     */
    fun createContractView(type: Int): BasicFloatScreenCustomViewContract {
        // Type 1 maps to the normal effect view, 3 to the senior view, and every other value,
        // including 2, to the rich-text view.
        val view: BasicFloatScreenCustomViewContract = when (type) {
            // 普通特效包
            1 -> LiveRoomGiftSmallEffectNormalEffectFloatScreenView(context)

            3 -> LiveRoomGiftSmallEffectSeniorFloatScreenView(context)
            // 默认普通富文本
            else -> LiveRoomGiftSmallEffectNormalRichTextFloatScreenView(context)
        }
        return view
    }

}
