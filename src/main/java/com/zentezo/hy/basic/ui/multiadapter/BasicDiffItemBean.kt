/*
 * Lets each item judge its own identity, content equality and change payload, so mixed item types
 * can share one diff callback.
 */
package com.zentezo.hy.basic.ui.multiadapter

/**
 * 一个接口，用于多类型diff 显影加速
 */
interface BasicDiffItemBean : ItemBean {

    // 新旧数据是否为同一个Item
    fun areItemsTheSame(other: ItemBean): Boolean
    // 新旧数据是否为同一个Item的同一属性的布局(内容是否一致)
    fun areContentsTheSame(other: ItemBean): Boolean
    fun getChangePayload(
        oldItem: ItemBean,
        newItem: ItemBean
    ): Any?
}
