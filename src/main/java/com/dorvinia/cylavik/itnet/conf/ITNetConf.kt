/*
 * Starts the network layer in each process by process name: it stores the context, registers a
 * connectivity callback, then, by module mask, sets up the config center, the ITNetSvcProxy
 * connection and NetCheck. Each helper checks the current process name itself, so init can be
 * called from every process and only the matching pieces run there. Settings come from an
 * ITNetConfBuilder, whose fields go into CloudConfigOptions or are handed to ITNetSvcProxy as
 * handlers and listeners.
 */
package com.dorvinia.cylavik.itnet.conf

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build

import androidx.annotation.Keep

import com.zentezo.component.basetool.common.PReflectionUtil
import com.zentezo.component.basetool.env.Environments
import com.zentezo.itnet.configure.CloudConfigOptions
import com.zentezo.itnet.configure.ConfigCenter
import com.dorvinia.cylavik.itnet.remote.ITNetSvcProxy
import com.dorvinia.cylavik.itnet.util.ITRDStatUtils
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import com.dorvinia.socket.network.receiver.NetStatusManager
import com.dorvinia.socket.network.util.ApplicationUtils
import com.dorvinia.socket.network.util.NetUtil

import kotlin.jvm.JvmStatic

import netcheck.NetCheck

@Keep
object ITNetConf {
    private const val TAG = "ITNetConf"

    /**
     * Initialises every module, because ITNetModule.Builder().all() yields the ALL mask of 0.
     */
    @JvmStatic
    fun init(context: Context, itnetConfigBuilder: ITNetConfBuilder) {
        init(context, itnetConfigBuilder, ITNetModule.Builder().all().build())
    }

    /**
     * Runs only in the MAINTAG process; the app's versionCode, read through
     * PrivacyMethodProcessor, is sent as a decimal string along with the builder's ids, session
     * key, long-link ops and region.
     */
    private fun initConfigCenter(context: Context, itnetConfigBuilder: ITNetConfBuilder) {
        if (PReflectionUtil.getProcessName(context) == ITRDStatUtils.MAINTAG) {
            val appVersion = PrivacyMethodProcessor.getPackageInfo(context.packageManager, context.packageName, PackageManager.GET_META_DATA)
            val builder = CloudConfigOptions.Builder(itnetConfigBuilder.appId)
            builder.setDeviceId(itnetConfigBuilder.deviceId)
            builder.setChannel(itnetConfigBuilder.channel)
            builder.setAppVersion("${appVersion.versionCode}")
            builder.setSessionKey(itnetConfigBuilder.sessionKey)
            builder.setLongLinkOps(itnetConfigBuilder.longLinkOps)
            builder.setRegion(itnetConfigBuilder.region)
            ConfigCenter.init(context, builder.build())
        }
    }

    /**
     * Main-process only: ITNetSvcProxy is initialised first, then every handler and listener is
     * attached, and start() comes last, so they are already set when it starts; the push handler
     * is passed with -1 as its first argument.
     */
    private fun initItNet(context: Context, itnetConfigBuilder: ITNetConfBuilder) {
        if (PReflectionUtil.getProcessName(context) == ITRDStatUtils.MAINTAG) {
            ITNetSvcProxy.init(context,null)
            ITNetSvcProxy.setPushHandler(-1, itnetConfigBuilder.pushHandler)
            ITNetSvcProxy.setNetStateListener(itnetConfigBuilder.netStateListener)
            ITNetSvcProxy.setCertificateHandler(itnetConfigBuilder.certificateHandler)
            ITNetSvcProxy.setAuthHandler(itnetConfigBuilder.authHandler)
            ITNetSvcProxy.setWeakNetWorkListener(itnetConfigBuilder.weakNetworkListener)
            // Every environment switch empties the proxy cache.
            Environments.addEnvChangeCallback {
                ITNetSvcProxy.cleanProxyCache()
            }
            ITNetSvcProxy.start()
        }
    }

    /**
     * NetCheck is set up only in the PUSHTAG process, never in the main one.
     */
    private fun initNetCheck(context: Context) {
        if (PReflectionUtil.getProcessName(context) == ITRDStatUtils.PUSHTAG) {
            NetCheck.init(context)
        }
    }

    /**
     * 注册网络变化监听
     */
    private fun registerNetWorkChange(context: Context) {
        if (PReflectionUtil.getProcessName(context) == ITRDStatUtils.MAINTAG ||
                PReflectionUtil.getProcessName(context) == ITRDStatUtils.PUSHTAG) {
            // registerDefaultNetworkCallback exists from API 24; older devices instead listen to
            // every network matching an empty NetworkRequest, and each branch builds its own
            // NetStatusManager.
            if (Build.VERSION.SDK_INT >= 24) {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(NetStatusManager())
            } else {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerNetworkCallback(NetworkRequest.Builder().build(), NetStatusManager())
            }
        }
    }

    /**
     * The context is stored and the network callback registered before the mask is checked, so
     * both happen for any mask. Because ALL is 0, the first branch matches a mask of 0, as from
     * all() or an untouched builder; a mask of 1, as from all().dns(), skips it and only sets up
     * the config center.
     */
    @JvmStatic
    fun init(context: Context, itnetConfigBuilder: ITNetConfBuilder, module: ITNetModule) {
        ApplicationUtils.setContext(context)
        registerNetWorkChange(context)
        when {
            module.module == ITNetModule.ALL -> {
                NetUtil.logger.log(3, TAG, "init all")
                initConfigCenter(context, itnetConfigBuilder)
                initItNet(context, itnetConfigBuilder)
                initNetCheck(context)
            }
            (module.module and ITNetModule.DNS) == ITNetModule.DNS -> {
                NetUtil.logger.log(3, TAG, "init dns")
                initConfigCenter(context, itnetConfigBuilder)
            }
        }
    }
}
