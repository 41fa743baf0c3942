/*
 * Flips a trend's text between three lines and no line cap on each click, and swaps the label to
 * match. A maxLines of exactly 3 is read as collapsed, so it must match the limit the expand check
 * uses.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.view.View
import android.widget.TextView
import com.dorvinia.cylavik.socialbusiness.R

/**
 * 点击展开切换
 * @param content 内容视图
 * @param expand 展开视图
 */
class ExpandToggleListener(
    private val content: TextView,
    private val expand: TextView
): View.OnClickListener {
    override fun onClick(v: View?) {
        //如果是收起状态则展开，否则收起
        if(content.maxLines == 3){
            content.setMaxLines(Integer.MAX_VALUE)
            expand.setText(R.string.str_collapse)
        } else {
            content.setMaxLines(3)
            expand.setText(R.string.str_expand)
        }
    }
}
