/*
 * Tracks connectivity broadcasts and turns them into connect and lose events. ConnectionReceiver
 * reads the active network and starts a public-IP report. checkConnInfo then compares the new
 * state with the saved lastConnected, lastActiveNetworkInfo and lastWifiInfo. A real change goes
 * to onNetworkChange, which posts a stat event and forwards it to NetCore. The saved fields live
 * in the singleton and are shared by all broadcasts, so each call depends on what the previous one
 * left.
 */
package com.dorvinia.cylavik.itnet.dispense

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.util.Log

import com.dorvinia.cylavik.itnet.services.stn.ActiveLogic
import com.dorvinia.cylavik.itnet.util.NetContext
import com.dorvinia.myip.MyIpUtils
import com.dorvinia.socket.network.util.RDStatUtils

import kotlinx.coroutines.launch

@SuppressLint("LogUsage")
object BaseEvent {
   
   private var TAG = "BaseEvent"
   // 网络上次是否联接
   private var lastConnected = true
   // 上次网络连接信息
   private var lastActiveNetworkInfo: NetworkInfo? = null
   // 上次wifi信息
   private var lastWifiInfo: WifiInfo? = null
   // 连接计数
   private var connId = 0
   // 最后一次连接时间
   private var lastConnTime = 0L
   
   fun onForeground(isForeground: Boolean) {
      ActiveLogic.foreground = isForeground
   }
   
   /**
    * 处理网络变化
    */
   fun onNetworkChange(isOn: Boolean) {
      // A connect increments connId and stamps lastConnTime. A loss reuses the current connId and
      // reports the milliseconds since that stamp; for example, connecting at 10000 and losing at
      // 15000 gives 5000.
      if (isOn) {
         // lastActiveNetworkInfo must already be set here; checkConnInfo passes true only after
         // isNetworkChange returned true, and every path that returns true assigns it first.
         RDStatUtils.postEventNetAccess(null, ++connId,
                                        lastActiveNetworkInfo!!.typeName.also { lastConnTime = System.currentTimeMillis() })
      } else {
         RDStatUtils.postEventNetLost(null, connId,
                                      (System.currentTimeMillis() - lastConnTime).toInt())
      }
      // 执行连接变化逻辑
      NetCore.onNetworkChange(isOn)
   }
   
   /**
    * 处理网络连接变化
    */
   class ConnectionReceiver : BroadcastReceiver() {
      
      /**
       * Runs on every connectivity broadcast, so the IP report fires even when the network turns
       * out unchanged.
       */
      override fun onReceive(context: Context, intent: Intent) {
         Log.i(TAG, "ConnectionReceiver onReceive.")
         
         val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
         var newNetInfo: NetworkInfo? = null
         // If this throws, newNetInfo stays null and checkConnInfo treats it as no connection.
         try {
            newNetInfo = cm.activeNetworkInfo
         } catch (e: Exception) {
            Log.i(TAG, "getActiveNetworkInfo failed.")
         }
         
         // 网络变化时重新上报myip
         val logStr = " the network is change and available"
         Log.i("ITRDSUtils myip: ", logStr)
         // launch returns without waiting, so the cached IP read below may still be the value from
         // before this report.
         NetContext.launch {
            MyIpUtils.innerReportMyip(true, true)
         }
         val cacheMyIp = MyIpUtils.getCacheMyIp()
         if (cacheMyIp != null && cacheMyIp.length > 0) {
            Log.d("EVENT_NET", "use cache myip")
            RDStatUtils.setMyip(cacheMyIp)
         }
         
         checkConnInfo(context, newNetInfo)
      }
      
      /**
       * 检查网络连接变化。
       *
       * @param context 上下文
       */
      private fun checkConnInfo(context: Context, newNetInfo: NetworkInfo?) {
         // Like the not-connected branch, this reports a loss only when lastConnected says the
         // network was up.
         if (newNetInfo == null) {
            //无连接
            lastActiveNetworkInfo = null
            /*上次无wifi信息*/lastWifiInfo = null
            if (lastConnected) {
               onNetworkChange(false)
            }
            // Cleared after the check, so a second disconnected broadcast in a row posts no
            // further loss.
            lastConnected = false
         } else if (newNetInfo.detailedState != NetworkInfo.DetailedState.CONNECTED) {
            //未连接
            if (lastConnected) {
               onNetworkChange(false)
            }
            //上次无连接
            lastActiveNetworkInfo = null
            /*上次无wifi信息*/lastWifiInfo = null
            lastConnected = false /*重置上次连接状态*/
         } else {
            //已连接，并且网络变化判断成功
            if (isNetworkChange(context, newNetInfo)) {
               //网络变化
               Log.w(TAG, "NetworkChanged")
               //执行连接变化逻辑
               onNetworkChange(true)
            }
            //上次已连接
            lastConnected = true
         }
      }
      
      /**
       * 判断网络是否改变
       */
      private fun isNetworkChange(context: Context, newNetInfo: NetworkInfo): Boolean {
         val wifi = newNetInfo.type == ConnectivityManager.TYPE_WIFI
         // Captured before the non-wifi branch overwrites lastActiveNetworkInfo, so the comparison
         // below sees the previous network.
         val lastNetInfo = lastActiveNetworkInfo
         //是否wifi
         if (wifi) {
            val currWifiInfo =
                  (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
            // The ?. comparisons treat two nulls as equal, so wifi following a non-wifi network
            // counts as a change unless connectionInfo is also null.
            if (lastWifiInfo?.bssid == currWifiInfo?.bssid &&
                lastWifiInfo?.ssid == currWifiInfo?.ssid &&
                lastWifiInfo?.networkId == currWifiInfo?.networkId) {
               //并且wifi相同，则为没有改变
               Log.w(TAG, "Same Wifi, do not NetworkChanged")
               // Returns without updating lastActiveNetworkInfo, which keeps the earlier wifi
               // NetworkInfo.
               return false
            } else { //前后wifi不同，进行wifi更新
               lastWifiInfo = currWifiInfo
               lastActiveNetworkInfo = newNetInfo
            }
         } else {
            //非wifi 无信息
            lastWifiInfo = null
            lastActiveNetworkInfo = newNetInfo
            //以下判断连接获取到的网络信息是否相同。如果相同不进行网络切换逻辑处理（等同于网络没有改变）
            if (null != lastNetInfo && lastNetInfo.type == newNetInfo.type &&
                lastNetInfo.subtype == newNetInfo.subtype) {
               if (lastNetInfo.extraInfo == null && newNetInfo.extraInfo == null) {
                  Log.w(TAG, "Same Network, do not NetworkChanged")
                  return false
               } else if (lastNetInfo.extraInfo == newNetInfo.extraInfo) {
                  Log.w(TAG, "Same Network, do not NetworkChanged")
                  return false
               }
            }
         }
         return true
      }
   }
}
