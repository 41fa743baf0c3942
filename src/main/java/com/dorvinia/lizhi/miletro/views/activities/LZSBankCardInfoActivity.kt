/*
 * Collects bank card details (card number, account name, bank, sub-bank and province) and hands
 * card-number handling, selectors, button state and submission to LzsBankCardInfoImpl. onCreate
 * builds the binding, then the impl, then wires views and listeners, and finally fills the name
 * from the BankCardInfo extra. Edits to the name, sub-bank and card number fields re-check the
 * next button through the impl. The card number goes to impl.onCardNumberChanged when the field
 * loses focus, when the keyboard closes, or from the field's own callback.
 */
package com.dorvinia.lizhi.miletro.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope

import com.dorvinia.lizhi.miletro.R
import com.dorvinia.lizhi.miletro.base.BaseActivity
import com.dorvinia.lizhi.miletro.bean.BankCardInfo
import com.dorvinia.lizhi.miletro.databinding.ActivityLzsBankCardInfoBinding
import com.dorvinia.lizhi.miletro.utils.KeyboardUtils
import com.dorvinia.lizhi.miletro.utils.StatusBarUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.lizhi.miletro.utils.getTextAsString
import com.dorvinia.lizhi.miletro.views.presenter.LzsBankCardInfoImpl

class LZSBankCardInfoActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityLzsBankCardInfoBinding

    /**
     * Assigned in onCreate before any listener is attached, so every listener below can call it
     * without a null check.
     */
    lateinit var impl: LzsBankCardInfoImpl

    /**
     * Kept in a field so onDestroy can remove the same instance it added to the sub-bank and name
     * fields.
     */
    private val textWatcher: TextWatcher = object: TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            impl.updateNextButtonState()
        }
    }

    private fun initView() {
        viewBinding.etUsername.filters = arrayOf<InputFilter>(alphaNumFilter)
        viewBinding.etSubBankManual.filters = arrayOf<InputFilter>(alphaNumFilter)
        viewBinding.tvSubBankName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Stops a sub-bank from being shown before a bank is chosen. Clearing the text calls
            // this again with empty text, and the isNotEmpty check ends that second pass.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    if (viewBinding.tvCurrentBankName.getTextAsString().isEmpty()) {
                        ToastUtils.showShortToast(this@LZSBankCardInfoActivity,
                                this@LZSBankCardInfoActivity.getString(R.string.sign_bank_not_selected_toast_msg))
                        viewBinding.tvSubBankName.setText("")
                    }
                }
            }
        })
    }

    private fun fillAccountName() {
        // 姓名
        val bankCardInfo = intent.getParcelableExtra<BankCardInfo>(ARG_BANKCARDINFO)
        // The safe call makes a missing extra and an empty name take the same branch, so a null
        // extra leaves the field editable and blank.
        if (bankCardInfo?.accountName.isNullOrEmpty()) {
            // 没有姓名: 可编辑
            viewBinding.etUsername.isEnabled = true
        } else {
            // Only sets the text and leaves the enabled state to whatever the layout gives.
            viewBinding.etUsername.setText(bankCardInfo?.accountName)
        }
    }

    private fun initListener() {
        viewBinding.tvSubBankName.addTextChangedListener(textWatcher)
        viewBinding.etBankCardNo.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any error shown on the card field is dropped as soon as the user edits it again.
                if (viewBinding.etBankCardNo.error != null) {
                    viewBinding.etBankCardNo.error = null
                }
                impl.updateNextButtonState()
            }
        })
        // Card number checks run on blur rather than on each keystroke; each keystroke only
        // refreshes the button.
        viewBinding.etBankCardNo.setOnFocusChangeListener{ view, hasFocus ->
            if (!hasFocus) {
                // A null text is passed as an empty string, so the impl always receives a non-null
                // value.
                impl.onCardNumberChanged(viewBinding.etBankCardNo.text?.toString() ?: "")
                impl.updateNextButtonState()
            }
        }

        // A height of zero or less counts as a closed keyboard. This covers a user who hides the
        // keyboard while the card field still has focus.
        KeyboardUtils.observeKeyboardHeight(this) {
            if (it <= 0) {
                // keyboard is dismissed
                impl.onCardNumberChanged(viewBinding.etBankCardNo.text?.toString() ?: "")
                impl.updateNextButtonState()
            }
        }

        viewBinding.etBankCardNo.setCallback {
            viewBinding.etBankCardNo.post {
                // 延后到下一次消息循环再处理卡号
                impl.onCardNumberChanged(viewBinding.etBankCardNo.text?.toString() ?: "")
                impl.updateNextButtonState()
            }
        }
        viewBinding.etUsername.addTextChangedListener(textWatcher)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.provinceSelectLayout.setOnClickListener {
            impl.openProvinceSelector()
        }

        viewBinding.selectBankLayout.setOnClickListener {
            impl.openBankSelector()
        }
        viewBinding.tvSubBankName.setOnClickListener {
            impl.openSubBankSelector()
        }

        // The progress dialog is shown before the request starts. Nothing in this class dismisses
        // it.
        viewBinding.btnNext.setOnClickListener {
            showProgressDialog(getString(R.string.in_authorize))
            impl.submitBankInfo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, android.R.color.white)
        StatusBarUtils.setLightStatusBar(this)
        viewBinding = ActivityLzsBankCardInfoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Must come before initView and initListener, because the watchers they attach call impl.
        impl = LzsBankCardInfoImpl(this, viewBinding, lifecycleScope)
        initView()
        initListener()
        // Runs after initListener, so setText here fires the shared watcher on the name field and
        // refreshes the next button for a prefilled name.
        fillAccountName()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Watchers are detached before the impl is torn down, so no late text event reaches it.
        viewBinding.tvSubBankName.removeTextChangedListener(textWatcher)
        viewBinding.etBankCardNo.removeTextChangedListener(textWatcher)
        viewBinding.etUsername.removeTextChangedListener(textWatcher)
        impl.onDestroy()
    }

    companion object {
        const val ARG_BANKCARDINFO = "BANKCARDINFO"
        @JvmStatic
        fun start(context: Context, bankCardInfo: BankCardInfo) {
            val intent = Intent(context, LZSBankCardInfoActivity::class.java)
            intent.putExtra(ARG_BANKCARDINFO, bankCardInfo)
            context.startActivity(intent)
        }
    }

}
