/*
 * A fullscreen face-verification start screen for an account-recovery flow, built for one user id
 * passed in its arguments. parseArguments restores the id, and onInitialize places the header
 * below the status bar, fills the privacy text with links, reports a screen view when no session
 * exists and wires the button. Tapping the button reports the click and starts face verification
 * through the view model only once the privacy checkbox is ticked, or after the user confirms a
 * consent dialog. observeFaceVerifyResult reports every result; on success it calls goBack and
 * then puts the phone-input screen for the same id into flWrapContainer.
 */
package com.zentezo.hy.login.verify.main.ui.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.zentezo.hy.basic.ext.ResStringExt
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.utils.DeviceUtils
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.basic.ext.showConfirmDialog
import com.zentezo.hy.login.verify.main.lanvoTix.LoginVerifyMainLanvoTixService
import com.zentezo.hy.login.verify.main.mvvm.viewModel.LoginVerifyMainViewModel
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginVerifyMainFragmentPreFaceVerifyBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionStorage
import login.helper.AgreementSpanHelper

/**
 * [找回身份] 人脸核身初始化页
 */
class LoginVerifyMainPreFaceVerifyFragment : CommonBaseViewModelFragment() {

    companion object {
        private const val KEY_USERID = "KEY_USERID"

        @JvmStatic
        fun newInstance(userId: Long): LoginVerifyMainPreFaceVerifyFragment {
            // The instance comes from reflection on the class; the user id travels in the
            // arguments bundle so parseArguments can restore it.
            val fragment = LoginVerifyMainPreFaceVerifyFragment::class.java.newInstance()
            fragment.arguments = bundleOf(
                KEY_USERID to userId
            )
            return fragment
        }
    }

    /**
     * -1 marks a missing id, and parseArguments falls back to it when the bundle has no
     * KEY_USERID.
     */
    private var userId: Long = -1L


    /**
     * Both getters call into the base class on every read, so use them only after it has created
     * the binding and view model.
     */
    private val binding: LoginVerifyMainFragmentPreFaceVerifyBinding get() = currentBinding()
    private val viewModel: LoginVerifyMainViewModel get() = currentViewModel()

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onLeftButtonClick() {
        goBack()
    }

    override fun parseArguments(isFirstCreate: Boolean, bundle: Bundle) {
        super.parseArguments(isFirstCreate, bundle)
        userId = bundle.getLong(KEY_USERID, -1L)
    }


    override fun obtainViewModel(): LoginVerifyMainViewModel {
        return ViewModelProviders.of(this).get(LoginVerifyMainViewModel::class.java)
    }

    override fun createViewBinding(): ViewBinding {
        return inflateBinding()
    }

    fun inflateBinding(): LoginVerifyMainFragmentPreFaceVerifyBinding {
        return LoginVerifyMainFragmentPreFaceVerifyBinding.inflate(LayoutInflater.from(context))
    }

    override fun onInitialize() {
        initViews()
        reportScreenView()
        initListeners()
    }

    fun reportScreenView() {
        // The screen view is reported only when no stored session exists.
        if (!SessionStorage.getInstance().hasSession()) {
            LoginVerifyMainLanvoTixService.mContract.get().reportFindAccountFaceVerifyAppViewScreen()
        }
    }


    override fun observeFaceVerifyResult() {
        viewModel.mFaceVerifyResultLiveData.observe(this) {
            //登录埋点
            LoginVerifyMainLanvoTixService.mContract.get()
                .reportFaceVerifyResultBack(userId, it)
            // A false result is still reported but leaves the user on this screen.
            if (it) {
                //跳转手机号输入页
                goBack()
                // goBack runs before the replacement, and the same userId is handed on to the
                // phone-input screen.
                replaceFragment(
                    R.id.flWrapContainer,
                    LoginVerifyMainPhoneInputFragment.newInstance(userId, 3)
                )
            }
        }
    }

    fun initListeners() {
        binding.header.setLeftButtonOnClickListener { onLeftButtonClick() }


        binding.btnFaceVerificationCode.click {
            //登录埋点
            LoginVerifyMainLanvoTixService.mContract.get().reportFaceVerifyAppClick()
            // When the box is unchecked, checkAgreePrivacy returns false after opening a dialog,
            // so verification then starts from that dialog's confirm callback instead of here.
            if (checkAgreePrivacy()) {
                viewModel.startFaceVerify(activity, userId)
            }

        }

    }


    /**
     * Returns the checkbox state at call time; the dialog answers later, so confirming it never
     * changes this return value, and with no activity no dialog appears.
     */
    fun checkAgreePrivacy(): Boolean {
        if (!binding.privacyCheckBox.isChecked) {
            activity?.run {
                this.showConfirmDialog(
                    ResStringExt.getString(R.string.login_verify_main_face_verify_auth),
                    AgreementSpanHelper.buildPrivacyText(
                        ResStringExt.getString(R.string.login_verify_main_face_verify_privacy_detail)
                    ),
                    {
                        //登录埋点
                        LoginVerifyMainLanvoTixService.mContract.get()
                            .reportAgreeFaceVerifyPrivacyAppClick(true)
                        // The dialog opens only while the box is unchecked, so this toggle ticks
                        // it before verification starts.
                        binding.privacyCheckBox.isChecked = !binding.privacyCheckBox.isChecked
                        viewModel.startFaceVerify(activity, userId)
                    },
                    {
                        //登录埋点
                        LoginVerifyMainLanvoTixService.mContract.get()
                            .reportAgreeFaceVerifyPrivacyAppClick(false)
                    }
                )
            }
        }
        return binding.privacyCheckBox.isChecked
    }

    private fun initViews() {
        // The screen is fullscreen, so the header is pushed down by the status bar height to stay
        // clear of it.
        val layoutParams = binding.header.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight(context)
        binding.header.layoutParams = layoutParams
        binding.bottomProtocolText.run {
            this.text = AgreementSpanHelper.buildPrivacyText(
                ResStringExt.getString(R.string.login_verify_main_face_verify_privacy)
            )
            // LinkMovementMethod lets the link spans in the text react to taps even though the
            // view itself is made non-focusable and non-clickable.
            this.movementMethod = LinkMovementMethod.getInstance()
            this.highlightColor = 0  //解决点击后默认背景色问题
            this.isFocusable = false
            this.isClickable = false
        }
    }
}
