/*
 * Contract a vote panel implements so its fold and expand animation can work. It exposes the
 * animated root, the background and the linked views, and it receives countdown text and animation
 * start and end notices.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.view.View

interface LiveLanmeBexVoteBasePanelView {

    /**
     * 设置倒计时文案
     */
    fun setDownCountText(countdownTxt: String)

    /**
     * 真实根布局，动画区域大小
     */
    fun getRealRootPanelView(): View

    /**
     * 根布局部分，用于动画
     */
    fun getRootPanelAnimView(): View

    /**
     * 黑色背景区域部分，用于动画
     */
    fun getBackgroundAnimView(): View

    /**
     * 收起和展开动画时候用到的视图集合
     */
    fun getLinkageAnimElement(): List<View>

    /**
     * 收起和展开动画开始
     */
    fun linkageAnimStart(fold: Boolean)

    /**
     * 收起和展开动画结束
     */
    fun linkageAnimEnd(fold: Boolean)


}
