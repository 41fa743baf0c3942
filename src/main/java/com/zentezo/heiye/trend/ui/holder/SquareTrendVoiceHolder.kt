/*
 * Binds a voice post in the square feed: the post's text with a three-line expand and collapse
 * toggle, a speech bubble styled by the poster's gender, and an audio clip played through a
 * per-holder AudioController subclass. convert first restores the text to its uncollapsed state.
 * It then posts a runnable that measures the laid-out line count, and wires the player's listener
 * so the play icon, countdown text and wave animation follow playback. A bubble tap goes through
 * onBubbleClick, which either stops or starts the same mPlayer. Pause, scrolling out of view and
 * enter changes reset the player when it has media loaded, while recycle and destroy call its
 * onDestroy.
 */
package com.zentezo.heiye.trend.ui.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.bean.TrendSquareInfo
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.media.AudioPlayerListener
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.opensource.svgaplayer.SVGAImageView
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController

import kotlin.math.roundToInt

import org.json.JSONObject

/**
 * 语音类型
 */
class SquareTrendVoiceHolder(view: View) : BaseSquareTrendHolder(view) {


    /**
     * One controller per holder; convert calls setUp with each bound item's url, so a recycled
     * holder reuses this same controller for the next item.
     */
    private val mPlayer = VoicePlayer(view.context)

    override fun addLayout(parent: ViewGroup) {
        MethodTracer.methodEnter(59236);
        LayoutInflater.from(context).inflate(R.layout.item_view_trend_voice_square, parent, true);
        MethodTracer.methodExit(59236);
    }

    override fun onDestroy() {
        MethodTracer.methodEnter(59242);
        super.onDestroy()
        mPlayer.onDestroy()
        MethodTracer.methodExit(59242);
    }

    override fun onLifecyclePause() {
        MethodTracer.methodEnter(59244);
        super.onLifecyclePause()
        // Reset is guarded by isLoadMedia, so an idle player is left alone; the listener's onReset
        // then restores the play icon and full duration.
        if (mPlayer.isLoadMedia()) {
            mPlayer.reset()
        }
        MethodTracer.methodExit(59244);
    }

    override fun onViewAttachToWindow() {
        MethodTracer.methodEnter(59245);
        super.onViewAttachToWindow()
        MethodTracer.methodExit(59245);
    }

    override fun onViewInvisible() {
        MethodTracer.methodEnter(59241);
        super.onViewInvisible()
        // 滑出屏幕不可见，停止播放
        if (mPlayer.isLoadMedia()) {
            mPlayer.reset()
        }
        MethodTracer.methodExit(59241);
    }

    override fun onViewRecycled() {
        MethodTracer.methodEnter(59238);
        super.onViewRecycled()
        mPlayer.onDestroy()
        MethodTracer.methodExit(59238);
    }

    override fun onViewVisible() {
        MethodTracer.methodEnter(59240);
        super.onViewVisible()
        (itemData as TrendSquareInfo?)?.let {
            it.trendInfo?.let { trendInfo ->
                visibleCallback?.invoke(itemView, trendInfo)
            };
        }
        MethodTracer.methodExit(59240);
    }

    override fun convert(context: Context, provider: ItemProvider<TrendSquareInfo, DevViewHolder<ItemBean>>, data: TrendInfo, position: Int) {
        MethodTracer.methodEnter(59237);
        super.convert(context, provider, data, position)

        setText(R.id.social_trend_card_image_and_text_content, data.content)

        val content = getView(R.id.social_trend_card_image_and_text_content) as TextView
        val expand = getView(R.id.tv_expand) as TextView
        val trendContent = getView(R.id.fl_trend_content) as ViewGroup

        val maxLines = 3
        // Restores the uncollapsed default: expand hidden, unlimited lines and a 4dp top margin.
        // At density 3.0 that margin is 12px.
        val reset = {
            MethodTracer.methodEnter(67243);
            expand.gone()
            content.maxLines = Integer.MAX_VALUE
            (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin = (context.resources.displayMetrics.density * 4).roundToInt()
            expand.setText(R.string.str_expand)
            MethodTracer.methodExit(67243);
        }
        // Resetting before posting keeps a recycled view from carrying the previous item's
        // collapsed state. The posted runnable runs after layout, so lineCount reflects the new
        // text.
        reset()
        content.post(ExpandCollapseRunnable(content, maxLines, expand, content, trendContent, context))
        expand.setOnClickListener {
            expandOrCollapse(content, expand, it)
        }
        // With no trendUserInfo only the bubble's click listener is cleared; tag, duration and
        // colors keep whatever the previous binding set.
        data.trendUserInfo?.let { trendUser ->

            // 气泡背景颜色
            data.simpleUser?.let { user ->
                if (user.gender == 0) {
                    // 男
                    setBackgroundRes(R.id.ll_bubble, R.drawable.bg_square_trend_voice_boy)
                    // Gender 0 gets this background and tag set; every other value, including
                    // unknown ones, falls to the else branch.
                    setBackgroundRes(R.id.tv_tag, R.drawable.bg_radius_10_d8f7ff)
                    setTextColor(R.id.tv_tag, context.resources.getColor(R.color.color_3dbeff))
                } else {// 女
                    setBackgroundRes(R.id.ll_bubble, R.drawable.bg_square_trend_voice_girl)
                    setBackgroundRes(R.id.tv_tag, R.drawable.bg_radius_10_ffe0e6)
                    setTextColor(R.id.tv_tag, context.resources.getColor(R.color.color_B3FF528B))
                }
                // 标签
                trendUser.tags.firstOrNull()?.let {
                    // Only the first tag is shown; an empty tag list hides the tag view.
                    setVisible(R.id.tv_tag, true)
                    setTextString(R.id.tv_tag, it)
                } ?: run {
                    setVisible(R.id.tv_tag, false)
                }
            }
            // 时长
            setTextString(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), trendUser.duration))
            //播放url
            mPlayer.setUp(trendUser.url)
            // The static play icon is the initial state before any playback callback. The player
            // already holds the new url when the listener below replaces the old one.
            setImageRes(R.id.iv_control, R.drawable.common_ic_trend_play)//图片小图标
            // setMediaListener overwrites the previous listener, so callbacks only update this
            // holder's views. trendUser is captured so completion and reset can restore its full
            // duration.
            mPlayer.setMediaListener(object : AudioPlayerListener() {
                @SuppressLint("SetTextI18n")
                override fun onAutoCompletion() { //播放完成
                    MethodTracer.methodEnter(64388);
                    super.onAutoCompletion()
                    // Completion restores the same idle look as onReset: full duration, play icon,
                    // static indicator shown and wave hidden but still taking space.
                    setTextString(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), trendUser.duration))
                    setImageRes(R.id.iv_control, R.drawable.common_ic_trend_play)
                    //svga
                    setVisible(R.id.view_svga_indicator, true)
                    setVisibleOrInvisible(R.id.iv_svga, false)
                    MethodTracer.methodExit(64388);
                }

                /**
                 * 播放进度回调
                 *
                 * @param percentage 百分比
                 * @param position   当前播放时间毫秒数
                 * @param dur        总时长毫秒数
                 */
                @SuppressLint("SetTextI18n")
                override fun onProgress(percentage: Int, position: Long, dur: Long) {
                    MethodTracer.methodEnter(64390);
                    super.onProgress(percentage, position, dur)
                    //倒计时
                    val millisUntilFinished = (dur - position).toDouble()
                    // Remaining milliseconds are shown as whole seconds, truncated by toInt. For
                    // example, dur 15000 and position 3400 leave 11600, which displays as 11.
                    val time = Math.rint(millisUntilFinished)
                    setTextString(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), (time / 1000).toInt()))
                    MethodTracer.methodExit(64390);
                }

                @SuppressLint("SetTextI18n")
                override fun onReset() { //重置
                    MethodTracer.methodEnter(64389);
                    super.onReset()
                    setTextString(R.id.tv_duration, String.format(context.resources.getString(R.string.common_voice_time), trendUser.duration))
                    setImageRes(R.id.iv_control, R.drawable.common_ic_trend_play)
                    //svga
                    setVisible(R.id.view_svga_indicator, true)
                    setVisibleOrInvisible(R.id.iv_svga, false)
                    MethodTracer.methodExit(64389);
                }

                override fun onStart() { //播放开始
                    MethodTracer.methodEnter(64387);
                    super.onStart()
                    // On start the icon becomes stop and the static indicator is hidden. The SVGA
                    // view is shown and loaded by its resource key.
                    setImageRes(R.id.iv_control, R.drawable.common_ic_trend_stop)
                    //svga
                    setVisible(R.id.view_svga_indicator, false)
                    (getView(R.id.iv_svga) as SVGAImageView).let { svgaImgView ->
                        svgaImgView.visible()
                        PPResxManager.loadSvga(svgaImgView, "key_svga_trend_voice_wave")
                    };
                    MethodTracer.methodExit(64387);
                }
            })
            setOnClickListener(R.id.ll_bubble) {
                onBubbleClick(this, it, data.trendId)
            }
        } ?: run {
            setOnClickListener(R.id.ll_bubble, null)
        }
        MethodTracer.methodExit(59237);
    }

    /**
     * Any change of enter state, true or false, stops a loaded player.
     */
    override fun onViewEnter(enter: Boolean) {
        MethodTracer.methodEnter(59243);
        super.onViewEnter(enter)
        if (mPlayer.isLoadMedia()) {
            mPlayer.reset()
        }
        MethodTracer.methodExit(59243);
    }

    companion object {
        /**
         * 展开/闭合
         * @param content
         */
        fun expandOrCollapse(content: TextView, expand: TextView, it: View) {
            MethodTracer.methodEnter(59246);
            // The toggle keys on exactly 3, the same value convert passes as maxLines. Any other
            // count, such as Integer.MAX_VALUE after expanding, collapses back to 3.
            if (content.maxLines == 3) {
                content.maxLines = Integer.MAX_VALUE
                expand.setText(R.string.str_collapse)
            } else {
                content.maxLines = 3
                expand.setText(R.string.str_expand)
            }
            MethodTracer.methodExit(59246);
        }

        /**
         * 点击播放语音
         */
        fun onBubbleClick(holder: SquareTrendVoiceHolder, it: View, momentId: Long) {
            MethodTracer.methodEnter(59247);
            // A tap while media is loaded only stops playback. Otherwise a click event is reported
            // with the moment id and type "2", and playback starts.
            if (holder.mPlayer.isLoadMedia()) {
                holder.mPlayer.reset()
            } else {
                val params = mapOf("momentId" to momentId.toString(), "momentType" to "2")
                // runCatching swallows any failure from reporting, so start is still reached.
                runCatching {
                    SpiderLanvoTixManager.instance.reportEvent("EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK", JSONObject(params), false)
                }
                holder.mPlayer.start()
            }
            MethodTracer.methodExit(59247);
        }
    }


    /**
     * Being an inner class ties each player to its holder. setMediaListener writes the
     * controller's mMediaListener field, which convert uses to attach its per-item callbacks.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {

        fun setMediaListener(mMediaListener: MediaListener) {
            MethodTracer.methodEnter(54754);
            this.mMediaListener = mMediaListener
            MethodTracer.methodExit(54754);
        }
    }

    /**
     * content and contentView receive the same TextView from convert, so the line count is read
     * and the limit set on one view.
     */
    private class ExpandCollapseRunnable(
            private val content: TextView,
            private val maxLines: Int,
            private val expand: TextView,
            private val contentView: TextView,
            private val trendContent: ViewGroup,
            private val context: Context
    ) : Runnable {

        override fun run() {
            MethodTracer.methodEnter(63864);
            // A five-line text with maxLines 3 collapses to three lines, shows the expand button
            // and drops the top margin to 0. A two-line text keeps unlimited lines and the 4dp
            // margin.
            val beyond = content.lineCount > maxLines
            if (beyond) {
                expand.visible()
                contentView.maxLines = maxLines
                (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin = 0
            } else {
                expand.gone()
                contentView.maxLines = Integer.MAX_VALUE
                (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin =
                        (context.resources.displayMetrics.density * 4).roundToInt()
            }
            MethodTracer.methodExit(63864);
        }
    }
}
