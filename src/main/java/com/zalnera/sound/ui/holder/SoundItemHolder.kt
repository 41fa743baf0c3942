/*
 * Binds one voice-card row of a recycler list: the user header, an optional album strip and an
 * optional voice bar that plays audio through one player owned by the holder. convert fills the
 * views from HYPlayerVoiceCard and wires the voice bar's tap to start or reset that player,
 * reporting each tap through EventReporter. The view and lifecycle callbacks reset the player
 * whenever it has media loaded, so audio stops when its row leaves, hides, is recycled or pauses.
 * The ignorePause flag, taken from the album strip's click callback, lets a pause pass without a
 * reset and is cleared on the next resume.
 */
package com.zalnera.sound.ui.holder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.module.sound.common.time.TimeUtils
import app.platform.common.event.track.report.EventReporter
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.sdk.base.lang.text.ResourceStringHelper
import common.StringUtils
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.shown
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zalnera.sound.R
import com.zalnera.sound.bean.HYPlayerVoiceCard
import com.zalnera.sound.ui.provider.SoundItemProvider
import com.zalnera.sound.ui.weight.AlbumRecyclerView
import com.zalnera.sound.ui.weight.SoundVoicePlayerBar
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController

/**
 * Inside convert, the provider parameter shadows the provider field kept from construction.
 */
class SoundItemHolder(view: View, provider: SoundItemProvider) :
    LzViewHolder<HYPlayerVoiceCard>(view) {

    /**
     * Set from the album strip's click callback; while true, onLifecyclePause leaves loaded media
     * alone, and onLifecycleResume sets it back to false.
     */
    private var ignorePause = false
    private var provider: SoundItemProvider? = provider
    /**
     * Created once in init and reused on every rebind, so a recycled holder carries the same
     * player to its next item.
     */
    private var voicePlayer: VoicePlayer? = null

    init {
        voicePlayer = VoicePlayer(getContext())
    }

    override fun convert(
        context: Context,
        provider: ItemProvider<HYPlayerVoiceCard, DevViewHolder<ItemBean>>,
        data: HYPlayerVoiceCard,
        position: Int
    ) {
        MethodTracer.begin(49112)
        super.convert(context, provider, data, position)
        // The cast expects an AlbumRecyclerView at this id and throws ClassCastException
        // otherwise; userId.toString() turns a null id into the text "null" instead of skipping
        // the bind.
        val recyclerChildView = getView(R.id.recyclerChildView) as AlbumRecyclerView
        if (data.albums.isNotEmpty()) {
            recyclerChildView.bindAlbumData(data.albums, data.userPlus?.user?.userId.toString())
            recyclerChildView.shown()
        } else {
            recyclerChildView.gone()
        }
        // Set again on each bind, replacing the listener from the previous item; only the third
        // argument is kept.
        recyclerChildView.setOnItemClickListener { _, _, ignorePause ->
            MethodTracer.begin(52046)
            this.ignorePause = ignorePause
            MethodTracer.end(52046)
        }
        setText(R.id.tv_nick_name, data.userPlus?.user?.name.toString())
        setImageUrl(R.id.iv_head, data.userPlus?.user?.portrait?.thumbUrl.toString())
        if (data.userPlus?.userPlusExProperty?.onlineStatus == true) {
            setVisible(R.id.iv_on_line, true)
        } else {
            setGone(R.id.iv_on_line, false)
        }
        // Builds the info line from age and registration days: with both present it reads age, " ·
        // ", then the day text. With birthday missing (0L) the buffer is still empty at the
        // separator check, so only the day text appears.
        val birthday = data.userPlus?.userPlusExProperty?.birthday ?: 0L
        val userInfoFomart = StringBuffer()
        if (birthday > 0) {
            userInfoFomart.append(TimeUtils.getAge(birthday))
        }
        if (!StringUtils.isEmpty(userInfoFomart.toString())) {
            userInfoFomart.append(" · ")
        }

        val day = data.userPlus?.userPlusExProperty?.registerDay ?: 0
        if (day > 0) {
            userInfoFomart.append(
                ResourceStringHelper.getString(
                    R.string.sound_register_day_temp,
                    day.toString()
                )
            )
        }
        setCharSequence(R.id.tv_user_info, userInfoFomart)
        // The bar is shown only when the card has a voiceAlbum; otherwise it is hidden and setUp
        // is called on the player.
        val clVoiceBar = getView(R.id.clVoiceBar) as SoundVoicePlayerBar
        val album = data.voiceAlbum
        if (album != null) {
            clVoiceBar.shown()
            // Gender falls back to 0 when the user or the gender is absent.
            val gender = data.userPlus?.user?.gender ?: 0
            clVoiceBar.bindData(album, gender, voicePlayer) {
                MethodTracer.begin(52026)
                // Toggles playback and reports which way it went
                val isPlay: Boolean
                // isLoadMedia is the only state read: while media is loaded a tap resets the
                // player and reports stop, otherwise it starts it and reports play.
                if (voicePlayer?.isLoadMedia == true) {
                    voicePlayer?.reset()
                    isPlay = false
                } else {
                    voicePlayer?.start()
                    isPlay = true
                }
                val action = if (isPlay) "play" else "stop"
                // Only the action and the user id text change between calls; the other positional
                // arguments are fixed for this list.
                EventReporter.report(
                    "语音条",
                    "家族成员分发列表",
                    "im",
                    null,
                    null,
                    action,
                    null,
                    null,
                    null,
                    data.userPlus?.user?.userId.toString(),
                    null,
                    null,
                    "21",
                    null,
                    null,
                    1
                )
                MethodTracer.end(52026)
            }
            val llNickContainer = getView(R.id.llNickContainer) as LinearLayout
            val llHi = getView(R.id.ll_hi) as LinearLayout
            // Both casts require these rows to sit directly in a ConstraintLayout; the params
            // objects are changed in place.
            val layoutParamsLlhi = llHi.layoutParams as ConstraintLayout.LayoutParams
            val layoutParamsNick = llNickContainer.layoutParams as ConstraintLayout.LayoutParams
            // With no albums and no voice title, align the nickname row and hi button to the avatar
            if (data.albums.isEmpty() && (album == null || StringUtils.isEmpty(album.title))) {
                layoutParamsNick.bottomToBottom = R.id.iv_head
                layoutParamsLlhi.topToTop = R.id.iv_head
                layoutParamsLlhi.bottomToBottom = R.id.iv_head
                layoutParamsLlhi.topMargin = DensityUtils.dp2px(0f)
            } else {
                layoutParamsNick.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParamsLlhi.topToTop = R.id.iv_head
                layoutParamsLlhi.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParamsLlhi.topMargin = DensityUtils.dp2px(3f)
            }
        } else {
            clVoiceBar.gone()
            voicePlayer?.setUp("")
        }
        MethodTracer.end(49112)
    }

    /**
     * Only leaving (enter false) acts, resetting the player if media is loaded; entering changes
     * nothing here.
     */
    override fun onViewEnter(enter: Boolean) {
        MethodTracer.begin(49115)
        super.onViewEnter(enter)
        if (!enter) {
            if (voicePlayer != null && voicePlayer!!.isLoadMedia) {
                voicePlayer!!.reset()
            }
        }
        MethodTracer.end(49115)
    }

    override fun onLifecyclePause() {
        MethodTracer.begin(49117)
        super.onLifecyclePause()
        // Any pause while the flag is false resets loaded media; while it is true playback
        // survives until something else stops it.
        if (!ignorePause) {
            if (voicePlayer != null && voicePlayer!!.isLoadMedia) {
                voicePlayer!!.reset()
            }
        }
        MethodTracer.end(49117)
    }

    override fun onLifecycleResume() {
        MethodTracer.begin(49118)
        super.onLifecycleResume()
        if (ignorePause) {
            ignorePause = false
        }
        MethodTracer.end(49118)
    }

    /**
     * Runs regardless of ignorePause, so hiding the row always resets loaded media.
     */
    override fun onViewInvisible() {
        MethodTracer.begin(49120)
        super.onViewInvisible()
        if (voicePlayer != null && voicePlayer!!.isLoadMedia) {
            voicePlayer!!.reset()
        }
        MethodTracer.end(49120)
    }

    /**
     * Resetting here means a reused holder starts its next item with no audio playing.
     */
    override fun onViewRecycled() {
        MethodTracer.begin(49121)
        super.onViewRecycled()
        if (voicePlayer != null && voicePlayer!!.isLoadMedia) {
            voicePlayer!!.reset()
        }
        MethodTracer.end(49121)
    }

    /**
     * An inner class, so each player keeps a reference to its holder; setMediaListener writes the
     * inherited mMediaListener field directly.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {
        fun setMediaListener(listener: MediaListener) {
            MethodTracer.begin(54018)
            this.mMediaListener = listener
            MethodTracer.end(54018)
        }
    }
}
