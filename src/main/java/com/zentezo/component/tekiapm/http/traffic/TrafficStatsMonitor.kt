/*
 * Reports how much traffic this app's UID sent and received between calls of flowStats, using
 * totals kept in ApmPrefs. Each call reads the cumulative TrafficStats counters. It reports the
 * difference from the stored totals when a stored value exists and neither counter has gone down.
 * It then stores the current totals as the baseline for the next call.
 */
package com.zentezo.component.tekiapm.http.traffic

import android.content.Context
import android.net.TrafficStats
import android.os.Process

import com.zentezo.component.tekiapm.http.NetUtils
import com.zentezo.component.tekiapm.http.StatsReport
import com.zentezo.component.tekiapm.utils.ApmPrefs

class TrafficStatsMonitor {

    companion object {
        private const val TAG = "apm.TrafficStatsMonitor"

        private const val STATS_SEND_SIZE = "stats_send_size"
        private const val STATS_RECEIVER_SIZE = "stats_receiver_size"
    }


    /**
     * Fixed keys mean only one baseline pair is ever kept.
     */
    private fun save(context: Context, sendSize: Long, receiverSize: Long) {
        val prefs = ApmPrefs.getInstance(context)
        prefs.putLong(STATS_SEND_SIZE, sendSize)
        prefs.putLong(STATS_RECEIVER_SIZE, receiverSize)
    }

    fun flowStats(context: Context) {
        val uid = Process.myUid()

        // 当前的发送流量
        val sendSize = TrafficStats.getUidTxBytes(uid)
        // 当前的接收流量
        val receiverSize = TrafficStats.getUidRxBytes(uid)

        val prefs = ApmPrefs.getInstance(context)
        val lastSendSize = prefs.getLong(STATS_SEND_SIZE, 0L)
        val lastReceiverSize = prefs.getLong(STATS_RECEIVER_SIZE, 0L)

        // The first call (nothing stored, read as 0) and any call where a counter is below its
        // stored value report nothing. Example: stored 1,000 sent and 5,000 received, with current
        // 1,600 and 5,200, reports 600 sent and 200 received.
        if ((lastSendSize > 0 || lastReceiverSize > 0) && sendSize >= lastSendSize && receiverSize >= lastReceiverSize) {
            /**
             * receiveSize = 应用总接收流量（网络数据）- 上一次上报的接收流量
             * sendSize = 应用总发送流量（网络数据）- 上一次上报的发送流量
             */
            val receiveSize = receiverSize - lastReceiverSize
            val sendSize = sendSize - lastSendSize

            save(context, sendSize, receiveSize)

            val type = NetUtils.getNetworkType(context)
            StatsReport.flowStatsEvent(
                networkType = type,
                flowSource = "TrafficStats",
                isForeground = true,
                scheme = "",
                host = "",
                path = "",
                sendSize = sendSize,
                receiveSize = receiveSize,
                count = 0
            )
        }

        // Uses the outer cumulative totals, not the shadowed differences, so the next call diffs
        // raw counters against raw counters.
        save(context, sendSize, receiverSize)
    }
}
