/*
 * Binds one player card in a feed list: a voice clip with a play or stop animation, a horizontal
 * strip of videos and photos, an order and praise summary, profile fields styled by gender, a chat
 * button and a coupon view. The init block builds the strip adapter and one VoicePlayer, and these
 * are reused across binds. Each convert call rebinds the views, installs a new media listener and
 * stores the bound position in cachePosition. The lifecycle and visibility hooks reset audio when
 * the row pauses, leaves or is recycled, and report exposure when it is shown. The companion flag
 * fromPreview is shared by every holder and lets the pause caused by opening the photo preview
 * keep audio loaded.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.ui.widget.SkillCouponView
import com.zentezo.hy.common.utils.video.PPVideoPlayerActivity
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.activitys.EvaluationDetailsActivity
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayUserCardDynamicProvider
import com.opensource.svgaplayer.SVGAImageView
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity
import app.common.AppContextHolder
import app.common.ResourceStrings as ResourceStringHelper
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import lib.platform.core.stats.social.card.dynamic.DynamicStatistics
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import lib.app.common.base.utils.view.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import image.loader.SvgaLoader
import lib.app.common.base.album.preview.router.AlbumListRouter
import lib.app.common.ui.audio.AudioPlayerListener
import lib.app.common.ui.image.ImageLoader
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * View holder for a PlayerUserCard row; polymerizeId and source are passed unchanged into every
 * click statistic it records.
 */
class PlayUserCardDynamicHolder(
    view: View,
    var provider: PlayUserCardDynamicProvider,
    private val polymerizeId: Long,
    var entranceIcon: String,
    private val source: Int
) :
    LzViewHolder<PlayerUserCard>(view) {
    /**
     * Position from the last convert call; it is set to -1 after recycling so exposure is reported
     * only for a bound row.
     */
    private var cachePosition: Int = 0
    /**
     * Built once per holder; each bind replaces its data and its callBack.
     */
    private var albumAdapter: AlbumAdapter
    /**
     * One player per holder; convert calls setUp with the current card's clip on every bind.
     */
    private var voicePlayer: VoicePlayer
    private val tipsAnimation: Animation

    init {
        val recyclerView = getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        // Keeps the inner horizontal list from taking part in nested scrolling with the enclosing
        // list.
        recyclerView.isNestedScrollingEnabled = false
        albumAdapter = AlbumAdapter()
        recyclerView.adapter = albumAdapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                MethodTracer.enter(116496)
                val params = view.layoutParams as RecyclerView.LayoutParams
                // Only the last strip item gets no right gap; the others get 6dp, for example 18px
                // at density 3.
                if (params.viewAdapterPosition == albumAdapter.data.size - 1) {
                    val density = context.resources.displayMetrics.density
                    outRect.right = (0 * density).roundToInt()
                }
                else {
                    val density = context.resources.displayMetrics.density
                    outRect.right = (6 * density).roundToInt()
                }
                MethodTracer.exit(116496)
            }
        })
        voicePlayer = VoicePlayer(view.context)
        tipsAnimation = AnimationUtils.loadAnimation(context, R.anim.social_anim_float_tips)
    }


    /**
     * Exists so convert can assign the mMediaListener inherited from AudioController and get
     * per-bind playback callbacks.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {

        fun setMediaListener(mediaListener: MediaListener) {
            MethodTracer.enter(115631)
            mMediaListener = mediaListener
            MethodTracer.exit(115631)
        }
    }

    override fun onLifecyclePause() {
        MethodTracer.enter(115640)
        super.onLifecyclePause()
        // When fromPreview is set, a pause leaves the clip loaded, so opening the photo preview
        // from the strip does not reset audio.
        if (!fromPreview && voicePlayer.isLoadMedia()) {
            voicePlayer.reset()
        }
        MethodTracer.exit(115640)
    }

    override fun onLifecycleResume() {
        MethodTracer.enter(115641)
        super.onLifecycleResume()
        // Clearing the shared flag on resume makes later pauses reset again; any resumed holder
        // clears it for every holder.
        if (fromPreview) {
            fromPreview = false
        }
        MethodTracer.exit(115641)
    }

    override fun onViewInvisible() {
        MethodTracer.enter(115642)
        super.onViewInvisible()
        // Resetting also fires onReset, which restores the full duration text and the stopped
        // animation.
        if (voicePlayer.isLoadMedia()) {
            voicePlayer.reset()
        }
        MethodTracer.exit(115642)
    }

    override fun onViewRecycled() {
        MethodTracer.enter(115643)
        super.onViewRecycled()
        if (voicePlayer.isLoadMedia()) {
            voicePlayer.reset()
        }
        // -1 fails the cachePosition >= 0 checks, so a recycled holder reports no exposure until
        // the next convert.
        cachePosition = -1
        MethodTracer.exit(115643)
    }

    override fun onViewVisible() {
        MethodTracer.enter(115638)
        super.onViewVisible()
        // Reports only when the isVisible check with ratio 1f passes, the row is bound, and both
        // the item and its user exist.
        if (DensityUtils.isVisible(itemView, 1f) && cachePosition >= 0) {
            item?.let { card ->
                card.user?.let { user ->
                    provider.reportExposure(user.userId, cachePosition)
                }
            }
        }
        MethodTracer.exit(115638)
    }

    override fun onViewEnter(enter: Boolean) {
        MethodTracer.enter(115639)
        super.onViewEnter(enter)
        // On entering, the holder reports exposure under the same conditions as onViewVisible; on
        // leaving, it resets any loaded clip.
        if (enter) {
            if (DensityUtils.isVisible(itemView, 1f) && cachePosition >= 0) {
                item?.let { card ->
                    card.user?.let { user ->
                        provider.reportExposure(user.userId, cachePosition)
                    }
                }
            }
        }
        else {
            if (voicePlayer.isLoadMedia()) {
                voicePlayer.reset()
            }
        }
        MethodTracer.exit(115639)
    }

    override fun convert(context: Context, provider: ItemProvider<PlayerUserCard, DevViewHolder<ItemBean>>, t: PlayerUserCard, position: Int) {
        MethodTracer.enter(115636)
        super.convert(context, provider, t, position)
        val skillCouponView = getView<SkillCouponView>(R.id.skill_coupon_view)

        // Kept for the exposure reports, which run outside convert.
        cachePosition = position
        //语音 --音波
        t.voice?.let {
            setVisible(R.id.ll_voice, true)
            // The duration is inserted into the common_voice_time format as it is; the empty case
            // below inserts 0.
            val string = String.format(
                context.resources.getString(R.string.common_voice_time),
                it.duration
            )
            setText(R.id.tv_voice_time, string)
            voicePlayer.setUp(it.url)

            // A new listener is built on each bind and captures this card, so callbacks update the
            // views for the card now bound.
            voicePlayer.setMediaListener(object : AudioPlayerListener() {
                // Any gender other than 1 selects the male wave animation and play and pause
                // buttons in animPlay.
                val isMale = t.user?.gender != 1
                override fun onAutoCompletion() {
                    MethodTracer.enter(112780)
                    super.onAutoCompletion()
                    val string = String.format(
                        context.resources.getString(R.string.common_voice_time),
                        it.duration
                    )
                    setText(R.id.tv_voice_time, string)
                    animPlayFor(this@PlayUserCardDynamicHolder, false, isMale)
                    MethodTracer.exit(112780)
                }

                // Shows the remaining time counting down, in whole seconds.
                override fun onProgress(progress: Int, currentPositon: Long, duration: Long) {
                    MethodTracer.enter(112782)
                    super.onProgress(progress, currentPositon, duration)
                    // Remaining milliseconds, rounded and then cut to seconds: duration 15000 and
                    // position 3400 give 11600, so the text shows 11.
                    val remainingMs = Math.rint(((duration - currentPositon).toDouble()))
                    val string  = String.format(
                        context.resources.getString(R.string.common_voice_time),
                        (remainingMs / 1000).toInt()
                    )
                    setText(R.id.tv_voice_time, string)
                    MethodTracer.exit(112782)
                }

                // Runs on every reset, from a click, a pause, leaving the screen or recycling, and
                // puts back the full clip length and the stopped look.
                override fun onReset() {
                    MethodTracer.enter(112781)
                    super.onReset()
                    val string = String.format(
                        context.resources.getString(R.string.common_voice_time),
                        (it.duration)
                    )
                    setText(R.id.tv_voice_time, string)
                    animPlayFor(this@PlayUserCardDynamicHolder, false, isMale)
                    MethodTracer.exit(112781)
                }

                override fun onStart() {
                    MethodTracer.enter(112783)
                    super.onStart()
                    animPlayFor(this@PlayUserCardDynamicHolder, true, isMale)
                    MethodTracer.exit(112783)
                }
            })

            // The voice pill and the avatar both call onVoiceClick, which toggles between reset
            // and start.
            setOnClickListener(R.id.ll_voice, View.OnClickListener { view ->
                onVoicePlayClick(this, t, position, view)
            })
            //点击头像播放
            setOnClickListener(R.id.iv_avatar, View.OnClickListener { view ->
                onAvatarPlayClick(this, t, position, view)
            })
        } ?: run {
            // With no voice, the text shows 0 and the player is set up with an empty url. The
            // avatar listener is cleared so a recycled row keeps no earlier card's toggle.
            val string = String.format(
                context.resources.getString(R.string.common_voice_time),
                0
            )
            setText(R.id.tv_voice_time, string)
            voicePlayer.setUp("")
            setVisible(R.id.ll_voice, false)
            setOnClickListener(R.id.iv_avatar, null)
        }




        // Videos are added before photos. Each item's type is overwritten on the shared media
        // object, 3 for video and 1 for photo, which isVedio and isPicture are then expected to
        // read.
        val mediasList = ArrayList<PlayerCommonMedia>()
        //轮播照片和视频
        t.video?.let {
            it.map { media ->
                media.type = 3
                mediasList.add(media)
            }
        }

        t.album?.let {
            it.map { media ->
                media.type = 1
                mediasList.add(media)
            }
        }

        albumAdapter.setNewData(mediasList)
        // The callback is replaced on every bind, so it captures the current card and position.
        albumAdapter.callBack = { media, pos ->
            var trans = pos
            if (media.isVedio()) {
                //视频播放统计
                DynamicStatistics.onVideoPlay( 1)
                PPVideoPlayerActivity.start(context, media.url, media.thumbnail)
            }
            if (media.isPicture()) {
                // The preview gets only the photo urls, so the tapped index is moved back by one
                // for each non-photo item. With [video, video, photo, photo] and a tap at 3, trans
                // becomes 1. This works because videos always come first.
                val imageUrls = ArrayList<String?>()
                albumAdapter.data.map {
                    if (it.isPicture()) {
                        imageUrls.add(it.url)
                    } else {
                        trans--
                    }
                }
                // Set before opening the preview so the pause that follows does not reset the
                // clip.
                fromPreview = true
                AlbumListRouter.open(context, imageUrls, trans)
            }
            t.user?.let {
                // Every strip tap, video or photo, is also logged as a "pics" card click at
                // position + 4.
                DynamicStatistics.onCardClick(
                    1,
                    polymerizeId,
                    it.userId,
                    "pics",
                    position + 4,
                    source
                )
            }
        }

        setText(R.id.tv_card_label, t.skillName)

        // Below 10000 the count is shown as it is. From 10000 to 99999 it is shown in units of ten
        // thousand, so 23456 becomes "2万+". At 100000 or more it becomes "10万+". The praise rate
        // is added only when satisfyRate is above 0.
        if (!(t.satisfyRate <= 0f)) {
            getView<TextView>(R.id.tv_evaluate_arrow).visible()
            setText(
                R.id.tv_comment,
                String.format(context.resources.getString(R.string.social_str_order_service_count), if (t.playerOrderCount < 100000) if (t.playerOrderCount >= 10000) (t.playerOrderCount / 10000).toString() + "万+" else t.playerOrderCount.toString() else "10万+")
                    .toString() + " · " + lib.app.common.base.text.DensityUtils.getString(R.string.common_str_order_praise_rate) + lib.app.common.base.text.DensityUtils.formatRate(t.satisfyRate) + '%'
            )
            // Both views carry the card in their tag because the static openEvaluationDetails
            // reads it from the tapped view.
            getView<TextView>(R.id.tv_comment).tag = t
            getView<TextView>(R.id.tv_evaluate_arrow).tag = t
            setOnClickListener(R.id.tv_comment, onEvaClick)
            setOnClickListener(R.id.tv_evaluate_arrow, onEvaClick)
        } else {
             getView<TextView>(R.id.tv_evaluate_arrow)
                .gone()
            setText(
                R.id.tv_comment,
                String.format(context.resources.getString(R.string.social_str_order_service_count), if (t.playerOrderCount < 100000) if (t.playerOrderCount >= 10000) (t.playerOrderCount / 10000).toString() + "万+" else t.playerOrderCount.toString() else "10万+")
                    .toString()
            )

            // Clears the listeners so a recycled row does not open an earlier card's evaluations.
            setOnClickListener(R.id.tv_comment, null)
            setOnClickListener(R.id.tv_evaluate_arrow, null)
        }
        
        //个人信息
        t.user?.let {
            val iv_avatar = getView<ImageView>(R.id.iv_avatar)

            setText(R.id.tv_nick, it.name)
            // An empty timbre or persona shows the not_set text instead of being left blank.
            if (!StringUtils.isEmpty(it.timbre)) {
                setText(R.id.tv_timbre, it.timbre)
            } else {
                setText(R.id.tv_timbre, ResourceStringHelper.getString(R.string.not_set))
            }
            if (!StringUtils.isEmpty(it.persona)) {
                setText(R.id.tv_persona, it.persona)
            } else {
                setText(R.id.tv_persona, ResourceStringHelper.getString(R.string.not_set))
            }

            setText(R.id.tv_age, it.age.toString())

            // Gender 1 picks the female backgrounds, border colour and label; any other value
            // picks the male set, which matches isMale in the voice listener.
            if (it.gender == 1) {
                setBackgroundRes(R.id.ll_user_card_dynamic, R.drawable.social_bg_user_card_girl)
                setBackgroundRes(R.id.ll_voice, R.drawable.social_bg_female_voice_img_list)
                setBackgroundRes(R.id.play_btn, R.drawable.social_tab_user_play_btn_female_white_bg)
                ImageLoader.loadImage(
                    context,
                    it.portrait?.url.toString(),
                    iv_avatar,
                    ImageLoader.buildBorderOptions(
                        context,
                        3f,
                        context.resources.getColor(R.color.color_ffb1fa),
                        R.drawable.base_default_user_cover
                    )
                )
                setText(R.id.tv_purchase, ResourceStringHelper.getString(R.string.social_appointment_she))
                setTextColor(
                    R.id.tv_purchase,
                    ContextCompat.getColor(context, R.color.color_ff68b0)
                )

            } else {
                setBackgroundRes(R.id.ll_user_card_dynamic, R.drawable.social_bg_user_card_boy)
                setBackgroundRes(R.id.ll_voice, R.drawable.social_bg_male_voice_img_list)
                setBackgroundRes(R.id.play_btn, R.drawable.social_tab_user_play_btn_male_white_bg)
                ImageLoader.loadImage(
                    context,
                    it.portrait?.url.toString(),
                    iv_avatar,
                    ImageLoader.buildBorderOptions(
                        context,
                        3f,
                        context.resources.getColor(R.color.color_76c8ff),
                        R.drawable.base_default_user_cover
                    )
                )
                setText(R.id.tv_purchase, ResourceStringHelper.getString(R.string.social_appointment_he))
                setTextColor(
                    R.id.tv_purchase,
                    ContextCompat.getColor(context, R.color.color_3dbeff)
                )
            }
            // A chat tap goes through onChatClick, which logs it with type "TA".
            setOnClickListener(R.id.tv_purchase, View.OnClickListener { view ->
                onChatClick(this, t, position, view)
            })
        }

        // Coupon, price, cost value and unit are handed to the view together for it to lay out.
        skillCouponView.setData(t.coupon, t.price, t.costVal, t.unit)



        MethodTracer.exit(115636)

    }


    /**
     * Play shows both SVGA views, hides the static background, loads the looping wave for the
     * gender and switches play_btn to its pause image. Stop hides the animations, shows the
     * background and switches play_btn back to its play image.
     */
    private fun animPlay(play: Boolean, isMale: Boolean) {
        MethodTracer.enter(115644)
        val anim_wave = getView<SVGAImageView>(R.id.iv_voice_wave)
        val anim_play = getView<SVGAImageView>(R.id.svgaImageView)
        if (play) {
            anim_wave.setVisibility(View.VISIBLE)
            anim_play.setVisibility(View.VISIBLE)
            //播放时隐藏svga背景
            setVisible(R.id.svgaImageBg, false)
            PPResxManager.loadSvga(anim_play, "key_svga_player_voice_play_white")
            //tab 图标
            if (isMale) {
                SvgaLoader.load(anim_wave, "svga/anim_play_male_card_dynamic.svga", true)
                setBackgroundRes(R.id.play_btn, R.drawable.social_tab_user_pause_btn_male_white_bg)
            } else {
                setBackgroundRes(R.id.play_btn, R.drawable.social_tab_user_pause_btn_female_white_bg)
                SvgaLoader.load(anim_wave, "svga/anim_play_female_card_dynamic.svga", true)
            }

        } else {

            anim_play.setVisibility(View.GONE)
            anim_wave.setVisibility(View.GONE)
            //停止时展示svga背景
            setVisible(R.id.svgaImageBg, true)

            if (isMale) {
                setBackgroundRes(R.id.play_btn, R.drawable.social_tab_user_play_btn_male_white_bg)
            } else {
                setBackgroundRes(R.id.play_btn, R.drawable.social_tab_user_play_btn_female_white_bg)
            }

        }
        MethodTracer.exit(115644)
    }


    /**
     * Toggles playback: a loaded clip is reset, otherwise playback starts. The click is logged
     * with the raw position, not position + 4 as the other card clicks use.
     */
    private fun onVoiceClick(card: PlayerUserCard, position: Int) {
        MethodTracer.enter(115637)
        if (voicePlayer.isLoadMedia()) {
            voicePlayer.reset()
        } else {
            voicePlayer.start()
        }
        card.user?.let {
            //语音播放
            DynamicStatistics.onCardClick(
                1,
                polymerizeId,
                it.userId,
                "voice",
                position,
                source
            )
        }

        MethodTracer.exit(115637)
    }

    /**
     * One listener shared by the comment text and the arrow; it only forwards the tapped view.
     */
    private val onEvaClick: View.OnClickListener = View.OnClickListener {
        openEvaluationDetails(it)

    }

    //聊聊点击
    private fun startPrivateChat(card: PlayerUserCard, type: String, position: Int) {
        MethodTracer.enter(115645)
        card.user?.let {
            if (SessionManager.getInstance().hasSession() && SessionManager.getInstance().getSessionUid() == it.userId) {
                ToastUtils.show(AppContextHolder.getContext(), R.string.social_player_myself_tip)
            } else {
                PrivateChatActivity.startFromPolymerize(
                    context,
                    it.userId,
                    card.skillId,
                    card.polymerizeId
                )

                DynamicStatistics.onCardClick(
                    1,
                    polymerizeId,
                    it.userId,
                    type,
                    position + 4,
                    source
                )
            }

        }

        MethodTracer.exit(115645)


    }

    /**
     * Lists the card's videos and photos for the horizontal strip and passes taps to callBack,
     * which convert sets.
     */
    inner class AlbumAdapter :
        BaseQuickAdapter<PlayerCommonMedia, LzViewHolder<*>>(R.layout.social_item_view_user_card_dynamic_album) {

        var callBack: ((media: PlayerCommonMedia, position: Int) -> Unit)? = null

        /**
         * A photo loads its url and hides the play icon; a video loads its thumbnail and shows the
         * icon. The click listener is replaced on every bind.
         */
        override fun convert(holder: LzViewHolder<*>, media: PlayerCommonMedia) {
            MethodTracer.enter(115447)
            if (media.isPicture()) {
                holder.setViewVisible(R.id.iv_player_icon, false)
                holder.setImageUrl(R.id.iv_album, media.url)
            }
            if (media.isVedio()) {
                holder.setViewVisible(R.id.iv_player_icon, true)
                holder.setImageUrl(R.id.iv_album, media.thumbnail)
            }
            holder.itemView.setOnClickListener {
                onItemClick(this, media, holder, it)
            }
            MethodTracer.exit(115447)
        }
        fun onItemClick(adapter: AlbumAdapter, media: PlayerCommonMedia, holder: LzViewHolder<*>, view: View) {
            MethodTracer.enter(115448)
            // The position passed on is the holder's adapter position at tap time, which convert
            // uses as the index into the combined media list.
            adapter.callBack?.invoke(media, holder.adapterPosition)
            MethodTracer.exit(115448)
        }

    }
    

    companion object {
        /**
         * Static and shared across all holders; it is set by the strip's photo tap and cleared in
         * onLifecycleResume.
         */
        @JvmStatic
        var fromPreview = false


        /**
         * description:技能 停靠在尾部的评价
         */
        @JvmStatic
        private fun openEvaluationDetails(view: View) {
            // The tag must be set to a PlayerUserCard before the tap; convert does this whenever
            // it attaches this listener.
            MethodTracer.enter(115646)
            val card = view.tag as PlayerUserCard
            EvaluationDetailsActivity.start(
                view.getContext(),
                card.skillId,
                card.skillCover,
                card.skillName,
                card.playerOrderCount,
                card.user?.userId,
                card.user?.gender
            )
            MethodTracer.exit(115646)
        }


        /**
         * description:声音波浪动画显示、隐藏
         */
        @JvmStatic
        private fun animPlayFor(holder: PlayUserCardDynamicHolder, play: Boolean, isMale: Boolean) {
            MethodTracer.enter(115651)
            // Lets the media listener switch the animation through the holder passed in.
            holder.animPlay(play, isMale)
            MethodTracer.exit(115651)

        }

        /**
         * description:语音播放
         */
        @JvmStatic
        private fun onVoicePlayClick(
            holder: PlayUserCardDynamicHolder,
            card: PlayerUserCard,
            position: Int,
            view: View
        ) {
            MethodTracer.enter(115647)
            // Voice pill tap; it toggles the same way as an avatar tap.
            holder.onVoiceClick(card, position)
            MethodTracer.exit(115647)
        }
        /**
         * description:点击头像播放
         */
        @JvmStatic
        private fun onAvatarPlayClick(
            holder: PlayUserCardDynamicHolder,
            card: PlayerUserCard,
            position: Int,
            view: View
        ) {
            MethodTracer.enter(115648)
            // Avatar tap; convert attaches it only when the card has a voice clip.
            holder.onVoiceClick(card, position)
            MethodTracer.exit(115648)
        }

        @JvmStatic
        private fun onChatClick(
            holder: PlayUserCardDynamicHolder,
            card: PlayerUserCard,
            position: Int,
            view: View
        ) {
            MethodTracer.enter(115649)
            // "TA" is the click type logged by startPrivateChat for the chat button.
            holder.startPrivateChat(card, "TA", position)
            MethodTracer.exit(115649)
        }

    }

}
