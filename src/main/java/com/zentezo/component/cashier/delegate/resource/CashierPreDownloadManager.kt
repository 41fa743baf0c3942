/*
 * Fetches a remote JSON config that describes an offline resource package. When the config's hash
 * differs from the stored MD5, or the unpack folder is missing or empty, it downloads the zip,
 * checks its MD5, unpacks it into a temporary folder and swaps that folder into place. The entry
 * point is preDownloadResource, which launches one coroutine in CashierScope. That coroutine runs
 * checkConfigUpdate, then downloadAndVerifyFileWithRetry, unzipFileWithRetry and onUnzipSuccess,
 * in that order, with the delegate's native resource loading turned off during the download and
 * unzip. Failures are reported through CashierEventReporter and retried after randomized waits;
 * once retries run out a RetriesExceededException is thrown, and the launched job catches and logs
 * it.
 */
package com.zentezo.component.cashier.delegate.resource

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.zentezo.component.basetool.algorithm.Md5Util
import com.zentezo.component.basetool.io.ZipUtils
import com.zentezo.component.cashier.delegate.CashierManagerDelegate
import com.zentezo.component.cashier.delegate.CashierScope
import com.zentezo.component.cashier.delegate.CashierSharedPreferences
import com.zentezo.component.cashier.delegate.bean.NativeResourceConfigFile
import com.zentezo.component.cashier.delegate.resource.exception.RetriesExceededException
import com.zentezo.component.cashier.event.CashierEventReporter
import com.zentezo.component.cashier.event.CashierOfflineUpdateResult
import com.zentezo.component.cashier.utils.CashierFilePathUtils
import com.zentezo.component.cashier.utils.CashierURLUtils
import com.zentezo.component.cashier.utils.gson
import com.zentezo.component.cashier.utils.logE
import com.zentezo.component.cashier.utils.logI
import com.zentezo.component.cashier.utils.logW

import java.io.File
import java.io.UnsupportedEncodingException

import kotlin.io.NoSuchFileException
import kotlin.random.Random

import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CashierPreDownloadManager(
    private val context: Context,
    private val delegate: CashierManagerDelegate
) {
    companion object {
        private const val DEFAULT_CONFIG_JSON_FILE = "pack/latest.json"
    }

    /**
     * Rebuilt from delegate.urlWithoutFileName on every read, so a changed base URL applies to the
     * next request.
     */
    private val configJsonUrl: String
        get() = CashierURLUtils.appendUrl(delegate.urlWithoutFileName, DEFAULT_CONFIG_JSON_FILE)

    private val downloader = CashierPreDownloadRequester()

    /**
     * 用于多次调用 @see[preDownloadResource], 取消上一次的任务
     */
    private var lastJob: Job? = null

    private val cashierSp = CashierSharedPreferences(context)

    /**
     * Retry counters count down from 3, so the waits grow. Retry 3 waits 5 to 9 s, retry 2 waits
     * 20 to 29 s, and 1 or any other value waits 40 to 49 s, because nextInt's upper bound is
     * exclusive. For example, retry 2 drawing 23 gives 23000 ms.
     */
    private fun getRetryDelayTime(currentRetryTime: Int): Long {
        return when (currentRetryTime) {
            3 -> Random.nextInt(5, 10)
            2 -> Random.nextInt(20, 30)
            else -> Random.nextInt(40, 50)
        } * 1000L
    }

    private inline fun onDisableNativeResourceLoading(block: () -> Unit) {
        delegate.enableNativeResourceLoading = false
        block.invoke()
        delegate.enableNativeResourceLoading = true
    }

    // 解压成功
    private fun onUnzipSuccess(
        unzipDir: File,
        unzipTempDir: File,
        updatedConfig: NativeResourceConfigFile.Config,
        downloadFile: File
    ) {
        // The old unpack folder is deleted first so the temporary folder can take its name.
        unzipDir.deleteRecursively()
        unzipTempDir.renameTo(unzipDir)
        // Stored only after the swap, so the next checkConfigUpdate compares against the new hash;
        // a null hash is stored as an empty string.
        cashierSp.setLastMd5(updatedConfig.hash ?: "")
        downloadFile.delete() // 删除压缩包
        CashierEventReporter.reportCashierOfflineUpdateResult(CashierOfflineUpdateResult.RESULT_SUCCESS)
    }

    private fun unzipFile(
        downloadFile: File, unzipTempDir: File, fileUrl: String
    ): Boolean {
        // A missing zip or an UnsupportedEncodingException is reported and rethrown, which skips
        // the retry in unzipFileWithRetry. Any other exception is reported, logged and turned into
        // false, so it can be retried.
        val onUnzipException: (e: Throwable) -> Unit = {
            CashierEventReporter.reportCashierOfflineUpdateResult(
                CashierOfflineUpdateResult.RESULT_UNZIP_FAILED, fileUrl, it.message
            )
        }
        try {
            if (!downloadFile.exists()) {
                logI("zip file is not existed")
                throw NoSuchFileException(downloadFile)
            }
            logI("start unzip file ${downloadFile.path}")
            ZipUtils.upZipFile(downloadFile, unzipTempDir.path)
            logI("unzip success")
        } catch (ex: UnsupportedEncodingException) {
            onUnzipException.invoke(ex)
            throw ex
        } catch (ex: NoSuchFileException) {
            onUnzipException.invoke(ex)
            throw ex
        } catch (e: Exception) {
            onUnzipException.invoke(e)
            logE("unzip failed ${e.message}")
            return false
        }
        return true
    }

    /**
     * With the default retry of 1, unzipFile runs at most twice, with no wait between attempts,
     * before RetriesExceededException is thrown.
     */
    private fun unzipFileWithRetry(
        downloadFile: File, unzipTempDir: File, retry: Int = 1, fileUrl: String
    ) {
        val isSuccess = unzipFile(downloadFile, unzipTempDir, fileUrl)
        if (!isSuccess) {
            if (retry > 0) {
                unzipFileWithRetry(downloadFile, unzipTempDir, retry - 1, fileUrl)
            } else {
                throw RetriesExceededException("unzip")
            }
        }
    }

    /**
     * Returns the fetched config when the stored MD5 differs from the remote hash or the unpack
     * folder is absent or empty, and null otherwise. A null config from
     * requestNativeResourceConfig is passed through, and the caller treats it the same as no
     * update.
     */
    suspend fun checkConfigUpdate(unzipDir: File): NativeResourceConfigFile.Config? {
        val config = requestNativeResourceConfig()
        if (cashierSp.getLastMd5() != config?.hash || !unzipDir.exists() || unzipDir.list()
                .isNullOrEmpty()
        ) {
            return config
        }
        return null
    }

    suspend fun downloadAndVerifyFile(updatedConfig: NativeResourceConfigFile.Config): Boolean {
        // 已经下载好并通过校验直接返回
        val downloadFile = CashierFilePathUtils.getCacheFile(context)
        // A cache file that already matches the hash is reused, so a zip fully downloaded in an
        // earlier attempt is not fetched again.
        if (downloadFile.exists() && Md5Util.checkFileMd5(downloadFile.path, updatedConfig.hash)) {
            logI("file already existed and md5 is valid, skipping download")
            return true
        }
        logI("start downloading file ${downloadFile.path}")
        val fullPath = updatedConfig.getRealFullPath(configJsonUrl)
        if (!fullPath.startsWith("https:")) {
            CashierEventReporter.reportCashierOfflineUpdateResult(
                CashierOfflineUpdateResult.RESULT_UNZIP_FAILED,
                fullPath,
                "download file url should be startsWith 'https'"
            )
            // This exception escapes downloadAndVerifyFileWithRetry without any retry.
            throw IllegalStateException("download file url should be startsWith 'https'")
        }
        try {
            downloader.download(fullPath, downloadFile)
        } catch (e: Exception) {
            logE(e)
            CashierEventReporter.reportCashierOfflineUpdateResult(
                CashierOfflineUpdateResult.RESULT_DOWNLOAD_FAILED, fullPath, e.message
            )
            return false
        }
        logI("download file succeed")
        if (Md5Util.checkFileMd5(downloadFile.path, updatedConfig.hash)) {
            logI("file md5 is valid")
        } else {
            CashierEventReporter.reportCashierOfflineUpdateResult(
                CashierOfflineUpdateResult.RESULT_HASH_VERIFY_FAILED, fullPath, "file md5 invalid"
            )
            // The mismatched file is deleted so the next attempt downloads it fresh instead of
            // failing the reuse check again.
            downloadFile.delete()
            logE("file md5 invalid, deleted file")
            return false
        }
        return true
    }

    /**
     * The default of 3 allows up to four attempts. The waits between them come from
     * getRetryDelayTime(3), then (2), then (1), so roughly 5 to 9 s, 20 to 29 s and 40 to 49 s.
     */
    suspend fun downloadAndVerifyFileWithRetry(
        updatedConfig: NativeResourceConfigFile.Config, retry: Int = 3
    ): Boolean {
        val isSuccess = downloadAndVerifyFile(updatedConfig)
        if (isSuccess) return true
        if (retry > 0) {
            val delayTime = getRetryDelayTime(retry)
            logE("download file and verify retrying within $delayTime")
            delay(delayTime)
            return downloadAndVerifyFileWithRetry(updatedConfig, retry - 1)
        } else {
            throw RetriesExceededException("download")
        }
    }

    fun preDownloadResource() {
        // If an earlier job is still running, a helper coroutine cancels it, waits for it to
        // finish, then calls this method again on the main thread. By then lastJob is inactive, so
        // that second call launches the new job, while this call returns at once.
        if (lastJob != null && lastJob?.isActive == true) {
            CashierScope.launch {
                lastJob?.cancelAndJoin()
                withContext(Dispatchers.Main) {
                    preDownloadResource()
                }
            }
            logI("already existed active pre download job, waiting...")
            return
        }
        lastJob = CashierScope.launch {
            // The three paths are looked up again on each launch: the current unpack folder, the
            // temporary unpack target and the downloaded zip.
            val unzipDir = CashierFilePathUtils.getUnzipDir(context)
            val unzipTempDir = CashierFilePathUtils.getUnzipTempDir(context)
            val downloadFile = CashierFilePathUtils.getCacheFile(context)
            try {
                val config = checkConfigUpdate(unzipDir)
                if (config == null) {
                    logI("no remote config updated")
                    // With nothing to update, the already unpacked resources stay usable, so
                    // loading is turned on.
                    delegate.enableNativeResourceLoading = true
                    return@launch
                }
                onDisableNativeResourceLoading {
                    downloadAndVerifyFileWithRetry(config)
                    unzipFileWithRetry(
                        downloadFile, unzipTempDir, fileUrl = config.getRealFullPath(configJsonUrl)
                    )
                    onUnzipSuccess(unzipDir, unzipTempDir, config, downloadFile)
                }
                logI("native resource download succeed")
            } catch (e: Exception) {
                logE("pre download failed due to ${e.message}")
            }
        }
    }

    /**
     * 预下载配置文件
     */
    suspend fun requestNativeResourceConfig(
        retry: Int = 3
    ): NativeResourceConfigFile.Config? {
        // A non-https URL fails straight away with no retry, because the check runs before any
        // read.
        if (!configJsonUrl.startsWith("https:")) {
            CashierEventReporter.reportCashierOfflineUpdateResult(
                CashierOfflineUpdateResult.RESULT_REQUEST_CONFIG_FAILED,
                configJsonUrl,
                "config file url should be startsWith 'https'"
            )
            throw IllegalStateException("config file url should be startsWith 'https'")
        }
        val json = try {
            downloader.readContentFromUrl(configJsonUrl)
        } catch (e: Exception) {
            logE(e)
            CashierEventReporter.reportCashierOfflineUpdateResult(
                CashierOfflineUpdateResult.RESULT_REQUEST_CONFIG_FAILED, configJsonUrl, e.message
            )
            null
        }

        // Only a failed read, giving null, is retried: retry counts down from 3 to 0, so there are
        // at most four reads.
        if (json == null && retry > 0) {
            val delayTime = getRetryDelayTime(retry)
            logE("read remote json config error, retrying within $delayTime")
            delay(delayTime)
            return requestNativeResourceConfig(retry - 1)
        }
        if (json == null && retry == 0) {
            throw RetriesExceededException("request config")
        }
        // An empty body or JSON that cannot be parsed gives null without a retry. Otherwise the
        // result is the config field of the parsed NativeResourceConfigFile.
        return (if (json.isNullOrEmpty()) {
            null
        } else try {
            gson.fromJson<NativeResourceConfigFile>(
                json, object : TypeToken<NativeResourceConfigFile>() {}.type
            )
        } catch (e: Exception) {
            logW("failed to parse json: $json")
            null
        })?.config
    }
}
