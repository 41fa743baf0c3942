/*
 * Connects native user and session state to the Flutter side. init binds the UserPlugin from the
 * registry to a UserPluginCallback and stores the plugin in UserUpdateBridge. notifyUserUpdate and
 * notifyUserLogout then read that plugin from UserUpdateBridge to push user JSON or a logout, so
 * they depend on init having stored it. init also registers a Flutter event subscriber and proto
 * and IDL header providers, then pushes the current user and patches FlutterBoost's activity.
 */
package com.zalnera.common.flutter.plugin

import appbase.common.activity.ActivityHolder
import appbase.common.base.user.storage.UserPlusStore
import appbase.network.ProtoHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.alipay.mobile.monitor.util.ReflectUtils
import com.idlefish.flutterboost.FlutterBoost
import com.zentezo.heiye.hyflutter.HYFlutterServiceManager
import com.zentezo.hy.common.flutter.bean.FlutterUserBean
import com.zalnera.common.flutter.event.FlutterEventSubscriber
import com.zalnera.common.flutter.user.bridge.UserPluginCallback
import com.zalnera.common.flutter.user.bridge.UserUpdateBridge
import com.zalnera.common.idl.IdlHeader
import com.dorvinia.cylavik.lzlogan.Logz
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import foundation.flutter.message.user.FlutterUserMessage
import foundation.flutter.user.UserPlugin
import foundation.service.registry.ServiceRegistry
import io.flutter.embedding.engine.plugins.PluginRegistry

object FlutterPluginManager {


    fun init(plugins: PluginRegistry?) {
        MethodTracer.d(91041)
        // A null registry, or one without UserPlugin, skips the callback and bridge binding, but
        // every registration below still runs.
        plugins?.get(UserPlugin::class.java)?.let {
            (it as UserPlugin).setCallback(UserPluginCallback())
            UserUpdateBridge.setPlugin(it)
        }
        HYFlutterServiceManager.instance.flutter2NativeService().addSubscribeFlutterEvent(FlutterEventSubscriber())
        // The head is serialized inside the lambda, so fresh bytes come from ProtoHolder whenever
        // the registry invokes it, not once at registration.
        ServiceRegistry.getInstance().registerHeadProtoBuilder { ProtoHolder.getHead().toByteArray() }
        ServiceRegistry.getInstance().registerIdlHeaderProvider { IdlHeader }
        // Runs after the plugin is bound, so the Flutter side receives the logged-in user as soon
        // as the bridge can deliver it.
        notifyUserUpdate()
        checkFlutterBoostContext()
        MethodTracer.e(91041)
    }

    /**
     * 主动通知用户更新
     */
    fun notifyUserUpdate() {
        MethodTracer.d(91042)
        val session =UserSessionManager.getSessionHelper()
        // Nothing is sent when there is no session helper, when UserPlusStore has no user for the
        // session's id, or when the bridge holds no plugin.
        session?.let {
            val user = UserPlusStore.getInstance().getUser(session.getUserId())
            if (null != user) {
                Logz.tag("PluginManagerTag").d("更新user数据${user.id}到flutter侧")
                UserUpdateBridge.getPlugin()?.let {
                    // Only id, name, age and gender reach Flutter, wrapped in a FlutterUserMessage
                    // and sent as a JSON string.
                    it.updateUser(FlutterUserMessage(FlutterUserBean(user.id,user.name,user.age,user.gender)).toJson())
                }
            }
        }
        MethodTracer.e(91042)
    }


    /**
     * 通知用户登出
     */
    fun notifyUserLogout() {
        MethodTracer.d(91044)
        Logz.tag("PluginManagerTag").d("用户登出，更新到Flutter侧")
        // Without a bound plugin the logout is only logged and not forwarded.
        UserUpdateBridge.getPlugin()?.let {
            it.userLogout()
        }
        MethodTracer.e(91044)
    }



    /**
     * FlutterBoost 的 topActivity 由其内部维护，
     * 当 FlutterBoost.instance().currentActivity() 为 null 时，通过反射将当前 Activity 设置为 topActivity
     */
    private fun checkFlutterBoostContext() {
        MethodTracer.d(91043)
        ActivityHolder.getInstance().currentActivity?.let {
            if (FlutterBoost.instance().currentActivity() == null) {
                // Any Throwable from the reflective write is swallowed, so init always completes
                // even if the field cannot be set.
                try {
                    ReflectUtils.setField(FlutterBoost::class.java, "topActivity", FlutterBoost.instance(), it)
                } catch (ignore: Throwable) {
                }
            }
        }
        MethodTracer.e(91043)
    }


}
