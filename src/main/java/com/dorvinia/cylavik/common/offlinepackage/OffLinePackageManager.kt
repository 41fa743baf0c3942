/*
 * Maps web page URLs to locally unzipped offline copies, using the package config list held by a
 * lazily created OffLinePackageDownloader. Initialization builds the ZIP, UNZIP and
 * DOWNLOAD_RECORD paths under the root directory and registers an app-run listener that tracks
 * foreground state. Moving to the background processes each configured package for as long as the
 * app stays in the background. getOffLinePackage and getOfflineConfigData both match a URL by
 * checking whether a config entry's url contains the request's scheme, host and path. Every public
 * method pairs a MethodTracer begin with an end on each exit path.
 */
package com.dorvinia.cylavik.common.offlinepackage

import android.app.Activity
import android.net.Uri
import app.storage3.FilePathHelper
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import app.common.core.feature.report.OffLinePackageReporter
import app.common.AppContextHolder
import com.zentezo.component.basetool.io.FileUtils
import common.StringUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zalnera.base.utils.AppRunStatusListenerDelegate
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor
import java.io.File
import org.json.JSONObject

object OffLinePackageManager : IOffLinePackageManager {
    const val TAG = "OffLinePackageManager"
    private val mDownloader: OffLinePackageDownloader by lazy { OffLinePackageDownloader() }
    /**
     * The app-run listener writes this flag and doOnBackground reads it. It starts true, so
     * nothing runs in the background until the first background callback.
     */
    private var isFrontDesk = true
    private var OFFLINE_PACKAGE_ROOT = ""
    var OFFLINE_PACKAGE_RES_UNZIP = ""
    var OFFLINE_PACKAGE_RES_ZIP = ""
    const val FAIL_FOR_REASON_NO_PACKAGE_CONFIG_LIST = 1

    const val FAIL_FOR_REASON_PACKAGE_NOT_EXISTS = 2
    var OFFLINE_PACKAGE_RES_DOWNLOAD_RECORD=""


    init {
        OFFLINE_PACKAGE_ROOT = FilePathHelper.getOffLinePackageDir()
        // Each subdirectory path is the root string with a fixed name and a trailing slash
        // appended directly, so later file paths just concatenate a folder name onto it.
        OFFLINE_PACKAGE_RES_DOWNLOAD_RECORD = OFFLINE_PACKAGE_ROOT + "DOWNLOAD_RECORD/"
        OFFLINE_PACKAGE_RES_UNZIP = OFFLINE_PACKAGE_ROOT + "UNZIP/"
        OFFLINE_PACKAGE_RES_ZIP = OFFLINE_PACKAGE_ROOT + "ZIP/"
        // The listener is registered once, when the object is first accessed, so foreground
        // changes before that access are not observed.
        AppRunStatusListenerDelegate.getInstance()
            .addListener(object : AppRunStatusListenerDelegate.OnRunStatusListener {
            override fun onAppForeground() {
                MethodTracer.begin(47624)
                isFrontDesk = true
                MethodTracer.end(47624)
            }
            override fun onAppBackground() {
                MethodTracer.begin(47625)
                isFrontDesk = false
                // The flag is cleared before doOnBackground runs so that its per-entry check
                // passes.
                doOnBackground()
                MethodTracer.end(47625)
            }
        })
    }

    private fun doOnBackground() {
        MethodTracer.begin(88787)
        try {
            Logz.tag(TAG).d("doOnBackground")
            // Holding the object's lock serializes background passes. The flag is rechecked for
            // each entry, so a return to the foreground during the loop skips the remaining
            // packages.
            synchronized(this) {
                mDownloader.getConfigList()?.forEach {
                    if (!isFrontDesk) mDownloader.doPackageNextProcess(it)
                }
            }
        } finally {
            MethodTracer.end(88787)
        }
    }

    override fun getConfigPackage() {
        MethodTracer.begin(88788)
       // Clearing the config list is deferred 3000 ms on the async executor. Until then lookups
       // use the current list; afterwards getOffLinePackage returns "" while the list stays empty.
       ThreadExecutor.ASYNC.schedule(Runnable {
           MethodTracer.begin(88794)
           mDownloader?.clearConfigList()
           MethodTracer.end(88794)
       },3000)
        MethodTracer.end(88788)
    }
    /**
     * Returns one of three results. It gives a file URL for the unzipped entry page when a package
     * matches and its entrance file exists. It gives "" when the original URL should be loaded. It
     * gives the literal string "null" after routing to a configured action and finishing the
     * activity.
     */
    override fun getOffLinePackage(
        activity: Activity,
        url: String?
    ): String {
        MethodTracer.begin(88790)
        if (StringUtils.isEmpty(url)) {
            MethodTracer.end(88790)
            return ""
        }
        Logz.tag(TAG).d("befor url:%s", url)
        // An empty list returns "" unchanged and sends no report.
        if (CollectionUtils.isEmpty(mDownloader.getConfigList())) {
            Logz.tag(TAG).d("after url:%s", url) //获取离线包列表的异步任务还没有获取到离线包列表不做过滤
            MethodTracer.end(88790)
            return ""
        }
        val uri = Uri.parse(url)
        if (CollectionUtils.isEmpty(uri)) {
            MethodTracer.end(88790)
            return ""
        }
        val prefix: String =
            String.format("%s://%s%s", uri.scheme, uri.host, uri.path)
        Logz.tag(TAG).i("ready prefix: %s", prefix)

        var returnUrl = ""
        if (CollectionUtils.isNotEmpty(mDownloader.getConfigList())) {
            // Only the first entry whose url contains the prefix is used, because the method
            // returns inside the loop whichever branch runs.
            for (offLinePackageData in mDownloader.getConfigList()) {
                if (CollectionUtils.isEmpty(offLinePackageData.url)) continue
                if (offLinePackageData.url.contains(prefix)) {
                    // Paths are joined by plain concatenation with no separator added, so
                    // folderName and entrance must carry their own slashes.
                    val unzipFile = File(OFFLINE_PACKAGE_RES_UNZIP + offLinePackageData.folderName)
                    val unzipEntranceFile =
                        File(OFFLINE_PACKAGE_RES_UNZIP + offLinePackageData.folderName + offLinePackageData.entrance)
                    if (unzipEntranceFile.exists()) {
                        //解压的路径存在
                        Logz.tag(TAG).i("file path:%s", unzipFile.absolutePath)
                        Logz.tag(TAG).i("entrance file path:%s", unzipEntranceFile.absolutePath)
                        val query = uri.query
                        val fragment = uri.fragment
                        val builder = StringBuilder()
                        // Builds the result from the folder's absolute path followed directly by
                        // entrance, then re-attaches the original query and fragment so the page
                        // receives the same parameters.
                        builder.append(
                            String.format(
                                "file://%s%s",
                                unzipFile.absolutePath,
                                offLinePackageData.entrance
                            )
                        )

                        Logz.tag(TAG).i("query:%s", query)
                        if (!StringUtils.isEmpty(query)) {
                            builder.append("?").append(query)
                        }
                        Logz.tag(TAG).i("fragment:%s", fragment)
                        if (!StringUtils.isEmpty(fragment)) {
                            builder.append("#").append(fragment)
                        }
                        returnUrl = builder.toString()
                        Logz.tag(TAG).i("after url:%s", returnUrl)

                        // A success report carries both the original URL and the rewritten one.
                        OffLinePackageReporter.report(url!!, returnUrl)
                    } else {
                        // A matching entry whose entrance file is absent is reported as
                        // package-not-exists before any fallback is tried.
                        OffLinePackageReporter.report(url!!, "", FAIL_FOR_REASON_PACKAGE_NOT_EXISTS)
                        if (CollectionUtils.isEmpty(offLinePackageData.actionJson)) {
                            Logz.tag(TAG).d("after url:%s", url) //没有配置替代路由直接进入h5
                        } else {
                            // actionJson is parsed as a JSON object, and malformed text throws a
                            // JSONException out of this method.
                            val action =
                                Action.parseJson(JSONObject(offLinePackageData.actionJson), "")
                            // An action of type 1 is not dispatched and leaves the result as "",
                            // so the original page is loaded. Any other type is dispatched with
                            // the application context.
                            if (action.type != 1) {
                                //路由
                                ModuleServiceUtil.HostService.actionService.action(action, AppContextHolder.getContext())
                                activity.finish()
                                Logz.tag(TAG).d("after url:null")
                                // The literal string "null", not an empty string, separates this
                                // routed outcome from a pass-through.
                                returnUrl = "null"
                            }
                        }
                    }
                    MethodTracer.end(88790)
                    return returnUrl
                }
            }
        }
        // Reached when the list is non-empty but no entry's url contains the prefix; returnUrl is
        // still "" here.
        OffLinePackageReporter.report(url!!, "", FAIL_FOR_REASON_NO_PACKAGE_CONFIG_LIST)
        MethodTracer.end(88790)
        return returnUrl
    }

    /**
     * 根据url找到对应的离线包
     */
    fun getOfflineConfigData(url: String?): OffLinePackageData? {
        MethodTracer.begin(88791)
        if (StringUtils.isEmpty(url)) {
            MethodTracer.end(88791)
            return null
        }
        if (CollectionUtils.isEmpty(mDownloader?.getConfigList())) {
            MethodTracer.end(88791)
            return null
        }
        val uri = Uri.parse(url)
        if (CollectionUtils.isEmpty(uri)) {
            MethodTracer.end(88791)
            return null
        }
        // Uses the same prefix rule as getOffLinePackage, but only returns the first matching
        // entry, without checking files, reporting or routing.
        val prefix = String.format("%s://%s%s", uri.scheme, uri.host, uri.path)
        Logz.tag(TAG).i("ready prefix: %s", prefix)

        if (CollectionUtils.isNotEmpty(mDownloader?.getConfigList())) {
            mDownloader?.getConfigList()?.forEach { packageData ->
                if (CollectionUtils.isEmpty(packageData.url)) return@forEach

                if (packageData.url.contains(prefix)) {
                    MethodTracer.end(88791)
                    return packageData
                }
            }
        }
        MethodTracer.end(88791)
        return null
    }

    /**
     * 立刻下载离线包
     */
    fun downloadNow(data: OffLinePackageData?) {
        MethodTracer.begin(88792)
        // A null argument is ignored; otherwise the downloader starts the download.
        if (data != null) mDownloader?.startDownload(data)
        MethodTracer.end(88792)
    }

    /**
     * 从本地缓存中删除全部离线包文件
     */
    fun deleteAllOfflineRes() {
        MethodTracer.begin(88793)
        try {
            // The root is deleted first and the three subdirectories after it. Any exception is
            // caught and printed, so callers never see it.
            FileUtils.deleteFile(OFFLINE_PACKAGE_ROOT)
            FileUtils.deleteFile(OFFLINE_PACKAGE_RES_DOWNLOAD_RECORD)
            FileUtils.deleteFile(OFFLINE_PACKAGE_RES_UNZIP)
            FileUtils.deleteFile(OFFLINE_PACKAGE_RES_ZIP)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MethodTracer.end(88793)
    }

    /**
     * 离线包根目录
     */
    fun getOffLinePackagePath(): String {
        // Returns the root resolved in init, which all the other paths are built from.
        return OFFLINE_PACKAGE_ROOT
    }
}
