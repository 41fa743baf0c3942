/*
 * Shows a user's home page, either one's own or someone else's. The page has a photo banner, an
 * optional voice clip bar, badges and levels, a pager with a profile tab and an optional skills
 * tab, and bottom buttons to follow, chat or place a skill order. onMounted reads the arguments
 * and wires the listeners. onLazyLoad starts observeUserInfo, whose first successful response
 * requests the skill and media lists; the observers in onBindLiveData then build the tabs and the
 * banner. Flags such as fristFetch, isFirst, hasServer and mySelf decide between the first-load
 * path and the refresh path and pick which buttons show. Voice playback keeps a media controller,
 * an SVGA wave, a width animator and a countdown runnable in step, and every stop path resets all
 * of them together.
 */
package zalnera.kotlin.profile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.zentezo.heiye.R
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.profile.bean.GloryItem
import com.zentezo.zalnera.ui.profile.activitys.UserPlusHomeActivity
import com.zalnera.base.ext.applyRightMargin
import com.zentezo.hy.basic.ext.gone
import com.zalnera.base.ext.visible
import com.zalnera.base.widgets.PPTabsUserHomeBarView
import com.zalnera.base.widgets.ViewAnimationHelper
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zalnera.common.biz.CommonBizViewModel
import com.zentezo.hy.common.common.social.manager.PlayerSayHiManager
import com.zalnera.common.mvvm.view.VmBaseFragment
import com.zalnera.common.utils.EditRecordListenter
import com.zalnera.common.utils.ReportUtil
import com.zalnera.common.utils.SimpleMediaListener
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.AppComponent
import app.core.AppCore
import com.dorvinia.cylavik.LiveVipPanelHelper
import com.dorvinia.cylavik.activities.settings.ChangeUserInfoActivity
import com.dorvinia.cylavik.common.base.listeners.ImagePreviewLauncher
import com.zentezo.hy.basic.temp.social.listener.OnSkillSubmitClickListener
import com.dorvinia.cylavik.common.base.models.EventBusHelper
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.temp.user.bean.UserIdentity
import com.zentezo.hy.basic.temp.user.bean.UserLevel
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.models.image.DefaultPortraitOptions
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.dorvinia.cylavik.common.base.service.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.NonEmptyUtils
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.common.base.utils.SVGAUtil
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.common.network.scene.UserFollowScene
import com.dorvinia.cylavik.commonbusiness.base.views.UserImageHolderView
import com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.bean.PlayerChatCardInfo
import com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.holder.CBViewHolderCreator
import com.zentezo.hy.common.ui.widget.convenientbanner.holder.Holder
import navigation.LoginNavigator
import com.dorvinia.cylavik.config.ServerConfig
import com.dorvinia.cylavik.eventbus.UserAvatarUpdateEvent
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode
import com.dorvinia.cylavik.net.CurrentUser
import com.dorvinia.cylavik.net.NetSceneDispatcher
import com.dorvinia.cylavik.net.scene.ReportScene
import com.dorvinia.cylavik.page.json.model.element.ActionEngine
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils
import app.common.Logger2
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.views.common.ViewUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_user_info_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import java.util.Calendar
import java.util.Date

import zalnera.kotlin.profile.event.UserRelationRefreshEvent
import zalnera.kotlin.profile.event.UserSkillRefreshEvent
import zalnera.kotlin.profile.mvvm.viewmodels.UserInfoHomeViewModel
import zalnera.kotlin.profile.widgets.CertificationFrameLayout
import zalnera.kotlin.profile.widgets.ChatIntroFrameLayout
import zalnera.kotlin.profile.widgets.FloatBannerView
import zalnera.kotlin.setting.event.EditVoiceDeleteEvent
import zalnera.kotlin.setting.event.EditVoiceUploadSuccessEvent
import zalnera.kotlin.setting.wdigets.EditVoiceDialog

class UserProfileHomeFragment : VmBaseFragment<UserInfoHomeViewModel>() {

    /**
     * Request code passed to PermissionUtil in hasRecordPermission; onRequestPermissionsResult
     * matches on it to continue into openVoiceRecord.
     */
    private val PERMISSION_REQUEST_CODE_RECORD = 0x3f2

    /**
     * Asset path of an SVGA file; in the shown code only VOICE_LISTEN_SVGA_PATH is loaded, in
     * showVoiceBar.
     */
    private val LIVE_STATE_SVGA = "svga/live_state.svga"
    private val VOICE_LISTEN_SVGA_PATH = "svga/voice_listen_widget_wave_v2.svga"

    /**
     * Tab indexes used by initRefreshListener, initViewPager and the tab-select listener. When the
     * user has skills, initProfileTabData puts the skill fragment at position 0 and the profile
     * fragment at position 1, so position 0 is the skill page even though this constant is named
     * for the profile; without skills the profile page is alone at 0.
     */
    private val hasServerIndexProfile = 0 //有技能第一个tab
    private val hasServerIndexSkill = 1 // 有技能第二个tab
    private val hasServerIndexTrend = 2 //有技能第三个tab
    private val indexProfile = 0
    private val indexTrend = 1 //无技能第二个tab

    /**
     * Tags shared by renderLeftFucButton and renderRightFucButton; each renderer acts only on the
     * values it checks and ignores the rest.
     */
    private val TAG_LEFT_EDIT = 0x1
    private val TAG_LEFT_FOLLOW = 0x2
    private val TAG_LEFT_UNFOLLOW = 0x3

    /**
     * renderRightFucButton gives TAG_RIGHT_CHAT and TAG_RIGHT_TREND_PUBLISH the same chat click
     * handler; renderLeftFucButton treats TAG_RIGHT_SAY_HELLO as a publish-moment button.
     */
    private val TAG_RIGHT_CHAT = 0x4
    private val TAG_RIGHT_SAY_HELLO = 0x5
    private val TAG_RIGHT_TREND_PUBLISH = 0x6

    /**
     * Passing this tag to either renderer hides that button.
     */
    private val tagNormalDef = 0

    private var viewPage: ViewPager? = null

    private var tabLayout: PPTabsUserHomeBarView? = null
    private var navPagerAdapter: TabViewPagerAdapter? = null

    private var backView: IconFontTextView? = null
    private var moreView: IconFontTextView? = null
    private var editView: IconFontTextView? = null
    private var appBarLayout: AppBarLayout? = null
    private var titleLayout: FrameLayout? = null
    /**
     * Index of the selected tab, updated by the tab bar listener. The refresh listener reads it to
     * pick what to reload, and initViewPager restores it when the pager is rebuilt after the first
     * load.
     */
    private var curIndex = 0

    private var bannerView: FloatBannerView? = null

    /**
     * Bundle keys written by the factory methods below and read back in initArguments.
     */
    companion object {
        val keyUserId = "userIdKey"
        val keySource = "sourceKey"
        val keySkill = "skill"
        val keyActionJump = "actionJump"

        /**
         * @param userId 用户id
         * @param source 入口来源
         */
        fun createWithSource(userId: Long, source: String, actionJump: Int): UserProfileHomeFragment {
            // Builds a fragment for the given user with an entry source and a jump code;
            // initArguments reads all three back, and any jump code other than 1 or 2 leaves the
            // default tab selection in place.
            val bundle = Bundle()
            bundle.putLong(keyUserId, userId)
            bundle.putString(keySource, source)
            bundle.putInt(keyActionJump, actionJump)
            val fragment = UserProfileHomeFragment()
            fragment.arguments = bundle
            return fragment
        }


        /**
         * @param userId 用户id
         * @param skillName 跳转用户技能
         */
        fun createWithSkill(userId: Long, skillName: String, isSkillTab: Boolean, actionJump: Int): UserProfileHomeFragment {
            // Stores the user id, the skill name and the jump code. No source key is written, so
            // initArguments reads source as an empty string; the skill name later moves the
            // matching skill to the front in sortUserServer.
            val bundle = Bundle()
            bundle.putLong(keyUserId, userId)
            bundle.putString(keySkill, skillName)
            bundle.putInt(keyActionJump, actionJump)
            val fragment = UserProfileHomeFragment()
            fragment.arguments = bundle

            return fragment
        }

    }

    /**
     * Pager pages and their titles, kept in matching order; initProfileTabData clears and refills
     * both every time the skill list arrives.
     */
    private val fragmentList = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()

    /**
     * Entry source passed on to the profile and skill fragments and to order tracking.
     */
    private var source: String = ""
    private var skillName: String = ""
    /**
     * Stays true until initProfileTabData has built the tabs once. While true, a successful
     * user-info response calls startFetchThing instead of updateUserData, and onResume does not
     * refetch.
     */
    private var fristFetch: Boolean = true
    /**
     * Gender from the user-info response; it picks the him or her titles and the order button
     * text. userGender below comes from the locally stored User instead.
     */
    internal var gender: Int = -1
    /**
     * Set to the stored user's gender in renderUserInfoUI. The two relation click handlers return
     * early while it is still -1, so they do nothing until the local user record has loaded.
     */
    private var userGender: Int = -1
    /**
     * True until the delayed first tab selection in initViewPager has run; it also keeps onResume
     * from reloading the media list on the first resume.
     */
    private var isFirst: Boolean = true

    /**
     * Makes onCheckHasTrend evaluate the trend count only once per fragment instance.
     */
    private var fristCheckTrend = false
    private var isOnline = false
    private var hasServer = false //有没有技能
    private var hasTrend = false //有没有动态
    private var isSayHello = false //有没有打招呼
    /**
     * Whether the voice clip is playing; onVoiceClick flips it, and every stop path sets it back
     * to false.
     */
    private var isPlaying = false //语音条是否正在播放
    /**
     * True when userId equals the session user's id; computed in initArguments and used throughout
     * to switch between own-profile and other-profile layouts.
     */
    private var mySelf = false

    /**
     * Target user's id from the arguments; every view-model request and navigation uses it.
     */
    internal var userId = 0L
    var userProfileFragment: UserProfileFragment? = null
    var userSkillFragment: UserSkillFragment? = null

    private var orderDialog: Dialog? = null

    private var userPlus: UserPlus? = null
    internal var user: User? = null

    /**
     * First clip of the media response's voiceList. Its url feeds playback and the edit dialog;
     * its duration sets the animator length and the countdown.
     */
    private var voiceMedia: PlayerChatCardInfo? = null
    /**
     * Skill list reordered by sortUserServer, or null when no reorder was needed.
     */
    private var userServerList: List<ZalneRaBusiness.userSkill>? = null

    private var voiceAnimator: ValueAnimator? = null
    /**
     * Main-thread handler for the delayed first tab selection and the voice countdown;
     * onDestroyView clears all of its callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Countdown task built in showVoiceBar for the own profile only; playForVoiceBar posts it and
     * stopForVoiceBar removes it.
     */
    private var voiceRunnable: Runnable? = null
    /**
     * Seconds elapsed in the current countdown; stopForVoiceBar resets it to 0 on the own profile.
     */
    private var count = 0

    /**
     * Banner pages, rebuilt from scratch on every media-list response with the portrait always
     * first.
     */
    private var listImages: ArrayList<PlayerChatCardInfo>? = null
    private var mediaController: EditRecordListenter? = null

    /**
     * Jump code from the arguments. tryDoingActionJump acts on 1 or 2 once and then resets it to
     * 0.
     */
    private var actionJump = 0

    /**
     * Created from the activity window in onMounted and released in onDestroyView; ChatIntroTimer
     * adds its overlay through it.
     */
    internal var arrangeUtil: ViewAnimationHelper? = null

    internal var certificationFrameLayout: CertificationFrameLayout? = null
    /**
     * Whether the viewed user is pull-blacked. It is loaded in onMounted for other profiles and
     * flipped locally by the more-options menu; it picks the menu label.
     */
    internal var pullBlackOther: Boolean = false

    /**
     * Ten-second timer whose finish shows the chat intro overlay; onDestroyView cancels it.
     */
    internal val chatIntroTimer = ChatIntroTimer()

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Playback resources, animator, handler callbacks and the EventBus registration all refer to
     * views of this layout. They are torn down here, before later callbacks can touch views that
     * are now gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseForVoiceBar()
        cancelVoiceAnimator()
        // A null token removes every pending runnable and message, including the delayed first tab
        // selection and the voice countdown.
        handler.removeCallbacksAndMessages(null)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        arrangeUtil?.release()
        chatIntroTimer.cancel()
    }

    //更新语音条数据(编辑语音返回)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditVoiceUploadSuccessEvent(event: EditVoiceUploadSuccessEvent) {
        // Reloads the media list after a voice upload; playerMediaListData then rebuilds the
        // banner and the voice bar.
        viewModel?.requestPlayerMediaList(userId)
    }

    //删除语音条数据(清除语音返回)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditVoiceDeleteEvent(event: EditVoiceDeleteEvent) {
        // Only an event that carries media is handled: the deletion is sent, playback is fully
        // stopped, the bar is hidden, and only the owner gets the record entry back.
        event.media?.let {
            viewModel?.requestPPPlayerMediaDel(it)
            stopForVoiceBar()
            stopVoiceSvga()
            cancelVoiceAnimator()
            isPlaying = false
            profile_voice_layout?.visibility = View.GONE
            if (user?.isMySelf == true) {
                ll_user_record.visible()
            } else {
                ll_user_record.gone()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserSkillDataEvent(event: UserSkillRefreshEvent) {
        // Reloads skills when another screen changes them; the userSkillListData observer then
        // rebuilds the tabs.
        viewModel?.requestUserSkillList(userId)
    }

    override fun onMounted(view: View) {
        super.onMounted(view)
        // Must run first: userId and mySelf, which the rest of this method and the listeners
        // depend on, are set here.
        initArguments()
        // The activity is asserted non-null here, so the fragment must be attached when it mounts.
        arrangeUtil = ViewAnimationHelper(activity!!.window)

        backView = view.findViewById(R.id.header_back_btn)
        moreView = view.findViewById(R.id.header_more_btn)
        editView = view.findViewById(R.id.header_edit_btn)
        appBarLayout = view.findViewById(R.id.home_appbar_layout)
        titleLayout = view.findViewById(R.id.fl_header_title)
        bannerView = view.findViewById(R.id.fl_banner_view)
        relationEmptyLayout = view.findViewById(R.id.llRelationEmptry)
        // Sets banner indicator spacing and shadow before any pages are set by the media-list
        // observer.
        convenientBanner.setPageIndicatorMarginBottom(DensityUtils.dpToPx(24f))
        convenientBanner.setShowBannerShadown(true)

        EventBusHelper.configure(activity, false)


        // The own profile gets a fixed 20dp voice-time label with start and right margins, an edit
        // button that opens ChangeUserInfoActivity with an empty list, and no more-options button.
        if (mySelf) {
            val dp20 = DensityUtils.dpToPx(20f)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp20)
            layoutParams.marginStart = DensityUtils.dpToPx(2f)
            layoutParams.applyRightMargin(DensityUtils.dpToPx(8f))
            tv_voice_time.layoutParams = layoutParams
            editView?.visibility = View.VISIBLE
            moreView?.visibility = View.GONE
            editView?.setOnClickListener {
                startActivity(ChangeUserInfoActivity.intentFor(this.context, arrayListOf()))
            }
        }
        // Relies on the header views found above; initViewListeners asserts backView, appBarLayout
        // and moreView are non-null.
        initViewListeners()

        //注册下拉刷新事件
        initRefreshListener()
        //注册事件回调
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Only other users' profiles need the pull-black state. The callback stores its boolean in
        // pullBlackOther for the more-options menu.
        if (!mySelf) {
            CommonBizViewModel.get(activity as BaseActivity).fetchUserRelation(userId) { b, _ ->
                pullBlackOther = b
            }
        }

    }

    private var relationEmptyLayout: LinearLayout? = null

    /**
     * Pull-to-refresh reloads depending on the current tab. When skills exist, tab 0 refetches the
     * skill list and tab 1 refetches user info; without skills, tab 0 refetches user info. Any
     * other index reloads nothing, and the refresh then ends only when some other observer calls
     * stopRefreshLayout.
     */
    private fun initRefreshListener() {
        refreshLayout.setOnRefreshListener {
            if (hasServer) {
                if (curIndex == hasServerIndexProfile) {
                    viewModel?.requestUserSkillList(userId)
                } else if (curIndex == hasServerIndexSkill) {
                    observeUserInfo()
                } else if (curIndex == hasServerIndexTrend) {
                }
            } else {
                if (curIndex == indexProfile) {
                    observeUserInfo()
                } else if (curIndex == indexTrend) {
                }
            }
        }
    }

    private fun initViewListeners() {
        backView!!.setOnClickListener {
            activity?.finish()
        }

        // Fades in the white title bar as the app bar collapses. Offsets from -1 to -255 leave the
        // last alpha unchanged; only offset 0 and offsets below -255 update it.
        appBarLayout!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset: Int ->

            if (verticalOffset == 0 || verticalOffset < -255) {
                // Maps the offset past -255 onto alpha 0..255. Offset 0 gives -255, clamped to 0;
                // offset -300 gives 45; offset -600 gives 345, clamped to 255.
                val alphaNumber = -(verticalOffset + 255)
                val alpha = if (alphaNumber <= 0) {
                    0
                } else if (alphaNumber >= 255) {
                    255
                } else {
                    alphaNumber
                }
                titleLayout?.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                // The header icons turn black once alpha passes 200, that is once the offset is
                // below -455, so they stay readable on the whitening bar.
                backView?.setTextColor(if (alpha > 200) Color.BLACK else Color.WHITE)
                moreView?.setTextColor(if (alpha > 200) Color.BLACK else Color.WHITE)
                if (tvUserNicknameTitle != null) {
                    tvUserNicknameTitle.alpha = alpha.toFloat() / 255
                }
                if (ivUserPortraitTitle != null) {
                    ivUserPortraitTitle.alpha = alpha.toFloat() / 255
                }

            }

            // After scrolling at least half of 280dp, the skill fragment is told the bar
            // collapsed, but only while page 0 is shown.
            if (Math.abs(verticalOffset) >= ViewUtils.dipToPx(AppContextHolder.getContext(), 280f) / 2) {
                if (viewPage == null) return@OnOffsetChangedListener
                if (viewPage?.currentItem == 0) {
                    userSkillFragment?.onAppBarCollapsed()
                }
            }
        })

        moreView!!.setOnClickListener {
            showMoreOptionsMenuDialog()
        }

        // Opens the publish-moment screen, then posts a click event carrying the JSON
        // {"page":"1"}. runCatching keeps a serialization or posting failure from breaking the
        // click.
        llFunTrendButtonLayout!!.setOnClickListener {
            //打开发布动态页面
            ModuleServiceUtil.SocialService.socialModule?.startPubliceTrendActivity(context)
            val properties: Map<String, String>? = mapOf("page" to "1")
            runCatching {
                val togo = properties?.let { Gson().toJson(it).toString() }
                if (togo != null) {
                    UmsAgent.postEvent(AppContextHolder.getContext(), "EVENT_MY_USERHOME_SNED_MOMENT_CLICK", togo, 1, 0)
                } else {
                    UmsAgent.postEvent(AppContextHolder.getContext(), "EVENT_MY_USERHOME_SNED_MOMENT_CLICK", 0)
                }
            }

        }

        // Tapping a relation card's header opens that card's target user's home page.
        bannerView?.setOnItemHeaderClickListener { _, bannerItem ->
            context?.startActivity(UserPlusHomeActivity.intentFor(context, bannerItem.targetUser.userId))
        }
        // Opens the relation page from the server config key "userrelation". The JSON is parsed
        // into an Action and the URL is extended with the ids, so a base url U with userId 42 and
        // gender 1 becomes U?userId=42&gender=1. An empty config does nothing, and bad JSON is
        // only logged.
        bannerView?.setOnItemClickListener {
            if (userGender == -1) return@setOnItemClickListener
            val value = ServerConfig.getInstance().getConfig("userrelation")
            if (!StringUtils.isEmpty(value)) {
                try {
                    val action = Action.parseJson(JSONObject(value), "")
                    action.url = action.url + "?userId=" + userId + "&gender=" + userGender
                    ActionEngine.getInstance().action(action, context)
                } catch (e: JSONException) {
                    Logz.e(e)
                }
            }
        }

        // Same pattern for the empty-relation placeholder, using config key "userrelationproduct"
        // and appending only ?targetId=<userId>.
        relationEmptyLayout?.setOnClickListener {
            if (userGender == -1) return@setOnClickListener
            val value = ServerConfig.getInstance().getConfig("userrelationproduct")
            if (!StringUtils.isEmpty(value)) {
                try {
                    val action = Action.parseJson(JSONObject(value), "")
                    action.url = action.url + "?targetId=" + userId
                    ActionEngine.getInstance().action(action, context)

                } catch (e: JSONException) {
                    Logz.e(e)
                }
            }
        }

    }


    /**
     * Attaches the adapter built in initProfileTabData and chooses the tab to show. It runs again
     * each time the skill list is delivered.
     */
    private fun initViewPager() {
        viewPage?.adapter = navPagerAdapter
        navPagerAdapter?.setData(fragmentList, titles)
        navPagerAdapter?.notifyDataSetChanged()

        // Keeps every page alive so switching tabs does not recreate the profile or skill
        // fragments.
        viewPage?.offscreenPageLimit = fragmentList.size

        tabLayout?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.transparent))

        // Switches the bottom buttons to match the page. With skills, position 0 uses the skill
        // layout and position 1 the profile layout; without skills, position 0 uses the profile
        // layout.
        tabLayout?.setPageSelectLisenter(object : PPTabsUserHomeBarView.OnPageSelectLisenter {
            override fun onPageSelected(position: Int) {
                curIndex = position
                if (hasServer) {
                    if (position == hasServerIndexProfile) {
                        switchSkillFucButton()
                    } else if (position == hasServerIndexSkill) {
                        switchProfileFucButton()
                    } else if (position == hasServerIndexTrend) {
                        switchTrendFucButton()
                    }
                } else {
                    if (position == indexProfile) {
                        switchProfileFucButton()
                    } else if (position == indexTrend) {
                        switchTrendFucButton()
                    }
                }
                // Reports the selected title, or an empty string when the index is beyond the
                // titles list.
                LiveVipPanelHelper.onTabSelected(if (titles.size > curIndex) titles[curIndex] else "")
            }

        })

        /**
         * 跳转技能判断
         */
        if (isFirst) {
            // The first selection is deferred 300ms and runs once. Jump 1 selects index 0 and jump
            // 2 index 1. Otherwise users with skills open on index 0 (the skill page), and others
            // open on index 1 if they have moments, else index 0.
            val delayTime = 300L
            // actionJump is copied here because tryDoingActionJump below resets it to 0 before
            // this delayed block runs.
            val jump = actionJump
            handler.postDelayed({
                if (jump == 1 || 2 == jump) {
                    if (jump == 1) {
                        viewPage?.currentItem = indexProfile
                    } else if (jump == 2) {
                        viewPage?.currentItem = indexTrend
                    }
                } else {
                    if (hasServer) {
                        viewPage?.currentItem = hasServerIndexProfile
                    } else {
                        if (hasTrend) {
                            viewPage?.currentItem = indexTrend
                        } else {
                            viewPage?.currentItem = indexProfile
                        }
                    }
                }
                isFirst = false
            }, delayTime)

        } else {
            // On rebuilds after the first load, the pager returns to the tab the user was on.
            viewPage?.currentItem = curIndex
        }
        // Runs in the same call, so the jump screen opens at once while the tab choice is still
        // pending.
        tryDoingActionJump()
    }

    /**
     * Without a session the user is sent to login with code 4098. If already following, a confirm
     * dialog runs requestFollow(2); otherwise requestFollow(1) runs immediately and a follow event
     * with the user id JSON is posted.
     */
    private fun clickFollow() {
        if (AppComponent.get()!!.getSessionStorage().hasSession()) {
            if (NonEmptyUtils.isFollowing(userId)) {
                baseActivity.showPosiNaviDialog(getString(R.string.cancel_follow), getString(R.string.cancel_follow_msg), Runnable {
                    requestFollow(2)
                    LiveVipPanelHelper.onUnfollowClick(userId)
                })
            } else {
                requestFollow(1)
                UmsAgent.postEvent(activity, "EVENT_USER_PROFILE_FOLLOW", buildUserIdJson())
            }
        } else {
            LoginNavigator.toLogin(activity, 4098)
        }

    }

    /**
     * Toggles playback. Start and stop each drive the same four parts (media controller, SVGA
     * wave, progress animator, isPlaying flag), so they stay in step.
     */
    private fun onVoiceClick() {
        if (isPlaying) {
            stopForVoiceBar()
            stopVoiceSvga()
            cancelVoiceAnimator()
            isPlaying = false
        } else {
            playForVoiceBar()
            showVoiceSvga()
            startVoiceAnimator()
            isPlaying = true
            UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_USERHOME_VOICE_CLICK")
        }
    }

    /**
     * Other users' profiles only: grows vPlayStatusView from 0 to the bar width minus 15dp over
     * the clip length. For example, a 600px bar, 15dp = 45px and duration 8 give a 555px sweep
     * over 8000ms.
     */
    private fun startVoiceAnimator() {
        if (!mySelf) {
            vPlayStatusView?.visibility = View.VISIBLE
            // profile_voice_layout must already be laid out, or its width is 0 and the sweep does
            // nothing visible.
            voiceAnimator = ValueAnimator.ofInt(0, profile_voice_layout.width - DensityUtils.dpToPx(15f))
            val params = vPlayStatusView?.layoutParams
            voiceAnimator?.addUpdateListener { animator ->
                (animator.animatedValue as Int).let { animatorValue ->
                    if (params != null) {
                        params.width = animatorValue
                        vPlayStatusView?.layoutParams = params
                    }
                }
            }
            // When the sweep ends, the bar width resets to 0 and playback stops as if the user
            // tapped stop. cancel() also ends the animation, so a manual stop lands here too.
            voiceAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (params != null) {
                        params.width = 0
                        vPlayStatusView?.layoutParams = params
                    }
                    stopForVoiceBar()
                    stopVoiceSvga()
                    cancelVoiceAnimator()
                    isPlaying = false
                }
            })
            // Duration is in seconds, hence the factor of 1000. voiceMedia is asserted non-null,
            // which holds once a voice list has been received.
            voiceAnimator?.duration = voiceMedia!!.duration * 1000L
            voiceAnimator?.start()
        }
    }

    /**
     * Other users' profiles only: clears the static wave background and starts the SVGA; loops = 0
     * is set after starting.
     */
    private fun showVoiceSvga() {
        if (!mySelf) {
            svga_voice_play.background = null
            svga_voice_play.startAnimation()
            svga_voice_play.loops = 0
        }
    }


    /**
     * Cancels only a running animator. The isRunning check is reached only when an animator
     * exists.
     */
    private fun cancelVoiceAnimator() {
        if (!mySelf) {
            voiceAnimator?.let {
                if (voiceAnimator?.isRunning!!) {
                    voiceAnimator?.cancel()
                }
            }
        }
    }

    /**
     * Stops the wave if it is animating and always rewinds it to frame 0, so the next start begins
     * from the first frame.
     */
    private fun stopVoiceSvga() {
        if (!mySelf) {
            if (svga_voice_play != null && svga_voice_play.isAnimating) {
                svga_voice_play.stopAnimation()
            }
            svga_voice_play.stepToFrame(0, false)
        }
    }


    /**
     * First visible load; all data fetching starts from observeUserInfo.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        this.observeUserInfo()
    }


    /**
     * Leaving the screen stops any voice playback and resets its UI.
     */
    override fun onPause() {
        super.onPause()
        stopForVoiceBar()
        stopVoiceSvga()
        cancelVoiceAnimator()
        isPlaying = false
    }

    /**
     * On the own profile every resume posts an exposure event, and resumes after the first tab
     * setup reload the media list, for example after editing the photos or clip. Any profile
     * refetches user info once the tabs exist.
     */
    override fun onResume() {
        super.onResume()
        if (mySelf) {
            UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_MY_USERHOME_EXPOSURE")
            if (!isFirst) {
                viewModel?.requestPlayerMediaList(userId)
            }
        }
        if (!fristFetch) {
            observeUserInfo()
        }
    }

    /**
     * Checks the results in the order hasRecordPermission requested them: index 0 is recording and
     * index 1 is storage. Either denial shows its toast and stops; otherwise the voice recorder
     * opens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE_RECORD -> {
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showErrorToast(context, resources.getString(R.string.openlive_record_permission_error))
                    return
                }
                if (grantResults.size > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showErrorToast(context, resources.getString(R.string.openlive_external_storage_permission_error))
                    return
                }
                openVoiceRecord()

            }
        }
    }

    /**
     * Builds {"userId": <id>} for the follow event; a JSON error is logged and the partial object
     * is still returned.
     */
    private fun buildUserIdJson(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
        } catch (ex: JSONException) {
            Logger2.error(ex)
        }
        return jsonObject.toString()
    }

    /**
     * 请求权限
     * @return
     */
    private fun hasRecordPermission(): Boolean {
        // Asks PermissionUtil about recording and external storage together, under
        // PERMISSION_REQUEST_CODE_RECORD, so any request prompt returns through
        // onRequestPermissionsResult.
        return PermissionUtil.checkPermission(this, PERMISSION_REQUEST_CODE_RECORD, PermissionUtil.PermissionEnum.RECORD, PermissionUtil.PermissionEnum.WRITE_EXTERNAL_STORAGE)
    }


    //拿到传参
    private fun initArguments() {
        //拿到传入的userId
        userId = if (arguments == null) 0 else arguments!!.getLong(keyUserId)
        // Missing arguments fall back to 0, "" and 0, and a missing jump key also means 0.
        source = if (arguments == null) "" else arguments!!.getString(keySource, "")
        // A non-positive id finishes the host activity, but the method keeps going and still fills
        // in the other fields.
        if (userId <= 0) this.activity!!.finish()
        skillName = if (arguments == null) "" else arguments!!.getString(keySkill, "")
        actionJump = if (arguments != null && arguments!!.containsKey(keyActionJump)) arguments!!.getInt(keyActionJump, 0) else 0
        // The profile counts as the user's own only when the id matches the current session's uid.
        mySelf = userId == SessionManager.getSession().sessionUid
        listImages = arrayListOf<PlayerChatCardInfo>()
    }

    override fun bindViewModel(): Class<UserInfoHomeViewModel> {
        return UserInfoHomeViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_info_home
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRelationUpdateEvent(event: UserRelationRefreshEvent) {
        viewModel?.requestUserRelationCardList(userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAvatarUpdateEvent(event: UserAvatarUpdateEvent) {
        // Takes the new avatar file into userPlus and replaces user, so later renders use the
        // updated portrait.
        if (CollectionUtils.isNotEmpty(event.user)) {
            userPlus?.let {
                it.user?.portrait?.original?.file = event.user.portrait.original.file
            }
            user = event.user
        }
    }

    /**
     * Requests glory and level data, observing only if nothing observes yet so repeated calls add
     * no second handler, and also refreshes the relation cards.
     */
    private fun fetchOtherThing() {
        val data = viewModel?.requestUserTargetInfo(userId)
        // The response is rendered only when rcode is 0.
        if (data != null && !data.hasObservers()) {
            data.observe(this, Observer { response ->
                if (response != null && response.rcode == 0) {
                    renderGlory(response.userGlorysList)
                    renderLevelsView(response.userLevels)
                }
            })
        }
        viewModel?.requestUserRelationCardList(userId)
    }

    /**
     * Central load path. A successful response stores userPlus, user and gender. The first time it
     * starts the skill and media requests; later it pushes data into the profile tab. Then it
     * checks moments, reads cached users and fetches extras. A non-zero rcode shows the matching
     * blocking dialog, and any response ends pull-to-refresh.
     */
    private fun observeUserInfo() {
        val data = viewModel?.requestUserPlusInfo(userId, 1)
        // The observer is added only when the returned LiveData has none, so calls from onResume
        // and refresh do not stack handlers on it.
        if (data != null && !data.hasObservers()) {
            data.observe(this, Observer<ZalneRaBusiness.ResponsePPUserPlusInfo> { response ->
                if (response != null) {
                    if (response.rcode == 0) {
                        userPlus = UserPlus.copyFrom(response.userPlus)
                        user = User().copyUserFromPbPPUserPlus(response.userPlus)
                        gender = response.userPlus.user.gender
                        // Until the tabs are built there is no profile fragment to update, so only
                        // the skill and media requests are started.
                        if (fristFetch) {
                            startFetchThing(userId, source)
                        } else {
                            updateUserData()
                        }
                        onCheckHasTrend(response)
                        loadUserFromDb()
                        fetchOtherThing()
                    } else {
                        renderUserInfoError(response.rcode)
                    }
                }
                stopRefreshLayout()
            })
        }
        // A non-empty list shows the card banner with the known userGender. An empty list hides
        // everything on the own profile, while other profiles show the placeholder that links to
        // relation products.
        viewModel?.relationCardListData?.observe(this, Observer { list ->
            val cards = ArrayList<ZalneRaBusiness.structPPUserRelationCard>()
            if (list != null && list.isNotEmpty()) {
                cards.addAll(list)
                bannerView?.visible()
                relationEmptyLayout?.gone()
                bannerView?.setDataAndNotify(cards, userGender, userId)
                return@Observer
            }
            if (userId == SessionManager.getSession().sessionUid) {
                bannerView?.gone()
                relationEmptyLayout?.gone()
            } else {
                bannerView?.gone()
                relationEmptyLayout?.visible()
            }
        })
    }

    /**
     * Saves the id and source, then fires both follow-up requests; their results arrive in the
     * observers set up in onBindLiveData.
     */
    private fun startFetchThing(userId: Long, source: String) {
        this.userId = userId
        this.source = source
        viewModel?.requestUserSkillList(userId)
        viewModel?.requestPlayerMediaList(userId)
    }

    /**
     * Runs once and only for other users. hasTrend is true only if every optional level exists and
     * trendCount is above 0, and it affects only the default tab.
     */
    private fun onCheckHasTrend(t: ZalneRaBusiness.ResponsePPUserPlusInfo) {
        if (!fristCheckTrend && !mySelf) {
            fristCheckTrend = true
            hasTrend = t.hasUserPlus() && t.userPlus.hasExProperty() && t.userPlus.exProperty.hasTrendCount() && t.userPlus.exProperty.trendCount > 0
        }
    }

    /**
     * Observers for the skill and media lists, each fed by requests that observeUserInfo starts.
     */
    override fun onBindLiveData() {
        super.onBindLiveData()
        // Each delivery clears the titles and rebuilds the tabs. A non-empty list sets hasServer
        // and renders the order button with the reordered list when sortUserServer returned one,
        // otherwise with the list as delivered.
        viewModel?.userSkillListData?.observe(this, Observer<List<ZalneRaBusiness.userSkill>> { list ->
            titles.clear()
            if (!CollectionUtils.isEmpty(list)) {
                hasServer = true
                userServerList = sortUserServer(list)
                if (CollectionUtils.isNotEmpty(userServerList)) {
                    initProfileTabData(hasServer, userServerList)
                    renderServerOrderButton(userServerList)
                } else {
                    initProfileTabData(hasServer, list)
                    renderServerOrderButton(list)
                }
            } else {
                hasServer = false
                initProfileTabData(hasServer, list)
            }
            stopRefreshLayout()
        })
        // A null response keeps the previous images but still re-sets the pages; a non-null one
        // rebuilds listImages with the portrait first and then each album entry.
        viewModel?.playerMediaListData?.observe(this, Observer<ZalneRaBusiness.ResponsePPPlayerMediaList> { response ->
            if (response != null) {
                listImages?.clear()
                val portraitInfo = PlayerChatCardInfo.fromPortrait(userPlus?.user?.portrait?.original?.file)
                listImages?.add(portraitInfo)
                if (CollectionUtils.isNotEmpty(response.albumList)) {
                    for (element in response.albumList) {
                        listImages?.add(PlayerChatCardInfo.from(element))
                    }
                }
                // The video button is only ever hidden here, never shown again.
                if (response.videoList.size <= 0) {
                    homeVideoButton.visibility = View.GONE
                }
            }
            // The page indicator shows only with more than one image, for example portrait plus
            // one album photo.
            if (listImages != null) {
                if (listImages!!.size > 1) {
                    convenientBanner.setVisibleIndicator(View.VISIBLE)
                } else {
                    convenientBanner.setVisibleIndicator(View.INVISIBLE)
                }
            } else {
                convenientBanner.setVisibleIndicator(View.INVISIBLE)
            }
            convenientBanner.setPages(object : CBViewHolderCreator {
                override fun createHolder(view: View?): Holder<PlayerChatCardInfo> {
                    return UserImageHolderView(view, object : UserImageHolderView.OnImageClickListener {
                        override fun onImageClick(info: PlayerChatCardInfo) {
                            Logz.d(info.toString())
                            if (CollectionUtils.isNotEmpty(listImages)) {
                                // The preview opens on the tapped item's position within the same
                                // ordered list of thumbnail and origin paths.
                                val index = listImages!!.indexOf(info)
                                val medias = ArrayList<BaseMedia>()
                                for (item in listImages!!) {
                                    val media = BaseMedia()
                                    media.thumbnailPath = item.thumbUrl
                                    media.originPath = item.url
                                    medias.add(media)
                                }
                                val config = FunctionConfig.Builder()
                                        .setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL)
                                        .setCurrentPosition(index)
                                        .build()
                                ImagePreviewLauncher.getInstance().previewImage(context, config, medias)
                            }
                        }
                    })
                }

                override fun getLayoutId(): Int {
                    return R.layout.item_user_images
                }
            }, listImages)
            // Auto-scroll every 3000ms runs only when there is more than one page.
            if (CollectionUtils.isNotEmpty(listImages) && listImages!!.size > 1) {
                convenientBanner.startTurning(3000L)
            }
            if (response != null) {
                // Only the first voice clip is used. A non-empty list shows the bar and hides the
                // record entry; with no clips the owner sees the record entry, and others see
                // neither.
                response.voiceList.firstOrNull()?.let {
                    voiceMedia = PlayerChatCardInfo.from(it)
                }
                if (CollectionUtils.isNotEmpty(response.voiceList)) {
                    showVoiceBar()
                    ll_user_record.gone()
                } else if (user?.isMySelf == true) {
                    ll_user_record.visible()
                } else {
                    ll_user_record.gone()
                }
            }
        })
    }

    /**
     * For other users only: shows the order bar, resizes the left (46dp square) and right (103dp
     * by 46dp) buttons with 16dp end margins, and adds the order click when skills exist. Gender 0
     * gets the "him" title.
     */
    private fun renderServerOrderButton(serverOrderlist: List<ZalneRaBusiness.userSkill>?) { //订单下单提交按钮
        //别人的
        if (!mySelf) {
            llServerOrderButton.visibility = View.VISIBLE
            if (gender == 0) tvServerOrderBtn.text = ColorUtils.getString(R.string.ordersheet_order_him_title)
            tvLeftBtn.visibility = View.GONE
            tvRightBtn.setTextColor(Color.parseColor("#3DBEFF"))
            llRightButton.background = resources.getDrawable(R.drawable.bg_user_profile_left_button)

            // Converts dp to px with rounding, e.g. at density 3, 46 * 3 + 0.5 = 138.5 truncates
            // to 138px.
            val scale = resources.displayMetrics.density
            val widthLeft = (46 * scale + 0.5f).toInt()

            val lp = LinearLayout.LayoutParams(widthLeft, widthLeft)
            val marginEnd = (16 * scale + 0.5f).toInt()
            lp.setMarginEnd(marginEnd)
            llLeftButton.layoutParams = lp

            val layoutParams = LinearLayout.LayoutParams((103 * scale + 0.5f).toInt(), widthLeft)
            layoutParams.setMarginEnd(marginEnd)
            llRightButton.layoutParams = layoutParams
            // The click opens the submit-order dialog from the host module. Its submit callback
            // passes skill id, count and coupon id into submitUserSkillOrder, and opening it also
            // marks a say-hi with the skill source and logs the order click.
            if (CollectionUtils.isNotEmpty(serverOrderlist))
                llServerOrderButton.setOnClickListener {
                    ModuleServiceUtil.HostService.hostModule?.let {
                        orderDialog = it.onShowSubmitUserSkillOrderlDialog(activity,
                                serverOrderlist,
                                gender, 0, true, object : OnSkillSubmitClickListener {
                            override fun onSubmitClick(p0: Long, p1: Int, p2: Long) {
                                submitUserSkillOrder(p0, p1, p2)
                            }
                        })
                        orderDialog?.show()
                        PlayerSayHiManager.getInstance().markSayHi(userId, PlayerSayHiManager.getSkillSource())
                        LiveVipPanelHelper.onSkillOrderClick(userId, "skill_button")
                    }
                }
        }

    }

    /**
     * Redraws the identity icons from scratch: old views are removed and each identity gets a 16dp
     * square icon with a 3dp left margin. An empty or null list hides the container.
     */
    private fun renderIdentityView(identities: List<UserIdentity>?) {
        if (identities != null && identities.size > 0) {
            mIdentityContainer.visibility = View.VISIBLE
            if (mIdentityContainer.childCount > 0) {
                mIdentityContainer.removeAllViews()
            }
            val layoutParams = LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 16f), DensityUtils.dpToPx(context, 16f))
            layoutParams.leftMargin = DensityUtils.dpToPx(3f)
            for (identity in identities) {
                val identityView = ImageView(context)
                identityView.layoutParams = layoutParams
                LZImageLoader.getInstance().displayImage(identity.icon, identityView, DefaultPortraitOptions.iconOptions)
                mIdentityContainer.addView(identityView)
            }
        } else {
            mIdentityContainer.visibility = View.GONE
        }
    }

    /**
     * Forwards glory only when the list is non-empty and the profile fragment exists.
     */
    internal fun renderGlory(glory: List<ZalneRaBusiness.structPPUserGlory>?) {
        if (glory != null && glory.size > 0) {
            userProfileFragment?.run { updateGlory(GloryItem.from(glory)) }
        }
    }

    /**
     * Converts the level message with UserLevel.createUserLevelList(levels, 0) and shows it when
     * levelView is present.
     */
    internal fun renderLevelsView(levels: LZModelsPtlbuf.userLevels) {
        val levelData = UserLevel.createUserLevelList(levels, 0)
        if (levelView != null) {
            levelView.setUserLevels(null, levelData)
        }
    }

    /**
     * Shows the visitor entry and posts its exposure event. A click runs the action parsed from
     * the JSON string and hides the unread tip; bad JSON is only logged. The tip shows only when
     * unreadVisitor is above 0.
     */
    private fun renderVisitorEntrance(visitorEntrance: String, unreadVisitor: Int) {
        if (mGuestRecordLayout != null) {
            mGuestRecordLayout.visibility = View.VISIBLE
            UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_MY_USERHOME_VISIT_EXPOSURE")
            mGuestRecordLayout.setOnClickListener {
                try {
                    val action = Action.parseJson(JSONObject(visitorEntrance), "")
                    ActionEngine.getInstance().action(action, context)
                    mGuestRecordTip.visibility = View.GONE
                } catch (e: Exception) {
                    Logz.e(e)
                }
                UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_MY_USERHOME_VISIT_CLICK")
            }
            mGuestRecordTip.visibility = if (unreadVisitor <= 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Maps a timestamp's month and day to one of twelve entries of R.array.constellations. The
     * first range runs from January 20 to February 18 and gives index 0, and each later range
     * gives the next index.
     */
    fun getConstellation(time: Long): String? {
        var constellation = ""
        try {
            val calendar = Calendar.getInstance()
            calendar.time = Date(time)
            val ca = calendar.get(Calendar.MONTH) + 1
            val da = calendar.get(Calendar.DATE)
            val arr = AppContextHolder.getContext().resources.getStringArray(R.array.constellations)
            // Each check covers one date range, and the ranges do not overlap. March 25 falls in
            // the third and gives arr[2]; January 19 falls only in the last and gives arr[11].
            if (ca == 1 && da >= 20 || ca == 2 && da <= 18) {
                constellation = arr[0];
            }
            if (ca == 2 && da >= 19 || ca == 3 && da <= 20) {
                constellation = arr[1];
            }
            if (ca == 3 && da >= 21 || ca == 4 && da <= 19) {
                constellation = arr[2];
            }
            if (ca == 4 && da >= 20 || ca == 5 && da <= 20) {
                constellation = arr[3];
            }
            if (ca == 5 && da >= 21 || ca == 6 && da <= 21) {
                constellation = arr[4];
            }
            if (ca == 6 && da >= 22 || ca == 7 && da <= 22) {
                constellation = arr[5];
            }
            if (ca == 7 && da >= 23 || ca == 8 && da <= 22) {
                constellation = arr[6];
            }
            if (ca == 8 && da >= 23 || ca == 9 && da <= 22) {
                constellation = arr[7];
            }
            if (ca == 9 && da >= 23 || ca == 10 && da <= 23) {
                constellation = arr[8];
            }
            if (ca == 10 && da >= 24 || ca == 11 && da <= 22) {
                constellation = arr[9];
            }
            if (ca == 11 && da >= 23 || ca == 12 && da <= 21) {
                constellation = arr[10];
            }
            if (ca == 12 && da >= 22 || ca == 1 && da <= 19) {
                constellation = arr[11];
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The value is returned from finally, so any exception yields whatever was set so far,
            // usually the empty string.
            return constellation
        }
    }

    /**
     * Turns a non-zero rcode into a dialog that cannot be cancelled. Codes 1, 3 and 2802 only
     * offer to leave. Codes 2, 4 and 2801 also offer to unfollow, which sends UserFollowScene(2,
     * userId), shows a toast and leaves. Null and other codes show nothing.
     */
    private fun renderUserInfoError(rcode: Int?) {
        if (rcode != null) {
            if (rcode == 1) {
                val helper = CommonDialogHelper(baseActivity, CommonDialog.alertDialog(context, getString(R.string.notify),
                        getString(R.string.user_ban_info), getString(R.string.exit), Runnable {
                    if (activity != null) {
                        activity!!.finish()
                    }
                }))
                helper.setCancelable(false)
                helper.show()
            } else if (rcode == 2) {
                val helper = CommonDialogHelper(baseActivity, CommonDialog.confirmDialog(context, getString(R.string.notify),
                        getString(R.string.user_ban_info_follow), getString(R.string.exit), Runnable {
                    if (activity != null) {
                        activity!!.finish()
                    }
                }, getString(R.string.cancel_follow), Runnable {
                    NetSceneDispatcher.getInstance().send(UserFollowScene(2, userId))
                    ToastUtils.showToast(context, getString(R.string.option_success))
                    if (activity != null) {
                        activity!!.finish()
                    }
                }))
                helper.setCancelable(false)
                helper.show()
            } else if (rcode == 3) {
                val helper = CommonDialogHelper(baseActivity, CommonDialog.alertDialog(context, getString(R.string.notify),
                        getString(R.string.account_destyrp_tip_content), getString(R.string.exit), Runnable {
                    if (activity != null) {
                        activity!!.finish()
                    }
                }))
                helper.setCancelable(false)
                helper.show()
            } else if (rcode == 4) {
                val helper = CommonDialogHelper(baseActivity, CommonDialog.confirmDialog(context, getString(R.string.notify),
                        getString(R.string.account_destyrp_tip_content_follow), getString(R.string.exit), Runnable {
                    if (activity != null) {
                        activity!!.finish()
                    }
                }, getString(R.string.cancel_follow), Runnable {
                    NetSceneDispatcher.getInstance().send(UserFollowScene(2, userId))
                    ToastUtils.showToast(context, getString(R.string.option_success))
                    if (activity != null) {
                        activity!!.finish()
                    }
                }))
                helper.setCancelable(false)
                helper.show()
            } else if (rcode == 2801) {
                val helper = CommonDialogHelper(baseActivity, CommonDialog.confirmDialog(context, getString(R.string.notify),
                        getString(R.string.app_be_pull_black_tip), getString(R.string.app_be_pull_black_close), Runnable {
                    if (activity != null) {
                        activity!!.finish()
                    }
                }, getString(R.string.cancel_follow), Runnable {
                    NetSceneDispatcher.getInstance().send(UserFollowScene(2, userId))
                    ToastUtils.showToast(context, getString(R.string.app_cancel_follow_tip))
                    if (activity != null) {
                        activity!!.finish()
                    }
                }))
                helper.setCancelable(false)
                helper.show()
            } else if (rcode == 2802) {
                val helper = CommonDialogHelper(baseActivity, CommonDialog.alertDialog(context, getString(R.string.notify),
                        getString(R.string.app_be_pull_black_tip), getString(R.string.app_be_pull_black_close), Runnable {
                    if (activity != null) {
                        activity!!.finish()
                    }
                }))
                helper.setCancelable(false)
                helper.show()
            }
        }
    }

    /**
     * Fills gender and age badges and the fan count from the locally stored user. userPlus is
     * asserted non-null, which holds because loadUserFromDb is only called after observeUserInfo
     * has stored it.
     */
    private fun renderUserInfoUI(user: User) {
        userGender = user.gender
        llUserAgeLayout.visibility = View.VISIBLE
        if (user.gender == 0) {
            llUserAgeLayout.background = ContextCompat.getDrawable(context!!, R.drawable.bg_userhome_gender_and_age)
            mIconGenderIconView.setText(context!!.getString(R.string.ic_pb_male))
        } else {
            llUserAgeLayout.background = ContextCompat.getDrawable(context!!, R.drawable.bg_user_gender_and_age_girl)
            mIconGenderIconView.setText(context!!.getString(R.string.ic_pb_female))
        }
        // A missing extra property counts as 0 fans before formatting with numberString.
        var fansCount = if (userPlus!!.userPlusExProperty != null) userPlus!!.userPlusExProperty.fansCount else 0
        val formatNum = StringUtils.numberString(fansCount.toLong())
        tvFans.setText(formatNum);

        // Without an age the badge shrinks to a 16dp square with the gender icon centered. With an
        // age it becomes 38dp by 16dp with 4dp left padding and the age text.
        if (user.age <= 0) {
            mUserAge.visibility = View.GONE

            var params = llUserAgeLayout.layoutParams
            params.width = DensityUtils.dpToPx(16f)
            params.height = DensityUtils.dpToPx(16f)
            llUserAgeLayout.setPadding(0, 0, 0, 0)
            llUserAgeLayout.setGravity(Gravity.CENTER)
            llUserAgeLayout.layoutParams = params
        } else {
            mUserAge.visibility = View.VISIBLE

            var params = llUserAgeLayout.layoutParams
            params.width = DensityUtils.dpToPx(38f)
            params.height = DensityUtils.dpToPx(16f)
            llUserAgeLayout.setPadding(DensityUtils.dpToPx(4f), 0, 0, 0)
            llUserAgeLayout.setGravity(Gravity.CENTER_VERTICAL)
            mUserAge.visibility = View.VISIBLE
            mUserAge.text = String.format("%s", user.age)
        }

    }

    /**
     * Renders the name, the header avatar and identity icons from the cached UserPlus. For other
     * users it also reads the follow state through RxDB and then sets the bottom buttons.
     */
    private fun renderUserBaseInfoUI(userPlus: UserPlus) {
        val user = userPlus.user!!

        tvUserNickname.text = user.name.toSafeString()
        tvUserNicknameTitle.text = user.name.toSafeString()
        val options = ImageLoaderOptions.Builder()
                .placeHolder(R.drawable.default_image)
                .centerCrop()
                .error(R.drawable.default_image)
                .build()
        //顶部标题头像渲染
        LZImageLoader.getInstance().displayImage(user.portrait?.original?.file.toSafeString(), ivUserPortraitTitle, options)

        val detailProperty = userPlus.userPlusDetailProperty
        renderIdentityView(detailProperty?.identities)

        // onSucceed returns early if the activity is gone. Otherwise it puts chat on the right, or
        // publish when offline, which has the same chat click, and follow state on the left; the
        // result is asserted non-null.
        if (!mySelf) {
            val followRelationRxDBataListener = object : RxDB.RxGetDBDataListener<Boolean> {
                override fun getData(): Boolean? {
                    return NonEmptyUtils.isFollowing(userId)
                }

                override fun onSucceed(isFollow: Boolean?) {
                    if (getActivity() == null || getActivity()!!.isFinishing) {
                        return
                    }
                    if (isOnline) {
                        renderRightFucButton(TAG_RIGHT_CHAT)
                    } else {
                        renderRightFucButton(TAG_RIGHT_TREND_PUBLISH)
                    }
                    renderLeftFucButton(if (isFollow!!) TAG_LEFT_FOLLOW else TAG_LEFT_EDIT)
                }

                override fun onFail() {
                }
            }
            RxDB.execute(followRelationRxDBataListener, this)
        }
    }

    /**
     * Following shrinks the left button to weight 0.38; not following gives it the full weight
     * 1.0. Plain layout params are made if none exist.
     */
    private fun setLeftButtonWeight(isFollow: Boolean) {
        if (llLeftButton != null) {
            val params = if (llLeftButton.layoutParams == null) {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                llLeftButton.layoutParams as LinearLayout.LayoutParams
            }
            params.weight = if (isFollow) 0.38f else 1.0f
            llLeftButton.layoutParams = params
        }
    }

    /**
     * Without the animate flag the weight and text are set at once. With it, a 300ms weight
     * animation runs between 1 and 0.38 and the final state is applied when it ends.
     */
    private fun renderFollowSendMsgViews(isAddFriend: Boolean, isFristCheckFollow: Boolean) {
        Logger2.debug("renderFollowSendMsgViews: call ")
        if (!isFristCheckFollow) {
            setLeftButtonWeight(isAddFriend)
            renderFollowText(isAddFriend)
        } else {
            if (isAddFriend) {
                // Each frame writes the animated weight into the shared params and reassigns them
                // so the layout updates.
                val animatorLeft = ValueAnimator.ofFloat(1f, 0.38f)
                val duration: Long = 300
                animatorLeft.duration = duration
                val layoutParams = llLeftButton.layoutParams as LinearLayout.LayoutParams
                animatorLeft.addUpdateListener { animation ->
                    if (llLeftButton == null) {
                        return@addUpdateListener
                    }
                    val weight = animation.animatedValue as Float
                    layoutParams.weight = weight
                    llLeftButton.layoutParams = layoutParams
                }
                animatorLeft.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        setLeftButtonWeight(isAddFriend)
                        renderFollowText(isAddFriend)
                    }
                })
                animatorLeft.start()
            } else {
                val duration: Long = 300
                val animatorLeft = ValueAnimator.ofFloat(0.38f, 1f)
                animatorLeft.duration = duration
                val layoutParams = llLeftButton.layoutParams as LinearLayout.LayoutParams
                animatorLeft.addUpdateListener { animation ->
                    if (llLeftButton == null) {
                        return@addUpdateListener
                    }
                    val weight = animation.animatedValue as Float
                    layoutParams.weight = weight
                    llLeftButton.layoutParams = layoutParams
                }
                animatorLeft.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The unfollow path re-checks attachment before touching resources, since
                        // getString needs an added fragment.
                        if (getActivity() != null && isAdded()) {
                            setLeftButtonWeight(isAddFriend)
                            renderFollowText(isAddFriend)
                        }
                    }
                })
                animatorLeft.start()
            }
        }
    }

    /**
     * Swaps icon and label between the followed and unfollowed strings.
     */
    private fun renderFollowText(isAddFriend: Boolean) {
        iconLeftBtn.text = getString(if (isAddFriend) R.string.ic_user_home_followed else R.string.ic_user_home_unfollow)
        tvLeftBtn.text = getString(if (isAddFriend) R.string.profile_home_follow_done else R.string.profile_home_follow)
    }

    /**
     * The default tag hides the button. TAG_RIGHT_SAY_HELLO makes it a publish-moment button with
     * no icon. Other non-follow tags return unchanged. The two follow tags show icon and label and
     * route clicks to clickFollow.
     */
    private fun renderLeftFucButton(tag: Int) {
        if (tagNormalDef == tag) {
            llLeftButton.visibility = View.GONE
            return
        }
        if (TAG_LEFT_FOLLOW != tag && TAG_LEFT_EDIT != tag) {
            if (TAG_RIGHT_SAY_HELLO == tag) {
                llLeftButton.visibility = View.VISIBLE
                iconLeftBtn.visibility = View.GONE
                tvLeftBtn.text = getString(R.string.profile_home_trend_publish)
                llLeftButton.setOnClickListener {
                    ModuleServiceUtil.SocialService.socialModule.startPubliceTrendActivity(context)
                    val properties: Map<String, String>? = mapOf("page" to "1")
                    runCatching {
                        val togo = properties?.let { Gson().toJson(it).toString() }
                        if (togo != null) {
                            UmsAgent.postEvent(AppContextHolder.getContext(), "EVENT_MY_USERHOME_SNED_MOMENT_CLICK", togo, 1, 0)
                        } else {
                            UmsAgent.postEvent(AppContextHolder.getContext(), "EVENT_MY_USERHOME_SNED_MOMENT_CLICK", 0)
                        }
                    }
                }
            }
            return
        }
        // For the follow tags the text is set first, then the weight and text without animation;
        // TAG_LEFT_FOLLOW means already following.
        llLeftButton.visibility = View.VISIBLE
        iconLeftBtn.visibility = View.VISIBLE
        tvLeftBtn.text = getString(R.string.profile_home_follow)
        renderFollowSendMsgViews(TAG_LEFT_FOLLOW == tag, false)
        renderFollowText(TAG_LEFT_FOLLOW == tag)
        llLeftButton.setOnClickListener {
            clickFollow()
        }
    }

    /**
     * Chat and publish tags get the same click, which opens private chat with source "info" and
     * logs the current label; the default tag hides the button.
     */
    private fun renderRightFucButton(tag: Int) {
        if (tagNormalDef == tag) {
            llRightButton.visibility = View.GONE
        } else if (TAG_RIGHT_CHAT == tag || TAG_RIGHT_TREND_PUBLISH == tag) {
            llRightButton.visibility = View.VISIBLE
            llRightButton.setOnClickListener {
                ModuleServiceUtil.SocialService.socialModuleService.startPrivateChatActivity(context, userId, "info")
                LiveVipPanelHelper.onChatClick(if (tvRightBtn != null) tvRightBtn.text.toString() else "", userId)
            }
        } else if (TAG_LEFT_UNFOLLOW == tag) {

        }
    }

    /**
     * Sends the follow operation given by the caller, 1 from a follow tap and 2 after confirming
     * unfollow, and animates the left button to the returned state. The observer is added only
     * once per LiveData.
     */
    private fun requestFollow(followOpr: Int) {
        val data = viewModel?.requestPPFollowUser(followOpr, userId)
        if (data != null && !data.hasObservers()) {
            data.observe(this, Observer<Boolean> { follow ->
                if (follow != null) {
                    renderFollowSendMsgViews(follow, true)
                    renderFollowText(follow)
                }
            })
        }
    }


    /**
     * Builds the order request, adding the coupon only when the id is positive, and sends it as op
     * 12391. The builder is built into the response on the main thread.
     */
    private fun submitUserSkillOrder(dialogCallbackId: Long, size: Int, offerID: Long) {

        val requestSubmitUserSkillOrder = ZalneRaBusiness.RequestSubmitUserSkillOrder.newBuilder()
        val responseSubmitUserSkillOrder = ZalneRaBusiness.ResponseSubmitUserSkillOrder.newBuilder()

        requestSubmitUserSkillOrder.setHead(CurrentUser.pbHead())
        requestSubmitUserSkillOrder.setSkillId(dialogCallbackId)
        requestSubmitUserSkillOrder.setCount(size)
        if (offerID > 0) {
            requestSubmitUserSkillOrder.setCouponId(offerID)
        }
        val task = PBRxTask(requestSubmitUserSkillOrder, responseSubmitUserSkillOrder)
        task.setOP(12391)
        task.observe()
                .map { it.build() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<ZalneRaBusiness.ResponseSubmitUserSkillOrder>() {
                    override fun onSuccess(response: ZalneRaBusiness.ResponseSubmitUserSkillOrder?) {
                        response?.let {
                            viewModel?.requestUserSkillList(userId)
                            orderDialog?.dismiss()
                            if (response.hasPrompt()) {
                                PromptUtil.getInstance().showPrompt(response.prompt)
                            }

                            // Only a positive order id triggers the submit log and opens private
                            // chat with the seller.
                            if (response.hasOrderId() && response.orderId > 0) {
                                LiveVipPanelHelper.onOrderSubmitted(userId, response.orderId, source, "date_button")
                                ModuleServiceUtil.SocialService.socialModule?.startPrivateChatActivity(context, userId, 0)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }
                })
    }

    /**
     * Switches the play icon to stop and starts the clip if there is a url and it is not already
     * playing. The controller is made lazily, and its reset callback stops the UI. The countdown
     * runnable is posted even when there is no url.
     */
    private fun playForVoiceBar() {
        iv_voice_play?.setImageDrawable(ColorUtils.getDrawable(R.drawable.bg_voice_listen_widget_stop))
        voiceMedia?.let {
            if (TextUtils.isEmpty(it.url)) return
            if (mediaController == null) {
                mediaController = EditRecordListenter(context)
                mediaController?.mMediaListener = object : SimpleMediaListener() {
                    override fun onReset() {
                        super.onReset()
                        stopForVoiceBarUIByReset()
                    }
                }
            }
            if (mediaController != null) {
                if (!mediaController!!.isPlaying) {
                    mediaController!!.setUp(it.url)
                    mediaController!!.start()
                }
            }
        }
        handler.post(voiceRunnable)
    }

    /**
     * Frees the media controller on view teardown; a later play creates a new one only if the
     * field is cleared, which the shown code never does.
     */
    private fun releaseForVoiceBar() {
        if (mediaController != null) {
            mediaController!!.onDestroy()
        }
    }

    /**
     * Own profile only: hides the more button, the online indicator and the left button, and hides
     * the function bar when skills exist. TAG_LEFT_UNFOLLOW reaches an empty branch in
     * renderRightFucButton, so the right button stays as it was.
     */
    private fun setBottomButtonLayout() { //设置底部按钮状态
        //自己的
        if (mySelf) {

            if (moreView != null) moreView!!.visibility = View.GONE
            layoutPlayUserOnline.visibility = View.GONE
            renderLeftFucButton(tagNormalDef)
            renderRightFucButton(TAG_LEFT_UNFOLLOW)
            if (hasServer) {
                llFunButtonLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the cached UserPlus and User for this id in two separate RxDB jobs. Each result is
     * rendered only if the fragment is still attached and its activity is not finishing.
     */
    private fun loadUserFromDb() {
        val userPlusDbListener = object : RxDB.RxGetDBDataListener<UserPlus> {
            override fun onSucceed(plus: UserPlus?) {
                if (isDetached || activity == null || activity!!.isFinishing) {
                    Logger2.error("onSucceed: error return")
                    return
                }
                if (plus?.user != null) {
                    renderUserBaseInfoUI(plus)
                }
            }

            override fun onFail() {
            }

            override fun getData(): UserPlus? {
                return AppComponent.get()!!.getUserPlusStorage().getUserPlus(userId)
            }
        }
        RxDB.execute(userPlusDbListener, this)
        val RxUserDbListener = object : RxDB.RxGetDBDataListener<User> {
            override fun onSucceed(user: User?) {
                if (isDetached || activity == null || activity!!.isFinishing) {
                    Logger2.error("onSucceed: error return")
                    return
                }
                user?.let {
                    renderUserInfoUI(user)
                }
            }

            override fun onFail() {
            }

            override fun getData(): User? {
                return AppComponent.get()!!.getUserStorage().getUser(userId)
            }
        }
        RxDB.execute(RxUserDbListener, this)
    }

    /**
     * Shows the voice bar with the duration as "Ns". The owner gets edit and play clicks plus a
     * countdown runnable; other users get the SVGA wave and tap-to-play on the whole bar.
     */
    private fun showVoiceBar() {
        flRecordEmptyLayout.visibility = View.VISIBLE
        tv_voice_time.setText(voiceMedia?.duration.toString() + "s")
        profile_voice_layout.visibility = View.VISIBLE
        if (mySelf) {
            tv_voicebar_edit.visibility = View.VISIBLE
            iv_voice_play.setOnClickListener {
                onVoiceClick()
            }
            tv_voicebar_edit.setOnClickListener {
                onVoiceBarRecordNew()
            }
            profile_voice_layout.setOnClickListener {
                onVoiceBarRecordNew()
            }
            // Ticks once per second while time remains. With duration 5, the first run (posted
            // right away) shows 4'' and the fifth shows 0''; the sixth computes -1 and calls
            // stopForVoiceBar, which restores 5'' and resets count.
            voiceRunnable = object : Runnable {
                override fun run() {
                    ++count
                    val countCurtime = voiceMedia?.duration?.minus(count)
                    if (countCurtime != null && countCurtime >= 0) {
                        tv_voice_time?.text = "${countCurtime}''"
                        handler.postDelayed(this, 1000)
                    } else {
                        stopForVoiceBar()
                    }
                }
            }

        } else {
            svga_voice_play.visibility = View.VISIBLE
            svga_voice_play.setBackground(ColorUtils.getDrawable(R.drawable.ic_voice_listen_wave_white))
            SVGAUtil.loadSvga(svga_voice_play, VOICE_LISTEN_SVGA_PATH, false)
            profile_voice_layout.setOnClickListener {
                onVoiceClick()
            }
        }
    }

    /**
     * Stops playback completely before opening the recorder, so the old clip is not heard while
     * recording.
     */
    private fun onVoiceBarRecordNew() {
        stopForVoiceBar()
        stopVoiceSvga()
        cancelVoiceAnimator()
        isPlaying = false
        openVoiceRecord()
    }

    /**
     * Recording is refused while the live module reports live streaming. Otherwise, with
     * permission and a live BaseActivity, the edit dialog opens with the current clip if it has a
     * url, or empty.
     */
    private fun openVoiceRecord() {
        val liveModule = ModuleServiceUtil.LiveService.liveCommonModule
        if (liveModule != null && liveModule.isLiveing) {
            ToastUtils.showToast(context, ColorUtils.getString(R.string.edit_record_open_live_error_tip))
            return
        }
        if (hasRecordPermission() && activity != null && !activity!!.isFinishing && activity is BaseActivity) {
            if (voiceMedia != null && !StringUtils.isEmpty(voiceMedia!!.url)) {
                EditVoiceDialog.show(activity as BaseActivity, PlayerChatCardInfo.toPlayerMedia(voiceMedia!!, 2))
                return
            }
            EditVoiceDialog.show(activity as BaseActivity)
        }
    }

    /**
     * Same live and permission checks as openVoiceRecord, but it opens the dialog with the media
     * passed in, or empty, and does not check the activity.
     */
    private fun showVoiceEditDialog(mPlayerCommonMedia: PlayerCommonMedia? = null) {
        val liveModule = ModuleServiceUtil.LiveService.liveCommonModule
        if (liveModule != null && liveModule.isLiveing) {
            ToastUtils.showToast(context, ColorUtils.getString(R.string.edit_record_open_live_error_tip))
            return
        }
        if (hasRecordPermission()) {
            if (mPlayerCommonMedia != null) {
                EditVoiceDialog.show(activity as BaseActivity, mPlayerCommonMedia)
            } else {
                EditVoiceDialog.show(activity as BaseActivity)
            }
        }
    }

    /**
     * Restores the play icon and resets a controller that is playing. On the own profile it also
     * restores the full duration label, removes the countdown and zeroes count.
     */
    private fun stopForVoiceBar() {
        iv_voice_play?.setImageDrawable(ColorUtils.getDrawable(R.drawable.bg_voice_listen_widget_play))
        mediaController?.let {
            if (it.isPlaying) {
                it.reset()
            }
        }
        if (mySelf) {
            tv_voice_time?.text = "${voiceMedia?.duration}''"
            handler.removeCallbacks(voiceRunnable)
            count = 0
        }
    }


    /**
     * Called from the controller's reset callback; unlike the click path it leaves isPlaying
     * unchanged.
     */
    private fun stopForVoiceBarUIByReset() {
        stopForVoiceBar()
        stopVoiceSvga()
        cancelVoiceAnimator()
    }

    /**
     * Ends pull-to-refresh only if it is running, since the observers call this after every
     * response.
     */
    private fun stopRefreshLayout() {
        if (refreshLayout != null && refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh()
        }
    }

    /**
     * Layout for the profile page: hides the order bar for the owner or for users without skills,
     * and shows the function bar instead of the publish-moment bar.
     */
    private fun switchProfileFucButton() {
        if (!mySelf) {
            if (!hasServer) {
                llServerOrderButton.visibility = View.GONE
            }
        } else {
            llServerOrderButton.visibility = View.GONE
        }
        llFunTrendButtonLayout.visibility = View.GONE
        llFunButtonLayout.visibility = View.VISIBLE

    }


    /**
     * Layout for the skill page: other users see the function bar; the owner sees none of the
     * three bars.
     */
    private fun switchSkillFucButton() {
        if (!mySelf) {
            llFunTrendButtonLayout.visibility = View.GONE
            llFunButtonLayout.visibility = View.VISIBLE
        } else {
            llServerOrderButton.visibility = View.GONE
            llFunButtonLayout.visibility = View.GONE
            llFunTrendButtonLayout.visibility = View.GONE
        }
    }


    /**
     * Layout for the moments page: the owner gets the publish-moment bar, with the order bar
     * hidden when there are no skills; others fall back to the profile layout.
     */
    private fun switchTrendFucButton() {
        if (mySelf) {
            llFunTrendButtonLayout.visibility = View.VISIBLE
            llFunButtonLayout.visibility = View.GONE


            if (!hasServer) {
                llServerOrderButton.visibility = View.GONE
            }
        } else {
            switchProfileFucButton()
        }
    }

    /**
     * Opens the target screen for jump 1 (edit profile with current tags) or 2 (publish moment)
     * and then zeroes actionJump, so later pager rebuilds do not open it again.
     */
    private fun tryDoingActionJump() {
        if (actionJump == 1 || 2 == actionJump) {
            when (actionJump) {
                1 -> {
                    context?.startActivity(ChangeUserInfoActivity.intentFor(context, this.userPlus?.userPlusExProperty?.userTags))
                }
                2 -> {
                    ModuleServiceUtil.SocialService.socialModule?.startPubliceTrendActivity(context)
                }
            }
            actionJump = 0
        }
    }


    /**
     * Pushes the latest user and userPlus into the profile tab only while it is added. The owner's
     * record entry click opens the voice editor, and tv_new follows the user's isNews flag.
     */
    private fun updateUserData() {
        if (CollectionUtils.isNotEmpty(user)) {
            if (userProfileFragment != null && userProfileFragment!!.isAdded()) {
                userProfileFragment?.updateUser(user!!)
                userProfileFragment?.updateUserAndUserPlus(user!!, userPlus)
            }
            user?.let {
                ll_user_record.setOnClickListener {
                    showVoiceEditDialog()
                }
            }
        }
        if (CollectionUtils.isNotEmpty(userPlus)) {
            if (userProfileFragment != null && userProfileFragment!!.isAdded()) {
                userProfileFragment?.updateUserPlus(userPlus!!)
                if (userPlus!!.userPlusExProperty != null) {
                    userProfileFragment?.let {
                        // Fan and follow counts are formatted with numberString, with a missing
                        // property counting as 0.
                        val fansCount = StringUtils.numberString((if (userPlus!!.userPlusExProperty != null) userPlus!!.userPlusExProperty.fansCount else 0).toLong())
                        val followCount = StringUtils.numberString((if (userPlus!!.userPlusExProperty != null) userPlus!!.userPlusExProperty.followCount else 0).toLong())
                        it.updateFansAndFollowCount(fansCount, followCount)
                    }
                }
            }

        }
        if (user != null) {
            tv_new.visibility = if (!user!!.isNews) View.GONE else View.VISIBLE
        }
    }

    /**
     * Rebuilds the pager from scratch: a new profile fragment always, and when skills exist a
     * skill fragment inserted before it with its title at index 0. Titles use my, him or her
     * wording from mySelf and gender.
     */
    private fun initProfileTabData(isShowServer: Boolean, mSkillListData: List<ZalneRaBusiness.userSkill>?) {
        titles.clear()
        fragmentList.clear()
        // The view is asserted non-null, so this must only run while the fragment's view exists.
        viewPage = view!!.findViewById(R.id.viewpager)
        tabLayout = view!!.findViewById(R.id.ppTabsBarView)
        userProfileFragment = UserProfileFragment()
        userProfileFragment?.setUserData(userId, source)
        userProfileFragment?.let {
            fragmentList.add(it)
        }
        if (isShowServer) {
            val skillTitle: String
            if (mySelf) {
                skillTitle = getString(R.string.profile_skill_my_service)
                titles.add(getString(R.string.user_home_profile_title_myself))
            } else if (gender == 0) {
                skillTitle = getString(R.string.profile_skill_him_service)
                titles.add(getString(R.string.user_home_profile_title_himself))
            } else {
                skillTitle = getString(R.string.profile_skill_her_service)
                titles.add(getString(R.string.user_home_profile_title_herself))
            }
            titles.add(0, skillTitle)
            userSkillFragment = UserSkillFragment.newInstance()
            fragmentList.add(0, userSkillFragment!!)
        } else if (mySelf) {
            titles.add(getString(R.string.user_home_profile_title_myself))
        } else if (gender == 0) {
            titles.add(getString(R.string.user_home_profile_title_himself))
        } else {
            titles.add(getString(R.string.user_home_profile_title_herself))
        }
        // Each rebuild makes a new adapter; initViewPager attaches it to the pager.
        navPagerAdapter = TabViewPagerAdapter(fragmentManager, fragmentList, titles)
        tabLayout?.setTitles(titles)
        tabLayout?.setViewPager(viewPage!!)
        // On the own profile the bottom mask shows on every page except the first.
        viewPage?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (mySelf) {
                    iv_mask_bottom.visibility = if (position != 0) View.VISIBLE else View.GONE
                }
                navPagerAdapter?.getItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        // Buttons are set before the pager so the delayed tab selection then switches them per
        // page.
        setBottomButtonLayout()
        initViewPager()
        if (isShowServer && CollectionUtils.isNotEmpty(mSkillListData)) {
            userSkillFragment?.setSourceData(source, userId)
            userSkillFragment?.setSkillData(mSkillListData!!, gender, mySelf)
        }
        updateUserData()
        // Clearing fristFetch here means later user-info responses update the tabs instead of
        // starting the skill and media requests again.
        fristFetch = false
        if (mySelf) {
            viewPage?.let {
                iv_mask_bottom.visibility = if (it.currentItem != 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Moves the skill whose name equals skillName to the front and keeps the rest in order, e.g.
     * [A, B, C] with "C" gives [C, A, B]. Returns null when no name matches or the match is
     * already first, and the caller then uses the original list.
     */
    private fun sortUserServer(server: List<ZalneRaBusiness.userSkill>?): List<ZalneRaBusiness.userSkill>? {
        var isSkillInclude = false
        var currentSkillPosition = 0
        for (userSkill in server!!) {
            if (userSkill.name == skillName) {
                isSkillInclude = true
                currentSkillPosition = server.indexOf(userSkill)
                break
            }
        }
        if (isSkillInclude && currentSkillPosition != 0) {
            val sort = arrayListOf<ZalneRaBusiness.userSkill>()
            sort.add(server.get(currentSkillPosition))
            for (i in 0 until server.size) {
                if (server[i] != sort[0]) {
                    sort.add(server[i])
                }
            }
            return sort
        }
        return null
    }


    private var reportDialog: Dialog? = null

    /**
     * Sends a report scene with JSON {"type":13,"user":{"userId":id}}, or an empty string if
     * building the JSON fails. The success toast shows even when userId is not positive.
     */
    private fun reportUser() {
        if (userId > 0) {
            var jsonStr: String
            try {
                val json = JSONObject()
                json.put("userId", userId)
                val requestJson = JSONObject()
                requestJson.put("type", 13)
                requestJson.put("user", json)
                jsonStr = requestJson.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                jsonStr = ""
            }
            val reportScene = ReportScene("", jsonStr, null)
            AppCore.getService()!!.send(reportScene)
        }
        ToastUtils.showToast(context, resources.getString(R.string.denounce_program_success))
    }


    /**
     * The dialog is built once and reused, so its title keeps the name known at first open. The
     * confirm click is re-bound on every show and delegates to ReportUtil.report.
     */
    private fun showReportDialog() {
        if (reportDialog == null) {
            reportDialog = Dialog(activity, R.style.CommonDialogNoBackground)
            reportDialog!!.setContentView(R.layout.dialog_user_report)

            if (userPlus != null && userPlus!!.user != null) {
                (reportDialog!!.findViewById<View>(R.id.dialog_title) as TextView).text = getString(R.string.dialog_user_report_text, userPlus!!.user!!.name)
            }

            reportDialog!!.findViewById<TextView>(R.id.dialog_cancel)!!.setOnClickListener { reportDialog!!.dismiss() }
        }

        reportDialog!!.findViewById<TextView>(R.id.dialog_ok)!!.setOnClickListener {
            if (activity != null) {
                reportDialog!!.dismiss()
                val activityUser = activity
                if (null != activityUser) {
                    ReportUtil.report(activityUser, userId)
                }
            }

        }
        reportDialog!!.show()
    }


    /**
     * 更多操作对话框
     */
    internal fun showMoreOptionsMenuDialog() {
        // Two items: report, and pull-black or undo depending on pullBlackOther. The choice is
        // told apart by comparing the item text with the report string.
        val items: ArrayList<String> = ArrayList<String>()
        items.add(getString(R.string.user_report))
        if (!pullBlackOther) {
            items.add(getString(R.string.common_user_pull_black))
        } else {
            items.add(getString(R.string.common_user_cancel_pull_black))
        }

        val helper = CommonDialogHelper(baseActivity, CommonDialog.listDialog(
                baseActivity, getString(R.string.more_options),
                items.toTypedArray(),
                DialogInterface.OnClickListener { _, which ->
                    if (items[which] == getString(R.string.user_report)) {
                        showReportDialog()
                    } else {
                        // The local flag flips right after sending the request, without waiting
                        // for the result, so the next menu shows the opposite action.
                        CommonBizViewModel.get(baseActivity).pullBlackUser(userId, !pullBlackOther, null)
                        pullBlackOther = !pullBlackOther
                    }
                }
        ))
        helper.show()
    }

    /**
     * Treats a null string as empty for display.
     */
    private fun String?.toSafeString(): String {
        return this ?: ""
    }

    /**
     * Single ten-second countdown; onFinish attaches a ChatIntroFrameLayout to the right button
     * through arrangeUtil, passing the sayHello flag.
     */
    inner class ChatIntroTimer : CountDownTimer(10000L, 10000L) {
        var sayHello = false

        /**
         * Does nothing when arrangeUtil is null; context is asserted non-null, so the fragment
         * must still be attached when the timer fires.
         */
        override fun onFinish() {
            arrangeUtil?.let {
                val layout = ChatIntroFrameLayout(context!!)
                layout.attachTo(llRightButton, it, sayHello)
                it.addView(layout, 1)
            }
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

}
