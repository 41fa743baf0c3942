/*
 * Writes plain text to the app context's system clipboard, passing the write through a
 * privacy-method wrapper.
 */
package app.rx.util

import android.content.ClipData
import android.content.ClipboardManager
import app.common.AppContextHolder
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

/**
 * 剪切板帮助类
 */
object ClipboardHelper {

    /**
     * 获取 ClipboardManager
     */
    @JvmStatic
    fun getClipboardManager(): ClipboardManager {
        return AppContextHolder.getAppContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * 设置主剪贴板的文本内容
     */
    fun copyText(text: String?): Boolean {
        // Null or empty text is rejected with false; true only means the write was handed off.
        if (text.isNullOrEmpty()) return false
        val clipData = ClipData.newPlainText(null, text)
        PrivacyMethodProcessor.setPrimaryClip(getClipboardManager(), clipData)
        return true
    }
}
