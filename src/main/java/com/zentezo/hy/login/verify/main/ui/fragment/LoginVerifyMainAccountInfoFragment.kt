/*
 * Shows the account that was found, with a masked name and a circular avatar, and asks the user to
 * confirm it is theirs. newInstance packs the account info, phone-binding info and band id into
 * arguments, and onBundleReady unpacks them into fields. initData3 then fills the views, reports
 * exposure and attaches click handlers. On confirm, a bindable account moves to the account-auth
 * screen if it is authenticated, or straight to the recharge-order screen if it is not. A
 * non-bindable account gets a toast with the remaining days instead, while cancel and the header
 * back button both close this fragment.
 */
package com.zentezo.hy.login.verify.main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProviders
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.desensitizeName
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.login.verify.main.lanvoTix.LoginVerifyMainLanvoTixService
import com.zentezo.hy.login.verify.main.mvvm.viewModel.LoginVerifyMainViewModel
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainAccountInfo
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zentezo.spider.toast.manager.toastShort
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginVerifyMainFragmentAccountInfoBinding

/**
 * 功能描述：账号信息确认页面
 */
class LoginVerifyMainAccountInfoFragment : CommonBaseViewModelFragment<LoginVerifyMainFragmentAccountInfoBinding, LoginVerifyMainViewModel>() {

    companion object {

        /**
         * @param accountInfo 用户信息
         * @param bindPhoneInfo 是否需要验证手机号
         * @param bandId    手机验证码Band ID
         */
        @JvmStatic
        fun newInstance(
            accountInfo: LoginVerifyMainAccountInfo,
            bindPhoneInfo: LoginVerifyMainBindPhoneInfo?,
            bandId: String?
        ): LoginVerifyMainAccountInfoFragment {
            MethodTracer.i(24825)
            // Same construction pattern as the auth fragment: no-argument constructor, values only
            // in arguments, and a second apply that just closes the trace.
            return LoginVerifyMainAccountInfoFragment::class.java.newInstance()
                .apply {
                    val bundle = Bundle()
                    bundle.putParcelable("KEY_BIND_PHONE_INFO", bindPhoneInfo)
                    bundle.putParcelable("KEY_USER_INFO", accountInfo)
                    bundle.putString("KEY_BANDID", bandId)
                    arguments = bundle
                }.apply {
                    MethodTracer.o(24825)
                }
        }
    }

    private var bindPhoneInfo: LoginVerifyMainBindPhoneInfo? = null
    private var accountInfo: LoginVerifyMainAccountInfo? = null
    /**
     * Unlike the auth fragment, bandId stays nullable here and is passed on as is.
     */
    private var bandId: String? = null

    override fun isBackCallbackEnabled(): Boolean {
        return true
    }

    override fun createBinding(): LoginVerifyMainFragmentAccountInfoBinding {
        MethodTracer.i(24831)
        return LoginVerifyMainFragmentAccountInfoBinding.inflate(LayoutInflater.from(context)).apply {
            MethodTracer.o(24831)
        }
    }

    override fun initViews() {
    }

    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        MethodTracer.i(24830)
        super.onBundleReady(isRestore, bundle)
        bindPhoneInfo = bundle.getParcelable("KEY_BIND_PHONE_INFO")
        accountInfo = bundle.getParcelable("KEY_USER_INFO")
        // getString without a default keeps a stored null as null.
        bandId = bundle.getString("KEY_BANDID")
        MethodTracer.o(24830)
    }

    override fun onBackPressed() {
        MethodTracer.i(24837)
        closeFragment()
        MethodTracer.o(24837)
    }

    override fun createViewModel(): LoginVerifyMainViewModel {
        MethodTracer.i(24832)
        return ViewModelProviders.of(this).get(LoginVerifyMainViewModel::class.java).apply {
            MethodTracer.o(24832)
        }
    }

    override fun initData3() {
        MethodTracer.i(24833)
        updateViewContent()
        reportViewScreen()
        initListener()
        MethodTracer.o(24833)
    }

    private fun updateViewContent() {
        MethodTracer.i(24834)
        mBinding.apply {
            headView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = StatusBarUtils.getSystemStatusBarHeight(context)
            }
            // Any null along the chain sets null text, so the name view shows nothing. Otherwise
            // the name is shown in masked form.
            tvUserName.text = accountInfo?.simpleUser?.name?.desensitizeName()
            // The avatar load is skipped when the fragment has no context. A missing image URL is
            // passed as "".
            context?.let { context ->
                GlideImageLoader.loadCircleCrop(
                    context,
                    accountInfo?.simpleUser?.image ?: "",
                    imgUser
                )
            }
        }
        MethodTracer.o(24834)
    }

    /**
     * 页面曝光上报
     */
    private fun reportViewScreen() {
        MethodTracer.i(24835)
        // The user id may be null here if accountInfo or simpleUser is absent.
        LoginVerifyMainLanvoTixService.get().reportFindAccountInfoAppViewScreen(accountInfo?.simpleUser?.userId)
        MethodTracer.o(24835)
    }

    private fun initListener() {
        MethodTracer.i(24836)
        mBinding.apply {
            headView.setLeftButtonOnClickListener(::onCancelClick)
            tvCancel.limitClick {
                MethodTracer.i(24826)
                // The same report call distinguishes cancel (false) from confirm (true).
                LoginVerifyMainLanvoTixService.get().reportFindAccountAccountConfirmAppClick(false)
                onBackPressed()
                MethodTracer.o(24826)
            }
            tvConfirm.limitClick {
                MethodTracer.i(24828)
                LoginVerifyMainLanvoTixService.get().reportFindAccountAccountConfirmAppClick(true)
                // With no account info, confirm only sends the report and does nothing else.
                accountInfo?.let {
                    // The bind check comes first, so the auth state matters only for accounts that
                    // may be bound.
                    if (it.isUnLimitBind()) {
                        showFragment(
                            R.id.flWrapContainer,
                            if (it.isAuthState()) {
                                // This branch runs only when isAuthState() is true, so isAuth is
                                // always true and the auth screen shows its face-verify entry. A
                                // missing user id falls back to 0L.
                                LoginVerifyMainAccountAuthFragment.newInstance(it.simpleUser?.userId ?: 0L, bandId, bindPhoneInfo, it.isAuthState())
                            } else {
                                // Unauthenticated accounts skip the choice screen and go straight
                                // to order verification with the same userId, bandId and
                                // bindPhoneInfo.
                                LoginVerifyMainRechargeOrderFragment.newInstance(it.simpleUser?.userId ?: 0L, bandId, bindPhoneInfo)
                            }
                        )
                    } else {
                        // The remaining-day count from getLimitRemainDay is formatted into the
                        // limit message, and the user stays on this screen.
                        toastShort(
                            R.string.login_verify_main_bind_phone_limit.string(
                                it.getLimitRemainDay()
                            )
                        )
                    }
                }
                MethodTracer.o(24828)
            }
        }
        MethodTracer.o(24836)
    }

    /**
     * Traces the header tap around onBackPressed, which closes this fragment just like the cancel
     * button.
     */
    private fun onCancelClick(v: View) {
        MethodTracer.i(24838)
        CobraClickReport.startTrace(v)
        onBackPressed()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(24838)
    }
}
