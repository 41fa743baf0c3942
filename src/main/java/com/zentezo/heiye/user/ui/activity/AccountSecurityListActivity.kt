package com.zentezo.heiye.user.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.heiye.user.R
import com.zentezo.heiye.user.bean.UserAccountSecurityItemInfo
import com.zentezo.heiye.user.mvvm.viewmodel.UserAccountSecurityViewModel
import com.zentezo.heiye.user.ui.adapter.UserAccountSecurityItemProvider
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.base.ext.showConfirmDialog
import com.zalnera.common.pay.PaymentCenter
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.lzlogan.Logz
import h.a0.a.a.a.b
import kotlinx.android.synthetic.main.user_activity_account_security_list.*
import org.json.JSONException
import org.json.JSONObject
import shared.analytics.event.EventReporter
import shared.business.network.request.RequestManager
import shared.business.report.user.UserAnswerReporter
import shared.monitor.apm.tracker.statistic.WalletStatisticManager
import shared.platform.common.base.component.callback.ResponseCallback
import shared.platform.common.base.component.router.ActionRouter
import shared.platform.common.manager.user.ConfigManager
import shared.platform.common.manager.user.RealNameManager
import app.common.IntentBuilder
import shared.platform.common.utils.tools.ResourceUtils
import shared.platform.common.utils.tools.account.session.manager.UserSessionManager
import kotlin.jvm.JvmStatic

@b(path = "/AccountSecurityListActivity")
class AccountSecurityListActivity : BaseActivity() {

    private var mAccountSecurityItemProvider: UserAccountSecurityItemProvider? = null
    private var mAdapter: LzMultipleItemAdapter<ItemBean>? = null
    private var mListMenus: List<ItemBean>? = ArrayList()

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(UserAccountSecurityViewModel::class.java)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.user_activity_account_security_list, true)
        // The observers are registered before the adapter exists. LiveData only delivers once the
        // activity is started, so mAdapter is set by the time a callback runs.
        initObserver()
        initRecycleView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getMainScope()
    }

    private fun initObserver() {
        // The menu request goes out on every creation. Its result comes back only through
        // listAccountSecurityLiveData.
        viewModel.requestAccountSecurityMenus()
        viewModel.listAccountSecurityLiveData.observe(this) {
            mAdapter?.clearData()
            // This keeps the same list the adapter shows, so the auth observer below can change
            // its items in place.
            mListMenus = it
            mAdapter?.addData(mListMenus)
        }
        viewModel.authStatusLiveData.observe(this) {
            // Only the first bind-identity item takes the new auth state
            mListMenus?.let { menus ->
                for (item in menus) {
                    // actionType 1 is the bind-identity entry, the same code the click handler
                    // routes to onBindIdentityClick.
                    if (item is UserAccountSecurityItemInfo && item.actionType == 1) {
                        item.authState = it
                        break
                    }
                }
            }
            // The adapter is refilled from the changed list, so the new authState shows on the
            // existing item.
            mAdapter?.clearData()
            mAdapter?.addData(mListMenus)
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun initRecycleView() {
        // actionType 1 to 4 have fixed handlers. Any other value falls back to the item's JSON
        // action string.
        mAccountSecurityItemProvider = UserAccountSecurityItemProvider {
            // Known action types are handled here, any other item carries a JSON action
            when (it.actionType) {
                1 -> {
                    onBindIdentityClick()
                }
                2 -> {
                    handleLogOff()
                }
                3 -> {
                    PaymentCenter.startPaySetting(this)
                }
                4 -> {
                    PaymentCenter.startPayAccount(this)
                }
                else -> {
                    // A null action does nothing. Bad JSON or a routing failure is logged and not
                    // thrown.
                    try {
                        it.action?.let {
                            ActionRouter.Provider.router.action(Action.parseJson(JSONObject(it), ""), this)
                        }
                    } catch (e: Exception) {
                        Logz.tag(TAG).e("error action =${it.action}")
                    }
                }
            }
        }
        mAdapter = LzMultipleItemAdapter(rvAccountSecurity, mAccountSecurityItemProvider)
        rvAccountSecurity.adapter = mAdapter
        rvAccountSecurity.layoutManager = LinearLayoutManager(this)
    }

    private fun onBindIdentityClick() {
        // Without a session the click does nothing, with no auth screen and no event.
        if (UserSessionManager.getInstance().hasSession()) {
            RealNameManager.getInstance().startRealNameAuth(this)
            EventReporter.onEvent(this, "EVENT_PUBLIC_SETTING_REALNAME_CLICK")
        }
    }

    private fun handleLogOff() {
        EventReporter.onEvent(this, UserAnswerReporter.onVoluem())
        // Only onSuccess is overridden, so a failed check shows nothing to the user.
        RequestManager.getInstance().requestDestroyUserCheck(object : ResponseCallback<ZalneRaBusiness.ResponsePPRecallDestoryUserCheck>() {
            override fun onSuccess(response: ZalneRaBusiness.ResponsePPRecallDestoryUserCheck) {
                // The prompt is shown before the rcode branch, so it can appear together with the
                // action or dialog below.
                if (response.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(response.prompt)
                }
                // rcode 0 follows the configured log-off action, rcode 1 shows a tip dialog
                when (response.rcode) {
                    0 -> {
                        val actionJson = ConfigManager.getInstance().getConfig("userDestory")
                        // A missing or empty "userDestory" config means tapping log-off after
                        // rcode 0 has no visible effect.
                        if (!actionJson.isNullOrEmpty()) {
                            try {
                                val action = Action.parseJson(JSONObject(actionJson), "")
                                ActionRouter.Provider.router.action(action, this@AccountSecurityListActivity)
                            } catch (e: JSONException) {
                                Logz.e("handleLogOff action --$e")
                            }
                        }
                    }
                    1 -> {
                        showConfirmDialog(
                                this@AccountSecurityListActivity,
                                ResourceUtils.getString(R.string.user_account_destory_tip_title),
                                ResourceUtils.getString(R.string.user_account_destory_content),
                                ResourceUtils.getString(R.string.iknow), null
                        )
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The statistic is recorded after the normal back handling has run.
        WalletStatisticManager.onBackPressed()
    }

    companion object {
        private const val TAG = "AccountSecurityListActivity"
        @JvmStatic
        fun intentFor(context: Context?, intentGoTo: Int = 0): Intent {
            val builder = IntentBuilder(context, AccountSecurityListActivity::class.java)
            builder.putExtra("intent_go_to", intentGoTo)
            return builder.build()
        }
    }
}
