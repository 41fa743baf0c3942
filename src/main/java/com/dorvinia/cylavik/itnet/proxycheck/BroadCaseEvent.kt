/*
 * Defines broadcast action names and extra keys, plus three receivers that cache data delivered by
 * broadcast: a proxy connect result map, a DNS resolution map and a proxy list size. Each receiver
 * replaces its whole cached value on every matching broadcast and logs the new size. The first two
 * also log the current process name. Readers get the data by reading the receiver's public field
 * after onReceive has run.
 */
package com.dorvinia.cylavik.itnet.proxycheck

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.zentezo.component.basetool.common.ProcessUtil
import com.dorvinia.socket.network.util.ApplicationUtils
import com.dorvinia.socket.network.util.NetUtil

import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

object BroadCaseEvent {
    const val DNSRESOLVE = "ITNET_DNSRESOLVE"  // dns es 的 广播action
    const val DNSKEY = "dns_key"               // dns es 的 广播action中，map的key
    const val HCADDRESS = "ITNET_HCADDRESS"     // hc地址 的 广播action
    const val KEY = "hc_key"                 // hc地址 的 广播action中，数据的key
    const val PROXYKEY = "proxykey"
    const val PROXYSIZE = "ITNET_PROXYSIZE"
    class HCAddressReceiver : BroadcastReceiver() {
        var hcList: HashMap<ProxyConnectKey, ProxyConnectResult> = HashMap()

        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                val serializableExtra = intent?.getSerializableExtra(KEY)
                if (serializableExtra != null) {
                    // 首先清掉，然后再重新添加
                    hcList.clear()
                    // The old map is cleared and then the field is pointed at the map taken from
                    // the intent, so any code still holding the old reference sees it empty. If
                    // the extra is not a HashMap, the cast throws after clear(), which leaves the
                    // cached map empty.
                    hcList = serializableExtra as HashMap<ProxyConnectKey, ProxyConnectResult>
                    val processName = ProcessUtil.getProcessName(ApplicationUtils.context)
                    NetUtil.info(NetUtil.logger, "HCAddressReceiver.onReceive, the hcList size is ${hcList.size},process is $processName")
                }
            } catch (e: Exception) {
                // Exceptions are logged and swallowed, so a bad broadcast never reaches the
                // caller.
                NetUtil.logger.log(6, "HCAddressReceiver.onReceive", "Exception:${e.message}")
            }
        }

    }

    class DNSResolveReceiver : BroadcastReceiver() {
        var mHttpAppdnsMap: MutableMap<String, Array<InetAddress>> = ConcurrentHashMap()

        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                val serializableExtra = intent?.getSerializableExtra(DNSKEY)
                if (serializableExtra != null) {
                    // 首先清掉，然后再重新添加
                    val dnsResolveMap = serializableExtra as DNSResolveMap
                    mHttpAppdnsMap.clear()
                    // The field now refers to the map carried inside the received DNSResolveMap,
                    // not to a copy of it.
                    mHttpAppdnsMap = dnsResolveMap.mHttpAppdnsMap
                    val processName = ProcessUtil.getProcessName(ApplicationUtils.context)
                    NetUtil.info(NetUtil.logger, "DNSResolveReceiver.onReceive, mHttpAppdnsMap size is ${mHttpAppdnsMap.size},process is $processName")
                }
            } catch (e: Exception) {
                NetUtil.logger.log(6, "DNSResolveReceiver.onReceive()", "Exception:${e.message}")
            }
        }
    }

    class ProxySizeReceiver : BroadcastReceiver() {
        /**
         * This is nullable because a null intent makes the safe call store null, while an intent
         * without the extra stores 0.
         */
        var proxySize: Int? = 0

        override fun onReceive(context: Context?, intent: Intent?) {
            proxySize = intent?.getIntExtra(PROXYKEY, 0)
            NetUtil.info(NetUtil.logger, "the ProxyList size is $proxySize")
        }
    }
}
