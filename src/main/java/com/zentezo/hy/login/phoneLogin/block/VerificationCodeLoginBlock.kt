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
    private var codeValid: Boolean = false
    private var phone = ""
    private var areaCode = ""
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
        binding.layoutVerificationCode.sendCodeView.setOnClickListener {
            RegisterLogger.reportVerifyCodePage("获取验证码")
            sendCode(areaCode = areaCode, phone = phone)
        }
        binding.layoutVerificationCode.codeInput.setOnCodeFinishListener(object : PasswordInputBoxView.OnCodeFinishListener {
            override fun onComplete(code: String) {
                Logz.tag(TAG).d("CodeResult received")
                this@VerificationCodeLoginBlock.code = code
                // The phone uses the same "areaCode-phone" form as sendCode.
                activity.viewModel.login(phone = "$areaCode-$phone", code = code)
            }
        })
        binding.layoutVerificationCode.codeInput.setOnCodeValidListener(object : PasswordInputBoxView.OnCodeValidListener {
            override fun isValid(valid: Boolean) {
                // codeValid is never reset, so the input event is reported at most once per block,
                // on the first non-empty input.
                if (binding.layoutVerificationCode.codeInput.result.isNotEmpty() && !codeValid) {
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
                // A successful send clears any old code and blocks resending until the timer
                // re-enables the button.
                binding.layoutVerificationCode.codeInput.clear()
                binding.layoutVerificationCode.sendCodeView.isEnabled = false
                binding.layoutVerificationCode.sendCodeView.setTextColor(ContextCompat.getColor(activity, R.color.black_40))
            }
        }

        //倒计时
        activity.viewModel.mSmsCodeTimerLiveData.observe(activity) { smsResult ->
            if (!smsResult.isSuccess) {
                binding.layoutVerificationCode.sendCodeView.text = ResourceStrings.getString(R.string.login_code_resend_countdown, smsResult.data)
            } else {
                binding.layoutVerificationCode.sendCodeView.text = smsResult.data
            }
            binding.layoutVerificationCode.sendCodeView.isEnabled = smsResult.isSuccess
            binding.layoutVerificationCode.sendCodeView.setTextColor(
                if (smsResult.isSuccess) ResourceStrings.getColor(R.color.black_90) else ResourceStrings.getColor(R.color.black_40)
            )
        }
    }

    private fun setupCodeInputSize() {
        // Six square cells share the screen width minus 104dp. For example, 1080px wide at density
        // 3 gives (1080 - 312) / 6 = 128px per cell.
        val codeWidth = (ScreenUtils.getScreenWidth(activity) - 104.dp).toFloat() / 6
        binding.layoutVerificationCode.codeInput.setSize(codeWidth.toInt(), codeWidth.toInt())
        val codeInputLayoutParam = binding.layoutVerificationCode.codeInput.layoutParams
        // The view height matches the cell width, so the input is one row of square cells.
        codeInputLayoutParam.height = codeWidth.toInt()
        binding.layoutVerificationCode.codeInput.layoutParams = codeInputLayoutParam
    }

    fun updatePhone(areaCode: String, phone: String) {
        // A new number stops the running countdown and re-enables the send button, so a code goes
        // to it at once below. The same number keeps its countdown.
        if (phone != this.phone) {
            activity.viewModel.stopSmsTimer()
            binding.layoutVerificationCode.sendCodeView.isEnabled = true
        }
        this.phone = phone
        this.areaCode = areaCode
        binding.layoutVerificationCode.phoneText.text = ResourceStrings.getString(R.string.login_phone_number_show, phoneFormat(this.phone, this.areaCode))
        binding.layoutVerificationCode.codeInput.postDelayed({ binding.layoutVerificationCode.codeInput.showKeyboard() }, 200)
        // The button stays disabled while a countdown runs, so reopening with an unchanged number
        // does not resend a code.
        if (binding.layoutVerificationCode.sendCodeView.isEnabled) {
            sendCode(areaCode = this.areaCode, phone = this.phone)
        }
        logPageShow()
    }

    private fun logPageShow() {
        AnalyticsReporter.trackPageView("", "输入手机验证码页", "log_register", pageType = 1)
        RegisterLogger.reportVerifyCodePage("获取验证码")
    }

    fun sendCode(areaCode: String, phone: String) {
        activity.viewModel.sendVerificationCode(phone = "$areaCode-$phone")
    }

    private suspend fun handleVCode() = coroutineScope {
        mVCodeHelper.requestVerifyCode(VerificationCodeQueryListener(this@VerificationCodeLoginBlock))
    }

    override fun onDestroy() {
        super.onDestroy()
        mVCodeHelper.reset()
    }

    fun clearCodeInput() {
        binding.layoutVerificationCode.codeInput.clear()
    }

    companion object {
        private const val TAG = "VerificationCodeLoginBlockTAG"
    }
}
