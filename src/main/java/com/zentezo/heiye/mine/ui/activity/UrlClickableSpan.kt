/*
 * A clickable replacement for an HTML anchor. It keeps the builder and the anchor's range, and on
 * click it opens the anchor's URL through PrivacyDialogActivity.gotoWebActivity.
 */
package com.zentezo.heiye.mine.ui.activity

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.view.View
import com.zentezo.hy.basic.utils.LinkClickableSpan

/**
 * 自定义ClickableSpan类，处理URL点击事件
 */
internal class UrlClickableSpan(
    private val builder: SpannableStringBuilder,
    private val start: Int,
    private val end: Int,
    private val activity: PrivacyDialogActivity,
    private val span: URLSpan
) : LinkClickableSpan() {
    /**
     * The span must cover at least two characters. For example, start 4 and end 10 give characters
     * 5 through 8 as the title.
     */
    override fun onClick(v: View) {
        // 去掉链接文字首尾各一个字符作为标题
        val title = builder.subSequence(start + 1, end - 1).toString()

        val url = span.url
        activity.gotoWebActivity(activity, url, title)
    }
}
