/*
 * Keeps one process-wide record of the device's current connection type and pushes each change to
 * registered listeners. The lazily built singleton gets the ConnectivityManager at construction,
 * takes an initial reading and, on API 24 and above, registers a system network callback. Each
 * callback event re-reads the active network through getCurrentNetworkState and passes the result
 * to updateNetworkState. That method stores the reading only when it differs from the stored one,
 * under a lock, and then fans it out to the listeners.
 */
package com.zentezo.hy.common.architecture.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi

import com.zentezo.hy.common.architecture.network.contract.CommonArchitectureNetworkStatusContract
import com.zentezo.hy.common.architecture.network.define.CommonArchitectureNetworkStatus
import com.zentezo.hy.common.architecture.network.util.CommonArchitectureNetworkLogUtil
import com.zentezo.spider.core.SpiderCoreComponent

import java.util.concurrent.CopyOnWriteArraySet

/**
 * 网络状态管理器
 * - 初始化：监听回调，主动获取网络状态
 * - 提供网络状态获取接口：主动获取当前网络信息
 * - 提供监听注册接口：注册监听回调，其它模块注册获取
 */
class CommonArchitectureNetworkStateManager private constructor() {

    companion object {
        /**
         * Kotlin's lazy defaults to synchronized mode, so concurrent first calls to get() build
         * one instance and run initialize once.
         */
        private val instanceLazy = lazy { CommonArchitectureNetworkStateManager() }

        private val instance: CommonArchitectureNetworkStateManager
            get() = instanceLazy.value

        /** 获取单例 */
        @JvmStatic
        fun get(): CommonArchitectureNetworkStateManager = instance

    }

    /** 当前网络状态 */
    @Volatile
    private var state: Int = CommonArchitectureNetworkStatus.UNKNOWN

    /** 网络监听器集合 */
    private val listeners = CopyOnWriteArraySet<CommonArchitectureNetworkStatusContract>()

    /** 连接管理器 */
    private var connectivityManager: ConnectivityManager? = null

    /** 网络回调 (Android N+) */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Construction runs initialize, so the first get() performs the service lookup and callback
     * registration. Errors there are logged, not thrown.
     */
    init {
        initialize()
    }

    private fun initialize() {
        runCatching {
            // The safe cast yields null if the service is not a ConnectivityManager, which leads
            // to the error-log branch below.
            connectivityManager = SpiderCoreComponent.get().getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // The initial reading is stored before the callback is registered, so the first
            // callback reading is compared against this snapshot.
            connectivityManager?.let {
                // 设置初始状态
                state = getCurrentNetworkState()

                // 注册网络回调
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    registerNetworkCallbackAndroidN()
                } else {
                    // Below API 24 no callback is registered, so networkState keeps the initial
                    // reading. Only getCurrentNetworkState reflects later changes.
                    CommonArchitectureNetworkLogUtil.logProvider.info(
                        "CommonArchitectureNetworkStateManager",
                        "initialize",
                        "Android 版本 < 24，需要手动获取网络状态"
                    )
                }

                CommonArchitectureNetworkLogUtil.logProvider.info(
                    "CommonArchitectureNetworkStateManager",
                    "initialize",
                    "网络监听器初始化成功，当前网络状态: $state"
                )
            } ?: CommonArchitectureNetworkLogUtil.logProvider.error(
                "CommonArchitectureNetworkStateManager",
                "initialize",
                "无法获取 ConnectivityManager"
            )
        }.onFailure {
            // Any exception is caught here, so the instance is still returned, keeping whatever
            // state was set before the failure.
            CommonArchitectureNetworkLogUtil.logProvider.error(
                "CommonArchitectureNetworkStateManager",
                "initialize",
                "网络监听器初始化失败: ${it.message}"
            )
        }
    }

    /**
     * 获取当前网络状态（便捷方法）
     */
    val networkState: Int
        get() = state

    /**
     * 注册网络监听器
     * @param listener 网络监听器
     */
    fun addListener(listener: CommonArchitectureNetworkStatusContract?) {
        // A listener already in the set (by equals) is not added again, so it gets one
        // notification per change. Registering does not deliver the current state; read
        // networkState for that.
        listener?.let {
            if (!listeners.contains(it)) {
                listeners.add(it)
            }
        }

        // The count is logged even when the listener was null or already present.
        CommonArchitectureNetworkLogUtil.logProvider.debug("CommonArchitectureNetworkStateManager", "addListener", "添加网络状态监听器，当前监听器数量: ${listeners.size}")
    }

    /**
     * 获取当前网络状态（主动获取）
     * @return 网络状态
     */
    fun getCurrentNetworkState(): Int {
        // Returns a fresh reading without touching the stored state. Any exception is logged and
        // mapped to UNKNOWN.
        return runCatching {
            val cm = connectivityManager
            // The manager is null when initialization could not obtain the service.
            if (cm == null) {
                CommonArchitectureNetworkStatus.UNKNOWN
            } else {
                // Android 6.0 (API 23) 及以上使用 NetworkCapabilities
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getStateFromCapabilities(cm)
                } else {
                    getStateFromNetworkInfo(cm)
                }
            }.also {
                CommonArchitectureNetworkLogUtil.logProvider.debug("CommonArchitectureNetworkStateManager", "getCurrentNetworkState", "网络状态:${CommonArchitectureNetworkStatus.getName(it)}")
            }
        }.onFailure {
            CommonArchitectureNetworkLogUtil.logProvider.error("CommonArchitectureNetworkStateManager", "getCurrentNetworkState", "获取网络状态失败: ${it.message}")
        }.getOrDefault(CommonArchitectureNetworkStatus.UNKNOWN)
    }

    /**
     * 注册网络回调 (Android N+)
     * 用于监听网络状态变化
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun registerNetworkCallbackAndroidN() {
        // The request matches only networks with both internet and validated capabilities. Each
        // handler still re-reads the active network rather than using the network argument.
        runCatching {
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()

            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    CommonArchitectureNetworkLogUtil.logProvider.debug("CommonArchitectureNetworkStateManager", "onAvailable", "网络可用")
                    // 网络可用时立即更新状态
                    updateNetworkState(getCurrentNetworkState())
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    // On loss the re-check runs 800 ms later via the main handler. That reading
                    // reflects whatever is active by then, so a quick handover may produce no NONE
                    // notification.
                    CommonArchitectureNetworkLogUtil.logProvider.debug("CommonArchitectureNetworkStateManager", "onLost", "网络丢失")
                    // 延迟 800ms 后重新检测网络状态
                    SpiderCoreComponent.get().getMainHandler().postDelayed({ updateNetworkState(getCurrentNetworkState()) }, 800L)
                }

                // This can fire repeatedly for the same network. Readings equal to the stored
                // state are dropped in updateNetworkState, so listeners hear only actual type
                // changes.
                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    CommonArchitectureNetworkLogUtil.logProvider.debug("CommonArchitectureNetworkStateManager", "onCapabilitiesChanged", "网络能力发生变化")
                    // 网络能力变化时立即更新状态
                    updateNetworkState(getCurrentNetworkState())
                }
            }
            // The non-null assertion holds because the callback was assigned just above. If
            // connectivityManager is null, nothing is registered.
            connectivityManager?.registerNetworkCallback(networkRequest, networkCallback!!)
            CommonArchitectureNetworkLogUtil.logProvider.info("CommonArchitectureNetworkStateManager", "registerNetworkCallbackAndroidN", "网络回调注册成功")
        }.onFailure {
            // On failure no callback exists, so networkState stays at the initial reading.
            CommonArchitectureNetworkLogUtil.logProvider.error("CommonArchitectureNetworkStateManager", "registerNetworkCallbackAndroidN", "网络回调注册失败: ${it.message}")
        }
    }

    /**
     * 从 NetworkCapabilities 获取状态 (Android 6.0+)
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getStateFromCapabilities(cm: ConnectivityManager): Int {
        // No active network, or no capabilities for it, gives NONE rather than UNKNOWN, so
        // listeners receive onNetworkDisconnected.
        val activeNetwork = cm.activeNetwork ?: return CommonArchitectureNetworkStatus.NONE
        val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return CommonArchitectureNetworkStatus.NONE

        // Order decides ties: a network reporting both Wi-Fi and cellular transports is classed as
        // WIFI. Any other transport alone maps to UNKNOWN.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                CommonArchitectureNetworkStatus.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                CommonArchitectureNetworkStatus.MOBILE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                CommonArchitectureNetworkStatus.ETHERNET
            else -> CommonArchitectureNetworkStatus.UNKNOWN
        }
    }

    /**
     * 从 NetworkInfo 获取状态 (Android 5.1 及以下)
     */
    @Suppress("DEPRECATION")
    private fun getStateFromNetworkInfo(cm: ConnectivityManager): Int {
        val activeNetworkInfo = cm.activeNetworkInfo ?: return CommonArchitectureNetworkStatus.NONE

        // Network info that exists but is not connected, such as one still connecting, also counts
        // as NONE.
        if (!activeNetworkInfo.isConnected) {
            return CommonArchitectureNetworkStatus.NONE
        }

        return when (activeNetworkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> CommonArchitectureNetworkStatus.WIFI
            ConnectivityManager.TYPE_MOBILE -> CommonArchitectureNetworkStatus.MOBILE
            ConnectivityManager.TYPE_ETHERNET -> CommonArchitectureNetworkStatus.ETHERNET
            else -> CommonArchitectureNetworkStatus.UNKNOWN
        }
    }

    /**
     * 更新网络状态并通知监听者
     * @param newState 新状态
     */
    @Synchronized
    private fun updateNetworkState(newState: Int) {
        // Because the method is synchronized, the read-compare-write is atomic across callback
        // threads and the delayed main-handler check. Listeners are notified while the lock is
        // held, so changes arrive in order, and a slow listener delays the next update.
        val oldState = state
        // Equal readings return early; for example WIFI to WIFI from onCapabilitiesChanged
        // notifies nobody.
        if (oldState == newState) return

        state = newState
        CommonArchitectureNetworkLogUtil.logProvider.info("CommonArchitectureNetworkStateManager", "updateNetworkState", "网络状态变化: $oldState -> $newState")

        // 通知所有监听者
        notifyStateChanged(oldState, newState)
    }

    /**
     * 通知状态变化
     */
    private fun notifyStateChanged(oldState: Int, newState: Int) {
        // CopyOnWriteArraySet iterates a snapshot, so a listener added during notification misses
        // this change. Each listener is wrapped separately, so one that throws does not stop the
        // rest.
        listeners.forEach {
            runCatching {
                // 通知状态变化
                it.onNetworkStateChanged(oldState, newState)

                // 根据新状态分别通知连接和断开
                when (newState) {
                    // Example WIFI(2) to NONE(1): onNetworkStateChanged(2, 1), then
                    // onNetworkDisconnected(). A change to UNKNOWN triggers only
                    // onNetworkStateChanged.
                    CommonArchitectureNetworkStatus.NONE -> {
                        // 断开连接
                        it.onNetworkDisconnected()
                    }

                    CommonArchitectureNetworkStatus.WIFI,
                    CommonArchitectureNetworkStatus.MOBILE,
                    CommonArchitectureNetworkStatus.ETHERNET -> {
                        // 连接
                        it.onNetworkConnected(newState)
                    }
                }
            }.onFailure {
                // An exception from onNetworkStateChanged also skips that listener's connected or
                // disconnected call, because both run in the same runCatching.
                CommonArchitectureNetworkLogUtil.logProvider.error("CommonArchitectureNetworkStateManager", "notifyNetworkStateChanged", "通知监听器异常: ${it.message}")
            }
        }
    }
}
