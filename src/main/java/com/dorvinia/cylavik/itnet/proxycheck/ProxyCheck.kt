/*
 * Resolves a list of URL-like strings to addresses in two ways and passes the first kind of result
 * to the app as a broadcast. queryHttpDns resolves the host part of each string and keys the
 * result by the full original string. That map has the type sendDnsData takes. queryHttpProxy asks
 * a possibly absent connection for addresses per string and merges them into one list without
 * repeats. Apart from the shared logger, the methods keep no state between calls.
 */
package com.dorvinia.cylavik.itnet.proxycheck

import android.content.Intent
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.cylavik.itnet.util.ITHttpUtils
import com.dorvinia.socket.network.util.ApplicationUtils
import com.dorvinia.socket.network.util.NetUtil
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.net.InetAddress

object ProxyCheck {
  val logger: Logger = LoggerFactory.getLogger("itnet")

  /**
   * 用于获取httpappdns的信息
   */
  suspend fun queryHttpDns(httpAppdns: Array<String>): MutableMap<String, Array<InetAddress>> {
    val appdnsMap: MutableMap<String, Array<InetAddress>> = mutableMapOf()
    httpAppdns.forEach { domain ->
      val domainKey = domain.substringAfter("//").substringBefore("/")
      // The key is the full original string, not the host, so a repeated entry just overwrites its
      // earlier result.
      appdnsMap[domain] = ITHttpUtils.queryHttpDns(domainKey, JSONObject())
    }
    return appdnsMap
  }

  /**
   * 得到代理的所有的iplist信息
   */
  suspend fun queryHttpProxy(httpAppdns: Array<String>, iConnection: IConnection?): Array<InAddress> {
    val emptyResult = arrayOf<InAddress>()
    val inAdressList = mutableListOf<InAddress>()
    logger.info("the ProxyList ,start queryHttpProxy")
    //判断代理是否为空，如果为空直接返回
    if (iConnection == null) {
      // With no connection the result is an empty array, never null.
      return emptyResult
    }
    httpAppdns.forEach { domain ->
      logger.info("the ProxyList,the host is $domain")
      val jsonObject = JSONObject()
      val list = iConnection.parse2AppDns(domain, jsonObject, false, true)
      list.forEach {
        // This drops repeats by InAddress equality and keeps the order in which addresses were
        // first seen. The check is linear, so the merge grows quadratically with list size.
        if (!inAdressList.contains(it)) {
          inAdressList.add(it)
        }
      }
    }
    return inAdressList.toTypedArray()
  }

  /**
   * 通过广播的方式，把源appdns传入到业务方层面
   */
  fun sendDnsData(appdnsMap: MutableMap<String, Array<InetAddress>>) {
    logger.info("the ProxyList  the map is {}", appdnsMap)
    //为空时不需要发送广播
    if (appdnsMap.isNotEmpty()) {
      val intent = Intent("ITNET_DNSRESOLVE")
      val dnsResolveMap = DNSResolveMap()
      dnsResolveMap.mHttpAppdnsMap = appdnsMap
      appdnsMap.forEach(
        action = {
          logger.info("the ProxyList,the key is {}", it.key)
          it.value.forEach { item -> logger.info("the ProxyList,the value item  is {}", item) }
        }
      )
      // Receivers must read the extra under "dns_key" from an intent filtered on the action
      // "ITNET_DNSRESOLVE".
      intent.putExtra("dns_key", dnsResolveMap)
      ApplicationUtils.getContext().sendBroadcast(intent)
      NetUtil.info(NetUtil.logger, "the ProxyList , send broadcast is success,the mHttpAppdnsMap size is ${appdnsMap.size}")
    }
  }
}
