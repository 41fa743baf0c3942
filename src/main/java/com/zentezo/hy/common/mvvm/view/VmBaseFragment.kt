/*
 * Base fragment that, once its view exists, obtains the view model of getViewModelClass through
 * PPViewModelProviders. It shows or hides a message dialog and shows toasts in answer to the view
 * model's message events, then calls onViewModelBound. Subclasses extend initViewModel to
 * configure views that depend on the view model.
 */
package com.zentezo.hy.common.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zentezo.hy.common.mvvm.PPViewModelProviders
import com.zentezo.hy.common.mvvm.event.ActionEvent
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment

import ui.util.NetworkErrorUtils

abstract class VmBaseFragment<T : BaseViewModel<*>> : BaseWrapperFragment() {
    abstract fun getViewModelClass(): Class<T>

    /**
     * Null until initViewModel runs from onViewCreated.
     */
    var viewModel: T? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Only delegates; the view itself comes from the base fragment.
        return super.onCreateView(inflater, container, savedInstanceState)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("LeakingThis")
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so viewLifecycleOwner can scope the observer.
        initViewModel(view)
    }


    protected open fun initViewModel(view: View) {

        viewModel = PPViewModelProviders.of(this, getViewModelClass())
        // let skips the observer if the lookup returned null, but onViewModelBound is still
        // called.
        viewModel?.let {
            // Loading dialog and toast events sent by the view model
            it.mModelMessageEvent.observe(viewLifecycleOwner) { b ->
                when (b?.value) {
                    ActionEvent.ACTION_EVENT_START_LOADING -> {
                        showMessageDialog(b?.label, true, null)
                    }
                    ActionEvent.ACTION_EVENT_STOP_LOADING -> {
                        dismissDialog()
                    }
                    ActionEvent.ACTION_EVENT_TOAST -> {
                        NetworkErrorUtils.showShortToastMessage(context, b?.label)
                    }
                    else -> {
                    }
                }
            }
        }

        onViewModelBound()
    }

    open fun onViewModelBound() {

    }
}
