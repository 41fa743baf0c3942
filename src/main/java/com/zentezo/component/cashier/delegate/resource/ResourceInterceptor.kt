/*
 * Serves cashier web requests from a locally unzipped package instead of the network. interceptor
 * first requires native loading to be enabled on CashierManagerDelegate and lazily caches the
 * unzip directory. It then maps URLs starting with urlWithoutFileName onto files under that
 * directory, using the part of the path after rootPathWithoutFileName. A non-empty regular file
 * inside the directory becomes a WebResourceResponse; every other case returns null, and some
 * misses are reported through CashierEventReporter.
 */
package com.zentezo.component.cashier.delegate.resource

import android.content.Context
import android.webkit.WebResourceResponse
import com.zentezo.component.cashier.delegate.CashierManagerDelegate
import com.zentezo.component.cashier.event.CashierEventReporter
import com.zentezo.component.cashier.event.CashierOfflineNotMatchType
import com.zentezo.component.cashier.utils.CashierFilePathUtils
import com.zentezo.component.cashier.utils.MimeTypeMapUtils
import com.zentezo.component.cashier.utils.logD
import com.zentezo.component.cashier.utils.logE
import com.zentezo.component.cashier.utils.logI
import java.io.File
import java.io.FileInputStream
import java.net.MalformedURLException
import java.net.URL

/**
 * 收银台的离线资源处理
 *
 * 对于以收银台地址开头的链接会拦截，并尝试从本地解压目录加载。
 */
object ResourceInterceptor {
    private var unzipDir: File? = null // unzip path

    private fun reportNotMatchedUrl(url: String) {
        CashierEventReporter.reportCashierOfflineNotMatch(
            url,
            CashierOfflineNotMatchType.TYPE_URL_NOT_MATCHED
        )
    }

    private fun reportUrlMatchedButFileNotFound(url: String) {
        CashierEventReporter.reportCashierOfflineNotMatch(
            url,
            CashierOfflineNotMatchType.TYPE_MATCHED_URL_FILE_NOT_FOUND
        )
    }

    /**
     * Compares canonical paths so that ".." segments are resolved before checking. Trimming and
     * then re-adding one separator makes base /a/b accept /a/b/c but reject /a/bc and /a/b itself.
     */
    private fun isInsideDir(dir: File?, file: File): Boolean {
        val base = (dir ?: File("")).canonicalFile
        val target = file.canonicalFile
        return target.path.startsWith(base.path.trimEnd(File.separatorChar) + File.separator)
    }

    fun interceptor(context: Context, strUrl: String): WebResourceResponse? {
        if (!CashierManagerDelegate.instance.enableNativeResourceLoading) {
            //没有适配离线，不要拦截
            return null
        }
        // Resolved once from the first caller's context and reused on every later call.
        if (unzipDir == null) {
            unzipDir = CashierFilePathUtils.getUnzipDir(context)
        }
        val urlWithoutFileName = CashierManagerDelegate.instance.urlWithoutFileName
        val rootPathWithoutFileName = CashierManagerDelegate.instance.rootPathWithoutFileName
        try {
            if (strUrl.startsWith(urlWithoutFileName)) {
                val uri = URL(strUrl)
                val path = uri.path
                // For example, path /pay/js/app.js with root /pay/ gives subPath js/app.js, which
                // is looked up under unzipDir. If the root does not occur in the path, subPath is
                // empty, and nothing is loaded or reported.
                val subPath = path.substringAfter(rootPathWithoutFileName, "")
                logD("url = ${strUrl} subPath = $subPath")
                if (subPath.isNotEmpty()) {
                    //get content
                    val file = File(unzipDir, subPath)
                    logI("try to locate file path ${file.path}")
                    if (isInsideDir(unzipDir, file) && file.exists() && file.isFile) {
                        if (file.length() > 0) {
                            logD("load from native resource url = $strUrl file = ${file.path}")
                            val mimeTypeFromUrl = MimeTypeMapUtils.getMimeTypeFromUrl(strUrl)
                            val inputStream =
                                FileInputStream(file)
                            // The open file stream is handed to the response and is not closed
                            // here.
                            return WebResourceResponse(mimeTypeFromUrl, "", inputStream)
                        } //内容有问题
                    }
                    // 匹配到链接但本地文件不存在或为空
                    reportUrlMatchedButFileNotFound(strUrl)
                }
            } else {
                // 没有匹配到的 有扩展名的文件需要上报
                if (MimeTypeMapUtils.getFileExtensionFromUrl(strUrl).isNotBlank()) {
                    // Only unmatched URLs with a file extension are reported, so extensionless
                    // requests are skipped.
                    reportNotMatchedUrl(strUrl)
                }
            }
        } catch (invalfidUrl: MalformedURLException) {
            // nothing todo
        } catch (e: Exception) {
            logE(e)
        }
        return null
    }
}
