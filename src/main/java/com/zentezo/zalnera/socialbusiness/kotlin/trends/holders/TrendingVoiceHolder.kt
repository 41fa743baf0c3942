/*
 * Binds a voice trend card in a multi-type list. It fills the voice view and text, folds long text
 * behind an expand toggle, styles the bubble by the author's gender and plays the clip through one
 * player owned by the holder. Each bind points that player at the item's url and installs a
 * listener that swaps the play/stop icon and the wave animation and counts down the remaining
 * seconds. The list's lifecycle callbacks reset or destroy the player when the card pauses, leaves
 * view or is recycled. A tap on the bubble may report a click event, then toggles playback.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.BaseTrendItemView
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.TrendingVoiceView
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zalnera.common.utils.SimpleMediaListener
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.wbtech.ums.UmsAgent
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import app.common.AppContextHolder
import com.dorvinia.cylavik.socialbusiness.R
import kotlin.collections.s
import kotlin.math.roundToInt

class TrendingVoiceHolder(view: View) : LzViewHolder<TrendInfo>(view) {

    /**
     * One player lives as long as the holder and is reused across binds; convert calls setUp on it
     * for each new item.
     */
    private val mPlayer = VoicePlayer(view.context)

    /**
     * Adds a setter for the mMediaListener field inherited from AudioController, so each bind can
     * install its own listener.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {
        fun setMediaListener(listener: MediaListener) {
            mMediaListener = listener
        }
    }

    /**
     * Optional hook called from onViewVisible with the card view and its data; while it is null
     * nothing is reported.
     */
    var mCobubCallBack: ((view: View, data: TrendInfo) -> Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        mPlayer.onDestroy()
    }

    override fun onLifecyclePause() {
        super.onLifecyclePause()
        // The isLoadMedia check means idle players are left alone and only a loaded clip is reset
        // when the host pauses.
        if (mPlayer.isLoadMedia) mPlayer.reset()
    }

    override fun onViewAttachToWindow() {
        super.onViewAttachToWindow()
        // itemView is cast to BaseTrendItemView, so the layout for this holder must use that view
        // as its root or the cast throws.
        data?.let { (itemView as BaseTrendItemView).renderLiveState(it) }
    }

    override fun onViewInvisible() {
        super.onViewInvisible()
        if (mPlayer.isLoadMedia) mPlayer.reset()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // Recycling destroys the player just as onDestroy does; the next convert calls setUp again
        // on the same instance.
        mPlayer.onDestroy()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        data?.let {
            mCobubCallBack?.invoke(itemView, it)
        }
    }

    override fun onViewEnter(enter: Boolean) {
        super.onViewEnter(enter)
        if (mPlayer.isLoadMedia) mPlayer.reset()
    }

    override fun convert(context: Context, provider: ItemProvider<TrendInfo, DevViewHolder<ItemBean>>, data: TrendInfo, position: Int) {
        super.convert(context, provider, data, position)
        val voiceView = getView<TrendingVoiceView>(R.id.view_voice_trend).apply {
            setData(data)
        }
        setText(R.id.social_trend_card_image_and_text_content, data.content)
        val tvContent = getView<TextView>(R.id.social_trend_card_image_and_text_content)
        val tvExpand = getView<TextView>(R.id.tv_expand)
        val flContent = getView<ViewGroup>(R.id.fl_trend_content)

        // Restores the unfolded state: expand button hidden, no line limit, a 6dp top margin on
        // the content frame (18px at density 3.0) and the expand label. Holders are reused, so a
        // previous item may have left the text folded.
        fun resetState() {
            tvExpand.gone()
            tvContent.setMaxLines(Int.MAX_VALUE)
            flContent.run {
                val lp: LinearLayout.LayoutParams = layoutParams as LinearLayout.LayoutParams
                lp.topMargin = (6 * context.resources.displayMetrics.density).roundToInt();
            }
            tvExpand.setText(R.string.str_expand)
        }

        resetState()
        // Fold long content to three lines once its line count is known
        tvContent.post {
            // lineCount is only known after layout, hence the post. With the limit lifted by
            // resetState, a five-line text is cut to three lines and the frame's top margin drops
            // to 0.
            if (tvContent.lineCount > 3) {
                tvExpand.visible()
                tvContent.setMaxLines(3);
                flContent.run {
                    val lp: LinearLayout.LayoutParams = layoutParams as LinearLayout.LayoutParams
                    lp.topMargin = 0;
                }
            } else {
                resetState()
            }
        }
        tvExpand.setOnClickListener {
            // The current maxLines decides the state: exactly 3 means folded, so it expands and
            // shows the collapse label; any other value folds back to 3.
            if (tvContent.maxLines == 3) {
                tvContent.setMaxLines(Int.MAX_VALUE);
                tvExpand.setText(R.string.str_collapse);
            } else {
                tvContent.setMaxLines(3);
                tvExpand.setText(R.string.str_expand)
            }
        }


        // Voice UI is set only when the item has voice data; otherwise the bubble's click listener
        // is cleared at the end.
        data.voice?.let { voiceData ->
            data.user?.let {
                // Gender 0 picks the blue set and any other value the pink set. If user is null,
                // neither backgrounds nor tag are touched and the tag keeps what an earlier item
                // set.
                if (it.gender == 0) {
                    setBackgroundResource(R.id.ll_bubble, R.drawable.bg_square_trend_voice_boy)
                    setBackgroundResource(R.id.tv_tag, R.drawable.bg_radius_10_d8f7ff)
                    setTextColor(R.id.tv_tag, context.resources.getColor(R.color.color_3dbeff))
                } else {
                    setBackgroundResource(R.id.ll_bubble, R.drawable.bg_square_trend_voice_girl)
                    setBackgroundResource(R.id.tv_tag, R.drawable.bg_radius_10_ffe0e6)
                    setTextColor(R.id.tv_tag, context.resources.getColor(R.color.color_B3FF528B))
                }

                // The tag is shown with the non-null result of s.r on the voice tags; a null
                // result hides it.
                s.r(voiceData.tags)?.let {
                    setVisible(R.id.tv_tag, true)
                    setTextString(R.id.tv_tag, it) ?: kotlin.run {
                        setVisible(R.id.tv_tag, false)
                    }
                } ?: run {
                    setVisible(R.id.tv_tag, false)
                }
            }

            // The voice_time format receives the clip's duration; the same idle text is rebuilt on
            // completion and on reset.
            val durationStr = String.format(context.resources.getString(R.string.voice_time), voiceData.duration)
            setTextString(R.id.tv_duration, durationStr)
            // Points the player at this item's url and shows the play icon, the idle state before
            // any tap.
            mPlayer.setUp(voiceData.url)
            setImageResource(R.id.iv_control, R.drawable.ic_trend_play)
            mPlayer.setMediaListener(object : SimpleMediaListener() {
                override fun onAutoCompletion() {
                    super.onAutoCompletion()
                    val durationStr = String.format(context.resources.getString(R.string.voice_time), voiceData.duration)
                    setTextString(R.id.tv_duration, durationStr)
                    setImageResource(R.id.iv_control, R.drawable.ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setVisibility(R.id.iv_svga, false)
                }

                override fun onReset() {
                    super.onReset()
                    val durationStr = String.format(context.resources.getString(R.string.voice_time), voiceData.duration)
                    setTextString(R.id.tv_duration, durationStr)
                    setImageResource(R.id.iv_control, R.drawable.ic_trend_play)
                    setVisible(R.id.view_svga_indicator, true)
                    setVisibility(R.id.iv_svga, false)
                }

                // On start, the static indicator gives way to the wave animation that
                // PPResxManager loads by key.
                override fun onStart() {
                    super.onStart()
                    setImageResource(R.id.iv_control, R.drawable.ic_trend_stop)
                    setVisible(R.id.view_svga_indicator, false)
                    val iv: SVGAImageView = getView(R.id.iv_svga)
                    iv.visible()
                    PPResxManager.loadSvga(iv, "key_svga_trend_voice_wave")
                }

                override fun onProgress(duration: Int, progress: Long, total: Long) {
                    super.onProgress(duration, progress, total)
                    // Remaining time is total minus progress, read as milliseconds and truncated
                    // to whole seconds: total 15000 and progress 4300 give 10700, shown as 10.
                    val time = Math.rint((total - progress).toDouble())
                    val durationStr = String.format(context.resources.getString(R.string.voice_time), (time / 1000).toInt())
                    setTextString(R.id.tv_duration, durationStr)
                }
            })
            setOnClickListener(R.id.ll_bubble) {
                voiceView?.let {
                    // Only a positive pageCode triggers the report; its parameters are serialized
                    // with Gson, and any Throwable is caught so the playback toggle below still
                    // runs.
                    if (it.pageCode > 0) {
                        val params = mapOf(
                            "momentId" to data.id.toString(),
                            "page" to it.pageCode.toString(),
                            "momentType" to TrendInfo.getMomentType(data.type).toString()
                        )
                        try {
                            val paramsJson = Gson().toJson(params)
                            if (paramsJson != null) {
                                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_CONTENT_CLICK", paramsJson, 1, 0)
                            } else {
                                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_CONTENT_CLICK", 0)
                            }
                        } catch (e: Throwable) {

                        }
                    }
                }

                // A tap while media is loaded resets it, otherwise starts it, so the bubble works
                // as a play/stop toggle.
                if (mPlayer.isLoadMedia) mPlayer.reset() else mPlayer.start()
            }
        } ?: setOnClickListener(R.id.ll_bubble, null)
    }
}
