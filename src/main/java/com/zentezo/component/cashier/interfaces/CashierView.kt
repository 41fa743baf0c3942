/*
 * The contract a cashier page implements: pageId and pageSource feed event reporting, and the
 * methods let shared code close the page, show or hide progress, resize it and trigger back
 * handling.
 */
package com.zentezo.component.cashier.interfaces

import android.app.Activity

/**
 * 收银台页面
 */
interface CashierView : CashierPromptView {

  companion object {
    const val DEFAULT_SOURCE = "MONEY_BAG"
    const val BLANK_URL = "about:blank"
  }

  /**
   * 当前的pageId 标记当前的pageTraceId，用于统计，统一生命周期
   */
  val pageId: String

  /**
   * 当前页面入口来源source
   */
  val pageSource: String

  fun closePage()

  fun hideProgressBar()

  fun showProgressBar()

  fun setLayoutHeight(percent: Int, percentOfScreenWidth: Boolean): Boolean

  fun triggerOnBackPressedEvent(source: String? = null)

  fun getActivity(): Activity
}
