/*
 * A frame view that shows the coin balance and offers a top-up button. On construction it loads
 * the balance from the session through RxDB and writes the formatted value into tvBalance. Callers
 * can overwrite that value at any time with setWalletCoin. A tap on top-up opens
 * RechargeHelper.payOrLogin, but only after ButtonPermissionChecker.check allows it.
 */
package com.zentezo.heiye.accompany.market.order.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import common.StringUtils
import app.payment.RechargeHelper
import com.zentezo.heiye.accompany.databinding.AccompanyMarketOrderViewBalanceBinding
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import java.text.DecimalFormat

class AccompanyMarketOrderBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var binding: AccompanyMarketOrderViewBalanceBinding

    init {
        binding = AccompanyMarketOrderViewBalanceBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        getBalance()
        binding.viewTopUp.setOnClickListener {
            if (!ButtonPermissionChecker.check("btn_key_1")) {
                return@setOnClickListener
            }
            RechargeHelper.payOrLogin(context)
        }
    }

    private fun getBalance() {
        // getData supplies the balance from the session, and onSucceed shows it. The result is
        // cast to Int?, so a null balance sets the label text to null.
        RxDB.load(object : RxDB.RxGetDBDataListener<Any?> {
            override fun getData(): Any? {
                return queryCoin()
            }

            override fun onSucceed(data: Any?) {
                showCoin(data as Int?)
            }

            // On failure the label keeps whatever text it already has.
            override fun onFail() {
            }

            private fun queryCoin(): Int? {
                return SessionManager.getSessionHelper().getCoinBalance()
            }

            private fun showCoin(coinNum: Int?) {
                binding.tvBalance.text = coinNum?.let { formatCoin(it) }
            }
        })
    }

    @SuppressLint("DefaultLocale")
    fun formatCoin(coin: Int): String {
        // Values whose decimal text has eight or more characters are shortened to units of 10,000
        // with one decimal place and a "w" suffix. For example, 12345678 becomes 1234.5678 and
        // then "1234.6w", while 1234567 stays as "1234567". The minus sign counts toward the
        // length, so -1234567 becomes "-123.5w". DecimalFormat uses the default locale's decimal
        // separator.
        var coinDes = (coin).toString()
        if (!StringUtils.isEmpty(coinDes)){
            if (coinDes.length>=8){
                try {
                    coinDes = String.format(
                        "%sw",
                        DecimalFormat("0.0").format((coin / 10000.toFloat())),
                    )
                }catch (e : Exception){
                    Logz.tag("AccompanyBalanceView").e(e)
                }
            }
        }
        return coinDes
    }

    fun setWalletCoin(coinNum: Int){
        binding.tvBalance.text = formatCoin(coinNum)
    }


    companion object {
    }
}
