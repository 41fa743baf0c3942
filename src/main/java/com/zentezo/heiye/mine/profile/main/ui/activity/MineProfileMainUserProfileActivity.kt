/*
 * Shows a user's profile page, either the signed-in user's own or someone else's, chosen by the
 * user id passed in the launch extras or saved state. Launch values are read in getBundleData.
 * initView then fires four view-model requests: base info, skills, square trends and, for other
 * users, the black relation. The LiveData observers in initData fill the header, banner, state
 * views and live-room bars. The tab pager is built at most once, and only after user info, the
 * skill list and the trend list have all arrived. Two TabLayouts mirror one ViewPager, and
 * EventBus events update the buddy tab title and the attention button.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.ui.FontManager

import com.google.android.material.tabs.TabLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileMainActivityUserProfileBinding
import com.zentezo.heiye.mine.profile.buddy.event.MineProfileBuddyElfTabSelectedEvent
import com.zentezo.heiye.mine.profile.buddy.ui.fragment.MineProfileBuddyFrameWorkFragment
import com.zentezo.heiye.mine.profile.collect.ui.fragment.MineProfileCollectMainFragment
import com.zentezo.heiye.mine.profile.info.ui.fragment.MineProfileInfoMainFragment
import com.zentezo.heiye.mine.profile.main.lanvoTix.MineProfileMainLanvoTixService
import com.zentezo.heiye.mine.profile.main.manager.MineProfileMainUserErrorStateManager
import com.zentezo.heiye.mine.profile.main.mvvm.viewModel.MineProfileMainUserProfileViewModel
import com.zentezo.heiye.mine.profile.main.network.model.MineProfileMainUserInfo
import com.zentezo.heiye.mine.profile.main.ui.adapter.MineProfileMainFragmentViewPagerAdapter
import com.zentezo.heiye.mine.profile.main.ui.widget.MineProfileMainHeaderView
import com.zentezo.heiye.mine.profile.main.util.MineProfileMainLogUtil
import com.zentezo.heiye.mine.profile.rocketLaunch.ui.fragment.MineProfileRocketLaunchFragment
import com.zentezo.heiye.mine.profile.skill.bean.MineProfileSkillMainInfoBean
import com.zentezo.heiye.mine.profile.skill.ui.fragment.MineProfileSkillMainFragment
import com.zentezo.hy.basic.common.BasicTypefaceSpan
import com.zentezo.hy.basic.ext.getColor as getResColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString as getResString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.showListBottomSheetDialog
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.router.module.mine.ChangeUserInfoActivityIntent
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.common.bean.BaseCommonMedia
import com.zentezo.hy.common.bean.CommonMusicClubRelationBizModel
import com.zentezo.hy.common.event.CommonBuddyListRefreshEvent
import com.zentezo.hy.common.event.CommonProfileMainRefreshTrendEvent
import com.zentezo.hy.common.ui.widget.convenientbanner.ConvenientBanner
import com.zentezo.hy.common.ui.widget.convenientbanner.listener.OnPageChangeListener
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.ui.widget.ImagePickerHelper
import effect2.EffectState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.Serializable

import kotlin.math.abs

/**
 * initView and initData both depend on userId, which only getBundleData sets. The overridden hooks
 * below are the entry points used by CommonBaseViewModelActivity.
 */
class MineProfileMainUserProfileActivity :
    CommonBaseViewModelActivity<MineProfileMainActivityUserProfileBinding, MineProfileMainUserProfileViewModel>() {

    companion object {
        /**
         * A null context makes this a silent no-op. Application and Service contexts get
         * FLAG_ACTIVITY_NEW_TASK because they have no activity task to start into. For example,
         * start(ctx, 42) opens user 42 with an empty source, tab index 0 and TAB_TYPE_DEFAULT.
         */
        fun start(
            context: Context?,
            targetUserId: Long,
            source: String = "",
            index: Int = 0,
            ignoreRedirectSkillTab: Boolean = false,
            targetTabType: Int = TAB_TYPE_DEFAULT
        ) {
            MethodTracer.i(27741)
            if (context != null) {
                val intent = Intent(context, MineProfileMainUserProfileActivity::class.java)
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra(KEY_USER_ID, targetUserId)
                intent.putExtra(KEY_SOURCE, source)
                intent.putExtra(KEY_TAB_INDEX, index)
                intent.putExtra(KEY_TARGET_TAB_TYPE, targetTabType)
                intent.putExtra(KEY_IGNORE_REDIRECT_SKILL_TAB, ignoreRedirectSkillTab)
                context.startActivity(intent)
            }
            MethodTracer.o(27741)
        }

        /**
         * Writes the same five extras as start but only returns the Intent. It never adds
         * FLAG_ACTIVITY_NEW_TASK, even for an Application or Service context, so the caller must
         * add it when needed.
         */
        fun getMineProfileMainUserProfileIntent(
            context: Context?,
            targetUserId: Long,
            source: String = "",
            index: Int = 0,
            ignoreRedirectSkillTab: Boolean? = false,
            targetTabType: Int = TAB_TYPE_DEFAULT
        ): Intent {
            MethodTracer.i(27743)
            val intent = Intent(context, MineProfileMainUserProfileActivity::class.java).apply {
                putExtra(KEY_USER_ID, targetUserId)
                putExtra(KEY_SOURCE, source)
                putExtra(KEY_TAB_INDEX, index)
                putExtra(KEY_TARGET_TAB_TYPE, targetTabType)
                putExtra(KEY_IGNORE_REDIRECT_SKILL_TAB, ignoreRedirectSkillTab)
            }
            MethodTracer.o(27743)
            return intent
        }

        /**
         * These keys are shared by the launch helpers, getBundleData and onSaveInstanceState, so a
         * launch and a restore read the same values.
         */
        private const val KEY_USER_ID = "KEY_USER_ID"
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_TAB_INDEX = "KEY_TAB_INDEX"
        private const val KEY_TARGET_TAB_TYPE = "KEY_TARGET_TAB_TYPE" // 目标TAB类型，用来定位TAB

        /**
         * getDefaultTabPosition resolves these values by looking up a tab title. Any value outside
         * 1 to 6 falls back to defaultTabIndex.
         */
        private const val TAB_TYPE_DEFAULT = 0 //定位默认Tab
        private const val TAB_TYPE_PERSON_DATA = 1 //定位到个人资料页
        private const val TAB_TYPE_TREND = 2 //定位到个人动态页
        private const val TAB_TYPE_SKILL = 3 //定位到个人技能页
        private const val TAB_TYPE_COLLECTION = 4 //定位到个人收藏页
        private const val TAB_TYPE_BEE_PET = 5 //定位到精灵页
        private const val TAB_TYPE_ZHU_YAO = 6 //定位到火箭发射页


        /**
         * Read in getBundleData and written back in onSaveInstanceState, so it survives a state
         * restore.
         */
        private const val KEY_IGNORE_REDIRECT_SKILL_TAB = "KEY_IGNORE_REDIRECT_SKILL_TAB" // 是否忽略跳转技能tab
    }

    /**
     * Turns on fake bold in both the measure pass and the draw pass, so the measured width matches
     * the bolder glyphs. setTabTextBold pairs it with StyleSpan(BOLD) and strips both before
     * re-styling.
     */
    class BoldSpan : MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint) {
            MethodTracer.i(27746)
            tp.isFakeBoldText = true
            MethodTracer.o(27746)
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            MethodTracer.i(27745)
            textPaint.isFakeBoldText = true
            MethodTracer.o(27745)
        }
    }

    private var source = ""
    /**
     * -1 means no user was given. initView returns before any request when userId is 0 or below.
     */
    internal var userId = -1L
    internal var userName = ""
    internal var isBlack = false
    private var bannerList = arrayListOf<BaseCommonMedia>()
    /**
     * 44dp converted to pixels. Added to statusBarHeight, it gives the header height and the
     * collapse threshold used by the app bar listener.
     */
    private var toolbarHeight = 44.getDp()
    /**
     * Set only by the "black" menu action. The next mUserFollowLiveData emission then finishes the
     * page instead of updating the button.
     */
    internal var shouldFinish = false
    /**
     * Lazy because it needs this activity as a context. It is first read in adjustHeaderHeight and
     * then reused by the offset listener.
     */
    private val statusBarHeight: Int by lazy {
        MethodTracer.i(27801)
        val height = StatusBarUtils.getSystemStatusBarHeight(this)
        MethodTracer.o(27801)
        height
    }

    /**
     * Holds the latest non-null user info emission, successful or not. onMore reads isOfficial
     * from it, and renderTabLayout treats null as "not yet loaded".
     */
    private var userInfo: MineProfileMainUserInfo? = null
    /**
     * Null means the skill response has not arrived yet, which blocks renderTabLayout. Once
     * created, the same list instance is cleared and refilled.
     */
    private var skillList: ArrayList<MineProfileSkillMainInfoBean>? = null
    /**
     * Guards renderTabLayout so fragments, tabs and listeners are built only once per activity
     * instance.
     */
    private var tabsRendered = false
    /**
     * Null until the first trend emission. Like skillList, it gates renderTabLayout.
     */
    private var squareTrendList: MutableList<ItemBean>? = null
    /**
     * Keeps the noble effect to one play per activity instance, even though each pull-to-refresh
     * emits user info again.
     */
    private var nobleEffectLoaded = false

    /**
     * mTabList, mLanvoTixTabList and mFragmentList are filled in parallel by renderTabLayout, so
     * index i in each refers to the same page. mTabList holds CharSequence because the buddy title
     * can become a spanned string.
     */
    private val mTabList: MutableList<CharSequence> by lazy { ArrayList<CharSequence>() }
    private val mLanvoTixTabList: MutableList<String> by lazy {
        ArrayList<String>()
    }
    private val mFragmentList: MutableList<Fragment> by lazy { ArrayList<Fragment>() }
    private var selectedTabPosition = 0
    /**
     * Stays -1 unless the trend list was non-empty at render time, and is then fixed at 1. It only
     * steers the initial tab choice.
     */
    private var trendTabIndex = -1
    internal var musicClubRelation: CommonMusicClubRelationBizModel? = null
    /**
     * -1 until tabs are rendered, so onBuddyListRefreshEvent ignores counts that arrive earlier.
     */
    private var buddyElfTabIndex = -1
    /**
     * 1 means set as sub-manager and 2 means cancel. The mSetManagerLiveData observer reads this
     * to decide which role type to store.
     */
    internal var manageOperateType = 0
    /**
     * Taken from the target user's club relation, defaulting to 0. A value of 2 makes onMore offer
     * the cancel option instead of the set option.
     */
    internal var musicClubRoleType = 0
    private var defaultTabIndex = 0
    private var targetTabType: Int = TAB_TYPE_DEFAULT
    private var ignoreRedirectSkillTab = false

    /**
     * The two view reports are sent before the userId check, so they fire even for an invalid id.
     * Views and listeners are always initialised. The network requests run only for a positive id.
     */
    override fun initView() {
        MethodTracer.i(27809)

        MineProfileMainLanvoTixService.get().reportMainProfileMainPageAppViewScreen(userId, source)
        MineProfileMainLanvoTixService.get().reportViewCardUserEvent(userId)


        initViews()
        initListener()

        if (userId <= 0) {
            MethodTracer.o(27809)
            return
        }

        // The button is bound before any data arrives, and the user info observer binds it again
        // on every emission.
        mBinding.attentionButtonView.bindUser(userId)
        mViewModel.requestUserBaseInfo(userId)
        mViewModel.requestUserSkillList(userId)
        mViewModel.requestUserSquareTrend(userId)
        // The black relation is only requested for other users, so isBlack stays false on the
        // user's own page.
        if (isSelf().not()) {
            mViewModel.requestUserBlackRelation(userId)
        }
        MethodTracer.o(27809)
    }

    private fun initViews() {
        MethodTracer.i(27817)
        //设置ToolBar 的高度
        adjustHeaderHeight()
        // The header receives the id before the data arrives, so it can render id-dependent parts
        // at once.
        mBinding.headerView.setUserId(userId)
        mBinding.bannerView.setShowBannerShadown(true)
        MethodTracer.o(27817)
    }

    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    private fun initListener() {
        MethodTracer.i(27825)
        MineProfileMainLogUtil.logProvider.e("CommonBaseViewModelActivity", "initListener", "")
        mBinding.headerView.setOnHeaderOperationListener(object : MineProfileMainHeaderView.HeaderOperationListener {
            override fun onBack() {
                MethodTracer.i(27754)
                // finish() does not end this call, so the back-click report below is still sent.
                finish()
                MineProfileMainLanvoTixService.get().reportMineProfileMainBackAppClick(userId)
                MethodTracer.o(27754)
            }

            override fun onEdit() {
                MethodTracer.i(27756)
                // Nothing happens until user info has loaded with an extra property. The cast to
                // Serializable throws if userTags does not implement it.
                mViewModel.mUserInfoLiveData.value?.let { value ->
                    value.userPlusExtraProperty?.let { extraProperty ->
                        ChangeUserInfoActivityIntent(
                            this@MineProfileMainUserProfileActivity,
                            extraProperty.userTags as Serializable
                        ).send()
                    }
                }
                MethodTracer.o(27756)
            }

            override fun onMore() {
                MethodTracer.i(27755)
                // Menu items are added in a fixed order: remark, manager toggle, report, then the
                // black toggle. Clicks are routed by title text, so these strings must stay
                // distinct.
                showListBottomSheetDialog(
                    title = userName,
                    itemList = arrayListOf<String>().apply {
                        // isOfficial == false is false while userInfo is still null, so the remark
                        // option stays hidden until info loads.
                        if (isSelf().not() && userInfo?.isOfficial == false) {
                            //不是自己
                            add(getResString(R.string.mine_profile_main_remark_title))
                        }
                        val relation = musicClubRelation
                        // The manager option only appears when the viewer manages a music club and
                        // the target's role is valid for it.
                        if (relation?.isMineMusicClubManager() == true && relation.isValidTargetUserRole()) {
                            add(
                                if (musicClubRoleType == 2) {
                                    getResString(R.string.mine_profile_main_cancel_music_club_sub_manager_title)
                                } else {
                                    getResString(R.string.mine_profile_main_set_music_club_sub_manager_title)
                                }
                            )
                        }
                        add(getResString(R.string.mine_profile_main_report_title))
                        add(
                            if (isBlack) {
                                getResString(R.string.mine_profile_main_cancel_black)
                            } else {
                                getResString(R.string.mine_profile_main_black)
                            }
                        )
                    },
                    onConfirmClick = { title: String, _: Int ->
                        when (title) {
                            getResString(R.string.mine_profile_main_remark_title) -> {
                                mViewModel.requestUpdateUserRemark(this@MineProfileMainUserProfileActivity, userId)
                            }
                            getResString(R.string.mine_profile_main_set_music_club_sub_manager_title) -> {
                                // manageOperateType is stored before the request so the result
                                // observer can apply the matching role change. A missing relation
                                // sends club id 0.
                                manageOperateType = 1
                                showProgressDialog("", true, null)
                                mViewModel.operateMusicClubManager(userId, manageOperateType, musicClubRelation?.fromUserMusicClubId ?: 0L)
                            }
                            getResString(R.string.mine_profile_main_cancel_music_club_sub_manager_title) -> {
                                manageOperateType = 2
                                showProgressDialog("", true, null)
                                mViewModel.operateMusicClubManager(userId, manageOperateType, musicClubRelation?.fromUserMusicClubId ?: 0L)
                            }
                            getResString(R.string.mine_profile_main_report_title) -> {
                                mViewModel.requestReportUser(this@MineProfileMainUserProfileActivity, userId)
                            }
                            getResString(R.string.mine_profile_main_black) -> {
                                // shouldFinish is set before the request so that the next follow
                                // LiveData emission closes the page.
                                shouldFinish = true
                                mViewModel.requestUserOperationBlackList(userId, true)
                            }
                            getResString(R.string.mine_profile_main_cancel_black) -> {
                                mViewModel.requestUserOperationBlackList(userId, false)
                            }
                        }
                    }
                )
                // The more-menu click is reported only on other users' pages.
                if (isSelf().not()) {
                    MineProfileMainLanvoTixService.get().reportMineProfileMainMoreItemAppClick(userId)
                }
                MethodTracer.o(27755)
            }

        })

        // Pull-to-refresh only reloads base info; the refresh spinner is stopped by the user info
        // observer.
        mBinding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }

        // verticalOffset runs from 0 down to -totalScrollRange. Suppose the range is 600, the
        // status bar is 60 and the toolbar is 132, giving a threshold of 192. The floating tab
        // strip llStateFlow then shows once 600 - |offset| < 192, that is, when |offset| exceeds
        // 408.
        mBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            MethodTracer.i(27757)
            val totalScrollRange = appBarLayout?.totalScrollRange ?: 0
            // A zero scroll range means nothing can collapse, so the header offset and strip
            // visibility are left untouched.
            if (appBarLayout != null && appBarLayout.totalScrollRange == 0) {
                MethodTracer.o(27757)
                return@addOnOffsetChangedListener
            }
            mBinding.headerView.setOffset(verticalOffset)
            mBinding.llStateFlow.visibility =
                if (totalScrollRange - abs(verticalOffset) < statusBarHeight + toolbarHeight) View.VISIBLE else View.GONE
            MethodTracer.o(27757)
        }
        // The listener passes the current followed state, and the request asks for the opposite.
        mBinding.attentionButtonView.setOnAttentionOperateListener { isFollowed: Boolean ->
            MethodTracer.i(27758)
            mViewModel.requestFollowAndUnFollowUser(userId, isFollowed.not())
            MethodTracer.o(27758)
        }

        mBinding.vpProfile.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                MethodTracer.i(27760)
                MineProfileMainLogUtil.logProvider.e(
                    "CommonBaseViewModelActivity",
                    "onPageSelected",
                    "position = $position, mLanvoTixTabList.size = ${mLanvoTixTabList.size}, " +
                        "mTabList.size = ${mTabList.size}"
                )
                // Both index checks guard against page callbacks arriving before renderTabLayout
                // has filled the lists.
                if (position in 0 until mLanvoTixTabList.size) {
                    MineProfileMainLanvoTixService.get().reportMineProfileMainTabItemAppClick(mLanvoTixTabList[position])
                }
                if (position in 0 until mTabList.size) {
                    MineProfileMainLanvoTixService.get()
                        .reportMineProfileMainTabItemAppClickEvent(mTabList[position].toString())
                }
                MethodTracer.o(27760)
            }

        })
        MethodTracer.o(27825)
    }

    private fun isSelf(): Boolean {
        MethodTracer.i(27816)
        // Compares against the session's signed-in user id. With userId -1 this is only true if
        // the session also holds -1.
        val isSelf = userId == SessionManager.getInstance().userId
        MethodTracer.o(27816)
        return isSelf
    }

    fun createBinding(): MineProfileMainActivityUserProfileBinding {
        MethodTracer.i(27810)
        val eventBinding = MineProfileMainActivityUserProfileBinding.inflate(LayoutInflater.from(this))
        MethodTracer.o(27810)
        return eventBinding
    }

    override fun initData() {
        MethodTracer.i(27812)
        // Null emissions are ignored. The refresh spinner stops on both success and failure. On
        // failure the error manager gets a retry lambda that requests base info again. userInfo is
        // stored before the success check, so a failed response still counts toward rendering
        // tabs.
        mViewModel.mUserInfoLiveData.observe(this, Observer {
            MethodTracer.i(27773)
            if (it == null) {
                MethodTracer.o(27773)
                return@Observer
            }
            userInfo = it
            mBinding.attentionButtonView.bindUser(userId)
            mBinding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                mBinding.includeLoading.root.setGone()
                userName = it.userInfo?.name.orEmpty()
                mBinding.headerView.bindUserInfo(it.userInfo)
                mBinding.userInfoStateView.renderUserInfo(it)
                // Only the first successful emission may start the effect; a null URL inside it
                // still sets the flag.
                if (!nobleEffectLoaded) {
                    nobleEffectLoaded = true
                    loadNobleEffect(it.userInfo?.noblePrivilege?.structUserNoble?.nobleEffectUrl)
                }
            } else {
                MineProfileMainUserErrorStateManager.handleErrorState(this, it.resultCode) {
                    mViewModel.requestUserBaseInfo(userId)
                }
            }
            if (!tabsRendered) {
                renderTabLayout(skillList, userInfo, squareTrendList)
            }
            MethodTracer.o(27773)
        })
        mViewModel.mUserMediaLiveData.observe(this, Observer {
            MethodTracer.i(27779)
            if (it == null) {
                MethodTracer.o(27779)
                return@Observer
            }
            bannerList.addAll(it.albumList)
            initBannerView()
            mBinding.userInfoStateView.renderMedia(userId, it)
            MethodTracer.o(27779)
        })
        // The normal and floating live-room bars and their placeholder views are shown and hidden
        // together. The two bars are bound with 0 and 1 respectively.
        mViewModel.mUserLiveFollowLiveData.observe(this, Observer {
            MethodTracer.i(27781)
            if (it == null) {
                MethodTracer.o(27781)
                return@Observer
            }
            mBinding.liveRoomStateBarView.visibility = if (it.isShowLiveState) View.VISIBLE else View.GONE
            mBinding.liveRoomStateBarViewFlow.visibility = if (it.isShowLiveState) View.VISIBLE else View.GONE
            mBinding.viewHolder.visibility = if (it.isShowLiveState) View.VISIBLE else View.GONE
            mBinding.viewHolderFlow.visibility = if (it.isShowLiveState) View.VISIBLE else View.GONE
            if (it.isShowLiveState) {
                mBinding.liveRoomStateBarView.bindData(it, 0)
                mBinding.liveRoomStateBarViewFlow.bindData(it, 1)
            }
            MethodTracer.o(27781)
        })
        // Caches the club relation and role type that onMore uses to build the manager option.
        mViewModel.mUserTargetInfoLiveData.observe(this, Observer {
            MethodTracer.i(27783)
            if (it == null) {
                MethodTracer.o(27783)
                return@Observer
            }
            mBinding.userInfoStateView.renderTargetInfo(userId, it)
            musicClubRelation = it.musicClubRelation
            musicClubRoleType = it.musicClubRelation?.targetUserRoleType ?: 0
            MethodTracer.o(27783)
        })
        // The list instance is reused through clear() and addAll(). Tabs are only built if this
        // emission completes the user info, skills and trends trio.
        mViewModel.userSkillListLiveData.observe(this, Observer {
            MethodTracer.i(27785)
            if (skillList == null) {
                skillList = arrayListOf()
            }
            skillList?.clear()
            skillList?.addAll(it)
            if (!tabsRendered) {
                renderTabLayout(skillList, userInfo, squareTrendList)
            }
            MethodTracer.o(27785)
        })
        mViewModel.userSquareTrendLiveData.observe(this, Observer {
            MethodTracer.i(27787)
            if (squareTrendList == null) {
                squareTrendList = arrayListOf()
            }
            squareTrendList?.clear()
            // A null trend emission throws here because of the !! operator.
            squareTrendList?.addAll(it!!)
            if (!tabsRendered) {
                renderTabLayout(skillList, userInfo, squareTrendList)
            }
            MethodTracer.o(27787)
        })
        // The shouldFinish check comes first, so after a block request the first emission finishes
        // the page whatever its value. Otherwise true rebinds the button as followed, and null
        // throws.
        mViewModel.mUserFollowLiveData.observe(this, Observer {
            MethodTracer.i(27789)
            if (shouldFinish) {
                finish()
                MethodTracer.o(27789)
                return@Observer
            }
            if (it!!) {
                mBinding.attentionButtonView.bindUser(userId, true)
            }
            MethodTracer.o(27789)
        })
        mViewModel.mBlackRelationLiveData.observe(this, Observer {
            MethodTracer.i(27791)
            // A null emission throws. Any value updates the label onMore picks for the black
            // toggle.
            isBlack = it!!
            MethodTracer.o(27791)
        })
        mViewModel.mRemoveFansLiveData.observe(this, Observer {
            MethodTracer.i(27793)
            if (it!!) {
                finish()
            }
            MethodTracer.o(27793)
        })
        // The progress dialog is always dismissed. On success the role flips so the menu next
        // offers the opposite action: type 1 stores role 2, which shows "cancel", and type 2
        // stores role 4.
        mViewModel.mSetManagerLiveData.observe(this, Observer {
            MethodTracer.i(27775)
            dismissProgressDialog()
            if (it!!) {
                when (manageOperateType) {
                    1 -> {
                        musicClubRoleType = 2
                    }
                    2 -> {
                        musicClubRoleType = 4
                    }
                }
            }
            MethodTracer.o(27775)
        })
        mViewModel.showGuideChatLiveData.observe(this, Observer {
            MethodTracer.i(27777)
            mBinding.attentionButtonView.updateGuideText()
            MethodTracer.o(27777)
        })
        MethodTracer.o(27812)
    }

    /**
     * 递归查找第一个TextView
     */
    private fun findTextView(view: View): TextView? {
        MethodTracer.i(27821)
        // Depth-first in child order. A TextView passed in is returned as is, and the first
        // TextView found anywhere below wins.
        if (view is TextView) {
            MethodTracer.o(27821)
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextView(view.getChildAt(i))?.let { textView ->
                    MethodTracer.o(27821)
                    return textView
                }
            }
        }
        MethodTracer.o(27821)
        return null
    }

    /**
     * 设置导航栏，状态栏高度
     */
    private fun adjustHeaderHeight() {
        MethodTracer.i(27823)
        // The transparent status bar lets the header extend under it. Its height becomes status
        // bar plus toolbar, for example 63 + 132 = 195 px, so the toolbar content sits below the
        // status bar.
        StatusBarUtils.setupTransparentStatusBar(this)
        val toolbarLayoutParams = mBinding.headerView.layoutParams as ConstraintLayout.LayoutParams
        toolbarLayoutParams.height = statusBarHeight + toolbarHeight
        mBinding.headerView.layoutParams = toolbarLayoutParams
        MethodTracer.o(27823)
    }

    /**
     * A count of 0 or less returns the plain title string. Take a base title 5 characters long and
     * a count of 12, giving "Title (12)" with length 10. The typeface span then covers 7 to 9,
     * which is "12", and the grey span covers 5 to 10, which is " (12)".
     */
    private fun buildBuddyTabTitle(buddyCount: Int): CharSequence {
        MethodTracer.i(27822)
        val baseTitle = getString(R.string.mine_profile_buddy_elf_page_title)
        if (buddyCount <= 0) {
            MethodTracer.o(27822)
            return baseTitle
        }
        val countText = "$baseTitle ($buddyCount)"
        val spannableText = SpannableString(countText)
        FontManager.getProductSansTypeface()?.let { typeface ->
            val start = baseTitle.length + 2
            val end = countText.length - 1
            // The typeface span is skipped when the ProductSans typeface is unavailable; the
            // colour span is still applied.
            if (start < end) {
                spannableText.setSpan(BasicTypefaceSpan("", typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        spannableText.setSpan(
            ForegroundColorSpan(getResColor(R.color.black_40)),
            baseTitle.length,
            countText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        MethodTracer.o(27822)
        return spannableText
    }

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        MethodTracer.i(27808)
        // Values are read only when a bundle is present. A missing bundle or key leaves userId at
        // -1, so initView sends no requests.
        super.getBundleData(isRestore, bundle)
        bundle?.let {
            source = bundle.getString(KEY_SOURCE, "")
            userId = it.getLong(KEY_USER_ID, -1)
            defaultTabIndex = it.getInt(KEY_TAB_INDEX, 0)
            targetTabType = it.getInt(KEY_TARGET_TAB_TYPE, TAB_TYPE_DEFAULT)
            ignoreRedirectSkillTab = it.getBoolean(KEY_IGNORE_REDIRECT_SKILL_TAB)

        }
        MethodTracer.o(27808)
    }

    /**
     * Exposes mViewModel to other code in the module.
     */
    val viewModel: MineProfileMainUserProfileViewModel
        get() {
            MethodTracer.i(27813)
            val viewModel = mViewModel
            MethodTracer.o(27813)
            return viewModel
        }

    fun createViewModel(): MineProfileMainUserProfileViewModel {
        MethodTracer.i(27811)
        // ViewModelProviders scopes the model to this activity, so it survives configuration
        // changes.
        val viewModel = ViewModelProviders.of(this).get(MineProfileMainUserProfileViewModel::class.java)
        MethodTracer.o(27811)
        return viewModel
    }

    /**
     * Writes the launch values under the same keys getBundleData reads, so a recreated page keeps
     * its user and tab target.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        MethodTracer.i(27807)
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_USER_ID, userId)
        outState.putString(KEY_SOURCE, source)
        outState.putInt(KEY_TAB_INDEX, defaultTabIndex)
        outState.putInt(KEY_TARGET_TAB_TYPE, targetTabType)
        outState.putBoolean(KEY_IGNORE_REDIRECT_SKILL_TAB, ignoreRedirectSkillTab)

        MethodTracer.o(27807)
    }

    private fun onRefresh() {
        MethodTracer.i(27831)
        // The user info observer stops the refresh spinner once this response arrives.
        mViewModel.requestUserBaseInfo(userId)
        // The trend and skill tabs reload themselves through this event; this page requests
        // neither list itself.
        EventBus.getDefault().post(CommonProfileMainRefreshTrendEvent())
        MethodTracer.o(27831)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuddyElfTabSelectedTabEvent(event: MineProfileBuddyElfTabSelectedEvent) {
        MethodTracer.i(27814)
        // The attention button hides while the buddy elf tab is selected. It reappears on
        // deselection only for other users, so it stays hidden on the user's own page.
        if (event.isSelected()) {
            mBinding.attentionButtonView.setGone()
        } else if (isSelf().not()) {
            mBinding.attentionButtonView.setVisible()
        }
        MethodTracer.o(27814)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuddyListRefreshEvent(event: CommonBuddyListRefreshEvent) {
        MethodTracer.i(27815)
        // Skipped until renderTabLayout has set buddyElfTabIndex. The title is updated in mTabList
        // and in both tab layouts so all three stay in step. A count of 0 restores the plain
        // title.
        if (buddyElfTabIndex in mTabList.indices) {
            val newTabTitle = buildBuddyTabTitle(event.buddyCount)
            mTabList[buddyElfTabIndex] = newTabTitle
            mBinding.tabLayout.getTabAt(buddyElfTabIndex)?.text = newTabTitle
            mBinding.tabLayoutFlow.getTabAt(buddyElfTabIndex)?.text = newTabTitle
        }
        MethodTracer.o(27815)
    }

    private fun initBannerView() {
        MethodTracer.i(27824)
        mBinding.bannerView.apply banner@{
            setPages(
                com.zentezo.heiye.mine.profile.main.ui.widget.BannerImageViewHolderCreator(),
                bannerList
            )
            // With two or more images the banner loops, shows the indicator and turns every 3000
            // ms. With one image or none it stays static.
            if (bannerList.size > 1) {
                setCanLoop(true)
                setVisibleIndicator(View.VISIBLE)
                startTurning(3000)
            } else {
                setCanLoop(false)
                setVisibleIndicator(View.GONE)
            }
            setOnItemClickListener { position ->
                openBannerPreview(this, position)
            }
            setOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(index: Int) {
                    MethodTracer.i(27747)
                    // Turning stops on reaching the last page, so auto-play runs through the
                    // images once.
                    if (index == bannerList.size - 1) {
                        this@banner.stopTurning()
                    }
                    MethodTracer.o(27747)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                }
            })
        }
        MethodTracer.o(27824)
    }

    private fun openBannerPreview(convenientBanner: ConvenientBanner, index: Int) {
        MethodTracer.i(27830)
        // Each banner item becomes a BaseMedia with its thumbnail and full-size URL, in banner
        // order.
        val photoList = bannerList.map {
            BaseMedia().apply {
                thumbPath = it.thumbnail
                originPath = it.url
            }
        }
        val config = FunctionConfig.Builder()
            .setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL)
            .setColumnCount(index)
            .build()

        ImagePickerHelper.getInstance().pickImagesFromList(convenientBanner.context, config, photoList)
        MineProfileMainLanvoTixService.get().reportMineProfileMainBannerAppClick(userId)
        MethodTracer.o(27830)
    }

    private fun loadNobleEffect(nobleEffectUrl: String?) {
        MethodTracer.i(27826)
        // A null URL plays nothing. Otherwise the effect view is made visible and plays a single
        // non-looping pass. The listener receives the view itself.
        nobleEffectUrl?.let {
            val effectState = EffectState(it).apply {
                looping = false
                repeatCount = 1
            }
            mBinding.nobleHyEffectView.apply {
                quickVisible(true)
                playAnim(effectState)
                setAnimListener(EffectHideAnimListener(this))
            }
        }
        MethodTracer.o(27826)
    }

    private fun setupTabLayout(tabLayout: TabLayout) {
        MethodTracer.i(27819)
        // Runs for both tabLayout and tabLayoutFlow. Tabs are rebuilt from mTabList, and selecting
        // a tab moves the pager and updates the bold styling.
        tabLayout.apply tabs@{
            removeAllTabs()
            mTabList.forEach {
                addTab(newTab().setText(it))
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    MethodTracer.i(27798)
                    tab?.let {
                        setTabTextBold(this@tabs, it.position, true)
                        mBinding.vpProfile.currentItem = it.position
                    }
                    MethodTracer.o(27798)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    MethodTracer.i(27799)
                    tab?.let {
                        setTabTextBold(this@tabs, it.position, false)
                    }
                    MethodTracer.o(27799)
                }
            })
        }
        // Keeps this tab layout in step when the page is changed by swiping or by the other tab
        // layout.
        mBinding.vpProfile.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // Posted so the initial bold runs after the tab views exist and the first selection is
        // applied.
        tabLayout.post {
            setTabTextBold(tabLayout, tabLayout.selectedTabPosition, true)
        }
        MethodTracer.o(27819)
    }

    private fun setTabTextBold(tabLayout: TabLayout, position: Int, isSelected: Boolean) {
        MethodTracer.i(27820)
        val tabLayoutTab = tabLayout.getTabAt(position)
        if (tabLayoutTab == null) {
            MethodTracer.o(27820)
            return
        }
        val tabView = tabLayoutTab.view
        val textView = findTextView(tabView)
        if (textView != null) {
            val tabCharSequence = textView.text
            // Spanned titles, such as the buddy title with a count, reach the TextView as
            // SpannedString. Only the base-title prefix is bolded so the count keeps its own font
            // and colour. Old bold spans are removed first so toggling does not stack them. For
            // example, "Title (12)" selected bolds positions 0 to 5.
            if (tabCharSequence is SpannedString) {
                val spanBuilder = SpannableStringBuilder(tabCharSequence)
                spanBuilder.getSpans(0, spanBuilder.length, StyleSpan::class.java).forEach {
                    spanBuilder.removeSpan(it)
                }
                spanBuilder.getSpans(0, spanBuilder.length, BoldSpan::class.java).forEach {
                    spanBuilder.removeSpan(it)
                }
                if (isSelected) {
                    val baseTitle = getString(R.string.mine_profile_buddy_elf_page_title)
                    // minOf keeps the span inside the text when a spanned title is shorter than
                    // the buddy base title.
                    val boldLength = minOf(baseTitle.length, spanBuilder.length)
                    spanBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, boldLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanBuilder.setSpan(BoldSpan(), 0, boldLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                textView.typeface = Typeface.DEFAULT
                textView.paint.isFakeBoldText = false
                textView.text = spanBuilder
            } else {
                // Plain titles are bolded through the typeface and fake bold on the whole
                // TextView.
                textView.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                textView.paint.isFakeBoldText = isSelected
            }
            // Selected tabs use black_90 and unselected tabs use black_60.
            textView.setTextColor(getResColor(if (isSelected) R.color.black_90 else R.color.black_60))
        }
        MethodTracer.o(27820)
    }

    private fun renderTabLayout(
        skillBeanList: ArrayList<MineProfileSkillMainInfoBean>?,
        mainUserInfo: MineProfileMainUserInfo?,
        trendList: List<ItemBean>?
    ) {
        MethodTracer.i(27818)
        // All three inputs must be non-null; each observer retries the call until the last one
        // arrives.
        if (mainUserInfo == null || skillBeanList == null || trendList == null) {
            MethodTracer.o(27818)
            return
        }
        if (tabsRendered) {
            MethodTracer.o(27818)
            return
        }
        tabsRendered = true
        val logger = MineProfileMainLogUtil.logProvider
        logger.e("CommonBaseViewModelActivity", "renderTabLayout", "selected default position - 1 = $selectedTabPosition")
        mFragmentList.clear()
        mTabList.clear()
        mLanvoTixTabList.clear()
        // Tabs are added in a fixed order: info, trend, skill (only when skills exist), collect,
        // buddy, rocket. With skills the buddy tab sits at index 4, and without them at index 3.
        mFragmentList.add(MineProfileInfoMainFragment.newInstance(userId))
        mTabList.add(getResString(R.string.mine_profile_info_page_title))
        mLanvoTixTabList.add(getResString(R.string.mine_profile_info_page_buried_point_title))
        // The trend tab is always added, but only a non-empty trend list marks it as the default
        // choice.
        if (trendList.isNotEmpty()) {
            trendTabIndex = 1
        }
        logger.e("CommonBaseViewModelActivity", "renderTabLayout", "add square trend tab")
        val service = ModuleServiceUtil.SquareModuleService.squareModuleService
        mFragmentList.add(service.getSquareTrendFeedFragment(userId))
        mTabList.add(getResString(R.string.mine_profile_main_trend_title))
        mLanvoTixTabList.add(getResString(R.string.mine_profile_main_trend_buried_point_title))
        if (skillBeanList.isNotEmpty()) {
            mTabList.size
            mFragmentList.add(MineProfileSkillMainFragment.newInstance(userId, skillBeanList))
            mTabList.add(getResString(R.string.mine_profile_skill_page_title))
            mLanvoTixTabList.add(getResString(R.string.mine_profile_skill_page_buried_point_title))
        }
        mFragmentList.add(MineProfileCollectMainFragment.newInstance(userId))
        mTabList.add(getResString(R.string.mine_profile_collect_page_title))
        mLanvoTixTabList.add(getResString(R.string.mine_profile_collect_page_buried_point_title))
        mFragmentList.add(
            MineProfileBuddyFrameWorkFragment.newInstance(
                userId,
                mainUserInfo.needShowElfTab
            )
        )
        // Captured before the add, so it equals the buddy tab's index.
        buddyElfTabIndex = mTabList.size
        mTabList.add(getResString(R.string.mine_profile_buddy_elf_page_title))
        mLanvoTixTabList.add(getResString(R.string.mine_profile_buddy_elf_page_buried_point_title))

        mFragmentList.add(MineProfileRocketLaunchFragment.newInstance(userId))
        mTabList.add(getResString(R.string.mine_profile_rocket_launch_page_title))
        mLanvoTixTabList.add(getResString(R.string.mine_profile_rocket_launch_page_buried_point_title))
        mBinding.vpProfile.run {
            adapter = MineProfileMainFragmentViewPagerAdapter(
                supportFragmentManager,
                mFragmentList,
                mTabList
            )
            // Keeps every page's fragment alive, so switching tabs never recreates them.
            offscreenPageLimit = mFragmentList.size
        }

        // Suppose trends exist and there are no jump arguments; the pager then opens on tab 1. A
        // positive index or tab type wins instead. Without trends, getDefaultTabPosition decides,
        // and with default arguments it returns 0.
        selectedTabPosition = if (trendTabIndex >= 0 && (defaultTabIndex > 0 || targetTabType > 0)) {
            // 有跳转，则定位参数优先，方便跳转到动态tab之外的tab
            getDefaultTabPosition()
        } else if (trendTabIndex >= 0) {
            // 默认定位动态tab
            trendTabIndex
        } else {
            getDefaultTabPosition()
        }
        logger.e("CommonBaseViewModelActivity", "renderTabLayout", "selected default position -2 = $selectedTabPosition")
        // Both layouts attach their pager listeners before currentItem is set, so both follow the
        // initial selection.
        setupTabLayout(mBinding.tabLayout)
        setupTabLayout(mBinding.tabLayoutFlow)
        // An out-of-range position, such as index 9 with six tabs, leaves the pager on its first
        // page.
        if (selectedTabPosition in 0 until mFragmentList.size) {
            mBinding.vpProfile.currentItem = selectedTabPosition
        }
        MethodTracer.o(27818)
    }

    /**
     * 根据目标TAB类型找寻TAB位置的元素
     */
    private fun getDefaultTabPosition(): Int {
        MethodTracer.i(27827)

        // An empty tab list falls back to the raw index; this only happens if the method is called
        // before tabs are built.
        if (mTabList.isEmpty()) {
            MethodTracer.o(27827)
            return defaultTabIndex
        }
        // Types resolve by title lookup. A requested tab that is absent, such as TAB_TYPE_SKILL
        // for a user with no skills, falls back to defaultTabIndex.
        val position = when (targetTabType) {
            TAB_TYPE_PERSON_DATA -> {
                findTabIndex(getResString(R.string.mine_profile_info_page_title))
            }

            TAB_TYPE_TREND -> {
                //广场动态
                findTabIndex(getResString(R.string.mine_profile_main_trend_title))
            }

            TAB_TYPE_SKILL -> {
                findTabIndex(getResString(R.string.mine_profile_skill_page_title))
            }

            TAB_TYPE_COLLECTION -> {
                findTabIndex(getResString(R.string.mine_profile_collect_page_title))
            }

            TAB_TYPE_BEE_PET -> {
                findTabIndex(getResString(R.string.mine_profile_buddy_elf_page_title))
            }

            TAB_TYPE_ZHU_YAO -> {
                findTabIndex(getResString(R.string.mine_profile_rocket_launch_page_title))
            }

            else -> {
                defaultTabIndex
            }
        }
        MethodTracer.o(27827)
        return position

    }

    /**
     * 根据title找寻所在的position
     */
    private fun findTabIndex(title: String): Int {
        MethodTracer.i(27828)
        // Any lookup failure, including an exception, falls back to defaultTabIndex.
        val tabIndex = try {
            if (mTabList.contains(title)) {
                mTabList.indexOf(title)
            } else {
                defaultTabIndex
            }
        } catch (e: Throwable) {
            defaultTabIndex
        }
        MethodTracer.o(27828)
        return tabIndex
    }

    override fun inflateBinding(): MineProfileMainActivityUserProfileBinding {
        MethodTracer.i(27832)
        // Delegates to createBinding, which inflates the layout with this activity's
        // LayoutInflater.
        val inflateBinding = createBinding()
        MethodTracer.o(27832)
        return inflateBinding
    }

    override fun viewModelCreate(): MineProfileMainUserProfileViewModel {
        MethodTracer.i(27833)
        // Delegates to createViewModel, so mViewModel is the activity-scoped instance.
        val viewModelCreate = createViewModel()
        MethodTracer.o(27833)
        return viewModelCreate
    }
}
