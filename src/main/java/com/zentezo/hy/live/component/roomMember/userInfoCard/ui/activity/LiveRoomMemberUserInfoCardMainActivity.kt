/*
 * Shows a profile card for one live-room member, opening and closing with bottom-dialog
 * animations. The companion packs the room and user ids into an Intent. getBundleData and
 * onSaveInstanceState keep those ids across recreation, and initView hands them to the child views
 * before renderView paints cached data and starts the platform-service fetches. Each fetch
 * callback feeds its own render method, so parts of the card can be painted more than once as
 * results arrive. EventBus handlers re-fetch or re-render on role, remark, relationship and avatar
 * events, and close the card on a live-close event or a close event that matches both ids.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.hy.basic.common.bean.BaseUserNoble
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zalnera.base.ext.setMarginRight
import com.zentezo.hy.basic.ext.setPaddingBottom
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.basic.utils.db.withDbWrite
import com.zentezo.hy.basic.maven.provider.ProviderBuilder
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.common.bean.CommonMusicClubRelationBizModel
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.buried.bean.UserAppEvent
import com.zentezo.hy.common.common.user.event.CommonUserRemarkUpdateEvent
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.hy.common.utils.showPrettyDialog
import com.zentezo.hy.effect.constant.HYEffectResizeType
import com.zentezo.hy.effect.middleware.cloudConfig.manager.HYEffectMiddlewareCloudConfigManager
import com.zentezo.hy.effect.params.HYEffectResizeParams
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomMember.userInfoCard.lanvoTix.LiveRoomMemberUserInfoCardLanvoTixService
import com.zentezo.hy.live.component.roomMember.userInfoCard.mvvm.viewModel.LiveRoomMemberUserInfoCardViewModel
import com.zentezo.hy.live.component.roomMember.userInfoCard.useCase.LiveRoomMemberUserInfoCardMainUseCase
import com.zentezo.hy.live.component.roomMember.userInfoCard.util.LiveRoomMemberUserInfoCardMainLogUtil
import com.zentezo.hy.live.component.roomOperation.sing.ui.activity.LiveRoomOperationSingOrderSongActivity
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager
import com.zentezo.hy.view.familyInfo.bean.HYViewFamilyInfoBean
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.spider.page.ext.isNext
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.libpag.PAGFile
import effect2.DisplayConfig
import effect2.EffectState
import app.effect.EffectUtils
import app.event2.EventBusHelper
import app.navhome.CloseLiveEvent
import app.live.giftevent.LiveMemberCardCloseEvent
import app.session.SessionUserChecker
import app.ui.FontManager
import app.user2.LiveUserCache
import follow.FollowUtil
import live.room.message.RoleMessage
import live.status.LiveTypeChecker
import live.userinfo.platform.UserInfoPlatformServiceProvider
import shape.ShapeUtils
import lantaren.event.LongListEvent
import od.DensityUtils2
import app.event.LiveQueryRelationshipSuccessEvent

/**
 * The two type parameters tie the activity to its generated layout binding and to the view model
 * that createViewModel returns.
 */
class LiveRoomMemberUserInfoCardMainActivity :
    CommonBaseViewModelActivity<LiveRoomMemberUserInfoCardActivityMainBinding, LiveRoomMemberUserInfoCardViewModel>() {

    companion object {

        const val TAG = "LiveRoomMemberUserInfoCardMainActivity"

        /**
         * Does nothing when context is null. All five values go in as extras under the same keys
         * that getBundleData reads back, and source defaults to 0.
         */
        fun startActivity(
            context: Context?,
            liveId: Long,
            userId: Long,
            njId: Long,
            radioId: Long,
            source: Int = 0,
        ) {
            context?.let {
                val intent = Intent(it, LiveRoomMemberUserInfoCardMainActivity::class.java)
                // An Application or Service context has no activity task of its own, so Android
                // needs FLAG_ACTIVITY_NEW_TASK to start an activity from it. From an Activity
                // context, the card joins the caller's task.
                if (it is Application || it is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra("liveId", liveId)
                intent.putExtra("userId", userId)
                intent.putExtra("njId", njId)
                intent.putExtra("radioId", radioId)
                intent.putExtra("source", source)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Lazy, so the lookup runs on first use, after the activity exists. The cast throws
     * ClassCastException if the provider returns a contract of another type.
     */
    private val mLiveUserInfoPlatformService by lazy {
        UserInfoPlatformServiceProvider.getActivityContract(this) as LiveIUserInfoPlatformService
    }

    /**
     * Created on first use. It supplies the avatar weight for renderBackgroundEffect and the medal
     * layout options for renderMoreInfo.
     */
    val mLiveRoomMemberUserInfoCardMainUseCase by lazy {
        LiveRoomMemberUserInfoCardMainUseCase()
    }

    /**
     * The ids keep these zero defaults until getBundleData overwrites them. The song entrance
     * click treats a userId of 0 or less as "no user", and the close-event handler compares liveId
     * and userId directly.
     */
    private var liveId = 0L
    private var userId = 0L
    private var njId = 0L
    private var radioId = 0L
    private var source = 0
    /**
     * Holds the last name set by renderNickname. onCommonUserRemarkUpdateEvent falls back to it
     * when a remark is cleared, and makes no change while it is still empty.
     */
    private var userName: String = ""

    /**
     * When bundle is null, every field keeps its default. A missing key reads as 0 through the
     * getLong and getInt defaults.
     */
    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        if (bundle != null) {
            liveId = bundle.getLong("liveId")
            userId = bundle.getLong("userId")
            njId = bundle.getLong("njId")
            radioId = bundle.getLong("radioId")
            // A missing or non-positive radioId is replaced with the player's current room id. For
            // example, a start with radioId 0 while the player is in room 9 gives radioId 9, and
            // onSaveInstanceState then saves 9.
            if (radioId <= 0L) {
                radioId = LivePlayerHelper.instance.roomId
            }
            source = bundle.getInt("source")
        }
    }

    /**
     * Writes the same five keys that getBundleData reads, so a restored instance rebuilds the same
     * ids, including a radioId that was already replaced.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("liveId", liveId)
        outState.putLong("userId", userId)
        outState.putLong("njId", njId)
        outState.putLong("radioId", radioId)
        outState.putInt("source", source)
    }

    override fun shouldRegisterEventBus(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers through EventBusHelper in addition to shouldRegisterEventBus returning true.
        // It is paired with unregister2 in onDestroy.
        EventBusHelper.register2(this)
        // Runs on every onCreate, so a recreated activity reports the page view again.
        LiveRoomMemberUserInfoCardLanvoTixService.get()
            .reportUserInfoCardPageViewScreen(userId)
    }

    override fun initView() {
        StatusBarUtils.setWindowTransparentStatusBar(window)
        // The child views receive their ids here, before renderView starts the fetches whose
        // results they display.
        mBinding.viewCardGroup.bindData(liveId, userId, source)
        mBinding.moreOperationRootView.setRoomIds(liveId, userId, radioId)
        // Only clicks that no child view consumes reach the root container, and those close the
        // card.
        mBinding.rootContainer.setOnClickListener {
            finish()
        }
        mBinding.ivAvatar.click {
            ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, "livehome")
        }
        mBinding.viewBottomOperationBar.setIds(liveId, userId, radioId)
        renderView()
    }

    override fun inflateBinding(): LiveRoomMemberUserInfoCardActivityMainBinding {
        return inflateMainBinding()
    }

    /**
     * Kept apart from inflateBinding, which only delegates to it.
     */
    fun inflateMainBinding(): LiveRoomMemberUserInfoCardActivityMainBinding {
        return LiveRoomMemberUserInfoCardActivityMainBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    /**
     * Sets only the enter animation, with no exit animation for the previous screen. The matching
     * exit animation is set in finish.
     */
    override fun onPreCreate() {
        super.onPreCreate()
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
    }

    /**
     * Re-fetches follow and close-friend data each time the card comes back to the foreground.
     * renderView makes the same call, so the request can run more than once around first display.
     */
    override fun onResume() {
        super.onResume()
        fetchLiveUserPlus()
    }

    /**
     * The exit animation is applied after every call to finish, including the ones made by the
     * click listeners and event handlers.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
    }

    /**
     * Paints cached data first so the card is filled at once. The fetches below later overwrite
     * the same views with server data.
     */
    private fun renderView() {
        loadLocalUser()
        refreshFollowView()
        renderBackgroundEffect()
        mBinding.apply {
            // Draws the round border around the avatar: a 100f corner radius with a 2-width
            // semi-transparent white stroke.
            ShapeUtils.getShape(0).setCornerRadius(100f).setStrokeWidthAndColor(2, "#99ffffff").into(viewAvatarStroke)
            updateBottomBar()

            ivSongEntrance.click {
                if (userId <= 0L) {
                    return@click
                }
                val seatIndex = LiveSeatManager.getSeatNumberByUserId(userId)
                // The song-ordering page opens only in a mode-seven room for a user seated at
                // index 0 through 7, inclusive. For example, seat 3 opens ordering, while any
                // index outside 0..7 opens the user's profile instead.
                if (LiveRoomSeatManager.getInstance().isModeSeven && seatIndex in 0..7) {
                    LiveRoomOperationSingOrderSongActivity.launch(this@LiveRoomMemberUserInfoCardMainActivity, userId)
                } else {
                    ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, "livehome")
                }
                // The card closes after either navigation, so it does not stay on top of the page
                // it opened.
                finish()
            }
            // 上报数据分析埋点
            reportViewUserAppEvent()
            fetchLiveUserInfo()
            fetchLiveUserPlus()
            fetchLiveUserTarget()
            // The song entrance shows only when the list is non-null and non-empty and the source
            // is not a live type. Otherwise it is hidden.
            mLiveUserInfoPlatformService.fetchLiveUserSongList(userId) { resultList ->
                ivSongEntrance.quickVisible(resultList != null && resultList.isNotEmpty() && !LiveTypeChecker.INSTANCE.isLiveType(source))
            }
        }
    }

    /**
     * Renders only when the cache holds the user. On a cache miss the card waits for
     * fetchLiveUserInfo.
     */
    fun loadLocalUser() {
        val user = LiveUserCache.instance.getUser(userId)
        if (user != null) {
            renderViewFromLiveUser(user)
        }
    }

    /**
     * The callback may deliver null. In that case updatePrivilege still receives null, while
     * renderViewFromLiveUser and updateUserConvInfo ignore it.
     */
    fun fetchLiveUserInfo() {
        mLiveUserInfoPlatformService.fetchLiveUserInfo(liveId, userId) {
            mBinding.moreOperationRootView.updatePrivilege(it?.userPrivilegeBean)
            renderViewFromLiveUser(it)
            updateUserConvInfo(it)
        }
    }

    /**
     * Copies id, remark and name before launching, so the database write uses the values from this
     * result. Running in lifecycleScope cancels the write if the activity is destroyed first. Only
     * an existing conversation is updated; none is created.
     */
    private fun updateUserConvInfo(it: LiveUser?) {
        it?.let {
            val newUserId = it.id
            val newRemark = it.remark
            val newUserName = it.name
            lifecycleScope.launch {
                withDbWrite {
                    val conversationStorage =
                        ModuleServiceUtil.SocialService.dbService.conversationStorage
                    val conv = conversationStorage.getConversation(newUserId)
                    if (conv != null) {
                        conv.remark = newRemark
                        conv.title = newUserName
                        conversationStorage.replaceConversation(conv)
                    }
                }
            }
        }
    }

    /**
     * Skipped when the card shows the signed-in user. Otherwise it sends a JSON such as
     * {"tgtUid":5,"liveId":7} and logs the same text.
     */
    fun reportViewUserAppEvent() {
        if (SessionUserChecker.isCurrentUser(userId)) {
            return
        }
        val message = JSONObject().apply {
            put("tgtUid", userId)
            put("liveId", liveId)
        }.toString()
        LiveRoomMemberUserInfoCardMainLogUtil.userInfoCard.log(TAG, "reportViewUserAppEvent", "eventReport = $message")
        CommonLanvoTixServiceManager.get().commonServerLanvoTixService.report(
            UserAppEvent(12, message),
        )
    }

    /**
     * Queries with radioId and the player's channel id. The first two callback values are ignored,
     * and info may be null.
     */
    fun fetchLiveUserTarget() {
        mLiveUserInfoPlatformService.fetchLiveUserTarget(radioId, userId, LivePlayerHelper.instance.channelId) { _, _, info, role, status ->
            renderMoreInfo(info)
            val model = CommonMusicClubRelationBizModel.from(info?.musicClubRelation)
            mBinding.moreOperationRootView.setMusicClubId(model.fromUserMusicClubId)
            // isOfficial defaults to false when info or its user is null.
            mBinding.moreOperationRootView.updateTargetUser(userId, role, status, info?.user?.isOfficial ?: false, model)
        }
    }

    /**
     * The follow state comes from FollowUtil, not from the isFollowed argument. A null
     * closeFriendRelation leaves the close-friend views as they were.
     */
    fun fetchLiveUserPlus() {
        mLiveUserInfoPlatformService.fetchLiveUserPlus(userId) { isFollowed, expireAt, closeFriendRelation ->
            refreshFollowView()
            closeFriendRelation?.let {
                renderCpBuddyAndBondView(it)
            }
        }
    }

    /**
     * Reads the follow state from FollowUtil each time. This is why a relationship-query event can
     * refresh the button without a new fetch.
     */
    private fun refreshFollowView() {
        mBinding.viewBottomOperationBar?.updateFollowButton(FollowUtil.isFollowed(userId))
    }

    /**
     * Called with both the cached user and the fetched user. A null user returns early, so the
     * earlier paint stays on screen.
     */
    private fun renderViewFromLiveUser(liveUser: LiveUser?) {
        if (liveUser == null) {
            return
        }
        mBinding.apply {
            // A null portrait is passed to the loader as an empty string.
            val portrait = liveUser.portrait ?: ""
            GlideImageLoader.loadPortrait(this@LiveRoomMemberUserInfoCardMainActivity, portrait, ivAvatar)
            renderNickname(liveUser)
            renderNobleView(liveUser.noble)
            renderMedals(liveUser)
            renderGenderAndAge(liveUser.gender, liveUser.age)
            renderPrettyBand(liveUser)
            voiceLineTagLayout.showVoiceLine(liveUser.voiceLine, liveUser.voiceLineColor)
            viewCertificationLabel.bindLabels(userId, liveUser.certificationLabelInfo)
            viewCardGroup.renderAll(liveUser.pgcIdentity, liveId, userId, njId, liveUser.giftReceiveStatus)
            viewBottomOperationBar.setGiftReceiveStatus(liveUser.giftReceiveStatus)
            mBinding.moreOperationRootView.updateLiveUser(liveUser)
        }
    }

    /**
     * Plays only when the avatar weight has a non-blank effect URL. Otherwise the frame view is
     * left untouched. onAvatarLoadFinishEvent calls this again.
     */
    fun renderBackgroundEffect() {
        mBinding.apply {
            val weight = mLiveRoomMemberUserInfoCardMainUseCase.getAvatarWeight(userId)
            weight?.effectUrl?.let {
                if (it.isNotBlank()) {
                    effectViewAvatarFrame.playAnim(EffectState(weight.effectUrl).apply {
                        callback = DisplayConfig().apply {
                            shown = true
                            text = LiveMiddlewareEffectMemoryCacheManager.get().chatAvatarWidget
                        }
                        // The effect loops with its repeat count cleared, so it keeps playing
                        // while the card is open.
                        setLooping(true)
                        clearRepeatCount()
                    })
                }
            }
        }
    }

    /**
     * On the user's own card the action bar is hidden and the content gets 12dp of bottom padding.
     * On anyone else's card the bar is refreshed, shown, and the padding is 0.
     */
    fun updateBottomBar() {
        val isCurrentUser = SessionUserChecker.isCurrentUser(userId)
        val bottomBar = mBinding.viewBottomOperationBar
        bottomBar.let {
            if (!isCurrentUser) {
                it.refreshState()
            }
            it.quickVisible(!isCurrentUser)
        }
        val clContent = mBinding.clContent
        clContent.setPaddingBottom(
            if (isCurrentUser) {
                12.dp
            } else {
                0
            },
        )
    }

    private fun renderCpBuddyAndBondView(closeFriendRelation: ZalneRaBusiness.structCloseFriendRelation) {
        mBinding.apply {
            // Both the presence flag and a non-null cpInfo are required before the CP views are
            // shown.
            val hasCpInfo = closeFriendRelation.hasCpInfo() && closeFriendRelation.cpInfo != null
            ivCpBuddyAvatarBg.quickVisible(hasCpInfo)
            ivCpBuddyAvatar.quickVisible(hasCpInfo)
            tvCpBuddyAvatarRelationship.quickVisible(hasCpInfo)
            val cpInfo = closeFriendRelation.cpInfo

            // Buddy items are added before the early return below, so they appear even when there
            // is no CP info.
            mBinding.viewCardGroup.addBuddyItem(userId, closeFriendRelation.closeFriendListList, closeFriendRelation.action)
            // The bond shows when cpInfo has a non-empty bondUrl. The CP avatar's right margin is
            // then 138dp, and 78dp otherwise.
            val showBond = !cpInfo?.bondUrl.isNullOrEmpty()
            (ivCpBuddyAvatar.layoutParams as ViewGroup.MarginLayoutParams).setMarginRight(if (showBond) 138.dp else 78.dp)
            effectViewBand.quickVisible(showBond)
            ivBandBackground.quickVisible(showBond)
            // Without CP info, the CP views stay hidden with no image, click action or colours
            // set.
            if (!hasCpInfo) {
                return
            }
            // 性别为 0 时使用紫色系样式，否则使用粉色系样式
            val isMan = cpInfo != null && cpInfo.gender == 0
            CommSvgaResEasyUtil.loadImage(this@LiveRoomMemberUserInfoCardMainActivity, ivCpBuddyAvatar, cpInfo.portrait)
            ivCpBuddyAvatar.click {
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(cpInfo?.userId ?: 0L, "livehome")
            }
            tvCpBuddyAvatarRelationship.setText(cpInfo.relationName)
            ivCpBuddyAvatar.setBorderColor(
                if (isMan) {
                    R.color.live_room_member_user_info_card_color_9a92ff.getColor()
                } else {
                    R.color.live_room_member_user_info_card_color_ffaeed.getColor()
                },
            )
            ivCpBuddyAvatarBg.setBackgroundResource(
                if (isMan) {
                    R.drawable.live_room_member_user_info_card_shape_50dp_gradient_9a92ff_6271ff
                } else {
                    R.drawable.live_room_member_user_info_card_shape_50dp_gradient_ff64dd_ffaeed
                },
            )
            tvCpBuddyAvatarRelationship.setBackgroundResource(
                if (isMan) {
                    R.drawable.live_room_member_user_info_card_shape_50dp_gradient_6271ff_9a92ff_stroke_1dp_c8cdff
                } else {
                    R.drawable.live_room_member_user_info_card_shape_50dp_gradient_fc62ff_ffa6e1_stroke_1dp_ffdcf7
                },
            )
            // The bond effect loops with its repeat count cleared, like the avatar frame.
            if (showBond) {
                effectViewBand.playAnim(EffectState(cpInfo.bondUrl).apply {
                    setLooping(true)
                    clearRepeatCount()
                })
            }
        }
    }

    /**
     * The age text and gender icon are always set to size 10.
     */
    fun renderGenderAndAge(gender: Int, age: Int) {
        mBinding.genderAndAgeLayout.apply {
            setAgeSize(10)
            setGenderIconSize(10)
            setAge(age)
            setGenderIcon(gender)
        }
    }

    /**
     * Returns without rendering when isNext() is false, when info is null (the run block is
     * skipped), or when info has no user.
     */
    private fun renderMoreInfo(info: ZalneRaBusiness.ResponsePPUserTargetInfo?) {
        if (!isNext()) {
            return
        }
        mBinding.apply {
            info?.run {
                if (!hasUser()) {
                    return
                }
                // Medals are replaced only when the count is above 0. An empty medal list leaves
                // any earlier items in place.
                if (medalsCount > 0) {
                    val medalBeans = mutableListOf<MedalBean>()
                    medalsList.forEach {
                        medalBeans.add(MedalBean.from(it, userId))
                    }
                    milMedal.setItems(
                        medalBeans,
                        22f.dp,
                        mLiveRoomMemberUserInfoCardMainUseCase.getMedalOption()
                    )
                }
                // 如果有个性签名，就显示，否则不显示
                if (this.user.hasExProperty() && this.user.exProperty.hasSignature()) {
                    // The signature view is only ever made visible here, never hidden again, so an
                    // earlier signature stays on screen if a later result has none.
                    val signature = this.user.exProperty.signature
                    if (!signature.isNullOrEmpty()) {
                        mBinding.tvSignature.setVisible()
                        mBinding.tvSignature.text = signature
                    }
                }
                // Family info is bound only when present. Otherwise the view keeps its previous
                // state.
                if (this.user.hasFamilyInfo()) {
                    val familyInfo = HYViewFamilyInfoBean.from(this.user.familyInfo)
                    mBinding.viewFamilyInfo.bindData(familyInfo)
                }
                // The info-frame background is handled only when the card style has a non-empty
                // infoBgUrl. The path taken depends on the cloud-config gray flag and then on the
                // file type.
                if (hasUserCardStyle() && userCardStyle.hasInfoBgUrl()) {
                    if (userCardStyle.infoBgUrl.isNotEmpty()) {
                        userCardStyle.infoBgUrl.let {
                            // On the gray path, any URL is played with width-based resizing, with
                            // no file-type check. The return then skips the type branches below.
                            if(HYEffectMiddlewareCloudConfigManager.get().isHitGray4NewPlayer()){
                                val screenWidth = DensityUtils2.getScreenWidth(this@LiveRoomMemberUserInfoCardMainActivity)
                                val layoutParams = viewInfoFrameReference.layoutParams
                                // The reference height is screen width times 210/1125, truncated.
                                // For example, 1080 × 210 / 1125 = 201.6, which gives 201.
                                layoutParams.height = (screenWidth * 210f / 1125f).toInt()
                                viewInfoFrameReference.layoutParams = layoutParams

                                effectViewInfoFrame.playAnim(
                                    EffectState(it).apply {
                                        setResizeParams(
                                            HYEffectResizeParams().apply {
                                                size = screenWidth
                                                resizeType = HYEffectResizeType.TYPE_WIDTH
                                            }
                                        )
                                        clearRepeatCount()
                                    }
                                )
                                return
                            }
                            // Image, SVGA and zip files use the same width-based sizing as the
                            // gray path, without looping.
                            if (EffectUtils.isImageFile(it) || EffectUtils.isSvgaOrZipFile(it)) {
                                val screenWidth = DensityUtils2.getScreenWidth(this@LiveRoomMemberUserInfoCardMainActivity)
                                val layoutParams = viewInfoFrameReference.layoutParams
                                layoutParams.height = (screenWidth * 210f / 1125f).toInt()
                                viewInfoFrameReference.layoutParams = layoutParams

                                effectViewInfoFrame.playAnim(
                                    EffectState(it).apply {
                                        setResizeParams(
                                            HYEffectResizeParams().apply {
                                                size = screenWidth
                                                resizeType = HYEffectResizeType.TYPE_WIDTH
                                            }
                                        )
                                        clearRepeatCount()
                                    }
                                )
                            } else if (EffectUtils.isPagFile(it)) {
                                // PAG 文件需先在后台加载以取得宽高，再按比例调整视图尺寸
                                lifecycleScope.launch {
                                    (withContext(Dispatchers.IO) { PAGFile.Load(it) })?.let { pagFile ->
                                        changeEffectViewInfoFrameViewSize(
                                            viewInfoFrameReference,
                                            effectViewInfoFrame,
                                            pagFile.width(),
                                            pagFile.height()
                                        )
                                        // Runs only when the PAG file loaded. A null result plays
                                        // nothing. Only this PAG branch sets looping.
                                        effectViewInfoFrame.playAnim(
                                            EffectState(it).apply {
                                                setLooping(true)
                                                clearRepeatCount()
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据PAGFile宽高比设置effectView的宽高
     * @param viewInfoFrameReference 信息框参考视图
     * @param effectViewInfoFrame effectView
     * @param pagFileWidth PAGFile宽
     * @param pagFileHeight PAGFile高
     */
    private fun changeEffectViewInfoFrameViewSize(
        viewInfoFrameReference: View,
        effectViewInfoFrame: View,
        pagFileWidth: Int,
        pagFileHeight: Int
    ) {
        // Sets the effect view to the full screen width and gives it the PAG file's aspect ratio.
        // For example, a 750×300 file on a 1080-wide screen gives a height of 300 × 1080 / 750 =
        // 432.
        val screenWidth = DensityUtils2.getScreenWidth(this@LiveRoomMemberUserInfoCardMainActivity)

        val infoFrameEffectLayoutParams = effectViewInfoFrame.layoutParams
        infoFrameEffectLayoutParams.width = screenWidth.toInt()
        val infoFrameEffectLayoutParamsHeight = (pagFileHeight * screenWidth / pagFileWidth).toFloat()
        infoFrameEffectLayoutParams.height = infoFrameEffectLayoutParamsHeight.toInt()
        effectViewInfoFrame.layoutParams = infoFrameEffectLayoutParams

        // 参考视图的高度按 210/1125 的比例随屏幕宽度缩放
        val layoutParams = viewInfoFrameReference.layoutParams
        layoutParams.height = (screenWidth * 210f / 1125f).toInt()
        viewInfoFrameReference.layoutParams = layoutParams
    }

    /**
     * userName is stored even when a remark is shown, so a later cleared remark can fall back to
     * it. The font colours configure both the texts and the labels.
     */
    fun renderNickname(user: LiveUser?) {
        userName = user?.name ?: ""
        mBinding.apply {
            tvNickname.withOption(
                tvNickname.configBuilder
                    .setTexts(user?.nickNameTextStyleConfig?.fontColors)
                    .setLabels(user?.nickNameTextStyleConfig?.fontColors)
                    .setGap(120.dp)
                    .setClickable(true)
                    .build()
            )
            // A non-empty remark takes the place of the name and is passed to the operation view.
            // Otherwise the name is shown and the operation view gets an empty remark.
            if (!user?.remark.isNullOrEmpty()) {
                val remarkInfo = user?.remark ?: ""
                tvNickname.setText(remarkInfo)
                mBinding.moreOperationRootView.setRemarkInfo(remarkInfo)
            } else {
                tvNickname.setText(user?.name)
                mBinding.moreOperationRootView.setRemarkInfo("")
            }
        }
    }

    /**
     * A null noble returns early and leaves the icon view unchanged.
     */
    fun renderNobleView(noble: BaseUserNoble?) {
        val safeNoble = noble ?: return
        mBinding.apply {
            GlideImageLoader.loadImage(this@LiveRoomMemberUserInfoCardMainActivity, safeNoble.nobleIcon?.url, ivNobleIcon)
            // The height is fixed at 16dp and the width follows the icon's aspect, which defaults
            // to 1. For example, an aspect of 2.5 gives 40dp.
            ivNobleIcon.layoutParams = ivNobleIcon.layoutParams.apply {
                height = 16.dp
                width = (height * (safeNoble.nobleIcon?.aspect ?: 1f)).toInt()
            }
            ivNobleIcon.click {
                safeNoble.nobleIcon?.action?.let { action ->
                    action.goAction(this@LiveRoomMemberUserInfoCardMainActivity)
                }
            }
        }
    }

    /**
     * A null or empty icon list hides the grade layout. Otherwise each icon becomes a MedalBean
     * and is laid out at 18dp with 4dp spacing.
     */
    fun renderMedals(liveUser: LiveUser) {
        mBinding.apply {
            val safeMedals = mutableListOf<MedalBean>()
            liveUser.icons?.let {
                if (it.isEmpty()) {
                    multiIconLayoutGrade.setGone()
                    return
                }
                it.forEach { medal ->
                    safeMedals.add(MedalBean.from(medal))
                }
                multiIconLayoutGrade.setItems(
                    safeMedals,
                    18f.dp,
                    ProviderBuilder.FlowLayoutConfigBuilder().setSpacing(4f.dp).build()
                )
            } ?: multiIconLayoutGrade.setGone()
        }
    }

    /**
     * The band row shows only when pretty is true. A false, null or missing prettyBandBean hides
     * it.
     */
    fun renderPrettyBand(liveUser: LiveUser) {
        mBinding.apply {
            liveUser.prettyBandBean?.let {
                if (it.pretty == true) {
                    llPrettyBand.setVisible()
                    tvPrettyBand.text = liveUser.prettyBandBean.band
                    mBinding.llPrettyBand.setOnClickListener {
                        val prettyBand = liveUser.prettyBandBean.band
                        // The received time is divided by 1000 before TimerUtil.formatDateTime
                        // formats it for the dialog.
                        val anchorTime = TimerUtil.formatDateTime(liveUser.prettyBandBean.latelyReceivedTime / 1000)
                        showPrettyDialog(
                            prettyBand,
                            anchorTime
                        )
                    }
                    FontManager.applyTypefaceByKey(tvPrettyBand, "key_font_sans_bold_3")
                } else {
                    llPrettyBand.setGone()
                }
            } ?: llPrettyBand.setGone()
        }
    }

    /**
     * Replays the avatar frame effect when this event arrives. The event's contents are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvatarLoadFinishEvent(event: LongListEvent) {
        renderBackgroundEffect()
    }


    /**
     * Any live-close event closes the card, whichever room it concerns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseLiveEvent(event: CloseLiveEvent) {
        finish()
    }

    /**
     * Unregisters the EventBusHelper registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    /**
     * Only re-reads the follow state from FollowUtil; the event's contents are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryRelationShipSuccessEvent(event: LiveQueryRelationshipSuccessEvent?) {
        refreshFollowView()
    }

    /**
     * Closes only when both ids match. For example, an event for the same room but another user is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoCardClosePage(event: LiveMemberCardCloseEvent) {
        if (liveId == event.liveId && userId == event.userId) {
            finish()
        }
    }

    /**
     * A role change can alter privileges and target info, so both fetches run again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUserRoleUpdateEvent(event: RoleMessage?) {
        LiveRoomMemberUserInfoCardMainLogUtil.userInfoCard.log(TAG, "onLiveUserRoleUpdateEvent", "收到用户角色权限变更事件")
        fetchLiveUserInfo()
        fetchLiveUserTarget()
    }

    override fun viewModelCreate(): LiveRoomMemberUserInfoCardViewModel {
        return createViewModel()
    }

    /**
     * Every ACTION_DOWN first calls playGuideEffect. The touch is then dispatched as usual and is
     * not consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            playGuideEffect()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Per-instance flag that is not saved in onSaveInstanceState, so a recreated activity can play
     * the guide again.
     */
    private var guideEffectShown = false

    /**
     * Plays at most once per instance, and only while the card group's flag is set. If the flag is
     * false on the first touch, a later touch can still play the guide.
     */
    fun playGuideEffect() {
        if (!mBinding.viewCardGroup.mIsShowGuideEffect) return
        if (!guideEffectShown) {
            guideEffectShown = true
            mBinding.viewCardGroup.playGuide()
        }
    }

    /**
     * The view model is scoped to this activity through ViewModelProviders, so it survives
     * configuration changes.
     */
    fun createViewModel(): LiveRoomMemberUserInfoCardViewModel {
        return ViewModelProviders.of(this).get(LiveRoomMemberUserInfoCardViewModel::class.java)
    }

    /**
     * Ignores remark updates for other users. A cleared remark falls back to userName, but when
     * userName is empty nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonUserRemarkUpdateEvent(event: CommonUserRemarkUpdateEvent) {
        if (userId != event.targetUserId) {
            return
        }
        if (event.remark.isNotEmpty()) {
            mBinding.tvNickname.setText(event.remark)
            mBinding.moreOperationRootView.setRemarkInfo(event.remark)
        } else {
            if (userName.isNotEmpty()) {
                mBinding.tvNickname.setText(userName)
                mBinding.moreOperationRootView.setRemarkInfo("")
            }
        }
    }
}
