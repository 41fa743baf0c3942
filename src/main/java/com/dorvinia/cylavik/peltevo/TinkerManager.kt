/*
 * Drives hot-patch checks with Tinker. requestPatchIfInstalled reads this build's patch record,
 * sends its patchVer to the server, and acts on the reply. Records are keyed by buildCode, which
 * is read once from the manifest version code when the singleton is created. A new patch replaces
 * the old record and directory, is downloaded through PatchDownloader with this object as
 * callback, and on success is marked downloaded and handed to Tinker after a rollback. Failed
 * downloads or applies are retried on later requests while failRetry is under 3, and a server
 * rollback or exhausted retries resets the database, directory and Tinker state.
 */
package com.dorvinia.cylavik.peltevo

import android.annotation.SuppressLint
import app.peltevo.PatchDownloader
import com.tencent.tinker.entry.ApplicationLike
import com.tencent.tinker.lib.tinker.Tinker
import com.tencent.tinker.lib.tinker.TinkerInstaller
import com.tencent.tinker.lib.util.TinkerLog
import com.dorvinia.cylavik.download.DownloadException
import com.dorvinia.cylavik.peltevo.database.TinkerDatabase
import com.dorvinia.cylavik.peltevo.database.domain.TinkerPatchEntity
import com.dorvinia.cylavik.peltevo.download.IDownloadCallback
import com.dorvinia.cylavik.peltevo.request.retrofit.Exception.ApiException
import com.dorvinia.cylavik.peltevo.request.source.TinkerReqProvider
import com.dorvinia.cylavik.peltevo.request.source.data.ITinkerRespDisptch
import com.dorvinia.cylavik.peltevo.request.source.data.PatchRequest
import com.dorvinia.cylavik.peltevo.request.source.data.PatchResponse
import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class TinkerManager private constructor() : IDownloadCallback {

    private val tag = "Peltevo.TinkerManager"
    /**
     * Every database query, update and delete matches on "buildCode=$buildCode", so records made
     * under another version code are never touched.
     */
    var buildCode = ""
        private set
    private var disposables = CompositeDisposable()
    /**
     * Starts false, so rollbackPatch and applyPatch make no Tinker calls until a caller sets it to
     * true.
     */
    var tinkerEnabled = false

    init {
        // Runs once, in the first get(); applicationLike must already be set by initial or
        // setApplicationLike, because later changes to it do not recompute buildCode.
        buildCode = PrivacyMethodProcessor.getVersionCodeFromManifest(applicationLike?.application).toString()
    }

    companion object {
        @Volatile
        private var instance: TinkerManager? = null
        private var applicationLike: ApplicationLike? = null
        /**
         * Placeholder returned by getMCurrentAppKey until initial or setMCurrentAppKey replaces
         * it.
         */
        private var appKey: String = "APP_KEY_NO_SET"


        fun get(): TinkerManager {
            // Double-checked locking: the @Volatile read skips the lock once the instance exists,
            // and the second check inside synchronized stops two threads from both constructing
            // one.
            return instance ?: synchronized(this) {
                return instance ?: TinkerManager().also { instance = it }
            }
        }

        fun getApplicationLike(): ApplicationLike? {
            return applicationLike
        }

        fun getMCurrentAppKey(): String {
            return appKey
        }

        fun initial(appLike: ApplicationLike, appKey: String) {
            setApplicationLike(appLike)
            setMCurrentAppKey(appKey)
        }

        fun setApplicationLike(like: ApplicationLike?) {
            applicationLike = like
        }

        fun setMCurrentAppKey(key: String) {
            appKey = key
        }
    }

    /**
     * 外部添加请求的观察者
     * @param disposable Disposable
     * @return Boolean?
     */
    internal fun addDisposable(disposable: Disposable): Boolean? {
        // Holds each request subscription so its lifetime is tied to this manager's
        // CompositeDisposable.
        return disposables?.add(disposable)
    }

    /**
     * 根据数据库中的PatchRecord进行请求补丁包判断
     * @param record TinkerPatchEntity? 可能为null, 处理异常
     */
    @SuppressLint("CheckResult")
    private fun handlePatchRecord(record: TinkerPatchEntity?) {
        //1.--->数据库Patch为NULL表明无补丁信息, 此时需要清理其他补丁操作
        //2.--->数据库Patch不为NULL，则携带PatchVer进行请求
        var patchVer = ""
        // A stored record supplies its patchVer; without one, any installed patch is cleaned and
        // the request goes out with an empty patchVer.
        if (record != null) {
            patchVer = record.patchVer
            TinkerLog.i(tag, "Tinker获取patchVer从数据库 : ${record.patchVer}")
        } else {
            rollbackPatch()
            patchVer = ""
            TinkerLog.i(tag, "Tinker获取patchVer从数据库null, 完成清除操作>>>")
        }
        TinkerLog.i(tag, "Tinker补丁包请求结构体包含具体字段为 : ${PatchRequest(patchVer)}")
        //网络请求补丁结果
        addDisposable(disposable = TinkerReqProvider.get().requestPatchInfo(PatchRequest(patchVer), object : ITinkerRespDisptch {
            override fun onNext(response: PatchResponse) {
                // rcode 0 means the server has a patch decision, 1 means nothing new, so the
                // stored record is re-checked, and 2 to 4 are request errors that are only logged.
                when (response.rcode) {
                    0 -> {
                        TinkerLog.i(tag, "请求补丁信息成功>>>需要加载新补丁>>>结构体详细信息>>>${response.toString()}")
                        when (response.patchStatus) {
                            0 -> {
                                //补丁暂停下发
                                TinkerLog.i(tag, "补丁状态暂停中>>>")
                            }
                            // Order matters: the old record and files go first, then the new
                            // record is inserted, so onCompleted's update by buildCode hits the
                            // new row before the download starts.
                            1 -> {
                                //补丁状态下发中
                                TinkerLog.i(tag, "补丁状态下发中>>>")
                                RDSAgent.postEvent(getApplicationLike()?.application, "EVENT_SUPPORT_TINKER_PATCH_RECEIVED")
                                //SQL - 清除旧的补丁记录
                                TinkerDatabase.get().deleteCurrentPatchRecord(where = "buildCode=$buildCode")
                                //SDA - 清理补丁目录内容
                                PatchDownloader.clearPatchDir()
                                //SQL - 插入新的补丁数据
                                TinkerDatabase.get().insertNewPatchRecord(response.patchVer, response.patchUrl, response.patchSign, buildCode)
                                TinkerLog.i(tag, "新补丁记录插入数据库>>>patchVer>${response.patchVer};patchUrl>${response.patchUrl};patchSign>${response.patchSign};buildCode>$buildCode")
                                //补丁下载
                                downloadPatchFor(patchUrl = response.patchUrl, patchSign = response.patchSign)
                                TinkerLog.i(tag, "开始下载补丁文件>>>下载地址>${response.patchUrl};校验签名>${response.patchSign}")
                            }
                            // resetPatchState removes the record, the files and the installed
                            // patch, returning the app to its unpatched baseline.
                            2 -> {
                                TinkerLog.i(tag, "补丁状态回滚中>>>")
                                RDSAgent.postEvent(getApplicationLike()?.application, "EVENT_SUPPORT_TINKER_PATCH_ROLL_BACK")
                                resetPatchState()
                            }
                            else -> TinkerLog.e(tag, "未知补丁状态不做处理!")
                        }
                    }
                    1 -> {
                        TinkerLog.i(tag, "请求补丁信息成功>>>不需要加载新补丁")
                        record?.let {
                            TinkerLog.i(tag, "开始检查上一次的补丁生效情况>>>数据库记录详细信息>>>${it.toString()}")
                            //1.如果补丁下载失败且重试次数小于3次
                            if (it.downloadResult == 0 && it.failRetry < 3) {
                                TinkerLog.i(tag, "补丁下载失败且重试次数小于3次开始重新下载补丁包")
                                //1.重新触发补丁下载操作,重试次数+1,不改变其他保存信息
                                downloadPatchFor(patchUrl = it.patchUrl, patchSign = it.patchSign)
                                // The counter is raised right after the download starts, whether
                                // or not that download later succeeds.
                                TinkerDatabase.get().updatePatchRecordStatus("failRetry", it.failRetry + 1, "buildCode=$buildCode")
                            }
                            //2.如果补丁下载失败，且重试次数大于等于3次
                            else if (it.downloadResult == 0 && it.failRetry >= 3) {
                                TinkerLog.i(tag, "补丁下载失败且重试次数大于3次清空补丁记录")
                                //1.删除当前补丁记录等待下次条件触发补丁更新
                                TinkerDatabase.get().deleteCurrentPatchRecord(where = "buildCode=$buildCode")
                            }
                            //3.如果下载成功但打补丁异常且重试次数小于三次
                            else if (it.downloadResult == 1 && it.patchResult == 0 && it.failRetry < 3) {
                                TinkerLog.i(tag, "补丁下载成功打补丁失败，重试打补丁操作~")
                                if (!PatchDownloader.hasPatchApk()) {
                                    //如果未下载到补丁包,则清除现有补丁基准信息
                                    resetPatchState()
                                } else {
                                    // applyPatch also rolls back when tinkerEnabled is true;
                                    // either way the new install starts from the unpatched
                                    // baseline.
                                    rollbackPatch()
                                    applyPatch(PatchDownloader.patchApkPath)
                                    // Like the download branch, each apply attempt costs one
                                    // retry; after three the next branch resets everything.
                                    TinkerDatabase.get().updatePatchRecordStatus("failRetry", it.failRetry + 1, "buildCode=$buildCode")
                                }
                            }
                            //4.如果下载成功但打补丁异常且重试次数大于等于三次
                            else if (it.downloadResult == 1 && it.patchResult == 0 && it.failRetry >= 3) {
                                TinkerLog.i(tag, "补丁下载成功打补丁失败，重置Patch信息")
                                resetPatchState()
                            } else {
                                // Any other combination, for example downloadResult 1 with
                                // patchResult 1, leaves the record unchanged.
                                TinkerLog.e(tag, "DATA-BASE NOT MATCH ANY!")
                            }
                        }
                    }
                    2 -> {
                        TinkerLog.e(tag, "Tinker Patch http request error params!")
                    }
                    3 -> {
                        TinkerLog.e(tag, "Tinker Patch http request un regisite!")
                    }
                    4 -> {
                        TinkerLog.e(tag, "Tinker Patch http request app key un match!")
                    }
                    else -> {
                        TinkerLog.e(tag, "Tinker Patch http request get unkonw rcode!")
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Only ApiException carries a displayMessage to log; any other Throwable ends the
                // request with nothing logged or retried.
                e?.apply {
                    if (e is ApiException) {
                        TinkerLog.e(tag, e.displayMessage)
                    }
                }
            }
        }))
    }

    /**
     * 重置补丁状态
     * 1.Tinker补丁数据库记录移除
     * 2.Tinker补丁目录文件清空
     * 3.Tinker内部状态清空
     */
    private fun resetPatchState() {
        //1.清空补丁数据库记录
        TinkerDatabase.get().deleteCurrentPatchRecord(where = "buildCode=$buildCode")
        //2.清理补丁目录内容
        PatchDownloader.clearPatchDir()
        //3.重置Tinker内部状态到基准
        rollbackPatch()
        // Steps run database, then directory, then Tinker; resetting Tinker last means its clean
        // follows the removal of stored patch data.
        TinkerLog.i(tag, "已完成数据库清除+文件删除+补丁回滚>>基准状态>>>")
    }

    /**
     * 重置补丁状态(将Tinker的状态回滚)
     */
    fun rollbackPatch() = getApplicationLike()?.apply {
        // The expression body returns the ApplicationLike, or null when none is set, in which case
        // nothing is cleaned.
        if (tinkerEnabled) {
            // Tinker's cleanPatch removes the patch Tinker has installed for this application.
            Tinker.with(application).cleanPatch()
        }
    }

    /**
     *
     * 下载补丁
     * @param patchUrl String 补丁下载地址
     * @param patchSign String 补丁校验码
     */
    private fun downloadPatchFor(patchUrl: String, patchSign: String) {
        // Passing this as the callback routes the result to onCompleted or onFailed below.
        RDSAgent.postEvent(applicationLike?.application, "EVENT_SUPPORT_TINKER_DOWNLOAD_RECEIVED")
        PatchDownloader.downloadPatch(patchUrl, patchSign, this)
    }

    /**
     * 补丁下载成功后的回调
     * @param path String
     */
    override fun onCompleted(path: String?) {
        // The path argument is not used; the apply step reads PatchDownloader.patchApkPath
        // instead.
        RDSAgent.postEvent(applicationLike?.application, "EVENT_SUPPORT_TINKER_DOWNLOAD_SUCCESS")
        //1.更新数据库记录 downloadResult=true
        TinkerDatabase.get().updatePatchRecordStatus("downloadResult", true, "buildCode=$buildCode")
        // downloadResult is set before applying, so a later rcode 1 reply takes the
        // download-succeeded branches if the apply has not worked.
        TinkerLog.i(tag, "补丁文件下载成功>>>")
        //2.调用Tinker打补丁操作
        applyPatch(PatchDownloader.patchApkPath)
    }

    /**
     * 补丁下载失败后的回调
     * 补丁文件下载失败，打补丁就没必要了
     * @param path String
     * @param e DownloadException
     */
    override fun onFailed(path: String, e: DownloadException) {
        // Only the files are removed; the database record is left as it is for the next request to
        // judge.
        RDSAgent.postEvent(applicationLike?.application, "EVENT_SUPPORT_TINKER_DOWNLOAD_FAILURE")
        //1.删除补丁下载的文件
        PatchDownloader.clearPatchDir()
        // No retry starts here; retries happen only in handlePatchRecord on a later request.
        TinkerLog.e(tag, "补丁文件下载失败>>>")
    }

    /**
     * Tinker已安装时请求PatchInfo
     */
    @SuppressLint("CheckResult")
    fun requestPatchIfInstalled() {
        // Without an installed Tinker nothing is read or requested, so this check is the only gate
        // on the whole flow.
        if (Tinker.isTinkerInstalled()) {
            TinkerLog.i(tag, "Tinker框架初始化成功, 将使用buildCode:$buildCode\u4F5C为基准进行补丁请求>>>")
            //1.从数据库查找已处理的补丁信息
            handlePatchRecord(TinkerDatabase.get().requestCurrentPatchRecord(buildCode))
        }
    }

    /**
     * Tinker补丁操作
     * 打补丁之前先回滚到补丁基准
     */
     fun applyPatch(path: String?) = path?.let {
         // A null path skips everything and applyPatch returns null.
         TinkerLog.i(tag,"开始补丁操作，补丁路径>>>$path")
         if (tinkerEnabled) {
             //打补丁之前需要清空当前补丁基准
             rollbackPatch()
             // TinkerInstaller.onReceiveUpgradePatch hands the file to Tinker to install; this
             // method gets no result back from it.
             TinkerInstaller.onReceiveUpgradePatch(applicationLike?.application, it)
         }
     }
}
