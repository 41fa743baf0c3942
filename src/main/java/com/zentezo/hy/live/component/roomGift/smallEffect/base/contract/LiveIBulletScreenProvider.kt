package com.zentezo.hy.live.component.roomGift.smallEffect.base.contract

import android.view.View
import androidx.annotation.LayoutRes

/**
 * 泛型  T 弹幕数据类型
 */
interface LiveIBulletScreenProvider<T> {

    /**
     * 视图Id
     */
    @get:LayoutRes
    val layoutId :Int

    /**
     * 视图类型
     */
    val viewType: Int

    /**
     * 判断传递的数据类型，是否是当前api支持的数据类型
     */
    fun isInstance(data: T?): Boolean

    /**
     * 对ViewHolder内View赋值逻辑
     */
    fun bindData(view: View, data: T?)

}
