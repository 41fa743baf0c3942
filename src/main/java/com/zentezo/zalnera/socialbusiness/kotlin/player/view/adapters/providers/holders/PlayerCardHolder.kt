/*
 * Binds one player card in a list: profile text, gender-based colours, a description line, a
 * horizontal photo strip and an optional voice clip, with taps routed into a private chat. convert
 * fills the views and rewires every listener on each bind. Tapping the avatar either toggles this
 * holder's single VoicePlayer or opens the chat. VoiceProgressListener updates the countdown text
 * and switches animations through updatePlayAnimation. The shared player is reset when the item is
 * recycled, leaves, turns invisible or its lifecycle pauses, and exposure is reported through the
 * provider when rectIntersectWithAlphaPercent(1.0f) holds for the item view.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.platform.core.social.report.player.stat.PlayerStatHelper
import common.StringUtils
import image.loader.SvgaLoader
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import app.shared.base.common.utils.view.rectIntersectWithAlphaPercent
import app.shared.base.media.audio.AudioPlayerListener
import app.shared.base.media.image.ImageLoader
import app.shared.social.business.module.player.list.pool.RecyclerViewPoolHolder
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.common.common.home.manager.PageAppManager
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayerCardProvider
import com.opensource.svgaplayer.SVGAImageView
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity
import kotlin.math.roundToInt

/**
 * The provider is kept for its getSource value in click reports and for reportExposure; all
 * per-card state comes from the PlayerUserCard passed to convert.
 */
class PlayerCardHolder(view: View, private var provider: PlayerCardProvider) : LzViewHolder<PlayerUserCard>(view) {

    /**
     * Loaded once per holder and reused by every playFloatTips call; the leave, invisible and
     * pause callbacks cancel it so a running tip stops with the item.
     */
    private val tipsAnimation = AnimationUtils.loadAnimation(context, R.anim.social_anim_float_tips)
    /**
     * Assigned inside init through also, before convert can run, so convert may call setNewData
     * and set callBack without a null check.
     */
    private lateinit var albumAdapter: AlbumAdapter
    /**
     * Has no initializer, so Kotlin requires the init block to assign it; it is created last there
     * and lives as long as the holder.
     */
    private var voicePlayer: VoicePlayer

    companion object {

        /**
         * These are colour resource ids, not colour values; convert resolves them with getColor at
         * bind time.
         */
        @JvmField
        val maleColor = R.color.color_44B3FE
        @JvmField
        val femaleColor = R.color.color_F95384

        /**
         * Tapping your own card while logged in shows a toast and opens nothing; otherwise the
         * click is reported with type 0 and the chat opens with the card's skillId.
         */
        @JvmStatic
        private fun startChatFromCard(user: SimpleUser, holder: PlayerCardHolder,
            context: Context, card: PlayerUserCard, v: View) {
            if (SessionManager.getInstance().isLogin() && SessionManager.getInstance().getUid() == user.userId) {
                ToastUtils.showToast(AppContextHolder.getContext(), R.string.social_player_myself_tip)
            } else {
                PlayerStatHelper.reportCardClick(
                    user.userId,
                    holder.provider.getSource(),
                    0
                )
                PrivateChatActivity.startFromPlayCard(
                    context,
                    user.userId,
                    card.skillId
                )
            }
        }

        /**
         * Same self-check and chat launch as startChatFromCard, but the click is reported with
         * type 1, which marks taps from the avatar area.
         */
        @JvmStatic
        private fun startChatFromAvatar(user: SimpleUser, holder: PlayerCardHolder,
            context: Context, card: PlayerUserCard, v: View) {
            if (SessionManager.getInstance().isLogin() && SessionManager.getInstance().getUid() == user.userId) {
                ToastUtils.showToast(AppContextHolder.getContext(), R.string.social_player_myself_tip)
            } else {
                PlayerStatHelper.reportCardClick(user.userId, holder.provider.getSource(), 1)
                PrivateChatActivity.startFromPlayCard(
                    context,
                    user.userId,
                    card.skillId
                )
            }
        }

        /**
         * Lets VoiceProgressListener, a nested class holding only a holder reference, switch the
         * wave and play-state views on that holder.
         */
        private fun updatePlayState(holder: PlayerCardHolder, isPlay: Boolean, isMale: Boolean) {
            holder.updatePlayAnimation(isPlay, isMale)
        }

        /**
         * The click is reported with type 1 whenever the card has a user, even if it has no voice.
         * setUp is called with the URL on every tap; if media is already loaded the tap resets the
         * player, otherwise it starts it. So a first tap starts the clip and a second tap while it
         * is loaded resets it.
         */
        @JvmStatic
        private fun toggleVoicePlay(card: PlayerUserCard, holder: PlayerCardHolder, v: View) {
            val user = card.user
            if (null != user) {
                PlayerStatHelper.reportCardClick(user.userId, holder.provider.getSource(), 1)
            }

            val media = card.voice
            if (null != media) {
                holder.voicePlayer.setUp(media.getUrl())
                if (holder.voicePlayer.isLoadMedia()) {
                    holder.voicePlayer.reset()
                } else {
                    holder.voicePlayer.start()
                }
            }
        }
    }

    init {
        // The photo strip scrolls horizontally and does not take part in nested scrolling with the
        // outer list; recycleChildrenOnDetach hands its item views back to the pool when the strip
        // is detached from the window.
        val recyclerView = getView<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            .apply { recycleChildrenOnDetach = true }
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = AlbumAdapter().also {
            albumAdapter = it
        }

        // Every card draws from the pool returned by RecyclerViewPoolHolder.getPool(), so photo
        // item views released by one card's strip can be reused by another.
        recyclerView.setRecycledViewPool(RecyclerViewPoolHolder.getPool())

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only the item at adapter position 0 gets the wide 40dp left inset; every other
                // item, including a view whose position is no longer known (-1), gets 8dp. At
                // density 3.0 that is 120px and 24px.
                if ((view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition == 0) {
                    outRect.left = (40 * context.resources.displayMetrics.density).roundToInt()
                } else {
                    outRect.left = (8 * context.resources.displayMetrics.density).roundToInt()
                }
            }
        })

        voicePlayer = VoicePlayer(view.context)
    }

    /**
     * Inner so it can use the holder's context. Each photo click calls whatever callBack the
     * latest convert installed.
     */
    inner class AlbumAdapter : BaseQuickAdapter<PlayerCommonMedia, LzViewHolder<*>>(R.layout.social_item_view_album) {

        /**
         * Stays null until the first outer convert, so a photo click before that does nothing.
         */
        public var callBack: (() -> Unit)? = null

        fun onItemClick(adapter: AlbumAdapter?, v: View) {
            callBack?.invoke()
        }

        override fun convert(holder: LzViewHolder<*>, item: PlayerCommonMedia) {
            val context = this@PlayerCardHolder.context
            val url = item.getUrl()
            val iconImageView = holder.getView<ImageView>(R.id.iv_album)
            // A rounded image is loaded for each photo, and the click listener is set again on
            // every bind so it always calls this adapter's current callBack.
            ImageLoader.loadRoundImage(context, url, iconImageView, 8)

            holder.itemView.setOnClickListener { v -> onItemClick(this@AlbumAdapter, v) }
        }
    }

    @Throws(Exception::class)
    override fun convert(
        context: Context,
        padapter: ItemProvider<PlayerUserCard, DevViewHolder<ItemBean>>,
        card: PlayerUserCard,
        position: Int
    ) {
        // The chat button's listener is cleared first, so a card without a user does not keep the
        // previous card's chat target.
        super.convert(context, padapter, card, position)

        setOnClickListener(R.id.tv_enter, null)
        val user = card.user
        if (null != user) {
            setOnClickListener(
                R.id.tv_enter
            ) { v -> startChatFromCard(user, this@PlayerCardHolder, context, card, v) }

            setText(R.id.tv_age, user.age.toString())
            setText(R.id.tv_name, user.name)

            val userAvatarUrl = getView<ImageView>(R.id.iv_avatar)
            // Only gender 1 takes the female styling; every other value, including 0, falls to the
            // male branch with blue colours and backgrounds.
            if (user.gender == 1) {
                setText(
                    R.id.tv_gender,
                    context.resources.getString(R.string.icon_new_gender_woman)
                )
                setTextColor(
                    R.id.tv_gender,
                    context.resources.getColor(femaleColor)
                )
                setText(
                    R.id.tv_enter,
                    context.resources.getString(R.string.social_str_date_her)
                )
                setTextColor(
                    R.id.tv_enter,
                    context.resources.getColor(
                        femaleColor
                    )
                )
                // The circular avatar with a pink border is requested only when both the portrait
                // and its URL are non-null; otherwise no load is issued for this bind.
                val photo = user.portrait
                if (null != photo) {
                    photo.url?.let {
                        ImageLoader.loadImage(
                            context, it,
                            userAvatarUrl, ImageLoader.circleOptions(
                                context,
                                2f,
                                context.resources.getColor(R.color.color_fed0de),
                                R.drawable.base_default_user_cover
                            )
                        )
                    }
                }

                setBackgroundRes(R.id.ll_voice, R.drawable.social_bg_female_play_voice)
                setBackgroundRes(R.id.fl_icon, R.drawable.social_bg_female_icon_play)

                setTextColor(
                    R.id.tv_voice_time,
                    context.resources.getColor(R.color.color_ff68b0)
                )
                setTextColor(
                    R.id.tv_play_icon,
                    context.resources.getColor(R.color.color_ff68b0)
                )
                setTextColor(R.id.tv_age, context.resources.getColor(R.color.color_ff68b0))

                setBackgroundRes(R.id.tv_enter, R.drawable.social_bg_play_card_enter_ffeff6)
            } else {
                setText(R.id.tv_gender, context.resources.getString(R.string.icon_new_gender_man))
                setTextColor(R.id.tv_gender, context.resources.getColor(maleColor))
                setText(R.id.tv_enter, context.resources.getString(R.string.social_str_date_him))
                setTextColor(R.id.tv_enter, context.resources.getColor(maleColor))

                // Same avatar load as the female branch, but the circle border uses the blue
                // colour.
                val photo = user.portrait
                if (null != photo) {
                    photo.url?.let {
                        ImageLoader.loadImage(
                            context, it,
                            userAvatarUrl, ImageLoader.circleOptions(
                                context,
                                2f,
                                context.resources.getColor(R.color.color_c0e3fa),
                                R.drawable.base_default_user_cover
                            )
                        )
                    }
                }

                setBackgroundRes(R.id.ll_voice, R.drawable.social_bg_male_play_voice)
                setBackgroundRes(R.id.fl_icon, R.drawable.social_bg_male_icon_play)

                setTextColor(
                    R.id.tv_voice_time,
                    context.resources.getColor(R.color.color_01c3ff)
                )
                setTextColor(
                    R.id.tv_play_icon,
                    context.resources.getColor(R.color.color_01c3ff)
                )
                setTextColor(R.id.tv_age, context.resources.getColor(R.color.color_01c3ff))

                setBackgroundRes(R.id.tv_enter, R.drawable.social_bg_play_card_enter_e8f6fe)
            }
        }

        // The description is built as level name, then service count, then online text, separated
        // by " | ". An empty level name drops the first part and its separator, so the text starts
        // with the formatted count; when offline the last part is left out.
        val level = card.playLevelInfo
        val desBuilder = StringBuilder()
        if (StringUtils.isNotEmpty(level.name)) {
            desBuilder.append(level.name)
            desBuilder.append(" | ")
        }
        desBuilder.append(String.format(context.resources.getString(R.string.social_str_service_count), card.playerOrderCount))
        if (card.onlineStatus) {
            desBuilder.append(" | ")
            desBuilder.append(context.resources.getString(R.string.social_str_online))
        }
        setText(R.id.tv_des, desBuilder.toString())
        setText(R.id.tv_price, card.skillPriceDesc)

        // The new album data goes in, then callBack is replaced so photo taps act for this card:
        // the same self-check and type 0 report as the chat button, then the chat opens with this
        // card's skillId.
        albumAdapter.setNewData(card.album)
        albumAdapter.callBack = {
            val user = card.user
            if (null != user) {
                if (SessionManager.getInstance().isLogin() && SessionManager.getInstance().getUid() == user.userId) {
                    ToastUtils.showToast(AppContextHolder.getContext(), R.string.social_player_myself_tip)
                } else {
                    PlayerStatHelper.reportCardClick(user.userId, provider.getSource(), 0)
                    PrivateChatActivity.startFromPlayCard(
                        context,
                        user.userId,
                        card.skillId
                    )
                }
            }
        }
        // The whole strip container is hidden when the album list is empty.
        setVisible(R.id.fl_recyclerview_container, card.album.isNotEmpty())

        // The tip text is refreshed on every bind, while playing the tip depends on playFloatTips
        // being called.
        val floatTips = PageAppManager.getInstance().getFloatTips()
        setText(R.id.tv_float_tips, floatTips)

        val media = card.voice
        val validVoice = if (null != media) {
            setVisible(R.id.ll_voice, true)

            // A new listener bound to this card and its media replaces the previous one, so
            // progress and reset callbacks write this card's duration. The duration is then shown
            // and avatar taps toggle playback.
            voicePlayer.setMediaListener(VoiceProgressListener(card, this, context, media))
            setText(
                R.id.tv_voice_time,
                String.format(
                    context.resources.getString(R.string.common_voice_time),
                    media.getDuration()
                )
            )
            setOnClickListener(
                R.id.fl_avatar
            ) { v -> toggleVoicePlay(card, this@PlayerCardHolder, v) }
            true
        } else false

        if (!validVoice) {
            // With no voice, the time shows 0, the old avatar listener is cleared and the voice
            // row is hidden before the chat fallback is attached.
            setText(R.id.tv_voice_time, String.format(context.resources.getString(R.string.common_voice_time), 0))
            setOnClickListener(R.id.fl_avatar, null)
            setVisible(R.id.ll_voice, false)

            // 没有语音就点击进入聊天
            val user = card.user
            if (null != user) {
                setOnClickListener(
                    R.id.fl_avatar
                ) { v -> startChatFromAvatar(user, this@PlayerCardHolder, context, card, v) }
            }
        }
    }

    /**
     * Playback is reset only when media is loaded, so audio started for this card does not go on
     * after the view is reused for another card.
     */
    override fun onViewRecycled() {
        super.onViewRecycled()
        if (voicePlayer.isLoadMedia()) {
            voicePlayer.reset()
        }
    }

    /**
     * Leaving visibility stops any loaded clip and cancels the floating tip.
     */
    override fun onViewInvisible() {
        super.onViewInvisible()
        if (voicePlayer.isLoadMedia()) {
            voicePlayer.reset()
        }

        tipsAnimation.cancel()
    }

    /**
     * A lifecycle pause does the same: any loaded clip is reset and the tip animation is
     * cancelled.
     */
    override fun onLifecyclePause() {
        super.onLifecyclePause()
        if (voicePlayer.isLoadMedia()) {
            voicePlayer.reset()
        }

        tipsAnimation.cancel()
    }

    /**
     * Exposure is reported with the bound user's id only when the full-visibility check passes and
     * both data and user are present.
     */
    override fun onViewVisible() {
        super.onViewVisible()
        if (itemView.rectIntersectWithAlphaPercent(1.0f)) {
            data?.user?.let {
                provider.reportExposure(it.userId)
            }
        }
    }

    /**
     * Always false.
     */
    fun canPlayFloatTips() = false

    /**
     * The animation is attached and the layout made visible before start; the listener is replaced
     * on each call with one bound to this layout.
     */
    fun playFloatTips() {
        val layout = getView<LinearLayout>(R.id.ll_tips)
        layout.animation = tipsAnimation
        layout.visibility = View.VISIBLE
        tipsAnimation.setAnimationListener(TipsAnimationListener(layout))
        tipsAnimation.start()
    }

    /**
     * At start, alpha is raised to 1 in a post to the layout's queue, so it runs after the start
     * callback returns. At end, the animation is removed and the layout is made transparent and
     * INVISIBLE until the next play.
     */
    class TipsAnimationListener(private val layout: LinearLayout) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            layout.animation = null
            layout.alpha = 0f
            layout.visibility = View.INVISIBLE
        }

        override fun onAnimationStart(animation: Animation?) {
            layout.post {
                showLayout(layout)
            }
        }

        companion object {
            @JvmStatic
            private fun showLayout(layout: LinearLayout) {
                layout.alpha = 1f
            }
        }
    }

    /**
     * Entering runs the same exposure check as onViewVisible; leaving resets any loaded clip. Both
     * paths cancel the tip animation.
     */
    override fun onViewEnter(isEnter: Boolean) {
        super.onViewEnter(isEnter)

        if (isEnter) {
            if (itemView.rectIntersectWithAlphaPercent(1.0f)) {
                data?.user?.let {
                    provider.reportExposure(it.userId)
                }
            }
        } else {
            if (voicePlayer.isLoadMedia()) {
                voicePlayer.reset()
            }
        }
        tipsAnimation.cancel()
    }

    /**
     * Inner class that adds a setter for AudioController's mMediaListener, so convert can swap
     * listeners as the holder is bound to new cards.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {
        fun setMediaListener(mediaListener: MediaListener) {
            mMediaListener = mediaListener
        }
    }

    /**
     * Holds the card, holder, context and media from one bind, so every callback formats that
     * card's duration into that holder's tv_voice_time.
     */
    class VoiceProgressListener(private val card: PlayerUserCard, private val holder: PlayerCardHolder,
        private val context: Context, private val media: PlayerCommonMedia) : AudioPlayerListener() {

        /**
         * Worked out once when the listener is built: true only when the user exists and gender is
         * exactly 0. A missing user counts as not male, so it gets the female animation.
         */
        private val male = card.user?.gender == 0

        override fun onStart() {
            super.onStart()
            updatePlayState(holder, true, male)
        }

        /**
         * Reset and natural completion both stop the animation and put back the clip's full
         * duration in place of the countdown.
         */
        override fun onReset() {
            super.onReset()
            updatePlayState(holder, false, male)
            holder.setText(
                R.id.tv_voice_time,
                String.format(
                    context.resources.getString(R.string.common_voice_time),
                    media.getDuration()
                )
            )
        }

        /**
         * Same restore as onReset, for a clip that plays through to its end.
         */
        override fun onAutoCompletion() {
            super.onAutoCompletion()
            updatePlayState(holder, false, male)
            holder.setText(
                R.id.tv_voice_time,
                String.format(
                    context.resources.getString(R.string.common_voice_time),
                    media.getDuration()
                )
            )
        }

        /**
         * The text shows (total - current) divided by 1000 and cut to an int. For total 15000 and
         * current 3400: 11600, and rint leaves that whole number unchanged, then 11.6 is cut to
         * 11. The percent argument is not used here.
         */
        override fun onProgress(percent: Int, current: Long, total: Long) {
            super.onProgress(percent, current, total)
            val cacheLeft = (total - current).toDouble()
            val cacheLeftSeconds = kotlin.math.rint(cacheLeft)
            holder.setText(
                R.id.tv_voice_time,
                String.format(
                    context.resources.getString(R.string.common_voice_time),
                    (cacheLeftSeconds / 1000).toInt()
                )
            )
        }

        /**
         * Read-only view of the gender flag fixed when the listener was built.
         */
        val isMale: Boolean
            get() = male
    }

    /**
     * While playing, the state animation and wave are shown, the static play icon is hidden, and
     * the male or female assets are loaded again on each start. When stopped, the wave is GONE so
     * it takes no space, the state view is hidden and the icon comes back.
     */
    private fun updatePlayAnimation(playing: Boolean, isMale: Boolean) {
        val ivFrame = getView<SVGAImageView>(R.id.iv_voice_wave)
        val ivState = getView<SVGAImageView>(R.id.svgaPlay)
        val tvPlay = getView<View>(R.id.tv_play_icon)
        if (playing) {
            (ivState as View).show()
            ivFrame.visibility = View.VISIBLE
            (tvPlay as View).hide()
            if (isMale) {
                SvgaLoader.loadAsset(ivFrame, "svga/anim_play_male.svga", true)
                SvgaLoader.loadAsset(ivState, "svga/anim_playing_male.svga", true)
            } else {
                SvgaLoader.loadAsset(ivFrame, "svga/anim_play_female.svga", true)
                SvgaLoader.loadAsset(ivState, "svga/anim_playing_female.svga", true)
            }
        } else {
            ivFrame.visibility = View.GONE
            (ivState as View).hide()
            (tvPlay as View).show()
        }
    }
}
