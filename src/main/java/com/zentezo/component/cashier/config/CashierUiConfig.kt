/*
 * Collects optional UI customizations for the cashier screen and is built through create with a
 * receiver lambda. Each custom* method stores its callback in an internal property with a private
 * setter, so code outside the module can only register callbacks, and only module code reads them
 * back. Each callback receives a view plus a flag telling whether this is a second entrance.
 * Registering again replaces the earlier callback. Nothing here reads or applies the stored
 * values.
 */
package com.zentezo.component.cashier.config

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.cashier.config.ui.CustomCashierDialog
import com.zentezo.component.cashier.config.ui.CustomRootDialogInterface
import com.zentezo.component.cashier.config.ui.StatusBarConfig
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 需要进行定制UI的参数配置
 */
class CashierUiConfig {
    /**
     * Null until customBackButtonImageView is called, so readers must handle the absent case; the
     * other stored callbacks follow the same rule through their own setter methods.
     */
    internal var customBackImageViewBlock: ((backImageView: ImageView, secondEntranceTip: Boolean) -> Unit)? = null
        private set

    internal var customTitleTextViewBlock: ((titleTextView: TextView, secondEntranceTip: Boolean) -> Unit)? = null
        private set

    internal var customTitleBarLayoutBlock: ((titleLayout: ConstraintLayout, secondEntranceTip: Boolean) -> Unit)? = null
        private set

    internal var customBackgroundLayoutBlock: ((backgroundLayout: ConstraintLayout, secondEntranceTip: Boolean) -> Unit)? = null
        private set

    internal var customRootDialogInterface: CustomRootDialogInterface? = null
        private set

    fun customBackButtonImageView(customBlock: (backImageView: ImageView, secondEntranceTip: Boolean) -> Unit) {
        MethodTracer.i(91593)
        customBackImageViewBlock = customBlock
        MethodTracer.o(91593)
    }

    fun customTitleTextView(customBlock: (titleTextView: TextView, secondEntranceTip: Boolean) -> Unit) {
        MethodTracer.i(91594)
        customTitleTextViewBlock = customBlock
        MethodTracer.o(91594)
    }

    fun customTitleBarLayout(customBlock: (titleLayout: ConstraintLayout, secondEntranceTip: Boolean) -> Unit) {
        MethodTracer.i(91595)
        customTitleBarLayoutBlock = customBlock
        MethodTracer.o(91595)
    }

    fun customBackgroundLayout(customBlock: (backgroundLayout: ConstraintLayout, secondEntranceTip: Boolean) -> Unit) {
        MethodTracer.i(91596)
        customBackgroundLayoutBlock = customBlock
        MethodTracer.o(91596)
    }

    /**
     * The function shares its name with the property it sets, which Kotlin allows because one is a
     * member function and the other a property.
     */
    fun customRootDialogInterface(customBlock: CustomRootDialogInterface) {
        MethodTracer.i(91597)
        customRootDialogInterface = customBlock
        MethodTracer.o(91597)
    }

    /**
     * Takes the callback but never stores it, so calling this leaves the config unchanged; the
     * same holds for customLoadingImageView.
     */
    @Deprecated(message = "请通过customCashierDialog进行配置")
    fun customPayLoadingLayout(customBlock: (payLoadingLayout: ConstraintLayout, secondEntranceTip: Boolean) -> Unit) {
        MethodTracer.i(91598)
        MethodTracer.o(91598)
    }

    @Deprecated(message = "请通过customCashierDialog进行配置")
    fun customLoadingImageView(customBlock: (loadingImageView: ImageView, secondEntranceTip: Boolean) -> Unit) {
        MethodTracer.i(91599)
        MethodTracer.o(91599)
    }

    /**
     *  设置状态栏配置
     */
    var statusBarConfig: StatusBarConfig? = null
    /**
     *  标题是否跟随WebView，参数为是否第二次入口
     *  lambda表达式，默认全部返回true
     */
    var titleFollowingWebView: (secondEntranceTip: Boolean) -> Boolean = { true }
        set(value) {
            MethodTracer.i(91592)
            field = value
            MethodTracer.o(91592)
        }
    /**
     *  自定义收银台弹窗
     */
    var customCashierDialog: CustomCashierDialog? = null

    companion object {
        /**
         * Applies block with the new config as receiver before returning it. For example, create {
         * customTitleTextView { tv, second -> } } leaves every field except
         * customTitleTextViewBlock at its default.
         */
        fun create(block: CashierUiConfig.() -> Unit): CashierUiConfig {
            MethodTracer.i(91590)
            val config = CashierUiConfig()
            config.block()
            MethodTracer.o(91590)
            return config
        }
    }
}
