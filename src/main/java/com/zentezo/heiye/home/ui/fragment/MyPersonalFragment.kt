/*
 * Builds and drives a personal "my page" fragment: a RecyclerView of header, noble-entrance,
 * anchor-task, family and menu-group rows, plus a toolbar that changes style as the list scrolls.
 * Several fragment-scoped view models load the data, and their LiveData callbacks funnel into
 * updateListData. That method keeps one sorted list, myPersonalItems, in which each kind of row is
 * replaced by its type tag, and pushes the list to the adapter. Loading starts in onLazyLoad, and
 * onResume and visibility changes trigger throttled refreshes. Observers and EventBus registration
 * made in onObserver are undone in onDestroyView.
 */
package com.zentezo.heiye.home.ui.fragment

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import event.report.EventReporter
import com.google.gson.Gson
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.adapter.SpecialPlayProvider
import com.zentezo.heiye.home.bean.HomeItemType
import com.zentezo.heiye.home.bean.HomeMyPersonalAnchorTaskInfoBean
import com.zentezo.heiye.home.bean.MenuItem
import com.zentezo.heiye.home.bean.MyPersonalPageHeadBean
import com.zentezo.heiye.home.bean.UserInfoMenuGroup
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager
import com.zentezo.heiye.home.medal.bean.SpecialPlayUpdate
import com.zentezo.heiye.home.mvvm.viewmodel.HomeMyPersonalAnchorTaskInfoViewModel
import com.zentezo.heiye.home.mvvm.viewmodel.HomeMyPersonalNobleEntranceInfoViewModel
import com.zentezo.heiye.home.mvvm.viewmodel.MenuMoreInfoViewModel
import com.zentezo.heiye.home.mvvm.viewmodel.MyPersonalViewModel
import com.zentezo.heiye.home.provider.HomeMyPersonalAnchorTaskProvider
import com.zentezo.heiye.home.provider.HomeMyPersonalNobleEntranceProvider
import com.zentezo.heiye.home.provider.MyPersonalHeadProvider
import com.zentezo.heiye.home.ui.activity.HomeVoiceLineActivity
import com.zentezo.heiye.home.utils.MenuGroupClickDelagete
import com.zentezo.hy.basic.common.bean.BaseUserMenuItemBean
import com.zentezo.hy.basic.common.bean.BaseUserNoble
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager
import com.zentezo.hy.common.service.upgradeDialog.event.CommonUpgradeRedDotEvent
import com.zentezo.spider.toast.manager.showToast
import com.zalnera.base.ext.setGone
import com.zalnera.base.ext.setPaddingTop
import com.zalnera.base.ext.setVisible
import com.zalnera.base.maven.ClipboardUtils
import app.text.JsonUtils2
import com.zalnera.base.maven.util.LtAvoidRepeatExecuteCreator
import com.zalnera.base.storage.SpHelper
import com.zalnera.base.utils.DensityUtils
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zalnera.track.report.StatReporter
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import navigation.HomeNavigator
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.common.base.views.widget.FontTextView
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.zentezo.hy.basic.notification.NotificationObserver
import com.dorvinia.cylavik.commonbusiness.view.DoingsFloatView
import com.dorvinia.cylavik.component.ComponentManager
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.Serializable

class MyPersonalFragment : VmV2BaseFragment<MyPersonalViewModel>(), NotificationObserver {
    /**
     * Lazily creates the main view model scoped to this fragment; the overridden viewModel
     * property delegates to it, so the first access creates the instance.
     */
    private val viewModelDelegate: Lazy<MyPersonalViewModel> = lazy {
        MethodTracer.enter(69102)
        ViewModelProviders.of(this).get(MyPersonalViewModel::class.java).apply { MethodTracer.exit(69102) }
    }

    private val menuMoreInfoViewModelDelegate = lazy {
        MethodTracer.enter(60725)
        ViewModelProviders.of(this).get(MenuMoreInfoViewModel::class.java)
            .apply { MethodTracer.exit(60725) }
    }

    private val anchorTaskInfoViewModelDelegate = lazy {
        MethodTracer.enter(58241)
        ViewModelProviders.of(this).get(HomeMyPersonalAnchorTaskInfoViewModel::class.java)
            .apply { MethodTracer.exit(58241) }
    }

    private val nobleEntranceViewModelDelegate = lazy {
        MethodTracer.enter(80942)
        ViewModelProviders.of(this).get(HomeMyPersonalNobleEntranceInfoViewModel::class.java).apply {
            MethodTracer.exit(80942)
        }
    }

    /**
     * Set once the noble entrance has reported its exposure, so that report is sent at most once
     * per fragment instance.
     */
    private var isUserNobleElementExposure: Boolean = false
    /**
     * Created in onMouted; stays null before that, so updateListData calls on it are skipped until
     * the view is set up.
     */
    private var mMultipleItemAdapter: LzMultipleItemAdapter<BaseUserMenuItemBean>? = null
    /**
     * Time of the last forced user-info fetch in epoch milliseconds; 0 means no fetch has been
     * timed yet.
     */
    private var againFetchUserInfoTime: Long = 0
    /**
     * Last user data from the header bean; the edit button only navigates once this is non-null.
     */
    private var mUserPlus: UserPlus? = null
    private var mAnchorTaskInfo: HomeMyPersonalAnchorTaskInfoBean? = null
    private var mNobleEntranceInfo: BaseUserNoble? = null
    /**
     * Backing list for every adapter row, mixing all item kinds; rows are found and replaced by
     * their type field.
     */
    private val myPersonalItems = arrayListOf<BaseUserMenuItemBean>()

    override val viewModel: MyPersonalViewModel by viewModelDelegate

    /**
     * Throttle for realTimeFetchData, built with a 10 * 1000 ms argument; it is checked with
     * canExecute and then marked after each batch.
     */
    private val fetchInfoApe = LtAvoidRepeatExecuteCreator(10 * 1000L)

    override val layoutResId: Int
        get() = R.layout.home_fragment_my_personal

    /**
     * Refreshes family, item config, extra user info, noble entrance and anchor tasks. It does so
     * only when the child is visible and the view exists, and only when the throttle allows it, so
     * repeated resume or visibility calls inside the window do not re-request.
     */
    private fun realTimeFetchData() {
        MethodTracer.enter(77652)
        if (childVisibleHint && isViewCreated) {
            // The current session user id is passed to the noble and anchor-task requests.
            val uid = UserSessionManager.getInstance().getUserId()
            if (fetchInfoApe.canExecute()) {
                viewModel.fetchMyFamilyInfo()
                viewModel.fetchItemConfig(HomeItemType.MINE)
                viewModel.fetchUserExtraInfo()
                nobleEntranceViewModel.requestNobleEntranceInfo(uid)
                anchorTaskInfoViewModel.requestAnchorTaskInfo(uid)
                fetchInfoApe.markExecuted()
            }
        }
        MethodTracer.exit(77652)
    }

    /**
     * Requests user-plus info, forcing it at most about every 10 seconds. Before lazy loading has
     * happened it does nothing, because onLazyLoad already performs a forced fetch.
     */
    private fun updateUserInfo() {
        MethodTracer.enter(77639)
        if (!hasLoaded) {
            MethodTracer.exit(77639)
            return
        }
        // The first call only starts the clock, so it is never forced. Example: at t=100000 the
        // time is set and the difference is 0, so no force; at 105000 the difference is 5000,
        // still no force; at 112000 the difference is 12000 ≥ 10000, so the fetch is forced and
        // the clock resets to 112000.
        if (againFetchUserInfoTime <= 0) {
            againFetchUserInfoTime = System.currentTimeMillis()
        }
        // 距上次强制拉取超过 10 秒时强制刷新
        val isForce = System.currentTimeMillis() - againFetchUserInfoTime >= 10 * 1000
        viewModel.fetchUserPlusInfo(isForce)
        // The clock moves only on forced fetches, so unforced calls do not push the next forced
        // one further away.
        if (isForce) {
            againFetchUserInfoTime = System.currentTimeMillis()
        }
        MethodTracer.exit(77639)
    }

    /**
     * Context handed to the notification system; requireContext throws if the fragment is not
     * attached.
     */
    override fun getObserverContext(): Context {
        MethodTracer.enter(77648)
        val requireContext = requireContext()
        MethodTracer.exit(77648)
        return requireContext
    }

    /**
     * First data load: forced user-plus fetch, the menu group list and the voice line
     * configuration.
     */
    override fun onLazyLoad() {
        MethodTracer.enter(77636)
        super.onLazyLoad()
        viewModel.fetchUserPlusInfo(true)
        viewModel.fetchMenuGroupList()
        viewModel.fetchVoiceLineConfig()
        MethodTracer.exit(77636)
    }

    /**
     * Undoes everything onObserver registered, so a destroyed view no longer receives EventBus
     * events or the four notification keys. It also clears the click delegate's state.
     */
    override fun onDestroyView() {
        MethodTracer.enter(77646)
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        ComponentManager.getInstance().removeNotificationObserver("sync_my_user_plus_info", this)
        ComponentManager.getInstance().removeNotificationObserver("my_userinfo_update", this)
        ComponentManager.getInstance().removeNotificationObserver("notifiLoginOk", this)
        ComponentManager.getInstance().removeNotificationObserver("notifiLogOutOk", this)
        mMenuGroupClickDelagete.clear()
        MethodTracer.exit(77646)
    }
    /**
     * Login, logout and sync notifications reload the whole user data set, while a profile update
     * only refetches user-plus info through the default argument. Any other key is ignored.
     */
    override fun onNotify(key: String?, value: Any?) {
        MethodTracer.enter(77649)
        when (key) {
            "sync_my_user_plus_info",
            "notifiLoginOk",
            "notifiLogOutOk" -> {
                viewModel.refreshUserData()
            }
            "my_userinfo_update" -> {
                viewModel.fetchUserPlusInfo()
            }
        }
        MethodTracer.exit(77649)
    }

    /**
     * Runs on the main thread. The view can be null after onDestroyView, so the lookup is
     * null-safe. The red dot is shown or hidden to match the cached flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUpgradeRedDotEvent(event: CommonUpgradeRedDotEvent?) {
        MethodTracer.enter(77653)
        view?.findViewById<View?>(R.id.viewSettingUpgradeRedDot)?.let {
            if (CommonUpgradeCacheManager.instance.isShowRedDot()) it.setVisible() else it.setGone()
        }
        MethodTracer.exit(77653)
    }

    /**
     * Forwarded so permission requests started by menu clicks, such as the record permission
     * check, get their results.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        MethodTracer.enter(77647)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mMenuGroupClickDelagete.onRequestPermissionsResult(requestCode, permissions, grantResults)
        MethodTracer.exit(77647)
    }

    /**
     * Only turns the upgrade dot on here; hiding happens in the settings click and in the EventBus
     * handler. The user-info refresh runs only when the child is visible.
     */
    override fun onResume() {
        MethodTracer.enter(77637)
        super.onResume()
        if (CommonUpgradeCacheManager.instance.isShowRedDot()) {
            requireView().findViewById<View>(R.id.viewSettingUpgradeRedDot).setVisible()
        }
        realTimeFetchData()
        if (childVisibleHint) {
            updateUserInfo()
        }
        MethodTracer.exit(77637)
    }

    /**
     * Sets up the view: toolbar padding, the multi-type adapter and its providers, click handlers,
     * a placeholder header row, the list, and scroll-driven toolbar styling.
     */
    override fun onMouted() {
        MethodTracer.enter(77635)
        //状态栏
        requireView().findViewById<View>(R.id.rlMyPersonalToolBar)
            .setPaddingTop(DimenUtils.getStatusBarHeight(context))
        
        // Pads the toolbar by the status bar height so it sits below the system bar.
        val recyclerView = view?.findViewById<RecyclerView>(R.id.rvMyPersonalList)
        // One provider per row kind; the adapter picks the provider for each item in
        // myPersonalItems.
        mMultipleItemAdapter = LzMultipleItemAdapter(
                recyclerView,
                MyPersonalHeadProvider(),
                HomeMyPersonalNobleEntranceProvider({
                    // Exposure callback from the noble entrance row; the flag turns repeated
                    // bindings into a single report.
                    MethodTracer.enter(69846)
                    if (!isUserNobleElementExposure) {
                        isUserNobleElementExposure = true
                        HomeLanvoTixServiceManager.get().getNobleLanvoTixService()
                            .userNobleEntranceElementExposure()
                    }
                    MethodTracer.exit(69846)
                }, {
                    // Click callback of the noble entrance row; every click is reported.
                    MethodTracer.enter(80347)
                    HomeLanvoTixServiceManager.get().getNobleLanvoTixService().userNobleEntranceAppClick()
                    MethodTracer.exit(80347)
                }),
                HomeMyPersonalAnchorTaskProvider(),
                SpecialPlayProvider { itemBean: MenuItem, _ ->
                    MethodTracer.enter(66553)
                    // Menu item taps in the feature-play rows go to the shared click delegate with
                    // the hosting activity.
                    mMenuGroupClickDelagete.handleClick(requireActivity(), itemBean)
                    MethodTracer.exit(66553)
                }
        )
        
        view?.findViewById<FontTextView>(R.id.ifEditView)?.setOnClickListener {
            // Navigates to profile editing with the user's tags when user data is loaded. The
            // click is reported even when mUserPlus is still null.
            MethodTracer.enter(77654)
            mUserPlus?.let {
                HomeNavigator.startPPProfileInfo(
                    requireContext(),
                    it.userPlusExProperty.userTags as? Serializable
                )
            }
            HomeLanvoTixServiceManager.get().getUserInfoLanvoTixService().reportChangeUserInfoAppClick()
            MethodTracer.exit(77654)
        }
        
        //设置
        view?.findViewById<LinearLayout>(R.id.llSettingView)?.setOnClickListener {
            // Opening settings clears the persisted red-dot flag and hides the dot first, so it
            // stays hidden on return. The activity then gets a right-to-left enter animation.
            MethodTracer.enter(77655)
            EventReporter.onEvent(AppContextHolder.getContext(), "EVENT_MY_SETTING")
            if (CommonUpgradeCacheManager.instance.isShowRedDot()) {
                CommonUpgradeCacheManager.instance.setShowRedDot(false)
                requireView().findViewById<View>(R.id.viewSettingUpgradeRedDot).visibility = View.GONE
            }
            HomeNavigator.startSetting(context)
            activity?.overridePendingTransition(R.anim.base_enter_righttoleft, R.anim.base_no_anim)
            MethodTracer.exit(77655)
        }
        
        //复制id
        view?.findViewById<ShapeTvTextView>(R.id.tvMyPersonalId)?.setOnClickListener {
            // Copies only the ID value and shows a toast only when the copy reports success.
            MethodTracer.enter(77656)
            // The text has the form written in updateListData, "ID: <waveband>"; "ID:" and the
            // space after it are removed before copying.
            val waveBand = requireView().findViewById<ShapeTvTextView>(R.id.tvMyPersonalId)
                .text.toString().replace("ID:", "").trim()
            
            // Example: text "ID: 12345" becomes "12345" after the replace and trim.
            if (ClipboardUtils.copy(waveBand)) {
                showToast(R.string.home_clip_success)
            }
            MethodTracer.exit(77656)
        }
        
        
        // Adds a header row with null data, so the header is shown before the first user fetch
        // returns; the real bean later replaces it by type.
        updateListData(headBean = MyPersonalPageHeadBean(null, null).apply { type = itemTypeHead })
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mMultipleItemAdapter
        
        // Disables change animations, so notifyItemChanged calls such as the medal update rebind
        // in place without a cross-fade.
        if (recyclerView.itemAnimator is SimpleItemAnimator) {
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        
        //滚动
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Tracks the total vertical offset by summing dy, since RecyclerView does not report
            // an absolute scroll position.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                MethodTracer.enter(51726)
                super.onScrolled(recyclerView, dx, dy)
                // Threshold in px is 250 dp minus the status bar height. Example: at density 3,
                // 750 px minus a 72 px status bar gives 678. Past that the toolbar gets a white
                // background, black icons, the user name shown and the edit button hidden; at or
                // below it, the transparent style returns.
                totalScrollY += dy
                // 滚过头部区域后工具栏切换为白底黑字
                val calculatedY = DensityUtils.dp2px(250) - DimenUtils.getStatusBarHeight(context)
                if (totalScrollY > calculatedY) {
                    requireView().findViewById<RelativeLayout>(R.id.rlMyPersonalToolBar).background =
                        context?.getDrawable(R.color.white)
                    requireView().findViewById<RelativeLayout>(R.id.rlMyPersonalToolBar).isClickable = true
                    val blackColor = ContextCompat.getColor(context!!, R.color.black)
                    requireView().findViewById<FontTextView>(R.id.ifMoreView).setTextColor(blackColor)
                    requireView().findViewById<TextView>(R.id.ifMoreText).setTextColor(blackColor)
                    requireView().findViewById<View>(R.id.ifEditView).setGone()
                    requireView().findViewById<View>(R.id.tvUserName).setVisible()
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.rlMyPersonalToolBar).background = null
                    requireView().findViewById<RelativeLayout>(R.id.rlMyPersonalToolBar).isClickable = false
                    val whiteColor = ContextCompat.getColor(context!!, R.color.white)
                    requireView().findViewById<FontTextView>(R.id.ifMoreView).setTextColor(whiteColor)
                    requireView().findViewById<TextView>(R.id.ifMoreText).setTextColor(whiteColor)
                    requireView().findViewById<View>(R.id.ifEditView).setVisible()
                    requireView().findViewById<View>(R.id.tvUserName).setGone()
                }
                MethodTracer.exit(51726)
            }
        })
        
        // Passes the page title string and two fixed codes to the floating activity view for its
        // reporting.
        requireView().findViewById<DoingsFloatView>(R.id.personalDoingsFloatView).setBuriedData(
            DensityUtils.getString(R.string.my_title),
            "EE2023050806",
            "AC2023050806"
        )
        MethodTracer.exit(77635)
    }

    /**
     * Registers for EventBus and the four notification keys, then wires each LiveData to its
     * handler; onDestroyView mirrors the registrations.
     */
    override fun onObserver() {
        MethodTracer.enter(77638)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Keys handled in onNotify; the same four are removed in onDestroyView.
        ComponentManager.getInstance().addNotificationObserver("sync_my_user_plus_info", this)
        ComponentManager.getInstance().addNotificationObserver("my_userinfo_update", this)
        ComponentManager.getInstance().addNotificationObserver("notifiLoginOk", this)
        ComponentManager.getInstance().addNotificationObserver("notifiLogOutOk", this)
        viewModel.headBeanLiveData.observe(this) {
            onHeadBeanChanged(it)
        }
        nobleEntranceViewModel.nobleEntranceLiveData.observe(this) {
            setNobleEntranceInfo(it)
        }
        anchorTaskInfoViewModel.anchorTaskLiveData.observe(this) {
            setAnchorTaskInfo(it)
        }
        viewModel.menuGroupListLiveData.observe(this) {
            updateMenuList(it)
        }
        viewModel.myFamilyLiveData.observe(this) {
            updateMyFamily(it)
        }

        // Each user id emission requests the menu-more info for that uid, whose medal result
        // arrives through medalLiveData below.
        viewModel.userIdLiveData.observe(this) {
            updateMenuMoreInfo(it)
        }
        viewModel.voiceLineListLiveData.observe(this) {
            saveVoiceLineList(it)
        }
        viewModel.talentListLiveData.observe(this) {
            saveTalentList(it)
        }
        // Read once here and captured by the observer below, so later writes to this key do not
        // change what that lambda sees.
        val firstViewHomePage = SpHelper.getBoolean(
            "KEY_FIRST_VIEW_HOME_PAGE",
            true
        )
        viewModel.voiceLineEntranceLiveData.observe(this) {
            openVoiceLineIfFirstView(firstViewHomePage, it)
        }

        // Medal results are applied after a delay through postSpecialPlayItemUpdateDelayed.
        menuMoreInfoViewModel.medalLiveData.observe(this) {
            postSpecialPlayItemUpdateDelayed(it)
        }
        MethodTracer.exit(77638)
    }
    /**
     * realTimeFetchData runs on every hint change and checks visibility itself. Only becoming
     * visible reports the screen view and refreshes user info.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.enter(77651)
        super.setUserVisibleHint(isVisibleToUser)
        realTimeFetchData()
        if (isVisibleToUser) {
            StatReporter.reportViewScreen("", "我的", "mine", businessNum = 1)
            updateUserInfo()
        }
        MethodTracer.exit(77651)
    }

    /**
     * Lets the floating activity view know whenever the page becomes visible.
     */
    override fun visibleToUser(isVisibleToUser: Boolean) {
        MethodTracer.enter(77650)
        super.visibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            requireView().findViewById<DoingsFloatView>(R.id.personalDoingsFloatView).onVisible()
        }
        MethodTracer.exit(77650)
    }

    /**
     * Merges one kind of row into myPersonalItems and pushes the list to the adapter. Each
     * non-null argument first removes existing rows with its type tag and then adds the new one,
     * so there is at most one head, noble, anchor-task or family row. The list is sorted by the
     * items' natural ordering before display, so insertion order does not matter. It is
     * synchronized so two LiveData callbacks cannot interleave edits.
     */
    @Synchronized
    private fun updateListData(
            headBean: MyPersonalPageHeadBean? = null,
            nobleEntranceBean: BaseUserNoble? = null,
            anchorTaskBean: HomeMyPersonalAnchorTaskInfoBean? = null,
            myFamilyBean: MenuItem? = null,
            menuGroupList: List<UserInfoMenuGroup>? = null
    ) {
        MethodTracer.enter(77642)
        if (headBean != null) {
            removeDataByType(itemTypeHead)
            myPersonalItems.add(headBean)
            // The toolbar name and ID badge are filled from the same bean; the ID text format is
            // the one the copy handler strips.
            requireView().findViewById<TextView>(R.id.tvUserName).text = headBean.userPlus?.user?.name
            view?.findViewById<ShapeTvTextView>(R.id.tvMyPersonalId)?.text = "ID: ${headBean.userPlus?.waveband}"
        }
        if (nobleEntranceBean != null) {
            removeDataByType(itemTypeNobleEntrance)
            myPersonalItems.add(nobleEntranceBean)
        }
        if (anchorTaskBean != null) {
            removeDataByType(itemTypeAnchorTask)
            myPersonalItems.add(anchorTaskBean)
        }
        if (myFamilyBean != null) {
            removeDataByType(itemTypeMyFamily)
            myPersonalItems.add(myFamilyBean)
        }
        // An empty group list returns early, leaving the old menu rows in place and skipping the
        // sort and the adapter update for this call.
        if (menuGroupList != null) {
            if (menuGroupList.isEmpty()) {
                MethodTracer.exit(77642)
                return
            }
            // Menu group rows are cleared by type 0, so the whole group set is replaced at once.
            removeDataByType(0)
            menuGroupList.forEach {
                // Groups with an empty title are not shown, and their items send no exposure
                // events.
                if (it.title.isNotEmpty()) {
                    myPersonalItems.add(it)
                    it.menuList.forEach { item ->
                        postExposureEvent(item.title)
                    }
                }
            }
        }

        // Uses Comparable on BaseUserMenuItemBean to fix the on-screen order of the mixed rows.
        myPersonalItems.sort()

        Logz.i(TAG, "updateListData: ${JsonUtils2.toJson(myPersonalItems)}")

        mMultipleItemAdapter?.updateData(myPersonalItems)
        MethodTracer.exit(77642)
    }

    /**
     * Removes every row whose type matches; the list iterator's remove avoids a
     * ConcurrentModificationException while scanning.
     */
    private fun removeDataByType(type: Int) {
        MethodTracer.enter(77644)
        val iterator = myPersonalItems.listIterator()
        while (iterator.hasNext()) {
            if (iterator.next().type == type) {
                iterator.remove()
            }
        }
        MethodTracer.exit(77644)
    }

    /**
     * Reports an exposure for a menu entry. Two titles get fixed element names, and the first of
     * them is sent without the "mine" argument. Any other title is reported as the title plus
     * "入口"; for example "我的勋章" becomes "我的勋章入口".
     */
    private fun postExposureEvent(eventName: String) {
        MethodTracer.enter(77645)
        if (eventName == "深夜食堂") {
            StatReporter.reportElementExposure("深夜食堂入口", "我的", businessNum = 1)
        } else if (eventName == "我的礼物墙") {
            StatReporter.reportElementExposure("礼物墙入口", "我的", "mine", businessNum = 1)
        } else {
            StatReporter.reportElementExposure("${eventName}入口", "我的", "mine", businessNum = 1)
        }
        MethodTracer.exit(77645)
    }

    /**
     * Type tags written onto beans before they are added, so removeDataByType can later find and
     * replace them; menu groups use 0.
     */
    private val anchorTaskInfoViewModel: HomeMyPersonalAnchorTaskInfoViewModel by anchorTaskInfoViewModelDelegate
    private val nobleEntranceViewModel: HomeMyPersonalNobleEntranceInfoViewModel by nobleEntranceViewModelDelegate
    private val itemTypeHead = 4
    private val itemTypeMyFamily = 1
    private val itemTypeNobleEntrance = 3
    private val itemTypeAnchorTask = 2
    private val menuMoreInfoViewModel: MenuMoreInfoViewModel by menuMoreInfoViewModelDelegate
    /**
     * Lazily builds the menu click handler with callbacks that supply the hosting BaseActivity and
     * check the record permission against this fragment.
     */
    private val mMenuGroupClickDelageteDelegate = lazy {
        MethodTracer.enter(30738)
        MenuGroupClickDelagete(object : MenuGroupClickDelagete.IMenuGroupClickDelagete {
            override fun getBaseActivity(): BaseActivity {
                MethodTracer.enter(48205)
                val baseActivity = this@MyPersonalFragment.getBaseActivity()
                MethodTracer.exit(48205)
                return baseActivity
            }

            // The requestCode is passed through so a denied check can request permission, with the
            // result returned via onRequestPermissionsResult.
            override fun isHasRecordPermission(requestCode: Int): Boolean {
                MethodTracer.enter(48204)
                val hasPermission =
                    PermissionUtil.checkPermission(this@MyPersonalFragment, requestCode, PermissionUtil.PermissionEnum.RECORD)
                MethodTracer.exit(48204)
                return hasPermission
            }
        }).apply {
            MethodTracer.exit(30738)
        }
    }
    private val mMenuGroupClickDelagete by mMenuGroupClickDelageteDelegate

    private var totalScrollY: Int = 0

    private val avoidRepeatExecuteCreatorDelegate = lazy {
        MethodTracer.enter(67162)
        LtAvoidRepeatExecuteCreator(500).apply {
            MethodTracer.exit(67162)
        }
    }
    private val avoidRepeatExecuteCreator: LtAvoidRepeatExecuteCreator by avoidRepeatExecuteCreatorDelegate

    /**
     * Stores the bean and tags it as the anchor-task row. A null bean tags nothing and, through
     * updateListData, only resorts and pushes the current list.
     */
    private fun setAnchorTaskInfo(bean: HomeMyPersonalAnchorTaskInfoBean?) {
        MethodTracer.enter(77659)
        mAnchorTaskInfo = bean
        bean?.type = itemTypeAnchorTask
        updateListData(anchorTaskBean = bean)
        MethodTracer.exit(77659)
    }

    /**
     * Same flow as the anchor-task setter, with the noble-entrance type tag.
     */
    private fun setNobleEntranceInfo(bean: BaseUserNoble?) {
        MethodTracer.enter(77658)
        mNobleEntranceInfo = bean
        bean?.type = itemTypeNobleEntrance
        updateListData(nobleEntranceBean = bean)
        MethodTracer.exit(77658)
    }

    /**
     * Persists the list as JSON under a preference key; Gson writes the text "null" for a null
     * list.
     */
    private fun saveTalentList(list: List<*>?) {
        MethodTracer.enter(77664)
        Gson().toJson(list).let {
            SpHelper.putString("KEY_TALENT_LIST", it)
        }
        MethodTracer.exit(77664)
    }

    /**
     * Finds the first group titled "特色玩法" containing an item titled "我的勋章", sets its medal info
     * and refreshes that group's row. The labelled return ends both loops after the first match,
     * and nothing changes if no such row exists.
     */
    private fun updateSpecialPlayItem(bean: SpecialPlayUpdate) {
        MethodTracer.enter(77666)
        // 更新特色玩法列表
        run loop@{
            myPersonalItems.forEachIndexed { index, any ->
                if (any is UserInfoMenuGroup && any.title == "特色玩法") {
                    any.menuList.forEach {
                        if (it.title == "我的勋章") {
                            it.medalInfo = bean.medalInfo
                            mMultipleItemAdapter?.notifyItemChanged(index)
                            return@loop
                        }
                    }
                }
            }
        }
        MethodTracer.exit(77666)
    }

    /**
     * Defers the medal update by 300 ms via the list's handler; requireView throws if the view is
     * already gone when this is called.
     */
    private fun postSpecialPlayItemUpdateDelayed(bean: SpecialPlayUpdate) {
        MethodTracer.enter(77667)
        requireView().findViewById<RecyclerView>(R.id.rvMyPersonalList).postDelayed({
            updateSpecialPlayItem(bean)
        }, 300)
        MethodTracer.exit(77667)
    }

    /**
     * Persists the voice line list as JSON, in the same way as saveTalentList.
     */
    private fun saveVoiceLineList(list: List<*>?) {
        MethodTracer.enter(77663)
        Gson().toJson(list).let {
            SpHelper.putString("KEY_VOICE_LINE_LIST", it)
        }
        MethodTracer.exit(77663)
    }

    /**
     * 首次进入且满足条件时打开 [HomeVoiceLineActivity]
     */
    private fun openVoiceLineIfFirstView(firstViewHomePage: Boolean, it: Boolean) {
        // Opens the voice line screen only when the captured first-view flag is set and the
        // entrance LiveData emits true, then clears the stored flag.
        MethodTracer.enter(77665)
        if (!firstViewHomePage) {
            MethodTracer.exit(77665)
            return
        }
        if (it) {
            HomeVoiceLineActivity.start(context)
            SpHelper.putBoolean("KEY_FIRST_VIEW_HOME_PAGE", false)
        }
        MethodTracer.exit(77665)
    }

    /**
     * Tags the family menu item so it replaces any previous family row.
     */
    private fun updateMyFamily(bean: MenuItem) {
        MethodTracer.enter(77661)
        bean.type = itemTypeMyFamily
        updateListData(myFamilyBean = bean)
        MethodTracer.exit(77661)
    }

    /**
     * Passes the group list through unchanged; null leaves menu rows untouched, and an empty list
     * is handled by updateListData's early return.
     */
    private fun updateMenuList(it: ArrayList<UserInfoMenuGroup>?) {
        MethodTracer.enter(77660)
        updateListData(menuGroupList = it)
        MethodTracer.exit(77660)
    }

    /**
     * Triggered by each user id emission; the request's result comes back through medalLiveData.
     */
    private fun updateMenuMoreInfo(uid: Long) {
        MethodTracer.enter(77662)
        menuMoreInfoViewModel.requestMenuMoreInfo(uid)
        MethodTracer.exit(77662)
    }

    /**
     * 更新用户信息 头部布局
     */
    private fun onHeadBeanChanged(bean: MyPersonalPageHeadBean) {
        // Keeps the user data for the edit button, then replaces the placeholder or previous
        // header row.
        MethodTracer.enter(77657)
        mUserPlus = bean.userPlus
        bean.type = itemTypeHead
        updateListData(headBean = bean)
        MethodTracer.exit(77657)
    }

    companion object {
        /**
         * 返回一个 [MyPersonalFragment] 实例
         */
        @JvmStatic
        fun newInstance(): Fragment {
            MethodTracer.enter(71327)
            return MyPersonalFragment().apply {
                MethodTracer.exit(71327)
            }
        }
    }
}
