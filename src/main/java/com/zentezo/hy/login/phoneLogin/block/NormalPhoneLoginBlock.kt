/*
 * Drives the phone-number login form held in the given binding. Construction wires the views and
 * listeners, sets the send button state and reports the page view. Area code and number are read
 * live from the views through the areaCode and phoneNumber getters, which strip the leading plus
 * and all spaces. The text listener keeps the send and delete buttons in step with the typed
 * number. A send click checks the joined code and number, and only then hands both parts to the
 * IProvider.
 */
package com.zentezo.hy.login.phoneLogin.block

import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import app.ui.FontManager

import app.analytics2.AnalyticsReporter

import app.login.log.RegisterLogger

import app.passport.ui.PhoneValidator

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickCobub
import com.zentezo.hy.basic.ext.showKeyboard
import com.zentezo.hy.basic.utils.BasicBlock
import com.zentezo.hy.login.phoneLogin.ui.activity.PhoneLoginActivity
import com.zentezo.hy.login.phoneLogin.ui.widget.MobileNumEditSpaceView
import com.zentezo.hy.login.phoneLogin.ui.widget.OnEditTextInputListener
import com.zentezo.hy.login.verify.main.lanvoTix.LoginVerifyMainLanvoTixService
import com.zentezo.hy.login.verify.main.ui.activity.LoginVerifyMainFindAccountActivity
import com.zentezo.spider.toast.manager.toastShort
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginActivityNormalPhoneLoginBinding
import com.zalnera.login.mvp.ui.activitys.CountryCodeSelectActivity

/**
 * 手机登录页面配置
 */
@StabilityInferred(parameters = 0)
class NormalPhoneLoginBlock(
    private val activity: PhoneLoginActivity,
    val binding: LoginActivityNormalPhoneLoginBinding,
    private var provider: IProvider
):BasicBlock(activity) {

    /**
     * Makes the input analytics event fire once per block instance, on the first non-empty number.
     */
    private var inputReported = false
    /**
     * Delay in milliseconds before the keyboard is shown; the call is posted on the input view
     * instead of running during construction.
     */
    private var focusDelay = 200L
    init {
        initViews()
        initListeners()
        updateSendButton()
        reportPageShow()
    }


    private fun initListeners() {
        binding.layoutNormal.btnPhoneVerificationCode.setOnClickListener {
            CobraClickReport.startTrace(it)
            // Joins code and number with a hyphen, so "+86" and "138 0000 0000" give
            // "86-13800000000". On failure it toasts and still closes the click trace before
            // returning.
            if (!PhoneValidator.isChinesePhone("$areaCode-$phoneNumber")) {
                toastShort(R.string.login_phone_invald_toast)
                CobraClickReport.reportSafely(0)
                return@setOnClickListener
            }
            RegisterLogger.reportPhoneLoginPage("获取验证码")
            provider.sendPhoneNumber(areaCode, phoneNumber)
            CobraClickReport.reportSafely(0)
        }
        binding.layoutNormal.tvLoginAreaNum.setOnClickListener {
            CobraClickReport.startTrace(it)
            // The chosen country code comes back to the activity's result callback under request
            // code 1001.
            activity.startActivityForResult(Intent(activity, CountryCodeSelectActivity::class.java), 1001)
            quickCobub("EVENT_ACCOUNT_LOGIN_AREACODE_CLICK")
            CobraClickReport.reportSafely(0)
        }
        binding.layoutNormal.tvDelete.setOnClickListener {
            CobraClickReport.startTrace(it)
            // Depends on the input listener set in initViews to refresh the send and delete
            // buttons after clearing.
            binding.layoutNormal.editLoginInputPhone.setText("")
            CobraClickReport.reportSafely(0)
        }
        binding.layoutNormal.tvPhoneUseLess.limitClick {
            LoginVerifyMainLanvoTixService.get().reportPhoneUnUseButtonAppClick()
            LoginVerifyMainFindAccountActivity.start(activity)
        }
    }



    //区号
    val areaCode :String get() {
        var str = binding.layoutNormal.tvLoginAreaNum.text.toString()
        // Only one leading plus is removed, and an empty label gives an empty code.
        if (str.isNotEmpty() && str.startsWith("+")) {
            str = str.substring(1)
        }
        return str
    }

    //手机号输入框
    val phoneNumber :String get() {
        val phone = binding.layoutNormal.editLoginInputPhone.text.toString()
        // Drops every space, so validation and the provider get the digits with no separators.
        return phone.replace(" ", "")
    }

    fun initViews() {
        binding.layoutNormal.tvLoginAreaNum.typeface = FontManager.productSansBoldTypeface
        binding.layoutNormal.editLoginInputPhone.let {
            it.postDelayed({
                requestInputFocus(it)
            }, focusDelay)
            it.setInputListener(object : OnEditTextInputListener {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    updateSendButton()
                    // Uses the stripped number, so text made only of spaces counts as empty and
                    // hides the delete view.
                    binding.layoutNormal.tvDelete.visibility = if (phoneNumber.isNotEmpty()) View.VISIBLE else View.GONE

                    if (phoneNumber.isNotEmpty() && !inputReported) {
                        inputReported = true
                        RegisterLogger.reportPhoneLoginPage("输入手机号")
                    }

                }

            })
        }

        val useless = SpannableString(getString(R.string.login_verify_main_original_phone_useless))
        // Underlines the whole text, from 0 to its length.
        useless.setSpan(UnderlineSpan(), 0, useless.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.layoutNormal.tvPhoneUseLess.setText(useless)
    }

    private fun requestInputFocus(editView: MobileNumEditSpaceView) {
        editView.showKeyboard()
    }

    /**
     * Any non-empty number enables the button at full opacity; otherwise it is dimmed to 0.3 and
     * disabled. Format is checked only on click.
     */
    fun updateSendButton() {
        val btn = binding.layoutNormal.btnPhoneVerificationCode
        if (phoneNumber.isNotEmpty()) {
            btn.alpha = 1F
            btn.isEnabled = true
        } else {
            btn.alpha = 0.3F
            btn.isEnabled = false
        }
    }

    fun reportPageShow() {
        AnalyticsReporter.trackViewScreenBasic("", "手机号注登页", "log_register", "", "", "", "", "", 1)
    }

    fun setPhoneNumber(number: String) {
        // Writes the given text into the area-code label, which areaCode reads back with a leading
        // plus removed.
        binding.layoutNormal.tvLoginAreaNum.setText(number)
    }

    /**
     * Called only after validation passes, with the code without its plus and the number without
     * spaces.
     */
    interface IProvider {
        fun sendPhoneNumber(areaCode: String, phone: String)
    }
}
