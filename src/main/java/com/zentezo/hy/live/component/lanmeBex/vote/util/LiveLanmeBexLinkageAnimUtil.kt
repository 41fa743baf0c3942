/*
 * Plans "linkage" animations that move and scale each element of a large vote panel onto the
 * recorded position and size of the matching element in a mini panel, or back again.
 * buildLinkageAnims pairs the elements by index and stores one AnimatorSet per element view in a
 * shared map. startLinkageAnim then runs every stored set. The map keeps its entries until
 * clearLinkageAnims is called, so the caller must build before starting and clear between runs to
 * drop views that are no longer wanted.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.vote.bean.LiveLanmeBexVoteViewPositionInfoBean
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteBasePanelView

/**
 *  主页面—条目元素的联动动画规划
 */
class LiveLanmeBexLinkageAnimUtil {

    /**
     * Keyed by the animated view, so building twice for the same view keeps only the newer set.
     */
    private val mLinkageAnimatorList = lazy { mutableMapOf<View, AnimatorSet>() }

    fun getLinkageAnimatorMap(): MutableMap<View, AnimatorSet> = mLinkageAnimatorList.value

    /**
     * 构造浮点数属性动画
     */
    private fun createFloatAnimator(
        view: View,
        propertyName: String,
        from: Float,
        to: Float,
        reversed: Boolean
    ): ObjectAnimator {
        // With reversed set, the animator runs from the target value back to the start value.
        val fValues = if (reversed) floatArrayOf(to, from) else floatArrayOf(from, to)
        return ObjectAnimator.ofFloat(view, propertyName, *fValues)
    }

    /**
     * 构造联动动画
     */
    private fun createItemViewLinkageAnim(
        reverse: Boolean,
        animView: View,
        maxBean: LiveLanmeBexVoteViewPositionInfoBean,
        minBean: LiveLanmeBexVoteViewPositionInfoBean
    ): AnimatorSet {
        // Offset from the large element's recorded position to the mini one; for example, a large
        // x of 100 and a mini x of 40 give -60.
        val translationX = (minBean.x - maxBean.x)
        val translationY = (minBean.y - maxBean.y)

        // Example: a mini width of 60 against a large width of 120 gives 0.5. A zero large size
        // keeps a scale of 1 rather than dividing by zero.
        val scaleX = if (maxBean.width == 0) 1f else minBean.width / maxBean.width.toFloat()
        val scaleY = if (maxBean.height == 0) 1f else minBean.height / maxBean.height.toFloat()

        LiveLanmeBexVoteLogUtil.voting.e(
            "LiveLanmeBexLinkageAnimUtil",
            "createItemViewLinkageAnim",
            "animView.id = ${animView.id}, translationX = $translationX, translationY = $translationY"
        )
        LiveLanmeBexVoteLogUtil.voting.e(
            "LiveLanmeBexLinkageAnimUtil",
            "createItemViewLinkageAnim",
            "animView.id = ${animView.id}, scaleX = $scaleX, scaleY = $scaleY"
        )

        // 初始 x y 位置回正
        val translationXAnimator = createFloatAnimator(animView, "translationX", 0f, translationX, !reverse)
        // Because !reverse is passed, reverse=false runs from the mini offset back to 0, so the
        // view settles at its own layout place. reverse=true moves it from 0 out to the mini
        // offset.
        val translationYAnimator = createFloatAnimator(animView, "translationY", 0f, translationY, !reverse)

        val scaleXAnimator = createFloatAnimator(animView, "scaleX", 1f, scaleX, !reverse)
        val scaleYAnimator = createFloatAnimator(animView, "scaleY", 1f, scaleY, !reverse)

        // 面板中间铺平后，需要设置缩放中心点是左上角
        animView.pivotX = 0f
        // With the pivot at the top-left corner, scaling leaves that corner where the translation
        // puts it, instead of shrinking toward the view's centre.
        animView.pivotY = 0f

        // All four animators use the same 330 ms and are played together, so movement and scaling
        // finish at the same moment.
        translationXAnimator.duration = 330L
        translationYAnimator.duration = 330L
        scaleXAnimator.duration = 330L
        scaleYAnimator.duration = 330L
        return AnimatorSet().apply {
            play(translationXAnimator).with(translationYAnimator).with(scaleXAnimator).with(scaleYAnimator)
        }
    }

    /**
     * 为两个面板构造联动动画，按照位置列表of子面板的索引来一一构造联动动画
     */
    fun buildLinkageAnims(
        reverse: Boolean,
        maxPanel: LiveLanmeBexVoteBasePanelView,
        miniPanel: LiveLanmeBexVoteBasePanelView,
        sourceLinkageAnimViewPositionInfoList: List<LiveLanmeBexVoteViewPositionInfoBean>,
        targetLinkageAnimViewPositionInfoList: List<LiveLanmeBexVoteViewPositionInfoBean>
    ) {
        val maxPanelItemViewList = maxPanel.getLinkageAnimElement()
        val minPanelItemViewList = miniPanel.getLinkageAnimElement()
        // If the two panels expose different element counts, nothing is built and any earlier
        // entries stay in the map. The position lists are read at the same indices and must be at
        // least as long as the element list.
        if (maxPanelItemViewList.size != minPanelItemViewList.size) {
            return
        }
        for (index in maxPanelItemViewList.indices) {
            val animator = createItemViewLinkageAnim(
                reverse,
                maxPanelItemViewList[index],
                sourceLinkageAnimViewPositionInfoList[index],
                targetLinkageAnimViewPositionInfoList[index],
            )
            getLinkageAnimatorMap()[maxPanelItemViewList[index]] = animator
        }

    }


    fun clearLinkageAnims() {
        // This only drops the stored sets and does not cancel animators that are already running.
        getLinkageAnimatorMap().clear()
    }

    /**
     * 开始一套联动动画
     */
    fun startLinkageAnim(animationEnd: (() -> Unit)?) {

        for ((view, anim) in getLinkageAnimatorMap()) {
            anim.start()
            view.setVisible()
            // The view is shown while it animates and hidden again in its end handler. The
            // caller's animationEnd is called from each view's handler, so with several entries it
            // runs once per view, not once per run.
            anim.addListener(
                animationEnd = {
                    view.setInVisible()
                    animationEnd?.invoke()
                }
            )
        }
    }


    companion object {
        const val MAX_ITEM_COUNT = 8
    }
}
