package com.dorvinia.cylavik.lzlogan.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logan.LoganManager

/**
 * Each process registers one; the flush broadcast makes it write its buffered log lines to the
 * log file.
 */
class ProcessFlushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LoganManager.flushLogs()
    }
}
