/*
 * Shows the noble exclusive settings as a RecyclerView list and passes the user's choices to a
 * view model, then shows the results on screen. onCreate inflates the binding and registers the
 * LiveData observers, and only after that builds the adapter. Tapping an exclusive row asks the
 * view model for the privilege. A single-select row opens a bottom sheet, and the chosen index
 * goes to the view model. A success refreshes the affected rows. A refusal shows a toast, or shows
 * a dialog that can run a parsed action. Analytics go through MineSettingUserNobleLanvoTixService
 * when the screen is shown, when the dialog is shown and on clicks.
 */
package com.zentezo.heiye.mine.setting.noble.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.noble.NobleExclusiveItemProvider
import app.mine.noble.NobleFooterItemProvider
import app.mine.noble.NobleGroupItemProvider
import app.ui2.NobleSettingOptionUiState
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserActivityNobleExclusiveSettingsBinding
import com.zentezo.heiye.mine.setting.noble.mvvm.viewModel.MineNobleSettingsViewModel
import com.zentezo.heiye.mine.setting.noble.ui.adapter.itemProvider.MineNobleSettingsSingleSelectItemProvider
import com.zentezo.heiye.mine.setting.userNoble.lanvoTix.MineSettingUserNobleLanvoTixService
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.ext.showListBottomSheetDialog
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.spider.toast.manager.toastShort
import com.luojilab.router.facade.annotation.RouteNode
import org.json.JSONObject

/**
 * 贵族专享设置主页页面
 */
@RouteNode(path = "/UserNobleExclusiveSettingsActivity")
class MineNobleSettingsMainActivity : BaseActivity() {
    
    /**
     * Created lazily through ViewModelProviders and scoped to this activity, so the same instance
     * lasts through configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this)[MineNobleSettingsViewModel::class.java]
    }
    
    private lateinit var mBinding: UserActivityNobleExclusiveSettingsBinding
    /**
     * Stays null until initView assigns it. Every use goes through ?., so a call made before that
     * does nothing.
     */
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityNobleExclusiveSettingsBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // The observers are registered before initView builds the adapter. This works because
        // LiveData only delivers to a lifecycle-bound observer once the activity is started, and
        // by then the adapter is set.
        initObserver()
        initView()
    }
    
    private fun initObserver() {
        // The list is requested before anything observes it, and the result arrives through the
        // list LiveData below.
        viewModel.fetchUserNobleExclusiveList()
        viewModel.getListNobleExclusiveLiveData().observe(this) {
            adapter?.setNewData(it)
        }
        viewModel.getUserNobleExclusiveSettingSuccessLiveData().observe(this) {
            
            // position is used as the adapter index of the changed row, and data is that row's
            // updated state.
            val (position, data) = it

            // 1. 根据设置互斥项的后端结果，找到相同互斥标记的设置项，若设置项为选中状态需更改为关闭状态。
            if (data.optionType == 2) {
                // For example, say option A has optionType 2 and minCount 3, and it succeeds with
                // selectedValue 1. Then every other optionType 2 row with minCount 3 and a
                // different optionId is set to selectedValue 2. These rows are redrawn even when
                // A's selectedValue is not 1.
                adapter?.data?.forEachIndexed { index, item ->
                    if (item is NobleSettingOptionUiState
                        && isSameGroupType(item, data)
                        && isExclusionType(item, data)
                        && isNotSameItem(item, data)
                    ) {
                        if (data.selectedValue == 1) {
                            item.selectedValue = 2
                        }
                        adapter?.notifyItemChanged(index)
                    }

                    // This redraws the changed row wherever it is found by optionId, so position
                    // is not used in this branch.
                    if (item is NobleSettingOptionUiState && item.optionId == data.optionId) {
                        adapter?.notifyItemChanged(index)
                    }
                }
            } else { // 2. ui更新item。
                // The bounds check stops notifyItemChanged from getting an index outside the
                // current data, for example after setNewData has replaced the list.
                if (position >= 0 && position < (adapter?.data?.size ?: 0)) {
                    adapter?.notifyItemChanged(position)
                }
            }

            // The title is the text of the first itemList entry whose itemId equals
            // currentSelectItemId. For example, items (1,"A"),(2,"B") with current 2 give "B". It
            // is null if the config, the list or a match is missing.
            reportUserNobleSettingAppClick(data, 1, data.config?.itemList
                ?.takeIf { list -> list.isNotEmpty() }
                ?.filter { item ->
                    item.itemId == data.config?.currentSelectItemId
                }
                ?.takeIf { selectedItems -> selectedItems.isNotEmpty() }
                ?.map { selectedItem -> selectedItem.text }
                ?.first())
        }
        viewModel.getUserNobleExclusiveItemSettingRefuseLiveData().observe(this) {
            // refuseData carries the message, an optional action JSON and the option data.
            // selectedItemPosition is the index chosen in the dialog.
            val (refuseData, selectedItemPosition) = it
            // With no action, only the message is shown as a toast, if there is one. With an
            // action, a two-button dialog is shown instead.
            if (refuseData.action.isNullOrEmpty()) {
                refuseData.msg?.let { toastShort(it) }
            } else {
                showDoubleButtonDialog(
                    R.string.base_alert.getString(),
                    refuseData.msg.toString(),
                    R.string.cancel.getString(),
                    R.string.user_live_vip_user_list_open_title.getString(),
                    {
                        // Any exception from parsing or navigation is swallowed, so the open-click
                        // report below still runs.
                        try {
                            refuseData.action?.let {
                                // A whitespace-only action passes the isNullOrEmpty check above,
                                // so the dialog still appears, but confirming it navigates
                                // nowhere.
                                if (it.isBlank()) return@let
                                val action = Action.parseJson(JSONObject(refuseData.action), refuseData.msg)
                                // Adds a source query parameter with value 4 to the parsed action
                                // URL, and keeps the rest of the URL.
                                action.url = Uri.parse(action.url).buildUpon()
                                    .appendQueryParameter("source", "4")
                                    .build()
                                    .toString()
                                ModuleServiceUtil.HostService.instance.action(action, this)
                            }
                        } catch (e: Throwable) {
                            // 解析或跳转失败时忽略
                        }
                        MineSettingUserNobleLanvoTixService
                            .get()
                            .reportOpenUserNobleAppClick()
                    }
                )
                // Sent when the dialog is shown, not when either button is pressed.
                MineSettingUserNobleLanvoTixService
                    .get()
                    .reportOpenNobleExclusiveDialogViewScreen()

                // Reports the refused click with hasPermission 2, using the text of the config
                // item at selectedItemPosition as the title.
                refuseData.data?.let { it ->
                    reportUserNobleSettingAppClick(
                        data = it,
                        hasPermission = 2,
                        configItemTitle = it.config?.itemList
                            ?.takeIf { list -> list.isNotEmpty() }
                            ?.get(selectedItemPosition)
                            ?.text
                    )
                }
            }
        }
    }
    
    /**
     * Two rows count as the same group only when their minCount values are equal.
     */
    private fun isSameGroupType(
        inItem: NobleSettingOptionUiState,
        settingItem: NobleSettingOptionUiState
    ): Boolean {
        return inItem.minCount == settingItem.minCount
    }
    
    /**
     * 两项都是互斥设置项。
     */
    private fun isExclusionType(
        inItem: NobleSettingOptionUiState,
        settingItem: NobleSettingOptionUiState
    ): Boolean {
        return inItem.optionType == 2 && settingItem.optionType == 2
    }

    /**
     * Compares optionId, so the row whose setting succeeded is left out of the clearing loop.
     */
    private fun isNotSameItem(
        inItem: NobleSettingOptionUiState,
        settingItem: NobleSettingOptionUiState
    ): Boolean {
        return inItem.optionId != settingItem.optionId
    }
    
    /**
     * Sends the screen-view report each time it runs. Exclusive rows pass their adapter position
     * and state to fetchNobleExclusivePrivilege, and single-select rows open the option dialog.
     */
    fun initView() {

        MineSettingUserNobleLanvoTixService
            .get()
            .reportUserNobleExclusiveSettingAppViewScreen()

        adapter = LzMultipleItemAdapter<ItemBean>(
            mBinding.recyclerView,
            NobleGroupItemProvider(),
            NobleFooterItemProvider(),
            NobleExclusiveItemProvider { adapterPosition, item ->
                viewModel.fetchNobleExclusivePrivilege(adapterPosition, item)
            },
            MineNobleSettingsSingleSelectItemProvider { adapterPosition, item ->
                showSettingOptionConfigItemListDialog(adapterPosition, item)
            }
        )
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * 显示贵族专享设置选项的 APP 单选弹窗。
     */
    private fun showSettingOptionConfigItemListDialog(
        adapterPosition: Int,
        data: NobleSettingOptionUiState
    ) {
        // Keeps only items with itemId > 0 and non-null text. If nothing is left, options is null
        // and no sheet is shown.
        val options = data.config?.itemList
            ?.flatMap { item ->
                mutableListOf<String>().also { list ->
                    if (item.itemId > 0) {
                        item.text?.let { text ->
                            list.add(text)
                        }
                    }
                }
            }
            ?.takeIf { it.isNotEmpty() }

        options?.let {
            // which indexes this filtered label list and goes to updateNobleExclusiveSetting
            // unchanged. It matches itemList positions only when no item was dropped.
            showListBottomSheetDialog(
                R.string.mine_setting_noble_single_select_dialog_title.getString(),
                ArrayList(it)
            ) { _, which ->
                viewModel.updateNobleExclusiveSetting(adapterPosition, data, which)
            }
        }
    }

    /**
     * 上报：通知贵族权益设置项弹窗点击上报
     */
    private fun reportUserNobleSettingAppClick(
        data: NobleSettingOptionUiState,
        hasPermission: Int,
        configItemTitle: String?
    ) {
        // Passes optionId, the permission flag (1 after a success, 2 after a refusal) and the
        // optional item title.
        MineSettingUserNobleLanvoTixService
            .get()
            .reportUserNobleSettingAppClick(
                data.optionId,
                hasPermission,
                configItemTitle
            )
    }
}
