/*
 * Shows one player's card in a multi-player vote ranking: the player's rank styling, the first
 * three supporter avatars, the vote progress, the portrait, the nickname and the score. bindData
 * stores the model in playerInfo and then fills every child view. The click listeners read
 * playerInfo when a click happens, so they always act on the most recently bound player. A top tap
 * posts a seat event or shows a toast and opens the gift panel, and then reports the click. A
 * bottom tap opens the supporter records page. onMeasure derives the width from the height, and
 * setItemWidth applies the inverse ratio to the layout params.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveOpenLiveGiftPanelEvent
import com.zentezo.hy.live.component.lanmeBex.vote.lanvoTix.LiveLanmeBexVoteLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePlayerInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLanvoTixUtil
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteFormatUtil
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteMultiplePlayerItemViewBinding
import live.model.LiveSeatState
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import shape.ShapeUtils

/**
 * 多人投票玩家卡片视图
 *
 * 显示玩家信息、排名、投票进度等
 */
class LiveLanmeBexVoteMultiplePlayerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated in init with attachToParent set to true, so the layout's children become children
     * of this view.
     */
    private val binding: LiveLanmeBexVoteMultiplePlayerItemViewBinding

    /**
     * Stays null until the first bindData call; while it is null, both click areas do nothing.
     */
    var playerInfo: LiveLanmeBexVotePlayerInfoBizModel? = null

    /**
     * Created on first use in the else branch of updateRankingStyle and then reused for every
     * later rank shown by this instance; the tracer pairs are nested.
     */
    private val mRankingBackgroundDraw: Drawable by lazy {
        MethodTracer.i(10584)
        MethodTracer.i(10583)
        val shape = ShapeUtils.getShape(1)
            .solidColor("#E671FA")
            .build()
        MethodTracer.o(10583)
        MethodTracer.o(10584)
        shape
    }

    init {
        // 初始化并绑定视图
        binding = LiveLanmeBexVoteMultiplePlayerItemViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // 设置点击事件
        binding.topClickView.setOnClickListener {
            // Whether the player is on a seat is checked against the current live id at click
            // time; if userInfo is missing, both branches are skipped.
            playerInfo?.playerUserInfo?.let { userInfo ->
                if (LiveRoomSeatManager.getInstance()
                        .isUserOnSeatWithState(LivePlayerHelper.getInstance().liveId, userInfo.userId)
                ) {
                    postUserEvent(userInfo.userId)
                } else {
                    openGiftPanelWithoutSeat()
                }
            }
            // This runs separately from the seat branch, so the click is still reported when
            // playerUserInfo is null, with player id 0.
            playerInfo?.run {
                reportPortraitClick(this)
            }
        }

        binding.bottomClickView.setOnClickListener {
            // runCatching swallows every failure here, such as invalid JSON or a parse or
            // navigation error, and the tap then does nothing.
            playerInfo?.supporterRankAction?.let {
                runCatching {
                    val action = Action.parseJson(JSONObject(it), "")
                    val builder = Uri.parse(action.url).buildUpon()
                    // Missing values become the literal text "null", because toString is called on
                    // a nullable.
                    builder.appendQueryParameter(
                        "currentUserId",
                        playerInfo?.playerUserInfo?.userId.toString()
                    )
                    builder.appendQueryParameter(
                        "voteType",
                        LiveLanmeBexVoteDataManager.get().voteInfo?.voteType.toString()
                    )
                    builder.appendQueryParameter(
                        "voteId",
                        LiveLanmeBexVoteDataManager.get().voteInfo?.basicInfo?.voteId.toString()
                    )
                    // The fragment goes after the query, so "p?a=1" becomes
                    // "p?a=1&currentUserId=5&voteType=2&voteId=9#/records".
                    action.url = builder.build().toString() + "#/records"
                    ModuleServiceUtil.HostService.instance.action(action, context)
                }
            }
        }
    }

    /**
     * 重写测量方法，按指定比例调整尺寸
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MethodTracer.i(10587)
        // super runs first so the children are measured; the card's own size is then replaced, and
        // the spec mode is ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val height = MeasureSpec.getSize(heightMeasureSpec)
        // For example, a height of 200 gives 200 × 0.6126761 = 122.5, which truncates to 122.
        val width = (height * ASPECT_RATIO).toInt()

        setMeasuredDimension(width, height)
        MethodTracer.o(10587)
    }

    /**
     * 绑定玩家数据及排名
     */
    fun bindData(data: LiveLanmeBexVotePlayerInfoBizModel, position: Int) {
        MethodTracer.i(10591)
        // Stored before any view is touched, so the click listeners see this item.
        playerInfo = data

        // 设置排名样式
        updateRankingStyle(position)
        // The rank is shown one-based, but this text is visible only for positions above 2,
        // because updateRankingStyle hides it otherwise.
        binding.tvRank.text = (position + 1).toString()

        // 前三位支持者头像
        for (i in 0 until 3) {
            val iv = if (i < binding.llSupporterList.childCount) {
                binding.llSupporterList.getChildAt(i) as? ImageView
            } else null

            data.supporterList?.getOrNull(i)?.let { info ->
                iv?.let { GlideImageLoader.loadImageSized(context, info.avatarURL.toString(), it, DEFAULT_SPACING.dp, DEFAULT_SPACING.dp) }
            } ?: run {
                iv?.setImageResource(R.drawable.live_room_seating_vote_seat_empty)
            }
        }

        // The fraction is scaled to the bar's max and truncated; for example, 0.426 with a max of
        // 100 gives 42.
        binding.progressBar.progress = (data.votesProgress * binding.progressBar.max).toInt()
        // On success the listener puts the bitmap into the portrait; load errors are ignored.
        LZImageLoader.getInstance().loadImage(data.playerUserInfo?.avatarURL.toString(), object : ImageLoadingListener {
            override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
                MethodTracer.i(10585)
                binding.rivPlayerPortrait.setImageBitmap(bitmap)
                MethodTracer.o(10585)
            }

            override fun onException(url: String?, view: View?, exception: Exception?) {
            }
        })
        // The same portrait is also requested through Glide as a 100.dp square.
        GlideImageLoader.loadImageSized(context, data.playerUserInfo?.avatarURL.toString(), binding.rivPlayerPortrait, DEFAULT_SPACING.dp, DEFAULT_SPACING.dp)
        binding.tvNickname.text = data.playerUserInfo?.nickname
        binding.tvScore.text = LiveLanmeBexVoteFormatUtil.get().formatCappedAt9999999(data.votes)
        MethodTracer.o(10591)
    }

    /**
     * 设置卡片宽度
     */
    fun setItemWidth(width: Int) {
        MethodTracer.i(10590)
        // This compares against the current laid-out width, not the params; the early return still
        // closes the trace.
        if (this.width == width) {
            MethodTracer.o(10590)
            return
        }
        // This holds the same params object; assigning it back through layoutParams requests a new
        // layout.
        val paramsRecyclerParams = layoutParams
        layoutParams.width = width
        // This is the inverse of onMeasure; for example, a width of 245 gives 245 / 0.6126761 ≈
        // 399.9, which truncates to 399.
        layoutParams.height = (width / ASPECT_RATIO).toInt()
        layoutParams = paramsRecyclerParams
        MethodTracer.o(10590)
    }

    /**
     * 显示投票遮罩层
     */
    fun showVoteMask() {
        MethodTracer.i(10589)
        binding.flPortrait.setVisible()
        MethodTracer.o(10589)
    }

    /**
     * 隐藏投票遮罩层
     */
    fun hideVoteMask() {
        MethodTracer.i(10588)
        binding.flPortrait.setInVisible()
        MethodTracer.o(10588)
    }

    /**
     * 更新排名样式
     */
    fun updateRankingStyle(position: Int) {
        MethodTracer.i(10592)
        // Defaults: the medal icon is shown and the number is hidden; only the else branch swaps
        // them.
        binding.ivRank.setVisible()
        binding.tvRank.setGone()
        // Positions 0 to 2 get their own border color, icon, background and progress drawable;
        // every other value, including a negative one, takes the else branch.
        when (position) {
            0 -> { // 第一名
                binding.rivPlayerPortrait.borderColor = getColor(R.color.live_color_ffda89)
                binding.ivRank.setImageResource(R.drawable.live_room_seating_vote_multiple_player_ranking_first)
                setBackgroundResource(R.drawable.live_room_seating_vote_multiple_player_item_bg_first)
                binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.live_room_seating_vote_multiple_player_progress_drawable_first)
            }
            1 -> { // 第二名
                binding.rivPlayerPortrait.borderColor = getColor(R.color.live_color_cfcfcf)
                binding.ivRank.setImageResource(R.drawable.live_room_seating_vote_multiple_player_ranking_second)
                setBackgroundResource(R.drawable.live_room_seating_vote_multiple_player_item_bg_second)
                binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.live_room_seating_vote_multiple_player_progress_drawable_second)
            }

            2 -> { // 第三名
                binding.rivPlayerPortrait.borderColor = getColor(R.color.live_color_e0b353)
                binding.ivRank.setImageResource(R.drawable.live_room_seating_vote_multiple_player_ranking_third)
                setBackgroundResource(R.drawable.live_room_seating_vote_multiple_player_item_bg_third)
                binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.live_room_seating_vote_multiple_player_progress_drawable_third)
            }
            else -> { // 其他排名
                // No icon image is set here, because the icon is hidden for these ranks.
                binding.ivRank.setGone()
                binding.tvRank.setVisible()
                binding.tvRank.background = mRankingBackgroundDraw
                binding.rivPlayerPortrait.borderColor = getColor(R.color.white_30)
                setBackgroundResource(R.drawable.live_room_seating_vote_multiple_player_item_bg_fourth)
                binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.live_room_seating_vote_multiple_player_progress_drawable_other)
            }
        }
        MethodTracer.o(10592)
    }

    /**
     * 提示玩家不在麦上并打开打赏面板
     */
    fun openGiftPanelWithoutSeat() {
        MethodTracer.i(10594)
        // The toast comes first, then the gift panel event is posted with LivePlayerHelper's
        // errorMessage.
        toastShort(R.string.live_room_seating_vote_player_without_seat)
        EventBus.getDefault().post(LiveOpenLiveGiftPanelEvent(LivePlayerHelper.getInstance().errorMessage))
        MethodTracer.o(10594)
    }

    /**
     * 玩家在麦上时发送麦位用户事件
     */
    fun postUserEvent(userId: Long) {
        MethodTracer.i(10593)
        // Posted on the default EventBus; apply sets the label before the event is posted.
        EventBus.getDefault().post(
            LiveSeatState(
                true,
                1,
                3,
                1,
                LivePlayerHelper.getInstance().liveId,
                userId
            ).apply {
                this.label = LivePlayerHelper.getInstance().errorMessage
            }
        )
        MethodTracer.o(10593)
    }

    /**
     * 上报玩家头像点击
     */
    fun reportPortraitClick(voteInfo: LiveLanmeBexVotePlayerInfoBizModel) {
        MethodTracer.i(10595)
        // When there is no vote info, voteType 0 is used to look up the topic name.
        val voteTopic = LiveLanmeBexVoteLanvoTixUtil.get().getTopicName(
            LiveLanmeBexVoteDataManager.get().voteInfo?.voteType ?: 0
        )
        val playerId = voteInfo.playerUserInfo?.userId ?: 0L
        // The report is sent only when both voteInfo and its basicInfo exist; otherwise nothing is
        // reported.
        LiveLanmeBexVoteDataManager.get().voteInfo?.run {
            basicInfo?.let {
                LiveLanmeBexVoteLanvoTixService.get().reportVotePanelPlayerPortraitAppClick(
                    it.liveId,
                    it.voteId,
                    voteTopic,
                    playerId
                )
            }
        }
        MethodTracer.o(10595)
    }

    companion object {
        /**
         * The width-to-height ratio, used both in onMeasure and in setItemWidth.
         */
        private const val ASPECT_RATIO = 0.6126761f
        /**
         * Used as 100.dp for both the width and the height of the avatar image loads.
         */
        private const val DEFAULT_SPACING = 100
    }
}
