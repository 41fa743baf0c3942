/*
 * Shows one user's profile page and keeps it in step with that user's data. The host first gives
 * it a user id through bindUserDataInfo. After the view is created it asks the gift-wall and
 * profile view models for gift-wall items, the gift-wall entrance and the user's live-room state.
 * LiveData observers then pass each result to helper functions in the companion object, which find
 * the target views by id and fill them in. The host also pushes user data in by calling
 * renderBaseUser, renderBaseUserConfig, renderUser and setUserFanAndFollow. The relation panel
 * reloads on every resume and whenever a UserRelationRefreshEvent arrives on the EventBus.
 */
package com.zentezo.heiye.user.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.biz.live.report.LiveReportUtils
import com.app.biz.user.bean.ReportParams
import com.app.common.cobub.CobubEventUtils
import com.app.common.cobub.LiveCobubUtils
import com.app.common.router.PageRouter
import com.zentezo.heiye.user.R
import com.zentezo.heiye.user.bean.UserGlory
import com.zentezo.heiye.user.bean.WallGift
import com.zentezo.heiye.user.event.UserRelationRefreshEvent
import com.zentezo.heiye.user.flutter.UserFlutterPageManager
import com.zentezo.heiye.user.mvvm.component.IGiftWallComponent
import com.zentezo.heiye.user.mvvm.viewmodel.GiftWallViewModel
import com.zentezo.heiye.user.mvvm.viewmodel.UserProfileViewModel
import com.zentezo.heiye.user.ui.activity.UserFansFollowListActivity
import com.zentezo.heiye.user.ui.activity.UserGiftWallActivity
import com.zentezo.heiye.user.ui.adapter.UserConfigAdapter
import com.zentezo.heiye.user.ui.view.UserBaseInfoView
import com.zentezo.heiye.user.ui.view.UserPlusCardTitleInfoView
import com.zentezo.heiye.user.ui.view.UserRelationPanelView
import com.zentezo.heiye.user.ui.view.dialog.EditUserSkillDialog
import com.zentezo.spider.toast.manager.showToast
import com.zentezo.spider.toast.manager.showToastRes
import com.platform.common.base.page.user.UserPageConstants
import com.platform.common.base.utils.helper.DimenUtils
import com.platform.common.base.utils.helper.TextUtils2
import com.platform.common.base.utils.module.ActionRouter
import com.platform.common.config.server.ServerConfig
import com.platform.common.lib.utils.AppLogger
import com.platform.common.lib.utils.ResourceUtils
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.zalnera.base.ext.getSafeString
import com.zentezo.hy.basic.ext.gone
import com.zalnera.base.ext.visible
import com.zalnera.base.maven.addFragment
import com.zentezo.hy.common.bean.CommonUserGiftWallEntrance
import com.zalnera.common.mvvm.view.VmBaseFragment
import com.zalnera.common.utils.showPrettyDialog
import com.zentezo.hy.common.ui.widget.GradientTextView
import com.zalnera.common.widget.LtMultiIconLayout
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser
import com.dorvinia.cylavik.common.base.models.bean.LiveUserDoing
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import com.zentezo.hy.basic.temp.user.bean.UserConfigInfo

class UserProfileFragment : VmBaseFragment<UserProfileViewModel>() {
    /**
     * Zero means no user is bound yet, and onViewCreated then skips startFetchThing.
     * bindUserDataInfo sets it, every request uses it, and it is compared with the session uid to
     * decide whether the profile is the viewer's own.
     */
    private var userId: Long = 0
    private var editDialog: EditUserSkillDialog? = null
    /**
     * Comes from the view model's auto say-hi LiveData. The resume and pause handlers act only
     * when it is above zero.
     */
    private var mAutoSayHiTime: Int = 0
    private var user: User? = null
    private var mySelf = false
    private var mAdapter: UserConfigAdapter? = null
    /**
     * Assigned in onViewCreated. onBindLiveData observes its LiveData, so any read before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var giftWallViewModel: IGiftWallComponent.IGiftWallModel
    /**
     * Invoked by renderLiveState on every live-state result, null included, so the host sees the
     * same value the banner is drawn from.
     */
    private var liveStateDataCallback: ((LiveFollowUser?) -> Unit)? = null
    /**
     * Stored by bindUserDataInfo together with the user id.
     */
    private var source = ""

    companion object {

        /**
         * A gift list longer than this shows the layout's "more" state. startFetchThing asks for
         * 15 items, so a full reply of 15 gives 15 > 14, which is true, while 14 or fewer gives
         * false.
         */
        const val GIFT_WALL_PREVIEW_COUNT = 14


        /**
         * 打开礼物墙入口。
         *
         * @param userId 查看被人的id。
         * @param source 入口的来源信息
         */
        fun openProfileEntrance(
            context: Context,
            userId: Long = 0,
            source: String? = null
        ) {
            // The click is reported before any branch runs, so it is logged even when userId is 0
            // and nothing opens.
            CobubEventUtils.reportClick(
                "礼物墙入口", "个人资料页", "homepage",
                businessId = userId.toString(),
                elementType = 1
            )
            // With no source, the native gift-wall activity opens, but only for a positive userId.
            // With a source, that route opens instead: plainly for the signed-in user's own id,
            // and with a "userId" string parameter for anyone else.
            if (source.isNullOrEmpty()) {
                if (userId > 0) {
                    UserGiftWallActivity.toUserGiftWallActivity(
                        context,
                        userId
                    )
                }
            } else {
                if (userId == UserSessionManager.getInstance().getSessionUid()) {
                    PageRouter.open(context, source)
                } else {
                    PageRouter.open(
                        context,
                        source,
                        hashMapOf("userId" to "$userId")
                    )
                }
            }
        }

        /**
         * A null wrapper leaves the gift-wall card as it was. Otherwise the card is shown, and
         * "more" means the loaded count is below the server total. For example, 10 gifts of 30
         * gives true, and null gifts count as 0.
         */
        fun renderGiftWall(fragment: UserProfileFragment, b: UserProfileViewModel.WallGiftWrapper?) {
            if (b != null) {
                val giftLayout =
                    fragment.view?.findViewById<UserPlusCardTitleInfoView>(R.id.userCardGiftWall)
                giftLayout?.visibility = View.VISIBLE
                giftLayout?.renderGiftWall(
                    b.gifts,
                    fragment.userId,
                    (b.gifts?.size ?: 0) < b.giftTotal
                )
            }
        }

        /**
         * Opens the fans/follow list on the fans tab for the profile's user. The follow variant
         * differs only in the tab index and the second boolean flag.
         */
        fun openFansList(fragment: UserProfileFragment, v: View) {
            fragment.context?.startActivity(
                UserFansFollowListActivity.intentFor(
                    fragment.context, fragment.userId,
                    UserPageConstants.USER_FANS_PAGER_INDEX,
                    false,
                    true,
                    true
                )
            )
        }

        /**
         * Only a row whose tagId is 1 copies its value to the clipboard and shows a toast. That is
         * the ID row built in renderBaseUserConfig. Returning false reports the long press as not
         * consumed, whatever the row.
         */
        fun onConfigItemLongClick(
            adapter: UserConfigAdapter,
            fragment: UserProfileFragment,
            adapter1: BaseQuickAdapter<*>?,
            view: View?,
            i: Int
        ): Boolean {
            if (1L == adapter.data[i].tagId) {
                PrivacyMethodProcessor.setPrimaryClip(
                    fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
                    ClipData.newPlainText(
                        "Label",
                        adapter.data[i].tagValue
                    )
                )
                showToast(fragment.getSafeString(R.string.user_clip_success))
            }
            return false
        }

        /**
         * The band's received time goes through integer division by 1000 before formatting, so
         * 5,500 becomes 5. The listener is attached only after renderUser has checked that the
         * band is non-null and valid.
         */
        fun onPrettyBandClick(plus: UserPlus, fragment: UserProfileFragment, view: View) {
            val prettyBandBean = plus.prettyBandBean
            fragment.activity?.showPrettyDialog(
                prettyBandBean.bandName,
                TimerUtil.formatDateTime(prettyBandBean.receivedTime / 1000L)
            )
        }

        fun openFollowList(fragment: UserProfileFragment, view: View) {
            fragment.context?.startActivity(
                UserFansFollowListActivity.intentFor(
                    fragment.context, fragment.userId,
                    UserPageConstants.USER_FOLLOW_PAGER_INDEX,
                    false,
                    false,
                    true
                )
            )
        }

        /**
         * Used by the gift-wall view model's list result. Unlike renderGiftWall, "more" here comes
         * from the list length against GIFT_WALL_PREVIEW_COUNT, not from a server total.
         */
        fun renderGiftWallList(fragment: UserProfileFragment, list: List<WallGift>?) {
            if (list != null) {
                val giftLayout =
                    fragment.view?.findViewById<UserPlusCardTitleInfoView>(R.id.userCardGiftWall)
                giftLayout?.visibility = View.VISIBLE
                giftLayout?.renderGiftWall(
                    list,
                    fragment.userId,
                    list.size > GIFT_WALL_PREVIEW_COUNT
                )
            }
        }

        /**
         * A null list changes nothing. An empty list hides the panel but is still passed to
         * renderDataList, and any other list shows the panel. requireView throws if this runs
         * while the fragment has no view.
         */
        fun renderRelationPanel(fragment: UserProfileFragment, list: List<*>?) {
            if (list != null) {
                fragment.requireView().findViewById<UserRelationPanelView>(R.id.relationPanel)
                    .apply {
                        if (list.isNotEmpty()) {
                            visible()
                        } else {
                            gone()
                        }
                        this.renderDataList(list)
                    }
            }
        }

        /**
         * The entrance is passed on even when null, tagged with the "userProfile" origin string.
         * Nothing happens if the view or card is missing.
         */
        fun renderGiftWallEntrance(
            fragment: UserProfileFragment,
            entrance: CommonUserGiftWallEntrance?
        ) {
            fragment.view?.findViewById<UserPlusCardTitleInfoView>(R.id.userCardGiftWall)
                ?.renderGiftWallEntrance(entrance, "userProfile")
        }

        /**
         * The banner is redrawn for every value. The exposure report is sent only for a non-null
         * user.
         */
        fun onLiveStateChanged(fragment: UserProfileFragment, user: LiveFollowUser?) {
            fragment.renderLiveState(user)
            user?.let { fragment.postLiveCobubEvent(it) }
        }

        /**
         * A null count is ignored. Otherwise the count is stored and the resume handler is run at
         * once, so a positive value takes effect without waiting for the next onResume.
         */
        fun onSayHiCountChanged(fragment: UserProfileFragment, integer: Int?) {
            if (integer != null) {
                fragment.mAutoSayHiTime = integer
                fragment.onResumeHandleSayHi()
            }
        }

        /**
         * On success the skill list is requested again before the edit dialog is dismissed. On
         * failure the dialog stays open and is told the edit failed.
         */
        fun onSkillDialogState(fragment: UserProfileFragment, b: Boolean) {
            if (b) {
                fragment.mViewModel?.requestUserSkillList(fragment.userId)
                fragment.editDialog?.dismiss()
            } else {
                fragment.editDialog?.onEditFailed()
            }

        }

        fun onRelationMoreClick(fragment: UserProfileFragment) {
            fragment.openActionPage()
        }

        /**
         * Nothing happens unless the user has an action string. The live-home report is reset with
         * the target uid, and the JSON is parsed into an Action and routed through the host
         * service, followed by an entrance click report. reportEnterLive runs after the parse step
         * whether or not it produced an action. Only JSONException is caught and logged.
         */
        fun onLiveStateClick(user: LiveFollowUser, fragment: UserProfileFragment, it: View) {
            try {
                if (!StringUtils.isEmpty(user.action)) {
                    ActionRouter.LiveModule.liveService.resetLiveHomeReport("", "homepage",
                        ReportParams.build(2, mapOf("tgtUid" to fragment.userId))
                    )
                    val action = Action.parseJson(JSONObject(user.action!!), "")
                    action?.let {
                        ActionRouter.HostModule.hostService.action(it, fragment.context, "")
                        LiveCobubUtils.postLiveEntranceClick(
                            it.id,
                            user.status
                        )
                    }
                    LiveReportUtils.reportEnterLive(3, "${action?.id}", null, null)
                }
            } catch (e: JSONException) {
                AppLogger.e(e)
            }
        }

        /**
         * The text of the plain ID chip is copied after removing the "ID：" prefix (full-width
         * colon) that renderUser adds, so "ID：12345" becomes "12345".
         */
        fun copyUserId(fragment: UserProfileFragment, view: View) {
            PrivacyMethodProcessor.setPrimaryClip(
                view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
                ClipData.newPlainText(
                    "Label",
                    fragment.requireView().findViewById<ShapeTvTextView>(R.id.baseinfoId)
                        .text.toString().replace("ID：", "")
                )
            )
            showToastRes(R.string.user_clip_success)
        }

    }

    override fun bindViewModel(): Class<UserProfileViewModel> {
        return UserProfileViewModel::class.java
    }

    /**
     * Set back to true each time the view is created.
     */
    private var firstShow = true
    /**
     * One reused two-element buffer for getLocationOnScreen, holding x at index 0 and y at index
     * 1.
     */
    private val liveStateLocation by lazy { intArrayOf(0, 0) }
    /**
     * Cached counts, so that renderBaseUser can apply them again if setUserFanAndFollow ran
     * earlier.
     */
    private var mUserFans = ""
    private var mUserFollow = ""

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_user_profile
    }

    /**
     * Resets firstShow before the base class builds the view, so a recreated view counts as a
     * first show again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        firstShow = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The "more" button and a tap on a pager item both open the server-configured relation page. A
     * tap on an item header opens the target user's profile home page.
     */
    override fun initListener() {
        requireView().findViewById<UserRelationPanelView>(R.id.relationPanel)
            .setOnMoreClickListener {
                onRelationMoreClick(this)
            }
        requireView().findViewById<UserRelationPanelView>(R.id.relationPanel)
            .setItemHeaderClickListener { view, itemData ->
                UserFlutterPageManager.startUserProfileHomePage(itemData.targetUser.userId, "")
            }
        requireView().findViewById<UserRelationPanelView>(R.id.relationPanel)
            .setItemPagerClickListener { view, itemData ->
                onRelationMoreClick(this)
            }
    }

    /**
     * The trend container is emptied while requireView still returns the view, which is before
     * super.onDestroyView. EventBus is unregistered only if it is registered, so the call is
     * harmless when registration never happened.
     */
    override fun onDestroyView() {
        requireView().findViewById<FrameLayout>(R.id.trendlayout).removeAllViews()
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        onPauseHandleSayHi()
    }

    private fun onPauseHandleSayHi() {
        if (mAutoSayHiTime > 0) {
            Logz.i("robin stop say hi")
        }
    }

    /**
     * The relation list is requested again each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        onResumeHandleSayHi()
        mViewModel?.requestUserRelationList(userId)
    }

    private fun onResumeHandleSayHi() {
        if (mAutoSayHiTime > 0) {
            Logz.i("robin ready say hi %s", mAutoSayHiTime)
        }
    }

    /**
     * The gift-wall model is created before super.onViewCreated, so it is set before any observer
     * binding reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        giftWallViewModel = GiftWallViewModel()
        super.onViewCreated(view, savedInstanceState)
        // Without a bound user id, the gift-wall, entrance and live-state requests are skipped.
        if (userId > 0) {
            startFetchThing()
        }
        // EventBus throws if the same subscriber registers twice, hence the check. onDestroyView
        // undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setRecyclerView()
        // Embeds the gem fragment for this user in the flFragment container. It uses whatever
        // userId is bound at this point.
        this.addFragment(
            R.id.flFragment,
            ActionRouter.UserModule.userService.getMineGemFragment(userId)
        )
    }

    /**
     * Returns early until renderBaseUser or renderBaseUserConfig has stored a user. The
     * "userrelation" server config must be an action JSON. Its url gets the user id and gender
     * appended as a query, so "page" becomes "page?userId=42&gender=1". A bad JSON is logged and
     * nothing opens.
     */
    private fun openActionPage() {
        user ?: return

        val act = ServerConfig.getInstance().getConfig("userrelation")
        if (!StringUtils.isEmpty(act)) {
            try {
                val action = Action.parseJson(JSONObject(act), "")
                action.url = "${action.url}?userId=${userId}&gender=${user?.gender}"
                ActionRouter.HostModule.hostService.action(action, context)
            } catch (e: JSONException) {
                Logz.e(e)
            }
        }

    }

    /**
     * Creates the config adapter and wires its long-press handler. Rows reach this adapter later
     * through renderBaseUserConfig.
     */
    private fun setRecyclerView() {
        GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)
        mAdapter = UserConfigAdapter()
        mAdapter?.let { adapter ->
            adapter.setOnItemLongClickListener { adapter1: BaseQuickAdapter<*>?, view: View?, i: Int ->
                onConfigItemLongClick(
                    adapter,
                    this,
                    adapter1,
                    view,
                    i
                )
            }
        }
    }


    /**
     * Every observer uses the fragment as its lifecycle owner and passes the value to the matching
     * companion helper. The profile view model is null-safe here, while the gift-wall model must
     * already be assigned.
     */
    override fun onBindLiveData() {
        super.onBindLiveData()
        mViewModel?.requestGetWallGiftListResult?.observe(
            this,
            Observer<UserProfileViewModel.WallGiftWrapper?> { b ->
                renderGiftWall(this, b)
            })
        giftWallViewModel.requestGetWallGiftListResult.observe(
            this,
            Observer<List<WallGift>?> { list ->
                renderGiftWallList(this, list)
            })
        giftWallViewModel.requestGetWallEntranceInfo.observe(
            this,
            Observer<CommonUserGiftWallEntrance?> { entrance ->
                renderGiftWallEntrance(this, entrance)
            })
        mViewModel?.mEditResultLiveData?.observe(
            this,
            Observer<Boolean> { b ->
                onSkillDialogState(this, b)
            })
        mViewModel?.mAutoSayHiResultLiveData?.observe(
            this,
            Observer<Int?> { integer: Int? ->
                onSayHiCountChanged(this, integer)
            })
        mViewModel?.mUserRelationLiveData?.observe(
            this,
            Observer<List<*>?> { list: List<*>? ->
                renderRelationPanel(this, list)
            })
        mViewModel?.requestLiveUserDoingResult?.observe(
            this,
            Observer<LiveFollowUser?> { liveUserDoing ->
                onLiveStateChanged(this, liveUserDoing)
            })
    }

    /**
     * Returns the on-screen y of the live-state banner's top edge. It returns 0 when the banner is
     * GONE or the view is missing. An INVISIBLE banner is still measured.
     */
    fun getLiveStatusHeight(): Int {
        view?.findViewById<RelativeLayout>(R.id.rlLiveStateLayout)?.let {
            if (it.visibility != View.GONE) {
                it.getLocationOnScreen(liveStateLocation)
                return liveStateLocation[1]
            }
        }
        return 0
    }

    /**
     * A null user or a blank status hides the banner. Otherwise the banner is shown and its click
     * listener is replaced, so a tap always acts on the latest user.
     */
    fun renderLiveState(user: LiveFollowUser?) {
        AppLogger.d("renderLiveViews: call ")
        liveStateDataCallback?.invoke(user)
        if (user == null || StringUtils.isEmpty(user.status)) {
            requireView().findViewById<RelativeLayout>(R.id.rlLiveStateLayout).setVisibility(View.GONE)
            onStopStateSvga()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlLiveStateLayout).setVisibility(View.VISIBLE)
            requireView().findViewById<RelativeLayout>(R.id.rlLiveStateLayout).setOnClickListener {
                onLiveStateClick(
                    user,
                    this,
                    it
                )
            }
            renderLiveRoomState(user.liveUserDoing)
            onStartStateSvga()
        }
    }

    private fun onStartStateSvga() {}
    private fun onStopStateSvga() {}

    /**
     * A null liveUserDoing leaves the previous status text, room name and lock icon as they were.
     */
    private fun renderLiveRoomState(liveUserDoing: LiveUserDoing?) {
        if (liveUserDoing != null) {
            requireView().findViewById<TextView>(R.id.tvLiveState).text = liveUserDoing.statusDesc
            requireView().findViewById<TextView>(R.id.tvLiveStateText).text =
                liveUserDoing.roomName

            requireView().findViewById<IconFontTextView>(R.id.iconLock)
                .visibility = if (liveUserDoing.roomLock) View.VISIBLE else View.GONE
        }
    }

    /**
     * Requests 15 gifts, one more than GIFT_WALL_PREVIEW_COUNT, so a full reply tells
     * renderGiftWallList that more gifts exist.
     */
    fun startFetchThing() {
        giftWallViewModel.requestGiftWallList(userId, 15)
        giftWallViewModel.requestGiftWallEntranceInfo(userId)
        mViewModel?.requestLiveUserDoing(userId)
    }

    /**
     * The counts are cached first, so a later renderBaseUser can apply them again. requireView
     * throws if the view does not exist yet.
     */
    fun setUserFanAndFollow(fanNum: String, followNum: String) {
        mUserFans = fanNum
        mUserFollow = followNum
        requireView().findViewById<TextView>(R.id.user_fans_tv).text = fanNum
        requireView().findViewById<TextView>(R.id.user_follow_tv).text = followNum
    }

    /**
     * Stores the user for openActionPage, passes its gender to the relation panel and works out
     * whether this is the viewer's own profile. Each info chip is hidden when its value is empty
     * but still receives the "not set" text. The age chip's background colour is picked by gender,
     * one colour for 0 and another for any other value.
     */
    fun renderBaseUser(user: User) {
        this.user = user
        view?.findViewById<UserRelationPanelView>(R.id.relationPanel)
            ?.setUserGender(user)
        mySelf = userId == UserSessionManager.getInstance().getSessionUid()
        val ltMultiIconLayout =
            requireView().findViewById<LtMultiIconLayout>(R.id.ltMultiIconLayout)
        ltMultiIconLayout.setVerticalSpace(DimenUtils.dp2px(8f))
        ltMultiIconLayout.setHorizontalSpace(DimenUtils.dp2px(8f))
        val notSet = getSafeString(R.string.not_setted)
        requireView().findViewById<View>(R.id.baseinfoBirthday)
            .setVisibility(if (TextUtils.isEmpty(user.constellation)) View.GONE else View.VISIBLE)
        requireView().findViewById<ShapeTvTextView>(R.id.baseinfoBirthday)
            .setText(
                if (TextUtils.isEmpty(user.constellation)) notSet else user.constellation
            )
        requireView().findViewById<View>(R.id.baseinfoCity)
            .setVisibility(if (TextUtils.isEmpty(user.city)) View.GONE else View.VISIBLE)
        requireView().findViewById<ShapeTvTextView>(R.id.baseinfoCity)
            .setText(if (TextUtils.isEmpty(user.city)) notSet else user.city)
        requireView().findViewById<View>(R.id.ubivAge)
            .setVisibility(if (user.age > 0) View.VISIBLE else View.GONE)
        requireView().findViewById<ShapeTvTextView>(R.id.ubivAge)
            .setText(if (user.age > 0) user.age.toString() + "岁" else notSet)
        requireView().findViewById<ShapeTvTextView>(R.id.ubivAge).setNormalBackgroundColor(
            if (user.gender == 0) R.color.color_198858ff else R.color.user_color_19ff51c7
        )
        // A null or empty voice line counts as blank, which hides the chip.
        val voiceSignNotBlank = (user.voiceLine?.length ?: 0) != 0
        requireView().findViewById<View>(R.id.ubivVoiceLine)
            .setVisibility(if (voiceSignNotBlank) View.VISIBLE else View.GONE)
        requireView().findViewById<ShapeTvTextView>(R.id.ubivVoiceLine)
            .setText(if (voiceSignNotBlank) user.voiceLine else notSet)
        // Color.parseColor throws on a malformed or missing colour. The catch then leaves the
        // chip's default text and background colours in place.
        try {
            val color = Color.parseColor(user.voiceLineColor)
            requireView().findViewById<ShapeTvTextView>(R.id.ubivVoiceLine)
                .setNormaltextColor(color)
            requireView().findViewById<ShapeTvTextView>(R.id.ubivVoiceLine)
                .setNormalBackgroundByParse(ColorUtils.setAlphaComponent(color, 25))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        requireView().findViewById<UserBaseInfoView>(R.id.baseinfoSignture)
            .setTitle(getSafeString(R.string.user_profile_title_signtrue))
        requireView().findViewById<UserBaseInfoView>(R.id.baseinfoSignture).setContent(
            if (TextUtils.isEmpty(user.signature)) ResourceUtils.getString(R.string.user_profile_home_signture_def) else user.signature
        )
        //粉丝
        if (TextUtils2.isNotEmpty(
                mUserFans
            ) && TextUtils2.isNotEmpty(mUserFollow)
        ) {
            requireView().findViewById<TextView>(R.id.user_fans_tv).text = mUserFans
            requireView().findViewById<TextView>(R.id.user_follow_tv).text = mUserFollow
        }
        // The follow list opens from the title or the count on any profile.
        val listener = View.OnClickListener { view -> openFollowList(this, view) }
        requireView().findViewById<TextView>(R.id.user_follow_title)
            .setOnClickListener(listener)
        requireView().findViewById<TextView>(R.id.user_follow_tv).setOnClickListener(listener)
        // The fans list is wired only on the viewer's own profile. Others' profiles get no new
        // fans listener here.
        if (mySelf) {
            val openFansList = View.OnClickListener { view -> openFansList(this, view) }
            requireView().findViewById<TextView>(R.id.user_fans_title)
                .setOnClickListener(openFansList)
            requireView().findViewById<TextView>(R.id.user_fans_tv)
                .setOnClickListener(openFansList)
        }
    }

    /**
     * Builds the config grid rows. Row 1 (ID, with waveband or "") appears only when plus is
     * present. Rows 2 to 4 (constellation, city, age) are always present. The server's extra tags
     * follow in their given order.
     */
    fun renderBaseUserConfig(userInfo: User, plus: UserPlus?) {
        this.user = userInfo
        view?.findViewById<UserRelationPanelView>(R.id.relationPanel)
            ?.setUserGender(userInfo)
        mySelf = userId == UserSessionManager.getInstance().getSessionUid()
        val notSet = getSafeString(R.string.not_setted)
        val list: MutableList<UserConfigInfo> = ArrayList()
        if (null != plus) {
            if (plus.waveband != null) {
                list.add(
                    UserConfigInfo(
                        1L,
                        getSafeString(R.string.user_profile_title_id),
                        plus.waveband
                    )
                )
            } else {
                list.add(
                    UserConfigInfo(
                        1L,
                        getSafeString(R.string.user_profile_title_id),
                        ""
                    )
                )
            }
        }
        list.add(
            UserConfigInfo(
                2L,
                getSafeString(R.string.user_profile_title_constellation),
                if (TextUtils.isEmpty(userInfo.constellation)) notSet else userInfo.constellation
            )
        )
        list.add(
            UserConfigInfo(
                3L,
                getSafeString(R.string.user_profile_title_city),
                if (TextUtils.isEmpty(userInfo.city)) notSet else userInfo.city
            )
        )
        list.add(
            UserConfigInfo(
                4L,
                getSafeString(R.string.user_edit_my_age),
                if (userInfo.age > 0) userInfo.age.toString() + "岁" else notSet
            )
        )
        if (null != plus && null != plus.userPlusExProperty) {
            plus.userPlusExProperty.userTags?.let { userConfigs ->
                for (configInfo in userConfigs) {
                    if (TextUtils.isEmpty(configInfo.tagValue)) {
                        // This edits the tag objects held by plus in place, so the "not set" text
                        // also shows wherever those objects are used.
                        configInfo.tagValue = notSet
                    }
                }
                list.addAll(userConfigs)
            }
        }
        // setNewData replaces the adapter's rows with this list rather than adding to them.
        mAdapter?.setNewData(list)
    }

    /**
     * A null plus changes nothing. A valid pretty band replaces the plain ID chip and opens a
     * dialog on tap. Otherwise "ID：" plus the waveband is shown, and a tap copies it.
     */
    fun renderUser(plus: UserPlus?) {
        if (null != plus) {
            val prettyBandBean = plus.prettyBandBean
            if (null != prettyBandBean && prettyBandBean.isValid()) {
                requireView().findViewById<View>(R.id.layout_pretty_band).visible()
                requireView().findViewById<View>(R.id.baseinfoId).gone()
                requireView().findViewById<GradientTextView>(R.id.tv_pretty_band)
                    .setText(prettyBandBean.bandName)
                requireView().findViewById<LinearLayout>(R.id.layout_pretty_band)
                    .setOnClickListener {
                        onPrettyBandClick(
                            plus,
                            this,
                            it
                        )
                    }
            } else {
                requireView().findViewById<View>(R.id.baseinfoId).visible()
                requireView().findViewById<View>(R.id.layout_pretty_band).gone()
                requireView().findViewById<ShapeTvTextView>(R.id.baseinfoId)
                    .setText("ID：" + plus.waveband)
                requireView().findViewById<ShapeTvTextView>(R.id.baseinfoId).setOnClickListener {
                    copyUserId(
                        this,
                        it
                    )
                }
            }
            // A missing portrait passes an empty path to the image loader.
            LZImageLoader.getInstance()
                .displayImage(
                    plus.user?.portrait?.thumb?.file ?: "",
                    view?.findViewById<ImageView>(R.id.ivLiveAvatar)
                )
            // The follow-list privacy setting applies only when someone is signed in and viewing
            // another user's profile. The value "0" shows the follow count and title, and any
            // other value hides them. Without a matching setting their visibility stays unchanged.
            if (UserSessionManager.getInstance().hasSession() && UserSessionManager.getInstance().getSessionUid() != userId) {
                plus.userSettings?.let { userSettings ->
                    for (setting in userSettings) {
                        if (setting.hasKey() && setting.hasValue()) {
                            val key = setting.key
                            val value = setting.value
                            if (key == "followListHideForOthers") {
                                if (value == "0") {
                                    requireView().findViewById<View>(R.id.user_follow_tv)
                                        .visible()
                                    requireView().findViewById<View>(R.id.user_follow_title)
                                        .visible()
                                } else {
                                    requireView().findViewById<View>(R.id.user_follow_tv).gone()
                                    requireView().findViewById<View>(R.id.user_follow_title).gone()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Must be called before onViewCreated for the initial fetch and the gem fragment to use this
     * id. Calling it later does not start a new fetch by itself.
     */
    fun bindUserDataInfo(userId: Long, source: String) {
        this.userId = userId
        this.source = source
    }

    fun renderGlory(userGlories: List<UserGlory>) {
    }

    /**
     * Delivered on the main thread, so the relation panel reloads wherever the event was posted
     * from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRelationUpdateEvent(event: UserRelationRefreshEvent) {
        mViewModel?.requestUserRelationList(userId)
    }

    /**
     * Replaces any earlier callback. Only one listener is kept.
     */
    fun setLiveStateDataCallback(liveStateDataCallback: (LiveFollowUser?) -> Unit) {
        this.liveStateDataCallback = liveStateDataCallback
    }

    /**
     * No report is sent when the action string is empty or does not parse into an Action. For
     * statusCode 1 the live id is the user's own id, so id 77 gives "77". Otherwise it is the
     * action's liveUserId.
     */
    private fun postLiveCobubEvent(user: LiveFollowUser) {
        if (TextUtils.isEmpty(user.action)) {
            return
        }
        val jsonObject = JSONObject(user.action!!)
        val action = Action.parseJson(jsonObject, "") ?: return
        val liveId: String = if (user.statusCode == 1) {
            user.id.toString()
        } else {
            action.liveUserId.toString()
        }

        CobubEventUtils.reportExposure("个人主页", "homepage", "entertainment", "", "${action.id}", liveId, action.packageName, "0", "", "tooltip", "")


    }
}
