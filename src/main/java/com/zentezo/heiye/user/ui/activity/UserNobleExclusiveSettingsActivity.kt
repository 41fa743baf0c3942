/*
 * Shows the noble privilege settings as a list and lets the user switch each privilege. onCreate
 * asks the view model for the list and subscribes to its three LiveData streams, then builds the
 * adapter and attaches the item click listener. A clicked item is handed to the view model. A
 * success result flips the switch on the matching row. A refusal opens a confirm dialog whose
 * right button can open a routed action. Each step also sends a tracking event through
 * UserLanvoTixService.
 */
package com.zentezo.heiye.user.ui.activity

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.heiye.user.R
import com.zentezo.heiye.mine.bean.UserNobleExclusiveItemInfo
import com.zentezo.heiye.mine.bean.UserNobleExclusiveSettingRefuseInfo
import com.zentezo.heiye.user.buried.UserLanvoTixService
import com.zentezo.heiye.user.mvvm.viewmodel.UserNobleExclusiveSettingsViewModel
import com.zentezo.heiye.user.ui.adapter.UserNobleSettingsItemProvider
import com.zalnera.base.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.luojilab.router.facade.annotation.RouteNode
import kotlinx.android.synthetic.main.user_activity_noble_exclusive_settings.*
import lib.host.app.common.base.router.ActionRouter
import lib.platform.component.apm.autotrack.page.PageTracker
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import lib.support.base.utils.DensityUtils
import org.json.JSONObject

/**
 * 贵族特权设置页
 */
@RouteNode(path = "/UserNobleExclusiveSettingsActivity")
class UserNobleExclusiveSettingsActivity : BaseActivity() {

    /**
     * Created on first access, which is the call in initObserver during onCreate.
     */
    private val viewModel by lazy {
        MethodTracer.enter(13950)
        ViewModelProviders.of(this).get(UserNobleExclusiveSettingsViewModel::class.java).apply {
            MethodTracer.exit(13950)
        }
    }

    private var itemProvider: UserNobleSettingsItemProvider? = null
    /**
     * Stays null until initView runs, and every use goes through a safe call.
     */
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(70407)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_noble_exclusive_settings)
        // Observers are registered before initView creates the adapter. LiveData only delivers
        // once the activity is started, which is after onCreate returns, so the adapter exists by
        // the time updateList runs.
        initObserver()
        initView()
        initListener()
        MethodTracer.exit(70407)
    }


    private fun initObserver() {
        MethodTracer.enter(70408)
        viewModel.run {
            requestNobleExclusiveList()
            nobleExclusiveListLiveData.observe(
                this@UserNobleExclusiveSettingsActivity,
                ::updateList
            )
            userNobleExclusiveSettingSuccessLiveData.observe(
                this@UserNobleExclusiveSettingsActivity,
                ::updateItemSwitch
            )
            userNobleExclusiveSettingRefuseLiveData.observe(
                this@UserNobleExclusiveSettingsActivity,
                ::showRefuseDialog
            )
        }
        MethodTracer.exit(70408)
    }

    private fun updateList(list: MutableList<ItemBean>?) {
        MethodTracer.enter(70411)
        // Replaces the adapter's whole contents with the list from the view model.
        adapter?.set(list)
        MethodTracer.exit(70411)
    }

    private fun updateItemSwitch(info: UserNobleExclusiveItemInfo?) {
        MethodTracer.enter(70412)
        // A value of -1 means no match. With rows [A type 1, B type 2, C type 2] and info of type
        // 2, B takes the new switch state and position becomes 1. return@forEachIndexed only skips
        // to the next element, so the position >= 0 test is what stops C from matching.
        var position = -1
        // only the first item of the same type is updated
        adapter?.data()?.forEachIndexed { index, itemBean ->
            if (position < 0 && itemBean is UserNobleExclusiveItemInfo && info?.type == itemBean.type) {
                itemBean.switchState = info.switchState
                position = index
                return@forEachIndexed
            }
        }
        // The elvis operator binds tighter than <, so a null adapter compares against 0 and no row
        // is refreshed.
        if (position >= 0 && position < adapter?.data()?.size ?: 0) {
            adapter?.notifyItemChanged(position)
        }
        info?.run {
            // Sends this click event with 1 as the second argument, while showRefuseDialog sends
            // the same event with 2.
            UserLanvoTixService.getInstance().userNobleSettingAppClick(type, 1)
        }
        MethodTracer.exit(70412)
    }

    private fun showRefuseDialog(data: UserNobleExclusiveSettingRefuseInfo) {
        MethodTracer.enter(70413)
        showDoubleButtonDialog(
            context = this@UserNobleExclusiveSettingsActivity,
            title = DensityUtils.getString(R.string.base_alert),
            content = data.msg.toString(),
            leftBtnText = DensityUtils.getString(R.string.cancel),
            rightBtnText = DensityUtils.getString(R.string.user_live_vip_user_list_open_title),
            rightBtnCallback = {
                MethodTracer.enter(46056)
                try {
                    // A null or blank action makes the right button only send the tracking event
                    // in finally. A malformed JSON string or URL throws, and the catch swallows
                    // it.
                    if (data.action.isNullOrBlank().not()) {
                        val actionObj = Action.parseJson(JSONObject(data.action), data.msg)
                        // Appends source=4 to the action URL, and an existing query is kept. For
                        // example, a URL ending in ?a=1 becomes ?a=1&source=4.
                        actionObj.url = Uri.parse(actionObj.url).buildUpon()
                            .appendQueryParameter("source", "4").build().toString()
                        ActionRouter.HostService.actionService.action(actionObj, this@UserNobleExclusiveSettingsActivity)
                    }
                } catch (e: Throwable) {
                    // an action that cannot be parsed or opened is ignored
                } finally {
                    // Runs whether the action was opened, skipped or failed.
                    UserLanvoTixService.getInstance().openUserNobleAppClick()
                }
                MethodTracer.exit(46056)
            }
        )
        // Logged as soon as the dialog is shown, whichever button is pressed later.
        UserLanvoTixService.getInstance().openNobleExclusiveDialogViewScreen()
        // When the refusal carries no item, no click event is sent.
        data.data?.run {
            UserLanvoTixService.getInstance().userNobleSettingAppClick(type, 2)
        }
        MethodTracer.exit(70413)
    }

    private fun initView() {
        MethodTracer.enter(70409)
        UserLanvoTixService.getInstance().userNobleExclusiveSettingAppViewScreen()
        itemProvider = UserNobleSettingsItemProvider()
        // The provider is kept in a field because initListener sets its clickListener, so initView
        // has to run before initListener.
        adapter = LzMultipleItemAdapter(rvNobleExclusive, itemProvider)
        rvNobleExclusive.adapter = adapter
        rvNobleExclusive.layoutManager = LinearLayoutManager(this)
        MethodTracer.exit(70409)
    }

    private fun initListener() {
        MethodTracer.enter(70410)
        // The clicked item goes to the view model, and the result comes back through the success
        // or refuse LiveData.
        itemProvider?.clickListener = {
            MethodTracer.enter(45534)
            viewModel.fetchNobleExclusivePrivilege(it)
            MethodTracer.exit(45534)
        }
        MethodTracer.exit(70410)
    }

    override fun onBackPressed() {
        MethodTracer.enter(70415)
        super.onBackPressed()
        // The page tracker is told about the back press after the default handling has run.
        PageTracker.onBackPressed()
        MethodTracer.exit(70415)
    }
}
