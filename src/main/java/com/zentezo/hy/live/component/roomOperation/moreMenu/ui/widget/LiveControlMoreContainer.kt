/*
 * Shows the live room's "more" menu as a grid and carries out whatever item the user taps.
 * Construction inflates the layout and builds a multi-type adapter on a four-column grid, where
 * title and divider rows span the full width. A tap goes to onMenuItemClick. It parses the item's
 * action JSON and adds room query parameters to its url. It then branches on the action type:
 * built-in operations chosen by itemId, an emotion send, or a generic launch preceded by
 * analytics. Callers supply the item list through setData and the close and emotion callbacks
 * through setListener; setLiveId clears the list when the room changes.
 */
package com.zentezo.hy.live.component.roomOperation.moreMenu.ui.widget

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.component.common.manager.LiveCommonLocalRecordStorageManager
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.RoomLanvoTix
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.smallEffect.event.LiveForbidDismissDanMuAnimEvent
import com.zentezo.hy.live.component.roomOperation.moreMenu.ui.adapter.provider.LiveControlDividerProvider
import com.zentezo.hy.live.component.roomOperation.moreMenu.ui.adapter.provider.LiveControlTitleProvider
import com.zentezo.hy.live.component.roomOperation.vote.ui.fragment.LiveRoomOperationVoteStartFragment
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuExtraData
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuItemBean
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewControlMoreContainerBinding

import analytics.CobubTracker
import app.analytics2.AnalyticsReporter
import app.common.AppContextHolder
import app.user.LoginGuard
import app.user2.StatusManager
import share.LiveRoomShareEvent
import `in`.EffectEventPoster
import live.analytics.LiveEnterTracker
import live.moremenu.LiveControlMoreItemProvider
import live.seating.LiveFunNoData
import panel.LivePanelOpener
import navigation.LoginNavigator
import navigation.SocialNavigator
import role.LiveRoomRoleChecker
import ui.util.NetworkErrorUtils
import user.login.LoginStateEvent
import music.LiveRoomCloseEvent

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Every constructor runs initView, so the binding, providers and adapter exist as soon as the view
 * is built.
 */
class LiveControlMoreContainer : ConstraintLayout {

    private lateinit var binding: LiveViewControlMoreContainerBinding
    private lateinit var itemProvider: LiveControlMoreItemProvider
    private lateinit var dividerProvider: LiveControlDividerProvider
    /**
     * Nullable; closing uses a safe call, but the emotion branch calls it with !!, so emotion
     * items need a listener set first.
     */
    private var listener: OnControlMoreListener? = null
    /**
     * Read from LivePlayerHelper at init and on every tap; setLiveId compares against it to decide
     * whether to clear the list.
     */
    private var liveId: Long = 0
    /**
     * Column count of the grid; full-width rows return this as their span.
     */
    val GRID_VIEW_COUNT_SPAN = 4
    /**
     * Span for ordinary menu cells and any unknown view type, so each takes one of the four
     * columns.
     */
    val DIVIDER_COUNT_SPAN = 1
    private lateinit var adapter: LzMultipleItemAdapter<ItemBean>

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflated with attachToRoot true, so the layout becomes this view's child; adapterInit
        // reads binding.recyclerView, so this must run first.
        binding = LiveViewControlMoreContainerBinding.inflate(
                LayoutInflater.from(
                        this.context
                ), this, true
        )
        binding.llBackground.background = ContextCompat.getDrawable(
                this.context,
                R.drawable.live_bg_rect_topradius20_1f1433
        )
        adapterInit(context)
    }

    private fun adapterInit(context: Context) {
        itemProvider = LiveControlMoreItemProvider()
        dividerProvider = LiveControlDividerProvider()
        // The adapter gets the menu-item provider and a title provider and renders rows through
        // them.
        adapter = LzMultipleItemAdapter(
                binding.recyclerView,
                itemProvider,
                LiveControlTitleProvider()
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
        GridLayoutManager(
                context,
                GRID_VIEW_COUNT_SPAN
        ).apply {
            // Span chosen by view type: a divider or title row at position 0 gets 4 (a whole row),
            // while a menu cell gets 1, so four cells share a row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = adapter.getItemViewType(position)
                    return if (viewType == R.layout.live_item_control_divider ||
                            viewType == R.layout.live_item_control_title
                    ) {
                        GRID_VIEW_COUNT_SPAN
                    } else if (viewType == R.layout.live_item_control_more) {
                        DIVIDER_COUNT_SPAN
                    } else {
                        DIVIDER_COUNT_SPAN
                    }
                }
            }
        }
        // Must follow provider creation, because the item click listener is set on itemProvider.
        bindListeners()
        liveId = LivePlayerHelper.getInstance().liveId
    }

    private fun bindListeners() {
        // Tapping the container only asks the listener to hide the popup; with no listener nothing
        // happens.
        binding.container.setOnClickListener {
            onCloseClick(it)
        }
        // Items from this provider are treated as LiveMenuItemBean; the cast is unchecked and sits
        // outside onMenuItemClick's runCatching.
        itemProvider.setOnItemClickListener { context, v, itemBean, position ->
            onMenuItemClick(context, v, itemBean as LiveMenuItemBean, position)
        }
    }

    private fun onCloseClick(v: View) {
        listener?.hidePupWindow()
    }

    /**
     * All work runs inside runCatching: malformed action JSON or any other exception silently
     * skips the rest, including the click report and hiding the menu.
     */
    private fun onMenuItemClick(
            context: Context,
            v: View,
            bean: LiveMenuItemBean,
            position: Int
    ) {
        runCatching {
            // JSONObject throws when bean.action is not a JSON object, which ends the whole click
            // through the outer runCatching.
            var action = Action.parseJson(JSONObject(bean.action), "")
            liveId = LivePlayerHelper.getInstance().liveId
            runCatching {
                val uri = Uri.parse(action.url)
                val builder = uri.buildUpon()
                builder.appendQueryParameter("liveId", liveId.toString())
                builder.appendQueryParameter("njId", LivePlayerHelper.getInstance().channelId.toString())
                action.url = builder.toString()
            }
            when (action.type) {
                // built-in menu operation, dispatched by the item id in the extra data
                2682 -> {
                    // The itemId in the extra data selects the built-in operation; ids with no
                    // case here fall through to startAction.
                    var extraData = LiveMenuExtraData.parseExtraData(action.extraData)
                    when (extraData.itemId) {
                        1 -> {
                            // The user's talk permission is checked for the current room before
                            // the panel opens.
                            if (!StatusManager.getInstance().getLiveStatus()
                                            .canTalk(LivePlayerHelper.getInstance().roomId)
                            ) {
                                //禁言
                                toastShort(R.string.live_permission_u_r_banned_talk_now)
                                // runCatching is inline, so this return leaves onMenuItemClick: a
                                // muted user sees the toast, the menu stays open and no click is
                                // reported.
                                return
                            }
                            openLivePanel(v)
                        }
                        // Falls through to the shared close at the end of the method.
                        4 -> {
                            // only closes the menu
                        }
                        5 -> {
                            // Posts a share event for another component to handle.
                            EventBus.getDefault().post(LiveRoomShareEvent())
                        }
                        6 -> {
                            openEditRoomInfo(v)
                            CobubTracker.trackEvent(AppContextHolder.appContext(),
                                    "EVENT_LIVE_LIVEHOME_MORE_INFO_CLICK")
                        }
                        7 -> {
                            openGamePanel(v)
                            CobubTracker.trackEvent(AppContextHolder.appContext(),
                                    "EVENT_LIVE_LIVEHOME_MORE_PLAY_CLICK")
                        }
                        8 -> {
                            openAdminUsers(v)
                        }
                        9 -> {
                            openManageUser(v)
                            CobubTracker.trackEvent(AppContextHolder.appContext(),
                                    "EVENT_LIVE_LIVEHOME_MORE_BAN_CLICK")
                        }
                        10 -> {
                            sendNotice(v)
                            CobubTracker.trackEvent(AppContextHolder.appContext(),
                                    "EVENT_LIVE_LIVEHOME_MORE_SEND_NOTICE_CLICK")
                        }
                        // Item 11 posts a LiveRoomCloseEvent and logs a tracking event.
                        11 -> {
                            sendAndClose()
                        }
                        13 -> {
                            openMessageEntrance()
                        }
                        16 -> {
                            // Reports the vote entrance click for the current liveId.
                            LiveLanvoTixServiceManager.get().getRoomOperationService().voteEntranceAppClick(liveId)
                            LiveRoomOperationVoteStartFragment.newInstance()
                        }
                        20 -> {
                            // While the seat manager reports team war as active, only a toast
                            // appears and no LiveFunNoData event is posted.
                            if (LiveRoomSeatManager.getInstance().isTeamWarActive) {
                                NetworkErrorUtils.showShortToast(AppContextHolder.appContext(), R.string.live_team_war_charm)
                            }else {
                                EventBus.getDefault().post(LiveFunNoData())
                            }
                        }
                        else -> {
                            startAction(context, action)
                        }
                    }


                }
                // emotion menu item
                2683 -> {
                    // The same muted-user check as item 1; returning here also keeps the menu
                    // open.
                    if (!StatusManager.getInstance().getLiveStatus()
                                    .canTalk(LivePlayerHelper.getInstance().roomId)
                    ) {
                        //禁言
                        toastShort(R.string.live_permission_u_r_banned_talk_now)
                        return
                    }
                    val extraData = LiveMenuExtraData.parseExtraData(action.extraData)
                    // A logged-in user gets an emotion built from the extra data's emotionId;
                    // anyone else is sent to login, and the menu still closes afterwards.
                    if (SessionManager.getSessionHelper().isLoggedIn) {
                        val liveEmotion = LiveEmotion()
                        liveEmotion.emotionId = extraData.emotionId.toLong()
                        // A null listener throws here; runCatching swallows it, so the menu
                        // neither sends the emotion nor closes.
                        listener!!.clickLiveEmotion(liveEmotion)
                    } else {
                        LoginNavigator.openLogin(context)
                    }
                }
                else -> {
                    // Managers and hosts post this event before the generic launch.
                    if (LiveRoomRoleChecker.isManagerOrJockey()){
                        LiveForbidDismissDanMuAnimEvent.post()
                    }

                    // Matched against the localized string, so only the item whose name equals it
                    // in the current locale gets source=room.
                    if (getString(R.string.live_crystal_ball) == bean.name) {
                        action.url = Uri.parse(action.url).buildUpon()
                                .appendQueryParameter("source", "room").build().toString()
                    }
                    // Tracking runs only for items with a non-empty clickCobub; the checks below
                    // compare the same field against fixed event keys.
                    if (bean.clickCobub.isNullOrEmpty()
                                    .not()
                    ) {
                        // The recommend-card entry also appends liveId to the url and reports a
                        // named room event.
                        if (bean.clickCobub == "EVENT_MY_RECOMMEND_CARD_CLICK") {
                            action.url = Uri.parse(action.url).buildUpon()
                                    .appendQueryParameter("liveId", LivePlayerHelper.getInstance().liveId.toString()).build().toString()
                            RoomLanvoTix.reportNamedEvent("推荐卡入口", "房间", LivePlayerHelper.getInstance().liveId)
                        }
                        CobubTracker.trackEvent(AppContextHolder.appContext(), bean.clickCobub)
                    }
                    if ("主播中心" == bean.name) {
                        RoomLanvoTix.reportAnchorCenterClick()
                    }
                    if ("EVENT_LAUNCH_STATION" == bean.clickCobub){
                        RoomLanvoTix.reportFeaturePlayLauncherClick(LivePlayerHelper.getInstance().liveId.toString())
                    }
                    // Noble entry urls get source=2 before launch.
                    if ("EVENT_LIVE_LIVEHOME_NOBLE_SYSTEM" == bean.clickCobub){
                        action.url = Uri.parse(action.url).buildUpon()
                            .appendQueryParameter("source", "2").build().toString()

                        RoomLanvoTix.reportNobleEntranceClick(LivePlayerHelper.getInstance().liveId.toString())
                    }
                    if ("EVENT_LIVE_LIVEHOME_TACIT_GIFT" == bean.clickCobub){
                        LiveEnterTracker.trackTacitEnterClick(bean.action)
                        RoomLanvoTix.reportTacitScepterEntranceClick(LivePlayerHelper.getInstance().liveId.toString())
                    }
                    if ("EVENT_LIVE_LIVEHOME_AI_GIFT" == bean.clickCobub){
                        LiveEnterTracker.trackAiEnterClick(bean.action)
                        RoomLanvoTix.reportAiGiftEntranceClick(LivePlayerHelper.getInstance().liveId.toString())
                    }
                    if ("EVENT_LIVE_LIVEHOME_ACTIVITY_CENTER" == bean.clickCobub) {
                        LiveLanvoTixServiceManager.get().getRoomOperationService().reportActivityCenterEntranceAppClick(LivePlayerHelper.getInstance().liveId.toString())
                    }
                    // Every generic item launches its action after its analytics.
                    startAction(context, action)
                }
            }
            // Reached only if no exception and no early return occurred; reports the entrance
            // click by name, then closes the menu.
            reportEntranceClick(bean.name)
            listener?.hidePupWindow()
        }

    }

    /**
     * Uses the View's own context; the view parameter is unused here, as in the sibling open
     * helpers.
     */
    private fun openManageUser(view: View) {
        LiveComponentProvider.get().memberComponent.startLiveManageUserActivity(context)

    }

    /**
     * Item 7 only posts LoginStateEvent and tracks a click.
     */
    private fun openGamePanel(view: View) {
        LoginStateEvent.postEvent()
    }

    private fun openEditRoomInfo(view: View) {
        LiveComponentProvider.get().roomInfoComponent.startEditRoomInfoActivity()
    }

    private fun openLivePanel(view: View) {
        LivePanelOpener.open()
    }

    private fun openAdminUsers(view: View) {
        LiveComponentProvider.get().memberComponent.startLiveAdminUserActivity(context)
        LiveLanvoTixReporter.reportLiveHostClick()
    }

    /**
     * When checkLoginContext returns true, the method stops before opening the social list or
     * tracking.
     */
    private fun openMessageEntrance(){
        if (LoginGuard.checkLoginContext(context)) {
            return
        }
        SocialNavigator.openSocialList(context)

        CobubTracker.trackEvent(context, "EVENT_LIVE_LIVEHOME_MESSAGE_ENTRANCE_CLICK")
    }

    private fun sendNotice(view: View) {
        EffectEventPoster.postEffectEvent()
    }

    private fun sendAndClose() {
        EventBus.getDefault().post(LiveRoomCloseEvent())

        LiveEventLanvoTix.trackMoreMusicClick()
    }

    /**
     * Finds the menu item whose extra-data itemId matches; if several match, the last one wins
     * because each match overwrites the earlier one.
     */
    private fun showBubbleForItemId(beans: List<ItemBean>, itemId: Int){
        runCatching {
            var position = -1
            var itemBean:LiveMenuItemBean? = null
            beans.forEachIndexed { index, bean ->
                if (bean is LiveMenuItemBean && bean.action.isEmpty().not()) {
                    val action = Action.parseJson(JSONObject(bean.action), "")
                    if (action.extraData != null && itemId == LiveMenuExtraData.parseExtraData(action.extraData).itemId) {
                        position = index
                        itemBean = bean
                    }
                }
            }
            // The bubble appears only when a match exists and the local record store says the
            // charm red dot should show.
            if (position >= 0 && LiveCommonLocalRecordStorageManager.get().shouldShowCharmRedDot()) {
                val rect = Rect()
                // Runs 200 ms after the data update, so the row may have a laid-out view; the Rect
                // is created now and filled when the task runs.
                binding.recyclerView.postDelayed({
                    showBubbleForItem(position, rect, itemBean)
                }, 200)
            }
        }

    }

    /**
     * If the row has no view, or the layout manager is null, the rect stays all zero but the guide
     * view is still shown with it.
     */
    private fun showBubbleForItem(position: Int, rect: Rect, itemBean: LiveMenuItemBean?) {
        (binding.recyclerView.layoutManager?.findViewByPosition(
                position
        ))?.getGlobalVisibleRect(rect)
        if (itemBean != null) {
            binding.guideView.setVisible()
            binding.guideView.bindMenuItem(itemBean, rect)
        }
    }

    /**
     * Implemented by the host: hidePupWindow closes the menu, and clickLiveEmotion receives the
     * emotion built in the 2683 branch.
     */
    interface OnControlMoreListener {
        fun hidePupWindow()
        fun clickLiveEmotion(liveEmotion: LiveEmotion?)
    }

    fun setListener(listener: OnControlMoreListener) {
        this.listener = listener
    }

    /**
     * Only a changed id clears the list; setting the same id again keeps the current items.
     */
    fun setLiveId(liveId: Long) {
        if (this.liveId != liveId) {
            this.liveId = liveId
            // An empty list goes through setData, so a populated adapter is reset by setNewData
            // with no items.
            setData(ArrayList())
        }
    }

    /**
     * A populated adapter is replaced through setNewData; an empty one is filled through
     * updateData(true, true, list).
     */
    fun setData(list: List<ItemBean>) {
        if (adapter.data.size > 0) {
            updateAdapterData(list)

        } else {
            adapter.updateData(true, true, list)
        }
        // Exposure is reported only while this view is VISIBLE, so data set while hidden records
        // no exposure.
        if (visibility == View.VISIBLE){
            reportEntranceExposure(list)
        }
        // Each data set looks for itemId 20, the same id the built-in dispatch handles, to decide
        // on the guide bubble.
        showBubbleForItemId(list, 20)
    }

    private fun updateAdapterData(data: List<ItemBean>) {
        adapter.setNewData(data)
    }

    /**
     * A null action, or a null intent from the host module, launches nothing; the intent starts
     * from the given context.
     */
    fun startAction(context: Context, action: Action?) {
        action?.let {
            ModuleServiceUtil.HostService.module.getActionIntent(action, context, "", 0, 0)
                    ?.let { intent ->
                        context.startActivity(intent)
                    }
        }
    }

    /**
     * Only two fixed item names report exposure; each uses its own analytics call signature.
     */
    private fun reportEntranceExposure(beans: List<ItemBean>){
        beans.forEach {
            if (it is LiveMenuItemBean){
                if ("水晶球" == it.name){
                    AnalyticsReporter.trackElementExposure("水晶球入口", null, null, null, null, null, null, null, null, null, null, null, "room")
                }else if ("深夜食堂" == it.name){
                    AnalyticsReporter.trackElementExposure("深夜食堂入口", "房间")
                }
            }
        }

    }

    /**
     * Mirrors the exposure names: only those two items report a click, and a null name reports
     * nothing.
     */
    private fun reportEntranceClick(name:String?){

        if (name == "水晶球"){
            AnalyticsReporter.trackAppClick("水晶球入口", null, null, null, null, null, null, null, null, null, null, "", null, "room")
        }else if (name == "深夜食堂"){
            AnalyticsReporter.trackAppClick("深夜食堂入口", "房间", "room")
        }
    }
}
