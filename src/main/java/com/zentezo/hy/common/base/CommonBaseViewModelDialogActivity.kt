/*
 * Base activity shown as a centred dialog: it plays enter and exit animations, dims the window
 * behind it and, by default, swallows the back press. After this window setup it follows the same
 * path as the normal view-model activity: inflate the binding, create the view model, route its
 * loading and toast events to the UI, then call initView and initData. It does no EventBus
 * registration.
 */
package com.zentezo.hy.common.base

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.mvvm.event.ActionEvent
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.commonbusiness.R
import ui.util.NetworkErrorUtils

abstract class CommonBaseViewModelDialogActivity<B : ViewBinding, VM : BaseV2ViewModel> :
    BaseActivity() {

    companion object {
        /**
         * Same value as the TAG of the non-dialog base class.
         */
        const val TAG = "CommonBaseViewModelActivity"
    }

    lateinit var mBinding: B

    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM by lazy {
        viewModelCreate() as VM
    }

    abstract fun viewModelCreate(): BaseV2ViewModel

    abstract fun inflateBinding(): B

    abstract fun initView()

    abstract fun initData()


    /**
     * When false, the back callback registered in onCreate is enabled and swallows the press.
     */
    open fun shouldDismissOnBackPressed(): Boolean = false

    open fun onPreCreate() {
    }

    override fun finish() {
        super.finish()
        // Zero means the activity coming back gets no animation; only this dialog's exit animation
        // plays.
        overridePendingTransition(0, R.anim.spider_ui_center_dialog_exit)
    }

    override fun onCreate(bundle: Bundle?) {
        ///设置弹出动画
        overridePendingTransition(R.anim.spider_ui_center_dialog_enter, 0)
        // Window changes are made before super.onCreate and before the content is set.
        StatusBarUtils.setWindowTransparentStatusBar(this.window)
        ///设置阴影
        window.apply {
            attributes.dimAmount = 0.5f
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        ///禁止物理返回键
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(!shouldDismissOnBackPressed()) {
                override fun handleOnBackPressed() {}
            }
        )
        onPreCreate()
        super.onCreate(bundle)
        mBinding = inflateBinding()
        // Always passes false, unlike the other base class, which asks shouldUseBindingRoot.
        setupContentViewSimple(mBinding.root, false)
        mViewModel.apply {
            mModelMessageEvent.observe(this@CommonBaseViewModelDialogActivity) { obj ->
                when(obj?.value){
                    ActionEvent.ACTION_EVENT_START_LOADING->{
                        showProgressDialog(obj.label, true, null)
                    }
                    ActionEvent.ACTION_EVENT_STOP_LOADING->{
                        dismissProgressDialog()
                    }
                    ActionEvent.ACTION_EVENT_TOAST->{
                        NetworkErrorUtils.showShortToastMessage(this@CommonBaseViewModelDialogActivity, obj.label)
                    }
                }
            }
        }
        initView()
        initData()
    }

}
