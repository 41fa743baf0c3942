/*
 * Base activity that inflates a view binding, creates a view model and lets the view model drive
 * the loading dialog and toasts through mModelMessageEvent. Subclasses supply the binding, the
 * view model and the two init hooks, which onCreate calls in a fixed order. EventBus registration
 * is opt-in and is undone in onDestroy.
 */
package com.zentezo.hy.common.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.mvvm.event.ActionEvent
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import org.greenrobot.eventbus.EventBus
import ui.util.NetworkErrorUtils

/**
 * 通用的Activity基类
 */
abstract class CommonBaseViewModelActivity<B : ViewBinding, VM : BaseV2ViewModel> :
    BaseActivity() {

    companion object {
        const val TAG = "CommonBaseViewModelActivity"
    }

    lateinit var mBinding: B

    /**
     * Built on first access, which happens in onCreate after the binding is inflated. viewModelCreate
     * must return the VM the class is declared with.
     */
    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM by lazy {
        viewModelCreate() as VM
    }


    open fun shouldUseBindingRoot(): Boolean = true

    abstract fun viewModelCreate():BaseV2ViewModel

    abstract fun inflateBinding():B

    abstract fun initView()

    abstract fun initData()

    open fun shouldRegisterEventBus(): Boolean = false

    open fun onPreCreate() {
    }

    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate, so subclasses can act before the base activity sets itself
        // up.
        onPreCreate()
        super.onCreate(bundle)
        mBinding = inflateBinding()
        setupContentViewSimple(mBinding.root, shouldUseBindingRoot())
        mViewModel.apply {
            mModelMessageEvent.observe(this@CommonBaseViewModelActivity) { obj ->
                when(obj?.value){
                    ActionEvent.ACTION_EVENT_START_LOADING->{
                        showProgressDialog(obj.label, true, null)
                    }
                    ActionEvent.ACTION_EVENT_STOP_LOADING->{
                        dismissProgressDialog()
                    }
                    ActionEvent.ACTION_EVENT_TOAST->{
                        NetworkErrorUtils.showShortToastMessage(this@CommonBaseViewModelActivity, obj.label)
                    }
                }
            }
        }
        // The isRegistered check stops a second registration from being attempted.
        if (shouldRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Views are set up before data loading starts, and both run after the observer is
        // attached.
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters whenever registered, whatever shouldRegisterEventBus returns.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
