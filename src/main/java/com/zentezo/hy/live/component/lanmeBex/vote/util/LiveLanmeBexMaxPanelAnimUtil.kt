/*
 * Animates a full voting panel shrinking into, or growing out of, the spot of a mini panel, and
 * drives a linkage helper that moves matching child views between the two panels. On first layout,
 * each panel's linkage elements are measured in screen coordinates and cached, and
 * offsetTargetInfoList and copyInitialPositions shift or restore the cached targets. Each run
 * needs setupPanelAnim, which builds a fresh AnimatorSet of scale, translation and alpha
 * animators, followed by startAnim, which adds an optional progress timer, starts the linkage
 * animation and attaches the end callback. The shared AnimatorEndListener clears the set when a
 * run ends, so calling startAnim without a fresh setup plays nothing.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.BounceInterpolator
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.live.component.lanmeBex.vote.bean.LiveLanmeBexVoteViewPositionInfoBean
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteBasePanelView
import com.zentezo.component.itnet.base.ext.toJson
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * 展开面板动画类
 */
class LiveLanmeBexMaxPanelAnimUtil(
    private val maxPanel: LiveLanmeBexVoteBasePanelView,
    private val miniPanel: LiveLanmeBexVoteBasePanelView,
) {

    /**
     * Rebuilt by resetAnimator on every setup and set to null by AnimatorEndListener when a run
     * ends, so it is non-null only between setupPanelAnim and the end of the run that follows.
     */
    private var animatorSet: AnimatorSet? = null

    private val mLinkageAnimHelper: LiveLanmeBexLinkageAnimUtil by lazy {
        LiveLanmeBexLinkageAnimUtil()
    }

    //来源关联动画控件位置信息
    private val mSourceLinkageAnimViewPositionInfoList by lazy {
        // Filled once from maxPanel's linkage elements on its first layout, in the order
        // getLinkageAnimElement returns them, so index i here pairs with index i in the target
        // lists.
        mutableListOf<LiveLanmeBexVoteViewPositionInfoBean>()
    }

    /**
     * 目标缩略面板下关联动画控件初始位置信息
     * （面板动画进行中可能修改对应坐标信息，需要用这个列表作为本次动画开始时的初始值）
     * */
    private val mTargetLinkageAnimViewInitialPositionInfoList by lazy {
        // Holds bean instances separate from the list below, so shifting the targets in place
        // leaves these values intact for copyInitialPositions.
        mutableListOf<LiveLanmeBexVoteViewPositionInfoBean>()
    }

    //目标关联动画控件目标位置信息
    private val mTargetLinkageAnimViewPositionInfoList by lazy {
        // Passed to the linkage helper as the end positions; offsetTargetInfoList mutates its
        // beans in place.
        mutableListOf<LiveLanmeBexVoteViewPositionInfoBean>()
    }

    //缩小展开的标志位，若true则为缩小
    private var folded = false

    //是否需要关联动画
    private var animate = false

    //是否在动画中
    private var animating = false

    /**
     * One listener instance serves every run; startAnim replaces its onEnd callback before each
     * start.
     */
    private val endListener = AnimatorEndListener(this)

    /**
     * Both panels are measured in screen coordinates, so source and target positions share one
     * frame even when the panels sit in different parents.
     */
    init {
        //获取列表位置相关信息
        (maxPanel as? View)?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Removes itself on the first callback, so positions are captured only once and later
            // layout changes do not refresh the list.
            override fun onGlobalLayout() {
                (maxPanel as? View)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                //获取关联动画控件
                val array = maxPanel.getLinkageAnimElement()
                //遍历控件，按顺序获取其位置信息
                mSourceLinkageAnimViewPositionInfoList.clear()
                array.forEach {
                    val location = IntArray(2)
                    it.getLocationOnScreen(location)
                    // Each entry records width, height and the on-screen left and top, e.g. a
                    // 40x40 view at screen (100, 600) becomes (40, 40, 100f, 600f).
                    mSourceLinkageAnimViewPositionInfoList.add(LiveLanmeBexVoteViewPositionInfoBean(it.width, it.height, location[0].toFloat(), location[1].toFloat()))
                }
                LiveLanmeBexVoteLogUtil.voting.logInfo(TAG, "init"){
                    "mMaxElementPositionInfoList = ${mSourceLinkageAnimViewPositionInfoList.toJson()}"
                }
            }
        })

        (miniPanel as? View)?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                (miniPanel as? View)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                //获取关联动画控件
                val array = miniPanel.getLinkageAnimElement()
                //遍历控件，按顺序获取其位置信息
                mTargetLinkageAnimViewInitialPositionInfoList.clear()
                // Both target lists are cleared together and refilled with equal counts, which
                // copyInitialPositions relies on when indexing them in step.
                mTargetLinkageAnimViewPositionInfoList.clear()
                array.forEach {
                    val location = IntArray(2)
                    it.getLocationOnScreen(location)
                    mTargetLinkageAnimViewInitialPositionInfoList.add(LiveLanmeBexVoteViewPositionInfoBean(it.width, it.height, location[0].toFloat(), location[1].toFloat()))
                    mTargetLinkageAnimViewPositionInfoList.add(LiveLanmeBexVoteViewPositionInfoBean(it.width, it.height, location[0].toFloat(), location[1].toFloat()))
                }
                LiveLanmeBexVoteLogUtil.voting.logDebugLazy(TAG, "init"){
                    "mMiniElementPositionInfoList = ${mTargetLinkageAnimViewInitialPositionInfoList.toJson()}"
                }
            }
        })
    }

    //添加Progress动画
    private fun addProgressAnimator(animatorPlayTime: Long) {
        // Does nothing when no set exists, which is the case when startAnim runs without a
        // setupPanelAnim since the last run ended.
        animatorSet?.let {
            // Animates no property and serves only as a timer whose end is the point at which the
            // caller's callback fires.
            val progressAnimator = ValueAnimator.ofFloat(0f, 1.0f).apply {
                duration = animatorPlayTime
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                    }

                    // onEnd is nulled before it runs, so the set-level end listener does not call
                    // it a second time. When the progress time is shorter than ANIM_DURATION, the
                    // callback fires when the progress animator ends, before the panel motion
                    // ends.
                    override fun onAnimationEnd(animation: Animator?) {
                        val pending = endListener.onEnd
                        endListener.onEnd = null
                        pending?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
            // Added with no dependencies, so it starts with the panel animators; if time exceeds
            // ANIM_DURATION, e.g. 500 ms, the whole set lasts 500 ms.
            it.playTogether(progressAnimator)
        }
    }

    private fun createObjectAnimator(
        target: View,
        propertyName: String,
        startValue: Float,
        endValue: Float,
        reverse: Boolean
    ): ObjectAnimator {
        // Reverse swaps the ends: startValue 1f and endValue 0.5f with reverse true animate from
        // 0.5f to 1f. Callers pass !fold, so folding runs start to end and unfolding runs back.
        return if (reverse) {
            ObjectAnimator.ofFloat(target, propertyName, endValue, startValue)
        } else {
            ObjectAnimator.ofFloat(target, propertyName, startValue, endValue)
        }
    }


    /**
     * 设置[maxPanel]缩放动画
     * @param fold true代表缩小，false代表放大
     */
    fun setupPanelAnim(
        fold: Boolean,
        miniPanelData: LiveLanmeBexVoteViewPositionInfoBean,
        animate: Boolean = true
    ): LiveLanmeBexMaxPanelAnimUtil {
        // Stored for startAnim, which hands it to the panels' linkage start and end callbacks.
        folded = fold
        this.animate = animate
        //重置动画，避免上次缩放的动画还在播放
        resetAnimator()
        mLinkageAnimHelper.clearLinkageAnims()
        // Linkage animations are built only when animate is true and at least one panel has been
        // measured; before the first layout both lists are empty and only the panel itself moves.
        if ((mTargetLinkageAnimViewPositionInfoList.isNotEmpty() || mSourceLinkageAnimViewPositionInfoList.isNotEmpty()) && animate) {
            mLinkageAnimHelper.buildLinkageAnims(
                fold,
                maxPanel,
                miniPanel,
                mSourceLinkageAnimViewPositionInfoList,
                mTargetLinkageAnimViewPositionInfoList
            )
        }
        // miniPanelData gives the size and position the panel shrinks to; if either side has zero
        // size, playScaleAnim adds nothing, leaving only the alpha animation in the set.
        playScaleAnim(fold, miniPanelData.width, miniPanelData.height,miniPanelData.x,miniPanelData.y)
        playAlphaAnim(fold)
        // Returned for chaining, e.g. setupPanelAnim(...).startAnim(...).
        return this
    }

    /**
     * 设置关联动画目标坐标列表
     * 建议在[setupPanelAnim]之前使用
     */
    fun offsetTargetInfoList(offsetX: Float, offsetY: Float) {
        // Shifts the cached targets in place; the shift accumulates across calls until
        // copyInitialPositions restores the measured values.
        mTargetLinkageAnimViewPositionInfoList.forEach {
            it.x += offsetX
            it.y += offsetY
        }
    }

    /**
     * 重置动画Set
     */
    private fun resetAnimator() {
        //如果动画Set有在进行则停止动画
        if (animatorSet?.isRunning == true) {
            // end() jumps the running animators to their final values and fires
            // AnimatorEndListener, which runs the previous caller's pending callback and sets
            // animatorSet to null before the lines below run.
            animatorSet?.end()
        }
        //动画结束
        animating = false
        //移除监听并清空Set
        animatorSet?.removeAllListeners()
        animatorSet = null
        animatorSet = AnimatorSet()
    }

    /**
     * 重置面板和动画View的状态位置
     */
    fun resetPanelViews() {
        // Puts each animated view back to identity, with no translation, unit scale and full
        // opacity, wherever a run left it.
        maxPanel.getRootPanelAnimView().apply {
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
        maxPanel.getBackgroundAnimView().apply {
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
        maxPanel.getRootPanelAnimView().apply {
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
        // Only the max panel's linkage elements are reset here; the mini panel's views keep their
        // current state.
        maxPanel.getLinkageAnimElement().forEach {
            it.apply {
                translationX = 0f
                translationY = 0f
                scaleX = 1f
                scaleY = 1f
                alpha = 1f
            }
        }
    }

    /**
     * 复制初始位置到目标位置列表的[mTargetLinkageAnimViewPositionInfoList]
     */
    fun copyInitialPositions() {
        // Indexes the target list by the initial list's indices; both are filled together at
        // layout, so their sizes match.
        mTargetLinkageAnimViewInitialPositionInfoList.indices.forEach {
            mTargetLinkageAnimViewPositionInfoList[it].x = mTargetLinkageAnimViewInitialPositionInfoList[it].x
            mTargetLinkageAnimViewPositionInfoList[it].y = mTargetLinkageAnimViewInitialPositionInfoList[it].y
        }
    }


    /**
     * 配置属性动画的通用方法
     * @param animator 目标属性动画
     * @param duration 动画的持续时间
     * @param startDelay 动画的开始延迟时间
     * @param useBounceInterpolator 是否使用反弹插值器
     */
    private fun configureAnimator(
        animator: ObjectAnimator,
        duration: Long,
        startDelay: Long,
        useBounceInterpolator: Boolean
    ) {
        animator.duration = duration
        animator.startDelay = startDelay
        if (useBounceInterpolator) {
            animator.interpolator = BounceInterpolator()
        }
    }

    /**
     * Adds four animators on the root anim view to animatorSet, all lasting ANIM_DURATION with no
     * delay, so they finish together.
     */
    private fun playScaleAnim(fold: Boolean, width: Int, height: Int, x: Float, y: Float) {
        //miniPanel 为真实视图，因此可能为0，需校验宽高
        if (width == 0 || height == 0) {
            // Returning here adds no scale or translation animators, so the run only fades.
            return
        }
        maxPanel.getRootPanelAnimView().let {
            //同上，需校验宽高
            if (it.width == 0 || it.height == 0) {
                return
            }
            // With the pivot at the top-left corner, scaling shrinks toward that corner, so the
            // translation alone decides where the corner lands.
            it.pivotX = 0f
            it.pivotY = 0f

            // Both margins are zero, so the end scale is just the size ratio and the end
            // translation is the plain offset.
            val marginHorizontal = 0.dp
            val marginVertical = 0.dp
            // A 300 px wide root and a 100 px wide mini panel give an end scaleX of 100 / 300,
            // about 0.33.
            val scaleXAnimator = createObjectAnimator(
                it,
                "scaleX",
                1f,
                (width - marginHorizontal * 2) / it.width.toFloat(),
                !fold
            )
            configureAnimator(scaleXAnimator, ANIM_DURATION, 0, false)

            val scaleYAnimator = createObjectAnimator(
                it,
                "scaleY",
                1f,
                (height - marginVertical * 2) / it.height.toFloat(),
                !fold
            )
            configureAnimator(scaleYAnimator, ANIM_DURATION, 0, false)

            LiveLanmeBexVoteLogUtil.voting.logDebugLazy(TAG, "setMaxPanelScaleAnim") {
                "startTranslationX = 0f, " +
                        "endTranslationX = ${(x - maxPanel.getRealRootPanelView().x + marginHorizontal)}, " +
                        "fold = $fold"
            }
            LiveLanmeBexVoteLogUtil.voting.logDebugLazy(TAG, "setMaxPanelScaleAnim") {
                "startTranslationY = 0f, " +
                        "endTranslationY = ${(y - maxPanel.getRealRootPanelView().y + marginVertical)}, " +
                        "fold = $fold"
            }
            // Moves the corner from the real root panel's x to the target x, e.g. target 500 with
            // getRealRootPanelView().x at 20 gives an end translationX of 480.
            val translateXAnimator = createObjectAnimator(
                it,
                "translationX",
                0f,
                (x - maxPanel.getRealRootPanelView().x + marginHorizontal),
                !fold
            )
            configureAnimator(translateXAnimator, ANIM_DURATION, 0, false)

            val translateYAnimator = createObjectAnimator(
                it,
                "translationY",
                0f,
                (y - maxPanel.getRealRootPanelView().y + marginVertical),
                !fold
            )
            configureAnimator(translateYAnimator, ANIM_DURATION, 0, false)

            animatorSet?.playTogether(
                scaleXAnimator,
                scaleYAnimator,
                translateXAnimator,
                translateYAnimator
            )
        }
    }

    private fun playAlphaAnim(fold: Boolean) {
        maxPanel.getRootPanelAnimView().let {
            // Setting the start value by hand makes the view show it during the 80 ms delay,
            // before the animator writes its first frame: 1f when folding, 0f when unfolding.
            it.alpha = if (fold) 1f else 0f
            val alphaAnimator =
                createObjectAnimator(it, "alpha", 1f, 0f, !fold)
            // The fade runs from 80 ms to 250 ms, so it finishes before the 330 ms scale and
            // translation.
            configureAnimator(alphaAnimator, ALPHA_ANIM_DURATION, 80L, false)
            animatorSet?.playTogether(
                alphaAnimator
            )
        }
    }

    /**
     * 开始动画
     */
    fun startAnim(
        time: Long = 0L,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        // A positive time adds a timer to the set, so the callback waits for that time rather than
        // for the panel motion.
        if (time > 0L) {
            //添加绘制动画
            addProgressAnimator(time)
        }
        if (animate) {
            // Copied because folded is reset to false at the end of this method, while the end
            // lambda runs later.
            val wasFolded = folded
            mLinkageAnimHelper.startLinkageAnim {
                maxPanel.linkageAnimEnd(wasFolded)
                miniPanel.linkageAnimEnd(wasFolded)
            }
            maxPanel.linkageAnimStart(folded)
            miniPanel.linkageAnimStart(folded)
        }
        // The progress timer's listener reads onEnd only when the timer ends, so assigning it
        // after addProgressAnimator still reaches that listener.
        endListener.onEnd = onAnimationEnd
        // resetAnimator and the end listener both remove all listeners from the set, so the shared
        // listener is attached once per run.
        animatorSet?.addListener(endListener)
        animatorSet?.start()
        //重置
        folded = false
    }


    /**
     * 监听动画结束事件
     */
    class AnimatorEndListener(
        private val util: LiveLanmeBexMaxPanelAnimUtil,
    ) : Animator.AnimatorListener {

        /**
         * A dynamic proxy whose handler ignores every call, so cancel and repeat events have no
         * effect here.
         */
        private val proxyListener = Proxy.newProxyInstance(
            Animator.AnimatorListener::class.java.classLoader,
            arrayOf(Animator.AnimatorListener::class.java),
            NoOpProxyHandler
        ) as Animator.AnimatorListener

        var onEnd: (() -> Unit)? = null

        override fun onAnimationStart(animation: Animator) {
            util.animating = true
        }

        /**
         * Clears the set before invoking onEnd, so a callback that calls setupPanelAnim builds on
         * a fresh set.
         */
        override fun onAnimationEnd(animation: Animator) {
            util.animatorSet?.removeAllListeners()
            util.animatorSet = null
            onEnd?.invoke()
            util.animating = false
        }

        override fun onAnimationCancel(animation: Animator) {
            proxyListener.onAnimationCancel(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
            proxyListener.onAnimationRepeat(animation)
        }

        object NoOpProxyHandler : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) {
            }
        }
    }

    companion object {
        const val MAX_LINKAGE_ELEMENT_COUNT = 8

        private const val TAG = "LiveLanmeBexMaxPanelAnimUtil"

        /**
         * Duration of the scale and translation animators, in milliseconds.
         */
        private const val ANIM_DURATION = 330L

        /**
         * Duration of the alpha fade, which starts after an 80 ms delay.
         */
        private const val ALPHA_ANIM_DURATION = 170L
    }

}
