/*
 * Shows a full-screen privacy or agreement-update prompt that the back key cannot close, so it
 * ends only through its two buttons. Intent extras choose between two texts: the built-in privacy
 * tip, whose resource phrases become links to web pages, or server-supplied HTML, whose anchors
 * are rewritten into UrlClickableSpan instances. Agreeing records consent, posts UserAgreeEvent
 * and closes. Declining either exits the app or, for entry type 2, sends a logout scene. Its
 * completion arrives in end() through the listener that onCreate registers and onDestroy removes.
 */
package com.zentezo.heiye.mine.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import com.google.protobuf.GeneratedMessageLite
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserActivityPrivacyDialogBinding
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.LinkClickableSpan
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.utils.PendingTypeHolder
import com.zentezo.hy.common.utils.PrivacyPermissionUtils
import com.luojilab.router.facade.annotation.RouteNode
import com.dorvinia.lizhi.lzauthorize.WebActivity
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import analytics.CobubTracker
import app.core.AppCore
import app.core.LzAppManager as AppManager
import app.common.AppContextHolder
import app.network2.DefaultRequestScene
import app.netbase.NetScene
import common.prefs.CommonPrefs
import events.UserAgreeEvent
import org.greenrobot.eventbus.EventBus

/**
 * 隐私、提示弹窗
 */
@RouteNode(path = "/PrivacyDialogActivity")
class PrivacyDialogActivity : BaseActivity(), ITNetSceneEnd {
    private lateinit var binding: UserActivityPrivacyDialogBinding

    /**
     * Selects the exit-button action. 1, the default when the extra is missing, exits the app; 2
     * logs out; any other value only resets the stored agree time.
     */
    private var entryType: Int = 1
    private var title: String = ""
    private var content: String = ""

    //是否是更新页视图
    private var isUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Logz.tag(PRIVACY_TAG).d("privacy dialog activity onCreate")
        binding = UserActivityPrivacyDialogBinding.inflate(LayoutInflater.from(this))
        setupContentViewSimple(binding.root, true)
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.base_fade_in, R.anim.base_fade_out)
        StatusBarUtils.setTransparentStatusBarWithNavBar(this)

        // Extras must be read before initView, because initView branches on isUpdate and reads
        // title and content.
        readIntentExtras()
        initView()
        registerSceneListener()
    }

    /**
     * With no super call the back key does nothing, so the prompt closes only through finish()
     * from the agree button or through the exit and logout paths.
     */
    override fun onBackPressed() {
        //禁止按返回按钮关闭
    }

    override fun finish() {
        super.finish()
        // Plays the same fade pair on close that onCreate plays on open.
        overridePendingTransition(R.anim.base_fade_in, R.anim.base_fade_out)
    }

    /**
     * 从意图中读取参数
     */
    private fun readIntentExtras() {
        // Missing extras fall back to empty strings, which initUpdateText treats as a signal to
        // keep the layout's own text.
        title = intent.getStringExtra("key_title") ?: ""
        content = intent.getStringExtra("key_content") ?: ""
        entryType = intent.getIntExtra("key_entry_type", 1)
        isUpdate = intent.getBooleanExtra("key_is_update", false)
    }

    /**
     * 解析HTML内容，并处理其中的链接
     * @param htmlContent HTML格式的内容
     * @return 处理后的CharSequence
     */
    private fun parseHtmlContent(htmlContent: String): CharSequence {
        // From API 24 the compact mode is used; older releases use the single-argument fromHtml.
        val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(htmlContent)
        }

        val clickableHtmlBuilder = SpannableStringBuilder(content)
        // Collects every URLSpan that the anchor tags produced across the whole parsed text.
        val urls = clickableHtmlBuilder.getSpans(0, content.length, URLSpan::class.java)

        // With no links this returns the parsed text as plain text. Literal
        // backslash-n and backslash-r sequences become real line breaks.
        if (urls.isEmpty()) {
            // 如果没有链接，返回解析后的文本
            return content.toString().replace("\\n", "\n").replace("\\r", "\r")
        }

        // 处理每个链接
        for (span in urls) {
            // The array was taken before any edits, so each span can be swapped while the builder
            // changes underneath.
            replaceUrlSpan(clickableHtmlBuilder, span)
        }
        // Returns the builder itself, so HTML styling survives on this path, unlike the
        // plain-string return used when there are no links.
        return clickableHtmlBuilder
    }

    private fun replaceUrlSpan(
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan
    ) {
        // 获取链接的文本信息
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        // Position and flags must be read before removeSpan, because a removed span reports -1 for
        // its start and end.
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)

        // 创建自定义ClickableSpan
        val clickableSpan = UrlClickableSpan(
            clickableHtmlBuilder,
            start,
            end,
            this,
            urlSpan
        )

        // 替换原来的URLSpan
        clickableHtmlBuilder.removeSpan(urlSpan)
        // Reusing start, end and flags places the clickable span over exactly the text the anchor
        // covered.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

    /**
     * Internal so that UrlClickableSpan can open pages through it; the started page receives the
     * extras title and url.
     */
    internal fun gotoWebActivity(activity: Context, url: String, title: String) {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        if (activity !is Activity) {
            // 非Activity的Context启动页面需要NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }

    private fun initView() {
        // Update mode renders server HTML; otherwise the built-in privacy tip is linked up.
        if (isUpdate) {
            initUpdateText()
        } else {
            initPrivacyText()
        }
        binding.knowButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The agree steps run in this order: exposure event, consent flag,
                // UserAgreeEvent(true) to EventBus subscribers, agree time stamp, click event,
                // then close.
                CobubTracker.trackEvent(
                    AppContextHolder.getContext(),
                    "EVENT_ACCOUNT_REGISTER_USER_AGREEMENT_EXPOSURE"
                )
                PrivacyPermissionUtils.setPermissionAgreed()
                EventBus.getDefault().post(UserAgreeEvent(true))
                //添加同意协议时间
                CommonPrefs.instance.putLong(
                    "key_privacy_agree_time",
                    System.currentTimeMillis()
                )

                CobubTracker.trackEvent(
                    AppContextHolder.getContext(),
                    "EVENT_ACCOUNT_REGISTER_USER_AGREEMENT_CLICK"
                )
                finish()
            }
        })


        binding.exitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (entryType) {
                    1 -> {
                        exitApp()
                    }

                    2 -> {
                        logout()
                    }
                }
                // Runs after whichever branch was taken, including unmatched entry types, so
                // declining zeroes the stored agree time.
                CommonPrefs.instance.putLong("key_privacy_agree_time", 0L)
            }
        })
    }

    //退出应用，并返回主页面
    private fun exitApp() {
        AppManager.getInstance().setAbsolutelyExit(this)
    }

    /**
     * 初始化更新用户协议页面
     */
    private fun initUpdateText() {
        // Update mode sets its own decline label, and the title and tip keep the layout's text
        // when their extras are empty.
        binding.exitButton.text =
            com.zentezo.hy.basic.ext.getString(R.string.user_pp_privacy_update_no_agree)
        if (title.isNotEmpty()) {
            binding.titleView.text = title
        }
        if (content.isNotEmpty()) {
            // LinkMovementMethod is what lets the TextView dispatch taps to ClickableSpan objects;
            // without it the links would not respond.
            binding.tipView.movementMethod = LinkMovementMethod.getInstance()
            val parsedContent = parseHtmlContent(content)
            binding.tipView.text = parsedContent
        }
    }

    /**
     * 初始化隐私协议页面文本
     */
    private fun initPrivacyText() {
        val tips = resources.getString(R.string.user_pp_app_tip)
        val serverPro = resources.getString(R.string.user_pp_app_server_pro)
        val privacyPro = resources.getString(R.string.user_pp_app_privacy_pro)
        val copyrightPro = resources.getString(R.string.user_pp_app_copyright_pro)
        val teenagerPro = resources.getString(R.string.user_pp_app_teenager_pro)
        val improvementPro = resources.getString(R.string.user_pp_app_improvement_pro)
        val sdkAndPermissionPro =
            resources.getString(R.string.user_pp_app_sdk_and_permission_pro)
        //使用SpannableString为提示文字加入超链接
        val tipText = SpannableStringBuilder()
            .append(tips)

        binding.exitButton.text =
            com.zentezo.hy.basic.ext.getString(R.string.user_pp_privacy_noagree_exit)

        //体验改进文字链接
        val improvementLink = object : LinkClickableSpan() {
            override fun onClick(v: View) {
                gotoWebActivity(
                    this@PrivacyDialogActivity,
                    resources.getString(R.string.common_component_oauth_improve_plan_url),
                    resources.getString(R.string.user_pp_app_improvement_pro)
                )
            }
        }

        //点击会员条款
        val agreementLink = object : LinkClickableSpan() {
            override fun onClick(v: View) {
                gotoWebActivity(
                    this@PrivacyDialogActivity,
                    resources.getString(R.string.common_component_oauth_lizhi_agreement_url),
                    resources.getString(R.string.component_oauth_lizhi_agreement)
                )
            }
        }

        //隐私政策
        val personalInformationLink = object : LinkClickableSpan() {
            override fun onClick(v: View) {
                gotoWebActivity(
                    this@PrivacyDialogActivity,
                    resources.getString(R.string.common_component_oauth_policy_privacy_url),
                    resources.getString(R.string.component_oauth_policy_privacy)
                )
            }
        }
        //版权声明
        val copyrightLink = object : LinkClickableSpan() {
            override fun onClick(v: View) {
                gotoWebActivity(
                    this@PrivacyDialogActivity,
                    resources.getString(R.string.common_component_oauth_copyright_privacy_url),
                    resources.getString(R.string.user_pp_app_copyright_pro)
                )
            }
        }
        //第三方SDK及权限清单
        val thirdPartySDKLink = object : LinkClickableSpan() {
            override fun onClick(v: View) {
                gotoWebActivity(
                    this@PrivacyDialogActivity,
                    resources.getString(R.string.common_component_oauth_third_sdk_agreement),
                    sdkAndPermissionPro
                )
            }
        }

        try {

            // Each link is placed by the first occurrence of its phrase in tips. For example, a
            // phrase of length 6 found at index 12 gets a span from 12 up to 18. A phrase absent
            // from tips yields -1, and the guards below skip it.
            val improvementStart = tips.indexOf(improvementPro)
            val improvementEnd = improvementStart + improvementPro.length

            val agreementStart = tips.indexOf(serverPro)
            val agreementEnd = agreementStart + serverPro.length
            val teenagerStart = tips.indexOf(teenagerPro)
            val teenagerEnd = teenagerStart + teenagerPro.length
            val personalInformationStart = tips.indexOf(privacyPro)
            val personalInformationEnd = personalInformationStart + privacyPro.length
            val copyrightStart = tips.indexOf(copyrightPro)
            val copyrightEnd = copyrightStart + copyrightPro.length

            val thirdPartySDKStart = tips.indexOf(sdkAndPermissionPro)
            val thirdPartySDKEnd = thirdPartySDKStart + sdkAndPermissionPro.length

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
            if (agreementStart >= 0) {
                tipText.setSpan(agreementLink, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (personalInformationStart >= 0) {
                tipText.setSpan(
                    personalInformationLink, personalInformationStart,
                    personalInformationEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            if (copyrightStart >= 0) {
                tipText.setSpan(copyrightLink, copyrightStart, copyrightEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (improvementStart >= 0) {
                tipText.setSpan(improvementLink, improvementStart, improvementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (thirdPartySDKStart >= 0) {
                tipText.setSpan(thirdPartySDKLink, thirdPartySDKStart, thirdPartySDKEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Set only after all spans are attached, so a failure above leaves the earlier tip
            // text untouched.
            binding.tipView.movementMethod = LinkMovementMethod.getInstance()
            binding.tipView.text = tipText
        } catch (ex: Exception) {
            // Any failure while linking is only logged, and tipView keeps whatever text it already
            // had.
            Logz.e(ex)
        }
    }

    /**
     * 注册场景监听器
     */
    private fun registerSceneListener() {
        // Registered under command id 12387, the same id that end() checks; onDestroy removes the
        // listener with that id.
        AppCore.getService().addListener(12387, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppCore.getService().removeListener(12387, this)
    }

    private fun logout() {
        // The request goes out before the progress dialog appears. The dialog callback cancels
        // this scene, and the result is handled in end().
        ModuleServiceUtil.HostService.service.pushLogout()
        //发登出请求
        val logoutRequestScene = DefaultRequestScene()
        AppCore.getService().send(logoutRequestScene)
        showProgressDialog("", true) {
            AppCore.getService().cancelScene(logoutRequestScene)
        }
        PendingTypeHolder.instance.clear()
    }

    override fun end(
        errType: Int,
        errCode: Int,
        errMsg: String?,
        scene: NetScene?
    ) {
        //退出登录
        dismissProgressDialog()
        val accountInfo = AppCore.getAccountStorage().getSessionDbHelper()

        // The progress dialog is dismissed for every finished scene. The logout steps run only for
        // command 12387 while a session is logged in; errType, errCode and errMsg are not read.
        if (scene != null && scene.getCmdId() == 12387 && accountInfo.isLoggedIn()) {
            if (accountInfo.isLoggedIn()) {
                AppCore.logoutUser()
            }
            // The success message is shown through toastError. After that, consent is cleared, the
            // IM module is told of the logout, and the app exits.
            toastError(getString(R.string.settings_logout_success_title))
            PrivacyPermissionUtils.clearPermissionAgreed()
            ModuleServiceUtil.SocialService.socialModuleIMService.onUserLogout()
            exitApp()
        }
    }


    companion object {
        private const val PRIVACY_TAG = "privacyUpdateDialog"
    }
}
