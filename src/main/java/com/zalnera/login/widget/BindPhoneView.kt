/*
 * A FrameLayout for binding a phone number, either in one click with a number from OneLoginHandler
 * or by typing a number with an SMS code view. On construction it inflates its layout and requests
 * a token. The token callbacks set mCurrentBindMode and then call refreshBindMode, which shows one
 * group of child views and hides the other. Tapping the edit icon switches to manual entry. The
 * delete icon next to the phone input follows the input's text and focus.
 */
package com.zalnera.login.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zalnera.login.R
import app.onelogin.OneLoginHandler
import com.zentezo.hy.common.common.login.utils.OneLoginTokenListener
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.android.synthetic.main.view_bind_phone.view.*

class BindPhoneView : FrameLayout {

    // Values for mCurrentBindMode. refreshBindMode only recognises these two.
    companion object {
        const val MODE_ONE_BIND = 0
        const val MODE_EDIT_BIND = 1

        /**
         * Returns null when no context is given, so callers must handle a null view.
         */
        fun create(context: Context?): BindPhoneView? {
            return context?.let {
                BindPhoneView(it)
            }
        }
    }

    // Only read by refreshBindMode, so set it before calling that method.
    private var mCurrentBindMode = MODE_ONE_BIND
    private var mPhoneNumber = ""

    // Each mode shows exactly the views the other hides. Any other mode value leaves visibility
    // untouched.
    private fun refreshBindMode() {
        when (mCurrentBindMode) {
            MODE_ONE_BIND -> {
                editBindPhone.gone()
                smsCodeView.gone()
                editPhoneView.gone()
                oneBindPhone.visible()
                editPhoneIcon.visible()
                tvPhoneNumber.visible()
            }
            MODE_EDIT_BIND -> {
                editBindPhone.visible()
                smsCodeView.visible()
                editPhoneView.visible()
                oneBindPhone.gone()
                editPhoneIcon.gone()
                tvPhoneNumber.gone()
            }
        }
    }

    // Each constructor runs init only after super, so the view is fully built before children are
    // inflated into it.
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // Must run before any synthetic child access below, because those references resolve to
        // views inside this layout.
        inflate(context, R.layout.view_bind_phone, this)
        if (mPhoneNumber.isEmpty()) {

            OneLoginHandler.getInstance().forceGetToken(object : OneLoginTokenListener {
                override fun onTokenFail() {
                    mCurrentBindMode = MODE_EDIT_BIND
                    refreshBindMode()
                }

                // An empty phone number here still leads to manual entry.
                override fun onTokenValidate(phoneNumber: String, loginHandler: OneLoginHandler) {
                    Logz.d("real forceGetToken onTokenValidate")
                    mPhoneNumber = phoneNumber
                    tvPhoneNumber.text = mPhoneNumber
                    // a known number allows one-click binding, otherwise fall back to manual input
                    mCurrentBindMode = if (mPhoneNumber.isNotEmpty()) MODE_ONE_BIND else MODE_EDIT_BIND
                    refreshBindMode()
                }
            })

        } else {
            mCurrentBindMode = MODE_ONE_BIND
            refreshBindMode()
        }

        editPhoneIcon.setOnClickListener {
            mCurrentBindMode = MODE_EDIT_BIND
            refreshBindMode()
        }

        oneBindPhone.setOnClickListener { }

        iconDeletePhone.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this icon again.
            editPhoneNumber.setText("")
        }
        // On focus the icon appears only if text is present. Losing focus always hides it.
        editPhoneNumber.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val text = editPhoneNumber.text.toString()
                iconDeletePhone.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                iconDeletePhone.gone()
            }
        }

        // Unlike the focus listener, this shows the icon whenever the text is non-empty, whether
        // or not the field has focus.
        editPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    iconDeletePhone.gone()
                } else {
                    iconDeletePhone.visible()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

}
