/*
 * Shows the account and security settings as a list and routes each row tap, by its actionType, to
 * identity verification, the account-deletion check, payment managers, phone binding, third-party
 * accounts or a JSON action carried by the row. onResume clears the cached auth status and
 * requests both the auth status and the menu. Two LiveData observers merge the two results, since
 * either can arrive first. The menu's phone row supplies the number used when changing the bound
 * phone, and an event-bus Toggle event with value 0 reloads the menu.
 */
package com.zentezo.heiye.mine.ui.activity

import mine.accountsecurity.AccountSecurityAdapter
import analytics.CobubTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.MineUserBindPhoneInfo
import com.zentezo.heiye.mine.bean.UserAccountSecurityItemInfo
import com.zentezo.heiye.mine.databinding.UserActivityAccountSecurityListBinding
import com.zentezo.heiye.mine.mvvm.viewmodel.UserAccountSecurityViewModel
import com.zentezo.heiye.mine.setting.privacy.lanvoTix.MineSettingPrivacyLanvoTixService
import com.zentezo.heiye.mine.setting.privacy.ui.activity.MineSettingPrivacyThirdAccountActivity
import com.zentezo.hy.basic.bean.action.Action
import com.zalnera.base.ext.showConfirmDialog
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.common.user.manager.VerifyManager
import com.zentezo.hy.common.common.user.utils.UserAuthHelper
import com.zentezo.hy.common.common.user.utils.UserAuthOperator
import com.zentezo.hy.common.manager.ServerConfigManager
import com.zentezo.hy.common.pay.PaymentCenter
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.spider.toast.manager.toastShort
import com.luojilab.router.facade.annotation.RouteNode
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.common.IntentBuilder
import app.common.ResourceStrings
import app.event2.EventBusHelper
import app.flags.Toggle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * 账号与安全
 */
@RouteNode(path = "/AccountSecurityListActivity")
class AccountSecurityListActivity : BaseActivity() {

    /**
     * Inflated in onCreate before initRecycleView runs, because that method reads the header and
     * the list from it.
     */
    private lateinit var mBinding: UserActivityAccountSecurityListBinding

    /**
     * Created on first use, which is initObserver during onCreate, and scoped to this activity.
     */
    private val viewModel: UserAccountSecurityViewModel by lazy {
        ViewModelProviders.of(this).get(UserAccountSecurityViewModel::class.java)
    }

    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    private lateinit var itemProvider: AccountSecurityAdapter

    /**
     * The last menu received. The auth-status observer patches this list and re-adds it. It starts
     * empty, so a status that arrives before any menu only gets cached.
     */
    private var items: List<ItemBean>? = arrayListOf()

    /**
     * True only when the verification row's authState is 2. Passed on to the change-phone screen.
     */
    private var isAuthorized = false

    /**
     * Auth status cached so a menu that arrives later can be patched with it. Null means no status
     * has arrived since the last onResume.
     */
    private var latestAuthStatus: Int? = null

    /**
     * Copied from the menu row with actionType 5. While it is null, tapping change-phone does
     * nothing.
     */
    private var bindPhoneInfo: MineUserBindPhoneInfo? = null

    companion object {
        @JvmStatic
        fun intentFor(context: Context?, goToWhere: Int = 0): Intent {
            val builder = IntentBuilder(context, AccountSecurityListActivity::class.java)
            builder.putInt("intent_go_to", goToWhere)
            return builder.build()
        }
    }

    private fun initObserver() {
        // Each new menu replaces the adapter contents. If a status is already cached, it is
        // written into every actionType 1 row first, e.g. status 2 gives authState 2 and
        // isAuthorized true.
        viewModel.listAccountSecurityLiveData.observe(this) {
            adapter?.resetItems()
            items = it
            latestAuthStatus?.let { status ->
                it?.forEach { item ->
                    if (item is UserAccountSecurityItemInfo && item.actionType == 1) {
                        item.authState = status
                        isAuthorized = (2 == status)
                    }
                }
            }
            adapter?.addData(items)

            // Keeps the bindPhone of the first actionType 5 row. If the list has no such row, the
            // previous value stays.
            it?.let { list ->
                for (item in list) {
                    if (item is UserAccountSecurityItemInfo && item.actionType == 5) {
                        bindPhoneInfo = item.bindPhone
                        break
                    }
                }
            }
        }

        // Patches only the first actionType 1 row of the current menu. If no menu has arrived yet,
        // the status is just cached for the menu observer to apply.
        viewModel.authStatusLiveData.observe(this) {
            latestAuthStatus = it
            items?.let { list ->
                for (item in list) {
                    if (item is UserAccountSecurityItemInfo) {
                        if (item.actionType == 1) {
                            item.authState = it!!
                            isAuthorized = (2 == it)
                            break
                        }
                    }
                }
            }
            // Rebuilds the adapter from the same list and redraws everything so the changed
            // authState shows.
            adapter?.resetItems()
            adapter?.addData(items)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initRecycleView() {
        mBinding.header.setCenterTitle(com.zentezo.hy.basic.ext.getString(R.string.account_security_title))
        // Click dispatch: 1 verification, 2 deletion check, 3 bank cards, 4 the PaymentCenter SN
        // manager, 5 phone bind or change, 6 third-party accounts, any other value runs the row's
        // action JSON.
        itemProvider = AccountSecurityAdapter {
            when (it.actionType) {
                1 -> {
                    // 实名认证
                    onBindIdentityClick()
                }
                2 -> {
                    // 注销账号
                    handleLogOff()
                }
                3 -> {
                    PaymentCenter.showBankcardsManager(this)
                }
                4 -> {
                    PaymentCenter.showSnManager(this)
                }
                5 -> {
                    MineSettingPrivacyLanvoTixService.get().reportBindOrChangePhoneAppClick(UserAuthOperator.get().isPhoneBound())
                    // With a bound phone, changing it needs isUnLimitBind. Otherwise a toast shows
                    // limitRemainDay. Without a bound phone, the bind flow opens with argument 4.
                    if (UserAuthOperator.get().isPhoneBound()) {
                        // 换绑手机号
                        if (it.isUnLimitBind) {
                            val bindPhoneItemInfo = bindPhoneInfo
                            if (bindPhoneItemInfo != null) {
                                ModuleServiceUtil.LoginService.module?.startChangeBindPhoneActivity(this, bindPhoneItemInfo.areaCode, bindPhoneItemInfo.userBindPhone, isAuthorized)
                            }
                        } else {
                            toastShort(string(R.string.mine_verify_main_bind_phone_limit, it.limitRemainDay))
                        }
                    } else {
                        // 绑定手机号
                        ModuleServiceUtil.LoginService.module?.startBindPhone(this, 4)
                    }
                }
                6 -> {
                    MineSettingPrivacyLanvoTixService.get().reportThirdAccountItemAppClick()
                    // Third-party account settings open only once a phone is bound. Otherwise the
                    // user is sent to bind one first.
                    if (UserAuthOperator.get().isPhoneBound()) {
                        MineSettingPrivacyThirdAccountActivity.start(this)
                    } else {
                        ModuleServiceUtil.LoginService.module?.startBindPhone(this, 4)
                    }
                }
                else -> {
                    // Any other actionType parses item.action as an Action JSON and hands it to
                    // the host service. A null action does nothing, and a parse or dispatch
                    // failure is only logged with the raw string.
                    try {
                        val actionJson = it.action
                        if (actionJson != null) {
                            val jsonObject = JSONObject(actionJson)
                            val action = Action.parseJson(jsonObject, "")
                            ModuleServiceUtil.HostService.module.action(action, this)
                        }
                    } catch (e: Exception) {
                        Logz.tag("AccountSecurityListActivity").e("error action =" + it.action)
                    }
                }
            }
        }

        adapter = LzMultipleItemAdapter(mBinding.securityList, itemProvider)
        mBinding.securityList.adapter = adapter
        mBinding.securityList.layoutManager = LinearLayoutManager(this)
    }

    private fun handleLogOff() {
        CobubTracker.trackEvent(this, "EVENT_PUBLIC_SETTING_LOGOUT_CLICK")
        // Asks through UserAuthHelper whether the account can be deleted. rcode 0 runs the
        // "userDestory" action group from server config, rcode 1 shows an informational dialog,
        // and any other rcode only shows the prompt.
        UserAuthHelper.get().addObserver(object : BaseSubscriber<ZalneRaBusiness.ResponsePPRecallDestoryUserCheck>() {
            override fun onSuccess(value: ZalneRaBusiness.ResponsePPRecallDestoryUserCheck) {
                val check = value
                // The server prompt is shown before the rcode is checked, so it appears whatever
                // the outcome.
                if (check.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(check.prompt)
                }
                if (check.rcode == 0) {
                    val recallJsonStr =
                        ServerConfigManager.getInstance().getActionGroup("userDestory")
                            ?: return
                    if (recallJsonStr.isNotEmpty()) {
                        try {
                            val jsonObject =
                                JSONObject(recallJsonStr)
                            val action = Action.parseJson(jsonObject, "")
                            ModuleServiceUtil.HostService.module.action(action, this@AccountSecurityListActivity)
                        } catch (e: JSONException) {
                            Logz.e("handleLogOff action --$e")
                        }
                    }
                } else if (1 == check.rcode) {
                    this@AccountSecurityListActivity.showConfirmDialog(
                        ResourceStrings.getString(R.string.user_account_destroy_tip_title),
                        ResourceStrings.getString(R.string.user_account_destroy_content),
                        ResourceStrings.getString(R.string.iknow),
                        null
                    )
                }
            }
        })
    }

    private fun onBindIdentityClick() {
        // Without a session the tap is ignored, and no event is tracked.
        if (SessionManager.getSessionHelper().hasSession()) {
            VerifyManager.getInstance().goToVerify(this)
            CobubTracker.trackEvent(this, "EVENT_PUBLIC_SETTING_REALNAME_CLICK")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityAccountSecurityListBinding.inflate(LayoutInflater.from(this))
        setupContentViewSimple(mBinding.root, true)
        // Registered here and unregistered in onDestroy, so Toggle events reach only a live
        // screen.
        EventBusHelper.register2(this)
        initObserver()
        initRecycleView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindFinished(event: Toggle) {
        // Only value 0 reloads the menu. Any other value is ignored.
        if (event.value == 0) {
            viewModel?.requestAccountSecurityMenus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared so that a menu arriving before the fresh status is not patched with the status
        // from the previous visit.
        latestAuthStatus = null
        viewModel?.getAuthStatus()
        viewModel?.requestAccountSecurityMenus()
    }
}
