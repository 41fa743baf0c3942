/*
 * Fragment counterpart of the v2 base activity. Once the view exists, it routes the view model's
 * message events to a message dialog, its dismissal or a toast, then calls initView and initData2
 * in that order. The layout comes from layoutRes.
 */
package com.zentezo.hy.common.mvvm.v2.view

import android.os.Bundle
import android.view.View

import com.zentezo.hy.common.mvvm.event.ActionEvent
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment

import ui.util.NetworkErrorUtils

abstract class VmV2BaseFragment<VM : BaseV2ViewModel> : BaseWrapperFragment() {
    abstract val layoutRes: Int
    abstract val viewModel: BaseV2ViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading dialog and toast events sent by the view model
        viewModel.mModelMessageEvent.observe(viewLifecycleOwner) { b ->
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
        initView()
        initData2()
    }

    override fun getContentLayoutId(): Int = layoutRes
    abstract fun initView()

    abstract fun initData2()
}
