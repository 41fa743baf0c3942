/*
 * Holds the process-wide network environment name and sets the ITNet common properties at startup.
 * initConfig writes the device and channel IDs, calls ITNet.get, then reads the server
 * environment, stores it in env and passes it to Environments.changeEnv. If that step throws, env
 * keeps "productEnv". isTowerEnv and isPreEnv only compare env with fixed names, so they reflect
 * the server setting only after initConfig has run.
 */
package com.zentezo.hy.common.itnet

import android.content.Context
import app.common.AppContextHolder
import app.common.AppInfo
import com.zentezo.component.basetool.env.Environments
import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.dorvinia.cylavik.lzlogan.Logz

object ITNetConfManager {
    /**
     * Only initConfig can change this, because the setter is private.
     */
    var env: String = "productEnv"
    get() = field
    private set
    fun isTowerEnv(): Boolean {
        MethodTracer.onMethodEnter(42691)
        if ("towerEnv" == env) {
            MethodTracer.onMethodExit(42691)
            return true
        }
        MethodTracer.onMethodExit(42691)
        return false
    }
    fun isPreEnv(): Boolean {
        MethodTracer.onMethodEnter(42692)
        if ("preEnv" == env) {
            MethodTracer.onMethodExit(42692)
            return true
        }
        MethodTracer.onMethodExit(42692)
        return false
    }
    fun initConfig(context: Context) {
        MethodTracer.onMethodEnter(42690)
        ITNet.CommonProperty.apply {
            setDeviceID(DeviceIdUtils.getDeviceId())
            setChannelID(AppInfo.channelID)
        }
        ITNet.get("57333013")
        try {
            var ENV = ServerEnv.getAppEnvironment()
            // env is assigned before changeEnv runs, so if changeEnv throws, env already holds the
            // new name while Environments may not.
            env = ENV
            Environments.changeEnv(AppContextHolder.getContext(),env)
            Logz.d("----->ITNetConfManager  env= $env")
        } catch (exceprtion: Throwable) {
            // the default environment stays in use
        }
        MethodTracer.onMethodExit(42690)
    }

}
