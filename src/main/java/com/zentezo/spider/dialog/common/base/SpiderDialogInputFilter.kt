package com.zentezo.spider.dialog.common.base

import android.text.InputFilter

/**
 * 输入过滤
 *
 */
interface SpiderDialogInputFilter: InputFilter {
        /**
         * 获取过滤后的字符长度
         */
        fun getInputLength(s: CharSequence?):Int
}
