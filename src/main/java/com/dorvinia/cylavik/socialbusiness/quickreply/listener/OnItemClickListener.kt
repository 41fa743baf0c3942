/*
 * Callback contract that reports a tapped item's view and adapter position.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.listener

import android.view.View

interface OnItemClickListener {
    // 条目被点击时回调
    fun onItemClick(view: View?, position: Int)
}
