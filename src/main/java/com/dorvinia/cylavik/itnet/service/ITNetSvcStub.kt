/*
 * Serves as the binder-side network service: it takes task requests from clients, hands them to
 * NetCore on a short (HTTP) or long (TCP) channel, and routes serialization, results, pushes and
 * network-state events back to registered ITNetNotify and ITWeakNetNotify callbacks. The init
 * block must run first. It builds a dedicated looper, loads the NetSource config if it is not yet
 * loaded, initialises NetCore and then whichever task managers ComponentInject supplies. mTaskMap
 * links each task id to its client wrapper from send until an onTaskEnd call, reset or a failed
 * buf2Resp removes it. Two Guava rate limiters, retuned by onForeground, gate traffic through
 * avalancheCheck. Auth state is shared through mAuthStatus with a 70-second auto-reset timer.
 */
package com.dorvinia.cylavik.itnet.service

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.os.RemoteException

import com.google.common.util.concurrent.RateLimiter
import com.google.gson.Gson
import com.zentezo.component.net.websocket.WSPushManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.configure.ConfigCenter
import com.zentezo.itnet.configure.cloudConfig.CloudConfigBean
import com.dorvinia.cylavik.base.ITNetNotify
import com.dorvinia.cylavik.base.ITNetService
import com.dorvinia.cylavik.base.ITNetTaskWrapper
import com.dorvinia.cylavik.base.ITWeakNetNotify
import com.dorvinia.cylavik.base.websocket.observer.CallbackHandle
import com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle
import com.dorvinia.cylavik.base.websocket.observer.ITopicsObserver
import com.dorvinia.cylavik.base.websocket.observer.PushObserverHandle
import com.dorvinia.cylavik.itnet.dispense.BaseEvent
import com.dorvinia.cylavik.itnet.dispense.NetCore
import com.dorvinia.cylavik.itnet.model.ITNetAllConf
import com.dorvinia.cylavik.itnet.proxycheck.IConnection
import com.dorvinia.cylavik.itnet.proxycheck.ProxyCheck
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.ITNetRecord
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.cylavik.itnet.services.stn.ActiveLogic
import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.cylavik.itnet.services.stn.WakerLock
import com.dorvinia.cylavik.itnet.util.NetContext
import com.dorvinia.cylavik.itnet.util.NetStatusUtil
import com.dorvinia.cylavik.itnet.util.SerializeUtil
import com.dorvinia.cylavik.weaknetwork.listener.IWeakNetWorkListener
import com.dorvinia.cylavik.weaknetwork.stn.WeakNetworkLogic
import com.dorvinia.socket.network.task.INetHook
import com.dorvinia.socket.network.task.Task
import com.dorvinia.socket.network.task.TaskManager
import com.dorvinia.socket.network.task.TaskProfile
import com.dorvinia.socket.network.util.ApplicationUtils
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.RDStatUtils
import com.dorvinia.socket.network.util.TAGUtils

import fm.lz.c.l.ChannelRegistry

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper

import java.io.File
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

internal class ITNetSvcStub constructor(var mContext: Context) : ITNetService.Stub(), INetHook {
    /**
     * Task id to client wrapper; req2Buf and buf2Resp look entries up here, and the onTaskEnd
     * methods remove them so a second end for the same id returns -1.
     */
    private val mTaskMap = ConcurrentHashMap<Int, ITNetTaskWrapper>()
    /**
     * Copy-on-write set, so callbacks can be dropped by removeAll after a loop without disturbing
     * the loop's snapshot.
     */
    private val mNetNotify = CopyOnWriteArraySet<ITNetNotify>()
    private val mFreqLimiter = RateLimiter.create(kActiveFreq)// 令牌桶
    /**
     * Flow limiter in permits per second; avalancheCheck consumes one permit per byte of the
     * request size.
     */
    private val mFlowLimiter = RateLimiter.create(kActiveSpeed)


    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    annotation class AuthStatus

    /**
     * 认证状态流程
     */
    private val mAuthStatus = AtomicInteger(0)

    /**
     * 认证后70秒自动清除认证状态
     */
    private var mAuthReset: Disposable = DisposableHelper.DISPOSED

    companion object {
        /**
         * Backing flag for ready; activateNet reads it directly and passes it to NetCore.
         */
        private var Ready = false
        internal var ready: Boolean
            get() {
                MethodTracer.begin(20562);

                val isReady = Ready;

                MethodTracer.end(20562);
                return isReady
            }
            set(v) {
                MethodTracer.begin(20563);

                Ready = v

                MethodTracer.end(20563);

            }

        /**
         * freq frequency 每秒钟的发包数目
         */
        const val kActiveFreq = 32.0
        /**
         * Background rates are a quarter of the foreground ones: 8 against 32 packets per second
         * and 81920 against 327680 permits per second.
         */
        const val kInactiveFreq = 8.0
        const val kActiveSpeed = 327680.0
        const val kInactiveSpeed = 81920.0

        /**
         * 初始化渠道逻辑
         */
        internal fun initChannel(context: Context, channelReg: Map<String, String>) {

            MethodTracer.begin(20564);

            // Each key is handled on its own, so map order only matters between appToken, which
            // initialises ChannelRegistry, and the addKV calls for other keys.
            for ((key, value) in channelReg.entries) {
                when (key) {
                    "appToken" -> ChannelRegistry.init(context, "", value)
                    "version" -> ITNetRecord.HEADER_VER = value.toInt().toByte()
                    else -> {
                        ChannelRegistry.addKV(context, key, value)
                        NetUtil.logger.log(4, "EVENT_NET.ITNetSvcStub", "addKV() key=$key, value=$value")
                    }
                }
            }

            MethodTracer.end(20564);


        }
    }

    /**
     * Holds the last non-empty proxy list from initProxyData; an empty query result leaves the
     * previous array in place.
     */
    internal var mProxySet = arrayOf<InAddress>()

    /**
     * Entries may be null because registerWeakNetNotify accepts a nullable notify; the callback
     * loops skip null entries via ?.run.
     */
    private var mITWeakNetNotify: MutableSet<ITWeakNetNotify?> = CopyOnWriteArraySet<ITWeakNetNotify?>()

    private val mCoHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * A SupervisorJob means a failing child coroutine does not cancel its siblings, and the
     * handler only prints the stack trace.
     */
    val coroutineContext: CoroutineContext = SupervisorJob() + mCoHandler

    /**
     * 用于控制计算线程(mLooper中进行真正的业务逻辑集中处理，）
     */
    private val mLooper: Looper

    private var mIConnection: IConnection? = null
    private lateinit var mShortLinkTaskManager: TaskManager
    private lateinit var mLongLinkTaskManager: TaskManager

    private val mWakerLock: WakerLock
    private val mNetSource: NetSource
    private val mNetCore: NetCore

    /**
     * Order matters here: NetSource must hold a config before NetCore.init, and NetCore must be
     * initialised before the task managers and the proxy connection are built from it.
     */
    init {
        val thread = HandlerThread("itnet-m").apply { start() }
        mLooper = thread.looper
        mWakerLock = WakerLock(mContext)

        mNetSource = NetSource
        mNetCore = NetCore

        mNetSource.netCoreCallback = mNetCore
        // The stored local config is only applied when NetSource is still uninitialised; a null
        // local config leaves allNetConf as NetSource already has it.
        if (!mNetSource.isInited) {
            NetUtil.info { "EVENT_NET  allNetConf not init,start init now" }
            val envConfig = ConfigCenter.getLocalConfigString()
            if (null != envConfig) {
                NetUtil.info { "EVENT_NET  envConfig = $envConfig" }
                mNetSource.init(ITNetAllConf.fromJson(envConfig))
            }
        }

        mNetCore.init(mLooper, mNetSource, this) //需要注意的是这两个属性在初始化的时候要优先于下面的ProxyConnect进行

        val injectHTTP = ComponentInject.injectHTTP()
        if (injectHTTP) {
            NetUtil.info { "HTTP加载进来了,mNetCore is $mNetCore,mNetSource is $mNetSource" }
            // The non-null assertion turns a null manager into a NullPointerException even though
            // injectHTTP reported true.
            mShortLinkTaskManager = ComponentInject.getShortTaskManager(
                mNetCore,
                mNetSource,
                this,
                NetContext.coroutineContext
            )!!
            mNetCore.mShortLinkTaskManager = mShortLinkTaskManager
        } else {
            NetUtil.info { "HTTP没有加载进来了" }
        }

        val injectTCP = ComponentInject.injectTCP()
        if (injectTCP) {
            NetUtil.info { "TCP加载进来了" }
            mLongLinkTaskManager =
                ComponentInject.getLongTaskManager(
                    mNetCore.mDynamicTimeout,
                    ActiveLogic,
                    mNetCore,
                    mNetSource,
                    this,
                    NetContext.coroutineContext
                )!!
            mNetCore.mLongLinkTaskManager = mLongLinkTaskManager

            val jsonObject = JSONObject()
            // The proxy manager runs on the long-link manager's coroutine context, so this needs
            // the TCP branch to have set mLongLinkTaskManager just above.
            mIConnection = ComponentInject.getProxyManager(
                mLongLinkTaskManager.coroutineContext,
                jsonObject
            )
            mIConnection?.run {
                NetUtil.info { "mIConnection不为null" }
                initProxyData(
                    mNetSource.allNetConf.longLink.httpAppDns,
                    this
                )
            } ?: kotlin.run {
                NetUtil.info { "mIConnection为null" }
            }
        } else {
            NetUtil.info { "TCP没有加载进来" }
        }

        // At least one channel is required; with neither injected, construction fails with
        // IllegalStateException.
        if (!injectHTTP && !injectTCP) {
            throw IllegalStateException("Http和TCP必须有一种方式接入，不然无法正常业务请求")
        }
        ITNetRecord.HEADER_APPID = mNetSource.allNetConf.appId
        NetUtil.info { "EVENT_NET  HEADER_APPID is ${mNetSource.allNetConf.appId}" }
        initChannel(mContext, mNetSource.allNetConf.longLink.channelReg)

        // Every later cloud config string goes through setNetSourceConfig, which ignores null or
        // empty input.
        ConfigCenter.addCloudListener { config ->
            setNetSourceConfig(config)
        }
    }

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    lateinit var mProxyJob: Job

    /**
     * Bridges WeakNetworkLogic events to the stats reporter and to every registered
     * ITWeakNetNotify; registerWeakNetNotify installs it and unregisterWeakNetNotify detaches it.
     */
    private val mWeakListener: IWeakNetWorkListener = object : IWeakNetWorkListener {

        override fun onWeakNetWorkStatus(
            isWeakNetWork: Boolean,
            isFirstEnterOrExit: Boolean,
            weakWorkDuration: Long,
            weakWorkReason: Int
        ) {
            MethodTracer.begin(26776);

            // The reported flag is inverted: 0 when this is the first enter or exit, 1 otherwise.
            val isFirst = if (isFirstEnterOrExit) 0 else 1
            RDStatUtils.postWeakStatusEvent(
                JSONObject(),
                1,
                isFirst,
                weakWorkDuration,
                weakWorkReason
            )

            // Notifies that throw are collected here and removed after the loop; one failing
            // callback does not stop delivery to the rest.
            var removeSet = mutableListOf<ITWeakNetNotify?>()
            mITWeakNetNotify.forEach iforeach@{ notify ->
                try {
                    NetUtil.info { "EVENT_NET,onWeakNetWorkStatus callback proxy" }
                    notify?.run {
                        onWeakNetState(
                            isWeakNetWork,
                            isFirstEnterOrExit,
                            weakWorkDuration,
                            weakWorkReason
                        )
                    }
                } catch (e: Exception) {
                    removeSet.add(notify)
                    NetUtil.warn(e) { "EVENT_NET,monWeakNetWorkStatus error!" }
                }
            }
            mITWeakNetNotify.removeAll(removeSet)

            MethodTracer.end(26776);

        }

        override fun onExitWeakNetwork(weakWorkReason: Int, weakWorkDuration: Long) {
            MethodTracer.begin(26777);


            // Exit events are posted with event type 2 and a first-flag of -1, unlike status
            // events, which use type 1.
            RDStatUtils.postWeakStatusEvent(
                JSONObject(),
                2,
                -1,
                weakWorkDuration,
                weakWorkReason
            )

            var removeSet = mutableListOf<ITWeakNetNotify?>()
            mITWeakNetNotify.forEach iforeach@{ notify ->
                try {
                    NetUtil.info { "EVENT_NET,onWeakNetWorkStatus callback proxy" }
                    notify?.run {
                        onExitWeakNetwork(weakWorkReason, weakWorkDuration)
                    }
                } catch (e: Exception) {
                    removeSet.add(notify)
                    NetUtil.error(e) { "EVENT_NET,onWeakNetWorkStatus error!" }
                }
            }
            mITWeakNetNotify.removeAll(removeSet)

            MethodTracer.end(26777);

        }


    }

    /**
     * Only status 1 arms the timer. Any earlier timer is disposed first, so repeated calls push
     * the reset 70 seconds past the latest call. When the timer fires on mLooper, the
     * compareAndSet clears the state only if it is still 1, so a newer state is left alone.
     */
    private fun authReset(status: Int) {
        MethodTracer.begin(19879);

        if (status == 1) {
            mAuthReset.dispose()
            mAuthReset = NetUtil.createTimer(70 * 1000L, mLooper) {
                if (mAuthStatus.compareAndSet(1, 0)) {
                    NetUtil.info { "Auth lost, reset!!" }
                }
                false
            }
        }

        MethodTracer.end(19879);

    }

    /**
     * Returns at once and does the work in a NetContext coroutine after a 3-second delay. It runs
     * the HTTP DNS query first, then the proxy query that uses the same DNS hosts.
     */
    private fun initProxyData(httpAppdns: Array<String>, iConnection: IConnection) {
        MethodTracer.begin(19877);


        NetContext.launch {
            delay(3000)
            ProxyCheck.queryHttpDns(httpAppdns).apply {
                ProxyCheck.sendDnsData(this)
                NetUtil.info { "the ProxyList ,dnsList is $this" }
            }
            //Proxy
            ProxyCheck.queryHttpProxy(httpAppdns, iConnection).apply {
                NetUtil.info { "the ProxyList ,proxyList is $this,the proxySize is ${this.size}" }
                // Only a non-empty proxy list replaces mProxySet and triggers the ITNET_PROXYSIZE
                // broadcast, whose proxykey extra carries the proxy count.
                if (this.isNotEmpty()) {
                    NetUtil.info { "the proxyList size is ${this.size}" }
                    mProxySet = this
                    val broadCast = Intent("ITNET_PROXYSIZE")
                    broadCast.putExtra("proxykey", mProxySet.size)
                    ApplicationUtils.getContext().sendBroadcast(broadCast)
                }
            }
        }

        MethodTracer.end(19877);

    }

    /**
     * A result counts as a failure unless errType is 0, or errType is 4 with errCode at most 245.
     * For example, type 4 with code 300 is always reported, while type 0 is reported only when
     * NetSource.isReportOp() is true.
     */
    private fun isReport(errType: Int, errCode: Int): Boolean { //使用哪些标志判断是通信失败

        MethodTracer.begin(19880);

        val isErr = if (errType == 0 || (errType == 4 && errCode <= 245)) {
            0
        } else {
            1
        }
        val result = NetSource.isReportOp() || isErr == 1

        MethodTracer.end(19880);

        return result
    }

    /**
     * Tells every registered ITNetNotify that the proxy connection finished, and drops any notify
     * whose call throws a RemoteException or RuntimeException.
     */
    internal fun notifProxySuccess() {
        MethodTracer.begin(19878);


        val removeSet = mutableListOf<ITNetNotify>()

        mNetNotify.forEach iforeach@{ notify ->
            try {
                notify.proxyConnectFinish()
            } catch (e: RemoteException) {
                removeSet.add(notify)
                NetUtil.warn(e) { "proxyConnectFinish error!" }
            } catch (e: RuntimeException) {
                removeSet.add(notify)
                NetUtil.warn(e) { "proxyConnectFinish error!" }
            }
        }

        mNetNotify.removeAll(removeSet)

        MethodTracer.end(19878);


    }

    /**
     * A null or empty string does nothing. Otherwise Gson parses the string into CloudConfigBean,
     * and malformed JSON throws out of Gson. NetSource then applies the common, TCP, HTTP and DNS
     * sections in that order.
     */
    private fun setNetSourceConfig(config: String?) {
        MethodTracer.begin(19881);


        config?.let {
            if (config.isNotEmpty()) {
                val cloudConfig = Gson().fromJson(config, CloudConfigBean::class.java)
                with(NetSource) {
                    updateCommon(cloudConfig)
                    updateTCPConfig(cloudConfig)
                    updateHTTPConfig(cloudConfig)
                    updateDNSConfig(cloudConfig)

                    NetUtil.info() { "setNetSourceConfig() :$config" }
                    NetUtil.info() { "setNetSourceConfig() NetSource最终配置打印为:${allNetConf.toString()}" }

                }
            }
        }

        MethodTracer.end(19881);

    }

    override fun activateNet(enable: Boolean) {
        MethodTracer.begin(19900);


        NetUtil.info { "NSS.activateNet[${Binder.getCallingPid()}]: $enable" }

        // Pushes the current companion Ready flag to NetCore before enabling or disabling the
        // network.
        mNetCore.setReady(Ready)
        mNetCore.enableNet(enable)

        MethodTracer.end(19900);

    }

    override fun addConnStatusObserver(
        appId: String,
        observer: ConnStatusObserverHandle
    ) {
        MethodTracer.begin(19923);

        WSPushManager.addConnStatusObserver(appId, observer)

        MethodTracer.end(19923);

    }

    override fun addPushObserver(appId: String, observer: PushObserverHandle) {
        MethodTracer.begin(19924);

        WSPushManager.addPushObserver(appId, observer)

        MethodTracer.end(19924);

    }

    override fun addTopicsObserver(appId: String, observer: ITopicsObserver) {
        MethodTracer.begin(19925);

        WSPushManager.addTopicsObserver(appId, observer)

        MethodTracer.end(19925);

    }

    /**
     * Returns true if the task may go out now, without waiting for permits. Tasks with
     * limitFrequency off skip both limiters. When getNetInfo() is 2, the task takes 2 frequency
     * permits and then size flow permits, unless limitFlow is off or size is 0. For any other
     * network value it takes 1 frequency permit and never touches the flow limiter. For example, a
     * 1000-byte limited task on network value 2 needs 2 frequency permits and then 1000 flow
     * permits.
     */
    override fun avalancheCheck(task: Task, size: Int): Boolean {
        MethodTracer.begin(19910);


        val fact = getNetInfo() == 2
        val freq =
            when {
                !task.limitFrequency -> true
                else -> mFreqLimiter.tryAcquire(if (fact) 2 else 1)
            }
        val flow =
            when {
                !freq -> false
                !fact -> true
                !task.limitFlow || size == 0 -> true
                else -> mFlowLimiter.tryAcquire(size)
            }
        val result = freq && flow

        MethodTracer.end(19910);

        return result
    }

    /**
     * Hands the raw response bytes to the client wrapper for this task and returns the wrapper's
     * result.
     */
    override fun buf2Resp(
        taskId: Int,
        cmdId: Int,
        userContext: Any?,
        respBuffer: ByteArray,
        tag: String
    ): Int {
        MethodTracer.begin(19915);

        val wrapper = mTaskMap[taskId]
        NetUtil.info { "EVENT_NET  wrapper is $wrapper" }
        if (null == wrapper) {
            NetUtil.warn { "$tag NSS.buf2Resp: taskId=$taskId;cmdId=$cmdId, failed with null wrapper" }

            MethodTracer.end(19915);

            // -14 is the missing-wrapper code; mapRdsErrCode turns it into stats code 4.
            return -14
        }

        return try {
            NetUtil.info {
                "$tag" +
                        "NSS.buf2Resp: taskId=$taskId;cmdId=$cmdId, length=${respBuffer.size}"
            }
            wrapper.buf2Resp(taskId, respBuffer, 0, respBuffer.size)

        } catch (e: RemoteException) {
            NetUtil.warn {
                "$tag NSS.buf2Resp: taskId=$taskId;cmdId=$cmdId"
            }
            // A dead client binder drops the task mapping but still reports 0 to the caller.
            mTaskMap.remove(taskId)

            0
        }.also {

            MethodTracer.end(19915);

        }

    }

    /**
     * Stops the task in NetCore and ends it as cancelled (errType 2, errCode -7, stats code 2). A
     * stopTask result of 2 routes the end to the short-link path, and any other result goes to the
     * long-link path. Passing a null userContext makes onTaskEndLong skip its stats block.
     */
    override fun cancel(taskId: Int) {
        MethodTracer.begin(19899);


        NetUtil.info { "NSS.cancel: taskId=$taskId" }
        if (2 == mNetCore.stopTask(taskId)) {
            onTaskEndShort(taskId, -1, null, 2, -7)
        } else {
            onTaskEndLong(taskId, -1, null, 2, -7)
        }

        MethodTracer.end(19899);

    }

    override fun cancleProxyCheck() {
        MethodTracer.begin(19887);


        // Needs startProxyTest to have run first, because mProxyJob is lateinit and reading it
        // before assignment throws UninitializedPropertyAccessException.
        mProxyJob.cancel()
        NetUtil.info { "EVENT_NET  mProxyJob is cancle" }

        MethodTracer.end(19887);

    }

    override fun changeToLongChannel(profile: TaskProfile) {
        MethodTracer.begin(19893);


        val isInjeckTCP = ComponentInject.injectTCP()
        if (isInjeckTCP) {
            NetUtil.info { "这里重新走长链接" }
            // Forces the long channel (2) and restarts the same task through NetCore; without TCP
            // the task is neither restarted nor ended here.
            profile.task.channelSelect = 2
            NetCore.startTask(profile.task)
        } else {
            NetUtil.info { "没有配置走长连接，终止流程" }
        }

        MethodTracer.end(19893);

    }

    /**
     * Returns the auth state before and after the call. refresh first resets the state to 0. The
     * loop then asks registered notifies to doAuth, and only proceeds while it can move the state
     * from 0 to 1. The first successful doAuth arms the 70-second reset and stops the loop. A
     * failure restores 0, drops that notify and tries the next one. If the state is already 1 and
     * refresh is false, nothing is called and the result is (1, 1).
     */
    override fun checkAuthed(refresh: Boolean): Pair<Int, Int> {
        MethodTracer.begin(19912);

        val state = mAuthStatus.get()
        val removeSet = mutableListOf<ITNetNotify>()
        if (refresh) mAuthStatus.set(0)
        for (notify in mNetNotify) {
            if (!mAuthStatus.compareAndSet(0, 1)) break
            NetUtil.info { "Auth start!!" }
            try {
                notify.doAuth(refresh)
                authReset(1)
            } catch (e: RemoteException) {
                mAuthStatus.set(0)
                removeSet.add(notify)
                NetUtil.error(e) { "doAuth error!" }
                continue
            } catch (e: RuntimeException) {
                mAuthStatus.set(0)
                removeSet.add(notify)
                NetUtil.error(e) { "doAuth error!" }
                continue
            }
            break
        }
        mNetNotify.removeAll(removeSet)
        val nState = mAuthStatus.get()
        NetUtil.info { "checkAuthed status: $state->$nState" }

        return Pair(state, nState).also {
            MethodTracer.end(19912);

        }

    }

    override fun cleanProxyCache() {
        MethodTracer.begin(19890);


        // Resets ConfigCenter and clears SerializeUtil's need-kill data.
        ConfigCenter.reset()
        with(SerializeUtil) {
            clearNeedKill()
        }
        NetUtil.info { "EVENT_NET  clean proxy cache success" }

        MethodTracer.end(19890);

    }

    override fun clearAlias(appId: String, callback: CallbackHandle?) {
        MethodTracer.begin(19920);

        WSPushManager.clearAlias(mContext, appId, callback)

        MethodTracer.end(19920);

    }

    override fun connect(confige: Bundle) {
        MethodTracer.begin(19918);


        try {
            // Sets the bundle's class loader so parcelled values in it can be unmarshalled with
            // this service's classes.
            confige.classLoader = this::class.java.classLoader

            // connectConfig runs on IO, so exceptions it throws are not caught by this try.
            CoroutineScope(Dispatchers.IO).launch {
                connectConfig(confige)
            }

        } catch (e: Exception) {
            NetUtil.error(e) { TAGUtils.TAG_WEBSOCKET }
        }

        MethodTracer.end(19918);

    }

    override fun disConnect(appId: String) {
        MethodTracer.begin(19922);

        WSPushManager.disconnect(appId)

        MethodTracer.end(19922);

    }

    override fun dnsExpired() {
        MethodTracer.begin(19889);


        // The safe call means a null tcpRouter makes this a no-op.
        mNetSource.tcpRouter?.expired()

        MethodTracer.end(19889);

    }

    override fun getCurrNetLabel(): Pair<Int, String?> {
        MethodTracer.begin(19894);


        return NetStatusUtil.getCurrNetLabel(mContext).also {
            MethodTracer.end(19894);

        }

    }

    override fun getNetInfo(): Int {
        MethodTracer.begin(19895);


        return NetStatusUtil.getNetInfo(mContext).also {
            MethodTracer.end(19895);

        }

    }

    override fun heartCmdId(): Int {

        return 5

    }

    /**
     * The heartbeat request body is always NetUtil's empty buffer.
     */
    override fun heartReqBody(): ByteBuffer {
        MethodTracer.begin(19909);


        return (NetUtil.EMPTY_BYTE_BUF).also {
            MethodTracer.end(19909);

        }

    }

    override fun isCurrentNetworkWeak(): Boolean {
        MethodTracer.begin(19908);


        return WeakNetworkLogic.isCurrentNetworkWeak().also {
            MethodTracer.end(19908);

        }

    }

    override fun isPushCmdId(taskId: Int, cmdId: Int, body: ByteArray?): Boolean {
        return true
    }

    /**
     * Turns NetCore error codes into stats codes: 0 stays 0, -1 becomes 5, -2 becomes 6, -7
     * (cancel) becomes 2, -10 becomes 3, -14 (missing wrapper) becomes 4, and any other code
     * becomes 1.
     */
    internal fun mapRdsErrCode(errCode: Int): Int {

        return when (errCode) {
            0 -> 0
            -1 -> 5
            -2 -> 6
            -7 -> 2
            -10 -> 3
            -14 -> 4
            else -> 1
        }

    }

    override fun onForeground(isForeground: Boolean) {

        MethodTracer.begin(19907);


        BaseEvent.onForeground(isForeground)
        WeakNetworkLogic.signalForeground(isForeground)
        // Changing the rate retunes the existing limiters rather than replacing them.
        mFreqLimiter.rate = if (isForeground) kActiveFreq else kInactiveFreq
        mFlowLimiter.rate = if (isForeground) kActiveSpeed else kInactiveSpeed

        MethodTracer.end(19907);

    }

    /**
     * Delivers the state to every registered notify and drops any notify that throws.
     */
    override fun onNetState(state: Int, msg: String) {
        MethodTracer.begin(19911);


        NetUtil.info { "ITNetSvcStub onNetState state:$state,msg:$msg" }

        val removeSet = mutableListOf<ITNetNotify>()

        mNetNotify.forEach iforeach@{ notify ->
            try {
                notify.onNetState(state, msg)
            } catch (e: RemoteException) {
                removeSet.add(notify)
                NetUtil.error(e) { "onNetState error!" }
            } catch (e: RuntimeException) {
                removeSet.add(notify)
                NetUtil.error(e) { "onNetState error!" }
            }
            return@iforeach
        }

        mNetNotify.removeAll(removeSet)

        MethodTracer.end(19911);

    }

    /**
     * Pushes are offered in set order. A notify that returns false, or throws, passes the push to
     * the next notify, and the throwing ones are dropped afterwards.
     */
    override fun onPush(taskId: Int, cmdId: Int, data: ByteArray?) {
        MethodTracer.begin(19913);


        val removeSet = mutableListOf<ITNetNotify>()

        // 第一个处理了推送的通知之后不再继续分发
        for (notify in mNetNotify) {
            try {
                if (!notify.onPush(taskId, cmdId, data)) {
                    continue
                }
            } catch (e: RemoteException) {
                removeSet.add(notify)
                NetUtil.warn(e) { "onPush error!taskId=$taskId;cmdId=$cmdId" }
                continue
            } catch (e: RuntimeException) {
                removeSet.add(notify)
                NetUtil.warn(e) { "onPush error!taskId=$taskId;cmdId=$cmdId" }
                continue
            }
            break
        }

        mNetNotify.removeAll(removeSet)

        MethodTracer.end(19913);

    }

    override fun onRecv(taskId: Int, cmdId: Int, cachedSize: Int, packageSize: Int) {}
    override fun onResponse(
        errorType: Int,
        errorCode: Int,
        taskId: Int,
        cmdId: Int,
        body: ByteBuffer?
    ) {
    }

    /**
     * Removing the wrapper first makes the end one-shot, so a repeated end for the same id returns
     * -1.
     */
    override fun onTaskEndLong(
        taskId: Int,
        cmdId: Int,
        userContext: Any?,
        errType: Int,
        errCode: Int
    ): Int {
        MethodTracer.begin(19917);


        val wrapper = mTaskMap.remove(taskId)
        if (null == wrapper) {
            NetUtil.warn { "NSS.onTaskEnd: taskId=$taskId;cmdId=$cmdId, failed with null wrapper" }

            MethodTracer.end(19917);

            return -1
        }

        // When userContext is present it must be a TaskProfile, because the unchecked cast throws
        // otherwise; cancel passes null to skip this block.
        userContext?.let {
            val rds = userContext as TaskProfile

            //当前TCP地址在路由中的下标
            var addrIndex = -1
            mNetSource.tcpRouter.curAddr?.also {
                addrIndex = mNetSource.tcpRouter.getAddrIndex(it)
            }

            val totalCost = rds.endTaskTime - rds.startTaskTime
            val timeCost = rds.transferProfile.lastReceivePkgTime - rds.transferProfile.startSendTime
            // tlvCost is the task-loop duration minus the send-to-last-receive time.
            val tlvCost =
                rds.transferProfile.loopEndTaskTime - rds.transferProfile.loopStartTaskTime - timeCost
            val firstCost = rds.endQueueTime - rds.startQueueTime

            // A zero duration is raised to 1 ms so the rate division below cannot divide by zero;
            // for example, 4096 bytes sent in 0 ms gives a sendRate of 4096.
            val sendCost =
                if ((rds.sendEndTime - rds.sendStartTime) == 0L) 1L else (rds.sendEndTime - rds.sendStartTime)
            val recvCost =
                if ((rds.receiveEndTime - rds.receiveStartTime) == 0L) 1L else (rds.receiveEndTime - rds.receiveStartTime)

            NetUtil.error { "LongLink sendCost is $sendCost" }
            val sendRate = (rds.transferProfile.sendDataSize / sendCost)

            NetUtil.error { "LongLink recvCost is $recvCost" }
            val recvRate = (rds.transferProfile.receiveDataSize / recvCost)
            if (isReport(errType, errCode)) {
                RDStatUtils.postEventOpState(
                    null,
                    cmdId,
                    mapRdsErrCode(errCode),
                    errType,
                    errCode,
                    totalCost,
                    timeCost,
                    firstCost,
                    sendCost,
                    recvCost,
                    rds.transferProfile.sendDataSize,
                    rds.transferProfile.receiveDataSize,
                    sendRate,
                    recvRate,
                    tlvCost
                )
            }

            // addrIndex 0 means the current TCP address is the first in the router; -1 means there
            // is no current address.
            WeakNetworkLogic.onTaskEvent(
                errCode == 0,//是否代表任务执行成功
                addrIndex == 0,
                totalCost.toInt()
            )

            NetUtil.info { "EVENT_NET  current index is $addrIndex,totalCost is $totalCost" }
        }


        NetUtil.info {
            "LongLink NSS.onTaskEnd: taskId=$taskId;cmdId=$cmdId, errType=$errType, errCode=$errCode"
        }
        // Returns 0 when the client was notified and -2 when its binder call failed; the wrapper
        // is already removed in both cases.
        return try {
            wrapper.onTaskEnd(taskId, errType, errCode)
            0
        } catch (e: RemoteException) {
            NetUtil.warn(e) { "LongLink NSS.onTaskEnd failed" }
            -2
        }.also {
            MethodTracer.end(19917);

        }

    }


    /**
     * Short-link end: no stats are posted, only the wrapper is removed and notified, with the same
     * -1, 0 and -2 returns as the long-link path.
     */
    override fun onTaskEndShort(
        taskId: Int,
        cmdId: Int,
        userContext: Any?,
        errType: Int,
        errCode: Int
    ): Int {
        MethodTracer.begin(19916);


        val wrapper = mTaskMap.remove(taskId)
        if (null == wrapper) {
            NetUtil.warn { "ShortLink onTaskEnd: taskId=$taskId;cmdId=$cmdId, failed with null wrapper" }

            MethodTracer.end(19916);

            return -1
        }

        return try {
            wrapper.onTaskEnd(taskId, errType, errCode)
            0
        } catch (e: RemoteException) {
            NetUtil.warn(e) { "ShortLink onTaskEnd failed" }
            -2
        }.also {
            MethodTracer.end(19916);

        }

    }

    override fun readFile(fileName: String): String {
        MethodTracer.begin(19891);


        // Any failure, including a name that resolves outside filesDir, yields an empty string.
        return runCatching {
            resolveInFilesDir(fileName).readText()
        }.getOrElse { "" }.also {
            MethodTracer.end(19891);

        }

    }

    override fun registerNetNotify(notify: ITNetNotify) {
        MethodTracer.begin(19902);


        mNetNotify += notify

        MethodTracer.end(19902);

    }

    override fun registerWeakNetNotify(notify: ITWeakNetNotify?) {
        MethodTracer.begin(19904);


        // Null may be stored; a notify already in the set is not added twice, and the listener is
        // set again on every call.
        if (!mITWeakNetNotify.contains(notify))
            mITWeakNetNotify.add(notify)

        WeakNetworkLogic.setWeakNetWorkListener(mWeakListener)

        MethodTracer.end(19904);

    }

    override fun removeTopicsObserver(appId: String, observer: ITopicsObserver) {
        MethodTracer.begin(19926);

        WSPushManager.removeTopicsObserver(appId, observer)

        MethodTracer.end(19926);

    }

    override fun reportSmartHeart(kActionReCalc: Int, mCurrentHeartInfo: Any, flag: Boolean) {
        MethodTracer.begin(19896);

        MethodTracer.end(19896);

    }

    /**
     * Asks the client wrapper for the request bytes and writes them to reqBuffer. Returns 0 on
     * success, -14 if there is no wrapper, and -2 if anything throws; on failure the mapping stays
     * in mTaskMap.
     */
    override fun req2Buf(
        taskId: Int,
        cmdId: Int,
        userContext: Any?,
        reqBuffer: OutputStream,
        tag: String
    ): Int {
        MethodTracer.begin(19914);


        val wrapper = mTaskMap[taskId]
        if (null == wrapper) {
            NetUtil.warn { "$tag NSS.req2Buf: taskId=$taskId;cmdId=$cmdId, failed with null wrapper" }

            MethodTracer.end(19914);

            return -14
        }
        try {
            val bytes = wrapper.req2Buf(taskId)
            reqBuffer.write(bytes)
            NetUtil.info { "$tag NSS.req2Buf: taskId=$taskId;cmdId=$cmdId, length=${bytes.size}" }
        } catch (e: Throwable) {
            NetUtil.warn { "$tag NSS.req2Buf: taskId=$taskId;cmdId=$cmdId failed" }

            MethodTracer.end(19914);

            return -2
        }

        return 0.also {
            MethodTracer.end(19914);

        }

    }

    /**
     * Clears auth state and local task mappings without notifying the wrappers. With closeTcp it
     * also reports the network as lost to NetCore.
     */
    override fun reset(closeTcp: Boolean) {
        MethodTracer.begin(19901);


        mAuthStatus.set(0)
        mTaskMap.clear()

        mNetCore.clearTasks()

        if (closeTcp) {
            mNetCore.onNetworkChange(false)
        }

        MethodTracer.end(19901);

    }

    /**
     * Builds a Task from taskProp and returns its id even when the task is rejected or fails to
     * start. Defaults are a 60000 ms timeout, priority 3, 2 retries and a cgi of "/op/<op>". For
     * example, op 7 gives cmdId 7 and cgi "/op/7", while an op of -1 leaves cmdId as the Task
     * constructor set it.
     */
    override fun send(taskWrapper: ITNetTaskWrapper, taskProp: Bundle): Int {

        MethodTracer.begin(19898);


        val task = Task(2, 0, "", null)
        val channelType = NetSource.getChannelType()
        // Channel types 1, 2 and 3 are kept, and anything else falls back to 2.
        task.channelSelect = when (channelType) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 2
        }
        val op = taskProp.getInt("op", -1)
        val cgi = taskProp.getString("cgiPath", "/op/$op")
        val serverTimeout = taskProp.getInt("serverTimeout", 0)
        val timeout = taskProp.getLong("timeout", 60 * 1000L)
        val priority = taskProp.getInt("priority", 3)
        val retry = taskProp.getInt("retry", 2)
        val sendOnly = taskProp.getBoolean("sendOnly", false)
        val needAuth = taskProp.getBoolean("needAuth", false)
        val networkStatusSensitive = taskProp.getBoolean("networkStatusSensitive", true)
        val limitFlow = taskProp.getBoolean("limitFlow", true)
        val limitFreq = taskProp.getBoolean("limitFreq", true)
        if (op != -1) task.cmdId = op
        task.cgi = cgi
        task.serverProcessCost = serverTimeout
        task.totalTimeout = timeout
        task.priority = priority
        task.retryCount = retry
        task.sendOnly = sendOnly
        task.needAuthed = needAuth
        task.networkStatusSensitive = networkStatusSensitive
        task.limitFlow = limitFlow
        task.limitFrequency = limitFreq


        //存进内存当中，任务结束的时候需要移除
        mTaskMap[task.taskId] = taskWrapper

        // The wrapper is already stored, so the rejections below can end the task through
        // onTaskEndShort with errCode -3, which removes the mapping and notifies the client.
        val injectTCP = ComponentInject.injectTCP()
        val injectHTTP = ComponentInject.injectHTTP()
        //支持tcp不支持http，但如果是类型为1(Http)，那么不走
        if (injectTCP && !injectHTTP) {
            NetUtil.info { "EVENT_NET  支持tcp不支持http，但如果是类型为1(Http)，那么不走" }
            if (task.channelSelect == 1) {
                onTaskEndShort(task.taskId, task.cmdId, null, 2, -3)
                return task.taskId.also { MethodTracer.end(19898) }
            }
        }
        //不支持tcp支持http，但如果是类型为2(Tcp)，那么不走
        if (!injectTCP && injectHTTP) {
            NetUtil.info { "EVENT_NET 不支持tcp支持http，但如果是类型为2(Tcp)，那么不走" }
            if (task.channelSelect == 2) {
                onTaskEndShort(task.taskId, task.cmdId, null, 2, -3)
                return task.taskId.also { MethodTracer.end(19898) }
            }
        }
        mNetCore.startTask(task)

        // hasTask is only checked for logging; the caller gets the task id either way.
        if (mNetCore.hasTask(task.taskId)) {
            NetUtil.info { "NSS.send: taskId=${task.taskId};cmdId=${task.cmdId} start task ok!" }
        } else {
            NetUtil.warn { "NSS.send: taskId=${task.taskId};cmdId=${task.cmdId} start task fail!" }
        }

        return task.taskId.also {
            MethodTracer.end(19898);

        }
    }

    override fun setAlias(
        appId: String,
        alias: MutableList<String>,
        callback: CallbackHandle?
    ) {
        MethodTracer.begin(19919);


        WSPushManager.setAlias(mContext, appId, alias, callback)

        MethodTracer.end(19919);

    }

    /**
     * Stores any status, but only 1 arms the 70-second automatic return to 0.
     */
    override fun setAuthStatus(status: Int) {
        MethodTracer.begin(19906);


        mAuthStatus.set(status)
        authReset(status)

        MethodTracer.end(19906);

    }

    /**
     * The launched job only notifies all ITNetNotify that the proxy connection finished;
     * exceptions go to exceptionHandler, which prints them.
     */
    override fun startProxyTest() {

        MethodTracer.begin(19886);

        mProxyJob = NetContext.launch(exceptionHandler) {
            notifProxySuccess()
        }

        MethodTracer.end(19886);

    }

    override fun subscribeTopic(appId: String, topic: String) {
        MethodTracer.begin(19921);


        WSPushManager.subscribeTopic(appId, topic)

        MethodTracer.end(19921);

    }

    override fun syncCloudConfig(json: String?) {
    }

    override fun syncRdsConf(bid: String, userId: String, traceId: String) {
        MethodTracer.begin(19888);


        NetUtil.info { "NSS.syncRdsConf bid=$bid userId=$userId traceId=$traceId" }

        RDStatUtils.setBizId(bid)

        RDStatUtils.setUserId(userId)

        RDStatUtils.setTraceId(traceId)

        MethodTracer.end(19888);

    }

    override fun unregisterNetNotify(notify: ITNetNotify) {
        MethodTracer.begin(19903);


        mNetNotify -= notify

        MethodTracer.end(19903);

    }

    override fun unregisterWeakNetNotify(notify: ITWeakNetNotify?) {
        MethodTracer.begin(19905);


        // Clears every registered weak-network notify, whatever notify was passed, and detaches
        // the listener from WeakNetworkLogic.
        mITWeakNetNotify.clear()
        WeakNetworkLogic.setWeakNetWorkListener(null)

        MethodTracer.end(19905);

    }

    override fun unsubscribeTopic(appId: String, topic: String) {
        MethodTracer.begin(19927);


        WSPushManager.unsubscribeTopic(appId, topic)

        MethodTracer.end(19927);

    }

    override fun wakeLock(time: Long) {
        MethodTracer.begin(19897);


        mWakerLock.lock(time)

        MethodTracer.end(19897);

    }

    override fun writeFile(fileName: String, data: String) {
        MethodTracer.begin(19892);


        // Write errors, including a path outside filesDir, are swallowed by runCatching and never
        // reach the caller.
        runCatching {
            with(resolveInFilesDir(fileName)) {
                writeText(data)
            }
        }

        MethodTracer.end(19892);

    }

    /**
     * Canonicalises both paths, so "..", symlinks and absolute names are resolved before the
     * check. The result must lie strictly below filesDir: "a/b.txt" passes, while "../x" or the
     * directory itself fails require with IllegalArgumentException.
     */
    private fun resolveInFilesDir(fileName: String): File {
        val base = mContext.filesDir.canonicalFile
        val file = base.resolve(fileName).canonicalFile
        require(file.path.startsWith(base.path + File.separator)) { "file outside filesDir: $fileName" }
        return file
    }

}
