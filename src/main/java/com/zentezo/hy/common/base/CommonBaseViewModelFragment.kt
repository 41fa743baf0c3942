/*
 * Base fragment that makes its ViewBinding once in onCreate and a view model in each onCreateView,
 * then runs the subclass hooks in a fixed order: onPreCreate before the superclass onCreate, then
 * initData3, initViews and onObserver once the view model exists. After the view is created it
 * watches the view model's message events to show or dismiss a loading dialog or show a toast, and
 * it adds a back-press callback tied to the view's lifecycle. EventBus registration is switched on
 * by isEventBusEnabled and follows the view's lifetime. closeFragment and showFragment wrap
 * fragment transactions that use the shared slide animations.
 */
package com.zentezo.hy.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.common.mvvm.event.ActionEvent
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.commonbusiness.R
import org.greenrobot.eventbus.EventBus

/**
 * fragment基类，提供viewmodel的创建使用
 */
abstract class CommonBaseViewModelFragment<B : ViewBinding, VM : BaseV2ViewModel> :
    BaseLazyFragment() {

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    /**
     * Set once in onCreate from createBinding, so a later view reuses this same binding's root.
     */
    lateinit var mBinding: B

    /** The binding and the view model under the names most subclasses read them by. */
    val binding: B
        get() = mBinding

    val viewModel: VM
        get() = mViewModel

    open fun onPreCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(41443)
        // Runs before super.onCreate, so subclass setup here comes before the superclass's own
        // onCreate work.
        onPreCreate()
        super.onCreate(savedInstanceState)
        // The binding is built here, before onCreateView, which only reads mBinding.root.
        mBinding = createBinding()
        registerEventBus()
        MethodTracer.o(41443)
    }

    private fun registerEventBus() {
        if (isEventBusEnabled()) {
            // Any exception thrown while registering is caught and dropped, so the fragment keeps
            // running without EventBus.
            runCatching {
                // The check stops a second registration when onViewCreated calls this again after
                // onCreate.
                if (!EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().register(this)
            }
        }
    }

    override fun onDestroyView() {
        MethodTracer.i(41444)
        super.onDestroyView()
        // Unregisters only when enabled, which matches the guard on registration.
        if (isEventBusEnabled())
            EventBus.getDefault().unregister(this)
        MethodTracer.o(41444)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.i(41445)
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView unregisters, so a view created again registers again.
        registerEventBus()
        // The observer is bound to viewLifecycleOwner, so it is removed with the view and added
        // again for the next view.
        mViewModel.mModelMessageEvent.observe(viewLifecycleOwner) {
            // A null event or any other value reaches else and does nothing.
            when (it?.value) {
                ActionEvent.ACTION_EVENT_START_LOADING -> showMessageDialog(it.label, true, null)
                ActionEvent.ACTION_EVENT_STOP_LOADING -> dismissDialog()
                ActionEvent.ACTION_EVENT_TOAST -> toastShort(it.label)
                else -> {}
            }
        }
        // The callback is enabled only if isBackCallbackEnabled returns true; a disabled callback
        // lets the dispatcher pass back presses on to other handlers.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(isBackCallbackEnabled()) {
            override fun handleOnBackPressed() {
                MethodTracer.i(41435)
                onBackPressed()
                MethodTracer.o(41435)
            }
        })
        MethodTracer.o(41445)
    }

    open fun isBackCallbackEnabled() = false

    /**
     * 是否订阅消息接收
     */
    open fun isEventBusEnabled() = false

    abstract fun createBinding(): B

    abstract fun createViewModel(): VM

    open fun initData3() {}

    open fun initViews() {}

    /** Registers the subclass's LiveData observers, after initViews has set up the views. */
    open fun onObserver() {}

    open fun onBackPressed() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        MethodTracer.i(41446)
        // The view model is set before initData3, initViews and onObserver so all can use it, and before
        // onViewCreated observes it.
        mViewModel = createViewModel()
        initData3()
        initViews()
        onObserver()
        val root = mBinding.root
        MethodTracer.o(41446)
        return root
    }

    /**
     * 关闭fragment
     */
    fun closeFragment() {
        MethodTracer.i(41447)
        // The fragment is removed only while it is attached and not already being removed or
        // detached, so repeated calls do not queue a second removal.
        if (isAdded && !isRemoving && !isDetached) {
            val transaction = parentFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.base_translate_right_in,
                    R.anim.base_translate_right_out
                )
                .remove(this)
            // commit schedules the removal to run later, not at once.
            transaction.commit()
        }
        MethodTracer.o(41447)
    }

    /**
     * 显示fragment
     */
    fun showFragment(
        @IdRes containerId: Int,
        toFragment: Fragment,
        replaceCurrent: Boolean = false
    ) {
        MethodTracer.i(41448)
        // Uses the activity's fragment manager, not parentFragmentManager; with no activity,
        // nothing happens.
        activity?.supportFragmentManager?.beginTransaction()?.also {
            // With replaceCurrent, this fragment is removed and the new one added in one
            // transaction without animations; otherwise this one stays and the new fragment is
            // added to containerId with the slide animations.
            if (replaceCurrent) {
                it.remove(this)
                    .add(containerId, toFragment)
            } else {
                it.setCustomAnimations(
                    R.anim.base_translate_right_in,
                    R.anim.base_translate_right_out
                ).add(containerId, toFragment)
            }
            it.commit()
        }
        MethodTracer.o(41448)
    }

    companion object
}
