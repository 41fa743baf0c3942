/*
 * Logs the device's connectivity each time the broadcast arrives, and changes no state. It reads
 * the active network from ConnectivityManager. A null result logs the same no-connection warning
 * as a network that is present but not connected.
 */
package com.dorvinia.socket.network.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * @Description  : 网络状态广播监听
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        MethodTracer.enter(14468)
        val manager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager //获得网络连接服务
        val info = manager.activeNetworkInfo
        if (info != null) {
            // A connected Wi-Fi or mobile network gets a status line. Any other connected type
            // gets none and goes straight to the detail logs.
            if (info.isConnected) {
                // 当前网络可用
                if (info.type == ConnectivityManager.TYPE_WIFI) {
                    Log.w("NetworkChangeReceiver", "当前WiFi连接可用 ")
                } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                    Log.w("NetworkChangeReceiver", "当前移动网络连接可用 ")
                }
            } else {
                Log.w("NetworkChangeReceiver", "当前没有网络连接，请确保你已经打开网络 ")
            }
            // Detail lines are logged for any non-null network, whether connected or not.
            Log.i("NetworkChangeReceiver", "info.getTypeName()" + info.getTypeName())
            Log.i("NetworkChangeReceiver", "getSubtypeName()" + info.getSubtypeName())
            Log.i("NetworkChangeReceiver", "getState()" + info.getState())
            Log.i("NetworkChangeReceiver", "getType()" + info.getType())
        } else {
            Log.w("NetworkChangeReceiver", "当前没有网络连接，请确保你已经打开网络 ")
        }
        MethodTracer.exit(14468)
    }
}
