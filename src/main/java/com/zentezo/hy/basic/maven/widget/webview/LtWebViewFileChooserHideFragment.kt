/*
 * Provides a UI-less fragment that forwards its activity results and its resume and destroy events
 * to an ICallback given at creation. The callback is dropped after onDestroy, so later events go
 * nowhere.
 */
package com.zentezo.hy.basic.maven.widget.webview

import android.content.Intent
import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment

/**
 * <pre>
 *       用作 WebView 的隐藏 Fragment，用以获取 Activity 回调
 * </pre>
 */
class LtWebViewFileChooserHideFragment : TekiFragment() {
    /**
     * Set only through newInstance; an instance created without it forwards nothing.
     */
    private var callback: ICallback? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callback?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        callback?.onResume()
    }

    override fun onDestroy() {
        callback?.onDestroy()
        super.onDestroy()
        // Dropping the reference lets the callback's owner be collected after the fragment is
        // gone.
        callback = null
    }

    interface ICallback {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun onDestroy()
        fun onResume()
    }

    companion object {
        fun newInstance(iCallback: ICallback): LtWebViewFileChooserHideFragment {
            val fragment = LtWebViewFileChooserHideFragment()
            fragment.callback = iCallback
            return fragment
        }
    }
}
