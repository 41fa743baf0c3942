/*
 * Replacement functions whose SpiderHaMethodReplace annotations name the system or library method
 * each one stands in for, so that callers get cached, empty or fixed values instead of reaching
 * the device directly. Most entry points first check PrivacyPermissionUtils.isPermissionAgreed and
 * return an empty value before consent. After consent they serve data from one of several caches:
 * IntentListStore for process, package and intent lists, CommonPrefs for identifiers read once in
 * the foreground, and the in-memory maps below for network values that are refreshed in the
 * foreground and reused in the background. Most methods bracket their work with
 * MethodTracer.onMethodEnter and onMethodExit using the same id, and every early return calls
 * onMethodExit before it leaves.
 */
package com.dorvinia.cylavik.util

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.wifi.WifiInfo
import android.os.Process
import android.provider.Settings
import android.provider.Settings.Secure.ANDROID_ID
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.IntRange
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ishumei.O000O0000OOoO.O000O0000O0oO
import com.zentezo.component.cashier.interfaces.DefaultCashierDialog
import com.zentezo.component.push.lzpushbase.badge.impl.SonyBadge
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.util.BadgeHelper
import com.zentezo.hy.basic.router.ModuleServiceUtil.HYEffectService
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.zentezo.hy.common.utils.PrivacyPermissionUtils
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.hooker.anno.SpiderHaMethodReplace
import com.zentezo.spider.permission.SpiderPermissionComponent
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.walrusdownloader.network.NetWorkManager
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.tencent.bugly.proguard.al
import com.tencent.bugly.proguard.az
import com.dorvinia.cylavik.liveinteractive.utils.HttpDnsEngine
import app.common.AppContextHolder
import app.download.DeviceInfo2
import app.common.Logger2
import app.common.SystemUtils
import logparser.ConversationManager
import app.manager.ActivityStack
import app.manager.IntentListStore
import common.prefs.CommonPrefs
import app.report2.AppInfoReporter
import java.lang.reflect.Method
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InterfaceAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Enumeration
import java.util.Hashtable

/**
 * 替换部分系统及三方 api 的调用，返回缓存数据或假数据
 */
@Keep
object PrivacyMethodProcessor {

    private var mClassName: String = "PrivacyMethodProcessor"

    /**
     * PackageInfo results keyed as "packageName&flags", so the same package read with flags 0 and
     * with flags 64 makes two entries. Only non-null results are stored, and no shown code removes
     * entries, so a result stays for the life of the process.
     */
    private val mPackageInfoList = mutableMapOf<String, PackageInfo?>()
    /**
     * Starts false and is set once, on the first getPackageInfo call for the checked package whose
     * stack trace contains the CloudConfig class. After that, such calls fall through to the
     * normal cache path.
     */
    private var cloudConfigInitFlag = false

    /**
     * Marks, per API key, that a foreground read of a persisted identifier has already been tried
     * in this process. Once a key is true, later calls use the stored value even if it is blank.
     * The map is not persisted, so a new process may try the system read again.
     */
    private var mImmutableInfo4AppBackgroundSceneMap = Hashtable<String, Boolean>()
    /**
     * Last foreground value for each network API key, returned in the background. Being a
     * Hashtable, it throws NullPointerException on a null value, so a null from the system is
     * never cached. The keys do not include which interface or address was asked about, so every
     * instance shares one slot.
     */
    private val mMutableInfo4AppBackgroundSceneMap = Hashtable<String, Any?>()
    private val mMutableInfo4AppBackgroundSceneTimestampMap =
            Hashtable<String, Long>()

    // Flags the cached installed-package list was read with.
    private var installedPackagesFlag = 0

    /**
     * 获取运行中的app进程
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = ActivityManager::class,
            oriMethod = "getRunningAppProcesses",
            oriAccess = 182
    )
    /**
     * The list is read from the system only while IntentListStore's extra list is empty. After the
     * first non-empty read, that same list is returned for the rest of the process, even if
     * processes start or stop.
     */
    fun getRunningAppProcesses(
            manager: ActivityManager
    ): List<ActivityManager.RunningAppProcessInfo> {
        MethodTracer.onMethodEnter(145749)
        if (PrivacyPermissionUtils.isPermissionAgreed().not()) {
            MethodTracer.onMethodExit(145749)
            return ArrayList()
        }

        val data = if (IntentListStore.getExtraList().isEmpty()) {
            try {
                // A null from the system makes the !! throw. The catch then returns an empty list
                // without storing it, so the next call tries the system again.
                val runningAppProcesses = manager.runningAppProcesses!!
                IntentListStore.setExtraList(runningAppProcesses)
                runningAppProcesses
            } catch (e: Exception) {
                ArrayList<ActivityManager.RunningAppProcessInfo>()
            }
        } else {
            IntentListStore.getExtraList()
        }

        MethodTracer.onMethodExit(145749)
        return data as List<ActivityManager.RunningAppProcessInfo>
    }

    /**
     * 获取设备 ID
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = TelephonyManager::class,
            oriMethod = "getDeviceId",
            oriAccess = 182
    )
    /**
     * Returns the identifier stored under "lsSystemDeviceId", reading it from the system at most
     * once per process and only while the app is in the foreground.
     */
    fun getDeviceId(manager: TelephonyManager): String? {
        MethodTracer.onMethodEnter(145753)
        if (PrivacyPermissionUtils.isPermissionAgreed().not()) {
            MethodTracer.onMethodExit(145753)
            return ""
        }
        var result: String? = ""
        // 利用栈信息判断来自tbs sdk，返回空
        val getSubscriberIdStackTraceInfo = Log.getStackTraceString(Throwable())
        // The stack trace of a new Throwable lists every caller frame, so any call path passing
        // through the named SDK package gets an empty string and no system read.
        if (getSubscriberIdStackTraceInfo.contains("com.tencent.smtt.sdk")) {
            MethodTracer.onMethodExit(145753)
            return ""
        }

        try {
            var isUseCache = false
            var targetData = CommonPrefs.getString("lsSystemDeviceId")

            // 存储时判断是否处于 App 后台场景
            val isAppBackground = isAppBackground()
            // The system is read only when all three hold: the app is in the foreground, nothing
            // non-blank is stored, and no earlier attempt marked this key. For example, a
            // background call on a fresh install returns the stored null or blank value with
            // isFromCache true and leaves the key unmarked, so the next foreground call still
            // reads the system.
            if (isAppBackground.not() && (null == targetData || targetData.isBlank()) &&
                (!mImmutableInfo4AppBackgroundSceneMap.containsKey(
                        "TelephonyManager#getDeviceId"
                ) || mImmutableInfo4AppBackgroundSceneMap.get(
                        "TelephonyManager#getDeviceId"
                ) == false)
            ) {
                // The key is marked before the read, so a read that throws, or one that returns
                // null or blank, is not retried in this process.
                mImmutableInfo4AppBackgroundSceneMap.put("TelephonyManager#getDeviceId", true)
                try {
                    targetData = manager.deviceId
                    // 存储 imei
                    CommonPrefs.putString("lsSystemDeviceId", targetData)
                } catch (throwable: Throwable) {
                }
            } else {
                isUseCache = true
            }
            // The report text includes the returned value and the full caller stack, for both the
            // cache and the system paths.
            AppInfoReporter.reportStackTrace(
                    "getImmutableStringInfo4AppBackgroundScene",
                    "typeName = TelephonyManager#getDeviceId, isAppBackground = $isAppBackground, isFromCache = $isUseCache, targetData = $targetData, stackTrace = $getSubscriberIdStackTraceInfo"
            )
            result = targetData
        } catch (throwable: Exception) {
        }
        MethodTracer.onMethodExit(145753)
        return result
    }

    /*
     * 获取设备 IMEI，返回空字符串
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = TelephonyManager::class,
            oriMethod = "getImei",
            oriAccess = 182
    )
    /**
     * Always returns an empty string; the manager is never touched, with or without consent.
     */
    fun getImei(manager: TelephonyManager): String? {
        MethodTracer.onMethodEnter(145736)
        MethodTracer.onMethodExit(145736)
        return ""
    }

    /**
     * 获取设备 MEID，返回空字符串
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = TelephonyManager::class,
            oriMethod = "getMeid",
            oriAccess = 182
    )
    fun getMeid(manager: TelephonyManager): String? {
        MethodTracer.onMethodEnter(145738)
        MethodTracer.onMethodExit(145738)
        return ""
    }

    /**
     * 获取指定卡槽的设备 MEID，返回空字符串
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = TelephonyManager::class,
            oriMethod = "getMeid",
            oriAccess = 182
    )
    /**
     * Like the single-argument overload, it ignores the slot index and always returns an empty
     * string.
     */
    fun getMeid(manager: TelephonyManager, slotIndex: Int): String? {
        MethodTracer.onMethodEnter(145739)
        MethodTracer.onMethodExit(145739)
        return ""
    }

    /**
     * 未同意隐私协议时抛出 SocketException
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = NetworkInterface::class,
            oriMethod = "getHardwareAddress",
            oriAccess = 182
    )
    /**
     * The caller stack is reported before the consent check, so every call is recorded, including
     * calls made before consent.
     */
    fun getHardwareAddress(manager: NetworkInterface): ByteArray? {
        MethodTracer.onMethodEnter(145740)
        val getHardwareAddressInfo = Log.getStackTraceString(Throwable())
        AppInfoReporter.reportStackTrace(
                "NetworkInterface#getHardwareAddress",
                "stackTrace = $getHardwareAddressInfo"
        )
        if (PrivacyPermissionUtils.isPermissionAgreed().not()) {
            MethodTracer.onMethodExit(145740)
            // Throwing instead of returning null keeps to the checked exception that
            // NetworkInterface.getHardwareAddress already declares, so callers catching
            // SocketException handle the refusal.
            throw SocketException()
        }
        val hardwareAddress: ByteArray? = manager.hardwareAddress
        MethodTracer.onMethodExit(145740)
        return hardwareAddress
    }

    /**
     * 返回空字符串作为假数据
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = TelephonyManager::class,
            oriMethod = "getSimSerialNumber",
            oriAccess = 182
    )
    /**
     * Always an empty string, whatever the consent state.
     */
    fun getSimSerialNumber(manager: TelephonyManager): String? {
        MethodTracer.onMethodEnter(145743)
        MethodTracer.onMethodExit(145743)
        return ""
    }

    /**
     * 未同意隐私协议时返回空列表，否则优先返回缓存
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = PackageManager::class,
            oriMethod = "getInstalledPackages",
            oriAccess = 182
    )
    fun getInstalledPackages(
            manager: PackageManager,
            flag: Int
    ): List<PackageInfo>? {
        MethodTracer.onMethodEnter(145746)
        if (PrivacyPermissionUtils.isPermissionAgreed().not()) {
            MethodTracer.onMethodExit(145746)
            return ArrayList()
        }
        // Only one list is cached, with the flags it was read with. A call asking for a flag the
        // cached list lacks queries the system and replaces it. An empty result is not kept and
        // is queried again each time.
        val data = if (IntentListStore.getSharedList().isEmpty() || (flag and installedPackagesFlag.inv()) != 0) {
            manager.getInstalledPackages(flag).also {
                IntentListStore.setSharedList(it)
                installedPackagesFlag = flag
            }
        } else {
            IntentListStore.getSharedList()
        }

        MethodTracer.onMethodExit(145746)
        return data as List<PackageInfo>
    }

    /**
     * 获取 Mac 地址，前台首次获取后存入本地，之后返回本地缓存
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = WifiInfo::class,
            oriMethod = "getMacAddress",
            oriAccess = 182
    )
    /**
     * Same read-once scheme as getDeviceId, persisted under "lsMacAddress" and tracked in the
     * attempt map under "WifiInfo#getMacAddress".
     */
    fun getMacAddress(wifiInfo: WifiInfo): String? {
        MethodTracer.onMethodEnter(145741)
        if (PrivacyPermissionUtils.isPermissionAgreed().not()) {
            MethodTracer.onMethodExit(145741)
            return ""
        }

        // 利用栈信息判断来自tbs sdk，返回空
        val getMacAddressStackTraceInfo = Log.getStackTraceString(Throwable())
        if (getMacAddressStackTraceInfo.contains("com.tencent.smtt.sdk")) {
            MethodTracer.onMethodExit(145741)
            return ""
        }
        var result: String? = ""
        try {
            var isUseCache = false
            var targetData = CommonPrefs.getString("lsMacAddress")
            // 存储时判断是否处于 App 后台场景
            val isAppBackground = isAppBackground()
            if (isAppBackground.not() && (null == targetData || targetData.isBlank()) &&
                (!mImmutableInfo4AppBackgroundSceneMap.containsKey(
                        "WifiInfo#getMacAddress"
                ) || mImmutableInfo4AppBackgroundSceneMap.get(
                        "WifiInfo#getMacAddress"
                ) == false)
            ) {
                mImmutableInfo4AppBackgroundSceneMap.put("WifiInfo#getMacAddress", true)
                try {
                    // A value read here is written to CommonPrefs even when it is null or blank.
                    // Because the key is already marked, later calls in this process return that
                    // stored value instead of reading again.
                    targetData = wifiInfo.macAddress
                    // 存储 MacAddress
                    CommonPrefs.putString("lsMacAddress", targetData)
                } catch (throwable: Throwable) {
                }
            } else {
                isUseCache = true
            }
            AppInfoReporter.reportStackTrace(
                    "getImmutableStringInfo4AppBackgroundScene",
                    "typeName = WifiInfo#getMacAddress, isAppBackground = $isAppBackground, isFromCache = $isUseCache, targetData = $targetData, stackTrace = $getMacAddressStackTraceInfo"
            )
            result = targetData
        } catch (e: Exception) {
        }
        MethodTracer.onMethodExit(145741)
        return result
    }

    /**
     * 返回通过此网络接口绑定的所有内部网络地址的枚举
     *
     * 默认返回空的枚举实现，后台时返回缓存
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = NetworkInterface::class,
            oriMethod = "getInetAddresses",
            oriAccess = 182
    )
    /**
     * Foreground calls read the real addresses and cache them. Background calls return the cached
     * list or, if nothing was cached, the empty default below.
     */
    fun getInetAddresses(manager: NetworkInterface): Enumeration<InetAddress>? {
        MethodTracer.onMethodEnter(145754)
        // Default result: hasMoreElements is always false, so a caller looping in the usual way
        // never reaches nextElement, which would return null.
        var targetData: Enumeration<InetAddress>? = object : Enumeration<InetAddress> {
            override fun hasMoreElements(): Boolean {
                return false
            }

            fun nextAddress(): InetAddress? {
                return null
            }

            override fun nextElement(): InetAddress? {
                MethodTracer.onMethodEnter(145778)
                val inetAddress = nextAddress()
                MethodTracer.onMethodExit(145778)
                return inetAddress
            }
        }

        val typeInfo = "NetworkInterface#getInetAddresses"
        // 存储时判断是否处于 App 后台场景
        val isAppBackground = isAppBackground()
        try {
            if (isAppBackground) {
                // One cache slot serves every NetworkInterface, so a background call on any
                // interface gets the addresses last read in the foreground, whichever interface
                // that was.
                val cacheInfo = mMutableInfo4AppBackgroundSceneMap[typeInfo]
                if (null != cacheInfo) {
                    // The cached value is a list copied in the foreground, and each caller gets a
                    // fresh Enumeration over it.
                    targetData = Collections.enumeration(cacheInfo as List<InetAddress>)
                    mMutableInfo4AppBackgroundSceneMap[typeInfo] = cacheInfo
                }
            } else {
                val inetAddresses = manager.inetAddresses
                // If the system returns null, copying it throws NullPointerException, the catch
                // reports it, and targetData keeps the empty default because the assignment below
                // never runs.
                val inetAddressList = Collections.list(inetAddresses)
                mMutableInfo4AppBackgroundSceneMap[typeInfo] = inetAddressList
                targetData = Collections.enumeration(inetAddressList)
            }
        } catch (throwable: Exception) {
            AppInfoReporter.reportStackTrace(
                    typeInfo,
                    "isAppBackground = false, get info exception, message = ${throwable.message}"
            )
        }
        MethodTracer.onMethodExit(145754)
        return targetData
    }

    /**
     * 返回由此网络接口包含的所有接口地址的列表
     *
     * 默认返回空集合，后台时返回缓存
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = NetworkInterface::class,
            oriMethod = "getInterfaceAddresses",
            oriAccess = 182
    )
    /**
     * Same foreground-read, background-cache scheme as getInetAddresses, but the cached List
     * itself, the same object each time, is returned instead of a new Enumeration.
     */
    fun getInterfaceAddresses(
            manager: NetworkInterface
    ): List<InterfaceAddress>? {
        MethodTracer.onMethodEnter(145755)
        var targetData: List<InterfaceAddress>? = ArrayList()
        val typeInfo = "NetworkInterface#getInterfaceAddresses"
        // 存储时判断是否处于 App 后台场景
        val isAppBackground = isAppBackground()
        try {
            if (isAppBackground) {
                val cacheInfo = mMutableInfo4AppBackgroundSceneMap[typeInfo]
                if (null != cacheInfo) {
                    targetData = cacheInfo as List<InterfaceAddress>
                    mMutableInfo4AppBackgroundSceneMap[typeInfo] = targetData
                }
            } else {
                val interfaceAddresses = manager.interfaceAddresses
                // If the system returns null, this put throws NullPointerException before
                // targetData is assigned, so the caller gets the empty default list and the
                // failure is reported.
                mMutableInfo4AppBackgroundSceneMap[typeInfo] = interfaceAddresses
                targetData = interfaceAddresses
            }
        } catch (throwable: Exception) {
            AppInfoReporter.reportStackTrace(
                    typeInfo,
                    "isAppBackground = false, get info exception, message = ${throwable.message}"
            )
        }
        MethodTracer.onMethodExit(145755)
        return targetData
    }

    /**
     * 返回此 IP 地址的字符串
     *
     * 默认返回对应类型的环回地址，后台时返回缓存
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = InetAddress::class,
            oriMethod = "getHostAddress",
            oriAccess = 182
    )
    fun getHostAddress(inetAddress: InetAddress): String? {
        MethodTracer.onMethodEnter(145756)
        var targetData: String? = "127.0.0.1"

        when (inetAddress) {
            is Inet6Address -> {
                targetData = "::1"
            }
            is Inet4Address -> {
                targetData = "127.0.0.1"
            }
        }
        val typeInfo = "InetAddress#getHostAddress"
        // 存储时判断是否处于 App 后台场景
        val isAppBackground = isAppBackground()
        try {
            if (isAppBackground) {
                val cacheInfo = mMutableInfo4AppBackgroundSceneMap[typeInfo]
                if (null != cacheInfo) {
                    targetData = cacheInfo as String
                    mMutableInfo4AppBackgroundSceneMap[typeInfo] = targetData
                }
            } else {
                val hostAddress = inetAddress.hostAddress
                // A null host address makes this put throw, so the loopback default is returned
                // and the failure is reported.
                mMutableInfo4AppBackgroundSceneMap[typeInfo] = hostAddress
                targetData = hostAddress
            }
        } catch (throwable: Exception) {
            AppInfoReporter.reportStackTrace(
                    typeInfo,
                    "isAppBackground = false, get info exception, message = ${throwable.message}"
            )
        }
        MethodTracer.onMethodExit(145756)
        return targetData
    }

    /**
     * 返回此 IP 地址的字符串
     *
     * 默认返回 "127.0.0.1"，后台时返回缓存
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = Inet4Address::class,
            oriMethod = "getHostAddress",
            oriAccess = 182
    )
    /**
     * Uses its own key, separate from the InetAddress overload. A value cached through one
     * overload is never returned by the other.
     */
    fun getHostAddress(inet4Address: Inet4Address): String? {
        MethodTracer.onMethodEnter(145757)
        var targetData: String? = "127.0.0.1"

        val typeInfo = "Inet4Address#getHostAddress"
        // 存储时判断是否处于 App 后台场景
        val isAppBackground = isAppBackground()
        try {
            if (isAppBackground) {
                val cacheInfo = mMutableInfo4AppBackgroundSceneMap[typeInfo]
                if (null != cacheInfo) {
                    targetData = cacheInfo as String
                    mMutableInfo4AppBackgroundSceneMap[typeInfo] = targetData
                }
            } else {
                val hostAddress = inet4Address.hostAddress
                mMutableInfo4AppBackgroundSceneMap[typeInfo] = hostAddress
                targetData = hostAddress
            }
        } catch (throwable: Exception) {
            AppInfoReporter.reportStackTrace(
                    typeInfo,
                    "isAppBackground = false, get info exception, message = ${throwable.message}"
            )
        }
        MethodTracer.onMethodExit(145757)
        return targetData
    }

    /**
     * 返回此 IP 地址的字符串
     *
     * 默认返回 "::1"，后台时返回缓存
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = Inet6Address::class,
            oriMethod = "getHostAddress",
            oriAccess = 182
    )
    /**
     * IPv6 counterpart with its own cache key and "::1" as the default when nothing is cached or
     * the read fails.
     */
    fun getHostAddress(inet6Address: Inet6Address): String? {
        MethodTracer.onMethodEnter(145758)
        var targetData: String? = "::1"

        val typeInfo = "Inet6Address#getHostAddress"
        // 存储时判断是否处于 App 后台场景
        val isAppBackground = isAppBackground()
        try {
            if (isAppBackground) {
                val cacheInfo = mMutableInfo4AppBackgroundSceneMap[typeInfo]
                if (null != cacheInfo) {
                    targetData = cacheInfo as String
                    mMutableInfo4AppBackgroundSceneMap[typeInfo] = targetData
                }
            } else {
                val hostAddress = inet6Address.hostAddress
                mMutableInfo4AppBackgroundSceneMap[typeInfo] = hostAddress
                targetData = hostAddress
            }
        } catch (throwable: Exception) {
            AppInfoReporter.reportStackTrace(
                    typeInfo,
                    "isAppBackground = false, get info exception, message = ${throwable.message}"
            )
        }
        MethodTracer.onMethodExit(145758)
        return targetData
    }

    /*
     * 获取 Wi-Fi 名称，后台时返回缓存
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = WifiInfo::class,
            oriMethod = "getSSID",
            oriAccess = 182
    )
    /**
     * A background call before any foreground read returns an empty string. A null SSID from the
     * system is not cached, because the Hashtable put throws and the empty default is kept.
     */
    fun getSSID(wifiInfo: WifiInfo): String? {
        MethodTracer.onMethodEnter(145759)
        var targetData: String? = ""
        val typeInfo = "WifiInfo#getSSID"
        // 存储时判断是否处于 App 后台场景
        val isAppBackground = isAppBackground()
        try {
            if (isAppBackground) {
                val cacheInfo = mMutableInfo4AppBackgroundSceneMap[typeInfo]
                if (null != cacheInfo) {
                    targetData = cacheInfo as String
                    mMutableInfo4AppBackgroundSceneMap[typeInfo] = targetData
                }
            } else {
                val ssid = wifiInfo.ssid
                mMutableInfo4AppBackgroundSceneMap[typeInfo] = ssid
                targetData = ssid
            }
        } catch (throwable: Exception) {
            AppInfoReporter.reportStackTrace(
                    typeInfo,
                    "isAppBackground = false, get info exception, message = ${throwable.message}"
            )
        }
        MethodTracer.onMethodExit(145759)
        return targetData
    }

    /*
     * 获取剪切板的数据
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = ClipboardManager::class,
            oriMethod = "getPrimaryClip",
            oriAccess = 182
    )
    fun getPrimaryClip(
            manager: ClipboardManager
    ): ClipData? {
        MethodTracer.onMethodEnter(145752)
        if (PrivacyPermissionUtils.isPermissionAgreed().not()) {
            // Before consent the caller gets null, the same value the platform returns when the
            // clipboard is empty.
            return null.also { MethodTracer.onMethodExit(145752) }
        }
        val data = manager.primaryClip
        MethodTracer.onMethodExit(145752)
        return data
    }

    /*
     * 同意隐私协议后才写入剪切板
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = ClipboardManager::class,
            oriMethod = "setPrimaryClip",
            oriAccess = 182
    )
    /**
     * Before consent the clip is dropped silently; the caller gets no error and no sign that
     * nothing was written.
     */
    fun setPrimaryClip(manager: ClipboardManager, clip: ClipData) {
        MethodTracer.onMethodEnter(145750)
        if (PrivacyPermissionUtils.isPermissionAgreed()) {
            manager.setPrimaryClip(clip)
        }
        MethodTracer.onMethodExit(145750)
    }

    /*
     * 同意隐私协议后才写入剪切板
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = ClipboardManager::class,
            oriMethod = "setText",
            oriAccess = 182
    )
    /**
     * Same consent gate as setPrimaryClip, applied to the plain-text setter.
     */
    fun setText(manager: ClipboardManager, text: CharSequence) {
        MethodTracer.onMethodEnter(145751)
        if (PrivacyPermissionUtils.isPermissionAgreed()) {
            manager.text = text
        }
        MethodTracer.onMethodExit(145751)
    }

    /*
     * 获取包名，版本号等信息
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = PackageManager::class,
            oriMethod = "getPackageInfo",
            oriAccess = 182
    )
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(
            manager: PackageManager,
            packageName: String,
            flags: Int
    ): PackageInfo {
        MethodTracer.onMethodEnter(145748)
        // Both name and flags go into the key, so reads of one package with different flags are
        // cached apart.
        val key = "$packageName&$flags"
        // CloudConfig 首次读取本包信息时返回固定版本号
        if (packageName == "com.zentezo.heiye") {
            if (!cloudConfigInitFlag) {
                val getPackageInfoInfo = Log.getStackTraceString(Throwable())
                // Only the first matching call in the process gets the fixed PackageInfo. It has
                // versionCode set and every other field left at its default, so packageName and
                // versionName are null.
                if (getPackageInfoInfo.contains("com.zentezo.component.cloudconfig.CloudConfig")) {
                    cloudConfigInitFlag = true
                    val mPackageInfo = PackageInfo()
                    // The same constant is returned by getVersionCodeFromManifest, so changing one
                    // without the other gives two different version codes.
                    mPackageInfo.versionCode = 155274
                    MethodTracer.onMethodExit(145748)
                    return mPackageInfo
                }
            }
        } else if (packageName == "com.tencent.minihd.qq") {
            // 该包名视为未安装
            MethodTracer.onMethodExit(145748)
            // This package is always reported as missing, before any cache lookup or system call,
            // so callers take their not-installed path.
            throw PackageManager.NameNotFoundException()
        }
        val packageInfo: PackageInfo
        // 存在缓存时返回缓存，否则调用PackageManager的getPackageInfo方法，缓存PackageInfo,供下次使用
        if (mPackageInfoList.containsKey(key) && mPackageInfoList[key] != null) {
            packageInfo = mPackageInfoList[key]!!
        } else {
            // A NameNotFoundException from the manager passes straight to the caller and nothing
            // is cached, so a later call for a package installed by then succeeds.
            packageInfo = manager.getPackageInfo(packageName, flags)
            mPackageInfoList[key] = packageInfo
        }
        MethodTracer.onMethodExit(145748)
        return packageInfo
    }

    /*
     * 返回处理隐式 intent 时可用的相应 Activity 的信息，优先返回缓存
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = PackageManager::class,
            oriMethod = "queryIntentActivities",
            oriAccess = 182
    )
    fun queryIntentActivities(
            manager: PackageManager,
            intent: Intent,
            flags: Int
    ): List<ResolveInfo>? {
        MethodTracer.onMethodEnter(145747)
        if (!PrivacyPermissionUtils.isPermissionAgreed()) {
            MethodTracer.onMethodExit(145747)
            return ArrayList()
        }
        // Keying by intent and flags is done inside IntentListStore. A null or empty cached list
        // counts as a miss, so an intent that resolves to nothing is queried from the system on
        // every call.
        val cacheList = IntentListStore.getByIntent(intent, flags)
        val data = if (cacheList.isNullOrEmpty()) manager.queryIntentActivities(
                intent,
                flags
        ).also { IntentListStore.putByIntent(intent, flags, it) }
        else IntentListStore.getByIntent(intent, flags)
        MethodTracer.onMethodExit(145747)
        return data as List<ResolveInfo>?
    }

    /*
     * 无 READ_PHONE_STATE 权限时返回 0
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = TelephonyManager::class,
            oriMethod = "getNetworkType",
            oriAccess = 182
    )
    fun getNetworkType(manager: TelephonyManager): Int {
        MethodTracer.onMethodEnter(145764)
        val context = SpiderCoreComponent.get().getApplication()
        // 0 is the platform's unknown network type, so callers without READ_PHONE_STATE see an
        // unknown type instead of a SecurityException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            MethodTracer.onMethodExit(145764)
            return 0
        }
        val networkType = manager.networkType
        MethodTracer.onMethodExit(145764)
        return networkType
    }

    /*
     * android_id 统一走 getStringSecure
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = Settings.System::class,
            oriMethod = "getString",
            oriAccess = 184
    )
    /**
     * Sending android_id to getStringSecure makes both Settings tables share one cached value.
     * Every other name is read from Settings.System unchanged.
     */
    fun getStringSystem(resolver: ContentResolver, name: String): String? {
        MethodTracer.onMethodEnter(145744)
        if (ANDROID_ID == name) {
            val stringSecure = getStringSecure(resolver, name)
            MethodTracer.onMethodExit(145744)
            return stringSecure
        }
        return Settings.System.getString(resolver, name).also { MethodTracer.onMethodExit(145744) }
    }

    /*
     * android_id 优先返回本地缓存，无缓存时读取并保存
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = Settings.Secure::class,
            oriMethod = "getString",
            oriAccess = 184
    )
    fun getStringSecure(resolver: ContentResolver, name: String): String? {
        MethodTracer.onMethodEnter(145745)
        if (ANDROID_ID == name) {
            // The cache is read from the "lsAndroidId" preference but written through
            // DeviceIdUtils.saveAndroidId. A blank or missing stored value sends the call on to
            // the system.
            var androidId = CommonPrefs.getString("lsAndroidId")
            if (androidId == null) {
                androidId = ""
            }
            if (androidId.isNotBlank()) {
                return androidId.also { MethodTracer.onMethodExit(145745) }
            }
            val secureAndroidId: String? = Settings.Secure.getString(resolver, name)
            // A non-null fresh value is handed to DeviceIdUtils.saveAndroidId before it is returned.
            secureAndroidId?.let { DeviceIdUtils.saveAndroidId(it) }
            // A null from the system is returned as null and not saved, so the next call reads the
            // system again.
            return secureAndroidId.also { MethodTracer.onMethodExit(145745) }
        }
        return Settings.Secure.getString(resolver, name).also { MethodTracer.onMethodExit(145745) }
    }

    /*
     * 数美 SDK 反射读取 android_id 时优先返回本地缓存
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = O000O0000O0oO::class,
            oriMethod = "O0000O000000oO",
            oriAccess = 184
    )
    /**
     * Stands in for a reflective call made through O000O0000O0oO, where args[1] is compared with
     * the android_id setting name. Only that setting is served from the "lsAndroidId" preference.
     * Every other call is passed straight through.
     */
    fun shuMeiReflect(any: Any?, method: Method, vararg args: Any?): Any? {
        MethodTracer.onMethodEnter(145761)
        var objResult: String? = null
        try {
            if (args.size >= 2 && ANDROID_ID == (args[1] as? String)) {
                objResult = CommonPrefs.getString("lsAndroidId")
                if (objResult == null) {
                    objResult = ""
                }
                if (objResult.isNotBlank()) {
                    return objResult.also { MethodTracer.onMethodExit(145761) }
                }
                // If the reflective result is null or not a String, the cast throws, the catch
                // swallows it, and the final line runs the reflective call a second time and
                // returns its raw result.
                objResult =
                        O000O0000O0oO.O0000O000000oO(any, method, arrayOf(*args)) as String
                DeviceIdUtils.saveAndroidId(objResult)
                return objResult.also { MethodTracer.onMethodExit(145761) }
            }
        } catch (throwable: Throwable) {
        }
        // Reached both for calls not about android_id and after any throw in the branch above, so
        // in the throw case the underlying call runs twice.
        return O000O0000O0oO.O0000O000000oO(any, method, arrayOf(*args))
                .also { MethodTracer.onMethodExit(145761) }
    }

    /*
     * 判断本进程是否出现 ANR
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = az::class,
            oriMethod = "a",
            oriAccess = 184
    )
    fun isAnrProcessNotRunning(manager: ActivityManager): Boolean {
        MethodTracer.onMethodEnter(145762)
        val procList = ArrayList<ActivityManager.RunningAppProcessInfo>()
        // A null list takes the not-running branch. A non-null empty list also reaches the
        // not-in-list branch, because the loop finds no matching pid.
        val procs = manager.runningAppProcesses
        // Own pid in the list means running, so the result is false. Otherwise the result is true
        // only when az.a(manager, 0L) returns non-null.
        procs?.let { procList.addAll(it) }
        var isAnrProcessNotRunning = false
        if (procs == null) {
            al.c("hook bugly anr running proc info list is empty, my proc not running.")
        } else {
            val myPid = Process.myPid()
            procList.forEach {
                if (it.pid == myPid) {
                    al.c("hook bugly anr my proc is running.")
                    MethodTracer.onMethodExit(145762)
                    return isAnrProcessNotRunning
                }
            }
            al.c("hook bugly anr proc not in running proc info list, my proc not running.")
        }
        // Reached only when this process was not found. The result then depends only on whether
        // az.a returns non-null, so it can still be false.
        if (az.a(manager, 0L) != null) {
            isAnrProcessNotRunning = true
        }
        return isAnrProcessNotRunning.also {
            MethodTracer.onMethodExit(145762)
        }
    }

    /*
     * 关闭弹窗时捕获异常
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = DefaultCashierDialog::class,
            oriMethod = "dismissConfirmDialog",
            oriAccess = 182
    )
    /**
     * A null dialog is a no-op, and any Throwable from dismissing is swallowed, so the caller
     * always continues.
     */
    fun dismissConfirmDialog(dialog: DefaultCashierDialog?) {
        MethodTracer.onMethodEnter(145766)
        try {
            dialog?.dismissConfirmDialog()
        } catch (throwable: Throwable) {
        }
        MethodTracer.onMethodExit(145766)
    }

    /*
     * 关闭加载框时捕获异常
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = DefaultCashierDialog::class,
            oriMethod = "dismissLoading",
            oriAccess = 182
    )
    /**
     * Same guard as dismissConfirmDialog, for the loading indicator.
     */
    fun dismissLoading(dialog: DefaultCashierDialog?) {
        MethodTracer.onMethodEnter(145765)
        try {
            dialog?.dismissLoading()
        } catch (throwable: Throwable) {
        }
        MethodTracer.onMethodExit(145765)
    }

    /*
     * 非 Activity 时取当前 Activity 的类名，异常时返回空字符串
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = SystemUtils::class,
            oriMethod = "getActivityName",
            oriAccess = 184
    )
    /**
     * An Activity gives its localClassName. Any other Context gives the short class name of the
     * activity on top of ActivityStack, which may start with "." when the class is inside the app
     * package, or an empty string if there is none.
     */
    fun getActivityName(context: Context?): String {
        MethodTracer.onMethodEnter(145771)
        var activityName = ""
        try {
            if (context == null) {
                return "".also { MethodTracer.onMethodExit(145771) }
            }
            activityName = if (context is Activity) {
                context.localClassName
            } else {
                val activity = ActivityStack.getInstance().currentActivity
                activity?.componentName?.shortClassName ?: ""
            }
        } catch (throwable: Throwable) {
        }
        return activityName.also { MethodTracer.onMethodExit(145771) }
    }

    /*
     * 返回固定的版本号
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = DeviceInfo2::class,
            oriMethod = "getVersionCodeFromManifest",
            oriAccess = 184
    )
    /**
     * The context is ignored and the same constant is returned on every call, whatever the
     * installed build.
     */
    fun getVersionCodeFromManifest(context: Context?): Int {
        MethodTracer.onMethodEnter(145768)
        MethodTracer.onMethodExit(145768)
        return 155274
    }

    /*
     * 返回固定的版本名
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = DeviceInfo2::class,
            oriMethod = "getVersionNameFromManifest",
            oriAccess = 184
    )
    /**
     * A fixed version name; the context is never read.
     */
    fun getVersionNameFromManifest(context: Context): String {
        MethodTracer.onMethodEnter(145769)
        MethodTracer.onMethodExit(145769)
        return "6.8.0"
    }

    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = Logger2.ScopeResolver::class,
            oriMethod = "getScope",
            oriAccess = 184
    )
    /**
     * Ignores skipDepth and returns a fixed scope tag without walking the stack, and unlike the
     * other replacements it makes no MethodTracer calls.
     */
    fun getScope(skipDepth: Int): String {
        return "LnNoTag"
    }

    /*
     * 回调时传入的节点列表为空则替换为新的空列表，并捕获异常
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = HttpDnsEngine.IHttpDnsListen::class,
            oriMethod = "onHttpDnsResult",
            oriAccess = 185
    )
    fun onHttpDnsResult(
            listeners: HttpDnsEngine.IHttpDnsListen,
            originUrl: String?,
            cdnNodeIpUrlList: ArrayList<String>?
    ) {
        MethodTracer.onMethodEnter(145763)
        try {
            // A null or empty node list is swapped for a new empty ArrayList, so listeners never
            // receive null. Any Throwable from the listener is swallowed.
            listeners.onHttpDnsResult(
                    originUrl,
                    if (cdnNodeIpUrlList != null && cdnNodeIpUrlList.isNotEmpty()) {
                        cdnNodeIpUrlList
                    } else {
                        ArrayList()
                    }
            )
        } catch (throwable: Throwable) {
        }
        MethodTracer.onMethodExit(145763)
    }

    /*
     * 角标设置统一交给 BadgeHelper
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = SonyBadge::class,
            oriMethod = "setBadgeNum",
            oriAccess = 182
    )
    /**
     * The SonyBadge receiver is ignored; the badge count and its result come from BadgeHelper for
     * every device.
     */
    fun setBadgeNum(
            sonyBadge: SonyBadge?,
            context: Context?,
            notification: Notification?,
            badgeNum: Int
    ): Boolean {
        MethodTracer.onMethodEnter(145767)
        val result = BadgeHelper.setBadgeNum(context, notification, badgeNum)
        MethodTracer.onMethodExit(145767)
        return result
    }

    /*
     * 不执行 NetWorkManager 的初始化
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = NetWorkManager::class,
            oriMethod = "init",
            oriAccess = 182
    )
    /**
     * An empty body: the original init never runs, and neither the manager nor the context is
     * used.
     */
    fun netWorkManagerInit(netWorkManager: NetWorkManager, context: Context) {
        MethodTracer.onMethodEnter(145760)
        MethodTracer.onMethodExit(145760)
    }

    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = SystemUtils::class,
            oriMethod = "isNetworkAvailable",
            oriAccess = 184
    )
    /**
     * The passed context is ignored in favour of AppContextHolder's context. A throw from the
     * check returns false, so a failure reads as no network.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        MethodTracer.onMethodEnter(145772)
        try {
            return SystemUtils.isNetworkConnected(AppContextHolder.getContext()).also {
                MethodTracer.onMethodExit(145772)
            }
        } catch (throwable: Throwable) {
        }
        return false.also { MethodTracer.onMethodExit(145772) }
    }

    /*
     * 过滤部分 Walrus 日志
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = WalrusLogger::class,
            oriMethod = "i",
            oriAccess = 182
    )
    /**
     * Filters are applied in order. A message mentioning either animation callback is dropped,
     * then any tag containing "WalrusRequest" is dropped, and only then is HYEffectService asked.
     * A null message passes the first two checks and reaches that service as null.
     */
    internal fun logWalrusMessage(walrusLog: WalrusLogger, tag: String, msg: String?) {
        MethodTracer.onMethodEnter(145773)
        if ((msg != null && msg.contains("onVisibilityAggregated"))
            || (msg != null && msg.contains("onAnimationRepeat"))
        ) {
            MethodTracer.onMethodExit(145773)
            return
        }
        if (tag.contains("WalrusRequest")) {
            MethodTracer.onMethodExit(145773)
            return
        }
        if (HYEffectService.service.isFilterWalrusLogAndRDS(msg).not()) {
            walrusLog.logInfo(tag, msg)
        }
        MethodTracer.onMethodExit(145773)
    }

    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = WalrusReportUtils::class,
            oriMethod = "reportEvent",
            oriAccess = 182
    )
    fun reportEvent(
        walrusReportUtils: WalrusReportUtils,
        eventName: String,
        map: Map<String, Any?>
    ) {
        MethodTracer.onMethodEnter(145774)
        // Events whose name contains this prefix are dropped before any filtering, whatever the
        // map holds.
        if (eventName.contains("EVENT_WALRUS_MEMORY_CACHE_")) {
            MethodTracer.onMethodExit(145774)
            return
        }
        var haveException = false
        try {
            if (map.containsKey("traceID")) {
                // A traceID that is not a String makes the cast throw. The catch then sets
                // haveException and the event is reported unfiltered below.
                if (HYEffectService.service.isFilterWalrusLogAndRDS(map["traceID"] as String?).not()) {
                    walrusReportUtils.reportEvent(eventName, map)
                }
            } else {
                walrusReportUtils.reportEvent(eventName, map)
            }
        } catch (throwable: Throwable) {
            // 出现异常时直接上报
            haveException = true
        }
        if (haveException) {
            // If the first reportEvent call was what threw, this calls it a second time, and a
            // second throw is not caught here.
            walrusReportUtils.reportEvent(eventName, map)
        }
        MethodTracer.onMethodExit(145774)
    }

    /**
     * The foreground or background state from AppRunStatusListenerDelegate decides, for every
     * caching method above, whether the system is read or the stored value is returned.
     */
    private fun isAppBackground(): Boolean {
        MethodTracer.onMethodEnter(145775)
        val isBackground = AppRunStatusListenerDelegate.getInstance().isBackground
        MethodTracer.onMethodExit(145775)
        return isBackground
    }

    /*
     * 前台首次获取后存入本地，之后返回本地缓存
     */
    private inline fun getImmutableStringInfo4AppBackgroundScene(
        typeName: String,
        localStorageKey: String,
        block: () -> String?
    ): String? {
        MethodTracer.onMethodEnter(145776)
        if (PrivacyPermissionUtils.isPermissionAgreed().not()) {
            MethodTracer.onMethodExit(145776)
            return ""
        }
        // 利用栈信息判断来自tbs sdk，返回空
        val stackTraceInfo = Log.getStackTraceString(Throwable())
        if (stackTraceInfo.contains("com.tencent.smtt.sdk")) {
            MethodTracer.onMethodExit(145776)
            return ""
        }
        var result: String? = ""
        try {
            var isUseCache = false
            var targetData = CommonPrefs.getString(localStorageKey)
            // 存储时判断是否处于 App 后台场景
            val isAppBackground = isAppBackground()
            if (isAppBackground.not() && (null == targetData || targetData.isBlank()) &&
                (!mImmutableInfo4AppBackgroundSceneMap.containsKey(typeName) ||
                        mImmutableInfo4AppBackgroundSceneMap.get(typeName) == false)
            ) {
                mImmutableInfo4AppBackgroundSceneMap.put(typeName, true)
                try {
                    targetData = block()
                    CommonPrefs.putString(localStorageKey, targetData)
                } catch (throwable: Throwable) {
                }
            } else {
                isUseCache = true
            }
            AppInfoReporter.reportStackTrace(
                "getImmutableStringInfo4AppBackgroundScene",
                "typeName = $typeName, isAppBackground = $isAppBackground, isFromCache = $isUseCache, targetData = $targetData, stackTrace = $stackTraceInfo"
            )
            result = targetData
        } catch (e: Exception) {
        }
        MethodTracer.onMethodExit(145776)
        return result
    }

    /*
     * 前台时获取并缓存，后台时返回缓存，无缓存时返回默认值
     */
    private inline fun <T> getMutableInfo4AppBackgroundScene(
        typeName: String,
        defData: T,
        getInfoApiBlock: () -> T
    ): T {
        MethodTracer.onMethodEnter(145777)
        var targetData = defData
        // 存储时判断是否处于 App 后台场景
        val isAppBackground = isAppBackground()
        try {
            if (isAppBackground) {
                val cacheInfo = mMutableInfo4AppBackgroundSceneMap[typeName]
                if (null != cacheInfo) {
                    mMutableInfo4AppBackgroundSceneMap[typeName] = cacheInfo
                    targetData = cacheInfo as T
                }
            } else {
                val info = getInfoApiBlock()
                mMutableInfo4AppBackgroundSceneMap[typeName] = info
                targetData = info
            }
        } catch (throwable: Exception) {
            AppInfoReporter.reportStackTrace(
                typeName,
                "isAppBackground = false, get info exception, message = ${throwable.message}"
            )
        }
        MethodTracer.onMethodExit(145777)
        return targetData
    }

    /*
     * 同时申请读写存储权限时，权限弹窗只展示写权限
     */
    @JvmStatic
    @SpiderHaMethodReplace(
            oriClass = ActivityCompat::class,
            oriMethod = "requestPermissions",
            oriAccess = 184
    )
    /**
     * Only the permission dialog drops READ_EXTERNAL_STORAGE when both storage permissions are
     * asked for. For example, [WRITE, READ, CAMERA] shows a dialog for WRITE and CAMERA, while the
     * system request still gets all three.
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, @IntRange(from = 0) requestCode: Int) {
        MethodTracer.onMethodEnter(145770)
        if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val list = permissions.toMutableList()
            list.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
            SpiderPermissionComponent.get().showPermissionDialog(activity, list.toTypedArray())
        } else {
            SpiderPermissionComponent.get().showPermissionDialog(activity, permissions)
        }
        // The system request always follows the dialog call and gets the caller's original,
        // unfiltered array and request code.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
        MethodTracer.onMethodExit(145770)
    }

    @JvmStatic
    @SpiderHaMethodReplace(
        oriClass = ConversationManager::class,
        oriMethod = "getMacAddress",
        oriAccess = 184
    )
    /**
     * Always returns an empty string. Each call only reports its caller stack under
     * "MacAddressUtil#getMacAddress".
     */
    fun getMacAddress(): String {
        MethodTracer.onMethodEnter(145742)
        var getMacAddressInfo = Log.getStackTraceString(
            Throwable()
        )
        var targetData = ""
        AppInfoReporter.reportStackTrace(
            "MacAddressUtil#getMacAddress",
            "stackTrace = $getMacAddressInfo"
        )
        MethodTracer.onMethodExit(145742)
        return targetData
    }

    /*
     * 获取 IMSI，前台首次获取后存入本地，之后返回本地缓存
     */
    @JvmStatic
    @SpiderHaMethodReplace(
        oriClass = TelephonyManager::class,
        oriMethod = "getSubscriberId",
        oriAccess = 182
    )
    /**
     * Same read-once scheme as getDeviceId, persisted under "lsSubscriberId" and tracked in the
     * attempt map under "TelephonyManager#getSubscriberId".
     */
    fun getSubscriberId(manager: TelephonyManager): String? {
        MethodTracer.onMethodEnter(145737)
        if (PrivacyPermissionUtils.isPermissionAgreed().not()) {
            MethodTracer.onMethodExit(145737)
            return ""
        }

        // 利用栈信息判断来自tbs sdk，返回空
        val getSubscriberIdStackTraceInfo = Log.getStackTraceString(Throwable())
        if (getSubscriberIdStackTraceInfo.contains("com.tencent.smtt.sdk")) {
            MethodTracer.onMethodExit(145737)
            return ""
        }
        var result: String? = ""
        try {
            var isUseCache = false
            var targetData = CommonPrefs.getString("lsSubscriberId")

            // 存储时判断是否处于 App 后台场景
            val isAppBackground = isAppBackground()
            // A blank stored value after an earlier attempt in this process is still returned as
            // it is. The system is read again only in a new process, while in the foreground, with
            // nothing non-blank stored.
            if (isAppBackground.not() && (null == targetData || targetData.isBlank()) &&
                (!mImmutableInfo4AppBackgroundSceneMap.containsKey(
                    "TelephonyManager#getSubscriberId"
                ) || mImmutableInfo4AppBackgroundSceneMap.get(
                    "TelephonyManager#getSubscriberId"
                ) == false)
            ) {
                mImmutableInfo4AppBackgroundSceneMap.put("TelephonyManager#getSubscriberId", true)
                try {
                    targetData = manager.subscriberId
                    // 存储 imsi
                    CommonPrefs.putString("lsSubscriberId", targetData)
                } catch (throwable: Throwable) {
                }
            } else {
                isUseCache = true
            }
            // The returned value and the caller stack are reported on both the cache and the
            // system paths, under the same report name used by the other persisted identifiers.
            AppInfoReporter.reportStackTrace(
                "getImmutableStringInfo4AppBackgroundScene",
                "typeName = TelephonyManager#getSubscriberId, isAppBackground = $isAppBackground, isFromCache = $isUseCache, targetData = $targetData, stackTrace = $getSubscriberIdStackTraceInfo"
            )
            result = targetData
        } catch (e: Exception) {
        }
        MethodTracer.onMethodExit(145737)
        return result
    }
}
