/*
 * Shows one personal card in a two-column live feed: it sizes itself from the screen width, fills
 * in nickname, cover, avatar, up to two marks, title and online count, and runs three effect views
 * (top-right tag, wave and room border). bindItem is the entry point. It stores the model, resizes
 * the card and then fills the views, and the effect methods read the stored bizModel rather than
 * their argument. Attaching to a window restarts the effects from that model, and detaching stops
 * them. As a scroll-state observer it pauses running effects, queues restarts of stopped ones on
 * the shared task scheduler, and queues a full-size avatar reload once scrolling is no longer
 * settling.
 */
package com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedViewPersonalCardItemBinding
import com.zentezo.heiye.home.liveFlow.manager.HomeLiveFlowInfoLogicManager
import com.zentezo.heiye.home.room.feed.liveCard.network.model.HomeRoomFeedLiveCardPersonalItemBizModel
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.core.SpiderCoreComponent
import effect2.EffectState
import app.ui.FontManager
import ui.util.ScreenUtils
import shape.ShapeUtils

/**
 * 直播卡片列表中的个人卡片 View
 */
class HomeRoomFeedLiveCardPersonalItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    BasicSupportScrollStateChangeObserver<HomeRoomFeedLiveCardPersonalItemBizModel> {

    /**
     * These sizes are computed once and shared by every card. Because mViewHeight and the border
     * sizes are plain vals, the first use of the companion forces both lazy values.
     */
    companion object {

        // 卡片的宽度
        private val mViewWidth: Float by lazy {
            // Two cards per row after subtracting 44dp of spacing. For example, a 1080px screen at
            // density 3 gives (1080 - 132) / 2 = 474px per card.
            val screenWidth = ScreenUtils.getScreenWidth(SpiderCoreComponent.get().getApplication())
            (screenWidth - 44.dp) / 2F
        }

        // 卡片高宽比例
        private val mViewScale: Float by lazy {
            // 220/166 is about 1.325. Both sides are in dp, so density cancels out, and a 474px
            // wide card gets a height of 628px.
            220.dp.toFloat() / 166.dp
        }

        // 卡片的高度
        val mViewHeight: Int = (mViewWidth * mViewScale).toInt()

        /**
         * The border is 174/166 of the card width, so it is larger than the card. For a 474px card
         * this gives about 496.8px wide, and 59 gives 496.8 * 230 / 172, about 664.4px tall, which
         * is truncated to 664 in updateLayoutSize.
         */
        private val roomBorderWidth: Float = mViewWidth * 174F / 166F
        val mRoomBorderHeight: Float = roomBorderWidth * 230F / 172F
    }

    /**
     * The same size goes to both avatar loads and to the isFullSizeLoaded check, so these values
     * must stay in step.
     */
    private val avatarWidth: Int = 92.dp
    private val avatarHeight = 92.dp

    /**
     * ---------- 属性 --------------------------------------------------------------------------------------------------
     */
    var bizModel: HomeRoomFeedLiveCardPersonalItemBizModel? = null
        /**
         * Only bindItem writes this; the effect methods and onAttachedToWindow read it.
         */
        private set


    /**
     * ---------- 实现接口 --------------------------------------------------------------------------------------------------
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null


    /**
     * ---------- View binding --------------------------------------------------------------------------------------------------
     */

    private val mBinding: HomeRoomFeedViewPersonalCardItemBinding by lazy {
        // Inflating with this view as parent attaches the layout into the card on the first access
        // to mBinding.
        HomeRoomFeedViewPersonalCardItemBinding.inflate(LayoutInflater.from(context), this)
    }


    /**
     * ---------- 标签 --------------------------------------------------------------------------------------------------
     */
    private val mFirstMarkBackground: Drawable by lazy {
        // Built once per card and reused by every mark view of that card. The pink style is for
        // index 0 and the blue style for all later indices.
        ShapeUtils.getShape(0)
            .solid(R.color.color_FFF2FB)
            .stroke(0.5f, R.color.color_ffccf1)
            .radius(10F)
            .build()
    }

    private val mSecondMarkBackground: Drawable by lazy {
        ShapeUtils.getShape(0)
            .solid(R.color.color_F2F4FF)
            .stroke(0.5f, R.color.color_CCD1FF)
            .radius(10F)
            .build()
    }

    /**
     * Builds a fixed 56x18dp single-line chip that ellipsizes long text. Index 0 gets pink text
     * and background with no margin, and any later index gets blue and a 10dp start margin to
     * separate it from the previous chip.
     */
    fun createMarkView(index: Int, mark: String): TextView {
        return TextView(context).apply {
            text = mark
            includeFontPadding = false
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            textSize = 10F
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(getColor(if (index == 0) R.color.color_ff80dd else R.color.color_808CFF))
            background = if (index == 0) mFirstMarkBackground else mSecondMarkBackground
            setPadding(6.dp, 0.dp, 6.dp, 0.dp)
            layoutParams = ViewGroup.MarginLayoutParams(56.dp, 18.dp).apply {
                if (index > 0) {
                    marginStart = 10.dp
                }
            }
        }
    }


    /**
     * ---------- 滚动状态监听 --------------------------------------------------------------------------------------------------
     */
    override fun onScrollStateChange(
        data: HomeRoomFeedLiveCardPersonalItemBizModel?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler,
    ) {
        // Calls the interface's default handling first, then adds the avatar catch-up below.
        super.onScrollStateChange(
            data,
            currentScrollState,
            newScrollState,
            taskScheduler
        )
        // 滚动停下后再补加载尚未按完整尺寸加载的头像
        if (data != null
            && !BasicItemProviderUtil.get().isSettling(newScrollState)
            && data.avatarUrl.isNotEmpty()
            && !mBinding.avatarView.isFullSizeLoaded(data.avatarUrl, avatarWidth, avatarHeight)
        ) {
            // The work is queued rather than run now, with a key made from the avatar view's hash
            // code, and the scheduler runs the lambda later.
            taskScheduler.enqueue(
                mBinding.avatarView.hashCode().toString(),
                1,
                mBinding.avatarView
            ) {
                // Unlike bindItem, this passes false for the flag that bindItem fills from
                // isSettling, since the list is no longer settling here.
                mBinding.avatarView.loadImage(
                    data.avatarUrl,
                    avatarWidth,
                    avatarHeight,
                    false,
                    R.drawable.common_default_user_avatar
                )
            }
        }
    }


    /**
     * 绑定卡片数据
     */
    fun bindItem(data: HomeRoomFeedLiveCardPersonalItemBizModel?, position: Int) {
        // Null data leaves the earlier binding and bizModel as they were.
        data ?: return
        // Must be stored before loadTagAnim and playBorderAnim, which read bizModel instead of
        // data.
        this.bizModel = data
        // Reads this view's existing layoutParams and writes into them, so the card must already
        // have layout params when bindItem runs.
        updateLayoutSize()


        mBinding.nicknameView.text = data.name
        // An empty URL clears the cover so a reused card does not keep the previous card's image.
        if (data.backgroundUrl.isNotEmpty()) {
            GlideImageLoader.loadUrlWithError(
                context,
                mBinding.coverImageView,
                data.backgroundUrl
            )
        } else {
            mBinding.coverImageView.setImageDrawable(null)
        }
        // The last flag tells the loader whether the list is settling at bind time;
        // onScrollStateChange reloads later if the full-size image was not loaded.
        mBinding.avatarView.loadImage(
            data.avatarUrl,
            avatarWidth,
            avatarHeight,
            BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
            R.drawable.common_default_user_avatar
        )
        bindMarks(data.markList)
        mBinding.roomTitleView.text = data.title
        loadTagAnim()
        playBorderAnim()

        // Applies the typeface on every bind before the count text is set.
        FontManager.applyProductSansTypeface(mBinding.onlineCountView)

        mBinding.onlineCountView.text = data.liveTotalCount

    }

    fun updateLayoutSize() {
        val layoutParams = this.layoutParams
        // Only the height is forced; the width stays whatever the parent gave.
        layoutParams.height = mViewHeight
        this.layoutParams = layoutParams

        // The border view gets the larger border size from the companion, so it extends past the
        // cover.
        val layoutParams2 = mBinding.roomBorderView.layoutParams
        layoutParams2.height = mRoomBorderHeight.toInt()
        layoutParams2.width = roomBorderWidth.toInt()
        mBinding.roomBorderView.layoutParams = layoutParams2
    }


    fun bindMarks(markList: List<String>) {
        // Old chips are removed first because the same view is bound again with new data.
        mBinding.flowLayoutMark.removeAllViews()

        // At most two marks are shown, and an empty list hides the whole row.
        val marks = markList.take(2)
        if (marks.isEmpty()) {
            mBinding.flowLayoutMark.setGone()
            return
        }
        mBinding.flowLayoutMark.setVisible()
        marks.forEachIndexed { index, s ->
            mBinding.flowLayoutMark.addView(
                createMarkView(index, s)
            )
        }
    }


    /**
     * Reads bizModel, so bindItem or the attach callback must have stored it first.
     */
    fun playBorderAnim() {
        // A null or empty URL clears the border effect.
        if (bizModel?.liveRoomBorderURL.isNullOrEmpty()) {
            mBinding.roomBorderView.clear()
            return
        }
        // The URL is already known to be non-empty here, so this branch always runs after the
        // check above. The settling flag is passed so the effect view can hold back while the list
        // is settling.
        bizModel?.liveRoomBorderURL?.takeIf { it.isNotEmpty() }?.let {
            val effectSvga = EffectState(it).apply {
                clearRepeatCount()
            }
            mBinding.roomBorderView.playAnim(
                effectSvga,
                BasicItemProviderUtil.get().isSettling(scrollState?.invoke())
            )
        }
    }

    /**
     * 右上角标签动效
     */
    fun loadTagAnim() {
        // Unlike playBorderAnim, there is no early return, but the takeIf below skips playing for
        // a null or empty URL. The wave effect is played whatever the tag URL is.
        if (bizModel?.topTagURL.isNullOrEmpty()) {
            mBinding.cardTopRightMarkView.clear()
        }
        bizModel?.topTagURL?.takeIf { it.isNotEmpty() }?.let {
            HomeLiveFlowInfoLogicManager.get().playEffectWithScrollState(
                mBinding.cardTopRightMarkView,
                it,
                scrollState
            )
        }
        // 波浪动效
        HomeLiveFlowInfoLogicManager.get()
            .playEffectWithScrollStateAlt(
                mBinding.livingWaveView,
                "svga/anim_wave_white_90.svga",
                scrollState
            )
    }


    /**
     * Detaching stops all three effects, so they are started again here from the stored model.
     * Before the first bind, bizModel is null, so the tag and border are cleared and only the wave
     * plays.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadTagAnim()
        playBorderAnim()
    }

    /**
     * Stops rather than pauses, so a replay after reattach goes through loadTagAnim and
     * playBorderAnim again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding.cardTopRightMarkView.stopAnim()
        mBinding.livingWaveView.stopAnim()
        mBinding.roomBorderView.stopAnim()
    }


    /**
     * ---------- 滚动状态接口实现 --------------------------------------------------------------------------------------------------
     */

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // Only effects that are running are paused, leaving stopped or cleared ones alone.
        mBinding.apply {
            if (livingWaveView.isRunning()) {
                livingWaveView.pauseAnim()
            }
            if (roomBorderView.isRunning()) {
                roomBorderView.pauseAnim()
            }
            if (cardTopRightMarkView.isRunning()) {
                cardTopRightMarkView.pauseAnim()
            }
        }
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // The restart is queued with a key made from this card's hash code. It replays only those
        // effects that are not running, each with 1.0F.
        taskScheduler.enqueue(hashCode().toString(), 30, this@HomeRoomFeedLiveCardPersonalItemView) {
            mBinding.apply {
                if (!livingWaveView.isRunning()) {
                    livingWaveView.replayAnim(1.0F)
                }
                if (!roomBorderView.isRunning()) {
                    roomBorderView.replayAnim(1.0F)
                }
                if (!cardTopRightMarkView.isRunning()) {
                    cardTopRightMarkView.replayAnim(1.0F)
                }
            }
        }
    }
}
