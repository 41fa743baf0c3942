/*
 * Creates the network task managers and the proxy manager by reflection, so callers get null or
 * false instead of an exception when a component is missing or fails to construct.
 * getLongTaskManager and getShortTaskManager look up a class by name and call one public
 * constructor whose parameter types must match exactly and in order. injectTCP and injectHTTP only
 * probe whether those same class names load. getProxyManager refers to ProxyManager directly and
 * uses reflection only to pick its constructor. Its null result is what ProxyCheck.queryHttpProxy
 * treats as "no proxy".
 */
package com.dorvinia.cylavik.itnet.service

import com.dorvinia.cylavik.itnet.proxycheck.IConnection
import com.dorvinia.cylavik.itnet.services.stn.ActiveLogic
import com.dorvinia.cylavik.itnet.services.stn.Callback
import com.dorvinia.cylavik.itnet.services.stn.DynamicTimeout
import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.socket.network.task.INetHook
import com.dorvinia.socket.network.task.TaskManager
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.tcp.proxy.ProxyManager
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

object ComponentInject {

  /**
   * 注入长链的实例（同步接口）
   */
  fun getLongTaskManager(
      dynamicTimeout: DynamicTimeout?,
      activeLogic: ActiveLogic?,
      callback: Callback?,
      netSource: NetSource?,
      netHook: INetHook?,
      context: CoroutineContext?
  ): TaskManager? {
    return try {
      // A missing class throws ClassNotFoundException here, which the catch turns into null.
      val clazz = Class.forName("com.dorvinia.tcp.LongLinkTaskManager")
      // Only a public constructor with exactly these six parameter types qualifies. Any other
      // signature throws NoSuchMethodException.
      val constructor = clazz.getConstructor(DynamicTimeout::class.java, ActiveLogic::class.java, Callback::class.java, NetSource::class.java, INetHook::class.java, CoroutineContext::class.java)
      constructor.isAccessible = true
      // Arguments are passed by position and may be null.
      val instance = constructor.newInstance(dynamicTimeout, activeLogic, callback, netSource, netHook, context)
      // If the loaded class does not implement TaskManager, the ClassCastException is caught and
      // null is returned.
      instance as TaskManager
    } catch (e: Exception) {
      // As on the short-link path, this failure is logged.
      NetUtil.logger.log(6, "EVENT_NET ", "ComponentInject getLongTaskManager() Exception:$e")
      null
    }
  }

  /**
   * 注入短链的实例（同步接口）
   */
  fun getShortTaskManager(
      callback: Callback?,
      netSource: NetSource?,
      netHook: INetHook?,
      context: CoroutineContext?
  ): TaskManager? {
    return try {
      val clazz = Class.forName("com.dorvinia.lizhi.sdk.network.http.manager.ShortLinkTaskManager")
      val constructor = clazz.getConstructor(Callback::class.java, NetSource::class.java, INetHook::class.java, CoroutineContext::class.java)
      constructor.isAccessible = true
      val instance = constructor.newInstance(callback, netSource, netHook, context)
      instance as TaskManager
    } catch (e: Exception) {
      // Only the exception message is logged here, through info.
      NetUtil.info(NetUtil.logger, "发生异常了信息为${e.message}")
      null
    }
  }

  /**
   * 注入lizhi-tcp组件(同步接口)
   */
  fun injectTCP(): Boolean {
    return try {
      // Class.forName with one argument also initializes the class, so its static initializers run
      // during this probe.
      Class.forName("com.dorvinia.tcp.LongLinkTaskManager")
      true
    } catch (e: Exception) {
      NetUtil.logger.log(6, "EVENT_NET ", "ComponentInject injectTCP() Exception:$e")
      return false
    }
  }

  /**
   * 注入lizhi-http组件(同步接口)
   */
  fun injectHTTP(): Boolean {
    return try {
      Class.forName("com.dorvinia.lizhi.sdk.network.http.manager.ShortLinkTaskManager")
      true
    } catch (e: Exception) {
      NetUtil.logger.log(6, "EVENT_NET ", "ComponentInject injectHTTP() Exception:$e")
      return false
    }
  }

  /**
   * 获取代理类的manager
   * @param context 协成上下文
   * @param jsonObject 对应域名
   */
  fun getProxyManager(context: CoroutineContext?, jsonObject: JSONObject?): IConnection? {
    return try {
      val constructor = ProxyManager::class.java.getConstructor(CoroutineContext::class.java, JSONObject::class.java)
      constructor.isAccessible = true
      // Any failure returns null with nothing logged.
      constructor.newInstance(context, jsonObject) as IConnection
    } catch (e: Exception) {
      null
    }
  }

}
