/*
 * Connects the Flutter side to native app state. registerPlugins gives the user plugin a channel
 * handler and registers it with UserPluginBridge when the registry has one. It then subscribes a
 * Flutter-to-native event observer, registers body and header providers with DataLzFlutter, pushes
 * the current user and syncs the top activity. updateUserToFlutter sends the session user's id,
 * name, age and gender through UserPluginBridge's listener. syncTopActivity writes the activity
 * stack's top activity into FlutterBoost's "topActivity" field by reflection.
 */
package com.zentezo.hy.common.flutter.plugin

import androidx.compose.runtime.internal.StabilityInferred

import bj.UserChannelHandler
import bj.UserPluginBridge

import com.idlefish.flutterboost.FlutterBoost
import com.zentezo.data_lzflutter.DataLzFlutter
import com.zentezo.heiye.flutter_user_plugin.IUserUpdatePluginListener
import com.zentezo.heiye.hyflutter.HYFlutterServiceManager
import com.zentezo.hy.common.flutter.bean.FlutterUserBean
import com.zentezo.hy.common.flutter.observer.CommonFlutterF2NEventObserver
import com.zentezo.hy.common.idl.IdlHeaders
import com.zentezo.hy.common.utils.ReflectUtils
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDbManager

import bb.FlutterUserPlugin

import ie.UserManager

import io.flutter.embedding.engine.plugins.PluginRegistry

import o30.FlutterSessionBuilder

import te.ActivityStackManager

import zc.FlutterUserUpdate

@StabilityInferred(parameters = 1)
object FlutterPluginManager {
    fun syncTopActivity() {
        val activity = ActivityStackManager.instance().topActivity()
        // Nothing is written when FlutterBoost already reports a current activity or the stack has
        // no top activity.
        if (activity != null && FlutterBoost.instance().currentActivity() == null) {
            // FlutterBoost 尚无当前 Activity 时，通过反射写入栈顶 Activity
            try {
                // Any Throwable from the reflective write is swallowed, so a failed write leaves
                // FlutterBoost unchanged and is not reported.
                ReflectUtils.setField(
                    FlutterBoost::class.java,
                    "topActivity",
                    FlutterBoost.instance(),
                    activity
                )
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * A null registry skips only the plugin wiring; the observer, providers, user push and
     * activity sync still run.
     */
    fun registerPlugins(registry: PluginRegistry?) {
        registry?.let { pluginRegistry ->
            val plugin = pluginRegistry.get(FlutterUserPlugin::class.java)
            // The same plugin object is cast to FlutterUserPlugin and to
            // IUserUpdatePluginListener, so it must implement both or a ClassCastException is
            // thrown.
            if (plugin != null) {
                (plugin as FlutterUserPlugin).setChannelHandler(UserChannelHandler())
                UserPluginBridge.register(plugin as IUserUpdatePluginListener)
            }
        }
        HYFlutterServiceManager.get().flutter2NativeService().addSubscribeFlutterEvent(CommonFlutterF2NEventObserver())
        // The lambda builds the session bytes when DataLzFlutter invokes it, not once at
        // registration.
        DataLzFlutter.sharedInstance().registerBodyProvider {
            FlutterSessionBuilder.build().toByteArray()
        }
        DataLzFlutter.sharedInstance().registerHeaderProvider {
            IdlHeaders.get()
        }
        // Runs after UserPluginBridge.register above, so the bridge has been handed the plugin
        // before the user is pushed.
        updateUserToFlutter()
        syncTopActivity()
    }

    fun updateUserToFlutter() {
        // Nothing is sent when SessionDbManager.get() returns null or UserManager has no user for
        // the session's user id.
        SessionDbManager.get()?.let { sessionDbHelper ->
            UserManager.instance().getUser(sessionDbHelper.userId())?.let { user ->
                Logz.tag("PluginManagerTag").d("更新user数据${user.id}到flutter侧")
                // With a null listener the update is dropped silently.
                UserPluginBridge.listener()?.updateUser(
                    FlutterUserUpdate(FlutterUserBean(user.id, user.name, user.age, user.gender)).build()
                )
            }
        }
    }
}
