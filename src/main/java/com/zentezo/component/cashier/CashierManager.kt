package com.zentezo.component.cashier

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.component.basetool.common.NetStateWatcher
import com.zentezo.component.cashier.R
import com.zentezo.component.cashier.config.CashierUiConfig
import com.zentezo.component.cashier.config.PayConfig
import com.zentezo.component.cashier.config.PurchaseConfig
import com.zentezo.component.cashier.delegate.CashierManagerDelegate
import com.zentezo.component.cashier.interfaces.AppNotFoundAction
import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.interfaces.PayResultListener
import com.zentezo.component.cashier.interfaces.PurchaseResultListener
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.page.CashierActivity
import com.zentezo.component.cashier.page.PurchasePage
import com.zentezo.component.cashier.page.listener.EventListenerFactory
import com.zentezo.component.cashier.utils.logE
import com.zentezo.component.cloudconfig.CloudConfig
import com.zentezo.component.paylauncher.PayLauncher

/**
 * 收银台Manager，入口
 * 用于初始化SDK，且提供外部唤起支付页面的方法
 */
object CashierManager {
  /**
   * Init runs NONE -> PROGRESS -> FINISH and is never reset. ensureInit only rejects NONE, so
   * launches made during PROGRESS still run before the env config has loaded.
   */
  private const val INIT_NONE = 0
  private const val INIT_PROGRESS = 1
  private const val INIT_FINISH = 2

  private var initState: Int = INIT_NONE

  /**
   * The delegate keeps only the application context (see init), not an Activity.
   */
  @SuppressLint("StaticFieldLeak")
  private val delegate = CashierManagerDelegate.getInstance()
  private var afterInitAction: (() -> Unit)? = null

  var isDebug: Boolean = false

  /**
   * 对外提供的JSObject协议代理类
   */
  internal var cashierFuncDelegate: CashierFuncDelegate? = null

  /**
   * 配置支付结果监听器
   */
  @JvmStatic
  fun addPayResultListener(listener: PayResultListener): CashierManager {
    // A listener that is already registered is not added a second time.
    if (!delegate.payListeners.contains(listener)) {
      delegate.payListeners.add(listener)
    }
    return this
  }

  @JvmStatic
  fun addPurchaseResultListener(listener: PurchaseResultListener): CashierManager {
    if (!delegate.purchaseListeners.contains(listener)) {
      delegate.purchaseListeners.add(listener)
    }
    return this
  }

  /**
   * 清空所有支付结果监听器
   */
  @JvmStatic
  fun clearPayResultListener() {
    if (delegate.payListeners.isNotEmpty()) {
      delegate.payListeners.clear()
    }
  }

  @JvmStatic
  fun clearPurchaseResultListener() {
    if (delegate.purchaseListeners.isNotEmpty()) {
      delegate.purchaseListeners.clear()
    }
  }

  /**
   * When init was never called, debug builds throw. Release builds only log and silently drop the
   * block.
   */
  private fun ensureInit(block: () -> Unit) {
    if (initState == INIT_NONE) {
      if (isDebug) {
        throw IllegalStateException("未调用初始化方法")
      } else {
        logE("启动收银台失败，未调用初始化方法")
      }
    } else {
      block()
    }
  }

  /**
   * 初始化所有必须参数
   * @param context 上下文环境
   * @param appId 应用平台方id
   * @param deviceId 设备id  非必要
   * @param channel 渠道id 非必要
   * @param cashierFuncDelegate JS方法代理类
   * @param uiConfig 收银台Ui配置项
   * @param payLauncherInitBlock 支付Launcher初始化函数
   */
  @Synchronized
  @JvmStatic
  fun init(
    context: Context,
    appId: String?,
    deviceId: String?,
    channel: String?,
    cashierFuncDelegate: CashierFuncDelegate,
    uiConfig: CashierUiConfig? = null,
    payLauncherInitBlock: (PayLauncher.Register.() -> Unit) = {}
  ): CashierManager {
    // These are assigned before the repeat check, so a second init still swaps the JS delegate and
    // uiConfig. Omitting uiConfig sets it back to null.
    this.cashierFuncDelegate = cashierFuncDelegate
    delegate.uiConfig = uiConfig

    if (initState != INIT_NONE) {
      logE("""
         收银台重复初始化，仅更换委托实现
      """.trimIndent())
      return this
    }

    // This is set before the asynchronous config load, so a repeated init returns early instead of
    // initialising PayLauncher and CloudConfig twice.
    initState = INIT_PROGRESS

    // A null deviceId reaches PayLauncher as "", but CloudConfig receives it unchanged as null.
    PayLauncher.initAndRegister(context, appId, deviceId ?: "", channel, payLauncherInitBlock)
    val applicationContext: Context = context.applicationContext

    CloudConfig.init(applicationContext, appId, deviceId, channel)
    delegate.context = applicationContext
    delegate.deviceId = deviceId ?: ""

    // This callback runs at most once, because init only gets this far while the state is NONE.
    // The net and foreground watchers are therefore registered a single time, and only after the
    // config has loaded.
    delegate.loadConfigFromEnvFile(applicationContext) {
      initState = INIT_FINISH
      afterInitAction?.invoke()
      delegate.preDownload()
      // 网络切换重新更新 特指 无网络切换到有网络
      NetStateWatcher.addNetStateWatcher {
        // Pre-download again only when the network becomes available.
        if (it) {
          delegate.preDownload()
        }
      }
      // 重新切换回前台时重新更新
      AppStateWatcher.addForegroundWatcher {
        delegate.preDownload()
      }
    }

    return this
  }

  /**
   * 取消注册支付结果监听器
   */
  @JvmStatic
  fun removePayResultListener(listener: PayResultListener): CashierManager {
    if (delegate.payListeners.contains(listener)) {
      delegate.payListeners.remove(listener)
    }
    return this
  }

  @JvmStatic
  fun removePurchaseResultListener(listener: PurchaseResultListener): CashierManager {
    if (delegate.purchaseListeners.contains(listener)) {
      delegate.purchaseListeners.remove(listener)
    }
    return this
  }

  /**
   * 添加默认未找到Activity的处理行为
   */
  @JvmStatic
  fun setNotFoundAppAction(action: AppNotFoundAction?): CashierManager {
    delegate.appNotFoundAction = action
    return this
  }

  @JvmStatic
  fun showBankcardsManager(
    context: Context,
    url: String? = null,
    config: PayConfig = PayConfig()
  ) {
    ensureInit {
      // The default title is written into the caller's PayConfig. A reused config keeps the first
      // title.
      fun preLaunch(context: Context) {
        // 如果未设置默认Title，需要调用方取一个资源字符串
        if (config.defaultTitle == null) {
          config.defaultTitle = context.getString(R.string.cashier_default_bank_card_title)
        }
        CashierActivity.start(
          context,
          delegate.getAppendPayAppIdUrl(
            url,
            config,
            "/static/unified-deposit/bankcards.html"
          ),
          EventListenerFactory.PageType.BANK_CARD_PAGE,
          config
        )
      }

      preLaunch(context)
    }
  }

  @JvmStatic
  fun showSnManager(
    context: Context,
    url: String? = null,
    config: PayConfig = PayConfig()
  ) {
    ensureInit {
      fun preLaunch(context: Context) {
        // 如果未设置默认Title，需要调用方取一个资源字符串
        if (config.defaultTitle == null) {
          config.defaultTitle = context.getString(R.string.cashier_default_sn_manager_title)
        }
        CashierActivity.start(
          context,
          delegate.getAppendPayAppIdUrl(url, config, "/static/unified-deposit/snmanage.html"),
          EventListenerFactory.PageType.SN_MANAGER_PAGE,
          config
        )
      }

      preLaunch(context)
    }
  }

  @JvmStatic
  @JvmOverloads
  fun startPayPage(
    context: Context,
    url: String? = null,
    config: PayConfig? = PayConfig(),
  ) {
    ensureInit {
      fun innerLaunch(context: Context) {
        val pageUrl = delegate.getUrlWithParams(false, url, config)

        // 如果未设置默认Title，需要调用方取一个资源字符串
        if (config != null && config.defaultTitle == null) {
          config.defaultTitle = context.getString(R.string.cashier_default_title)
        }

        CashierActivity.start(
          context, pageUrl, EventListenerFactory.PageType.RECHARGE_PAGE, config
        )
      }

      innerLaunch(context)
    }
  }

  @JvmStatic
  @JvmOverloads
  fun startPurchasePage(
    activity: Activity,
    url: String,
    purchaseConfig: PurchaseConfig? = null
  ): CashierView {
    // Unlike the other entry points, this call does not go through ensureInit.
    return PurchasePage(
      activity, delegate.getUrlWithParams(true, url, purchaseConfig), purchaseConfig
    ).also { it.showPurchaseDialog() }
  }

  /**
   * 将设备ID设置给[CashierManager]
   */
  fun setDeviceId(deviceId: String) {
    delegate.deviceId = deviceId
    // Both copies are updated so the cashier and PayLauncher keep the same device id.
    PayLauncher.Register.deviceId = deviceId
  }
}
