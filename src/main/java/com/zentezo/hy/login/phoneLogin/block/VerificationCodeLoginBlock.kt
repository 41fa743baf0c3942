/*
 * Drives the SMS-code step of phone login. updatePhone stores and shows the area code and number,
 * opens the keyboard and asks the activity's view model to send a code. When the input box reports
 * a finished code, login is called with the same number. Two LiveData observers keep the resend
 * button's text, colour and enabled state in step with the send result and the countdown. phone
 * and areaCode are shared state read by resend, login and getPhone, so updatePhone must run before
 * either can use a real number.
 */
package com.zentezo.hy.login.phoneLogin.block

import android.view.View
import androidx.core.content.ContextCompat
import app.analytics2.AnalyticsReporter
import app.common.ResourceStrings
import app.login.log.RegisterLogger
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.phoneFormat
import com.zentezo.hy.basic.ext.showKeyboard
import com.zentezo.hy.basic.utils.BasicBlock
import com.zentezo.hy.common.ui.widget.PasswordInputBoxView
import com.zentezo.hy.login.phoneLogin.helper.LoginVerificationHelper
import com.zentezo.hy.login.phoneLogin.ui.activity.PhoneLoginActivity
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginActivityNormalPhoneLoginBinding
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.android.extensions.LayoutContainer
import kotlinx.coroutines.coroutineScope
import ui.util.ScreenUtils

/**
 *
 * 发送验证码并且输入验证码登录Block
 *
 */
class VerificationCodeLoginBlock constructor(
    val activity: PhoneLoginActivity,
    var binding: LoginActivityNormalPhoneLoginBinding,
    override val containerView: View
) : BasicBlock(activity), LayoutContainer {
    /**
     * Becomes true the first time the input holds any characters and is never set back, so "输入验证码"
     * is reported at most once per block instance.
     */
    private var codeValid: Boolean = false
    /**
     * Joined with areaCode as "areaCode-phone" for both sending and login, for example "86" and
     * "13800000000" give "86-13800000000".
     */
    private var phone = ""
    private var areaCode = ""
    /**
     * Holds the last complete code passed to login, read back through getCode.
     */
    private var code = ""
    private val mVCodeHelper by lazy {
        LoginVerificationHelper()
    }

    init {
        setupCodeInputSize()
        observeViewModel()
        bindListeners()
    }

    private fun bindListeners() {
        binding.layoutVerificationCode.tvResend.setOnClickListener {
            RegisterLogger.reportVerifyCodePage("获取验证码")
            sendCode(areaCode = areaCode, phone = phone)
        }
        binding.layoutVerificationCode.verificationCodeInput.setOnCodeFinishListener(object : PasswordInputBoxView.OnCodeFinishListener {
            override fun onComplete(code: String) {
                Logz.tag(TAG).d("CodeResult received")
                this@VerificationCodeLoginBlock.code = code
                activity.viewModel.login(phoneNum = "$areaCode-$phone", code = code)
            }
        })
        binding.layoutVerificationCode.verificationCodeInput.setOnCodeValidListener(object : PasswordInputBoxView.OnCodeValidListener {
            override fun isValid(valid: Boolean) {
                // Checks the box's current result rather than the valid flag, so the event fires
                // as soon as the first character appears.
                if (binding.layoutVerificationCode.verificationCodeInput.result.isNotEmpty() && !codeValid) {
                    codeValid = true
                    RegisterLogger.reportVerifyCodePage("输入验证码")
                }
            }

        })
    }

    fun getPhone(): String {
        return phone
    }

    fun getCode(): String {
        return code
    }

    private fun observeViewModel() {
        //发送结果
        activity.viewModel.mSmsCodeSendResultLiveData.observe(activity) { success ->
            if (success) {
                // A successful send wipes any earlier digits and greys out resend. The countdown
                // observer below is what enables it again.
                binding.layoutVerificationCode.verificationCodeInput.clear()
                binding.layoutVerificationCode.tvResend.isEnabled = false
                binding.layoutVerificationCode.tvResend.setTextColor(ContextCompat.getColor(activity, R.color.black_40))
            }
        }

        //倒计时
        activity.viewModel.mSmsCodeTimerLiveData.observe(activity) { smsResult ->
            if (!smsResult.isSuccess) {
                binding.layoutVerificationCode.tvResend.text = ResourceStrings.getString(R.string.login_code_resend_countdown, smsResult.data)
            } else {
                binding.layoutVerificationCode.tvResend.text = smsResult.data
            }
            binding.layoutVerificationCode.tvResend.isEnabled = smsResult.isSuccess
            binding.layoutVerificationCode.tvResend.setTextColor(
                if (smsResult.isSuccess) ResourceStrings.getColor(R.color.black_90) else ResourceStrings.getColor(R.color.black_40)
            )
        }
    }

    private fun setupCodeInputSize() {
        // Six equal cells share the screen width minus 104dp. For example, a 1080px screen at
        // density 3 gives (1080 - 312) / 6 = 128px per cell.
        val codeWidth = (ScreenUtils.getScreenWidth(activity) - 104.dp).toFloat() / 6
        binding.layoutVerificationCode.verificationCodeInput.setSize(codeWidth.toInt(), codeWidth.toInt())
        val codeInputLayoutParam = binding.layoutVerificationCode.verificationCodeInput.layoutParams
        // The height is set to one cell size so the box is exactly one square row tall.
        codeInputLayoutParam.height = codeWidth.toInt()
        binding.layoutVerificationCode.verificationCodeInput.layoutParams = codeInputLayoutParam
    }

    fun updatePhone(areaCode: String, phone: String) {
        // For a new number, the old countdown is stopped and resend is enabled so that a fresh
        // code is sent below. For the same number during a countdown, resend stays disabled and no
        // second code is sent.
        if (phone != this.phone || areaCode != this.areaCode) {
            activity.viewModel.stopSmsTimer()
            binding.layoutVerificationCode.tvResend.isEnabled = true
        }
        this.phone = phone
        this.areaCode = areaCode
        binding.layoutVerificationCode.tvSendPhoneNumber.text = ResourceStrings.getString(R.string.login_phone_number_show, this.phone.phoneFormat(this.areaCode))
        // The keyboard is requested 200 ms later through the input view's queue, not immediately.
        binding.layoutVerificationCode.verificationCodeInput.postDelayed({ binding.layoutVerificationCode.verificationCodeInput.showKeyboard() }, 200)
        if (binding.layoutVerificationCode.tvResend.isEnabled) {
            sendCode(areaCode = this.areaCode, phone = this.phone)
        }
        logPageShow()
    }

    private fun logPageShow() {
        AnalyticsReporter.trackAppViewScreen("", "输入手机验证码页", "log_register", encryptType = 1)
        RegisterLogger.reportVerifyCodePage("获取验证码")
    }

    /**
     * The outcome is delivered through mSmsCodeSendResultLiveData and the timer LiveData, not
     * through a return value.
     */
    fun sendCode(areaCode: String, phone: String) {
        activity.viewModel.sendVerificationCode(phoneNum = "$areaCode-$phone")
    }

    private suspend fun handleVCode() = coroutineScope {
        mVCodeHelper.requestVerifyCode(VerificationCodeQueryListener(this@VerificationCodeLoginBlock))
    }

    override fun onDestroy() {
        super.onDestroy()
        mVCodeHelper.reset()
    }

    fun clearCodeInput() {
        binding.layoutVerificationCode.verificationCodeInput.clear()
    }

    companion object {
        private const val TAG = "VerificationCodeLoginBlockTAG"
    }
}
