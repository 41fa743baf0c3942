/*
 * Runs client reporting once, on a background executor, and keeps a daily stamp of when the
 * competitor report was last recorded. enabled is set before the task is queued, so later calls to
 * postPrivacyData return at once; nothing here sets it back.
 */
package com.dorvinia.cylavik.util.analysis

import android.content.Context
import app.antifraud.AntiFraudManager
import common.StringUtils
import com.zentezo.hy.common.utils.AppPreferences
import app.common.MarketChannel
import app.deviceinfo.ClientDataReporter
import java.util.concurrent.Callable
import threading.ExecutorProvider
import threading.TaskScheduler

class UmsAgentTool {
    companion object {
        /**
         * 是否已经上传过隐私信息
         */
        @JvmStatic
        var enabled = false

        /**
         * 上传隐私信息
         * */
        fun postPrivacyData(context: Context) {
            if (!enabled) {
                enabled = true
                TaskScheduler.execute(Callable {
                    postClientDataAndInstallApp(context)
                    postCompetitors()
                    return@Callable false
                }, ExecutorProvider.getExecutor())
            }
        }

        /**
         * 上报客户端包数据
         * */
        fun postClientDataAndInstallApp(context: Context) {
            ClientDataReporter.postClientData(
                context,
                AntiFraudManager.getInstance().deviceId,
                MarketChannel.getChannelName()
            )
        }

        /**
         * 每天更新一次竞品上报时间
         * */
        fun postCompetitors() {
            // The stamp is rewritten only when it falls on a different day from now, so a stamp
            // from yesterday is replaced and one from this morning is kept.
            if (!StringUtils.isSameDay(System.currentTimeMillis(), AppPreferences.getLastReportCompetitorTime())) {
                AppPreferences.setLastReportCompetitorTime(System.currentTimeMillis())
            }
        }
    }
}
