/*
 * Holds one of two ways to supply a chat item's layout, a layout resource id or a ready View.
 * Callers check isLayoutRes or isLayoutView to decide which one to use. Setting one does not clear
 * the other.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.bean

import android.view.View

import androidx.annotation.LayoutRes

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 群聊消息
 */
class SocialChatItemLayoutWrapper() {
    var layoutRes: Int = 0
    var layoutView: View? = null

    /**
     * 添加布局资源文件
     *
     * @param res Int
     */
    fun addLayoutRes(@LayoutRes res: Int) {
        this.layoutRes = res
    }

    /**
     * 添加布局View
     *
     * @param view View
     */
    fun addLayoutView(view: View) {
        MethodTracer.i(21762)
        this.layoutView = view
        MethodTracer.o(21762)
    }

    /**
     * 判断是否为布局资源文件
     *
     * @return Boolean
     */
    fun isLayoutRes(): Boolean {
        // 0 is the default and counts as no resource.
        return layoutRes != 0
    }

    /**
     * 判断是否为布局View
     *
     * @return Boolean
     */
    fun isLayoutView(): Boolean {
        return layoutView != null
    }
}
