/*
 * Binds a square trend item that carries a voice clip. It sets the collapsible text, gender-based
 * bubble colours, a tag and the clip duration, and points its own audio player at the clip URL.
 * Clicking the bubble starts or stops playback. A fresh listener pushes play state back into this
 * holder's views. Invisibility, lifecycle pause and enter events stop any playing clip, while
 * recycling and destroy release the player.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.bean.TrendSquareInfo
import com.zentezo.hy.basic.ext.gone
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.wbtech.ums.UmsAgent
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import app.common.AppContextHolder
import com.dorvinia.cylavik.socialbusiness.R
import kotlin.math.roundToInt

class SquareTrendVoiceHolder(view: View) : BaseSquareTrendHolder(view) {

    /**
     * There is one player per holder, reused across binds; each bind calls setUp with the new
     * clip's URL.
     */
    private val mPlayer = VoicePlayer(this, view.context)

    /**
     * The player is released when the view is recycled, so it does not keep audio bound to a
     * reused item.
     */
    override fun onViewRecycled() {
        super.onViewRecycled()
        mPlayer.onDestroy()
    }

    override fun onViewAttachToWindow() {
        super.onViewAttachToWindow()
    }

    override fun addLayout(parent: ViewGroup) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_view_trend_voice_square, parent, true)
    }

    override fun convert(context: Context, provider: ItemProvider<TrendSquareInfo, DevViewHolder<ItemBean>>, data: TrendInfo, position: Int) {
        super.convert(context, provider, data, position)
        setText(R.id.social_trend_card_image_and_text_content, data.content)
        val tvContent = getView<TextView>(R.id.social_trend_card_image_and_text_content)
        val tvExpand = getView<TextView>(R.id.tv_expand)
        val flContent = getView<ViewGroup>(R.id.fl_trend_content)
        //检测是否需要展开
        tvExpand.gone()
        tvContent.setMaxLines(Int.MAX_VALUE)
        (flContent.layoutParams as LinearLayout.LayoutParams).topMargin = (context.resources.displayMetrics.density * 4).roundToInt()
        tvExpand.setText(R.string.str_expand)
        // Line limit 3 here must equal the 3 that ExpandToggleListener tests for.
        tvContent.post(ExpandCheckRunnable(tvContent, 3, tvExpand, tvContent, flContent, context))
        tvExpand.setOnClickListener(ExpandToggleListener(tvContent, tvExpand))

        // With no trendVideoInfo, the bubble's click handler is cleared instead. The trendVoice
        // label lets the nested user block reach the clip's tags, since inside that block this is
        // the user.
        data.trendVideoInfo?.run trendVoice@{
            data.user?.run {
                // A gender of 0 selects the boy bubble and blue tag; every other value selects the
                // girl styling.
                if (gender == 0) {
                    setBackgroundRes(R.id.ll_bubble, R.drawable.bg_square_trend_voice_boy)
                    setBackgroundRes(R.id.tv_tag, R.drawable.bg_radius_10_d8f7ff)
                    setTextColor(R.id.tv_tag, context.resources.getColor(R.color.color_3dbeff))
                } else {
                    setBackgroundRes(R.id.ll_bubble, R.drawable.bg_square_trend_voice_girl)
                    setBackgroundRes(R.id.tv_tag, R.drawable.bg_radius_10_ffe0e6)
                    setTextColor(R.id.tv_tag, context.resources.getColor(R.color.color_B3FF528B))
                }

                this@trendVoice.tags.firstOrNull()?.run {
                    setVisible(R.id.tv_tag, true)
                    // The first tag is shown if there is one. The tag is hidden when the tag list
                    // is empty or when setTextById yields null.
                    setTextById(R.id.tv_tag, this) ?: setVisible(R.id.tv_tag, false)
                } ?: setVisible(R.id.tv_tag, false)
            }

            // The label starts at the clip's full duration; VoicePlaybackListener later counts it
            // down.
            setTextById(R.id.tv_duration, String.format(context.resources.getString(R.string.voice_time), duration))
            //设置源
            mPlayer.setUp(url)

            //设置外当前播放状态
            setImageRes(R.id.iv_control, R.drawable.ic_trend_play)

            //设置播放回调
            mPlayer.setMediaListener(VoicePlaybackListener(this, this@SquareTrendVoiceHolder, data, context))

            //点击切换播放
            setOnClick(R.id.ll_bubble, View.OnClickListener {
                // A loaded clip is reset, which stops it; otherwise a click event is logged and
                // playback starts.
                if (mPlayer.isLoadMedia) {
                    //如果正在播放，立即停止
                    mPlayer.reset()
                } else {
                    //点动态，进入语音播放

                    val map = mapOf(
                        "momentId" to data.trendId.toString(),
                        "momentType" to "2"
                    )
                    // runCatching swallows any failure in JSON building or event logging, so start
                    // is still reached.
                    runCatching {
                        val json: String? = Gson().toJson(map).toString()
                        if (json != null) {
                            UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK", json, 1, 0)
                        } else {
                            UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK", 0)
                        }
                    }

                    mPlayer.start()
                }
            })

        } ?: setOnClick(R.id.ll_bubble, null)
    }

    /**
     * This subclass exists so the holder can set the controller's media listener, which each bind
     * replaces.
     */
    class VoicePlayer(private val holder: SquareTrendVoiceHolder, context: Context) : AudioController(context) {

        fun setMediaListener(listener: MediaListener) {
            mMediaListener = listener

        }

    }

    /**
     * Scrolling out of view stops a playing clip.
     */
    override fun onViewInvisible() {
        super.onViewInvisible()
        //不可见时，如果正在播放，立即停止
        if (mPlayer.isLoadMedia) {
            mPlayer.reset()
        }
    }

    override fun onViewVisible() {
        super.onViewVisible()
        // When visible, the current trend is reported to trendCallback; nothing is reported if the
        // info or callback is null.
        trendSquareInfo?.trendInfo?.run {
            trendCallback?.invoke(itemView, this)
        }
    }

    /**
     * Pausing the host lifecycle also stops playback.
     */
    override fun onLifecyclePause() {
        super.onLifecyclePause()
        if (mPlayer.isLoadMedia) {
            mPlayer.reset()
        }
    }

    /**
     * Playback stops on both enter and leave events, since enter is not checked.
     */
    override fun onViewEnter(enter: Boolean) {
        super.onViewEnter(enter)
        //如果正在播放，立即停止
        if (mPlayer.isLoadMedia) {
            mPlayer.reset()
        }
    }

    /**
     * The player is released together with the holder.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPlayer.onDestroy()
    }
}
