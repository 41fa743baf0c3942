/*
 * Binds one voice post in the trend feed. It shows the post text with a three-line collapse and
 * expand, a voice bubble tinted by the poster's gender with an optional tag and duration, and an
 * audio player whose callbacks swap the play/stop icon, the wave animation and the countdown text.
 * convert wires all of this each time an item is bound, and bubble clicks toggle playback through
 * onVoiceClick. The holder's lifecycle hooks reset the player when the item pauses, goes invisible
 * or enters, and destroy it on recycle or destroy.
 */
package com.zentezo.heiye.trend.ui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.ui.view.BaseTrendItemView
import com.zentezo.heiye.trend.ui.view.TrendingVoiceView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.opensource.svgaplayer.SVGAImageView
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import media.player.AudioPlayerListener

import kotlin.math.roundToInt

import org.json.JSONObject

class TrendingVoiceHolder(view: View) : LzViewHolder<TrendInfo>(view) {
    /**
     * Exposes the inherited mMediaListener field through a setter. Each convert call replaces the
     * listener, so only the most recently bound item's callbacks update the views.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {
        fun setMediaListener(listener: MediaListener) {
            MethodTracer.enter(57846)
            mMediaListener = listener
            MethodTracer.exit(57846)
        }
    }

    /**
     * Invoked from onViewVisible with the item view and its current TrendInfo. When it is null,
     * becoming visible only runs the base handling.
     */
    var callback: ((View, TrendInfo) -> Unit)? = null

    /**
     * One player per holder, built from the item view's context and reused across binds through
     * setUp(url).
     */
    private val player = VoicePlayer(view.context)
    override fun convert(context: Context, provider: ItemProvider<TrendInfo, DevViewHolder<ItemBean>>, data: TrendInfo, position: Int) {
        MethodTracer.enter(62133)
        super.convert(context, provider, data, position)
        val voiceTrendView = getView(R.id.view_voice_trend) as TrendingVoiceView
        voiceTrendView.setData(data)
        setText(R.id.social_trend_card_image_and_text_content, data.content)
        val textView = getView(R.id.social_trend_card_image_and_text_content) as TextView
        val tvExpand = getView(R.id.tv_expand) as TextView
        val flContent = getView(R.id.fl_trend_content) as ViewGroup

        // Puts the text back to its uncollapsed state: expand label hidden, no line cap, a 6dp top
        // margin and the label reset to "expand". It runs before measuring because holders are
        // reused, so a previous item's three-line cap must not carry over.
        val defResetExpandState = {
            MethodTracer.enter(68278)
            MethodTracer.enter(68277)
            tvExpand.gone()
            textView.maxLines = Int.MAX_VALUE
            (flContent.layoutParams as LinearLayout.LayoutParams).let {
                // Converts 6dp to pixels. For example, a density of 2.75 gives 16.5, which
                // roundToInt turns into 17 px.
                it.topMargin = (6 * context.resources.displayMetrics.density).roundToInt()
            }
            tvExpand.setText(R.string.str_expand)
            MethodTracer.exit(68277)
            MethodTracer.exit(68278)
        }
        defResetExpandState()
        // Deferred until after layout, because TextView.lineCount is 0 while the new text has no
        // layout yet.
        textView.post {
            MethodTracer.enter(42429)
            // For example, five lines show the expand label, cap the text at three and drop the
            // top margin. Three lines or fewer take the reset path instead.
            if (textView.lineCount > 3) {
                visible(tvExpand)
                textView.maxLines = 3
                (flContent.layoutParams as LinearLayout.LayoutParams).let {
                    it.topMargin = 0
                }
            } else {
                defResetExpandState()
            }
            MethodTracer.exit(42429)
        }

        // toggleContent reads maxLines == 3 as the collapsed state.
        tvExpand.setOnClickListener {
            toggleContent(textView, tvExpand, it)
        }

        // Everything below applies only to posts with voice data. Without it, the bubble's click
        // listener is cleared so a reused holder cannot start the previous item's audio.
        data.voice?.run {
            data.user?.let {
                // Gender 0 gets the boy drawables and blue tag text, and any other value gets the
                // girl styling. If user is null, the bubble and tag keep whatever a previous bind
                // set.
                if (it.gender == 0) {
                    setBackgroundRes(R.id.ll_bubble, R.drawable.bg_square_trend_voice_boy)
                    setBackgroundRes(R.id.tv_tag, R.drawable.bg_radius_10_d8f7ff)
                    setTextColor(R.id.tv_tag, context.resources.getColor(R.color.color_3dbeff))
                } else {
                    setBackgroundRes(R.id.ll_bubble, R.drawable.bg_square_trend_voice_girl)
                    setBackgroundRes(R.id.tv_tag, R.drawable.bg_radius_10_ffe0e6)
                    setTextColor(R.id.tv_tag, context.resources.getColor(R.color.color_B3FF528B))
                }
                // Only the first tag is shown, and an empty tag list hides the tag view.
                tags.firstOrNull()?.let { tag ->
                    setVisible(R.id.tv_tag, true)
                    setTextValue(R.id.tv_tag, tag)
                } ?: let {
                    setVisible(R.id.tv_tag, false)
                }

            }
            // The full duration is shown until playback starts. The listener callbacks rewrite it
            // with the same format.
            setTextValue(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), duration))

            // The URL is loaded before the listener is attached. The play icon is set so a reused
            // holder does not keep a stop icon.
            player.setUp(url)
            setImageResource(R.id.iv_control, R.drawable.common_ic_trend_play)
            player.setMediaListener(object : AudioPlayerListener() {
                // Playback started: the stop icon is shown and the static indicator is swapped for
                // the animated wave, loaded by resource key.
                override fun onStart() {
                    MethodTracer.enter(57237)
                    super.onStart()
                    setImageResource(R.id.iv_control, R.drawable.common_ic_trend_stop)
                    setVisible(R.id.view_svga_indicator, false)
                    val svgaImageView = this@TrendingVoiceHolder.getView(R.id.iv_svga) as SVGAImageView
                    visible(svgaImageView)
                    PPResxManager.loadSvga(svgaImageView, "key_svga_trend_voice_wave")
                    MethodTracer.exit(57237)
                }

                // Natural end: the full duration, play icon and static indicator are restored, and
                // the wave view is hidden.
                override fun onAutoCompletion() {
                    MethodTracer.enter(57238)
                    super.onAutoCompletion()
                    setTextValue(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), duration))
                    setImageResource(R.id.iv_control, R.drawable.common_ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setShown(R.id.iv_svga, false)
                    MethodTracer.exit(57238)
                }

                // Same restoration as completion. It also runs when another hook or a second click
                // calls reset.
                override fun onReset() {
                    MethodTracer.enter(57239)
                    super.onReset()
                    setTextValue(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), duration))
                    setImageResource(R.id.iv_control, R.drawable.common_ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setShown(R.id.iv_svga, false)
                    MethodTracer.exit(57239)
                }

                // Rint leaves the whole-number difference unchanged, and toInt truncates the
                // division. For example, currentPosition 12500 and cacheProgress 4000 give 8500,
                // then 8.5, then 8.
                override fun onProgress(progress: Int, cacheProgress: Long, currentPosition: Long) {
                    MethodTracer.enter(57240)
                    super.onProgress(progress, cacheProgress, currentPosition)
                    // Remaining time in seconds
                    val remaining = (Math.rint((currentPosition - cacheProgress).toDouble()) / 1000).toInt()
                    setTextValue(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), remaining))
                    MethodTracer.exit(57240)
                }

            })
            // The holder is passed in so the companion function can reach its private player.
            setOnClickListener(R.id.ll_bubble) {
                onVoiceClick(voiceTrendView, data, this@TrendingVoiceHolder, it)
            }
        } ?: let { setOnClickListener(R.id.ll_bubble, null) }
        MethodTracer.exit(62133)
    }

    /**
     * Releases the player together with the holder.
     */
    override fun onDestroy() {
        MethodTracer.enter(62138)
        super.onDestroy()
        player.onDestroy()
        MethodTracer.exit(62138)
    }

    /**
     * Stops playback only if media is loaded, so an idle player is not reset needlessly.
     */
    override fun onLifecyclePause() {
        MethodTracer.enter(62141)
        super.onLifecyclePause()
        if (player.isLoadMedia) {
            player.reset()
        }
        MethodTracer.exit(62141)
    }

    /**
     * Re-renders the live state when the view is attached again. This requires itemView to be a
     * BaseTrendItemView, or the cast throws.
     */
    override fun onViewAttachToWindow() {
        MethodTracer.enter(62143)
        super.onViewAttachToWindow()
        (itemData as TrendInfo?)?.let {
            (itemView as BaseTrendItemView).renderLiveState(it)
        }
        MethodTracer.exit(62143)
    }

    override fun onViewInvisible() {
        MethodTracer.enter(62137)
        super.onViewInvisible()
        if (player.isLoadMedia) {
            player.reset()
        }
        MethodTracer.exit(62137)
    }

    /**
     * Destroys the player when the view is recycled. A later convert calls setUp again on the same
     * instance.
     */
    override fun onViewRecycled() {
        MethodTracer.enter(62135)
        super.onViewRecycled()
        player.onDestroy()
        MethodTracer.exit(62135)
    }

    /**
     * The callback is skipped when no item data is bound.
     */
    override fun onViewVisible() {
        MethodTracer.enter(62136)
        super.onViewVisible()
        val data = itemData as TrendInfo?
        data?.let {
            callback?.invoke(itemView, it)
        }
        MethodTracer.exit(62136)
    }

    /**
     * Resets loaded media on both enter and leave, since the flag is not checked.
     */
    override fun onViewEnter(enter: Boolean) {
        MethodTracer.enter(62140)
        super.onViewEnter(enter)
        if (player.isLoadMedia) {
            player.reset()
        }
        MethodTracer.exit(62140)
    }

    companion object {
        /**
         * Sends a click tracking event only when the view's pageCode is positive. runCatching
         * keeps any tracking failure from stopping playback. Loaded media is then reset, which
         * acts as stop, and otherwise playback starts.
         */
        private fun onVoiceClick(voiceTrendView: TrendingVoiceView?, data: TrendInfo, holder: TrendingVoiceHolder, it: View) {
            MethodTracer.enter(62146)
            voiceTrendView?.run {
                if (pageCode > 0) {
                    mapOf(
                            "momentId" to data.id.toString(),
                            "page" to pageCode.toString(),
                            "momentType" to TrendInfo.TrendType.toMomentType(data.type).toString()
                    ).runCatching {
                        SpiderLanvoTixManager.getInstance().track("EVENT_MOMENT_FEED_CONTENT_CLICK", this?.let { JSONObject(it) } ?: JSONObject(), false)
                    }
                }
            }
            if (holder.player.isLoadMedia) {
                holder.player.reset()
            } else {
                holder.player.start()
            }
            MethodTracer.exit(62146)
        }

        /**
         * Switches between the three-line cap and unlimited lines, and updates the label to match
         * the new state.
         */
        private fun toggleContent(textView: TextView, tvExpand: TextView, it: View) {
            MethodTracer.enter(62144)
            if (textView.maxLines == 3) {
                textView.maxLines = Int.MAX_VALUE
                tvExpand.setText(R.string.str_collapse)
            } else {
                textView.maxLines = 3
                tvExpand.setText(R.string.str_expand)
            }
            MethodTracer.exit(62144)
        }

    }
}
