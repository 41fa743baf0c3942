/*
 * Starts the X5 web engine with the application context and forwards each of its callbacks to
 * optional caller callbacks after logging it. The events covered are core init, view init,
 * download progress, download finish and install finish. It then registers an X5 provider wrapper
 * around the Android provider with WebViewProviderHolder. An Exception at any step is logged and
 * the remaining steps are skipped.
 */
package webview.x5

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog
import webview.provider.AndroidWebViewProvider
import webview.provider.WebViewProviderHolder
import webview.provider2.X5WebViewProviderWrapper

object X5Initializer {

    @JvmStatic
    fun initX5(context: Context, preInitCallback: QbSdk.PreInitCallback?, listener: TbsListener?) {
         MethodTracer.i(92597)
        try {
            // Wraps the caller's callback so every event is logged first; a null preInitCallback
            // still gets the log lines.
            val cb = object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                     MethodTracer.i(92596)
                    WebViewLog.infoWithTag("X5", "initX5 onCoreInitFinished")
                    preInitCallback?.onCoreInitFinished()
                     MethodTracer.o(92596)
                }

                override fun onViewInitFinished(isX5Core: Boolean) {
                     MethodTracer.i(92595)
                    WebViewLog.infoWithTag("X5", "initX5 onViewInitFinished is :$isX5Core")
                    preInitCallback?.onViewInitFinished(isX5Core)
                     MethodTracer.o(92595)
                }
            }

            //x5內核初始化接口
            QbSdk.setTbsListener(object : TbsListener {
                override fun onDownloadFinish(code: Int) {
                     MethodTracer.i(92592)
                    WebViewLog.infoWithTag("X5", "initX5 onDownloadFinish")
                    listener?.onDownloadFinish(code)
                     MethodTracer.o(92592)
                }

                override fun onDownloadProgress(percent: Int) {
                     MethodTracer.i(92594)
                    WebViewLog.infoWithTag("X5", "initX5 onDownloadProgress:$percent")
                    listener?.onDownloadProgress(percent)
                     MethodTracer.o(92594)
                }

                override fun onInstallFinish(code: Int) {
                     MethodTracer.i(92593)
                    WebViewLog.infoWithTag("X5", "initX5 onInstallFinish")
                    listener?.onInstallFinish(code)
                     MethodTracer.o(92593)
                }
            })

            // setTbsListener has already run, so the forwarding listener is in place before
            // initialization starts.
            QbSdk.initX5Environment(context.applicationContext, cb)
            // The provider is set here rather than inside a callback, so it does not wait for
            // onCoreInitFinished or onViewInitFinished; it is skipped only when an earlier call
            // throws.
            WebViewProviderHolder.setWebViewProvider(X5WebViewProviderWrapper(AndroidWebViewProvider()))
        } catch (t: Exception) {
            // Only Exception is caught, so Errors still propagate, and the exit trace below runs
            // after a caught failure.
            WebViewLog.errorWithTagAndThrowable("X5", t)
        }
         MethodTracer.o(92597)
    }
}
