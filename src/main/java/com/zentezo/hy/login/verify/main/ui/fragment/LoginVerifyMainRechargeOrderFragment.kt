/*
 * Hosts the recharge-order verification screen as a Compose page inside a fragment. Arguments
 * packed by newInstance are unpacked in onBundleReady, and onResume passes them to the view model
 * to load account change info. The view model's uiEvent stream is collected inside the
 * composition. It drives closing, toasts, loading dialogs, a date picker whose result goes back to
 * updateOrderTime, navigation actions and opening the phone input page. The back button and the
 * finish event both remove this fragment through closeSelf with a slide-out animation.
 */
package com.zentezo.hy.login.verify.main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ui.fragment.BaseFragment
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.login.verify.main.lanvoTix.LoginVerifyMainLanvoTixService
import com.zentezo.hy.login.verify.main.mvvm.uiEvent.LoginVerifyMainCheckAccountOrderUiEvent
import com.zentezo.hy.login.verify.main.mvvm.viewModel.LoginVerifyMainOrderViewModel
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zentezo.hy.login.verify.main.ui.screen.LoginVerifyMainRechargeOrderPage
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.datePickerDialog.util.SpiderDialogDatePickerDialogBuilder
import com.zentezo.spider.toast.manager.toastShort
import com.zalnera.login.R
import java.util.Date

class LoginVerifyMainRechargeOrderFragment : BaseFragment() {
    
    companion object {
        @JvmStatic
        fun newInstance(
            userId: Long,
            bandId: String?,
            bindPhoneInfo: LoginVerifyMainBindPhoneInfo?
        ): LoginVerifyMainRechargeOrderFragment {
            // Created by reflection, so the class must keep a no-argument constructor; the three
            // keys must match those read in onBundleReady.
            val fragment = LoginVerifyMainRechargeOrderFragment::class.java.newInstance()
            val bundle = Bundle()
            bundle.putString("KEY_BANDID", bandId)
            bundle.putParcelable("KEY_BIND_PHONE_INFO", bindPhoneInfo)
            bundle.putLong("KEY_USERID", userId)
            fragment.arguments = bundle
            return fragment
        }
    }
    
    /**
     * Holds -1 only until onBundleReady runs; a bundle without KEY_USERID yields 0 instead.
     */
    private var userId = -1L
    private var bandId = ""
    private var bindPhoneInfo: LoginVerifyMainBindPhoneInfo? = null
    private lateinit var mViewModel: LoginVerifyMainOrderViewModel
    
    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        super.onBundleReady(isRestore, bundle)
        userId = bundle.getLong("KEY_USERID", 0L)
        // A missing or null band id is read as an empty string, so bandId never becomes null.
        bandId = bundle.getString("KEY_BANDID", "")
        bindPhoneInfo = bundle.getParcelable("KEY_BIND_PHONE_INFO")
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model is reused across configuration changes
        // while the fragment lives.
        mViewModel = ViewModelProviders.of(this)[LoginVerifyMainOrderViewModel::class]
        // Called in onCreate, so the screen view is reported once per fragment creation rather
        // than on every resume.
        LoginVerifyMainLanvoTixService.get().reportRechargeOrderAppViewScreen()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Keyed on Unit, so collection starts once when the content enters the composition
                // and is cancelled when it leaves.
                LaunchedEffect(Unit) {
                    mViewModel.uiEvent.collect { uiEvent ->
                        when (uiEvent) {
                            //关闭当前页面
                            is LoginVerifyMainCheckAccountOrderUiEvent.FinishPageUiEvent -> closeSelf()
                            //展示toast
                            is LoginVerifyMainCheckAccountOrderUiEvent.ToastUiEvent -> toastShort(uiEvent.message)
                            //展示loading
                            is LoginVerifyMainCheckAccountOrderUiEvent.ShowLoadingUiEvent -> showMessage("")
                            //隐藏loading
                            is LoginVerifyMainCheckAccountOrderUiEvent.CloseLoadingUiEvent -> dismissDialog()
                            //显示时间弹窗
                            is LoginVerifyMainCheckAccountOrderUiEvent.ShowTimeDialogUiEvent -> showDatePicker(
                                showTime = uiEvent.showTime
                            ) {
                                // The event's index is sent back with the picked millis so the
                                // view model knows which order time to update.
                                mViewModel.updateOrderTime(uiEvent.index, it)
                            }
                            //做页面跳转
                            is LoginVerifyMainCheckAccountOrderUiEvent.GoActionUiEvent -> uiEvent.action.goAction(
                                this@apply.context
                            )
                            //跳转修改手机号
                            is LoginVerifyMainCheckAccountOrderUiEvent.GoBindPageUiEvent -> {
                                addPageToContainer(
                                    LoginVerifyMainPhoneInputFragment.newInstance(
                                        userId = userId,
                                        pageScene = 3
                                    )
                                )
                            }
                            
                            else -> {}
                        }
                    }
                }
                LoginVerifyMainRechargeOrderPage(mViewModel)
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so account change info is fetched again each time the page returns
        // to the foreground.
        mViewModel.findAccountChangeInfo(bindPhoneInfo, bandId, userId)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle owner, so the callback is dropped when the view is destroyed;
        // while registered it replaces default back handling with closeSelf.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeSelf()
                }
            })
    }
    
    private fun closeSelf() {
        // Skips the transaction when the fragment is not attached or is already being removed, so
        // a back press and a finish event arriving together do not remove it twice.
        if (isAdded && !isRemoving && !isDetached) {
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.base_translate_right_in, R.anim.base_translate_right_out)
                .remove(this)
                .commit()
        }
    }
    
    /**
     * 打开时间选择
     */
    private fun showDatePicker(
        showTime: Long,
        timeSelect: (Long) -> Unit
    ) {
        var selectTime = showTime
        // A zero or negative time means none is set yet; for example showTime 0 opens the picker
        // on the start of today.
        if (selectTime <= 0) selectTime = TimerUtil.getTodayStartMillis()
        val builder = SpiderDialogDatePickerDialogBuilder()
        builder.withSelectedDate(Date(selectTime))
        val dialog = builder
            .withCancelListener {
                // The choice arrives through the cancel listener; if the dialog or its date is
                // null nothing is reported, otherwise the callback gets epoch milliseconds.
                it?.selectedDate?.let { dat ->
                    timeSelect(dat.time)
                }
            }
            .build()
        dialog.show(
            childFragmentManager,
            SpiderDialogUtil.formatNow()
        )
    }
    
    private fun addPageToContainer(fragment: Fragment) {
        // Uses the activity's fragment manager and add rather than replace, so the new page stacks
        // over this one in flWrapContainer; nothing happens when no activity is attached.
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.anim.base_translate_right_in, R.anim.base_translate_right_out)
            ?.add(R.id.flWrapContainer, fragment)
            ?.commit()
    }
}
