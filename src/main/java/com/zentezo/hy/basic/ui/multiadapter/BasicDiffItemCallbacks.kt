/*
 * Builds a DiffUtil item callback that hands each comparison to the items' own methods, so one
 * callback fits lists mixing several item types.
 */
package com.zentezo.hy.basic.ui.multiadapter

import androidx.recyclerview.widget.DiffUtil

/**
 * 一个方法，用于实现多类型diff 显影加速
 */
object BasicDiffItemCallbacks {

    @JvmStatic
    fun createDiffCallback(): DiffUtil.ItemCallback<BasicDiffItemBean> {
        return object : DiffUtil.ItemCallback<BasicDiffItemBean>() {
            override fun areItemsTheSame(oldItem: BasicDiffItemBean, newItem: BasicDiffItemBean): Boolean {
                return oldItem.areItemsTheSame(newItem)
            }

            override fun areContentsTheSame(oldItem: BasicDiffItemBean, newItem: BasicDiffItemBean): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }

            override fun getChangePayload(oldItem: BasicDiffItemBean, newItem: BasicDiffItemBean): Any? {
                // The payload comes from the new item, which receives both old and new; a null
                // result gives DiffUtil no payload for the change.
                return newItem.getChangePayload(oldItem, newItem)
            }
        }
    }
}
