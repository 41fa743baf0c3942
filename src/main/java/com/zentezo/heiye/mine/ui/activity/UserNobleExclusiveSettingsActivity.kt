/*
 * Shows the user's noble-exclusive settings in a list and lets them change each one. onCreate
 * inflates the binding, then initObserver requests the list and subscribes to three LiveData
 * streams, initView builds the multi-type adapter, and initListener sends clicks from the primary
 * item provider to fetchNobleExclusivePrivilege. The view model answers through the success
 * stream, which rewrites switch states of items already in the adapter, or through the refuse
 * stream, which shows a toast or a dialog offering an opening action. Screen views and clicks are
 * reported through MineSettingUserNobleLanvoTixService along the way.
 */
package com.zentezo.heiye.mine.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.UserNobleExclusiveItemInfo
import com.zentezo.heiye.mine.databinding.UserActivityNobleExclusiveSettingsBinding
import com.zentezo.heiye.mine.mvvm.viewmodel.UserNobleExclusiveSettingsViewModel
import com.zentezo.heiye.mine.setting.userNoble.lanvoTix.MineSettingUserNobleLanvoTixService
import com.zentezo.heiye.mine.ui.adapter.UserNobleSettingsItemProvider
import com.zentezo.heiye.mine.ui.adapter.UserNobleSettingsSecondaryItemProvider
import com.zentezo.heiye.mine.ui.adapter.UserNobleSettingsTertiaryItemProvider
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.spider.toast.manager.showShort
import com.luojilab.router.facade.annotation.RouteNode
import org.json.JSONObject
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport

@RouteNode(path = "/UserNobleExclusiveSettingsActivity")
class UserNobleExclusiveSettingsActivity : BaseActivity() {

    lateinit var mBinding: UserActivityNobleExclusiveSettingsBinding
    val viewModel by lazy { ViewModelProviders.of(this).get(UserNobleExclusiveSettingsViewModel::class.java) }
    var settingsProvider: UserNobleSettingsItemProvider? = null
    var tertiaryProvider: UserNobleSettingsTertiaryItemProvider? = null
    var secondaryProvider: UserNobleSettingsSecondaryItemProvider? = null
    var adapter: LzMultipleItemAdapter<ItemBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityNobleExclusiveSettingsBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // initObserver runs before initView, so adapter is still null at this point. This works
        // because LiveData delivers to an observer only once the activity is at least started,
        // which is after onCreate has set the adapter.
        initObserver()
        initView()
        initListener()
    }

    fun initObserver() {
        viewModel.fetchUserNobleExclusiveList()
        viewModel.listNobleExclusiveLiveData.observe(this) {
            adapter?.setNewData(it)
        }

        viewModel.userNobleExclusiveSettingSuccessLiveData.observe(this) {
            adapter?.getData()?.forEachIndexed { index, any ->
                if (any is UserNobleExclusiveItemInfo && any.groupType == it.groupType && it.settingType == 2 && any.settingType == 2 && any.type != it.type) {
                    any.switchState = if (it.switchState == 1) 2 else any.switchState
                    if (index >= 0 && index < (adapter?.getData()?.size ?: 0)) {
                        adapter?.notifyItemChanged(index)
                    }
                }
                // The item whose type matches the result takes the new switch state itself.
                if (any is UserNobleExclusiveItemInfo && any.type == it.type) {
                    any.switchState = it.switchState
                    if (index >= 0 && index < (adapter?.getData()?.size ?: 0)) {
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
            it?.let {
                // Reports the setting click with outcome 1 on success, and the refuse path below
                // reports the same event with 2.
                MineSettingUserNobleLanvoTixService.get().reportUserNobleSettingAppClick(it.type,1,it.name)
            }
        }

        viewModel.userNobleExclusiveItemSettingRefuseLiveData.observe(this) {
            // Without an action the refusal is only a toast, and nothing is shown if msg is also
            // null.
            if (it.action.isNullOrEmpty()) {
                it.msg?.let { msg -> showShort(msg) }
            }else{
                showDoubleButtonDialog(getString(R.string.base_alert), it.msg.toString(), getString(R.string.cancel), getString(R.string.user_live_vip_user_list_open_title), {
                    // runCatching swallows a malformed action JSON or URL, so the open-click
                    // report below still fires.
                    runCatching {
                        if (!it.action.isNullOrBlank()) {
                            val action = Action.parseJson(JSONObject(it.action), it.msg)
                            // Tags the target URL with source=4 before handing the action to the
                            // host module.
                            action.url = Uri.parse(action.url).buildUpon().appendQueryParameter("source","4").build().toString()
                            ModuleServiceUtil.HostService.module.action(action, this)
                        }
                    }
                    MineSettingUserNobleLanvoTixService.get().reportOpenUserNobleAppClick()
                })
                MineSettingUserNobleLanvoTixService.get().reportOpenNobleExclusiveDialogViewScreen()
                it.data?.let { data ->
                    MineSettingUserNobleLanvoTixService.get().reportUserNobleSettingAppClick(data.type,2,data.name)
                }
            }
        }
    }

    fun initView() {
        MineSettingUserNobleLanvoTixService.get().reportUserNobleExclusiveSettingAppViewScreen()
        settingsProvider = UserNobleSettingsItemProvider()
        secondaryProvider = UserNobleSettingsSecondaryItemProvider()
        tertiaryProvider = UserNobleSettingsTertiaryItemProvider()
        // All three providers were assigned just above, so the !! cannot fail here.
        adapter = LzMultipleItemAdapter(mBinding.recyclerView, settingsProvider!!, secondaryProvider!!, tertiaryProvider!!)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    fun initListener() {
        settingsProvider?.setClickListener {
            // it is the clicked setting, and the outcome arrives later through the success or
            // refuse LiveData.
            viewModel.fetchNobleExclusivePrivilege(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        CobraClickReport.reportOnBackPressed()
    }
}
