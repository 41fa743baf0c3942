/*
 * Registers Flutter startup during boot by handing the application, the HYFlutterActivity class
 * and a startup callback to the Flutter startup service. When the service reports that startup is
 * finished, the callback passes the plugin registry to FlutterPluginManager so the plugins get
 * registered. Because isImmediate returns false, the boot framework may treat this task as
 * deferred.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.heiye.hyflutter.HYFlutterServiceManager
import com.zentezo.heiye.hyflutter.inner.startup.HYFlutterStartupHandler
import com.zentezo.hy.common.flutter.activity.HYFlutterActivity
import com.zentezo.hy.common.flutter.plugin.FlutterPluginManager
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz

import io.flutter.embedding.engine.plugins.PluginRegistry

import app.common.AppContextHolder as ApplicationHolder

class BootInitFlutterTask : BootTask("BOOT_START") {

    override suspend fun execute() {
        HYFlutterServiceManager.get().startupService()
            .setup(ApplicationHolder.getApplication(), HYFlutterActivity::class.java, FlutterStartupCallback())

        Logz.tag("BootInitFlutterTask").i("执行Flutter初始化 参数设置完成")
    }

    class FlutterStartupCallback : HYFlutterStartupHandler {

        /**
         * The registry is nullable and is passed on unchecked, so FlutterPluginManager receives
         * whatever the startup service supplies.
         */
        override fun startUpFinishCallBack(register: PluginRegistry?) {
            //Flutter插件注入完成
            FlutterPluginManager.registerPlugins(register)
        }
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BootInitFlutterTask"

    companion object {

    }
}
