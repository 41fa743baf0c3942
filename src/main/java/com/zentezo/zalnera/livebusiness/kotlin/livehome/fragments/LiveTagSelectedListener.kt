package com.zentezo.zalnera.livebusiness.kotlin.livehome.fragments

import android.view.View
import com.zentezo.zalnera.livebusiness.kotlin.livehome.view.LiveTagHeaderView
import kotlin.jvm.internal.Ref

/**
 * # 直播标签选中监听器
 *
 * ## 功能说明
 * 标签选中时的回调处理器，对当前标签头部视图调用 showVisibility(false)。
 *
 * @property header 标签头部视图的引用，可能尚未赋值
 *
 * @see LiveTagHeaderView
 */
internal class LiveTagSelectedListener(
    private val header: Ref.ObjectRef<LiveTagHeaderView?>
) : Function1<View, Unit> {

    /**
     * **标签选中回调处理**
     *
     * 头部视图存在时调用 showVisibility(false)。
     *
     * @param it 触发事件的 View
     */
    override fun invoke(it: View) {
        // The header is read through the shared Ref at call time, so a view assigned after
        // creation is still hidden. If it is unassigned, nothing happens.
        header.element?.showVisibility(false)
    }
}
