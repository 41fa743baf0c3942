/*
 * Runs a two-step phone login inside one screen: a phone-number layout and a verification-code
 * layout from the same binding, with one shown and the other gone. NormalPhoneLoginBlock hands a
 * submitted number to the provider built in initBlocks, which swaps the layouts and passes the
 * area code and phone to VerificationCodeLoginBlock. Outcomes from LoginHomeViewModel arrive as
 * LiveData observed in initData and lead to a ban dialog, the account cancellation flow, a
 * finished login or the register screen. The back icon and system back share one path that returns
 * from the code step to the number step and only closes the screen from the number step.
 */
package com.zentezo.hy.login.phoneLogin.ui.activity

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.basic.ext.getStatusBarHeight
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import com.zentezo.hy.basic.ui.activity.ActivityLaucher
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.common.user.utils.UserAuthHelper
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.hy.login.mainPage.mvvm.vm.LoginHomeViewModel
import com.zentezo.hy.login.phoneLogin.block.NormalPhoneLoginBlock
import com.zentezo.hy.login.phoneLogin.block.VerificationCodeLoginBlock
import com.zentezo.spider.toast.manager.toastShort
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginActivityNormalPhoneLoginBinding
import com.zalnera.login.mvp.ui.activitys.RegisterUserInfoActivity
import com.zentezo.hy.basic.utils.KeyboardUtils2 as KeyboardUtils
import app.login2.AccountBanDialogHelper
import app.login.log.RegisterLogger

class PhoneLoginActivity : VmV2BaseActivity<LoginHomeViewModel>() {

    private class ResultCallback : ActivityLaucher.Callback {

        override fun onResult(resultCode: Int, data: Intent?) {
        }
    }

    lateinit var mBinding: LoginActivityNormalPhoneLoginBinding

    lateinit var mNormalPhoneLoginBlock: NormalPhoneLoginBlock
    lateinit var mVerificationCodeLoginBlock: VerificationCodeLoginBlock

    private val mAccountBanHelper by lazy { AccountBanDialogHelper() }

    /**
     * Created once on first access and returned by the viewModel property, so the base class and
     * the observers in initData use the same instance.
     */
    private val _viewModel: LoginHomeViewModel by lazy {
        ViewModelProviders.of(this).get(LoginHomeViewModel::class.java)
    }


    companion object {
        const val REQUEST_CODE_SELECT_COUNTRY = 1001
        /**
         * A null context starts nothing. Application and Service contexts get
         * FLAG_ACTIVITY_NEW_TASK because Android needs it to start an activity outside an activity
         * task. The slide-in animation is only applied when the context is an Activity.
         */
        fun startAty(context: Context?) {
            context?.let {
                val intent = Intent(context, PhoneLoginActivity::class.java)
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                it.startActivity(intent)
            }
            (context as? Activity)?.overridePendingTransition(
                R.anim.base_enter_righttoleft,
                R.anim.base_no_anim
            )
        }
    }

    private fun initBlocks() {

        // This callback is the only link from the number step to the code step: it hides the
        // number layout, shows the code layout and hands over the entered number.
        val normalPhoneLoginBlockIProvider = object : NormalPhoneLoginBlock.IProvider {
            override fun sendPhoneNumber(areaCode: String, phone: String) {
                mBinding.layoutNormal.root.setGone()
                mBinding.layoutVerificationCode.root.setVisible()
                mVerificationCodeLoginBlock.updatePhone(areaCode, phone)
            }
        }

        mNormalPhoneLoginBlock = NormalPhoneLoginBlock(
            this,
            mBinding,
            normalPhoneLoginBlockIProvider
        )

        mVerificationCodeLoginBlock = VerificationCodeLoginBlock(
            this,
            mBinding,
            mBinding.rootContainer
        )
    }

    override fun initView2() {
        // The status bar is made translucent in onCreate, so the background is pushed down by the
        // status bar height. The cast throws if the image's parent is not a FrameLayout.
        mBinding.backgroundImage.layoutParams.apply {
            (this as FrameLayout.LayoutParams).topMargin += this@PhoneLoginActivity.getStatusBarHeight()
        }
        BasicBitmapUtil.setImageFromResId(
            mBinding.backgroundImage,
            R.drawable.login_ic_background,
            4
        )
        setBackClickListener()
        initBlocks()
    }

    override fun initData() {
        // Null values are ignored, so only a non-null ban payload opens the dialog.
        _viewModel.accountBanLiveData.observe(this) {
            it?.run {
                mAccountBanHelper.showBanDialog(this@PhoneLoginActivity, this)
            }
        }
        _viewModel.pageToDestroyLiveData.observe(this) {
            // Any open progress dialog is closed before the cancellation screen is shown.
            dismissProgressDialog()
            navAccountCancellation(it.tip, it.token)
        }
        _viewModel.loginSuccessResultLiveData.observe(this) {
            HostService.module.toAppLoginDispatch(this)
            toastShort(R.string.login_success_titile)
            finish()
        }
        // The register intent reads the phone and code from the code block when this fires, so
        // they reflect whatever is in that step at that moment.
        _viewModel.pageToRegisterLiveData.observe(this) {
            startActivity(
                RegisterUserInfoActivity.getRegisterIntent(
                    this,
                    mVerificationCodeLoginBlock.getPhone(),
                    mVerificationCodeLoginBlock.getCode(),
                    it,
                    true
                )
            )
            finish()
        }
        _viewModel.accountAuthLiveData.observe(this) { accountAuth ->
            if (!TextUtils.isEmpty(accountAuth)) {
                // A non-empty auth string clears the entered code and hides the keyboard from the
                // code field. Empty or null strings leave the input as it is.
                mVerificationCodeLoginBlock.clearCodeInput()
                KeyboardUtils.hideKeyboard(mBinding.layoutVerificationCode.verificationCodeInput)
            }
        }
    }


    private fun navAccountCancellation(tips: String, token: String) {
        UserAuthHelper.get()
            .showCancelAccountForResult(this, token, tips, ResultCallback())
    }

    fun setBackClickListener() {
        mBinding.iconBack.setOnClickListener {
            // A visible number layout means the user is on the first step, so back leaves the
            // screen. Otherwise it is on the code step.
            when {
                mBinding.layoutNormal.root.isVisible() -> {
                    RegisterLogger.reportPhoneLoginPage("返回")
                    finish()
                }
                else -> {
                    // Leaving the verification code step goes back to the phone number step
                    RegisterLogger.reportVerifyCodePage("返回")
                    mBinding.layoutNormal.root.setVisible()
                    mBinding.layoutVerificationCode.root.setGone()
                    mVerificationCodeLoginBlock.clearCodeInput()
                }
            }
        }
    }

    override fun onBackPressed() {
        when {
            mBinding.layoutNormal.root.isVisible() -> {
                super.onBackPressed()
            }
            else -> {
                // Clicking the icon in code means system back takes the same logging and
                // layout-reset path as the on-screen back icon.
                mBinding.iconBack.performClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar style is set before super.onCreate.
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        StatusBarUtils.setTranslucentStatusBar(this, false)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // Every finish, including after a successful login or the move to register, plays the
        // slide-out animation.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_lefttoright)
    }

    override val bindingView: View get() {
        // Each read inflates a new layout and reassigns mBinding, so mBinding always points to the
        // most recently returned view tree.
        mBinding = LoginActivityNormalPhoneLoginBinding.inflate(LayoutInflater.from(this))
        return mBinding.root
    }

    override val viewModel: LoginHomeViewModel get() {
        return _viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_SELECT_COUNTRY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only a RESULT_OK result carrying a non-null country_code extra updates the
                    // number step. Cancelled or empty results are ignored.
                    data?.let {
                        it.getStringExtra("country_code")?.let {
                            mNormalPhoneLoginBlock.setPhoneNumber(it)
                        }
                    }
                }
            }
        }
    }
}
