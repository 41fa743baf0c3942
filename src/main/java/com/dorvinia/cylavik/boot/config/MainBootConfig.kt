/*
 * Supplies the main process's boot tasks together with the named groups of prerequisites that
 * those tasks are built with. The companion object builds each group by appending one name to a
 * narrower group, so every wider group holds all the names of the group it grows from. getTasks
 * creates a new instance of each task and spreads the matching group into its constructor. Two
 * groups are chosen from PrivacyPreferences the first time they are read, and they then stay
 * fixed.
 */
package com.dorvinia.cylavik.boot.config

import app.common.AppContextHolder
import com.zentezo.hy.basic.utils.PrivacyPreferences
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.boot.core.IBootTaskConfig
import com.dorvinia.cylavik.boot.task.BootAccountStorageTask
import com.dorvinia.cylavik.boot.task.BootAppFirstStartTask
import com.dorvinia.cylavik.boot.task.BootAuthorizeTask
import com.dorvinia.cylavik.boot.task.BootBWComponentInitTask
import com.dorvinia.cylavik.boot.task.BootBaseInitTask
import com.dorvinia.cylavik.boot.task.BootLanvoTixTask
import com.dorvinia.cylavik.boot.task.BootBytedanceADSTask
import com.dorvinia.cylavik.boot.task.BootCheckRootTask
import com.dorvinia.cylavik.boot.task.BootDispatchActivityTask
import com.dorvinia.cylavik.boot.task.BootDownloadResxTask
import com.dorvinia.cylavik.boot.task.BootGdtADSTask
import com.dorvinia.cylavik.boot.task.BootInitAlipayFaceTask
import com.dorvinia.cylavik.boot.task.BootInitAppConfigTask
import com.dorvinia.cylavik.boot.task.BootInitBuglyTask
import com.dorvinia.cylavik.boot.task.BootInitCashierTask
import com.dorvinia.cylavik.boot.task.BootInitDorimeTask
import com.dorvinia.cylavik.boot.task.BootInitHYChatTask
import com.dorvinia.cylavik.boot.task.BootInitITNetTask
import com.dorvinia.cylavik.boot.task.BootInitImageLoaderTask
import com.dorvinia.cylavik.boot.task.BootInitProcessTask
import com.dorvinia.cylavik.boot.task.BootInitStorageMigrationTask
import com.dorvinia.cylavik.boot.task.BootInitVerifyTask
import com.dorvinia.cylavik.boot.task.BootInitVideoPlayerTask
import com.dorvinia.cylavik.boot.task.BootInitVideoUtilTask
import com.dorvinia.cylavik.boot.task.BootInitWebViewTask
import com.dorvinia.cylavik.boot.task.BootInitWithAppConfigTask
import com.dorvinia.cylavik.boot.task.BootLZCodeCoverageInitTask
import com.dorvinia.cylavik.boot.task.BootLoaderLibraryTask
import com.dorvinia.cylavik.boot.task.BootLoganInitTask
import com.dorvinia.cylavik.boot.task.BootLzApmInitTask
import com.dorvinia.cylavik.boot.task.BootLzCoreInitTask
import com.dorvinia.cylavik.boot.task.BootOfflinePackageTask
import com.dorvinia.cylavik.boot.task.BootOneLoginTask
import com.dorvinia.cylavik.boot.task.BootPictureCdnCheckTask
import com.dorvinia.cylavik.boot.task.BootPushSdkTask
import com.dorvinia.cylavik.boot.task.BootQaTask
import com.dorvinia.cylavik.boot.task.BootRdsTask
import com.dorvinia.cylavik.boot.task.BootSmAntiTask
import com.dorvinia.cylavik.boot.task.BootSpiderComponentTask
import com.dorvinia.cylavik.boot.task.RootInitRongPushTask

class MainBootConfig : IBootTaskConfig {
    /**
     * Companion properties are initialized in declaration order. netTaskNames reads
     * acceptAgreementTaskNames, which reads initTaskNames, so moving one of these above its source
     * would make it read an array that is not yet initialized.
     */
    companion object {

        /**
         * 默认的主进程包名
         */
        @JvmField
        var packageName: String = AppContextHolder.getPackageName()

        /**
         * Block : 基础初始化任务
         */
        private val initTaskNames = arrayOf("BootBaseInitTask", "BootLzCoreInitTask", " BootInitAppConfigTask")

        /**
         * The getter hands out the private array itself rather than a copy, so callers see the
         * same three names that start the main task list.
         */
        @JvmStatic
        val blocks:Array<String>
            get() {return initTaskNames}

        /**
         * Permission Block : 建议不要随意操作该字段， 所有需要同意权限或隐私协议后才能运行的任务需要同步该字段
         */
        private val acceptAgreementTaskNames = initTaskNames + "BOOT_HAS_ACCEPT_AGREEMENT"

        /**
         * Returns the three base names plus "BOOT_HAS_ACCEPT_AGREEMENT", four names in all.
         */
        @JvmStatic
        val permissionBlock:Array<String>
            get() {return acceptAgreementTaskNames}

        /**
         * Permission Block : 建议不要随意操作该字段， 所有需要同意权限和拿到登录信息后才能运行的任务需要同步该字段
         */
        @JvmStatic
        private val permissionAccountBlock: Array<String> by lazy { permissionBlock + "BOOT_ACCOUNT_STORAGE_TASK" }

        /**
         * Permission Block : 建议不要随意操作该字段， 所有需要同意权限和网络后才能运行的任务
         */
        private val netTaskNames = acceptAgreementTaskNames + "BootInitITNetTask"

        /**
         * Returns the four agreement names plus "BootInitITNetTask", five names in all, so a task
         * built with this group is also tied to the network init task.
         */
        @JvmStatic
        val permissionNetBlock:Array<String>
            get() {return netTaskNames}

        /**
         * Block : LZApm 模块初始化任务
         */
        @JvmStatic
        val apmBlock: String by lazy { "BOOT_INIT_BUGLY_TASK" }

        /**
         * Block : chashier 初始化任务
         */
        @JvmStatic
        val cashierBlock: Array<String> by lazy {
            // This is evaluated once, on first read. If the permission was already agreed at that
            // moment, it yields only "BOOT_BLOCK"; otherwise it yields the four-name
            // permissionBlock. A later change to the agreement does not re-evaluate it.
            if (PrivacyPreferences.isPermissionAgreed()) arrayOf("BOOT_BLOCK") else permissionBlock
        }

        /**
         * Block : BootDispatchActivityTask 依赖的任务
         */
        @JvmStatic
        val dispatchActivityBlock: Array<String> by lazy { permissionBlock + "BootOneLoginTask" }

        /**
         * Block : init module net service
         */
        @JvmStatic
        val itnetBlock: Array<String> by lazy {
            // Makes the same choice as cashierBlock, but the fallback is permissionBlock plus
            // "BOOT_ACCOUNT_STORAGE_TASK", five names. If nothing has read it earlier, the first
            // getTasks call fixes its value for the rest of the process.
            if (PrivacyPreferences.isPermissionAgreed()) arrayOf("BOOT_BLOCK")  else permissionAccountBlock
        }
    }

    override fun getName(): String = "MainBootConfig"

    /**
     * Builds a new list and new task objects on every call, in the listed order. The spread
     * operator copies each group into a fresh vararg array, so a task never receives the
     * companion's own array.
     */
    override fun getTasks(): List<BootTask> {
        // Some tasks take literal names that belong to no group above, such as
        // "BOOT_BURIED_POINT_TASK" and "BOOT_ENTER_HOME". Other tasks take no names at all.
        // BootPictureCdnCheckTask gets six names: the five of netTaskNames plus
        // "BootInitImageLoaderTask".
        return arrayListOf(
                BootBaseInitTask(), // 基础的功能模块初始化任务
                BootLzCoreInitTask(),

                BootInitAppConfigTask(),
                BootAccountStorageTask(),

                BootSpiderComponentTask(),
                BootInitITNetTask(*itnetBlock), // 初始化网络
                BootInitCashierTask(*cashierBlock), // 初始化 Cashier
                BootLoganInitTask(*acceptAgreementTaskNames), // 初始化 log
                BootLoaderLibraryTask(),  // 加载 Library
                BootInitVideoUtilTask(),
                BootInitWithAppConfigTask(*netTaskNames),
                BootInitDorimeTask(*acceptAgreementTaskNames),
                BootInitImageLoaderTask(), // 初始化图片加载
                BootPictureCdnCheckTask(*netTaskNames, "BootInitImageLoaderTask"), // 图片cdn检测，必须在初始化ITNET和ImageLoader任务完成之后
                BootOneLoginTask(),
                BootInitWebViewTask(*acceptAgreementTaskNames), // 初始化WebView
                BootAuthorizeTask(*netTaskNames),
                BootRdsTask(*permissionAccountBlock),
                BootLanvoTixTask(*permissionAccountBlock),  // 埋点数据的处理
                BootQaTask(),
                BootInitVerifyTask(*permissionAccountBlock),  // 验证库的初始化
                BootInitStorageMigrationTask(*acceptAgreementTaskNames), // 存储迁移的初始化
                BootSmAntiTask("BOOT_BURIED_POINT_TASK"),
                BootAppFirstStartTask("BOOT_BURIED_POINT_TASK"),
                BootInitBuglyTask(*netTaskNames),  // 初始化 Bugly | 依赖 网络模块初始化之后
                BootLzApmInitTask(apmBlock),  // 初始化 LzApm 相关
                BootDownloadResxTask(*netTaskNames),
                BootOfflinePackageTask(*netTaskNames),
                BootCheckRootTask(*acceptAgreementTaskNames), // Root 检测

                RootInitRongPushTask(*permissionAccountBlock),  // 融云模块初始化
                BootInitHYChatTask(*acceptAgreementTaskNames),
                BootInitVideoPlayerTask(*acceptAgreementTaskNames),  // 播放器初始化
                BootPushSdkTask(*netTaskNames), // 推送SDK 初始化


                BootInitProcessTask(*acceptAgreementTaskNames),
                BootDispatchActivityTask(*dispatchActivityBlock),
                // 以下任务在进入首页后运行
                BootInitAlipayFaceTask("BOOT_ENTER_HOME"), // 人脸识别
                BootBWComponentInitTask("BOOT_ENTER_HOME"),  // 初始化 BW 组件
                BootLZCodeCoverageInitTask("BOOT_ENTER_HOME"), // 初始化代码覆盖率

                BootBytedanceADSTask(*acceptAgreementTaskNames),  // 字节跳动广告初始化
                BootGdtADSTask(*acceptAgreementTaskNames)  // 广点通广告初始化
        )
    }
}
