/*
 * Asks the user to enter the small amount remitted to the bank card passed in the launch intent,
 * and submits it for verification. The card is handed to impl in onCreate before any listener
 * exists. The confirm button is enabled only while the amount field has text. A tap parses that
 * text and submits only values below one, after showing a progress dialog; anything else gets a
 * toast.
 */
package com.dorvinia.lizhi.miletro.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.dorvinia.lizhi.miletro.R
import com.dorvinia.lizhi.miletro.base.BaseActivity
import com.dorvinia.lizhi.miletro.bean.BankCardInfo
import com.dorvinia.lizhi.miletro.databinding.ActivityLzsConfirmRemittanceBinding
import com.dorvinia.lizhi.miletro.utils.StatusBarUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.lizhi.miletro.views.presenter.ConfirmRemittanceView
import java.math.BigDecimal

class LZSConfirmRemittanceActivity : BaseActivity() {

    private lateinit var binding: ActivityLzsConfirmRemittanceBinding

    private lateinit var impl: ConfirmRemittanceView


    companion object {
        /**
         * Intent key shared by start and onCreate; both must use it for the card to arrive.
         */
        const val BANK_CARD_INFO = "BANK_CARD_INFO"

        @JvmStatic
        fun start(context: Context, bankCardInfo: BankCardInfo) {
            val intent = Intent(context, LZSConfirmRemittanceActivity::class.java)
            intent.putExtra(BANK_CARD_INFO, bankCardInfo)
            context.startActivity(intent)
        }
    }

    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Only emptiness is checked here, so non-numeric text still enables the button and is
            // rejected on tap.
            binding.btnConfirm.isEnabled = !s.isNullOrEmpty()
        }
    }

    private fun initView() {
        binding.etMoney.requestFocus()
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnBack.setOnClickListener { finishAll() }

        binding.btnConfirm.setOnClickListener {
            // 获取用户输入的金额
            val money = binding.etMoney.text.toString()
            // 将金额转换为BigDecimal类型
            val moneyBigDecimal = money.toBigDecimalOrNull()
            // 判断金额是否小于1元
            if (moneyBigDecimal == null || moneyBigDecimal >= BigDecimal.ONE) {
                // 如果金额无效或大于等于1元，则提示核对汇款金额
                ToastUtils.showShortToast(this, getString(R.string.please_check_remittance))
            } else {
                // 如果金额小于1元，则显示进度提示框
                val message = getString(R.string.in_authorize)
                // The dialog is shown before the call so that it is already visible while impl
                // processes the amount.
                showProgressDialog(message)
                // 调用impl的confirmRemittance方法提交汇款金额
                impl.confirmRemittance(moneyBigDecimal)
            }
        }

        binding.etMoney.addTextChangedListener(inputWatcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, android.R.color.white)
        StatusBarUtils.setLightStatusBar(this)
        binding = ActivityLzsConfirmRemittanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        impl = ConfirmRemittanceView(this, binding)
        // This is null if the activity was launched without the extra, and the null is passed to
        // impl unchanged.
        val centerBankCard: BankCardInfo? = intent.getParcelableExtra(BANK_CARD_INFO)
        impl.setBankInfo(centerBankCard)
        initView()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached before impl.onDestroy so text events stop reaching the button after teardown.
        binding.etMoney.removeTextChangedListener(inputWatcher)
        impl.onDestroy()
    }
}
