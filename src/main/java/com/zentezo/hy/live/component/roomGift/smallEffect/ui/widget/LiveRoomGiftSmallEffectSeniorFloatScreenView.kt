/*
 * Shows a gift float banner in a live room and plays its whole animation chain. renderView fills
 * the content and resets the views, then starts the background slide-in. It posts the gift-icon
 * pop and the text scroll as delayed runnables; when the scroll ends uncancelled, the exit slide
 * runs and the listener is notified. Update listeners record the current translations in one
 * shared bean. On detach, pending runnables and running animators are cancelled and that bean is
 * stored under the task id, so a later renderView for the same task can resume from it.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.zentezo.hy.basic.common.contract.BasicFloatScreenAnimListenerContract
import com.zentezo.hy.basic.common.contract.BasicFloatScreenCustomViewContract
import com.zentezo.hy.basic.common.network.model.BasicFloatScreenBizModel
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.addListenerSuper
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.isNotNull
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setMarginBottom
import com.zentezo.hy.basic.ext.setMarginTop
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveRoomGiftSmallEffectFloatScreenAnimPropertyManager
import com.zentezo.hy.live.component.roomGift.smallEffect.provider.LiveRoomGiftSmallEffectViewCreateProvider
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectFloatScreenCommonLogicUtil
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftSmallEffectViewSeniorFloatScreenBinding

import java.util.concurrent.CopyOnWriteArrayList

import od.DensityUtils2
import effect2.EffectState
import app.text.JsonUtils2
import ui.util.ScreenUtils

/**
 * 直播间送礼小礼物特效悬浮框 -- 高级悬浮框
 *
 * 动画逻辑 ： 1，高级悬浮框背景往左滚动进入，2.1,礼物icon为空，直接执行3  2.2 礼物图标动画，3.消息节目从屏幕右侧开始往左滚动,直至消息文案完全滚出屏幕后，执行悬浮框退出动画
 */
@SuppressLint("ClickableViewAccessibility")
class LiveRoomGiftSmallEffectSeniorFloatScreenView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BasicFloatScreenCustomViewContract {

    /**
     * Set in renderView; only the exit animation's uncancelled end calls back into it for
     * onPlayAnimEnd.
     */
    private var animListener: BasicFloatScreenAnimListenerContract? = null
    /**
     * Kept so onDetachedFromWindow knows which taskId to save the animation positions under; null
     * means nothing is saved.
     */
    private var bizModel: BasicFloatScreenBizModel? = null

    private val mViewBinding by lazy { LiveRoomGiftSmallEffectViewSeniorFloatScreenBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Holds every animator set from its start until its end, so detach can cancel them;
     * copy-on-write lets cancel callbacks remove entries while the detach loop is iterating.
     */
    private val mAnimList by lazy { CopyOnWriteArrayList<AnimatorSet>() }
    private val mViewCreateProvider by lazy { LiveRoomGiftSmallEffectViewCreateProvider() }
    private val mScreenWidth by lazy { ScreenUtils.getScreenWidth(context).toFloat() }
    /**
     * Background slide-in time; the gift icon waits this long and the text scroll waits this plus
     * 500 ms when not resuming.
     */
    private var animDuration = 1000L

    /**
     * Written on every frame by the background and text update listeners; this is what gets
     * serialized on detach.
     */
    private val mAnimPropertyCurrentBean by lazy { AnimPropertyBean() }
    // 上一次动画的坐标信息
    private var savedAnimPropertyBean: AnimPropertyBean? = null
    /**
     * Runnables are held in fields so removeCallbacks can drop them if the view detaches before
     * they run.
     */
    private val mRichTextRunnable = Runnable { playAnim4RichText() }
    private val mGiftPictureRunnable = Runnable { playAnim4GiftPictureView() }
    private var mRootExitRunnable: Runnable? = null

    init {
        mViewBinding.root.layoutParams = MarginLayoutParams(-1, -2).also {
            it.setMarginTop(6.getDp())
        }
        // 高度=屏幕宽度*160/375
        val finalWidth = mViewBinding.hyEffectViewBg.layoutParams
        // For a 1080 px wide screen this gives 1080 * 160 / 375 = 460 px.
        val finalHeight = (mScreenWidth * 160 / 375).toInt()
        finalWidth.height = finalHeight
        try {
            // 按比例重置margin值与高度,适配不同屏幕尺寸
            val scale = finalHeight.toFloat() / 160.getDp()
            val layoutParams = mViewBinding.horizontalScrollView.layoutParams as MarginLayoutParams
            layoutParams.setMarginBottom((32.getDp() * scale).toInt())
            mViewBinding.llRichText.layoutParams.height = (48.getDp() * scale).toInt()
            // 礼物图标对齐scale
            val layoutParamsGiftPicture = mViewBinding.ivGiftPicture.layoutParams as MarginLayoutParams
            layoutParamsGiftPicture.setMarginBottom((30.getDp() * scale).toInt())
            // 点击区域高度
            val clickLayoutParams = mViewBinding.viewClick.layoutParams
            clickLayoutParams.height = finalHeight
            mViewBinding.viewClick.layoutParams = clickLayoutParams
        } catch (e: Throwable) {
        }

        // HyEffectViewBg高度
        mViewBinding.hyEffectViewBg.layoutParams = finalWidth
        // Returning true swallows all touches, so the user cannot scroll the text by hand; only
        // the animation moves it.
        mViewBinding.horizontalScrollView.setOnTouchListener(
            { _, _ ->
                // 消费触摸事件,文案区域不响应手势
                true
            })
    }

    /**
     * Rebuilds the message row from the model; for types 2 and 3 it adds 24 dp icons and 12 sp
     * coloured texts in list order, and otherwise one white text from content.
     */
    private fun fillRichText(bizModel: BasicFloatScreenBizModel?, richTextLayout: LinearLayoutCompat) {
        val context = context ?: return
        // Clearing first keeps views from an earlier renderView from piling up when the banner is
        // reused.
        richTextLayout.removeAllViews()
        when (bizModel?.type) {
            // 类型2、3的文案由图文列表组成
            2, 3 -> {
                bizModel?.contentList?.forEach { item ->
                    when (item.contentType) {
                        // Items whose contentType is neither 2 nor 1 add nothing.
                        2 -> {
                            // 图标
                            val image =
                                mViewCreateProvider.createImageView(context, item.img, 24.getDp(), 24.getDp())
                            richTextLayout.addView(image)
                        }
                        1 -> {
                            // 文本
                            richTextLayout.addView(
                                mViewCreateProvider.createTextView(context, item.text, 12f, item.textColor)
                            )
                        }
                    }
                }
            }
            // 其余的类型,文案直接用content
            else -> {
                // A null model also lands here, adding one text built from a null content.
                richTextLayout.addView(
                    mViewCreateProvider.createTextView(context, bizModel?.content, 12f, "#FFFFFF")
                )
            }
        }
    }

    /**
     * 播放礼物图标的动画
     */
    private fun playAnim4GiftPictureView() {
        // 礼物图标动画,缩放，旋转
        val targetView = mViewBinding.ivGiftPicture
        // The icon pops from zero size while turning from -30° back upright over 300 ms.
        val scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", 0f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 0f, 1f)
        val rotationAnimator = ObjectAnimator.ofFloat(targetView, "rotation", -30f, 0f)
        val set = AnimatorSet()
        set.play(scaleXAnimator).with(scaleYAnimator).with(rotationAnimator)
        set.addListener(
            {
                targetView.setVisible()
                mAnimList.add(set)
            },
            {
                mAnimList.remove(set)
            },
        )
        set.duration = 300L
        set.start()
    }

    /**
     * 播放底图的动画
     */
    private fun playAnim4HyEffectViewBg() {
        // 底图动画,从右侧匀速进入
        val targetView = mViewBinding.hyEffectViewBg
        // A saved bgTranslationX of 0 or more resumes from there (0 means it had already arrived);
        // the default -1 fails the check, so a fresh banner starts a full screen width to the
        // right.
        val moveXAnimator = ObjectAnimator.ofFloat(
            targetView,
            "translationX",
            if (savedAnimPropertyBean?.bgTranslationX.isNotNull() && savedAnimPropertyBean!!.bgTranslationX >= 0) savedAnimPropertyBean!!.bgTranslationX else mScreenWidth,
            0f
        )
        moveXAnimator.addUpdateListener { animation ->
            mAnimPropertyCurrentBean.bgTranslationX = animation.animatedValue as Float
        }
        val set = AnimatorSet()
        set.play(moveXAnimator)
        set.addListener(
            {
                targetView.setVisible()
                mAnimList.add(set)
            },
            {
                mAnimList.remove(set)
            },
        )
        set.duration = animDuration
        set.start()
    }

    /**
     * 播放文案动画
     */
    private fun playAnim4RichText() {
        val linearLayoutCompat = mViewBinding.llRichText
        // 强制测量文案宽度
        val spec = MeasureSpec.makeMeasureSpec((1 shl 30) - 1, MeasureSpec.AT_MOST)
        linearLayoutCompat.measure(spec, spec)
        val richTextViewWidth = linearLayoutCompat.measuredWidth.toFloat()
        val horizontalScrollViewRightMargin =
            (mViewBinding.horizontalScrollView.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
        // Visible text width. Example: 1080 px screen, density 3, right margin 82 dp (246 px) and
        // 32 dp (96 px) leave 738 px.
        val rlMarginStart = mScreenWidth - horizontalScrollViewRightMargin - 32.getDp()
        // 文案宽度不超过可视宽度时按可视宽度滚动,位移终点为0
        // Wider text ends shifted left by its overflow. For text 1500 wide with visible width 900,
        // the end value is -600.
        val endValueX = if (richTextViewWidth > rlMarginStart) {
            -(richTextViewWidth - rlMarginStart)
        } else {
            // Short text ends at 0, so it stops flush at the left edge of the visible area.
            0f
        }
        // 有上一次的位置时从该位置继续
        val startValueX =
            if (savedAnimPropertyBean?.richTextTranslationX.isNotNull() && savedAnimPropertyBean!!.richTextTranslationX != 0f) savedAnimPropertyBean!!.richTextTranslationX else rlMarginStart
        // 文案动画
        val moveXAnimator =
            ObjectAnimator.ofFloat(
                mViewBinding.rlRichText,
                "translationX",
                startValueX,
                endValueX
            )
        moveXAnimator.addUpdateListener { animation ->
            mAnimPropertyCurrentBean.richTextTranslationX = animation.animatedValue as Float
        }
        val set = AnimatorSet()
        set.play(moveXAnimator)
        set.addListenerSuper(
            {
                linearLayoutCompat.setVisible()
                mAnimList.add(set)
            },
            { _, isCancel ->
                mAnimList.remove(set)
                // A cancelled scroll (for example on detach) does not trigger the exit animation.
                if (!isCancel) {
                    playAnim4RootView()
                }
            },
        )
        // 位移距离
        val animationDistance = startValueX - endValueX
        // 按位移距离计算滚动时长
        try {
            val animationDistanceDP = DensityUtils2.pxToDp(
                context,
                animationDistance
            )
            // Scroll speed is 20 dp per second, truncated to whole seconds before multiplying.
            // Example: start 738, end -262 → 1000 px, at density 3 that is 333 dp → 16 → 16000 ms;
            // under 20 dp of travel gives 0 ms.
            val finalDuration = (animationDistanceDP / 20f).toLong() * 1000
            set.duration = finalDuration
        } catch (e: Exception) {
            // If the px-to-dp conversion throws, the scroll falls back to a fixed 10 s.
            set.duration = 10 * 1000L
        }
        // Set on the AnimatorSet so the scroll moves at a constant speed matching the
        // distance-based duration.
        set.interpolator = LinearInterpolator()
        set.start()
    }

    /**
     * 播放整个悬浮框退出动画
     */
    private fun playAnim4RootView() {
        val targetView = mViewBinding.root
        // Waits 1000 ms after the text stops, then slides the whole banner one screen width left
        // while fading it out over 400 ms.
        val exitRunnable = Runnable {
            val moveXAnimator = ObjectAnimator.ofFloat(targetView, "translationX", 0f, -mScreenWidth)
            val alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f)
            val set = AnimatorSet()
            set.play(moveXAnimator).with(alphaAnimator)
            set.addListenerSuper(
                {
                    mAnimList.add(set)
                },
                { _, isCancel ->
                    mAnimList.remove(set)
                    if (!isCancel) {
                        animListener?.onPlayAnimEnd()
                    }
                },
            )
            set.duration = 400L
            set.start()
        }
        // Stored so onDetachedFromWindow can cancel the exit while it is still waiting.
        mRootExitRunnable = exitRunnable
        targetView.postDelayed(exitRunnable, 1000L)
    }

    override fun renderView(bizModel: BasicFloatScreenBizModel?, animContract: BasicFloatScreenAnimListenerContract?) {
        this.bizModel = bizModel
        // 动画逻辑 ： 1，高级悬浮框背景往左滚动进入，2.1,礼物icon为空，直接执行3  2.2 礼物图标动画，3.消息节目从屏幕右侧开始往左滚动,直至消息文案完全滚出屏幕后，执行悬浮框退出动画
        if (bizModel != null) {
            // 尝试获取以前动画数据
            savedAnimPropertyBean = null
            try {
                // Looks up positions saved by an earlier detach for the same taskId; any parse
                // failure leaves savedAnimPropertyBean null, so the banner starts fresh.
                val jsonByTaskId = LiveRoomGiftSmallEffectFloatScreenAnimPropertyManager.getJsonByTaskId(bizModel.taskId)
                if (jsonByTaskId != null) {
                    savedAnimPropertyBean = JsonUtils2.fromJson(jsonByTaskId, AnimPropertyBean::class.java)
                }
            } catch (e: Throwable) {
            }
            // 设置视图点击事件
            mViewBinding.viewClick.click {
                LiveRoomGiftSmallEffectFloatScreenCommonLogicUtil.onFloatScreenClick(
                    context,
                    bizModel
                )
            }
            animListener = animContract
            // The start callback fires before any animation is set up, as soon as a non-null model
            // arrives.
            animListener?.onPlayAnimStart()
            // 设置背景动画
            val assetUrl = bizModel.pagUrl.takeIf { !it.isNullOrBlank() } ?: bizModel.backgroundUrl
            val effectState = EffectState(assetUrl)
            effectState.clearRepeatCount()
            effectState.looping = true
            mViewBinding.hyEffectViewBg.playAnim(effectState)
            // 设置消息文案
            fillRichText(bizModel, mViewBinding.llRichText)
            // 是否显示礼物图片
            val isNeedDisplayGiftPicture = !bizModel.giftIconUrl.isNullOrBlank()
            // 状态初始化,准备启动动画
            mViewBinding.hyEffectViewBg.setGone()
            // All three parts start hidden; each animator's start callback makes its own view
            // visible again.
            mViewBinding.llRichText.setGone()
            mViewBinding.ivGiftPicture.setGone()
            // The exit animation leaves the root at -mScreenWidth with alpha 0, so it is moved back
            // and made opaque before reuse.
            mViewBinding.root.translationX = 0f
            mViewBinding.root.alpha = 1f
            // 此View为背景框
            playAnim4HyEffectViewBg()
            // 此View为文案
            (mViewBinding.horizontalScrollView.layoutParams as MarginLayoutParams).rightMargin =
                if (isNeedDisplayGiftPicture) 82.getDp() else 32.getDp()
            // 文案动画已开始过时不再等待
            val needSkipDelay = (savedAnimPropertyBean?.richTextTranslationX ?: 0f) != 0f
            // Without resuming, the text starts at 1500 ms, after the 1000 ms background entrance
            // plus a 500 ms pause.
            mViewBinding.root.postDelayed(mRichTextRunnable, if (needSkipDelay) 0L else (animDuration + 500))
            // 此View为礼物图片
            if (isNeedDisplayGiftPicture) {
                CommSvgaResEasyUtil.loadImage(
                    context,
                    mViewBinding.ivGiftPicture,
                    bizModel.giftIconUrl
                )
                // When resuming, the icon is shown at full size at once rather than popping in
                // again.
                if (needSkipDelay) {
                    mViewBinding.ivGiftPicture.setVisible()
                } else {
                    // The icon pop starts at 1000 ms, when the background slide-in finishes.
                    mViewBinding.root.postDelayed(mGiftPictureRunnable, animDuration)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        mViewBinding.root.removeCallbacks(mRichTextRunnable)
        mViewBinding.root.removeCallbacks(mGiftPictureRunnable)
        mRootExitRunnable?.let { mViewBinding.root.removeCallbacks(it) }
        // Cancelling fires each set's end listener with isCancel true, so no exit animation or end
        // callback follows from here.
        for (animator in mAnimList) {
            if (animator.isRunning) {
                animator.cancel()
            }
        }
        mAnimList.clear()
        // 保存动画的属性,便于断流动画重建时恢复数据
        bizModel?.let {
            // Saves the last frame values of both translations under the model's taskId, for
            // renderView to restore when the banner is rebuilt.
            LiveRoomGiftSmallEffectFloatScreenAnimPropertyManager.putJson(
                it.taskId,
                JsonUtils2.toJson(mAnimPropertyCurrentBean)
            )
        }
        super.onDetachedFromWindow()
    }

    /**
     * bgTranslationX：背景的位移
     * richTextTranslationX：文案的位移
     */
    class AnimPropertyBean {
        /**
         * -1 means no recorded background position; any value of 0 or more is reused as the
         * slide-in start.
         */
        var bgTranslationX: Float = -1f
        /**
         * 0 means the text scroll never ran; any other value is reused as the scroll start.
         */
        var richTextTranslationX: Float = 0f
    }

    companion object

}
