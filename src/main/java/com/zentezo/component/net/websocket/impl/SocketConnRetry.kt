/*
 * Keeps one reconnect config per appId and schedules reconnect attempts for it on a main-looper
 * Handler with a growing delay. retryConnect2 posts a delayed message whose what code is
 * appId.hashCode(). When that message is handled, the code checks the config, the network and the
 * SocketPool, then launches WSPushManager.connect and bumps retryTime. A network listener
 * registered at construction closes every pooled connection when the network is lost and
 * reconnects every config when it returns. init(context) should be called so that network checks
 * have a Context to work with.
 */
package com.zentezo.component.net.websocket.impl

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zentezo.component.net.websocket.WSPushManager
import com.zentezo.component.net.websocket.model.ConnConfige
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.receiver.NetStatusListener
import com.dorvinia.socket.network.receiver.NetStatusManager
import com.dorvinia.socket.network.receiver.NetType
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.NetWorkUtils
import com.dorvinia.socket.network.util.TAGUtils
import coroutine.CoroutineProvider
import java.lang.ref.SoftReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 基于CoroutineScope支持协程
 *构造函数初始化网络状态监听事件
 */
internal class SocketConnRetry : CoroutineScope {

    /**
     *协程域上下文,创建时获取一次
     */
    override val coroutineContext: CoroutineContext = CoroutineProvider.context()

    /**
     * Starts as true and is overwritten by init(context). The listener flips it, so each lost or
     * available transition acts only once.
     */
    private var networkAvailable: Boolean = true
    private val configMap = lazy {
        MethodTracer.enter(11152)
        val configs = HashMap<String, ConnConfige>()
        MethodTracer.exit(11152)
        configs
    }
    /**
     * Stays null until init is called. While the reference is empty, checkNetwork skips its check
     * and reports the network as usable.
     */
    private var contextRef: SoftReference<Context>? = null

    companion object {
        // 重要参数,用于Handler消息传递的APPID.
        const val APP_ID_KEY = "appId"

        @JvmStatic
        private var TAG = TAGUtils.TAG_WEBSOCKET + ":SocketConnRetry"
    }

    init {
        // Runs during construction, so network callbacks can arrive before init(context) has set
        // the context or the real network state.
        registerNetStatusListener()
    }

    /**
     *注册网络状态变化监听
     */
    private fun registerNetStatusListener() {
        MethodTracer.enter(11629)
        //成员变量 networkAvailable 默认为true.
        NetStatusManager.addListener(object :
            NetStatusListener {
            /** 网络恢复回调
             *
             */
            override fun onAvailable(type: NetType) {
                // Retries all configs only on a lost-to-available transition. Repeated available
                // callbacks just log.
                MethodTracer.enter(11124)
                LogUtils.error(TAG, "onAvailable(网络恢复) type:${type}")
                //网络此前不可用时才处理
                if (!networkAvailable) {
                    //配置网络可用
                    networkAvailable = true
                    //重试所有连接
                    retryAllConnect()
                }
                MethodTracer.exit(11124)
            }

            /** 网络断开回调
             *
             */
            override fun onLost() {
                // The pool is closed only on the first loss after being available. The log line
                // below runs on every callback.
                MethodTracer.enter(11125)
                //网络此前可用时才处理
                if (networkAvailable) {
                    //关闭池子中的所有连接.
                    SocketPool.closeAll()
                    //修改成员变量为网络断开.
                    networkAvailable = false
                }
                LogUtils.error(TAG, "net work onLost(网络断开)")
                MethodTracer.exit(11125)
            }
        })
        MethodTracer.exit(11629)
    }

    /**
     * 获取重连配置集合
     */
    private fun getConfigMap(): HashMap<String, ConnConfige> {
        MethodTracer.enter(11628)
        val value = configMap.value
        MethodTracer.exit(11628)
        return value
    }

    /**
     * 增加重连配置
     */
    fun addRetryConfig(connConfig: ConnConfige) {
        MethodTracer.enter(11632)
        LogUtils.debug(TAG, "add retry config connConfig:$connConfig")
        // A null appId throws here. An existing config for the same appId is replaced.
        getConfigMap()[connConfig.appId!!] = connConfig
        MethodTracer.exit(11632)
    }

    /**
     * 清除重连配置及其待执行的重试任务
     */
    fun cleanRetryConfig(appId: String) {
        MethodTracer.enter(11633)
        LogUtils.debug(TAG, "clean retry config appId:$appId")
        getConfigMap().remove(appId)
        // Cancels any pending retry message for this appId, matched by its hashCode as the what
        // code set in retryConnect2.
        retryHandler.removeMessages(appId.hashCode())
        MethodTracer.exit(11633)
    }

    /**
     *检测网络通畅情况，如有异常输出错误信息
     * @param tag 日志中标记检查来源。
     */
    fun checkNetwork(tag: String): Boolean {
        MethodTracer.enter(11630)
        // Returns false only when a Context is held and NetWorkUtils reports no network. A missing
        // Context or a cleared soft reference falls through to true.
        contextRef?.get()?.let { context ->
            if (!NetWorkUtils.isNetWorkAvailable(context)) {
                LogUtils.warn(TAG, "retry connect error ,net work error :tag=${tag}")
                MethodTracer.exit(11630)
                return false
            }
        }
        MethodTracer.exit(11630)
        return true
    }

    /**
     * Each message carries its appId in the Bundle under APP_ID_KEY. The checks below run in
     * order, and any failure drops this attempt without rescheduling it.
     */
    private val retryHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            MethodTracer.enter(11466)
            super.handleMessage(msg)
            //获取数据包
            val appId = msg.data.getString(APP_ID_KEY)
            if (appId == null) {
                LogUtils.error(TAG, "retry connect error: appID ==NULL")
                MethodTracer.exit(11466)
                return
            }
            //获取appid保存的连接配置
            val connConfige = getConfigMap().get(appId)
            // A missing config means cleanRetryConfig ran after the message was posted, so the
            // retry is abandoned.
            if (connConfige == null) {
                LogUtils.warn(TAG, "not config appId:$appId,id already disconnect before?")
                MethodTracer.exit(11466)
                return
            }
            //检查网络连接
            if (!checkNetwork("Handler check")) {
                LogUtils.warn(TAG, "appId:$appId, not network!")
                MethodTracer.exit(11466)
                return
            }
            //获取池子里面最好的配置对象.
            val bestSocketConnection = SocketPool.getBestConnection(appId)
            //如果socket状态为连接说明已经连接了.
            if (bestSocketConnection != null) {
                LogUtils.warn(TAG, "retry connect warn: appId:$appId is connected ,now connect again")
                MethodTracer.exit(11466)
                return
            }
            //开始连接
            this@SocketConnRetry.launch {
                MethodTracer.enter(11210)
                //发起连接
                WSPushManager.connect(connConfige, true)
                MethodTracer.exit(11210)
            }
            //增加重连时间.
            connConfige.retryTime = connConfige.retryTime + 1
            if (connConfige.retryTime > 12) {
                connConfige.retryTime = 12
            }
            MethodTracer.exit(11466)
        }
    }

    /**
     *重试所有连接
     */
    fun retryAllConnect() {
        MethodTracer.enter(11635)
        LogUtils.info(TAG, "retry all connect configSize=${getConfigMap().size}")
        // Every stored config is reconnected inside one coroutine. The network is re-checked
        // before each entry, and a failed check ends the whole loop.
        this@SocketConnRetry.launch {
            MethodTracer.enter(11487)
            getConfigMap().forEach {
                if (!checkNetwork("retry all connect check")) {
                    MethodTracer.exit(11487)
                    return@launch
                }
                val connConfigE = getConfigMap().get(it.key)
                //设置重试次数为0
                connConfigE?.retryTime = 0
                connConfigE?.let {
                    WSPushManager.connect(it, true)
                }
            }
            MethodTracer.exit(11487)
        }
        MethodTracer.exit(11635)
    }

    /*
     *重置重试次数
     */
    fun resetRetryTime(appId: String?) {
        MethodTracer.enter(11636)
        LogUtils.debug(TAG, "resetConfigData() appid=$appId")
        var connConfige = appId?.let { getConfigMap().get(it) }
        connConfige?.retryTime = 0
        // Also cancels any pending retry for this appId, so a reset count is not followed by a
        // stale delayed attempt.
        retryHandler.removeMessages(appId.hashCode())
        MethodTracer.exit(11636)
    }

    /*
     *连接重连
     */
    fun retryConnect2(appId: String?) {
        MethodTracer.enter(11634)
        //检测网络
        if (!checkNetwork("retry connect check")) {
            LogUtils.warn(TAG, "retryConnect() not network! appId=$appId")
            MethodTracer.exit(11634)
            return
        }
        if (appId == null) {
            LogUtils.error(TAG, "retryConnect() retry connect error: appID ==NULL")
            MethodTracer.exit(11634)
            return
        }
        var connConfige = getConfigMap().get(appId)
        if (connConfige == null) {
            LogUtils.warn(TAG, "retryConnect() not config appId:$appId,id already disconnect before?")
            MethodTracer.exit(11634)
            return
        }
        //重试时间
        val totalDelayTime = 5 * 1000L * connConfige.retryTime

        // The delay is 5000 ms times retryTime: a count of 0 posts at once, 3 gives 15000 ms, and
        // the cap of 12 gives 60000 ms.
        LogUtils.info(TAG, "retryConnect() post retry task, appId=$appId,delayTime=${totalDelayTime}")
        //重试前清除该appId已有的重试任务.
        retryHandler.removeMessages(appId.hashCode())
        //组装重连
        var data = Bundle()
        data.putString(APP_ID_KEY, appId)
        var msg = Message()
        // The what code pairs with removeMessages in cleanRetryConfig, resetRetryTime and above,
        // so each appId has at most one pending retry.
        msg.what = appId.hashCode()
        msg.data = data
        retryHandler.sendMessageDelayed(msg, totalDelayTime)
        MethodTracer.exit(11634)
    }

    fun init(context: Context) {
        MethodTracer.enter(11631)
        this.contextRef = SoftReference<Context>(context)
        // Taking the current network state here means the next available callback triggers
        // retryAllConnect only if the network was down at init.
        networkAvailable = NetWorkUtils.isNetWorkAvailable(context)
        MethodTracer.exit(11631)
    }
}
