/*
 * Renders one feed entry as a card: the init block inflates a shared layout and hands its content
 * container to the subclass, and setData then fills the header, the bottom action bar and the
 * subclass content, in that order. The three hide flags and the injected presenters are read while
 * rendering, so set them before calling setData. pageCode is read when a click happens: above 0,
 * each click also sends an analytics event with a Gson-built JSON map; at 0 or below, only the
 * action runs. Like and follow taps call presenters whose callbacks write back to both the views
 * and the TrendInfo object.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.zentezo.zalnera.socialbusiness.kotlin.common.components.ISocialCommon
import com.zentezo.heiye.trend.provider.CommonPresenter
import com.zentezo.zalnera.socialbusiness.kotlin.trends.components.ILikeOperationComponent
import com.zentezo.zalnera.socialbusiness.kotlin.trends.constants.LikeOperationConstants
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.zalnera.socialbusiness.kotlin.trends.presenters.LikeOperationPresenter
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zalnera.base.model.beans.ReportDataUtils
import com.wbtech.ums.UmsAgent
import com.zentezo.hy.basic.temp.user.bean.PPUserStatus
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.models.storage.UsersRelationStorage
import com.dorvinia.cylavik.common.base.services.AppRouter
import com.dorvinia.cylavik.common.base.services.navigation.UserNavigator
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.SVGAUtil
import com.dorvinia.cylavik.common.base.utils.TimeFormatter
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.socialbusiness.R

import kotlinx.android.synthetic.main.social_trend_item_view.view.*

import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply only the content area through renderTrendInfo and renderContent; the header,
 * counters, like, comment, share, chat and follow controls are all handled here.
 */
abstract class BaseTrendItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the content, comment, share and more clicks; when it is null those clicks still
     * report analytics but nothing else happens.
     */
    var onMoreItemClickListener: OnOperationClickListener? = null

    /**
     * Default instance, which mLikePresenter can replace; requestLikeOperation always goes through
     * this field.
     */
    private var likePresenter: LikeOperationPresenter = LikeOperationPresenter()

    /**
     * Default instance, which mFollowPresenter can replace; FollowClickListener reads it through
     * mFollowPresenter when the follow button is tapped.
     */
    private var followPresenter: CommonPresenter = CommonPresenter()

    /**
     * The three flags default to true, so the delete button, live state, chat button and follow
     * button stay hidden unless a caller turns them on before setData.
     */
    private var hideDownArrow: Boolean = true

    private var hideLiveState: Boolean = true

    private var hideFollowView: Boolean = true

    /**
     * Values of 0 or below turn off every analytics event in this class, including those in the
     * nested listeners, which read it through their view reference.
     */
    var pageCode = 0

    init {
        // Inflation must come first so that the synthetic view references, including the content
        // container, exist when the subclass renders. renderTrendInfo runs during this base
        // constructor, before the subclass's own property initializers, so implementations must
        // not depend on subclass fields.
        android.view.View.inflate(context, R.layout.social_trend_item_view, this)
        renderTrendInfo(social_trend_type_content)
    }

    var mFollowPresenter: CommonPresenter
        set(follow) {
            followPresenter = follow
        }
        get() = followPresenter

    var mLikePresenter: LikeOperationPresenter
        set(like) {
            likePresenter = like
        }
        get() = likePresenter


    var isHideDownArrow: Boolean
        set(hideDownArrow) {
            this.hideDownArrow = hideDownArrow
        }
        get() = hideDownArrow
    var isHideLiveState: Boolean
        set(hideLiveState) {
            this.hideLiveState = hideLiveState
        }
        get() = hideLiveState
    var isHideFollowView: Boolean
        set(hideFollowView) {
            this.hideFollowView = hideFollowView
        }
        get() = hideFollowView

    /**
     * 设置data 到viwe
     */
    fun setData(trendInfo: TrendInfo) {
        renderHeader(trendInfo)
        renderBottom(trendInfo)
        renderContent(trendInfo)
        // The root listener is replaced on each setData call, so it always refers to the latest
        // TrendInfo.
        ll_trend_root.setOnClickListener {
            if (pageCode > 0) {
                val map = mapOf(
                    "momentId" to trendInfo.momentId().toString(),
                    "page" to pageCode.toString(),
                    "momentType" to TrendInfo.momentTypeName(trendInfo.momentType()).toString()
                )
                try {
                    val json = map?.let { Gson().toJson(it).toString() }
                    if (json != null) {
                        UmsAgent.a(
                            AppContextHolder.getContext(),
                            "EVENT_PUBLIC_USERHOME_MOMENT_CLICK",
                            json,
                            1,
                            0
                        )
                    } else {
                        UmsAgent.a(AppContextHolder.getContext(), "EVENT_PUBLIC_USERHOME_MOMENT_CLICK", 0)
                    }
                } catch (e: Throwable) {
                }

            }
            onMoreItemClickListener?.onContentClick(trendInfo)
        }
    }

    /**
     * Like and comment counts are capped for display: 999 shows "999", 1000 shows "999+". The
     * share count is shown without a cap.
     */
    private fun renderBottom(trendInfo: TrendInfo) {
        tv_like_count?.run {

            val likeCount = trendInfo.likeCount().toInt()
            text = if (likeCount > 999) "999+" else "$likeCount"
        }
        tv_comment_count?.run {
            val commentCount = trendInfo.commentCount().toInt()
            text = if (commentCount > 999) "999+" else "${commentCount}"
        }
        tv_share_count?.run {
            text = "${trendInfo.shareCount().toInt()}"
        }
        if (trendInfo.isLiked()) {
            trend_like_icon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.social_like_select
                )
            )
        } else {
            trend_like_icon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.social_like_normal
                )
            )
        }
        // The like toggle is optimistic: the icon and isLiked flip at once, but the number changes
        // only when the presenter callback in requestLikeOperation fires.
        social_trend_like.setOnClickListener {
            if (pageCode > 0) {
                // The status label is taken from the state before the toggle, so tapping an
                // already liked trend reports the unlike label.
                val status = if (trendInfo.isLiked()) context.resources.getString(R.string.str_unlike) else context.resources.getString(R.string.str_like)
                val map = mapOf(
                    "status" to status,
                    "page" to pageCode.toString()
                )
                try {
                    val json = map?.let { Gson().toJson(it).toString() }
                    if (json != null) {
                        UmsAgent.a(
                            AppContextHolder.getContext(),
                            "EVENT_MOMENT_FEED_PRAISE_CLICK",
                            json,
                            1,
                            0
                        )
                    } else {
                        UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_PRAISE_CLICK", 0)
                    }
                } catch (e: Throwable) {
                }
            }
            // The requested operation is the opposite of the current state: liked sends the unlike
            // operation and unliked sends the like operation, and the local flag is then flipped
            // to match.
            if (trendInfo.isLiked()) {
                requestLikeOperation(LikeOperationConstants.operationUnlike(), trendInfo)
                trend_like_icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.social_like_normal
                    )
                )
                trendInfo.setLiked(false)
            } else {
                requestLikeOperation(LikeOperationConstants.operationLike(), trendInfo)
                trend_like_icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.social_like_select
                    )
                )
                trendInfo.setLiked(true)
            }
        }

        social_trend_comment.setOnClickListener {
            if (pageCode > 0) {
                val map = mapOf("page" to pageCode.toString())
                try {
                    val json = map?.let { Gson().toJson(it).toString() }
                    if (json != null) {
                        UmsAgent.a(
                            AppContextHolder.getContext(),
                            "EVENT_MOMENT_FEED_COMMENT_CLICK",
                            json,
                            1,
                            0
                        )
                    } else {
                        UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_COMMENT_CLICK", 0)
                    }
                } catch (e: Throwable) {
                }
            }
            onMoreItemClickListener?.onCommentBtnClick(trendInfo)
        }

        // The view count is shown only to a signed-in viewer who is the trend's author, that is,
        // when the session user id equals the trend user's id. Everyone else sees it hidden.
        if (SessionManager.getSession().hasSession()) {
            if (SessionManager.getSession().getUserId() == trendInfo.user()?.userId) {
                ll_browse_count.visible()
                tv_browse_count?.run {
                    val browseCount = trendInfo.browseCount()
                    text = if (browseCount > 999) "999+" else "${browseCount}"
                }
            } else {
                ll_browse_count.gone()
            }
        } else {
            ll_browse_count.gone()
        }

        // The chat button follows the live-state flag. It appears only when that flag is off, the
        // trend has a user id, a session exists and the viewer is not the author; every other case
        // hides it.
        if (hideLiveState) {
            ll_chat.gone()
        } else {
            if (trendInfo.user()?.userId != null) {
                if (SessionManager.getSession().hasSession()) {
                    if (SessionManager.getSession().getUserId() != trendInfo.user()?.userId) {
                        ll_chat.visible()
                        ll_chat.setOnClickListener {
                            val userId = trendInfo.user()?.userId
                            var json: String? = null
                            if (pageCode > 0) {
                                val map = mapOf("page" to pageCode.toString())
                                try {
                                    json = map?.let { Gson().toJson(it).toString() }
                                    if (json != null) {
                                        UmsAgent.a(
                                            AppContextHolder.getContext(),
                                            "EVENT_MOMENT_FEED_CHAT_CLICK",
                                            json,
                                            1,
                                            0
                                        )
                                    } else {
                                        UmsAgent.a(
                                            AppContextHolder.getContext(),
                                            "EVENT_MOMENT_FEED_CHAT_CLICK",
                                            0
                                        )
                                    }
                                } catch (e: Throwable) {
                                }
                            }
                            // Opens a private chat with the trend's user, using the user id read
                            // at click time.
                            AppRouter.SocialModule.socialModuleService.startPrivateChatActivity(
                                context,
                                userId!!,
                                0
                            )
                        }
                    } else {
                        ll_chat.gone()
                    }
                } else {
                    ll_chat.gone()
                }
            } else {
                ll_chat.gone()
            }
        }

        // Sharing sends no analytics event; it only forwards to the listener.
        social_trend_share.setOnClickListener {
            onMoreItemClickListener?.onShareClick(trendInfo)
        }
    }

    private fun renderHeader(trendInfo: TrendInfo?) {

        // The head frame is updated only when an avatar weight is present; otherwise the earlier
        // value stays.
        trendInfo?.avatarWeight()?.also {
            head_frame_view?.setActivityHeadFrame(it)
        }

        // A missing user status hides the online dot; when a status is present, the dot is shown
        // only while the user is online.
        trendInfo?.userStatus()?.also {
            indicator_online.visibility =
                if (it.isOnlineStatus) android.view.View.VISIBLE else android.view.View.GONE
        } ?: kotlin.run {
            indicator_online.gone()
        }

        trendInfo?.user()?.also {
            social_trend_user_cover.setUser(it)
            social_trend_user_cover.setOnClickListener(HeadClickListener(it, this, trendInfo))
            social_trend_user_name.setEmojiText("${it.name}")
            // The age label appears only for an age of 0 or more. Showing it clears
            // isHideTrendCardItemGenderLayout, which makes the gender badge use the wider pill
            // background with 4dp side padding instead of the bare circle.
            val age = it.age.toString()
            var isHideTrendCardItemGenderLayout = true
            if (!StringUtils.isEmpty(age)) {
                if (it.age >= 0) {
                    social_trend_item_age.visibility = View.VISIBLE
                    social_trend_item_age.text = "$age"
                    isHideTrendCardItemGenderLayout = false
                } else {
                    social_trend_item_age.visibility = View.GONE
                }
            } else {
                social_trend_item_age.visibility = View.GONE
            }
            // Live state is drawn only when it is not hidden; otherwise its views keep whatever
            // state they already had.
            if (!hideLiveState) {
                renderLiveState(trendInfo)
            }
            // A gender of 0 draws the boy badge; every other value draws the girl badge.
            if (it.gender == 0) {
                renderBoyGenderView(isHideTrendCardItemGenderLayout)
            } else {
                renderGirlGenderView(isHideTrendCardItemGenderLayout)
            }
        }
        trendInfo?.location()?.also {
            social_trend_location.visible()
            social_trend_location.text = "$it"
        } ?: kotlin.run {
            social_trend_location.gone()
        }
        // Becomes null, giving empty text, only when trendInfo is null.
        social_trend__publish_time.text =
            trendInfo?.let { TimeFormatter.formatTime(context, it.publishTime()) }

        // renderFollow may hide tv_delete, and the block below then sets it again. This does not
        // conflict: the follow button appears only for other people's trends, while delete appears
        // only for the viewer's own.
        renderFollow(trendInfo)
        /**
         * 是否隐藏更多按钮
         */
        if (!hideDownArrow) {
            // setData always passes a non-null TrendInfo, so this check is reached with one.
            if (trendInfo?.isMine()!!) {
                tv_delete.visibility = android.view.View.VISIBLE
                tv_delete.setOnClickListener(object : android.view.View.OnClickListener {
                    override fun onClick(view: android.view.View) {
                        onMoreItemClickListener?.onMoreItemClick(trendInfo)
                    }
                })
            } else {
                tv_delete.visibility = android.view.View.GONE
            }
        } else {
            tv_delete.visibility = android.view.View.GONE
        }

        // Applied after renderFollow so that hiding the follow view overrides whatever
        // renderFollow decided.
        if (hideFollowView) {
            trend_card_item_header_follow.visibility = android.view.View.GONE
        }
        
    }

    /**
     * 渲染直播状态
     */
    fun renderLiveState(trendInfo: TrendInfo) {
        trendInfo.userStatus()?.also { userStatus ->
            trend_card_item_live_state.visibility =
                if (hideLiveState) android.view.View.GONE else android.view.View.VISIBLE
            when (userStatus.statusCode) {
                1 -> {
                    SVGAUtil.loadAnimation(
                        trend_card_item_live_state_ic,
                        "svga/anim_wave_blue.svga", true
                    )
                    trend_card_item_live_state_tv.setTextColor(resources.getColor(R.color.color_00c3ff))
                    trend_card_item_live_state_tag.setTextColor(resources.getColor(R.color.color_00c3ff))
                }
                2 -> {
                    trend_card_item_live_state_tv.setTextColor(resources.getColor(R.color.black_30))
                    trend_card_item_live_state_tag.setTextColor(resources.getColor(R.color.black_30))
                    SVGAUtil.loadAnimation(
                        trend_card_item_live_state_ic,
                        "svga/anim_wave_grey.svga", true
                    )
                }
                else -> {
                    trend_card_item_live_state.visibility = android.view.View.GONE
                }
            }
            trend_card_item_live_state_tv.text = userStatus.status
            trend_card_item_live_state.setOnClickListener(
                LiveStateClickListener(
                    userStatus,
                    this,
                    trendInfo
                )
            )
        } ?: kotlin.run {
            trend_card_item_live_state.gone()
        }
    }

    /**
     * 女性渲染
     */
    private fun renderGirlGenderView(isHideTrendCardItemGenderLayout: Boolean) {
        try {
            if (isHideTrendCardItemGenderLayout) {
                trend_card_item_gender_layout.background =
                    ContextCompat.getDrawable(context, R.drawable.trend_card_item_gender_girl_circle)
                trend_card_item_gender_layout.setPadding(0, 0, 0, 0)
            } else {
                trend_card_item_gender_layout.background =
                    ContextCompat.getDrawable(context, R.drawable.trend_card_item_gender_girl)
                trend_card_item_gender_layout.setPadding(DensityUtils.dpToPx(4f), 0, DensityUtils.dpToPx(4f), 0)
            }
            social_trend_item_gender.text = context.getString(R.string.trend_card_item_gender_ic_girl)
        } catch (e: Exception) {

        }
    }

    /**
     * 男性渲染
     */
    private fun renderBoyGenderView(isHideTrendCardItemGenderLayout: Boolean) {
        try {
            if (isHideTrendCardItemGenderLayout) {
                trend_card_item_gender_layout.background =
                    ContextCompat.getDrawable(context, R.drawable.trend_card_item_gender_boy_circle)
                trend_card_item_gender_layout.setPadding(0, 0, 0, 0)
            } else {
                trend_card_item_gender_layout.background =
                    ContextCompat.getDrawable(context, R.drawable.trend_card_item_gender_boy)
                trend_card_item_gender_layout.setPadding(DensityUtils.dpToPx(4f), 0, DensityUtils.dpToPx(4f), 0)
            }
            social_trend_item_gender.text = context.getString(R.string.trend_card_item_gender_ic_boy)
        } catch (e: Exception) {

        }
    }

    /**
     * For trends that are not followed and not the viewer's own, every follow-view property is
     * reset: icon shown, button enabled, "follow" label. This undoes the followed styling that
     * FollowCallback applies to this same view.
     */
    private fun renderFollow(trendInfo: TrendInfo?) {
        if (trendInfo == null) return
        // 已经关注过或者自己
        if (trendInfo.isFollowed() || trendInfo.isMine()) {
            trend_card_item_header_follow.visibility = android.view.View.GONE
        } else {
            tv_delete.visibility = android.view.View.GONE
            trend_card_item_header_follow_icon.visibility = android.view.View.VISIBLE
            trend_card_item_header_follow.visibility = android.view.View.VISIBLE
            trend_card_item_header_follow.setBackgroundResource(R.drawable.trend_card_item_header_follow_selector)
            trend_card_item_header_follow.isEnabled = true
            trend_card_item_header_follow_text.setTextColor(resources.getColor(R.color.white))
            trend_card_item_header_follow_text.setText(R.string.followLabel)
            trend_card_item_header_follow.setOnClickListener(FollowClickListener(this, trendInfo))
        }
    }

    /**
     * 动态列表子项的关注按钮的关注事件监听
     */
    private class FollowClickListener(val view: BaseTrendItemView, val trendInfo: TrendInfo) : android.view.View.OnClickListener {

        override fun onClick(v: android.view.View?) {
            if (!SessionManager.getSession().hasSession()) {
                return
            }

            //如果已关注直接return
            if (trendInfo.isFollowed()) {
                return
            }

            val user = trendInfo.user()

            user?.userId?.let { userId ->
                val followCallback = FollowCallback(userId, this@FollowClickListener)
                // The callback gets the user id so that on success it can record the relation for
                // that id.
                view.mFollowPresenter.requestPPFollowUser(CommonPresenter.followOperation(), userId, 0L, 2, null, followCallback)
            }
        }

        /**
         * 关注事件监听回调
         */
        private class FollowCallback(private val userId: Long, private val listener: FollowClickListener) : ISocialCommon.OnFollowCallBack {

            override fun onFollowSuccess() {
                listener.view.trend_card_item_header_follow_icon.visibility = android.view.View.GONE
                listener.view.trend_card_item_header_follow.visibility = android.view.View.VISIBLE
                listener.view.trend_card_item_header_follow.isEnabled = false
                listener.view.trend_card_item_header_follow_text.setTextColor(listener.view.resources.getColor(R.color.white))
                listener.view.trend_card_item_header_follow_text.setText(R.string.has_followed)
                listener.trendInfo.setFollowStatus(1)
                // 入库
                RxDB.execute(object : RxDB.RxDBTask<Boolean>() {
                    override fun setData(): Boolean {
                        val fromId = SessionManager.getSession().getUserId()
                        UsersRelationStorage.getInstance().addUsersRelation(UsersRelation.mergeFlag(fromId, userId, 1L, 1L))
                        return true
                    }
                })
            }

            override fun onFollowFail() {
                Logz.i("onFollowFail")
            }

        }

    }


    /**
     * 直播状态点击事件
     */
    private class LiveStateClickListener(
        val status: PPUserStatus,
        val view: BaseTrendItemView,
        val trendInfo: TrendInfo
    ) : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            if (!StringUtils.isEmpty(status.statusActionJson)) {
                try {
                    val jsonObject = JSONObject(status.statusActionJson)
                    val action = Action.parseJson(jsonObject, "")
                    action?.run {
                        AppRouter.HostModule.actionService?.also {
                            it.action(action, view.context, "")
                            // Only actions of type 16 also reset the live home report with the
                            // trend user as target and, when pageCode is above 0, send the
                            // live-click event with the action id and status text.
                            if (action.type == 16) {
                                AppRouter.LiveModule.liveCommonModuleService?.resetLiveHomeReport(
                                    "",
                                    "trend",
                                    ReportDataUtils.buildReportData(
                                        3,
                                        mapOf("tgtUid" to trendInfo.user()?.userId)
                                    )
                                )
                                if (view.pageCode > 0) {
                                    val map = mapOf(
                                        "liveId" to action.id.toString(),
                                        "buttonName" to status.status,
                                        "page" to view.pageCode.toString()
                                    )
                                    try {
                                        val json = map?.let { Gson().toJson(it).toString() }
                                        if (json != null) {
                                            UmsAgent.a(
                                                AppContextHolder.getContext(),
                                                "EVENT_MOMENT_FEED_LIVE_CLICK",
                                                json,
                                                1,
                                                0
                                            )
                                        } else {
                                            UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_LIVE_CLICK", 0)
                                        }
                                    } catch (e: Throwable) {
                                    }
                                }

                            }
                        }
                    }
                } catch (e: JSONException) {
                    Logz.e(e)
                }
            }
        }
    }

    /**
     * 用户头像点击事件
     */
    private class HeadClickListener(val user: SimpleUser, val view: BaseTrendItemView, val trendInfo: TrendInfo) : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            if (view.pageCode > 0) {
                val map = mapOf("toUserId" to user.userId.toString(), "page" to view.pageCode.toString())
                try {
                    val json = map?.let { Gson().toJson(it).toString() }
                    if (json != null) {
                        UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_HEAD_CLICK", json, 1, 0)
                    } else {
                        UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_HEAD_CLICK", 0)
                    }
                } catch (e: Throwable) {
                }
            }
            UserNavigator.startUserHome(view.context, user.userId)
        }
    }

    /**
     * 动态操作点击事件
     */
    interface OnOperationClickListener {
        fun onMoreItemClick(itemData: TrendInfo?)
        fun onContentClick(itemData: TrendInfo?)
        fun onCommentBtnClick(itemData: TrendInfo?)
        fun onShareClick(itemData: TrendInfo?)
    }

    /**
     * Called once from init with the content container; this class ignores the returned view.
     */
    abstract fun renderTrendInfo(layoutView: ViewGroup): android.view.View

    /**
     * Called last in setData, after the header and bottom bar are filled.
     */
    abstract fun renderContent(trendInfo: TrendInfo)

    /**
     * The count moves by exactly one on each success callback: like adds 1 and unlike subtracts 1,
     * and the label is redrawn with the 999 cap, so a count of 999 after a like shows "999+". The
     * icon is not touched here, and no failure callback is overridden here.
     */
    fun requestLikeOperation(operationType: Int, trendInfo: TrendInfo) {
        likePresenter.requestLikeOperation(
            LikeOperationConstants.targetTypeTrend(), operationType,
            trendInfo.momentId(), 0L, object : ILikeOperationComponent.onLikeCallBack {
                override fun onLikeSucessed() {
                    Logz.d("onLikeSucessed....")
                    trendInfo.setLikeCount(trendInfo.likeCount() + 1)
                    tv_like_count?.run {
                        val likeCount = trendInfo.likeCount().toInt()
                        text = if (likeCount > 999) "999+" else "${likeCount}"
                    }

                }

                override fun onUnLikeSucessed() {
                    Logz.d("onUnLikeSucessed....")
                    trendInfo.setLikeCount(trendInfo.likeCount() - 1)
                    tv_like_count?.run {
                        val likeCount = trendInfo.likeCount().toInt()
                        text = if (likeCount > 999) "999+" else "${likeCount}"
                    }
                }

            })
    }

}
