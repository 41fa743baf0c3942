/*
 * Shows the user's coin balance and a top-up button. Construction inflates the binding and calls
 * setupViews, which starts an RxDB load of the coin count from the session and attaches the top-up
 * click handler. A click must pass a permission check. startRecharge then opens login when there
 * is no session, or otherwise calls tryPayment, which opens recharge from the server action group
 * or the default page. setWalletCoin lets callers overwrite the shown value using the same
 * formatting.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import common.StringUtils
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ui.activity.LZTradeActivity
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.zentezo.hy.common.manager.ServerConfigManager
import com.zentezo.hy.common.pay.PaymentCenter
import com.dorvinia.cylavik.commonbusiness.databinding.CommonViewBalanceBinding
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import java.text.DecimalFormat
import navigation.LoginNavigator
import org.json.JSONException
import org.json.JSONObject

/**
 * 公共的余额view
 * 带充值按钮
 */
class CommonBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {}

    private val binding: CommonViewBalanceBinding = CommonViewBalanceBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Must come after binding, because Kotlin runs property initializers and init blocks in
     * declaration order. If it were moved above binding, setupViews would see an uninitialized
     * binding.
     */
    init {
        setupViews()
    }

    private fun getBalance() {
        MethodTracer.i(43611)
        RxDB.load(object : RxDB.RxGetDBDataListener<Int> {
            override fun getData(): Int? {
                MethodTracer.i(43604)
                val sessionHelper = SessionManager.getSessionHelper()
                // A missing session helper reports 0 instead of failing.
                val coin = sessionHelper?.getCoin() ?: 0
                MethodTracer.o(43604)
                return coin
            }

            override fun onSucceed(data: Int?) {
                MethodTracer.i(43605)
                // A null result clears the text, while onFail leaves the previous text as it is.
                binding.tvBalance.text = data?.let { formatCoin(it.toLong()) }
                MethodTracer.o(43605)
            }

            override fun onFail() {
            }
        })
        MethodTracer.o(43611)
    }

    fun setupViews() {
        MethodTracer.i(43610)
        getBalance()
        binding.viewTopUp.setOnClickListener {
            MethodTracer.i(43614)
            CobraClickReport.startTrace(it)
            // Both exits call reportSafely(0), so every click that calls startTrace also reaches
            // reportSafely.
            if (!ButtonPermissionChecker.check("btn_key_1")) {
                CobraClickReport.reportSafely(0)
                MethodTracer.o(43614)
                return@setOnClickListener
            }
            startRecharge(context)
            CobraClickReport.reportSafely(0)
            MethodTracer.o(43614)
        }
        MethodTracer.o(43610)
    }

    /**
     * 格式化镭豆
     */
    fun formatCoin(coin: Long): String {
        MethodTracer.i(43609)
        var wallet = coin.toString()
        // Values of seven characters or fewer are shown as they are. From 8 characters on, the
        // value is divided by 10,000 and printed with one decimal and a w suffix, so 12,345,678
        // becomes 1234.6w. The minus sign counts toward the length, so -1234567 becomes -123.5w.
        if (!StringUtils.isEmpty(wallet) && wallet.length >= 8) {
            try {
                wallet = String.format(
                    "%sw",
                    DecimalFormat("0.0").format(coin / 10000.0f)
                )
            } catch (e: Exception) {
                Logz.tag("AccompanyBalanceView").e(e)
            }
        }
        MethodTracer.o(43609)
        return wallet
    }

    /**
     * 设置余额金额
     */
    fun setWalletCoin(coin: Long) {
        MethodTracer.i(43608)
        binding.tvBalance.text = formatCoin(coin)
        MethodTracer.o(43608)
    }

    fun startRecharge(context: Context?) {
        MethodTracer.i(43612)
        if (SessionManager.getSessionHelper().hasSession()) {
            if (!tryPayment(context)) {
                if (context is LZTradeActivity) {
                    PaymentCenter.gotoRecharge()
                }
            }
        } else { // 登录页面
            LoginNavigator.openLogin(context)
        }
        MethodTracer.o(43612)
    }

    /**
     * Returns false only for a null context. With a context, it always opens some recharge page
     * and returns true.
     */
    fun tryPayment(context: Context?): Boolean {
        MethodTracer.i(43613)
        if (context == null) {
            MethodTracer.o(43613)
            return false
        }
        val action = ServerConfigManager.getInstance().getActionGroup("zchongV3")
        // An empty or missing zchongV3 action opens the default recharge with source other.
        if (TextUtils.isEmpty(action)) {
            PaymentCenter.gotoRecharge("other", true)
        } else {
            try {
                val actionObj = Action.parseJson(JSONObject(action), "")
                PaymentCenter.gotoRechargeByJson(actionObj.url, actionObj.extraData, "other")
            } catch (e: JSONException) {
                // If the action JSON is malformed, the default recharge opens with source "other".
                e.printStackTrace()
                PaymentCenter.gotoRecharge("other", true)
            }
        }
        MethodTracer.o(43613)
        return true
    }
}
