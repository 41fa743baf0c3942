package com.zentezo.component.tekiapm.module

import android.content.Context
import com.zentezo.component.tekiapm.callback.TekiApmCallback
import org.json.JSONObject

/**
 * 一个APM模块：由 ModuleDiscovery 按 Service 的 metadata 发现并以无参构造创建，
 * 随APM预初始化、接收远端配置、启动与停止
 */
interface ApmModule {
    /** APM预初始化时调用 */
    fun onPreInit(context: Context) {
    }

    /** 远端配置更新时调用，config 为APM的整份配置 */
    fun onConfigChange(config: JSONObject)

    fun onStart(context: Context)

    fun onStop()

    /** 宿主设置的APM回调 */
    fun onSetTekiApmCallback(callback: TekiApmCallback?) {
    }
}
