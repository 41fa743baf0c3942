/*
 * Handles a missing payment app for a CashierPlatform as the default AppNotFoundAction. For WEIXIN
 * it shows a short toast. For ALIPAY it shows a dialog whose install button opens a download page
 * through an ACTION_VIEW intent. Any other platform gets no reaction.
 */
package com.zentezo.component.cashier.delegate

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zentezo.component.cashier.R
import com.zentezo.component.cashier.interfaces.AppNotFoundAction
import com.zentezo.component.cashier.utils.logD
import com.zentezo.component.cashier.utils.logE

class DefaultAppNotFoundAction : AppNotFoundAction {
    override fun onAppNotFound(context: Context, platform: CashierPlatform) {
        logD("onAppNotFound")
        when (platform) {
            // 微信 明确提示 “未找到微信APP”，这里只弹Toast
            CashierPlatform.WEIXIN -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.cashier_not_found_wechat_app),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            // 支付宝 弹窗让用户去下载
            CashierPlatform.ALIPAY -> {
                // The dialog is built on the given context. The cancel button has a null listener,
                // so it only dismisses the dialog.
                AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.cashier_not_found_alipay_app))
                    .setPositiveButton(context.getString(R.string.cashier_button_install_now)) { _, _ ->
                        val uri = Uri.parse("https://d.alipay.com")
                        // startActivity throws when no activity can handle the intent. The catch
                        // logs the error and falls back to the same not-found toast, so the tap
                        // still gives feedback.
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                uri
                            )
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            logE(e)
                            Toast.makeText(
                                context,
                                context.getString(R.string.cashier_not_found_alipay_app),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    .setNegativeButton(context.getString(R.string.cashier_button_cancel), null)
                    .show()
            }
            else -> {
                //nothing to do now
            }
        }
    }
}
