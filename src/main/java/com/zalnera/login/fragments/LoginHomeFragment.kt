/*
 * Runs the login home screen, which shows one of two panels: a one-tap panel with the device's own
 * number from OneLoginHandler, or a phone-plus-SMS-code panel, with QQ and WeChat entries beside
 * them. parseArguments fills the scene, a preset phone number and the source, and initView reads
 * phoneNumber to choose a panel, so the arguments must be parsed first. bindListeners wires the
 * clicks and text watchers, and observeViewModel reacts to the shared LoginHomeViewModel's
 * countdown, send, login, register and page-destroy events. The phoneNumber field is shared state:
 * it picks the panel and the protocol text, and token and one-login callbacks overwrite it. The
 * one-tap, QQ, WeChat and login buttons all require the privacy checkbox first, and passing it
 * stores agreement in LoginPrefs.
 */
package com.zalnera.login.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.gone
import com.zalnera.base.ext.visible
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zalnera.login.LoginScence
import com.zalnera.login.R
import com.zalnera.login.activitys.CountryCodeSelectActivity
import com.zalnera.login.activitys.LoginGetCodeActivity
import com.zalnera.login.activitys.RegisterUserInfoActivity
import com.zalnera.login.bean.LoginAccount
import com.zalnera.login.fragments.models.DeviceGenderViewModel
import com.zalnera.login.helper.OneLoginBusinessHelper
import com.zalnera.login.model.PageDestroyInfo
import com.zalnera.login.mvvm.viewmodel.LoginHomeViewModel
import com.zalnera.login.otherslogin.OthersLoginTypes
import com.zalnera.login.otherslogin.activity.OthersLoginDelegateActivity
import com.zalnera.login.otherslogin.listenters.OthersLoginListener
import com.zalnera.login.statistics.LoginStatistics
import com.zalnera.login.utils.LoginPrefs
import com.zalnera.login.utils.ProtocolTextUtils
import com.wbtech.ums.UmsAgent
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo
import com.dorvinia.lizhi.miletro.utils.SignLogger
import app.ui.widget.DebouncedClickListener
import com.dorvinia.cylavik.common.base.listeners.TextWatcherAdapter
import com.dorvinia.cylavik.common.base.models.storage.LoginTypeStorage
import com.dorvinia.cylavik.common.base.service.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.common.base.utils.ViewUtils
import com.dorvinia.cylavik.common.base.utils.taskexecutor.TaskExecutor
import com.dorvinia.cylavik.common.base.views.widget.FontTextView
import com.dorvinia.cylavik.common.managers.ActivityTaskManager
import app.onelogin.OneLoginHandler
import com.zentezo.hy.common.common.login.utils.OneLoginTokenListener
import com.dorvinia.cylavik.commonbusiness.page.PageFragment
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import zalnera.kotlin.common.dialog.CommonDialogHelper
import zalnera.kotlin.common.mvvm.state.Resource
import zalnera.kotlin.common.tracker.EventTracker

class LoginHomeFragment : VmV2BaseFragment<LoginHomeViewModel>() {

    /**
     * Comes from the arguments or falls back to LoginScence.defaultScence(). It is handed to the
     * other-phone page and decides where to navigate after a third-party login.
     */
    private var loginScence: LoginScence? = null
    /**
     * Created in bindListeners and used only by handleRequestGender, so it stays null until
     * bindListeners has run.
     */
    private var deviceGenderViewModel: DeviceGenderViewModel? = null
    /**
     * True while the SMS countdown runs, because the timer observer stores the negation of
     * isEnable. While it is true, the phone watcher leaves the code button alone, so typing cannot
     * re-enable it mid-countdown.
     */
    private var smsNowEnable: Boolean = false
    /**
     * Ensures the first-input statistic is posted only once per fragment instance.
     */
    private var isFirstPostClickEvent: Boolean = false

    /**
     * The device number for one-tap login; empty means the phone-and-code panel is in use. It is
     * set from the arguments, onTokenValidate and onPhoneNumberResult.
     */
    private var phoneNumber: String = ""
    private var sourceFrom: String = ""

    /**
     * Scoped to the hosting activity rather than the fragment, so every caller that fetches it
     * this way from the same activity gets the same instance. The activity!! throws if it is read
     * before the fragment is attached.
     */
    override val viewModel: LoginHomeViewModel by lazy {
        ViewModelProviders.of(activity!!).get(LoginHomeViewModel::class.java)
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the country-code picker's result.
         */
        private const val REQUEST_CODE_COUNTRY_CODE = 1

        @JvmField
        var phoneNumberKey = "phoneNumber"

        @JvmField
        var sourceFromKey = "key_source_from"

        fun newInstance(): LoginHomeFragment = LoginHomeFragment()
    }

    /**
     * Reveals the marker next to the last login type used: 1 shows the other-phone marker, 2
     * WeChat, 3 QQ, 4 one-tap. Any other stored value shows nothing.
     */
    private fun showPreLoginIcon() {
        if (LoginTypeStorage.getLastLoginType() > 0) {
            when (LoginTypeStorage.getLastLoginType()) {
                1 -> {
                    requireView().findViewById<TextView>(R.id.tvPreOtherPhoneLogin).visible()
                }
                2 -> {
                    requireView().findViewById<ImageView>(R.id.ivPreLoginWeChat).visible()
                }
                3 -> {
                    requireView().findViewById<TextView>(R.id.tvPreLoginQQ).visible()
                }
                4 -> {
                    requireView().findViewById<TextView>(R.id.tvPreOneLogin).visible()
                }
            }
        }
    }

    /**
     * Enabled only when the phone is non-empty and the code has at least six characters. With
     * phone "7700900000" and code "12345" the button sits at alpha 0.3, disabled. Typing a sixth
     * digit raises alpha to 1, enables it and calls performClick, which submits through the
     * debounced login listener and its privacy check. Both text watchers call this method, so
     * every edit is re-evaluated.
     */
    private fun updateLoginButtonState() {
        val inputPhoneEnabled = getPhone().isNotEmpty() &&
                getSmsCode().isNotEmpty() && getSmsCode().length >= 6

        requireView().findViewById<FrameLayout>(R.id.flLoginButton).alpha = if (inputPhoneEnabled) {
            1f
        } else {
            0.3f
        }

        if (inputPhoneEnabled && getSmsCode().length >= 6) {
            requireView().findViewById<FrameLayout>(R.id.flLoginButton).isEnabled = inputPhoneEnabled
            requireView().findViewById<FrameLayout>(R.id.flLoginButton).performClick()
        } else {
            requireView().findViewById<FrameLayout>(R.id.flLoginButton).isEnabled = inputPhoneEnabled
        }

        // Fires on the first edit to either field, whichever watcher runs first.
        if (!isFirstPostClickEvent) {
            isFirstPostClickEvent = true
            LoginStatistics.postFirstInputEvent()
        }
    }

    /**
     * When the box is unchecked, the device vibrates for 200 ms, the privacy row shakes and a tip
     * toast appears. The return value is the checkbox state, and callers abort on false.
     */
    private fun checkAgreePrivacy(): Boolean {
        if (!requireView().findViewById<CheckBox>(R.id.privacyCb).isChecked) {
            val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            vibrator?.vibrate(200)
            val animation = AnimationUtils.loadAnimation(context, R.anim.anim_login_check_privacy_shake)
            animation.repeatMode = Animation.INFINITE
            animation.duration = 100
            requireView().findViewById<LinearLayout>(R.id.mLlPrivacy).startAnimation(animation)
            SignLogger.showTipToast(ColorUtils.getString(R.string.login_not_check_privacy_tip))
        }
        return requireView().findViewById<CheckBox>(R.id.privacyCb).isChecked
    }

    /**
     * Closes the host activity one second later on the main executor, so the success toast appears
     * first. If the fragment is detached by then, activity is null and nothing happens.
     */
    private fun finishDelayed() {
        TaskExecutor.MAIN.schedule(Runnable {
            if (activity != null) {
                activity?.finish()
            }
        }, 1000)
    }

    /**
     * Acts only when phoneNumber and the operator type are both non-empty. The codes "CM", "CT"
     * and "CU" each fill the tip with their own operator string; any other code leaves the text as
     * it was.
     */
    private fun updateOperatorText() {
        if (TextUtils.isEmpty(phoneNumber)) {
            return
        }
        if (TextUtils.isEmpty(OneLoginHandler.getInstance().getOperatorType())) {
            return
        }
        when (OneLoginHandler.getInstance().getOperatorType()) {
            "CM" -> {
                requireView().findViewById<TextView>(R.id.tvPhoneOperator).text = ColorUtils.getString(
                        R.string.login_str_phone_operator_tips,
                        ColorUtils.getString(R.string.phone_operator_cm)
                )
            }
            "CT" -> {
                requireView().findViewById<TextView>(R.id.tvPhoneOperator).text = ColorUtils.getString(
                        R.string.login_str_phone_operator_tips,
                        ColorUtils.getString(R.string.phone_operator_ct)
                )
            }
            "CU" -> {
                requireView().findViewById<TextView>(R.id.tvPhoneOperator).text = ColorUtils.getString(
                        R.string.login_str_phone_operator_tips,
                        ColorUtils.getString(R.string.phone_operator_cu)
                )
            }
        }
    }

    /**
     * The movement method is set so the links in the protocol text respond to taps. With a known
     * phone number, the one-tap protocol for the current operator type is shown; otherwise the
     * default protocol is shown.
     */
    private fun updateProtocol() {
        requireView().findViewById<TextView>(R.id.tvBottomProtocol).movementMethod = LinkMovementMethod.getInstance()
        if (!TextUtils.isEmpty(phoneNumber)) {
            requireView().findViewById<TextView>(R.id.tvBottomProtocol).text = ProtocolTextUtils.getOneLoginProtocol(context, OneLoginHandler.getInstance().getOperatorType())
        } else {
            requireView().findViewById<TextView>(R.id.tvBottomProtocol).text = ProtocolTextUtils.getDefaultProtocol(context)
        }
    }

    /**
     * A missing scene uses the default, and missing strings become "", so an empty value means
     * "not supplied". The scene uses the literal key "scence" instead of a companion key.
     */
    override fun parseArguments() {
        super.parseArguments()
        loginScence = arguments?.getParcelable("scence") ?: LoginScence.defaultScence()
        phoneNumber = arguments?.getString(phoneNumberKey, "") ?: ""
        sourceFrom = arguments?.getString(sourceFromKey, "") ?: ""
    }

    /**
     * Reacts only to the country picker's result with RESULT_OK and non-null data. A missing
     * "country_code" extra leaves the label unchanged, and getAreaCode later reads the label's
     * text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_COUNTRY_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val country = data.getStringExtra("country_code")
            if (country != null)
                requireView().findViewById<TextView>(R.id.tvLoginAreaNum).text = country
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted every time the view is created, so a recreated view posts exposure again.
        LoginStatistics.postPageExposure()
    }

    override val layoutResId: Int
        get() = R.layout.fragment_login_home

    /**
     * Every lookup goes through requireView, so this must run after the view exists.
     */
    override fun bindListeners() {
        deviceGenderViewModel = DeviceGenderViewModel()
        // After the privacy check, a tap is ignored while OneLoginHandler already has a request in
        // flight, so requests do not overlap.
        requireView().findViewById<FrameLayout>(R.id.flOneLoginButton).setOnClickListener {
            if (!checkAgreePrivacy()) {
                return@setOnClickListener
            }
            if (OneLoginHandler.getInstance().isRequesting()) {
                return@setOnClickListener
            }
            showProgressDialog("", false, null)
            LoginPrefs.setAgreePrivacy(true)
            // Every terminal callback dismisses the progress dialog. onPhoneNumberResult only
            // updates the number and keeps the dialog open. On success, the code acts only if
            // SessionManager reports a login; otherwise the screen simply stays.
            OneLoginBusinessHelper.getInstance().startOneLoginOrRegister(this, object : OneLoginBusinessHelper.OneLoginProcessCallBack {
                override fun onAccountNeedRegister(authCode: String) {
                    this@LoginHomeFragment.dismissProgressDialog()
                    navRegisterByOneLogin(authCode)
                }

                override fun onException() {
                    this@LoginHomeFragment.dismissProgressDialog()
                }

                override fun onLoginFail(errorCode: String, msg: String) {
                    this@LoginHomeFragment.dismissProgressDialog()
                    SignLogger.showToast(msg)
                }

                override fun onLoginSuccess(sessionUserInfo: LoginAccount) {
                    this@LoginHomeFragment.dismissProgressDialog()
                    if (SessionManager.getInstance().isLogin()) {
                        this@LoginHomeFragment.dismissProgressDialog()
                        ToastUtils.showToast(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.login_success_titile))
                        // Opens the main navigation activity on the default tab and then finishes
                        // the host activity.
                        ModuleServiceUtil.HostService.module.startNavActivity(context, 0, PageFragment.DEFAULT_TAB, false, true, false)
                        activity!!.finish()
                    }
                }

                override fun onPhoneNumberResult(mobile: String) {
                    phoneNumber = mobile
                    requireView().findViewById<FontTextView>(R.id.tvPhoneNumber).text = phoneNumber
                }

                override fun onTokenFail() {
                    this@LoginHomeFragment.dismissProgressDialog()
                    SignLogger.showToast(getString(R.string.login_str_quick_login_error))
                }
            })

            EventTracker.trackClick("一键登录", "注登首页", "log_register", reportType = 1)
        }
        // This entry has no privacy check; it opens the phone code-login activity with the current
        // scene.
        requireView().findViewById<TextView>(R.id.tvLoginOtherPhone).setOnClickListener {
            LoginGetCodeActivity.toLoginActivity(context, loginScence)
            UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_LOGIN_PHONE_ENTRANCE_CLICK")
            EventTracker.trackClick("登录其它手机号码", "注登首页", "log_register", reportType = 1)
        }
        requireView().findViewById<LinearLayout>(R.id.llLoginQQ).setOnClickListener {
            if (!checkAgreePrivacy()) {
                return@setOnClickListener
            }
            LoginPrefs.setAgreePrivacy(true)
            // QQ passes platform 24 to startOthersLogin.
            startOthersLogin(24)
            EventTracker.trackClick("qq登录", "注登首页", "log_register", reportType = 1)
        }
        requireView().findViewById<LinearLayout>(R.id.llLoginWeChat).setOnClickListener {
            if (!checkAgreePrivacy()) {
                return@setOnClickListener
            }
            LoginPrefs.setAgreePrivacy(true)
            // WeChat passes platform 22 to startOthersLogin.
            startOthersLogin(22)
            EventTracker.trackClick("微信登录", "注登首页", "log_register", reportType = 1)
        }
        // The picker's result comes back through onActivityResult. The statistics call sits inside
        // try, so a throw from it never breaks the tap.
        requireView().findViewById<TextView>(R.id.tvLoginAreaNum).setOnClickListener {
            startActivityForResult(Intent(context, CountryCodeSelectActivity::class.java), REQUEST_CODE_COUNTRY_CODE)
            try {
                UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_LOGIN_AREACODE_CLICK", 0)
            } catch (t: Throwable) {
            }
        }

        // Sends "area-phone" with no privacy check. For example, label "+44" and phone
        // "7700900000" become "44-7700900000".
        requireView().findViewById<TextView>(R.id.tvVerificationCode).setOnClickListener(object : DebouncedClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                viewModel.sendVerificationCode(getAreaCode() + "-" + getPhone())
            }
        })
        // If the privacy check fails, the soft keyboard is also hidden. If it passes, agreement is
        // recorded and login runs with the same area-phone format plus the typed code.
        requireView().findViewById<FrameLayout>(R.id.flLoginButton).setOnClickListener(object : DebouncedClickListener(1300) {
            override fun onDebouncedClick(v: View?) {
                if (!checkAgreePrivacy()) {
                    ViewUtils.setSoftKeyboardVisible(activity, false)
                    return
                }
                LoginPrefs.setAgreePrivacy(true)
                viewModel.login(getAreaCode() + "-" + getPhone(), getSmsCode())
            }
        })
        // Restores the stored agreement, so a user who agreed before starts with the box checked.
        requireView().findViewById<CheckBox>(R.id.privacyCb).isChecked = LoginPrefs.isAgreePrivacy()

        // Clearing the text fires the phone watcher, which hides this button and re-evaluates the
        // login button.
        requireView().findViewById<FontTextView>(R.id.tvDelete).setOnClickListener {
            requireView().findViewById<EditText>(R.id.editLoginInputPhone).setText("")
        }

        // Re-evaluates the login button and shows the delete button only when there is text.
        // Unless a countdown is running, it enables the code button in the highlight colour for a
        // non-empty phone and greys it out with black_30 otherwise.
        requireView().findViewById<EditText>(R.id.editLoginInputPhone)?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateLoginButtonState()
                requireView().findViewById<FontTextView>(R.id.tvDelete).visibility =
                        if (getPhone().isNotEmpty()) View.VISIBLE else View.GONE

                if (!smsNowEnable) {
                    val enable = getPhone().isNotEmpty()
                    requireView().findViewById<TextView>(R.id.tvVerificationCode).isEnabled = enable
                    requireView().findViewById<TextView>(R.id.tvVerificationCode).setTextColor(if (enable) ColorUtils.getColor(R.color.color_ff51c7) else ColorUtils.getColor(R.color.black_30))
                }
            }
        })
        // Only re-evaluates the login button, which can auto-submit once the code reaches six
        // characters.
        requireView().findViewById<EditText>(R.id.editLoginInputCode)?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateLoginButtonState()
            }
        })

        // Starts with the cursor at the end of the phone field.
        requestFocusView(requireView().findViewById<EditText>(R.id.editLoginInputPhone))
    }

    /**
     * Without a preset number, the phone panel is shown first and a token is requested in the
     * background. With a preset number, the one-tap panel is shown at once and counted as a
     * successful number fetch.
     */
    override fun initView(view: View?) {
        super.initView(view)
        if (TextUtils.isEmpty(phoneNumber)) {
            requireView().findViewById<LinearLayout>(R.id.llPanelOneLogin).gone()
            requireView().findViewById<LinearLayout>(R.id.llPanelPhoneLogin).visible()

            // The callbacks can arrive after the view is destroyed, so both return early when view
            // is null.
            OneLoginHandler.getInstance().preGetToken(object : OneLoginTokenListener() {

                override fun onTokenFail() {
                    val rootView = this@LoginHomeFragment.view ?: return
                    rootView.findViewById<LinearLayout>(R.id.llPanelOneLogin).gone()
                    rootView.findViewById<LinearLayout>(R.id.llPanelPhoneLogin).visible()
                }

                // The parameter shadows the field, so the assignment is qualified. Operator text
                // and protocol are refreshed before a panel is chosen, because both depend on
                // whether a number is present.
                override fun onTokenValidate(phoneNumber: String, loginHandler: OneLoginHandler) {
                    if (this@LoginHomeFragment.view == null) return
                    this@LoginHomeFragment.phoneNumber = phoneNumber
                    updateOperatorText()
                    updateProtocol()
                    // 获取本机号码为空，也走老流程
                    if (TextUtils.isEmpty(this@LoginHomeFragment.phoneNumber)) {
                        requireView().findViewById<LinearLayout>(R.id.llPanelOneLogin).gone()
                        requireView().findViewById<LinearLayout>(R.id.llPanelPhoneLogin).visible()
                        EventTracker.trackResult("GetNumber", result = "fail", reportType = 1)
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llPanelOneLogin).visible()
                        requireView().findViewById<LinearLayout>(R.id.llPanelPhoneLogin).gone()
                        requireView().findViewById<FontTextView>(R.id.tvPhoneNumber).text = this@LoginHomeFragment.phoneNumber
                        EventTracker.trackResult("GetNumber", result = "success", reportType = 1)
                    }
                }
            })
        } else {
            requireView().findViewById<LinearLayout>(R.id.llPanelOneLogin).visible()
            requireView().findViewById<LinearLayout>(R.id.llPanelPhoneLogin).gone()
            requireView().findViewById<FontTextView>(R.id.tvPhoneNumber).text = phoneNumber
            EventTracker.trackResult("GetNumber", result = "success", reportType = 1)
        }
        // These run at once with the current phoneNumber. On the token path they show defaults
        // until onTokenValidate calls the first two again.
        updateOperatorText()
        updateProtocol()
        showPreLoginIcon()
    }

    /**
     * Each observer is tied to the fragment's lifecycle through observe(this, ...).
     */
    override fun observeViewModel() {
        // isEnable is false during the countdown, and data becomes the button's text. The colour
        // follows the same flag as the phone watcher.
        viewModel.smsCodeTimerLiveData.observe(this, Observer<Resource<String>> {
            smsNowEnable = !it.isEnable
            requireView().findViewById<TextView>(R.id.tvVerificationCode).isEnabled = it.isEnable
            requireView().findViewById<TextView>(R.id.tvVerificationCode).text = it.data
            requireView().findViewById<TextView>(R.id.tvVerificationCode).setTextColor(if (it.isEnable) ColorUtils.getColor(R.color.color_ff51c7) else ColorUtils.getColor(R.color.black_30))
        })
        // A successful SMS login shows a toast and finishes the host immediately, with no delay.
        viewModel.loginSuccessResultLiveData.observe(this, Observer<LoginAccount> {
            Toast.makeText(activity, R.string.login_success_titile, Toast.LENGTH_SHORT).show()
            activity?.finish()
        })
        // After a successful send, focus moves to the code field.
        viewModel.smsCodeSendResultLiveData.observe(this, Observer<Boolean> {
            if (it) {
                requestFocusView(requireView().findViewById<EditText>(R.id.editLoginInputCode))
            }
        })
        // For an unregistered account, registration opens with the typed phone, the code and the
        // string from the view model, and then the host finishes.
        viewModel.pageToRegisterLiveData.observe(this, Observer<String> {
            activity?.startActivity(RegisterUserInfoActivity.getRegisterIntent(activity, getPhone(), getSmsCode(), it))
            activity?.finish()
        })
        // Skips the dialog when the host activity is destroyed or finishing. The empty callback
        // means dismissing the dialog does nothing more.
        viewModel.pageToDestoryLiveData.observe(this, Observer<PageDestroyInfo> {
            activity?.run {
                if (isDestroyed || isFinishing) return@Observer
                CommonDialogHelper.getInstance().showTipDialog(this, it.title, it.content) { }
            }
        })
    }

    /**
     * Strips one leading "+", so "+44" becomes "44". A label without "+", or an empty one, is
     * returned unchanged.
     */
    fun getAreaCode(): String {
        val s = requireView().findViewById<TextView>(R.id.tvLoginAreaNum).text.toString()
        return if (s.isNotEmpty() && s.startsWith("+")) {
            s.substring(1)
        } else {
            s
        }
    }

    /**
     * Returns the raw text without trimming, so spaces count toward the non-empty checks.
     */
    fun getPhone(): String {
        return requireView().findViewById<EditText>(R.id.editLoginInputPhone).text.toString()
    }

    /**
     * Returns the raw text, so updateLoginButtonState's six-character rule counts every character
     * typed.
     */
    fun getSmsCode(): String {
        return requireView().findViewById<EditText>(R.id.editLoginInputCode).text.toString()
    }

    /**
     * Starts from ActivityTaskManager's top activity, not this fragment's host. If there is no top
     * activity, the safe calls start nothing.
     */
    private fun navRegisterByOtherLogin(context: String, info: BindPlatformInfo) {
        val activity = ActivityTaskManager.getInstance().getTopActivity()
        val intent = ModuleServiceUtil.LoginService.module.getToRegisterByOthersLogin(activity, context, info)
        activity?.startActivity(intent)
    }

    /**
     * Records the last login type before the login starts, so showPreLoginIcon marks it next time
     * even if this attempt is cancelled. The delegate is started with the application context.
     */
    private fun startOthersLogin(platform: Int) {
        showProgressDialog("", false, null)
        LoginTypeStorage.setLastLoginType(OthersLoginTypes.toLoginType(platform))
        OthersLoginDelegateActivity.onStartLogin(AppContextHolder.getContext(), platform, object : OthersLoginListener() {
            override fun onCancel() {
                super.onCancel()
                this@LoginHomeFragment.dismissProgressDialog()
            }

            // Navigates by the scene, shows the success toast, then closes the host one second
            // later.
            override fun onToHomePage(info: LoginAccount) {
                this@LoginHomeFragment.dismissProgressDialog()
                LoginScence.navigateByScence(context, loginScence)
                ToastUtils.showToastRes(AppContextHolder.getContext(), R.string.login_success_titile)
                finishDelayed()
            }

            // A gender of zero or more is used as it is. A negative value triggers a network
            // fetch, and the progress dialog stays open until that fetch returns.
            override fun onToRegisterPage(context: String, bindPlatformInfo: BindPlatformInfo) {
                if (bindPlatformInfo.gender >= 0) {
                    this@LoginHomeFragment.dismissProgressDialog()
                    navRegisterByOtherLogin(context, bindPlatformInfo)
                } else {
                    // 网络请求性别
                    handleRequestGender(context, bindPlatformInfo)
                }
            }
        })

    }

    /**
     * The observer dismisses the dialog, overwrites the platform info's gender with the fetched
     * value, then continues to registration.
     */
    private fun handleRequestGender(context: String, bindPlatformInfo: BindPlatformInfo) {
        deviceGenderViewModel?.requestGender(ModuleServiceUtil.HostService.module.giuid, this@LoginHomeFragment, Observer {
            this@LoginHomeFragment.dismissProgressDialog()
            bindPlatformInfo.gender = it
            navRegisterByOtherLogin(context, bindPlatformInfo)
        })
    }

    /**
     * Uses the top activity, and the !! throws if there is none.
     */
    private fun navRegisterByOneLogin(context: String) {
        val activity = ActivityTaskManager.getInstance().getTopActivity()
        val intent = ModuleServiceUtil.LoginService.module.getToRegisterByOneLogin(activity, context)
        activity!!.startActivity(intent)
    }

    /**
     * Forces the field focusable in both modes before requesting focus, then puts the cursor after
     * the last character.
     */
    private fun requestFocusView(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        editText.setSelection(editText.length())
    }
}
