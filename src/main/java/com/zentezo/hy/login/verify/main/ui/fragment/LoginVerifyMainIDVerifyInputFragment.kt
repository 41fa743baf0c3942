/*
 * Collects a name and an ID number, enables the next button only while both fields are non-empty,
 * and on tap starts face verification through LoginVerifyMainViewModel once the privacy checkbox
 * is ticked. The user id travels in the arguments bundle written by newInstance and is read back
 * in onBundleReady before verification can use it. initData3 adjusts layout and text styling,
 * while initViews wires the back button, text watchers, next button and the result observer. A
 * true verification result closes this fragment and shows LoginVerifyMainPhoneInputFragment in
 * flWrapContainer with the same user id and the value 3.
 */
package com.zentezo.hy.login.verify.main.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.utils.showSingleButtonConfirmDialog
import com.zentezo.hy.login.verify.main.lanvoTix.LoginVerifyMainLanvoTixService
import com.zentezo.hy.login.verify.main.mvvm.viewModel.LoginVerifyMainViewModel
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginVerifyMainFragmentIdVerifyInputBinding
import login.helper.AgreementSpanHelper
import app.ui.FontManager

class LoginVerifyMainIDVerifyInputFragment :
    CommonBaseViewModelFragment<LoginVerifyMainFragmentIdVerifyInputBinding, LoginVerifyMainViewModel>() {

    companion object {

        @JvmStatic
        fun newInstance(userId: Long): LoginVerifyMainIDVerifyInputFragment {
            MethodTracer.i(24881)
            val fragment = LoginVerifyMainIDVerifyInputFragment::class.java.newInstance()
            val bundle = Bundle().apply {
                putLong("KEY_USERID", userId)
            }
            fragment.arguments = bundle
            MethodTracer.o(24881)
            return fragment
        }
    }

    /**
     * Holds -1 until onBundleReady overwrites it with the argument value.
     */
    var userId: Long

    init {
        userId = -1L
    }

    /**
     * Runs initLayout before initData; initData is currently empty, so only the layout step has an
     * effect.
     */
    override fun initData3() {
        MethodTracer.i(24896)
        initLayout()
        initData()
        MethodTracer.o(24896)
    }

    fun initLayout() {
        MethodTracer.i(24898)
        mBinding.run {
            // Pushes the head view down by the status bar height. The params are assigned back to
            // headView so the changed margin is applied to the layout.
            with(this.headView.layoutParams as ConstraintLayout.LayoutParams) {
                topMargin = StatusBarUtils.getSystemStatusBarHeight(context)
                headView.layoutParams = this
            }
            // A clickable root consumes touches on blank areas, so they do not reach views lying
            // beneath this fragment.
            root.run {
                isClickable = true
                isFocusable = true
            }
            // Focusable and clickable are set after movementMethod because assigning
            // LinkMovementMethod switches both on. The transparent highlight removes the colored
            // flash when a link span is tapped.
            tvBottomProtocol.run {
                text = AgreementSpanHelper.buildPrivacyText(
                    com.zentezo.hy.basic.ext.getString(R.string.login_verify_main_face_verify_privacy)
                )
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                isFocusable = false
                isClickable = false
            }
            etName.typeface = FontManager.getProductSansBoldTypeface()
            etId.typeface = FontManager.getProductSansBoldTypeface()
        }
        MethodTracer.o(24898)
    }

    override fun initViews() {
        MethodTracer.i(24897)
        mBinding.run {
            // The left header button goes through the same onBackPressed path as a system back
            // press, which only closes this fragment.
            headView.setLeftButtonOnClickListener { view ->
                MethodTracer.i(24902)
                CobraClickReport.startTrace(view)
                this@LoginVerifyMainIDVerifyInputFragment.onBackPressed()
                CobraClickReport.reportSafely(0)
                MethodTracer.o(24902)
            }
            // Only afterTextChanged does work, so every completed edit of either field
            // re-evaluates the next button.
            etName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    MethodTracer.i(24884)
                    updateNextButtonOnInput()
                    MethodTracer.o(24884)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            etId.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    MethodTracer.i(24885)
                    updateNextButtonOnInput()
                    MethodTracer.o(24885)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // The click is reported even when the checkbox is unticked. In that case
            // isPrivacyAgreed shows the consent dialog and returns false, and verification starts
            // from the dialog button instead of here.
            btnNext.limitClick {
                MethodTracer.i(24886)
                LoginVerifyMainLanvoTixService.get().reportFaceVerifyAppClick()
                if (isPrivacyAgreed()) {
                    mViewModel.startFaceVerify(
                        getActivity(),
                        userId,
                        etName.text.toString(),
                        etId.text.toString()
                    )
                }
                MethodTracer.o(24886)
            }

            mViewModel.run {
                // Observed with the fragment as owner, so results stop arriving once it is
                // destroyed. A null value makes it!! throw a NullPointerException. On false the
                // fragment stays open and the user can tap next again.
                mFaceVerifyResultLiveData.observe(this@LoginVerifyMainIDVerifyInputFragment, {
                    MethodTracer.i(24888)
                    LoginVerifyMainLanvoTixService.get().reportFaceVerifyResultBack(userId, it!!)
                    if (it) {
                        closeFragment()
                        showFragment(
                            R.id.flWrapContainer,
                            LoginVerifyMainPhoneInputFragment.newInstance(
                                userId,
                                3
                            )
                        )
                    }
                    MethodTracer.o(24888)
                })
            }
        }

        MethodTracer.o(24897)
    }

    fun isPrivacyAgreed(): Boolean {
        MethodTracer.i(24907)
        val privacyAgreed = checkPrivacyAgreed()
        MethodTracer.o(24907)
        return privacyAgreed
    }

    /**
     * Called from both text watchers; it forwards to updateNextButtonState.
     */
    fun updateNextButtonOnInput() {
        MethodTracer.i(24906)
        updateNextButtonState()
        MethodTracer.o(24906)
    }

    fun initData() {

    }

    /**
     * Closes only this fragment and does not pass the back press to the activity.
     */
    public override fun onBackPressed() {
        MethodTracer.i(24901)
        closeFragment()
        MethodTracer.o(24901)
    }

    override fun createBinding(): LoginVerifyMainFragmentIdVerifyInputBinding {
        MethodTracer.i(24904)
        val inflate = inflateBinding()
        MethodTracer.o(24904)
        return inflate
    }

    override fun createViewModel(): LoginVerifyMainViewModel {
        MethodTracer.i(24905)
        val viewModel = obtainViewModel()
        MethodTracer.o(24905)
        return viewModel
    }

    override fun isBackCallbackEnabled(): Boolean {
        return true
    }

    /**
     * 真人认证协议检查
     * @return true：用户已经勾选协议，可继续使用登录功能
     *         false： 显示真人认证必须勾选协议弹框
     */
    fun checkPrivacyAgreed(): Boolean {
        MethodTracer.i(24899)
        (getActivity())?.let {
            // The dialog is not awaited: with the box unticked this method returns false at once,
            // and the dialog button later runs verification itself.
            if (!mBinding.privacyCb.isChecked) {
                it.showSingleButtonConfirmDialog(
                    com.zentezo.hy.basic.ext.getString(R.string.login_verify_main_face_verify_auth),
                    AgreementSpanHelper.buildPrivacyText(
                        com.zentezo.hy.basic.ext.getString(
                            R.string.login_verify_main_face_verify_privacy_detail
                        )
                    )
                ) {
                    MethodTracer.i(24882)
                    LoginVerifyMainLanvoTixService.get().reportAgreeFaceVerifyPrivacyAppClick(true)
                    // The value is toggled, not set to true. Because the dialog opens only for an
                    // unticked box, the toggle normally ticks it. Verification then starts
                    // straight away, so the user does not have to tap next a second time.
                    mBinding.privacyCb.isChecked =
                        !mBinding.privacyCb.isChecked
                    mViewModel.startFaceVerify(
                        getActivity(),
                        userId,
                        mBinding.etName.text.toString(),
                        mBinding.etId.text.toString()
                    )
                    MethodTracer.o(24882)
                }
            }
        }
        // With no activity attached, no dialog is shown and the current checkbox state is
        // returned.
        val isChecked = mBinding.privacyCb.isChecked
        MethodTracer.o(24899)
        return isChecked
    }

    /**
     * idCardNo actually holds the etName text and phoneNo holds the etId text. If either is null
     * or empty, the button is dimmed to 0.4 alpha and made non-clickable. The method runs only
     * from the watchers, so until the first edit the button keeps the state set by the layout.
     */
    fun updateNextButtonState() {
        MethodTracer.i(24900)
        val idCardNo = mBinding.etName.text
        val phoneNo = mBinding.etId.text
        if ((idCardNo.isNullOrEmpty()) || (phoneNo.isNullOrEmpty())) {
            mBinding.btnNext.alpha = 0.4f
            mBinding.btnNext.isClickable = false
        } else {
            mBinding.btnNext.alpha = 1f
            mBinding.btnNext.isClickable = true
        }
        MethodTracer.o(24900)
    }

    /**
     * super runs first, then the id is read. Bundle.getLong returns 0 when the key is absent,
     * which replaces the initial -1.
     */
    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        MethodTracer.i(24894)
        super.onBundleReady(isRestore, bundle)
        userId = bundle.getLong("KEY_USERID")
        MethodTracer.o(24894)
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so the instance is not
     * shared with other fragments or the activity.
     */
    fun obtainViewModel(): LoginVerifyMainViewModel {
        MethodTracer.i(24895)
        val obtainViewModel1 = ViewModelProviders.of(this).get(LoginVerifyMainViewModel::class.java)
        MethodTracer.o(24895)
        return obtainViewModel1
    }

    /**
     * Inflates without a parent view, so the root's layout params are not taken from any container
     * at this point.
     */
    fun inflateBinding(): LoginVerifyMainFragmentIdVerifyInputBinding {
        MethodTracer.i(24893)
        val inflate = LoginVerifyMainFragmentIdVerifyInputBinding.inflate(
            LayoutInflater.from(context)
        )
        MethodTracer.o(24893)
        return inflate
    }

}
