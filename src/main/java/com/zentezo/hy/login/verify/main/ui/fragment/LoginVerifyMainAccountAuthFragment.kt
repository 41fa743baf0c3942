/*
 * Shows a screen offering two ways to prove ownership of an account: a face-verify entry, visible
 * only when the account is authenticated, and a recharge-order entry, which is always visible.
 * newInstance stores the caller's values in the arguments bundle under string keys. onBundleReady
 * copies them into the fields, and initData3 then uses those fields to set margins, report
 * exposure and attach click handlers, so it relies on the bundle having been read first. Each
 * entry swaps the next verification fragment into flWrapContainer, and both the header back button
 * and system back close this fragment.
 */
package com.zentezo.hy.login.verify.main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProviders
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.login.verify.main.lanvoTix.LoginVerifyMainLanvoTixService
import com.zentezo.hy.login.verify.main.mvvm.viewModel.LoginVerifyMainViewModel
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginVerifyMainFragmentAccountAuthBinding

class LoginVerifyMainAccountAuthFragment : CommonBaseViewModelFragment<LoginVerifyMainFragmentAccountAuthBinding, LoginVerifyMainViewModel>() {

    companion object {

        /**
         * @param userId            用户ID
         * @param bandId            验证手机号band id
         * @param bindPhoneInfo     是否需要验证手机号
         * @param isAuth            是否实名认证
         */
        fun newInstance(
            userId: Long,
            bandId: String?,
            bindPhoneInfo: LoginVerifyMainBindPhoneInfo?,
            isAuth: Boolean
        ): LoginVerifyMainAccountAuthFragment {
            MethodTracer.i(24809)
            // The instance is built through its no-argument constructor, with values passed only
            // through arguments. The second apply just closes the trace and returns the same
            // instance.
            return LoginVerifyMainAccountAuthFragment::class.java.newInstance()
                .apply {
                    val bundle = Bundle()
                    bundle.putLong("KEY_USERID", userId)
                    bundle.putString("KEY_BANDID", bandId)
                    bundle.putParcelable("KEY_BIND_PHONE_INFO", bindPhoneInfo)
                    bundle.putBoolean("KEY_IS_AUTH", isAuth)
                    arguments = bundle
                }.apply {
                    MethodTracer.o(24809)
                }
        }
    }

    /**
     * Stays -1 only until onBundleReady runs; after that it holds the bundle value.
     */
    private var userId: Long = -1
    private var bandId: String = ""
    private var bindPhoneInfo: LoginVerifyMainBindPhoneInfo? = null
    private var authed: Boolean = false

    override fun isBackCallbackEnabled(): Boolean {
        return true
    }

    override fun createBinding(): LoginVerifyMainFragmentAccountAuthBinding {
        MethodTracer.i(24815)
        return LoginVerifyMainFragmentAccountAuthBinding.inflate(LayoutInflater.from(context)).apply {
            MethodTracer.o(24815)
        }
    }

    override fun initViews() {
    }

    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        MethodTracer.i(24814)
        super.onBundleReady(isRestore, bundle)
        // getLong without a default yields 0 when the key is missing, not the -1 initial value.
        userId = bundle.getLong("KEY_USERID")
        // The two-argument getString also returns the default for a stored null, so a null bandId
        // from newInstance becomes "" here.
        bandId = bundle.getString("KEY_BANDID", "")
        authed = bundle.getBoolean("KEY_IS_AUTH", false)
        bindPhoneInfo = bundle.getParcelable("KEY_BIND_PHONE_INFO")
        MethodTracer.o(24814)
    }

    override fun onBackPressed() {
        MethodTracer.i(24821)
        closeFragment()
        MethodTracer.o(24821)
    }

    override fun createViewModel(): LoginVerifyMainViewModel {
        MethodTracer.i(24816)
        return ViewModelProviders.of(this).get(LoginVerifyMainViewModel::class.java).apply {
            MethodTracer.o(24816)
        }
    }

    override fun initData3() {
        MethodTracer.i(24817)
        updateLayoutMargins()
        reportViewScreen()
        initListener()
        MethodTracer.o(24817)
    }

    private fun updateLayoutMargins() {
        MethodTracer.i(24818)
        mBinding.apply {
            headView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = StatusBarUtils.getSystemStatusBarHeight(context)
            }
            // A clickable, focusable root consumes touches, so taps on empty areas do not fall
            // through to views behind this fragment.
            root.isClickable = true
            root.isFocusable = true
            // The authed flag from the bundle is the only thing that decides whether the
            // face-verify entry is shown.
            clFaceVerify.isVisible = authed
            // The order entry moves up when the face verify entry is hidden
            clOrderVerify.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // For example, authed=true gives 91.dp below the face entry, while authed=false
                // gives 12.dp.
                topMargin = (if (authed) 91 else 12).dp
            }
        }
        MethodTracer.o(24818)
    }

    /**
     * 页面曝光
     */
    private fun reportViewScreen() {
        MethodTracer.i(24819)
        // Sent each time initData3 runs, with no arguments beyond the service call itself.
        LoginVerifyMainLanvoTixService.get().reportAccountAuthAppViewScreen()
        MethodTracer.o(24819)
    }


    private fun initListener() {
        MethodTracer.i(24820)
        mBinding.apply {
            // The header back button goes through onCancelClick so the tap is traced before
            // closing.
            headView.setLeftButtonOnClickListener(::onCancelClick)
            // The face path reports a labelled click, then opens the ID input screen with only
            // userId.
            clFaceVerify.limitClick {
                MethodTracer.i(24810)
                LoginVerifyMainLanvoTixService.get().reportAccountAuthAppClick("\u4eba\u8138\u8bc6\u522b\u9a8c\u8bc1")
                showFragment(
                    R.id.flWrapContainer,
                    LoginVerifyMainIDVerifyInputFragment.newInstance(userId)
                )
                MethodTracer.o(24810)
            }
            clOrderVerify.limitClick {
                MethodTracer.i(24812)
                // The order path sends no click report and forwards bandId, which may be "", and
                // bindPhoneInfo, which may be null, unchanged.
                showFragment(
                    R.id.flWrapContainer,
                    LoginVerifyMainRechargeOrderFragment.newInstance(userId, bandId, bindPhoneInfo)
                )
                MethodTracer.o(24812)
            }
        }
        MethodTracer.o(24820)
    }

    /**
     * Brackets the back action between startTrace and reportSafely so the click is recorded around
     * closeFragment.
     */
    private fun onCancelClick(v: View) {
        MethodTracer.i(24822)
        CobraClickReport.startTrace(v)
        onBackPressed()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(24822)
    }
}
