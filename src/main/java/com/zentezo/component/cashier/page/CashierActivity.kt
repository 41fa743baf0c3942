/*
 * Hosts the cashier page. start packs the URL, optional post data, source, title and page type
 * into intent extras. onCreate reads them back into a CashierViewActivityCase, which then owns the
 * view and receives resume, pause, destroy and back events. The open methods let subclasses change
 * how the case is built, styled and inflated.
 */
package com.zentezo.component.cashier.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zentezo.component.cashier.CashierManager
import com.zentezo.component.cashier.R
import com.zentezo.component.cashier.config.CashierUiConfig
import com.zentezo.component.cashier.config.PayConfig
import com.zentezo.component.cashier.delegate.CashierManagerDelegate
import com.zentezo.component.cashier.page.listener.EventListenerFactory
import com.zentezo.component.cashier.utils.logE
import com.zentezo.component.cashier.utils.logW
import com.zentezo.component.cashier.utils.StatusBarUtil
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport

/**
 * 收银台Activity
 */
open class CashierActivity : AppCompatActivity() {

    companion object {

        const val KEY_EXTRA_URL = "url"

        const val KEY_EXTRA_POST_DATA = "postData"

        const val KEY_EXTRA_DEFAULT_TITLE = "defaultTitle"

        const val KEY_EXTRA_PAGE_TYPE = "pageType"

        const val KEY_EXTRA_SOURCE = "source"

        /**
         * 启动收银台Activity
         * @param context
         * @param urlWithParams 收银台需要打开的url
         * @param payType 当前页面的内容类型
         */
        fun start(
            context: Context,
            urlWithParams: String,
            payType: EventListenerFactory.PageType,
            config: PayConfig?,
        ) {
            val intent = Intent(context, CashierActivity::class.java)
            // Lets the activity be started from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_EXTRA_URL, urlWithParams)
            // Post data and source are only written when present, so the reader sees a missing
            // extra rather than null.
            config?.postData?.let {
                intent.putExtra(KEY_EXTRA_POST_DATA, it)
            }
            config?.source?.let {
                intent.putExtra(KEY_EXTRA_SOURCE, it)
            }
            // Written even when null; the reader then falls back to the default title resource.
            intent.putExtra(KEY_EXTRA_DEFAULT_TITLE, config?.defaultTitle)
            // Stored as the enum's int value and mapped back in createCashierViewActivityCase.
            intent.putExtra(KEY_EXTRA_PAGE_TYPE, payType.value)
            context.startActivity(intent)
        }
    }


    private lateinit var cashierViewActivityCase: CashierViewActivityCase
    /**
     * Each guarded read falls back to a default if it throws: an empty URL, null post data, the
     * default title, or a null page type.
     */
    open fun createCashierViewActivityCase(): CashierViewActivityCase {

        val urlWithParams =
            try {
                intent.getStringExtra(KEY_EXTRA_URL) ?: ""
            } catch (e: Exception) {
                logE(e)
                ""
            }

        val postData =
            try {
                intent.getByteArrayExtra(KEY_EXTRA_POST_DATA)
            } catch (e: Exception) {
                logE(e)
                null
            }

        val defaultTitle =
            try {
                intent.getStringExtra(KEY_EXTRA_DEFAULT_TITLE)
                    ?: getString(R.string.cashier_default_title)
            } catch (e: Exception) {
                logE(e)
                getString(R.string.cashier_default_title)
            }

        val pageType =
            try {
                // -1 is the default for a missing extra; if no PageType has the stored value,
                // pageType is null and EventListenerFactory.build receives null.
                val pageTypeValue = intent.getIntExtra(KEY_EXTRA_PAGE_TYPE, -1)
                EventListenerFactory.PageType.values().firstOrNull { it.value == pageTypeValue }
            } catch (e: Exception) {
                logE(e)
                null
            }


        val sourceValue = intent.getStringExtra(KEY_EXTRA_SOURCE)

        val viewActivityCase = CashierViewActivityCase(
            activity = this,
            url = urlWithParams,
            postData = postData,
            defaultTitle = defaultTitle,
            uiConfig = getUiConfig(),
            listener = EventListenerFactory.build(pageType)
        )

        // The case's source is only overwritten when this extra was supplied.
        sourceValue?.let {
            viewActivityCase.source = it
        }

        return viewActivityCase
    }

    open fun getUiConfig(): CashierUiConfig? {
        return CashierManagerDelegate.instance.uiConfig
    }

    /**
     * Needs the content view to be set first, since the container is looked up by R.id.fl_root.
     */
    open fun inflateFullscreenView() {
        cashierViewActivityCase.inflateFullscreenView(
            layoutInflater,
            findViewById(R.id.fl_root)
        )
    }

    /**
     * setContentView runs first so renderStatusBar and inflateFullscreenView can work on the
     * layout.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cashier_activity_cashier)
        renderStatusBar()
        // Without the func delegate the page finishes early and the case is never created, which
        // is why onDestroy checks isInitialized.
        if (CashierManager.cashierFuncDelegate == null) {
            logW("delegate is null, finishing cashier activity..")
            finish()
            return
        }
        cashierViewActivityCase = createCashierViewActivityCase()
        inflateFullscreenView()
    }

    /**
     * Applies the configured status bar colour with light or white mode; with no config it uses a
     * white bar in light mode.
     */
    open fun renderStatusBar() {
        val ui = CashierManagerDelegate.instance.uiConfig
        val config = ui?.statusBarConfig
        if (config != null) {
            StatusBarUtil.setStatusBarColor(this, config.colorRes)
            if (config.isLightMode) {
                StatusBarUtil.StatusBarLightMode(this)
            } else {
                StatusBarUtil.StatusBarWhiteMode(this)
            }
        } else {
            StatusBarUtil.setStatusBarColor(this, android.R.color.white)
            StatusBarUtil.StatusBarLightMode(this)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (::cashierViewActivityCase.isInitialized) cashierViewActivityCase.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        cashierViewActivityCase.onResume()
    }

    public override fun onPause() {
        super.onPause()
        cashierViewActivityCase.onPause()
    }

    /**
     * super is not called, so the case handles the back press, tagged "system"; the click report
     * runs first.
     */
    override fun onBackPressed() {
        CobraClickReport.reportOnBackPressed()
        cashierViewActivityCase.triggerOnBackPressedEvent("system")
    }
}
