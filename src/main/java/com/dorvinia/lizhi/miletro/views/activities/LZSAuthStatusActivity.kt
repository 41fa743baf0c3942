/*
 * Shows the result of a bank-card or identity authorization, picking the branch from an integer
 * type extra that one of the start overloads writes. onCreate sets a white, light-mode status bar,
 * creates the view model and sets the inflated binding as content before initView runs, because
 * initView writes straight into the bound views. Each branch shows one of two states. An in-review
 * state hides the next button and error area. A rejected state shows the reason and wires the next
 * button to the matching edit screen. A missing parcel or any other status finishes the activity
 * instead.
 */
package com.dorvinia.lizhi.miletro.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.lizhi.miletro.LZSAuthStatus
import com.dorvinia.lizhi.miletro.LZSConstants
import com.dorvinia.lizhi.miletro.R
import com.dorvinia.lizhi.miletro.RoleType
import com.dorvinia.lizhi.miletro.base.BaseActivity
import com.dorvinia.lizhi.miletro.bean.AuthInfo
import com.dorvinia.lizhi.miletro.bean.BankCardInfo
import com.dorvinia.lizhi.miletro.databinding.ActivityLzsAuthResultBinding
import com.dorvinia.lizhi.miletro.network.model.AuthorizeResult
import com.dorvinia.lizhi.miletro.utils.StatusBarUtils
import com.dorvinia.lizhi.miletro.views.viewmodel.LZSAuthStatusViewModel
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog

/**
 * Has no visible layout until onCreate has inflated the binding, so nothing may touch viewBinding
 * before that.
 */
class LZSAuthStatusActivity: BaseActivity() {

    private lateinit var viewBinding: ActivityLzsAuthResultBinding

    private lateinit var viewModel: LZSAuthStatusViewModel

    companion object {

        /**
         * Intent extra keys shared by the start overloads and initView; renaming one side alone
         * makes initView read null.
         */
        const val AUTHORIZE_RESULT = "AUTHORIZE_RESULT"

        const val AUTH_INFO = "AUTH_INFO"

        const val BANK_CARD_INFO = "BANK_CARD_INFO"

        const val TYPE = "TYPE"

        @JvmStatic
        fun start(context: Context) {
            MethodTracer.i(58246)
            val intent = Intent(context, LZSAuthStatusActivity::class.java)
            context.startActivity(intent)
            MethodTracer.o(58246)
        }

        /**
         * Marks the intent with Type.BANK so initView reads the BankCardInfo parcel rather than
         * the authorization parcels.
         */
        @JvmStatic
        fun start(context: Context, bankCardInfo: BankCardInfo) {
            MethodTracer.i(58247)
            val intent = Intent(context, LZSAuthStatusActivity::class.java)
            intent.putExtra(BANK_CARD_INFO, bankCardInfo)
            intent.putExtra(TYPE, Type.BANK.value)
            context.startActivity(intent)
            MethodTracer.o(58247)
        }

        /**
         * Either argument may be null. A null authorizeResult makes the screen finish at once,
         * while a null authInfo is passed on unchanged to the edit screen chosen on rejection.
         */
        @JvmStatic
        fun start(context: Context, authorizeResult: AuthorizeResult?, authInfo: AuthInfo?) {
            MethodTracer.i(58248)
            val intent = Intent(context, LZSAuthStatusActivity::class.java)
            intent.putExtra(AUTHORIZE_RESULT, authorizeResult)
            intent.putExtra(AUTH_INFO, authInfo)
            intent.putExtra(TYPE, Type.ID.value)
            context.startActivity(intent)
            MethodTracer.o(58248)
        }
    }

    /**
     * The ints, not the enum constants, travel in the TYPE extra, so initView compares against
     * value; changing a number changes how existing intents are routed.
     */
    enum class Type(val value: Int){
        BANK(0), ID(1)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(58251)
        super.onCreate(savedInstanceState)

        StatusBarUtils.setStatusBarColor(this, android.R.color.white)
        StatusBarUtils.setStatusBarLightMode(this)

        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[LZSAuthStatusViewModel::class.java]
        viewBinding = ActivityLzsAuthResultBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initView()
        MethodTracer.o(58251)
    }

    private fun initView(){

        MethodTracer.i(58252)
        viewBinding.backIcon.setOnClickListener{
            MethodTracer.i(58253)
            CobraClickReport.startTrace(it)
            onBackPressed()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(58253)
        }

        // The default is ID, and the else arm catches every value except 0, so an absent or
        // unknown type takes the identity path.
        when (intent.getIntExtra(TYPE, Type.ID.value)) {
            Type.BANK.value -> {
                val bankCardInfo = intent.getParcelableExtra<BankCardInfo>(BANK_CARD_INFO)
                if (bankCardInfo == null) {
                    WebViewLog.warn("bankCardInfo is null")
                    finish()
                    MethodTracer.o(58252)
                    return
                }

                viewBinding.titleBarName.text = getString(R.string.miletro_bank_result_in_auth)
                // Statuses are compared with enum names as strings. An IN_AUTH card whose
                // needApproval is false does not match here and falls through to the final else,
                // which closes the screen.
                if (bankCardInfo.needApproval && bankCardInfo.status == LZSAuthStatus.IN_AUTH.name) {
                    viewBinding.resultImage.setImageResource(R.drawable.miletro_in_auth)
                    viewBinding.resultText.setText(R.string.miletro_result_in_auth)

                    viewBinding.btnNext.visibility = View.GONE
                    viewBinding.errorLayout.visibility = View.GONE

                } else if (bankCardInfo.status == LZSAuthStatus.AUTH_REJECT.name) {
                    viewBinding.resultImage.setImageResource(R.drawable.miletro_auth_error)
                    // If formatting the prefixed message throws, the bare reason is shown instead,
                    // so a rejection still displays something.
                    viewBinding.errorReason.text = try {
                        getString(R.string.miletro_auth_result_error_detail_prefix, bankCardInfo.statusReason)
                    }catch (e: Exception){
                        bankCardInfo.statusReason
                    }
                    viewBinding.resultText.text = getString(R.string.miletro_auth_result_error)

                    // Passes the same card info to the card editing screen and finishes, so
                    // pressing back there does not return to this stale result.
                    viewBinding.btnNext.setOnClickListener {
                        MethodTracer.i(58254)
                        CobraClickReport.startTrace(it)

                        LZSBankCardInfoActivity.start(this, bankCardInfo)

                        finish()
                        CobraClickReport.reportSafely(0)
                        MethodTracer.o(58254)
                    }
                } else {
                    finish()
                    MethodTracer.o(58252)
                    return
                }
            }
            else -> {
                val authorizeResult = intent.getParcelableExtra<AuthorizeResult>(AUTHORIZE_RESULT)
                // Read only on the rejected path; the click listener captures this variable and
                // uses whatever it holds when clicked.
                var authInfo: AuthInfo? = null
                if (authorizeResult == null) {
                    WebViewLog.warn("authorizeResult is null")
                    finish()
                    MethodTracer.o(58252)
                    return
                }

                viewBinding.titleBarName.text = getString(R.string.miletro_result_auth)
                val status = authorizeResult.status
                if (status == LZSAuthStatus.AUTH_REJECT.name) {
                    authInfo = intent.getParcelableExtra(AUTH_INFO)
                    viewBinding.resultImage.setImageResource(R.drawable.miletro_auth_error)
                    viewBinding.resultText.text = getString(R.string.miletro_auth_result_error)
                    // Same fallback as the bank branch: the raw msg is used when the prefixed
                    // string cannot be built.
                    viewBinding.errorReason.text = try {
                        getString(R.string.miletro_auth_result_error_detail_prefix, authorizeResult.msg)
                    }catch (e: Exception){
                        authorizeResult.msg
                    }
                    viewBinding.btnNext.setOnClickListener {
                        MethodTracer.i(58255)
                        CobraClickReport.startTrace(it)

                        // The global role picks the follow-up screen. For example, C_FAMILY goes
                        // to the company info form, and every other role goes to the personal
                        // authorization form.
                        if (LZSConstants.roleType == RoleType.C_FAMILY){
                            LZSCompanyInfoActivity.start(this, authInfo) //企业信息
                        }else{
                            LZSAuthorizeActivity.start(this, authInfo)
                        }
                        finish()
                        CobraClickReport.reportSafely(0)
                        MethodTracer.o(58255)
                    }
                } else if (status == LZSAuthStatus.IN_AUTH.name) {
                    viewBinding.resultImage.setImageResource(R.drawable.miletro_in_auth)
                    viewBinding.resultText.setText(R.string.miletro_auth_result_in_auth)

                    viewBinding.btnNext.visibility = View.GONE
                    viewBinding.errorLayout.visibility = View.GONE
                } else {
                    // Any status other than AUTH_REJECT or IN_AUTH closes the screen; unlike the
                    // other exits, control then reaches the tracer call after the when.
                    finish()
                }
            }
        }
        MethodTracer.o(58252)
    }
}
