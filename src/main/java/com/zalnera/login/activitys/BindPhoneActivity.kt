/*
 * Shows a phone-binding screen that switches between two view groups: a one-tap mode that displays
 * a detected phone number, and a manual mode with a phone field and an SMS code view. On mount,
 * while no number is held, it asks OneLoginHandler for a token. A failure or an empty number
 * switches to manual mode, and a non-empty number is shown in one-tap mode. The views follow
 * mCurrentBindMode only through refreshBindMode, so every change to the mode must be followed by
 * that call. The delete icon tracks both the focus and the content of the phone field.
 */
package com.zalnera.login.activitys

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.zalnera.base.ext.goneV
import com.zalnera.base.ext.visibleV
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zalnera.login.R
import com.zalnera.login.mvvm.viewmodel.LoginHomeViewModel
import com.dorvinia.lizhi.miletro.utils.SignLogger
import app.onelogin.OneLoginHandler
import com.zentezo.hy.common.common.login.utils.OneLoginTokenListener
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.android.synthetic.main.activity_bind_phone.*

class BindPhoneActivity : VmV2BaseActivity<LoginHomeViewModel>() {

    // Entry point for opening the screen; a null context starts nothing.
    companion object {
        fun start(context: Context?) {
            context?.apply {
                startActivity(Intent(context, BindPhoneActivity::class.java))
            }
        }

        /**
         * Mode values kept in mCurrentBindMode and read by refreshBindMode.
         */
        const val EDIT_LOGIN_BIND = 1
        const val ONE_LOGIN_BIND = 0
    }

    override val viewModel: LoginHomeViewModel by lazy {
        ViewModelProviders.of(this).get(LoginHomeViewModel::class.java)
    }

    override val layoutReIds: Int
        get() = R.layout.activity_bind_phone

    // Starts in one-tap mode, so the one-tap views apply until a token callback or the edit icon
    // changes it.
    private var mCurrentBindMode: Int = ONE_LOGIN_BIND

    private var mPhoneNumber: String = ""

    // Shows exactly one of the two view groups and hides the other; any other mode value leaves
    // the views as they are.
    private fun refreshBindMode() {
        when (mCurrentBindMode) {
            ONE_LOGIN_BIND -> {
                editBindPhone.goneV()
                smsCodeView.goneV()
                editPhoneView.goneV()
                oneBindPhone.visibleV()
                editPhoneIcon.visibleV()
                tvPhoneNumber.visibleV()
            }
            EDIT_LOGIN_BIND -> {
                editBindPhone.visibleV()
                smsCodeView.visibleV()
                editPhoneView.visibleV()
                oneBindPhone.goneV()
                editPhoneIcon.goneV()
                tvPhoneNumber.goneV()
            }
        }
    }

    override fun onMounted() {
        // Empty means no number has yet been received from the token callback.
        if (mPhoneNumber.isEmpty()) {
            OneLoginHandler.getInstance().forceGetToken(object : OneLoginTokenListener {
                override fun onTokenFail() {
                    SignLogger.showToast(getString(R.string.login_str_quick_login_error_retry_tips))
                    mCurrentBindMode = EDIT_LOGIN_BIND
                    refreshBindMode()
                }

                override fun onTokenValidate(phoneNumber: String, loginHandler: OneLoginHandler) {
                    Logz.d("real forceGetToken onTokenValidate")
                    mPhoneNumber = phoneNumber
                    tvPhoneNumber.text = mPhoneNumber

                    // A validated token can still carry an empty number, and that case falls back
                    // to manual entry.
                    mCurrentBindMode = if (mPhoneNumber.isEmpty()) EDIT_LOGIN_BIND else ONE_LOGIN_BIND
                    refreshBindMode()
                }
            })
        } else {
            mCurrentBindMode = ONE_LOGIN_BIND
            refreshBindMode()
        }

        // Lets the user leave one-tap mode; no control here switches back.
        editPhoneIcon.setOnClickListener {
            mCurrentBindMode = EDIT_LOGIN_BIND
            refreshBindMode()
        }

        oneBindPhone.setOnClickListener(EmptyClickListener.instance)

        deleteIcon.setOnClickListener {
            editPhoneNumber.setText("")
        }
        // On gaining focus, the icon shows only if the field has text, so "138" shows it and ""
        // hides it; losing focus hides it regardless.
        editPhoneNumber.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val text = editPhoneNumber.text.toString()
                deleteIcon.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                deleteIcon.goneV()
            }

        })

        editPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Keeps the icon in step with typing. Tapping deleteIcon clears the field, which fires
            // this callback and hides the icon.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrEmpty()) {
                    deleteIcon.goneV()
                } else {
                    deleteIcon.visibleV()
                }
            }

        })
    }

    override fun onObserver() {
    }
}
