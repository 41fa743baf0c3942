/*
 * Serves as the app's single entry point to the cashier component. initCashier sets up
 * CashierManager with app, device and network details, a function delegate and a custom back
 * button and title, then registers PayResultLogger. Each recharge entry point works out a source,
 * a half-screen flag and an optional URL, then calls realGotoRechargePage. That method stores the
 * source in CashierFuncDelegateImpl.tempSource, opens the purchase dialog or the full pay page,
 * and posts an analytics event. When no URL is given, the default page URL depends on the server
 * environment. Token requests go through a lazily built asset service client.
 */
package com.zentezo.hy.common.pay

import android.app.Activity
import android.content.Context
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.common.AppContextHolder
import app.common.AppInfo
import app.manager.ActivityStack

import com.zentezo.component.cashier.CashierManager
import com.zentezo.component.cashier.config.CashierUiConfig
import com.zentezo.component.cashier.config.PurchaseConfig
import com.zentezo.component.cashier.config.ui.DefaultHeightConfig
import com.zentezo.component.cashier.interfaces.PayResultListener
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.itnet.ServerEnv
import com.zentezo.hy.common.manager.ServerConfigManager
import com.zalnera.base.maven.manager.LtAppConfigManager
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.rds.RDSAgent

import deviceid.DeviceIdManager

import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.json.JSONObject

object PaymentCenter {

    /**
     * Kotlin's default lazy builds the client, configured by withConfig, once on first access
     * under a lock; every later read gets that same instance.
     */
    private val clientLazy: Lazy<UserAssetServiceClient> = lazy { UserAssetServiceClient().withConfig() }

    /**
     * The asset service client, as the token request reads it.
     */
    internal val assetClient: UserAssetServiceClient
        get() = client

    private val client: UserAssetServiceClient
        get() {
            MethodTracer.i(43224)
            val value = clientLazy.value
            MethodTracer.o(43224)
            return value
        }


    fun getVisibleActivity(): Activity? {
        MethodTracer.i(43231)
        val current = ActivityStack.getInstance().currentActivity
        // Returns the top activity only if it is neither finishing nor destroyed. A null top
        // activity also gives null, because null == false is false.
        val activity = if ((current?.isFinishing == false) && (!current.isDestroyed)) {
            current
        } else {
            null
        }
        MethodTracer.o(43231)
        return activity
    }


    /**
     * Any environment value other than "towerEnv" or "preEnv", including an unknown one, gets the
     * default host.
     */
    private fun getPopUrl(): String {
        MethodTracer.i(43233)
        val result = when (ServerEnv.getAppEnvironment()) {
            "towerEnv" -> {
                "https://deposit-tower.example/static/unified-deposit/pop.html"
            }
            "preEnv" -> {
                "https://deposit-pre.example/static/unified-deposit/pop.html"
            }
            else -> {
                "https://deposit.example/static/unified-deposit/pop.html"
            }
        }
        MethodTracer.o(43233)
        return result
    }

    private fun getPayUrl(): String {
        MethodTracer.i(43232)
        val result = when (ServerEnv.getAppEnvironment()) {
            "towerEnv" -> {
                "https://deposit-tower.example/static/unified-deposit/full.html"
            }
            "preEnv" -> {
                "https://deposit-pre.example/static/unified-deposit/full.html"
            }
            else -> {
                "https://deposit.example/static/unified-deposit/full.html"
            }
        }
        MethodTracer.o(43232)
        return result
    }

    fun showBankcardsManager(context: Context?) {
        // A null context falls back to the visible activity. If there is neither, nothing is
        // shown.
        MethodTracer.i(43227)
        (context ?: getVisibleActivity())?.let { currentContext ->
            CashierManager.showBankcardsManager(currentContext)
        }
        MethodTracer.o(43227)
    }

    /**
     * Resolves its context the same way as showBankcardsManager.
     */
    fun showSnManager(context: Context?) {
        MethodTracer.i(43229)
        (context ?: getVisibleActivity())?.let { currentContext ->
            CashierManager.showSnManager(currentContext)
        }
        MethodTracer.o(43229)
    }

    fun addPayResultListener(listener: PayResultListener) {
        MethodTracer.i(43236)
        CashierManager.addPayResultListener(listener)
        MethodTracer.o(43236)
    }

    /**
     * Uses the stack's current activity without the finishing or destroyed check done in
     * getVisibleActivity; with no activity the call does nothing. The defaults give the "other"
     * source, the full page and the environment's default URL.
     */
    @JvmStatic
    @JvmOverloads
    fun gotoRecharge(source: String? = "other", halfScreen: Boolean = false, url: String? = null) {
        MethodTracer.i(43240)
        val activity = ActivityStack.getInstance().currentActivity
        activity?.let {
            realGotoRechargePage(activity, source, halfScreen, url)
        }
        MethodTracer.o(43240)
    }

    /** The recharge page under the names other callers use; see gotoRecharge. */
    @JvmStatic
    @JvmOverloads
    fun openRechargeCenter(source: String? = "other", halfScreen: Boolean = false) = gotoRecharge(source, halfScreen)

    /** The full-screen pay page for source; see gotoRecharge. */
    @JvmStatic
    fun openPayment(source: String?) = gotoRecharge(source)

    @JvmStatic
    fun gotoRechargeByJson(url: String?, json: JSONObject?, source: String?) {
        MethodTracer.i(43239)
        try {
            // num is null when json is null and 0 when the key is missing; only exactly 1 selects
            // the half-screen page.
            val num = json?.optInt("halfScreen")
            var source1 = source ?: "other"
            // A non-empty "source" in json overrides the argument. For example, json
            // {"halfScreen":1,"source":"gift"} with source "home" calls gotoRecharge("gift", true,
            // url).
            if (json?.optString("source")?.isNotEmpty() == true) {
                source1 = json.optString("source")
            }
            gotoRecharge(source1, num == 1, url)
        } catch (e: Throwable) {
            // failures are ignored
        }
        MethodTracer.o(43239)
    }

    @JvmStatic
    fun openRechargeForActivity(activity: Activity?, source: String?) {
        MethodTracer.i(43242)
        // A null activity returns at once; the tracer exit is repeated here because the return
        // skips the one at the end.
        activity ?: run {
            MethodTracer.o(43242)
            return
        }

        var sourceA = source ?: "other"
        val dataJosn = ServerConfigManager.getInstance().getActionGroup("zchongV3")
        // With no "zchongV3" action group configured, the half-screen page opens with the default
        // pop URL. A configured action without halfScreen == 1 in its extraData opens the full
        // page instead.
        if (dataJosn.isNullOrEmpty()) {
            realGotoRechargePage(activity, sourceA, true, null)
        } else {
            try {
                val action = Action.parseJson(JSONObject(dataJosn), "")
                val num = action.extraData?.optInt("halfScreen")
                if (action.extraData?.optString("source")?.isNotEmpty() == true) {
                    sourceA = action.extraData.optString("source")
                }
                // action.url may be null, in which case realGotoRechargePage picks the default URL
                // for the chosen mode.
                realGotoRechargePage(activity, sourceA, num == 1, action.url)
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
        MethodTracer.o(43242)
    }

    fun requestToken(tokenCallback: (String?) -> Unit) {
        MethodTracer.i(43238)
        // Returns at once; the token request runs in a coroutine on a new main-thread scope, and
        // the callback receives its result.
        MainScope().launch {
            requestTokenCoroutine(tokenCallback)
        }
        MethodTracer.o(43238)
    }

    /**
     * Each call builds a new CashierManager setup and adds another PayResultLogger. backRes lets
     * callers replace the back icon.
     */
    fun initCashier(backRes: Int = R.drawable.common_ic_back2) {
        MethodTracer.i(43225)
        CashierManager.init(
            AppContextHolder.getContext(),
            LtAppConfigManager.get().appId.toString(),
            DeviceIdManager.deviceId,
            AppInfo.netType,
            CashierFuncDelegateImpl(CashierFuncDelegateImpl.getExtraMethodProvider()),
            CashierUiConfig.create {
                customBackButtonImageView { backImageView, _ -> backImageView.apply {
                    // The cast assumes the back button sits in a ConstraintLayout; any other
                    // parent layout makes it throw ClassCastException.
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.height = getDp(17)
                    params.width = getDp(17)
                    // The icon is 17dp square with 4dp horizontal padding, and FIT_CENTER scales
                    // the drawable to fit inside that space.
                    setPadding(getDp(4), 0, getDp(4), 0)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageResource(backRes)
                } }
                customTitleTextView { titleTextView, _ -> titleTextView.apply {
                    setTextColor(AppContextHolder.getContext().resources.getColor(R.color.black))
                    textSize = 17f
                } }
            }
        )
        addPayResultListener(PayResultLogger())
        MethodTracer.o(43225)
    }

    private fun realGotoRechargePage(
        activity: Activity,
        source: String?,
        halfScreen: Boolean,
        url: String?
    ) {
        MethodTracer.i(43234)
        // tempSource is shared static state that each recharge call overwrites, and it is set
        // before the page opens.
        CashierFuncDelegateImpl.tempSource = source
        if (halfScreen) {
            CashierManager.startPurchasePage(
                activity,
                url ?: getPopUrl(),
                PurchaseConfig.build { defaultDialogHeight = DefaultHeightConfig(70, false) }
            )
        } else {
            CashierManager.startPayPage(activity, url ?: getPayUrl())
        }
        RDSAgent.postEvent(
            "EVENT_CASHIER_GOTO_RECHARGE_PAGE", mapOf(
                "url" to (url ?: if (halfScreen) getPopUrl() else getPayUrl()),
                "halfScreen" to halfScreen,
            )
        )
        MethodTracer.o(43234)
    }

}
