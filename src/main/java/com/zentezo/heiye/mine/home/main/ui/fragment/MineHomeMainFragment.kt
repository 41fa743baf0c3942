/*
 * Shows the user's own profile page: a header with name, ID, register days and avatar background,
 * followed by noble, anchor-task and menu-group entries, all drawn by one multi-type adapter
 * inside a NestedScrollView. The view model publishes each piece through its own LiveData. The
 * observers in initData2 tag each bean with a type constant and pass it to updateListData, which
 * replaces the previous entry of that type in listData, sorts it, and then either patches single
 * adapter rows or resets the whole list. Loads are started from lazyLoad, onResume,
 * setUserVisibleHint and login or profile notifications, with time gates that limit repeats.
 * Scrolling past 400 px swaps the transparent title bar for a white one and flips the status bar
 * style.
 */
package com.zentezo.heiye.mine.home.main.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics2.AnalyticsReporter
import app.common.AppContextHolder
import app.rx.util.ClipboardHelper
import com.google.gson.Gson
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserFragmentMinePageBinding
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuGroupBean
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuHeadInfoBean
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemAnchorTaskInfoBean
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemMoreInfoBean
import com.zentezo.heiye.mine.home.main.lanvoTix.MineHomeMainLanvoTixService
import com.zentezo.heiye.mine.home.main.manager.MineHomeMainMenuItemClickManager
import com.zentezo.heiye.mine.home.main.mvvm.viewModel.MineHomeMainViewModel
import com.zentezo.heiye.mine.home.main.ui.activity.MineHomeMainVoiceLineGuideActivity
import com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider.MineHomeMainAnchorTaskItemProvider
import com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider.MineHomeMainBottomFirstMenuItemProvider
import com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider.MineHomeMainHeadInfoItemProvider
import com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider.MineHomeTopAreaFirstMenuProvider
import com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider.MineHomeMainNobleEntranceItemProvider
import com.zentezo.heiye.mine.setting.privacy.ui.activity.MineSettingPrivacyActivity
import com.zentezo.hy.basic.common.bean.BaseUserMenuItemBean
import com.zentezo.hy.basic.common.bean.BaseUserNoble
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setPaddingTop
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.bean.CommonEmptyItemBean
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.service.upgradeDialog.event.CommonUpgradeRedDotEvent
import com.zentezo.hy.common.utils.blur
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.page.ext.isNext
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.core.AppCore
import fm.lizhi.hy.live.protocol.Talent
import fm.lizhi.hy.live.protocol.VoiceLine
import menu.MineMenuConfig
import navigation.MineNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import common.prefs.CommonPrefs
import com.zentezo.hy.common.provider.CommonEmptyItemProvider
import ui.util.ScreenUtils
import analytics.CobubTracker
import app.text.ExpiryTimer
import app.text.JsonUtils2
import java.io.Serializable

/**
 * Listens to EventBus and to four connection-settings keys while its view exists; initData2 adds
 * these registrations and onDestroyView removes them.
 */
class MineHomeMainFragment : VmV2BaseFragment<MineHomeMainViewModel>(), NotificationObserver {
    /**
     * Lateinit and assigned in getCustomView, so every method that touches a view depends on
     * getCustomView having run first.
     */
    private lateinit var mBinding: UserFragmentMinePageBinding

    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    /**
     * Working copy of the page items, without the trailing empty filler; updateListData edits,
     * sorts and copies it into the adapter, so its order matches adapter positions for every index
     * below its size.
     */
    private val listData = arrayListOf<BaseUserMenuItemBean>()

    private val _viewModel =
        lazy { ViewModelProviders.of(this).get(MineHomeMainViewModel::class.java) }

    /**
     * Gates the menu, voice-line, noble and anchor-task requests in requestDataIfNeeded; it is
     * restarted after each batch is sent.
     */
    private val userInfoThrottle = ExpiryTimer(10 * 1000)

    private val avoidRepeatExecuteCreator =
        lazy { ExpiryTimer(500L) }

    /**
     * Timestamp for requestUserInfoThrottled; zero means no user-info request has been timed yet.
     */
    private var lastUserInfoRequestTime: Long = 0

    /**
     * Last user from the header data; stays null until the first header arrives, and
     * onUserInfoClick skips navigation while it is null.
     */
    private var user: UserPlus? = null
    private var anchorTaskInfo: UserMinePageMenuItemAnchorTaskInfoBean? = null
    private var noble: BaseUserNoble? = null

    /**
     * Set once an anchor task arrives and never cleared here, so later menu lists keep the rounded
     * group corners.
     */
    private var hasAnchorTask = false

    private var isDark = false
    private var isTitleBarShown = false
    /**
     * Makes the noble entrance exposure report fire at most once per fragment instance, however
     * often the row is bound.
     */
    private var isExposed = false

    /**
     * The constants headType, menuGroupType, nobleType and anchorTaskType are the type values
     * written onto beans so that removeListDataByType can find and replace the entry of each kind.
     */
    private val headType = 4

    private val userHeadBarModel: MineHomeMainHeadInfoItemProvider by lazy {
        MineHomeMainHeadInfoItemProvider()
    }

    private val minHomeMainNobleEntranceTModel: MineHomeMainNobleEntranceItemProvider by lazy {
        MineHomeMainNobleEntranceItemProvider(
            {
                //埋点-曝光
                if (!isExposed) {
                    isExposed = true
                    MineHomeMainLanvoTixService.instance.userNobleEntranceElementExposure()
                }
            }, {
                //埋点-点击
                MineHomeMainLanvoTixService.instance.userNobleEntranceAppClick()
            })
    }

    private val menuGroupType = 3

    private val minHomeMainAnchorTaskTModel: MineHomeMainAnchorTaskItemProvider by lazy {
        MineHomeMainAnchorTaskItemProvider()
    }

    private val nobleType = 2
    private val anchorTaskType = 1

    private val bottomFirstMenuTModel: MineHomeMainBottomFirstMenuItemProvider by lazy {
        // Row clicks go straight to the click manager; context is passed as is and may be null
        // once the fragment is detached.
        MineHomeMainBottomFirstMenuItemProvider { userMinePageMenuItemBean, _ ->
            MineHomeMainMenuItemClickManager.instance.onClick(
                context,
                userMinePageMenuItemBean
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            MethodTracer.i(26039)
            val fragment = MineHomeMainFragment()
            MethodTracer.o(26039)
            return fragment
        }
    }

    override val layoutRes get() = R.layout.user_fragment_mine_page

    /**
     * Delegates to getMineViewModel, so the base class and this fragment share the same lazily
     * created instance.
     */
    override val viewModel: MineHomeMainViewModel get() {
        MethodTracer.i(26101)
        val viewModel = getMineViewModel()
        MethodTracer.o(26101)
        return viewModel
    }

    override fun initView() {
        MethodTracer.i(26077)
        mBinding.run {

            // Pads the overlay title bar by the status bar height so its content sits below the
            // translucent status bar.
            titleBarLayout.setPaddingTop(ScreenUtils.getStatusBarHeight(context))

            // The providers render the beans that updateListData produces; the trailing empty item
            // provider handles the filler row added at the end of every list.
            adapter = LzMultipleItemAdapter(
                personalList, *arrayOf(
                    userHeadBarModel,
                    minHomeMainNobleEntranceTModel,
                    minHomeMainAnchorTaskTModel,
                    bottomFirstMenuTModel,
                    MineHomeTopAreaFirstMenuProvider(),
                    CommonEmptyItemProvider()
                )
            )

            //编辑
            editView?.setOnClickListener {
                onUserInfoClick(it)
            }

            //设置
            settingLayout?.setOnClickListener {
                onSettingClick(it)
            }

            //复制ID
            personalIdText.setOnClickListener {
                onIdCopyClick(it)
            }

            //注册天数layout
            registerDaysLayout?.limitClick {
                MineSettingPrivacyActivity.start(activity)
                MineHomeMainLanvoTixService.instance.reportRegisterDaysEntranceAppClick()
            }

            //头部信息UI
            val userMinePageMenuHeadInfoBean = UserMinePageMenuHeadInfoBean().apply {
                type = headType
            }
            updateListData(headInfoBean = userMinePageMenuHeadInfoBean)

            personalList.isNestedScrollingEnabled = false
            //列表自身不滚动，由外层NestedScrollView滚动
            val layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            personalList.layoutManager = layoutManager
            personalList.adapter = adapter
            //关闭item变更动画
            if (personalList.itemAnimator is SimpleItemAnimator) {
                (personalList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                setTitleBarShown(scrollY > 400)
            })

            personalDoingsFloatView.setExclusiveIds(
                com.zentezo.hy.basic.ext.getString(R.string.my_title),
                "EE2023050806",
                "AC2023050806"
            )
        }
        MethodTracer.o(26077)
    }

    override fun initData2() {
        MethodTracer.i(26081)
        // Guarded, because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The four keys are handled in onNotify and must match the keys removed in onDestroyView.
        AppCore.getConnectionSettings().addObserver("sync_my_user_plus_info", this)
        AppCore.getConnectionSettings().addObserver("my_userinfo_update", this)
        AppCore.getConnectionSettings().addObserver("notifiLoginOk", this)
        AppCore.getConnectionSettings().addObserver("notifiLogOutOk", this)

        getMineViewModel().mUserInfoLiveData.observe(this, Observer {
            val userMinePageMenuHeadInfoBean = it as UserMinePageMenuHeadInfoBean
            user = userMinePageMenuHeadInfoBean.user

            // The header bean gets headType again before updateListData, so it replaces the
            // current header entry instead of adding a second one.
            userMinePageMenuHeadInfoBean.type = headType
            updateListData(headInfoBean = userMinePageMenuHeadInfoBean)
        })

        getMineViewModel().mNobleEntranceInfoLiveData.observe(this, Observer {
            // A null noble keeps its null value here and updateListData ignores null, so the
            // previous noble entry stays in the list.
            noble = it as BaseUserNoble?
            noble?.type = nobleType
            updateListData(nobleEntranceBean = it)
        })

        getMineViewModel().mAnchorUnfinishedTaskInfoLiveData.observe(this, Observer {
            val anchorTaskInfoBean = it as UserMinePageMenuItemAnchorTaskInfoBean?
            //有排麦任务时给[特色玩法]分组设置底部8圆角
            if (null != anchorTaskInfoBean) {
                hasAnchorTask = true
                val radius = SpiderDialogUtil.intDpToPx(8).toFloat()
                listData.forEach { baseUserMenuItemBean ->
                    if (baseUserMenuItemBean is UserMinePageMenuGroupBean) {
                        if (baseUserMenuItemBean.name == "\u7279\u8272\u73a9\u6cd5") {
                            baseUserMenuItemBean.radius =
                                floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                        }
                    }
                }
            }

            anchorTaskInfo = anchorTaskInfoBean
            anchorTaskInfo?.type = anchorTaskType
            // A null task is also stored and passed on, but updateListData ignores null, so an
            // older anchor-task row is not removed.
            updateListData(anchorTaskBean = anchorTaskInfoBean)
        })

        getMineViewModel().mMenuGroupLiveData.observe(this, Observer {
            @Suppress("UNCHECKED_CAST")
            val userMinePageMenuGroupBean = it as ArrayList<UserMinePageMenuGroupBean>?
            updateListData(menuGroupList = userMinePageMenuGroupBean)
        })

        getMineViewModel().mMenuItemTypeIdLiveData.observe(this, Observer {
            // Each menu item type id triggers a follow-up fetch; the medal result comes back
            // through mMineMedalListLiveData.
            getMineViewModel().fetchMoreInfoFromMenuItemTypeId(it as Long)
        })

        getMineViewModel().mVoiceLineListLiveData.observe(this, Observer {
            // The lists are cached as JSON strings; a null list is serialised as Gson's null
            // output, not skipped.
            CommonPrefs.instance.putString(
                "KEY_VOICE_LINE_LIST",
                Gson().toJson(it as List<VoiceLine>?)
            )
        })

        getMineViewModel().mTalentListLiveData.observe(this, Observer {
            CommonPrefs.instance.putString(
                "KEY_TALENT_LIST",
                Gson().toJson(it as List<Talent>?)
            )
        })

        // Read once when the observers are attached, so the value written by the observer below
        // does not change this captured flag.
        val isFirstView = CommonPrefs.instance.getBoolean(
            "KEY_FIRST_VIEW_HOME_PAGE",
            true
        )

        getMineViewModel().mVoiceLineSetRemindStateLiveDate.observe(this, Observer {
            // The guide page opens only on a first view with the remind state true, and the flag
            // is then cleared so later sessions skip it.
            if (isFirstView) {
                if (it as Boolean) {
                    MineHomeMainVoiceLineGuideActivity.start(context)
                    CommonPrefs.instance.putBoolean(
                        "KEY_FIRST_VIEW_HOME_PAGE",
                        false
                    )
                }
            }
        })

        getMineViewModel().mMineMedalListLiveData.observe(this, Observer {
            //延迟刷新勋章数据
            mBinding.personalList.postDelayed({
                val userMinePageMenuItemMoreInfoBean =
                    it as UserMinePageMenuItemMoreInfoBean
                listData.forEachIndexed { index, baseUserMenuItemBean ->
                    if (baseUserMenuItemBean is UserMinePageMenuGroupBean) {
                        if (baseUserMenuItemBean.name == "\u7279\u8272\u73a9\u6cd5") {
                            baseUserMenuItemBean.items.forEach { baseUserMenuItemBeanItem ->
                                if (baseUserMenuItemBeanItem.name == "\u6211\u7684\u52cb\u7ae0") {
                                    baseUserMenuItemBeanItem.moreInfoList =
                                        userMinePageMenuItemMoreInfoBean.list
                                    adapter?.notifyItemChanged(index)
                                    return@postDelayed
                                }
                            }
                        }
                    }
                }
            }, 300)
        })
        MethodTracer.o(26081)
    }

    fun getMineViewModel(): MineHomeMainViewModel {
        MethodTracer.i(26075)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes but is not shared with the activity.
        val viewModel = _viewModel.value
        MethodTracer.o(26075)
        return viewModel
    }

    /**
     * Called for every item of every named group each time a menu list is applied, so each refresh
     * reports the exposures again. The first two names map to fixed element labels, and the first
     * case leaves out the "mine" argument. Any other name, including null, gets a suffix appended
     * to the name.
     */
    fun reportMenuItemExposure(name: String?) {
        MethodTracer.i(26086)
        when (name) {
            "\u6df1\u591c\u98df\u5802" -> {
                AnalyticsReporter.trackElementExposure(
                    "\u6df1\u591c\u98df\u5802\u5165\u53e3",
                    "\u6211\u7684",
                    encryptType = 1
                )
            }
            "\u6211\u7684\u793c\u7269\u5899" -> {
                AnalyticsReporter.trackElementExposure(
                    "\u793c\u7269\u5899\u5165\u53e3",
                    "\u6211\u7684",
                    "mine",
                    encryptType = 1
                )
            }
            else -> {
                AnalyticsReporter.trackElementExposure(
                    "${name}\u5165\u53e3",
                    "\u6211\u7684",
                    "mine",
                    encryptType = 1
                )
            }
        }
        MethodTracer.o(26086)
    }

    /**
     * 采取时间锁过滤重复的数据请求
     */
    private fun requestDataIfNeeded() {
        MethodTracer.i(26092)
        // Requests only while the page is visible and its view exists; the fragment's two callers,
        // onResume and setUserVisibleHint, can both fire for one appearance, and the gate absorbs
        // the second call.
        if (visibilityHint && viewCreated) {
            val userId = SessionManager.getInstance().getUserId()
            if (userInfoThrottle.isExpired) {
                // These four requests are sent as one batch; their results arrive through the
                // LiveData observers set up in initData2.
                getMineViewModel().getMinePageMenuList(MineMenuConfig.MENU_PAGE_TYPE)
                getMineViewModel().getVoiceLineList()
                getMineViewModel().getNobleEntranceInfo(userId)
                getMineViewModel().getAnchorUnfinishedTaskInfo(userId)

                userInfoThrottle.restart()
            }
        }
        MethodTracer.o(26092)
    }

    private fun removeListDataByType(type: Int) {
        MethodTracer.i(26085)
        // Uses the list iterator's remove, so several matching entries can be dropped in one pass
        // without a concurrent modification error.
        listData.listIterator().apply {
            while (hasNext()) {
                if (next().type == type) remove()
            }
        }
        MethodTracer.o(26085)
    }

    override fun getObserverContext(): Context {
        MethodTracer.i(26088)
        // requireContext throws if the fragment is not attached; the observers are removed in
        // onDestroyView, before detaching.
        val context = requireContext()
        MethodTracer.o(26088)
        return context
    }

    fun setStatusBarDark(isDark: Boolean, isForceUpdate: Boolean = false) {
        MethodTracer.i(26094)
        // Applies the status bar style only on a change or when forced, but always records the
        // requested value so a later forced call reapplies it.
        if (this.isDark != isDark || isForceUpdate) {
            activity?.let {
                // Skips activities that isNext rejects, so a closing activity is not restyled.
                if (it.isNext()) {
                    StatusBarUtils.setTranslucentStatusBar(it, isDark)
                }
            }
        }
        this.isDark = isDark
        MethodTracer.o(26094)
    }

    private fun setTitleBarShown(isShowTitleBar: Boolean) {
        MethodTracer.i(26078)
        // Returns early when the state is unchanged, so continuous scroll events do not restyle
        // the bar on every pixel.
        if (isTitleBarShown == isShowTitleBar) {
            MethodTracer.o(26078)
            return
        }
        isTitleBarShown = isShowTitleBar

        // Shown state: white clickable bar, black text, name visible and edit hidden. The hidden
        // state reverses each of these, and the status bar style follows the bar.
        if (isShowTitleBar) {
            mBinding.titleBarLayout.background =
                AppCompatResources.getDrawable(
                    SpiderCoreComponent.get().getApplication(),
                    R.color.white
                )
            mBinding.titleBarLayout.isClickable = true
            val textColor = getColor(R.color.black)
            mBinding.moreView.setTextColor(textColor)
            mBinding.moreText.setTextColor(textColor)
            mBinding.editView.setGone()
            mBinding.userNameText.setVisible()
        } else {
            mBinding.titleBarLayout.background = null
            mBinding.titleBarLayout.isClickable = false
            val textColor = getColor(R.color.white)
            mBinding.moreView.setTextColor(textColor)
            mBinding.moreText.setTextColor(textColor)
            mBinding.userNameText.setGone()
            mBinding.editView.setVisible()
        }
        setStatusBarDark(isShowTitleBar)
        MethodTracer.o(26078)
    }

    /**
     * 支持局部bean刷新数据，各位置类型不变时只替换对应的item
     */
    @Synchronized
    fun updateListData(
        //用户信息头部ui
        headInfoBean: UserMinePageMenuHeadInfoBean? = null,
        //贵族信息入口
        nobleEntranceBean: BaseUserNoble? = null,
        //排麦任务入口
        anchorTaskBean: UserMinePageMenuItemAnchorTaskInfoBean? = null,
        //新协议菜单
        menuGroupList: List<UserMinePageMenuGroupBean>? = null
    ) {
        MethodTracer.i(26083)

        //头像信息ui
        headInfoBean?.let {
            removeListDataByType(headType)
            listData.add(it)
            mBinding.userNameText.text = it.user?.user?.name
            mBinding.personalIdText?.text = buildString {
                append("ID: ")
                append(it.user?.waveband)
            }
            // Errors while reading the register days are swallowed, so a bad extended property
            // only leaves the register days row as it was.
            try {
                it.user?.userPlusExProperty?.let { userPlusExProperty ->
                    val registerDay = userPlusExProperty.registerDay
                    if (registerDay > 0) {
                        mBinding.registerDaysLayout?.setVisible()
                        mBinding.registerDaysText?.text = R.string.mine_register_days.string(
                            registerDay
                        )
                    } else {
                        mBinding.registerDaysLayout?.setGone()
                    }
                }
            } catch (throwable: Throwable) {
            }

            // The image is loaded only while a context exists; the blur is added only when the
            // live service's gray switch is on.
            context?.let { ctx ->
                GlideImageLoader.loadImageWithTransform(
                    ctx,
                    it.user?.user?.portrait?.thumbUrl,
                    mBinding.avatarBackground,
                    4
                )
                if (ModuleServiceUtil.LiveService.liveCommonModuleService.isHitGray4CpuPerformanceOpt()) {
                    mBinding.avatarBackground?.blur(30f)
                }
            }
        }

        //贵族信息入口
        nobleEntranceBean?.let {
            removeListDataByType(nobleType)
            listData.add(it)
        }

        anchorTaskBean?.let {
            removeListDataByType(anchorTaskType)
            listData.add(it)
        }

        menuGroupList?.let {
            // An empty group list returns before sorting and before the adapter update, and it
            // also keeps the existing groups, so changes from other arguments in the same call are
            // not shown yet.
            if (it.isEmpty()) {
                MethodTracer.o(26083)
                return
            }
            // Drops previous group entries of type 0 and of menuGroupType before adding the new
            // groups, so a new list replaces the old groups instead of appending to them.
            removeListDataByType(0)
            removeListDataByType(menuGroupType)
            it.forEach { baseUserMenuItemBean ->
                if (baseUserMenuItemBean.name.isNotEmpty()) {

                    //有排麦任务时给[特色玩法]分组设置底部8圆角
                    if (hasAnchorTask) {
                        if (baseUserMenuItemBean.name == "\u7279\u8272\u73a9\u6cd5") {
                            baseUserMenuItemBean.radius = SpiderDialogUtil.intDpToPx(8)
                                .let { radius ->
                                    floatArrayOf(
                                        0f, 0f, 0f, 0f, radius.toFloat(), radius.toFloat(),
                                        radius.toFloat(), radius.toFloat()
                                    )
                                }
                        }
                    }

                    // Only sub-list layouts are retagged as menuGroupType; other groups keep the
                    // type they arrived with.
                    if (baseUserMenuItemBean.layout == MineMenuConfig.getSubListLayout()) {
                        //说明是子列表形态
                        baseUserMenuItemBean.type = menuGroupType
                    }
                    listData.add(baseUserMenuItemBean)

                    baseUserMenuItemBean.items.forEach { item ->
                        reportMenuItemExposure(item.name)
                    }
                }
            }
        }

        // Relies on the beans' natural ordering to place the header, entries and groups; the
        // insertion order above does not matter.
        listData.sort()
        Logz.tag(tag).i("updateListData: ${JsonUtils2.toJson(listData)}")

        val list = arrayListOf<ItemBean>()
        list.addAll(listData)
        //添加一个空直层用于填充底部
        list.add(CommonEmptyItemBean())

        runCatching {
            // Without an adapter, listData is updated but nothing is drawn; the next call that
            // finds an adapter shows the full data.
            val adapter = adapter ?: run {
                MethodTracer.o(26083)
                return
            }
            val parameterList =
                listOfNotNull<BaseUserMenuItemBean>(headInfoBean, nobleEntranceBean, anchorTaskBean)
            // The single-row path needs all three conditions: no group list, an unchanged row
            // count, and for each passed bean, an adapter row at its new index with the same type.
            // Otherwise the whole list is replaced.
            if (menuGroupList == null &&
                adapter.getData().size == list.size &&
                parameterList.all {
                    val index = list.indexOf(it)
                    adapter.getData().getOrNull(index) is BaseUserMenuItemBean
                            && (adapter.getData()[index] as BaseUserMenuItemBean).type == it.type
                }
            ) {
                // 各位置的item类型一致时，只替换传入的item
                parameterList.forEach {
                    val index = list.indexOf(it)
                    adapter.setItemAt(index, it)
                }
                MethodTracer.o(26083)
                return
            } else {
                adapter.setNewData(list)
            }
        }.onFailure {
            // 出现异常，直接刷新全部数据
            adapter?.setNewData(list)
            Logz.tag(tag).e("updateListData error: $it")
        }
        MethodTracer.o(26083)
    }

    private fun requestUserInfoThrottled() {
        MethodTracer.i(26082)
        // Skipped until lazyLoad has run, because lazyLoad makes the first forced user-info
        // request itself.
        if (!lazyLoaded) {
            MethodTracer.o(26082)
            return
        }
        // The first call only starts the clock: the difference is 0, so it sends
        // getUserInfo(false). A call 12 s later sends getUserInfo(true) and resets the timestamp;
        // a call at 5 s sends false again.
        if (lastUserInfoRequestTime <= 0) {
            lastUserInfoRequestTime = System.currentTimeMillis()
        }

        var throttled = false
        if (System.currentTimeMillis() - lastUserInfoRequestTime >= 10 * 1000) {
            throttled = true
        }
        getMineViewModel().getUserInfo(throttled)

        if (throttled) {
            lastUserInfoRequestTime = System.currentTimeMillis()
        }
        MethodTracer.o(26082)
    }

    override fun onUserVisibilityChanged(isVisibleToUser: Boolean) {
        MethodTracer.i(26090)
        super.onUserVisibilityChanged(isVisibleToUser)
        if (isVisibleToUser) {
            mBinding.personalDoingsFloatView.checkExposure()
            // Forced, so the recorded style is applied again when the page reappears, even though
            // the stored value did not change.
            setStatusBarDark(isDark, true)
        }
        MethodTracer.o(26090)
    }

    override fun onDestroyView() {
        MethodTracer.i(26087)
        super.onDestroyView()
        // Mirrors initData2: the EventBus registration and the four key observers are removed
        // together when the view goes away.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        AppCore.getConnectionSettings().removeObserver("sync_my_user_plus_info", this)
        AppCore.getConnectionSettings().removeObserver("my_userinfo_update", this)
        AppCore.getConnectionSettings().removeObserver("notifiLoginOk", this)
        AppCore.getConnectionSettings().removeObserver("notifiLogOutOk", this)
        MethodTracer.o(26087)
    }

    override fun onNotify(key: String?, obj: Any?) {
        MethodTracer.i(26089)
        when (key) {
            "my_userinfo_update" -> {
                // A profile update only reloads user info, while the login, logout and sync keys
                // go through onLoginChange in the view model.
                getMineViewModel().getUserInfo()
            }

            "notifiLoginOk", "notifiLogOutOk", "sync_my_user_plus_info" -> {
                getMineViewModel().onLoginChange()
            }
        }
        MethodTracer.o(26089)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUpgradeRedDotEvent(
        event: CommonUpgradeRedDotEvent?
    ) {
        MethodTracer.i(26093)
        // Shows or hides the settings red dot from the cached flag each time an upgrade event is
        // posted on the main thread.
        if (CommonUpgradeCacheManager.instance.isSettingRedDot()) {
            mBinding.settingUpgradeRedDot.setVisible()
        } else {
            mBinding.settingUpgradeRedDot.setGone()
        }
        MethodTracer.o(26093)
    }

    override fun onResume() {
        MethodTracer.i(26080)
        super.onResume()
        // Only shows the dot; hiding it is left to the event handler and to onSettingClick.
        if (CommonUpgradeCacheManager.instance.isSettingRedDot()) {
            mBinding.settingUpgradeRedDot.setVisible()
        }
        requestDataIfNeeded()

        if (visibilityHint) {
            // User info is refreshed only when the page is visible, while requestDataIfNeeded
            // applies its own visibility check.
            requestUserInfoThrottled()
        }
        MethodTracer.o(26080)
    }

    override fun lazyLoad() {
        MethodTracer.i(26079)
        super.lazyLoad()
        // The first load forces the user info request and also fetches the auth state and the
        // voice-line remind state, which drives the guide page observer.
        getMineViewModel().getUserInfo(true)
        getMineViewModel().getAuthState()
        getMineViewModel().getVoiceLineSetRemindState()
        MethodTracer.o(26079)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.i(26091)
        super.setUserVisibleHint(isVisibleToUser)
        // Runs before the visibility check, and requestDataIfNeeded returns early unless
        // visibilityHint is set and the view exists.
        requestDataIfNeeded()
        if (isVisibleToUser) {
            AnalyticsReporter.trackAppViewScreen(
                "",
                "\u6211\u7684",
                "mine",
                encryptType = 1
            )
            requestUserInfoThrottled()
        }
        MethodTracer.o(26091)
    }

    override fun getCustomView(): View {
        MethodTracer.i(26074)
        // Inflating here assigns mBinding; initView and all observers use it afterwards.
        mBinding = UserFragmentMinePageBinding.inflate(LayoutInflater.from(context))
        val root = mBinding.root
        MethodTracer.o(26074)
        return root
    }

    private fun onUserInfoClick(view: View) {
        MethodTracer.i(26096)
        CobraClickReport.startTrace(view)
        // With no header data yet, nothing opens, but the click is still reported.
        user?.let {
            MineNavigator.openChangeUserInfo(
                requireContext(),
                it.userPlusExProperty.userTags as? Serializable
            )
        }
        MineHomeMainLanvoTixService.instance.reportChangeUserInfoAppClick()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(26096)
    }

    private fun onSettingClick(view: View) {
        MethodTracer.i(26097)
        CobraClickReport.startTrace(view)
        CobubTracker.trackEvent(
            AppContextHolder.getContext(),
            "EVENT_MY_SETTING",
        )
        // Clearing the cached red-dot flag before navigating keeps the dot hidden when onResume
        // runs after returning.
        if (CommonUpgradeCacheManager.instance.isSettingRedDot()) {
            CommonUpgradeCacheManager.instance.setSettingRedDot(false)
            mBinding.settingUpgradeRedDot.visibility = View.GONE
        }
        MineNavigator.openMineSectionC(context)
        activity?.overridePendingTransition(
            R.anim.base_enter_righttoleft,
            R.anim.base_no_anim
        )
        CobraClickReport.reportSafely(0)
        MethodTracer.o(26097)
    }

    private fun onIdCopyClick(view: View) {
        MethodTracer.i(26098)
        CobraClickReport.startTrace(view)
        // Example: the text "ID: 12345" loses "ID:" to become " 12345", and trim gives "12345"; a
        // toast appears only when the copy succeeds.
        val id = mBinding.personalIdText.text.toString().replace("ID:", "").trim()
        val copyResult = ClipboardHelper.copyText(id)
        if (copyResult) {
            toastShort(R.string.user_clip_success)
        }
        CobraClickReport.reportSafely(0)
        MethodTracer.o(26098)
    }
}
