/*
 * Hands fragment arguments to subclasses through onBundleReady before the base onCreate runs.
 */
package com.zentezo.hy.basic.ui.fragment

import android.os.Bundle
import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment

/**
 * 获取Bundle的参数
 */
open class BaseBundleFragment : TekiFragment() {

    protected open fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
    }

    private fun dispatchArguments(savedInstanceState: Bundle?) {
        val isRestore = savedInstanceState != null
        // A saved state takes priority over the original arguments, and isRestore tells which one
        // was passed. Nothing is dispatched when both are null.
        val arguments = savedInstanceState ?: arguments

        if (arguments != null) {
            onBundleReady(isRestore, arguments)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dispatchArguments(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

}
