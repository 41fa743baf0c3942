/*
 * Base activity for BaseViewModel subclasses. onCreate runs the pre-create hook and sets
 * bindingView as content. bindViewModel then looks the view model up through PPViewModelProviders,
 * maps its message events to a progress dialog, its dismissal or a toast, and calls
 * onViewModelBound.
 */
package com.zentezo.hy.common.mvvm.view

import android.os.Bundle
import android.view.View

import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.mvvm.PPViewModelProviders
import com.zentezo.hy.common.mvvm.event.ActionEvent
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel

import ui.util.NetworkErrorUtils

abstract class VmBaseActivity<T : BaseViewModel<*>> : BaseActivity() {
    abstract fun getViewModelClass(): Class<*>
    /**
     * Stays null until bindViewModel runs inside onCreate.
     */
    var viewModel: BaseViewModel<*>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)
        setupContentViewSimple(bindingView, isContentViewFlagEnabled())
        bindViewModel()
    }

    open fun onPreCreate() {}

    open fun isContentViewFlagEnabled(): Boolean = true

    open fun bindViewModel() {
        // getViewModelClass returns Class<*>, so it is cast to the declared T here.
        viewModel = PPViewModelProviders.of(this, getViewModelClass() as Class<T>)
        viewModel?.mModelMessageEvent?.observe(this) { b ->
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
        // Overrides of onViewModelBound can rely on viewModel being set and its observer
        // registered.
        onViewModelBound()
    }

    open fun onViewModelBound() {}

    abstract val bindingView: View
}
