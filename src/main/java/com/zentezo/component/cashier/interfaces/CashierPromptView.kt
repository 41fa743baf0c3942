package com.zentezo.component.cashier.interfaces

/**
 * UI hooks for toasts, loading and confirm dialogs. The id returned by showConfirmDialog is what
 * gets reported back to JS.
 */
interface CashierPromptView {

    fun toast(text: String, isLongDuration: Boolean = false)

    fun showLoading(text: String)
    fun dismissLoading()

    /**
     * 显示确认框
     * @param text 正文
     * @param desc 说明
     * @param positiveBtnText 确认按钮文本
     * @param negativeBtnText 否定按钮文本
     * @param cancelOnClickOutside 点击外部时可否关闭
     * @return 此确认框的唯一标识符，用于送给 JS 端
     */
    fun showConfirmDialog(
        text: String,
        desc: String,
        positiveBtnText: String,
        negativeBtnText: String,
        cancelOnClickOutside: Boolean
    ): String

    fun dismissConfirmDialog()
}
