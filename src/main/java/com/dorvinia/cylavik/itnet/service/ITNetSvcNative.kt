/*
 * Hosts the network layer as an Android Service: on creation it reads the locally cached config
 * string from ConfigCenter, parses it into ITNetAllConf, hands it to NetSource, marks ITNetSvcStub
 * ready and runs CheckConfig, then starts listening for connectivity changes and creates the stub
 * that binding clients receive. The companion's init entry points run the same three setup steps
 * from outside the service, and the Context variant first fills the long-link registration map
 * with device id, session key and channel. Destroying the service also ends the process it runs
 * in.
 */
package com.dorvinia.cylavik.itnet.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.IBinder
import android.os.Process

import androidx.annotation.Keep

import com.zentezo.itnet.configure.ConfigCenter
import com.dorvinia.cylavik.itnet.dispense.BaseEvent
import com.dorvinia.cylavik.itnet.model.CheckConfig
import com.dorvinia.cylavik.itnet.model.ITNetAllConf
import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.socket.network.util.NetUtil

class ITNetSvcNative : Service() {
    private val TAG = "ITNET.ITNetSvcNative"
    /**
     * 用来监听和分发网络连接变化事件
     */
    private val mConnReceiver = BaseEvent.ConnectionReceiver()
    /**
     * Stays null until onCreate builds it, so onBind, which Android calls after onCreate, hands
     * clients the stub created there.
     */
    private var mSvcStub: ITNetSvcStub? = null
    override fun onBind(intent: Intent): IBinder? {
        return mSvcStub
    }

    /**
     * 初始化网络配置，分以下步骤：
     * 1.从ConfigCenter取出本地配置字符串进行json解析，然后交给NetSource初始化
     * 2.设置ITNetSvcStub.ready = true
     * 3.使用CheckConfig检查配置
     */
    private fun initNetSource() {
        val allNetConf = ConfigCenter.getLocalConfigString()

        NetUtil.logger.log(3,TAG,"allNetConf=$allNetConf")
        val config : ITNetAllConf = ITNetAllConf.fromJson(allNetConf)
        NetSource.init(config)
        // Set only after NetSource.init has taken the config, so anything checking ready finds
        // NetSource already initialised.
        ITNetSvcStub.ready = true
        CheckConfig.checkConfig(config)
    }

    override fun onCreate() {
        super.onCreate()
        initNetSource()
        // Registered before the stub exists; onDestroy must unregister the same receiver instance,
        // or Android reports a leaked receiver.
        registerReceiver(mConnReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        mSvcStub = ITNetSvcStub(this)
    }

    override fun onDestroy() {
        unregisterReceiver(mConnReceiver)
        super.onDestroy()
        // Runs after super.onDestroy, so the service finishes its own teardown before the whole
        // process, including anything else running in it, is killed.
        Process.killProcess(Process.myPid())
    }

    @Keep
    companion object {
        private fun checkConfig(allNetConf: ITNetAllConf?, sessionKey: String?, deviceId: String? , channel : String?) {
            allNetConf?: return

            // If deviceId is already registered the map is left as is, so sessionKey and channel
            // are not added or overwritten either.
            if (allNetConf.longLink.channelReg.containsKey("deviceId")) return
            //这里如果deviceId不存在，则需要把deviceId加入
            val map: MutableMap<String,String> = mutableMapOf()
            allNetConf.longLink.channelReg.forEach {
                 // Null values become empty strings because the new map only holds non-null
                 // Strings.
                 map[it.key] = it.value ?: ""
            }
            map["deviceId"] = deviceId ?: ""
            map["sessionKey"] = sessionKey ?: ""
            //加入渠道号
            map["channel"] = channel ?: ""
            // Example: channelReg {"uid": null} with deviceId "d1", sessionKey null and channel
            // "c" becomes {"uid": "", "deviceId": "d1", "sessionKey": "", "channel": "c"}.
            allNetConf.longLink.channelReg = map
            with(NetUtil) {
                logger.info("after checkConfig longLink.channelReg：${allNetConf.longLink.channelReg}")
            }
        }

        /**
         * 需要更新缓存时都需要使用这个方法
         * @param json 远端更新的策略
         */
        @Deprecated("使用init(Context)替代")
        @JvmStatic
        fun init(json: ITNetAllConf) {
            NetSource.init(json)
            ITNetSvcStub.ready = true
            CheckConfig.checkConfig(json)
        }

        /**
         * 从ConfigCenter的本地缓存读取配置，补全长连接注册参数后更新NetSource的config
         * @param deviceId 设备id
         * @param appVer 当前app版本
         * @param longLinkOps 需要连到的域名
         */
        @JvmStatic
        @JvmOverloads
        fun init(context: Context, appId: Int, sessionKey: String?, deviceId: String? ,
                 appVer: String?, channel: String? , longLinkOps: Array<String>? ,
                 myipHost : String = "https://myip.example/myip") {
            //拿到本地缓存的配置
            val allNetConfigJson = ConfigCenter.getLocalConfigString()
            val allNetConfig = ITNetAllConf.fromJson(allNetConfigJson)
            // Runs before init so NetSource receives the completed channelReg rather than the raw
            // cached one.
            checkConfig(allNetConfig,sessionKey, deviceId , channel)
            with(NetUtil) {
                logger.info(" allNetConf配置："+allNetConfig.toString())
                logger.info("  allNetConf.dns.model配置："+allNetConfig.dns.model.joinToString())
            }
            init(allNetConfig)
        }
    }
}
