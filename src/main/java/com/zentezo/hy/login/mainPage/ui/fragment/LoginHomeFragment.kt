/*
 * Shows the login home screen and sends each tap to one-tap carrier login, phone login, QQ,
 * WeChat, a help entry or account recovery. Every login entry first passes checkPrivacyAgreed,
 * which gates on the privacy checkbox and, on confirmation, repeats the original tap. When no
 * phone number is known, the phone panel is shown first and the one-tap panel replaces it once a
 * carrier token yields a number. Third-party logins end in startOthersLogin's LoginCallback and
 * one-tap login ends in OneLoginCallback; both dismiss the loading dialog and then navigate,
 * register, or show ban or cancellation dialogs. mBinding is assigned in getCustomView and must
 * exist before any other method touches a view.
 */
package com.zentezo.hy.login.mainPage.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.basic.ext.getStatusBarHeight
import com.zentezo.hy.basic.ext.isNull
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.ActivityLaucher
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor
import com.zentezo.hy.common.common.login.utils.OneLoginTokenListener
import com.zentezo.hy.common.common.user.utils.UserAuthHelper
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.hy.common.utils.showPrivacyPolicyDialog
import com.zentezo.hy.login.commom.bean.LoginUserDestroyInfo
import com.zentezo.hy.login.mainPage.mvvm.vm.DeviceGenderViewModel
import com.zentezo.hy.login.mainPage.mvvm.vm.LoginHomeViewModel
import com.zentezo.hy.login.oneLogin.helper.OneLoginBusinessHelper
import com.zentezo.hy.login.phoneLogin.ui.activity.PhoneLoginActivity
import com.zentezo.hy.login.thirdLogin.ui.activity.OthersLoginDelegateActivity
import com.zentezo.hy.login.verify.main.lanvoTix.LoginVerifyMainLanvoTixService
import com.zentezo.hy.login.verify.main.ui.activity.LoginVerifyMainFindAccountActivity
import com.zentezo.spider.toast.manager.toastLong
import com.zentezo.spider.toast.manager.toastShort
import com.zalnera.login.LoginScence
import com.zalnera.login.R
import com.zalnera.login.beans.AccountVirtualLoginInfo
import com.zalnera.login.databinding.LoginFragmentHomeBinding
import com.zalnera.login.otherslogin.OthersLoginManager
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import org.json.JSONObject
import logincallback.LoginCallback
import loginresult.LoginResult
import loginstats.LoginStatsReporter
import app.login2.AccountBanDialogHelper
import ui.util.NetworkErrorUtils
import analytics.CobubTracker
import navigation.HomeNavigator
import navigation.LoginNavigator
import app.analytics2.AnalyticsReporter
import app.login.log.RegisterLogger
import effect2.EffectState
import app.privacy.LoginPermissionPrefs
import app.manager.ActivityStack
import app.notification.NotificationCenter
import app.common.AppContextHolder
import app.common.ResourceStrings
import app.prefs.AppSettings
import app.onelogin.OneLoginHandler
import login.helper.AgreementSpanHelper

/**
 * Implements NotificationObserver so that a "pp_action_group_update" notification can reload the
 * help entry while the fragment is registered, from initView until onDestroy.
 */
class LoginHomeFragment : VmV2BaseFragment<LoginHomeViewModel>(),NotificationObserver {

    /**
     * Assigned only in getCustomView; being lateinit, any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: LoginFragmentHomeBinding
    /**
     * Target scene for LoginScence.navigate after a successful third-party login; preInit fills it
     * from the "scence" argument or falls back to the home scene.
     */
    private lateinit var scence: LoginScence
    /**
     * Help-entry action parsed by loadKfEntrance; it stays null until a parse succeeds, and
     * because loadKfEntrance only parses while it is null, a stored action is never replaced.
     */
    private var action:Action?=null

    /**
     * Created in initView; before that it is null, so the safe call in requestGenderThenRegister
     * would do nothing and registration would not continue.
     */
    private var genderViewModel: DeviceGenderViewModel? = null
    /**
     * Created lazily on the first ban, whether it comes from the view model or from
     * OneLoginCallback, and then reused for later ban dialogs.
     */
    private var virtualLoginHelper: AccountBanDialogHelper? = null

    /**
     * Delay in milliseconds that scheduleFinish waits before finishing the host activity.
     */
    private val delayMillis = 300L


    /**
     * Scoped to the host activity rather than the fragment, so it is shared with that activity's
     * other users; activity!! makes the first lazy access throw if the fragment is not attached.
     */
    override val viewModel: LoginHomeViewModel by lazy {
        ViewModelProviders.of(activity!!).get(LoginHomeViewModel::class.java)
    }
    /**
     * An empty or null value means no number is known. This value chooses the visible panel, the
     * protocol text and the carrier tip, and feeds the isDefault/checked analytics flags. It is
     * overwritten by the token callback and by OneLoginCallback.
     */
    private var phoneNumber: String? = ""
    private var sourceFrom: String? = ""

    /**
     * Runs before the views are built. If arguments is null, phoneNumber becomes null rather than
     * ""; TextUtils.isEmpty treats both the same, so later checks behave alike.
     */
    override fun preInit() {
        super.preInit()
        scence = arguments?.getParcelable("scence") ?: LoginScence.createHome()
        phoneNumber = arguments?.getString("phoneNumber", "")
        sourceFrom = arguments?.getString("key_source_from", "")
    }

    override val layoutRes: Int
        get() = R.layout.login_fragment_home

    /**
     * Wires every click listener and registers the notification observer; mBinding must already be
     * inflated by getCustomView.
     */
    override fun initView() {
        genderViewModel = DeviceGenderViewModel()

        // --- 一键登录按钮 ---
        mBinding.layoutLoginViewOneLogin.flOneLoginButton.setOnClickListener {
            // Every path through each listener, early returns included, ends with reportSafely(0),
            // so each started trace is closed.
            CobraClickReport.startTrace(it)

            // 隐私协议检查
            if (!checkPrivacyAgreed("一键登录")) {
                CobraClickReport.reportSafely(0)
                return@setOnClickListener
            }

            // Ignores the tap while a one-tap request is in flight, so two taps cannot start two
            // requests.
            if (OneLoginHandler.getInstance().isRequesting) {
                CobraClickReport.reportSafely(0)
                return@setOnClickListener
            }

            // Loading dialog shown before the request; every OneLoginCallback method dismisses it.
            showMessageDialog("", false, null)
            // The checkbox is known to be ticked here, so the agreement is persisted before login
            // starts.
            LoginPermissionPrefs.setPermissionAgreed(true)
            OneLoginBusinessHelper.createInstance()
                .startNormalLogin(this, OneLoginCallback(this))
            RegisterLogger.reportLoginHome("一键登录")
            CobraClickReport.reportSafely(0)
        }

        // --- 其他手机号登录按钮 ---
        mBinding.layoutLoginViewOneLogin.tvLoginOtherPhone.setOnClickListener {
            CobraClickReport.startTrace(it)
            // Delegates to the phone-login button, so the privacy check and its logging happen
            // there. The entrance event and log below still run even when that check fails.
            mBinding.layoutLoginViewPhoneLogin.btnPhoneLogin.performClick()
            CobubTracker.trackEvent(
                AppContextHolder.getAppContext(),
                "EVENT_ACCOUNT_LOGIN_PHONE_ENTRANCE_CLICK"
            )
            RegisterLogger.reportLoginHome("其他手机号登录")
            CobraClickReport.reportSafely(0)
        }

        // --- QQ登录按钮 ---
        mBinding.llLoginQq.setOnClickListener {
            CobraClickReport.startTrace(it)
            if (!checkPrivacyAgreed("qq登录")) {
                CobraClickReport.reportSafely(0)
                return@setOnClickListener
            }
            LoginPermissionPrefs.setPermissionAgreed(true)
            // Platform type 0 for QQ. If the privacy dialog is confirmed, this listener is re-run
            // through llLoginQq.performClick.
            startOthersLogin(0)
            // isDefault is true when no phone number is known.
            RegisterLogger.reportLoginTypeSelect(
                type = "qq登录",
                isDefault = TextUtils.isEmpty(phoneNumber)
            )
            CobraClickReport.reportSafely(0)
        }

        // --- 微信登录按钮 ---
        mBinding.llLoginWeChat.setOnClickListener {
            CobraClickReport.startTrace(it)
            // Both WeChat buttons share startWechatLogin, which does its own privacy check;
            // reportSafely follows whatever it returns.
            startWechatLogin()
            CobraClickReport.reportSafely(0)
        }

        // --- 微信登录按钮 ---
        mBinding.layoutLoginViewPhoneLogin.btnPhoneWechat.setOnClickListener {
            CobraClickReport.startTrace(it)
            startWechatLogin()
            CobraClickReport.reportSafely(0)
        }

        // --- 手机号登录按钮 ---
        mBinding.layoutLoginViewPhoneLogin.btnPhoneLogin.setOnClickListener {
            CobraClickReport.startTrace(it)

            // If this fails, the privacy dialog's confirm action re-clicks this button by matching
            // the exact string "登录其它手机号码".
            if (!checkPrivacyAgreed("登录其它手机号码")) {
                CobraClickReport.reportSafely(0)
                return@setOnClickListener
            }

            RegisterLogger.reportLoginHome("手机号登录")
            PhoneLoginActivity.startAty(context)
            CobraClickReport.reportSafely(0)
        }

        // --- 隐私协议复选框 ---
        mBinding.privacyCb.isChecked = LoginPermissionPrefs.isLegacyPermissionMode()
        mBinding.privacyCb.setOnClickListener {
            CobraClickReport.startTrace(it)
            // Only ticking is reported, and the checked argument carries whether the phone number
            // is empty, not the box state.
            if (mBinding.privacyCb.isChecked) {
                RegisterLogger.reportAgreementChecked(
                    checked = TextUtils.isEmpty(phoneNumber)
                )
            }
            CobraClickReport.reportSafely(0)
        }

        // --- 帮助按钮 ---
        mBinding.llKfEntranceView.setOnClickListener {
            CobraClickReport.startTrace(it)
            LoginVerifyMainLanvoTixService.get().reportHelpButtonAppClick()
            // When action is null, an empty toast is shown and the dispatch is still attempted;
            // any exception it throws is absorbed by runCatching.
            runCatching {
                if (action.isNull()) {
                    toastShort("")
                }
                ModuleServiceUtil.HostService.actionService.action(action,context)
            }
            CobraClickReport.reportSafely(0)
        }

        // Paired with removeObserver in onDestroy; onNotify reacts to this key by calling
        // loadKfEntrance.
        NotificationCenter.getInstance().addObserver(
            "pp_action_group_update",
            this
        )

        // 找回账号按钮
        mBinding.llFindAccount.limitClick {
            // Reports the click first, then opens the find-account screen.
            LoginVerifyMainLanvoTixService.get().reportFindAccountButtonAppClick()
            LoginVerifyMainFindAccountActivity.start(context)
        }
    }

    override fun initData2() {
        // Observed with the fragment as lifecycle owner; a success result shows a toast and
        // finishes the host activity.
        viewModel.loginSuccessResultLiveData.observe(this) { sessionUserInfo: LoginResult ->
            toastShort(R.string.login_success_titile)
            this.activity?.finish()
        }
        // Account listed for cancellation: dismisses the loading dialog and shows the cancellation
        // flow.
        viewModel.pageToDestroyLiveData.observe(this) { info ->
            onAccountCancellation(info)
        }

        // A null ban info is ignored inside onAccountBan.
        viewModel.accountBanLiveData.observe(this) { info ->
            onAccountBan(info)
        }

    }

    override fun getObserverContext(): Context? {
        return context
    }

    /**
     * Because loadKfEntrance returns early once action is set, this notification only has an
     * effect before a help entry has been parsed.
     */
    override fun onNotify(key: String?, obj: Any?) {
        if(key=="pp_action_group_update"){
            loadKfEntrance()
        }
    }

    override fun onResume() {
        super.onResume()

        // Started only if not already running; onPause stops and clears both views, so every
        // resume starts them again.
        if (!mBinding.hyEffectViewLoginPlanet.isRunning()) {
            mBinding.hyEffectViewLoginPlanet.playAnim(EffectState("svga/login_anim_bg_planet.svga").apply {
                setPending(true)
                clearRepeatCount()
            })
        }
        if (!mBinding.hyEffectViewLoginWelcome.isRunning()) {
            mBinding.hyEffectViewLoginWelcome.playAnim(EffectState("svga/login_anim_bg_avatar.svga").apply {
                setPending(true)
                clearRepeatCount()
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 关闭一键登录
        OneLoginHandler.getInstance().dismissAuth()
        NotificationCenter.getInstance().removeObserver(
            "pp_action_group_update",
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoginStatsReporter.report()
    }

    override fun onPause() {
        super.onPause()

        // Stops the background animations whenever the fragment leaves the foreground.
        stopAnimations()
    }

    /**
     * 加载客服入口信息
     */
    private fun loadKfEntrance() {
        if(action.isNull()){//如果没给过，就加载一次。
            // Expects a JSON string with keys action, text and isShow. A missing text falls back
            // to the tip resource, and a missing isShow reads as false, which hides the entry. The
            // action value is parsed again as JSON: if it is absent, JSONObject("") throws, but
            // visibility and text have already been applied, so the entry can show while action
            // stays null.
            val actionString=ModuleServiceUtil.HostService.hostCommonService.getKfEntranceActionString()
            if(!actionString.isNullOrEmpty()) {
               runCatching {
                   val jsonObject = JSONObject(actionString)
                   val action: String =
                       jsonObject.optString("action", "")//业务是跳转地址，如果有的话，和Action是一样的
                   val text = jsonObject.optString(
                       "text",
                       getString(R.string.login_kf_entrance_tip)
                   )
                   val isShow = jsonObject.optBoolean("isShow")
                   mBinding.llKfEntranceView.quickVisible(isShow)
                   mBinding.tvKfentranceTip.text = text
                   this.action = Action.parseJson(JSONObject(action), "")
               }
            }
        }

    }

    /**
     * 更新登录方式显示状态
     */
    private fun updateLoginTypeVisibility() {
        // Reads the value that startOthersLogin stores through OthersLoginManager.toSdkPlatform.
        // Value 1 marks phone, 2 WeChat, 3 QQ, and 4 swaps the recommend label for the one-tap
        // marker; any other value shows no marker.
        if (AppSettings.getLoginBeforeType() > 0) {
            when (AppSettings.getLoginBeforeType()) {
                1 -> {
                    mBinding.layoutLoginViewPhoneLogin.tvPreLoginPhone.setVisible()
                }
                2 -> {
                    mBinding.layoutLoginViewPhoneLogin.tvPreLoginWeChat.setVisible()
                    mBinding.ivPreLoginWeChat.setVisible()
                }
                3 -> {
                    mBinding.tvPreLoginQq.setVisible()
                }
                4 -> {
                    mBinding.layoutLoginViewOneLogin.tvLoginRecommend.setGone()
                    mBinding.layoutLoginViewOneLogin.tvPreOneLogin.setVisible()
                }
            }
        }
    }

    /**
     * 启动其他平台登录
     */
    private fun startOthersLogin(type: Int) {
        // This dialog is dismissed on cancel, on going home and on direct registration. On the
        // gender-request path it stays until the gender arrives.
        showMessageDialog("", false, null)
        // The platform is recorded before the outcome is known, so it is stored even if the user
        // cancels.
        AppSettings.setLoginBeforeType(OthersLoginManager.toSdkPlatform(type))
        OthersLoginDelegateActivity.onStartLogin(
            AppContextHolder.getAppContext(), type,
            object : LoginCallback() {
                override fun onCancel() {
                    super.onCancel()
                    dismissDialog()
                }

                override fun onToHomePage(info: LoginResult) {
                    dismissDialog()
                    // Navigation and the toast happen immediately, while the activity is finished
                    // only after the delay.
                    LoginScence.navigate(context, scence)
                    NetworkErrorUtils.showShortToast(
                        AppContextHolder.getAppContext(),
                        R.string.login_success_titile
                    )
                    scheduleFinish()
                }

                override fun onToRegisterPage(
                    authCode: String,
                    bindPlatformInfo: BindPlatformInfo
                ) {
                    // A gender of 0 or more came from the platform, so registration opens at once.
                    // A negative gender first triggers a gender request, and the loading dialog
                    // stays up until it returns.
                    if (bindPlatformInfo.gender >= 0) {
                        dismissDialog()
                        onRegisterWithGender(authCode, bindPlatformInfo)
                    } else {
                        onRegisterNeedGender(authCode, bindPlatformInfo)
                    }
                }
            })
    }

    /**
     * 启动微信登录
     */
    private fun startWechatLogin() {
        if (!checkPrivacyAgreed("微信登录")) {
            // Returns without calling reportSafely; the calling listener does that.
            return
        }
        LoginPermissionPrefs.setPermissionAgreed(true)
        // Platform type 1 for WeChat; the privacy dialog's confirm path calls this method again
        // directly.
        startOthersLogin(1)
        RegisterLogger.reportLoginTypeSelect(
            "微信登录",
            TextUtils.isEmpty(phoneNumber)
        )
    }

    /**
     * 检查隐私协议是否同意
     * @param loginType 登录类型
     * @return false 表示未同意，弹出隐私协议弹框
     */
    private fun checkPrivacyAgreed(loginType: String): Boolean {
        // When the box is unticked this returns false at once and the dialog decides later. For
        // example, a QQ tap while unticked returns false; confirming ticks the box and performs
        // llLoginQq's click, which now passes. A loginType string that matches no branch only
        // ticks the box.
        if (!mBinding.privacyCb.isChecked) {
            // 派发同意隐私政策指引弹窗曝光事件
            AnalyticsReporter.trackViewScreen(
                title = "同意隐私政策指引弹窗",
                pageType = "log_register",
                encryptType = 1
            )

            // 提示同意隐私协议
            val activity: FragmentActivity = activity ?: return false
            activity.showPrivacyPolicyDialog(
                com.zentezo.hy.basic.ext.getString(R.string.common_privacy_policy_title),
                AgreementSpanHelper.buildOperatorClauseText(
                    OneLoginHandler.getInstance().operator
                ),
                onConfirmClick = {
                    mBinding.privacyCb.isChecked = !mBinding.privacyCb.isChecked
                    when (loginType) {
                        // 一键登录
                        "一键登录" -> mBinding.layoutLoginViewOneLogin.flOneLoginButton.performClick()
                        // 其它手机号登录
                        "登录其它手机号码" -> mBinding.layoutLoginViewPhoneLogin.btnPhoneLogin.performClick()
                        // 微信登录
                        "微信登录" -> startWechatLogin()
                        // QQ登录
                        "qq登录" -> mBinding.llLoginQq.performClick()
                    }
                    // 上报埋点
                    RegisterLogger.reportPrivacyAgreement(true)
                },
                onCancelClick = {
                    // 上报埋点
                    RegisterLogger.reportPrivacyAgreement(false)
                }
            )
        }
        // Ticked returns true; unticked returns false, because the dialog result arrives
        // asynchronously.
        return mBinding.privacyCb.isChecked
    }


    /**
     * Inflates the binding that every other method uses; it must run before the initView
     * overloads.
     */
    override fun getCustomView(): View {
        mBinding =
            LoginFragmentHomeBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    /**
     * Runs synchronously and then starts an asynchronous token request. The carrier tip and
     * protocol text are first built from the initial number and rebuilt in onTokenValidate.
     */
    override fun initView(view: View) {
        super.initView(view)
        adjustTopMargins()
        BasicBitmapUtil.setImageFromResId(mBinding.ivLoginBg, R.drawable.login_ic_background, 6)
        // With no number, the phone panel is shown while a carrier token is requested; a validated
        // number later switches to the one-tap panel.
        if (TextUtils.isEmpty(phoneNumber)) {
            mBinding.layoutLoginViewOneLogin.loginContainer.setGone()
            mBinding.layoutLoginViewPhoneLogin.loginContainer.setVisible()
            // These callbacks write to mBinding views, so they rely on the fragment's views still
            // existing when the token result arrives.
            OneLoginHandler.getInstance().forceGetToken(object : OneLoginTokenListener {
                override fun onTokenFail() {
                    mBinding.layoutLoginViewOneLogin.loginContainer.setGone()
                    mBinding.layoutLoginViewPhoneLogin.loginContainer.setVisible()
                    AnalyticsReporter.trackAppViewScreen(
                        title = "注登首页",
                        pageType = "log_register",
                        pageStatus = "0",
                        encryptType = 1
                    )
                }

                override fun onTokenValidate(
                    phoneNumber: String,
                    loginHandler: OneLoginHandler
                ) {
                    // The number is stored before the carrier tip and protocol text are refreshed,
                    // because both read phoneNumber. An empty result keeps the phone panel.
                    this@LoginHomeFragment.phoneNumber = phoneNumber
                    updateCarrierTips()
                    updatePrivacyText()
                    if (TextUtils.isEmpty(this@LoginHomeFragment.phoneNumber)) {
                        mBinding.layoutLoginViewOneLogin.loginContainer.setGone()
                        mBinding.layoutLoginViewPhoneLogin.loginContainer.setVisible()
                        AnalyticsReporter.trackResultBack(
                            resultType = "GetNumber",
                            isSuccess = "fail",
                            encryptType = 1
                        )
                        AnalyticsReporter.trackAppViewScreen(
                            title = "注登首页",
                            pageType = "log_register",
                            pageStatus = "0",
                            encryptType = 1
                        )
                    } else {
                        mBinding.layoutLoginViewOneLogin.loginContainer.setVisible()
                        mBinding.llLoginWeChat.setVisible()
                        mBinding.layoutLoginViewPhoneLogin.loginContainer.setGone()
                        mBinding.layoutLoginViewOneLogin.tvPhoneNumber.text = this@LoginHomeFragment.phoneNumber
                        AnalyticsReporter.trackResultBack(
                            resultType = "GetNumber",
                            isSuccess = "success",
                            encryptType = 1
                        )
                        AnalyticsReporter.trackAppViewScreen(
                            title = "注登首页",
                            pageType = "log_register",
                            pageStatus = "1",
                            encryptType = 1
                        )
                    }
                }
            })
        } else {
            // A number passed in the arguments shows the one-tap panel at once, with no token
            // request.
            mBinding.layoutLoginViewOneLogin.loginContainer.setVisible()
            mBinding.llLoginWeChat.setVisible()
            mBinding.layoutLoginViewPhoneLogin.loginContainer.setGone()
            mBinding.layoutLoginViewOneLogin.tvPhoneNumber.text = phoneNumber
            AnalyticsReporter.trackResultBack(
                resultType = "GetNumber",
                isSuccess = "success",
                encryptType = 1
            )
            AnalyticsReporter.trackAppViewScreen(
                title = "注登首页",
                pageType = "log_register",
                pageStatus = "1",
                encryptType = 1
            )
        }

        // These run before any token callback, using the number known at this point.
        updateCarrierTips()
        updatePrivacyText()
        updateLoginTypeVisibility()
        loadKfEntrance()
    }

    /**
     * 顶部控件下移状态栏高度
     */
    private fun adjustTopMargins() {
        // Each view's top margin grows by the status-bar height, or by 0 without a context.
        // Because of +=, running this twice would double the shift.
        listOf(
            mBinding.imgLogoTop,
            mBinding.llFindAccount
        ).forEach { view ->
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin += context?.getStatusBarHeight() ?: 0
        }
    }

    /**
     * 更新运营商提示文案
     */
    private fun updateCarrierTips() {
        // Needs both a number and an operator code. CM, CT and CU select their operator name
        // inside the tips string; any other code leaves the text unchanged.
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(
                OneLoginHandler.getInstance().operator
            )
        ) {
            when (OneLoginHandler.getInstance().operator) {
                "CM" -> mBinding.layoutLoginViewOneLogin.tvPhoneOperator.text = ResourceStrings.getString(
                    R.string.login_str_phone_operator_tips,
                    ResourceStrings.getString(R.string.login_phone_operator_cm)
                )
                "CT" -> mBinding.layoutLoginViewOneLogin.tvPhoneOperator.text = ResourceStrings.getString(
                    R.string.login_str_phone_operator_tips,
                    ResourceStrings.getString(R.string.login_phone_operator_ct)
                )
                "CU" -> mBinding.layoutLoginViewOneLogin.tvPhoneOperator.text = ResourceStrings.getString(
                    R.string.login_str_phone_operator_tips,
                    ResourceStrings.getString(R.string.login_phone_operator_cu)
                )
            }
        }
    }

    /**
     * 更新隐私协议文案
     */
    private fun updatePrivacyText() {
        // LinkMovementMethod makes the clickable spans in the protocol text respond to taps.
        mBinding.tvBottomProtocol.movementMethod = LinkMovementMethod.getInstance()
        // With a known number the operator clause is shown; otherwise the generic login protocol
        // is shown.
        if (!TextUtils.isEmpty(phoneNumber)) {
            mBinding.tvBottomProtocol.text =
                AgreementSpanHelper.buildOperatorClauseText(
                    OneLoginHandler.getInstance().operator
                )
        } else {
            mBinding.tvBottomProtocol.text = AgreementSpanHelper.buildLoginProtocolText()
        }
    }

    /**
     * 先获取性别再注册
     */
    private fun onRegisterNeedGender(
        authCode: String,
        bindPlatformInfo: BindPlatformInfo
    ) {
        // 调用取性别的接口
        requestGenderThenRegister(authCode, bindPlatformInfo)
    }

    /**
     * 请求性别结果
     */
    private fun requestGenderThenRegister(authCode: String, bindPlatformInfo: BindPlatformInfo) {
        // The callback receives the gender, closes the dialog left open by onToRegisterPage,
        // writes the gender into bindPlatformInfo and opens registration.
        genderViewModel?.requestGender(
            ModuleServiceUtil.HostService.hostCommonService.getGiuid(), this
        ) {
            dismissDialog()
            bindPlatformInfo.gender = it
            onRegisterWithGender(authCode, bindPlatformInfo)
        }
    }
    

    /**
     * 使用第三方平台信息注册
     */
    private fun onRegisterWithGender(
        authCode: String,
        bindPlatformInfo: BindPlatformInfo
    ) {
        // 注册用户信息
        LoginNavigator.openRegisterWithPlatform(
            ActivityStack.getInstance().currentActivity,
            authCode,
            bindPlatformInfo
        )
    }

    /**
     * 账号列入注销名单监听
     */
    private fun onAccountCancellation(info: LoginUserDestroyInfo) {
        // Closes the loading dialog before the cancellation flow opens.
        dismissDialog()
        showAccountCancellationDialog(info.tip, info.token)
    }

    /**
     * 账号被封禁监听
     */
    private fun onAccountBan(info: AccountVirtualLoginInfo?) {
        // A null info, or a detached fragment, leaves the helper created but shows nothing.
        if (virtualLoginHelper == null) {
            virtualLoginHelper = AccountBanDialogHelper()
        }
        activity?.let { act ->
            if (info != null) {
                virtualLoginHelper?.showBanDialog(act, info)
            }
        }
    }

    /**
     * 账号列入注销名单弹框
     * @param tips
     * @param token
     */
    private fun showAccountCancellationDialog(tips: String, token: String) {
        // Does nothing while the host activity is destroyed or finishing; the result callback
        // ignores the result.
        activity?.let { activity ->
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }

            UserAuthHelper.get()
                .showCancelAccountForResult(
                    activity,
                    token,
                    tips,
                    object : ActivityLaucher.Callback {
                        override fun onResult(resultCode: Int, data: Intent?) {
                        }
                    })
        }
    }

    /**
     * 延迟关闭页面
     */
    private fun scheduleFinish() {
        // The activity is checked when the task runs, because the fragment may detach during the
        // 300 ms wait.
        ThreadExecutor.MAIN.schedule({
            if (activity != null) {
                activity?.finish()
            }
        }, delayMillis)
    }

    /**
     * 一键登录回调
     */
    class OneLoginCallback(private val fragment: LoginHomeFragment) :
        OneLoginBusinessHelper.OneLoginProcessCallBack {
        /**
         * Nested class holding an explicit fragment reference, used to reach private members.
         * Every method dismisses the loading dialog shown before startNormalLogin. This method
         * updates the shown number during the flow.
         */
        override fun onPhoneNumberResult(phoneNumber: String) {
            fragment.phoneNumber = phoneNumber
            fragment.mBinding.layoutLoginViewOneLogin.tvPhoneNumber.text = fragment.phoneNumber
        }

        /**
         * The dialog is always closed. Home navigation and finishing happen only if the session
         * reports logged in; otherwise nothing further is done.
         */
        override fun onLoginSuccess(sessionUserInfo: LoginResult) {
            fragment.dismissDialog()
            if (SessionManager.getSessionHelper().isLogin) {
                fragment.dismissDialog()
                NetworkErrorUtils.showShortToastMessage(
                    AppContextHolder.getAppContext(),
                    AppContextHolder.getAppContext().getString(R.string.login_success_titile)
                )
                // 跳转到首页
                HomeNavigator.openNavBar(fragment.context, 0, 100, false, true, false)
                // activity!! throws if the fragment is detached when this callback arrives.
                fragment.activity!!.finish()
            }
        }

        override fun onLoginFail(errorCode: String, msg: String) {
            fragment.dismissDialog()
            toastLong(msg)
        }

        override fun onAccountNeedRegister(authCode: String) {
            fragment.dismissDialog()
            fragment.onAccountNeedRegister(authCode)
        }

        /**
         * Same lazy helper as the fragment's onAccountBan, but the info here is non-null.
         */
        override fun onAccountBan(accountVirtualLoginInfo: AccountVirtualLoginInfo) {
            fragment.dismissDialog()
            if (fragment.virtualLoginHelper == null) {
                fragment.virtualLoginHelper = AccountBanDialogHelper()
            }
            fragment.activity?.let { activity ->
                fragment.virtualLoginHelper?.showBanDialog(activity, accountVirtualLoginInfo)
            }
        }

        override fun onAccountCancellation(tips: String, token: String) {
            fragment.dismissDialog()
            fragment.showAccountCancellationDialog(tips, token)
        }

        override fun onTokenFail() {
            fragment.dismissDialog()
            // Token failure shows the quick-login error as a long toast; the panels are not
            // changed.
            toastLong(R.string.login_str_quick_login_error)
        }

        override fun onException() {
            fragment.dismissDialog()
        }
    }

    /**
     * 账号需要注册
     * @param authCode
     */
    private fun onAccountNeedRegister(authCode: String) {
        // Opens registration with the one-tap auth code on the top activity from ActivityStack.
        LoginNavigator.openRegisterUserInfo(
            ActivityStack.getInstance().currentActivity,
            authCode
        )
    }

    /**
     * 停止动画效果
     */
    private fun stopAnimations() {
        // Only running views are stopped, and each is cleared after stopping; onResume restarts
        // them.
        if (mBinding.hyEffectViewLoginWelcome.isRunning()) {
            mBinding.hyEffectViewLoginWelcome.stopAnim()
            mBinding.hyEffectViewLoginWelcome.clear()
        }
        if (mBinding.hyEffectViewLoginPlanet.isRunning()) {
            mBinding.hyEffectViewLoginPlanet.stopAnim()
            mBinding.hyEffectViewLoginPlanet.clear()
        }
    }

    companion object {
        /**
         * Passes no arguments, so preInit falls back to the home scene with no phone number, and
         * initView takes the token-request path.
         */
        fun newInstance(): LoginHomeFragment {
            return LoginHomeFragment()
        }
    }
}
