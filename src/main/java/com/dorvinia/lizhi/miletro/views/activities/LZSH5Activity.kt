/*
 * Shows a web page from a link passed in an Intent and handles the page's requests for device
 * permissions and for files. `start` checks the link and launches the screen with it as an extra.
 * `onCreate` configures the `LWebView` and then loads that link. File requests from the page go
 * through `WebChromeHandler`, which stores the page's callback in the shared static
 * `fileCallback`, asks for permissions, or opens a dialog or chooser. The answer later comes back
 * through `onRequestPermissionsResult` or `onActivityResult`, which pass a `Uri` array or null to
 * that callback and then clear it.
 */
package com.dorvinia.lizhi.miletro.views.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback

import androidx.core.content.pm.PackageInfoCompat

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.lizhi.miletro.R
import com.dorvinia.lizhi.miletro.RoleType
import com.dorvinia.lizhi.miletro.base.BaseActivity
import com.dorvinia.lizhi.miletro.databinding.ActivityLzsH5Binding
import com.dorvinia.lizhi.miletro.utils.CharValidator
import com.dorvinia.lizhi.miletro.utils.ImagePicker
import com.dorvinia.lizhi.miletro.utils.LZSDiaLogUtils
import com.dorvinia.lizhi.miletro.utils.MileTroLogger
import com.dorvinia.lizhi.miletro.utils.StatusBarUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.sdk.webview.LFileChooserParams
import com.dorvinia.cylavik.sdk.webview.LPermissionRequest
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient
import com.dorvinia.cylavik.sdk.webview.LWebSettings
import com.dorvinia.cylavik.sdk.webview.LWebView
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

import java.io.File

class LZSH5Activity : BaseActivity() {

    companion object {
        @JvmField
        val fileChooserRequestCode = 0x7d2
        /**
         * The page's pending file callback, kept in the companion and shared by every instance of
         * this screen. Each path that answers it calls `onReceiveValue` once and then sets it to
         * null, so a single request is never answered twice.
         */
        @JvmField
        var fileCallback: ValueCallback<Array<Uri>>? = null

        /**
         * @param link webView 链接
         * @param role 身份类型
         */
        @JvmStatic
        fun start(context: Context, link: String?, role: RoleType = RoleType.DEFAULT) {
            // `MethodTracer.i` and `MethodTracer.o` bracket each method with the same id, and each
            // early return calls `o` before leaving.
            MethodTracer.i(58364)
            if (link.isNullOrEmpty()) {
                MileTroLogger.warn("LZSH5Activity", "Please check your code, H5_Link is empty!")
                ToastUtils.showShortToast(context, context.getString(R.string.target_empty))
                MethodTracer.o(58364)
                return
            }
            val intent = Intent(context, LZSH5Activity::class.java)
            intent.putExtra("H5_LINK", link)
            intent.putExtra("ROLE", role.name)
            context.startActivity(intent)
            MethodTracer.o(58364)
        }

    }

    private lateinit var webView: LWebView
    private lateinit var binding: ActivityLzsH5Binding
    private val webChromeHandler = WebChromeHandler()
    private val webViewClient = H5WebViewClient()


    /**
     * If the extra is missing, nothing is loaded and the web view stays blank.
     */
    private fun loadIntentLink() {
        MethodTracer.i(58373)
        val link = intent.getStringExtra("H5_LINK")
        link?.let {
            binding.webView.loadUrl(link)
        }

        MethodTracer.o(58373)
    }

    private fun bindClickListeners() {
        MethodTracer.i(58374)
        binding.ivBack.setOnClickListener {
            finishAll()
        }
        MethodTracer.o(58374)
    }

    /**
     * Only `RESULT_OK` and `RESULT_CANCELED` are handled; any other result code leaves
     * `fileCallback` pending. Under `RESULT_OK`, a request code other than the three checked below
     * also leaves it pending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MethodTracer.i(58376)
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (fileCallback == null) {
                    MethodTracer.o(58376)
                    return
                }
                // Both chooser codes return the picked item as `data.data`. When that is null, the
                // page still gets a null answer, so its upload does not hang.
                if (requestCode == fileChooserRequestCode || requestCode == 1002) {
                    val uri = data?.data
                    if (uri != null) {
                        fileCallback?.onReceiveValue(arrayOf(uri))
                    } else {
                        fileCallback?.onReceiveValue(null)
                    }
                    fileCallback = null
                } else if (requestCode == 1001) {
                    // The value read from `ImagePicker.instance.mimeType` is used as a file path.
                    // The file is announced to the media scanner and then sent to the page as a
                    // file `Uri`.
                    val mimeType: String? = ImagePicker.instance.mimeType
                    if (mimeType != null) {
                        val file = File(mimeType)
                        val uri = Uri.fromFile(file)
                        // broadcast pic
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                        this.sendBroadcast(intent)
                        fileCallback?.onReceiveValue(arrayOf(Uri.fromFile(file)))
                    } else {
                        fileCallback?.onReceiveValue(null)
                    }
                    fileCallback = null
                }
            }
            Activity.RESULT_CANCELED -> {
                // 取消上传
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }

        }
        MethodTracer.o(58376)
    }

    /**
     * The binding must be inflated before `initWebView`, which reads `binding.webView` and sets
     * the lateinit `webView`. `initWebView` runs before `loadIntentLink` so the settings and
     * clients are in place for the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(58371)
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, android.R.color.white)
        StatusBarUtils.setLightStatusBar(this)
        binding = ActivityLzsH5Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initWebView()
        bindClickListeners()
        loadIntentLink()
        MileTroLogger.debug("LZSH5Activity", "LZSH5Activity: onCreate ")
        if(!checkCameraPermission()){
            reqRecordVideoPermission()
        }

        MethodTracer.o(58371)
    }

    /**
     * Clearing the shared callback here keeps a later result from being handed to this destroyed
     * page. `webView` is set in `initWebView`, so it is initialized here.
     */
    override fun onDestroy() {
        MethodTracer.i(58377)
        fileCallback = null
        webView.destroy()
        super.onDestroy()
        MethodTracer.o(58377)
    }

    @SuppressLint("InlinedApi")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        MethodTracer.i(58375)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // `result` starts at the number of results and drops by one for each denial. It equals the
        // size only when nothing was denied. For example, [granted, granted] gives 2 == 2. An
        // empty array also counts as all granted.
        var result = grantResults.size
        for (temp in grantResults) {
            if (temp == PackageManager.PERMISSION_DENIED) {
                result--
            }
        }
        if (result == grantResults.size) {
            // Code 101 opens the same dialog that the file chooser uses. Cancelling it answers the
            // page with null.
            if (requestCode == 101) {
                LZSDiaLogUtils.showDialog(this, 1000, object : LZSDiaLogUtils.OnDialogCancelListener {
                    override fun onCanceled() {
                        MethodTracer.i(58370)
                        fileCallback?.onReceiveValue(null)
                        fileCallback = null
                        MethodTracer.o(58370)
                    }
                }, "general")
            }
            if (requestCode == 104) {
                CharValidator.instance.openChooser(this, fileChooserRequestCode)
            }

        } else {
            // A denial for code 104 closes the whole screen, and the pending callback is not
            // answered here.
            if (requestCode == 104) {
                finish() // 录音等待申请的权限被取消，结束页面
            }
        }
        MethodTracer.o(58375)
    }

    /**
     * File access from file URLs, and universal access from them, is turned off, while plain file
     * and content access stays on. The app cache is stored in the private "appcache" directory.
     */
    fun initWebView() {
        MethodTracer.i(58372)
        webView = binding.webView

        val settings = webView.settings
        settings.setDomStorageEnabled(true)
        settings.setUseWideViewPort(true)
        settings.setJavaScriptEnabled(true)
        settings.setBlockNetworkImage(false)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setLoadsImagesAutomatically(true)
        settings.setLoadWithOverviewMode(true)
        settings.setAllowContentAccess(true)
        settings.setAllowFileAccess(true)
        settings.setMediaPlaybackRequiresUserGesture(true) //播放音频，多媒体需要用户手动？设置为false为可自动播放
        settings.setAllowFileAccessFromFileURLs(false)
        settings.setAllowUniversalAccessFromFileURLs(false)
        settings.setLayoutAlgorithm(LWebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        settings.setSupportZoom(false)
        settings.setBuiltInZoomControls(false)
        settings.setUseWideViewPort(true)
        settings.setAppCacheEnabled(true)
        val appCachePath = getDir("appcache", 0).path
        settings.setAppCachePath(appCachePath)
        settings.setDatabaseEnabled(true)
        // 设置客户端处理
        binding.webView.setWebChromeClient(webChromeHandler)

        binding.webView.setWebViewClient(webViewClient)
        // Removes any JavaScript interface registered under this name on the view.
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        // A null user agent becomes empty before anything is added to it. For example, "UA"
        // becomes "UA;netType:<type>;appVersion:<code>;packageName:<pkg>".
        var ua = settings.getUserAgent()
        if (ua == null) {
            ua = ""
        }
        var appVer: Long
        try {
            appVer = PackageInfoCompat.getLongVersionCode(
                    PrivacyMethodProcessor.getPackageInfo(packageManager, packageName, 0))
            val netType = CharValidator.getNetType(applicationContext)
            settings.setUserAgent("$ua;netType:$netType;appVersion:$appVer;packageName:$packageName")
        } catch (e: PackageManager.NameNotFoundException) {
            settings.setUserAgent("$ua;")
            MileTroLogger.logException("LZSH5Activity", e)
        }
        MethodTracer.o(58372)
    }

    /**
     * An inner class so it can read the activity's `intent` and `webView` and start dialogs and
     * choosers on it.
     */
    inner class WebChromeHandler : LWebChromeClient() {
        override fun onPermissionRequest(request: LPermissionRequest?) {
            MethodTracer.i(58367)
            super.onPermissionRequest(request)
            MileTroLogger.debug("LZSH5Activity", "onPermissionRequest: request.getResources()：${request?.resources?.joinToString(separator = ", ")} ")
            // Only a page on the origin (scheme and host) of the link this screen opened gets what
            // it asks for; a page on any other origin is denied.
            val link = Uri.parse(intent.getStringExtra("H5_LINK") ?: "")
            if (request != null && link.host != null && link.host.equals(request.getOrigin().host, true) &&
                link.scheme.equals(request.getOrigin().scheme, true)) {
                request.grant(request.getResources())
            } else {
                request?.deny()
            }
            MethodTracer.o(58367)
        }

        /**
         * The callback is stored before any branch, so whichever path finishes later can answer
         * it. Every path returns true.
         */
        override fun onShowFileChooser(webView: LWebView?, callback: ValueCallback<Array<Uri>>?, fileChooserParams: LFileChooserParams?): Boolean {
            MethodTracer.i(58368)
            fileCallback = callback

            MileTroLogger.debug("LZSH5Activity", "onShowFileChooser: accept is ${fileChooserParams?.acceptTypes?.get(0)}---url---${this@LZSH5Activity.webView.url}")
            val isFaceLiteURL = fileChooserParams?.acceptTypes?.get(0) ?: "" == "video/*" && this@LZSH5Activity.webView.url?.contains("faceid/lite") ?: false
            if (isFaceLiteURL) {
                // On this path the chooser opens directly with no dialog, once permissions are
                // granted. If they are not, the request result for code 104 opens the chooser
                // later.
                if (!checkStoreRecordVideoAudioPermission()) {
                    reqStoreRecordVideoAudioPermission()
                } else {
                    CharValidator.instance.openChooser(this@LZSH5Activity, fileChooserRequestCode)
                }
                MethodTracer.o(58368)
                return true
            }

            // Other uploads show the dialog with `FileChooserCancelListener`, so dismissing it
            // answers the page with null.
            if (!checkStoreRecordVideoAudioPermission()) {
                reqStoreRecordVideoAudioPermission()
            } else {
                LZSDiaLogUtils.showDialog(this@LZSH5Activity, 1000,  FileChooserCancelListener(),"general")
            }


            MethodTracer.o(58368)
            return true
        }
        inner class FileChooserCancelListener  : LZSDiaLogUtils.OnDialogCancelListener {
            override fun onCanceled() {
                MethodTracer.i(58366)
                fileCallback?.onReceiveValue(null)
                fileCallback = null
                MethodTracer.o(58366)
            }
        }

    }

    /**
     * A nested class, not an inner one, with no access to the activity. It loads every requested
     * URL into the same view and returns true, so navigation stays inside this screen.
     */
    class H5WebViewClient : WebViewClientListener() {
        override fun shouldOverrideUrlLoading(view: LWebView, url: String): Boolean {
            MethodTracer.i(58369)
            view.loadUrl(url)
            MethodTracer.o(58369)
            return true
        }
    }
}
