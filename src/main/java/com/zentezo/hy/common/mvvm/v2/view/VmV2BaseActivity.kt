/*
 * Base activity for the v2 view models. onCreate runs a pre-create hook, installs bindingView as
 * content, then maps the view model's message events to a progress dialog, its dismissal or a
 * short toast, and finally hands off to subclass setup. Subclasses supply viewModel and
 * bindingView, and both are read during onCreate.
 */
package com.zentezo.hy.common.mvvm.v2.view

import android.os.Bundle
import android.view.View

import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.mvvm.event.ActionEvent
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

import ui.util.NetworkErrorUtils

@Suppress("LeakingThis")
abstract class VmV2BaseActivity<VM : BaseV2ViewModel> : BaseActivity() {
    abstract val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so overrides can act before the base activity is created.
        onPreCreate()
        super.onCreate(savedInstanceState)
        setupContentViewSimple(bindingView, isContentViewFlagEnabled())

        // Loading dialog and toast events sent by the view model
        viewModel.mModelMessageEvent.observe(this) { b ->
            when (b?.value) {
                ActionEvent.ACTION_EVENT_START_LOADING -> {
                    showProgressDialog(b?.label, true, null)
                }
                ActionEvent.ACTION_EVENT_STOP_LOADING -> {
                    dismissProgressDialog()
                }
                ActionEvent.ACTION_EVENT_TOAST -> {
                    NetworkErrorUtils.showShortToastMessage(this, b?.label)
                }
                else -> {
                }
            }
        }
        // View setup comes before data loading, and both run after the observer is in place.
        initView2()
        initData()
    }

    open fun onPreCreate() {}
    open fun isContentViewFlagEnabled(): Boolean = true
    abstract fun initView2()
    abstract fun initData()
    abstract val bindingView: View
}
