/*
 * Binds one player card into a list row: avatar, name, online flag, skill icon, order count,
 * evaluation tags, price, city and gender-coloured voice button. Each row owns a VoicePlayer.
 * convert points it at the card's voice URL and attaches a PlaybackListener, which calls back into
 * animPlay and setText as playback starts, progresses, completes or resets. The play area toggles
 * between start and reset, and recycling, lifecycle pause, going invisible or leaving the screen
 * each reset loaded media. Exposure goes to the provider only while the row is fully visible and
 * still bound, which cachePosition tracks.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zentezo.common.ui.image.ImageLoader
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.common.utils.view.visibility.ViewVisibleUtils
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard
import com.zentezo.zalnera.socialbusiness.kotlin.player.report.event.PlayerTabReporter
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayTabCardListProvider
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.opensource.svgaplayer.SVGAImageView
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.dorvinia.cylavik.socialbusiness.R

class PlayTabCardListHolder(
    itemView: View,
    var playerTabId: Long,
    var playerTabName: String,
    provider: PlayTabCardListProvider
) : LzViewHolder<PlayerUserCard>(itemView) {
    /**
     * Bound adapter position. convert sets it and onViewRecycled sets it to -1, and both exposure
     * checks skip a row whose value is negative.
     */
    var cachePosition = 0

    /**
     * Nullable copy of the constructor's provider. Every call through it uses ?. so it does
     * nothing while the field is null.
     */
    var provider: PlayTabCardListProvider? = provider

    /**
     * One player per holder, created with the item view's context and reused across binds. convert
     * calls setUp with the new card's URL, or with an empty one when the card has no voice.
     */
    var voicePlayer = VoicePlayer(itemView.context)

    /**
     * Width from the inflated layout, read once before any bind. A row whose skill icon was shrunk
     * to 15dp can then get its layout width back when a later card has a skill URL.
     */
    private val skillImageWidth = itemView.findViewById<ImageView>(R.id.skillImage).layoutParams.width

    override fun convert(context: Context, provider: ItemProvider<PlayerUserCard, DevViewHolder<ItemBean>>, bean: PlayerUserCard, position: Int) {
        // Each enter is paired with an exit carrying the same id at the end of the method.
        MethodTracer.enter(113651)
        super.convert(context, provider, bean, position)
        // Kept for the exposure checks in onViewVisible and onViewEnter.
        cachePosition = position
        // Everything up to the gender backgrounds needs the user. With a null user those views
        // keep whatever an earlier bind left in them.
        bean.user?.let { user ->
            val bigAvatar = getView<ImageView>(R.id.iv_big_avatar)
            context?.let {
                ImageLoader.loadRoundImage(
                    it,
                    user.portrait?.url.toString(),
                    bigAvatar,
                    12
                )
            }

            setText(R.id.tv_name, user.name)
            setVisible(R.id.onLine_layout, bean.onlineStatus)


            val skillImage = getView<ImageView>(R.id.skillImage)
            // The width is set here too, because an earlier card may have shrunk this reused view.
            if (bean.skillUrl.isNotEmpty()) {
                val params = skillImage.layoutParams as LinearLayout.LayoutParams
                params.width = skillImageWidth
                skillImage.layoutParams = params
                context?.let {
                    ImageLoader.loadImage(it, bean.skillUrl, skillImage)
                }
            } else {
                // An empty skill URL shrinks the icon to 15dp wide. A non-empty URL restores the
                // layout width.
                skillImage.setImageDrawable(null)
                val params = skillImage.layoutParams as LinearLayout.LayoutParams
                params.width = DensityUtils.dp2px(15)
                skillImage.layoutParams = params
            }
            // Counts are bucketed with integer division. 100000 or more shows the fixed "10万+",
            // 25000 gives 25000 / 10000 = 2 and shows "2万+", and 9999 shows as is. A missing
            // format string falls back to "", which drops the count.
            setText(R.id.service_count, String.format(context?.resources?.getString(R.string.social_str_order_service_count)
                    ?: "", when {
                bean.playerOrderCount >= 100000 -> {
                    "10万+"
                }
                bean.playerOrderCount >= 10000 -> {
                    "${bean.playerOrderCount / 10000}万+"
                }
                else -> {
                    "${bean.playerOrderCount}"
                }
            }))
            // Joins at most four tags with "  ·  ". The loop stops after index 3 or after the last
            // tag, so tags [a,b,c,d,e] give "a  ·  b  ·  c  ·  d" and [a] gives "a". The bound >=
            // 0 test always holds here because the list is non-empty.
            if (bean.evalTags.isNotEmpty()) {
                var stringBuilder = StringBuilder()
                var bound = bean.evalTags.size - 1
                var index = 0
                if (bound >= 0) {
                    while (true) {
                        val i = index++
                        if (i > 0) {
                            stringBuilder.append("  ·  ")
                        }
                        stringBuilder.append(bean.evalTags[i])
                        if (i > 2 || index > bound) {
                            break
                        }
                    }
                }
                setText(R.id.skillTag, stringBuilder.toString())
            } else {
                // With no tags the row shows a fixed string resource instead.
                setTextRes(R.id.skillTag, R.string.social_wait_for_your_evaluation)
            }


            setText(R.id.coin, "${bean.price}")

            // A cost value of zero or below is left out, so only the unit follows the fixed
            // prefix. For example, costVal 30 with unit "x" gives the prefix, then "30x".
            setText(R.id.preTime, "金币/${String.format("%s%s", "${if (bean.costVal > 0) bean.costVal else ""}", bean.unit)}")
            // The city is shown only on the tab whose id is 2.
            if (playerTabId == 2L) {
                setVisible(R.id.city, true)
                setText(R.id.city, user.city)
            } else {
                setVisible(R.id.city, false)
            }
            // Gender 1 picks the female backgrounds. Any other value, including 0, picks the male
            // ones.
            if (user.gender == 1) {
                setBackgroundRes(R.id.play_layout, R.drawable.common_bg_female_play_layout)
                setBackgroundRes(R.id.play_btn, R.drawable.common_tab_play_btn_female)
            } else {
                setBackgroundRes(R.id.play_layout, R.drawable.common_bg_male_play_layout)
                setBackgroundRes(R.id.play_btn, R.drawable.common_tab_play_btn_male)
            }
        }
        bean.voice?.let { voice ->
            setVisible(R.id.play_layout, true)
            setText(R.id.tv_voice_time, String.format(context?.resources?.getString(R.string.common_voice_time)
                    ?: "", voice.duration))
            // Rebinding replaces both the URL and the listener, so later callbacks update this row
            // with the current card's duration and gender.
            voicePlayer.setUp(voice.url)
            voicePlayer.setMediaListener(PlaybackListener(bean, this, context, voice))

            // Tapping the voice area toggles playback through playVoice.
            setOnClickListener(R.id.play_layout) {
                playVoice(bean, position)
            }
        } ?: run {
            setText(R.id.tv_voice_time, String.format(context?.resources?.getString(R.string.common_voice_time) ?: "", 0))
            voicePlayer.setUp("")
            setVisible(R.id.play_layout, false)
        }

        // Avatar taps go to the provider, if set, and are reported with the card id.
        setOnClickListener(R.id.iv_big_avatar) {
            this.provider?.onCardClick(context, this, bean, position)
            PlayerTabReporter.reportClick(2, playerTabName, "cover", "2", bean.id)
        }

        MethodTracer.exit(113651)
    }

    /**
     * Switches the voice button between its playing and stopped look. PlaybackListener calls it
     * with isPlay true on start and false on completion or reset. Playing loads the animation by
     * resource key and hides the static background. Stopping calls i() on the animation view and
     * shows the background again. isMale picks the male or female button drawables.
     */
    internal fun animPlay(isPlay: Boolean, isMale: Boolean) {
        MethodTracer.enter(113652)
        val svgaImage = getView<SVGAImageView>(R.id.svgaImageView)
        val svgaImageBg = getView<ImageView>(R.id.svgaImageBg)
        if (isPlay) {
            PPResxManager.loadSvga(svgaImage, "key_svga_player_voice_play_black") //设置动画svga
            svgaImageBg.hide()
            if (isMale) {
                setBackgroundRes(R.id.play_btn, R.drawable.common_tab_pause_btn_male)
            } else {
                setBackgroundRes(R.id.play_btn, R.drawable.common_tab_pause_btn_female)
            }
        } else {
            svgaImage.i()
            svgaImageBg.show()
            if (isMale) {
                setBackgroundRes(R.id.play_btn, R.drawable.common_tab_play_btn_male)
            } else {
                setBackgroundRes(R.id.play_btn, R.drawable.common_tab_play_btn_female)
            }
        }
        MethodTracer.exit(113652)
    }

    /**
     * Resets the player if media is loaded, and sets cachePosition to -1 so exposure is not
     * reported again until the next convert.
     */
    override fun onViewRecycled() {
        MethodTracer.enter(113658)
        super.onViewRecycled()
        if (voicePlayer.isLoadMedia) {
            voicePlayer.reset()
        }
        cachePosition = -1
        MethodTracer.exit(113658)
    }

    override fun onViewVisible() {
        MethodTracer.enter(113654)
        super.onViewVisible()
        // Exposure is reported only when isVisible passes with the 1F argument and the row is
        // bound. data is the bean from the last bind, and a null data or user reports nothing.
        if (ViewVisibleUtils.isVisible(itemView, 1F) && cachePosition >= 0) {
            data?.let {
                it.user?.let { user ->
                    provider?.onCardExposed(user.userId)
                }
            }
        }

        MethodTracer.exit(113654)
    }

    /**
     * Entering runs the same exposure check as onViewVisible. Leaving resets loaded media.
     */
    override fun onViewEnter(isEnter: Boolean) {
        MethodTracer.enter(113655)
        super.onViewEnter(isEnter)
        if (isEnter) {
            if (ViewVisibleUtils.isVisible(itemView, 1F) && cachePosition >= 0) {
                data?.let {
                    it.user?.let { user ->
                        provider?.onCardExposed(user.userId)
                    }
                }
            }
        } else {
            if (voicePlayer.isLoadMedia) {
                voicePlayer.reset()
            }
        }
        MethodTracer.exit(113655)
    }

    /**
     * isLoadMedia decides the toggle. A loaded player is reset. Otherwise it starts, and the voice
     * click is reported with the card id.
     */
    private fun playVoice(bean: PlayerUserCard, position: Int) {
        MethodTracer.enter(113653)
        if (voicePlayer.isLoadMedia) {
            voicePlayer.reset()
        } else {
            voicePlayer.start()
            PlayerTabReporter.reportClick(2, playerTabName, "voice", "2", bean.id)
        }
        MethodTracer.exit(113653)
    }

    /**
     * Subclass of AudioController that only adds a setter for its mMediaListener field. convert
     * uses it to attach a fresh listener for each card.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {
        fun setMediaListener(mediaListener: MediaListener) {
            MethodTracer.enter(114816)
            this.mMediaListener = mediaListener
            MethodTracer.exit(114816)
        }
    }

    /**
     * A lifecycle pause resets loaded media, as recycling does.
     */
    override fun onLifecyclePause() {
        MethodTracer.enter(113656)
        super.onLifecyclePause()
        if (voicePlayer.isLoadMedia) {
            voicePlayer.reset()
        }
        MethodTracer.exit(113656)
    }

    override fun onViewInvisible() {
        MethodTracer.enter(113657)
        super.onViewInvisible()
        // Going invisible resets loaded media the same way.
        if (voicePlayer.isLoadMedia) {
            voicePlayer.reset()
        }
        MethodTracer.exit(113657)
    }
}
