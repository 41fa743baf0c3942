/*
 * Wires the Flutter user plugin and page routing to the native side, and pushes the logged-in user
 * to Flutter. init finds UserUpdatePlugin in the registry, gives it a UserPluginHandler and
 * registers it with UserPluginHolder. It then injects two route handlers into InterRouter, gives
 * Request its header and device-id providers, and sends the current user. notifyUserUpdate and
 * notifyUserLogout reach Flutter only through the plugin that UserPluginHolder returns, so nothing
 * is sent when it returns null.
 */
package com.zalnera.common.flutter.plugin

import com.zentezo.hy.common.flutter.bean.FlutterUserBean
import com.zalnera.common.flutter.plugin.user.UserPluginHandler
import com.zalnera.common.flutter.plugin.user.UserPluginHolder
import com.zalnera.common.flutter.route.handler.FlutterRouteHandler
import com.zalnera.common.flutter.router.FlutterToNativePageRouter
import com.zalnera.common.idl.IdlHeader
import com.dorvinia.cylavik.lzlogan.Logz

import app.storage2.UserStorage
import lib.app.common.network.RequestHeadHelper
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import lib.base.flutter.plugin.UserUpdatePlugin
import lib.base.net.http.Request
import lib.flutter.bridge.core.base.codec.FlutterUserModel
import lib.flutter.bridge.core.base.router.inter.InterRouter

import io.flutter.embedding.engine.plugins.PluginRegistry

object PluginManager {
    fun init(registry: PluginRegistry?) {
        registry?.let {
            // A null registry or a missing plugin skips only this setup; routing and request setup
            // below still run.
            val plugin = registry[UserUpdatePlugin::class.java]
            plugin?.let {
                (it as UserUpdatePlugin).setupPlugin(UserPluginHandler())
                // This holder entry is the plugin that notifyUserUpdate and notifyUserLogout later
                // call.
                UserPluginHolder.registerUserUpdatePluginListener(it)
            }
        }
        // 初始化页面路由
        InterRouter.inject(FlutterRouteHandler())
        InterRouter.inject(FlutterToNativePageRouter())

        // The lambda body runs each time Request invokes it, so the head bytes are rebuilt per
        // call rather than fixed at init.
        Request.getInstance().setTokenPreicate {
            RequestHeadHelper.buildHead().toByteArray()
        }
        Request.getInstance().setDeviceId {
            IdlHeader
        }
        // Runs last, after plugin registration, so the first push can reach Flutter.
        notifyUserUpdate()
    }

    fun notifyUserUpdate() {
        // Both a session uid and a stored user for it are required; if either is missing, nothing
        // is sent.
        SessionManager.getSession()?.sessionUid?.let { userId ->
            UserStorage.getInstance().getUser(userId)?.let { user ->
                Logz.tag("PluginManagerTag").d("更新user数据${user.id}到flutter侧")
                UserPluginHolder.getPlugin()?.updateUser(FlutterUserModel.Encoder(FlutterUserBean(user.id, user.name, user.age, user.gender)).encode()
                )
            }
        }
    }

    fun notifyUserLogout() {
        Logz.tag("PluginManagerTag").d("用户登出，更新到Flutter侧")
        // Sends only a logout signal, with no user data.
        UserPluginHolder.getPlugin()?.userLogout()
    }
}
