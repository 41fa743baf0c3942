/*
 * Contract for item views that take Kotlin lambdas as their click and long-click listeners.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.widget

import android.view.View

interface IDragItemView {

    /**
     * 设置点击监听
     */
    fun setOnClickListener(listener: (view: View) -> Unit)

    /**
     * 设置长按监听
     */
    fun setOnLongClickListener(listener: (view: View) -> Unit)
}
