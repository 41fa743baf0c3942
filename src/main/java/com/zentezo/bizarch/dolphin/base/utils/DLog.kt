package com.zentezo.bizarch.dolphin.base.utils

import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 日志工具类
 */
object DLog {

    /**
     * 输出普通信息日志
     *
     * @param tag      日志标签
     * @param message  日志内容
     */
    fun logInfo(tag: String, message: String?) {
        Logz.tag(addDolphinPrefix(tag)).i(message)
    }

    /**
     * 输出调试信息日志
     *
     * @param tag      日志标签
     * @param message  日志内容
     */
    fun logDebug(tag: String, message: String?) {
        Logz.tag(addDolphinPrefix(tag)).d(message)
    }

    /**
     * 输出警告信息日志
     *
     * @param tag      日志标签
     * @param message  日志内容
     */
    fun logWarning(tag: String, message: String?) {
        Logz.tag(addDolphinPrefix(tag)).w(message)
    }

    /**
     * 输出错误信息日志（无异常）
     *
     * @param tag      日志标签
     * @param message  日志内容
     */
    fun logError(tag: String, message: String?) {
        Logz.tag(addDolphinPrefix(tag)).e(message)
    }

    /**
     * 输出错误信息日志（带异常）
     *
     * @param tag      日志标签
     * @param message  日志内容
     * @param e        异常对象
     */
    fun logErrorWithCause(tag: String, message: String?, e: Throwable?) {
        Logz.tag(addDolphinPrefix(tag)).e(message, e)
    }

    /**
     * 输出异常信息日志
     *
     * @param tag      日志标签
     * @param ex       异常对象
     */
    fun logException(tag: String, ex: Throwable) {
        Logz.tag(addDolphinPrefix(tag)).e(ex)
    }

    /**
     * 添加 Dolphin 前缀到日志标签
     */
    private fun addDolphinPrefix(tag: String): String {
        // A tag that already contains "Dolphin" anywhere is left as is, so the prefix is never
        // doubled; "Net" becomes "DolphinNet".
        return if (tag.contains("Dolphin")) tag else "Dolphin$tag"
    }

    /**
     * 格式化日志消息，添加 TraceID 前缀和元数据
     *
     * @param traceId 追踪 ID，如果为 null 或空则显示 "N/A"
     * @param message 日志消息
     * @param metadata 元数据键值对（可选），例如 mapOf("key" to value, "status" to 200)
     * @return 格式化后的消息，格式为 "[TraceID:traceId] message | key1=value1, key2=value2"
     */
    @JvmStatic
    fun formatMessage(
        traceId: String? = null,
        message: String,
        metadata: Map<String, Any?> = emptyMap()
    ): String {
        val tid = if (traceId.isNullOrEmpty()) "N/A" else traceId
        // Keys are sorted so the output does not depend on map order: mapOf("status" to 200, "key"
        // to null) gives "key=null, status=200".
        val meta = metadata.entries.sortedBy { it.key }
            .joinToString(separator = ", ") { "${it.key}=${it.value}" }
        val base = "[TraceID:$tid] $message"
        // With no metadata the " | " separator is left out entirely, e.g. "[TraceID:N/A] done".
        return if (meta.isEmpty()) base else "$base | $meta"
    }
}
