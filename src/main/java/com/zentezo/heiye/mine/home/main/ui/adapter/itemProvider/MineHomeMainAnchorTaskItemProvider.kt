/*
 * Binds one anchor-task row in the personal-center list; it accepts only
 * UserMinePageMenuItemAnchorTaskInfoBean items and creates its own ViewHolder. In convert it fills
 * the level image, task text, experience and a progress bar from the bean. Progress is the level
 * experience as a whole percentage, written to a SeekBar that ignores touches, while a separate
 * thumb view is moved by margin after layout to track it. Finished tasks swap the count and
 * experience views for a completed icon. Tapping the row reports a click and dispatches the bean's
 * action JSON through the host module.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuHeadInfoBean
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemAnchorTaskInfoBean
import com.zentezo.heiye.mine.home.main.lanvoTix.MineHomeMainLanvoTixService
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.lzlogan.Logz
import app.effect3.ImageLoaderHelper
import org.json.JSONObject

/**
 * 用户个人中心 - 主播任务
 */
class MineHomeMainAnchorTaskItemProvider :
    ItemProvider() {

    companion object {}

    /**
     * 更新 SeekBar thumb 位置，使其跟随进度移动
     * @param holder 当前条目的 ViewHolder
     * @param progress 当前逻辑进度（0~max）
     */
    private fun updateSeekBarThumb(holder: ViewHolder, progress: Int) {
        MethodTracer.i(25937)
        // Posting defers the thumb math until the views have been laid out, since widths read
        // during bind can still be zero; the progress value is captured now.
        holder.getView<SeekBar>(R.id.sbAnchorProcess).let { seekBar ->
            holder.getView<View>(R.id.viewSeekBarThumb).let { thumbView ->
                thumbView.post {
                    updateThumbPosition(seekBar, thumbView, progress)
                }
            }
        }
        MethodTracer.o(25937)
    }

    /**
     * 实际更新 thumb 位置的辅助函数
     */
    private fun updateThumbPosition(seekBar: SeekBar, thumbView: View, progress: Int) {
        MethodTracer.i(25940)
        val seekBarWidth = seekBar.width
        val thumbWidth = thumbView.width
        // 轨道宽度 = SeekBar 宽度
        val trackWidth = seekBarWidth
        // 当前进度对应的偏移（相对于 max）
        val progressOffset = progress * trackWidth / seekBar.max
        // thumb 当前位置（左侧 marginStart）
        var marginStart = progressOffset - (thumbWidth - 6.getDp()) / 2

        // 边界约束：确保 thumb 不会超出轨道
        val maxMargin = trackWidth - (thumbWidth - 6.getDp() * 2)  // 最大左边距（避免超出右边缘）
        // Clamps the margin into [1, maxMargin]. In the example maxMargin = 300 - 18 = 282, so 138
        // is kept, while progress 0 (margin -12) becomes 1 and progress 100 (margin 288) becomes
        // 282.
        marginStart = when {
            marginStart <= 0 -> 1
            marginStart >= maxMargin -> maxMargin
            else -> marginStart
        }

        // 应用位置到 thumbView
        (thumbView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.marginStart = marginStart
        }.let {
            // Reassigning layoutParams is what requests a new layout with the changed margin.
            thumbView.layoutParams = it
        }
        MethodTracer.o(25940)
    }

    override fun getViewType(): Int {
        return R.layout.user_item_view_mine_page_anchor_task
    }

    override fun getLayoutRes(): Int {
        return R.layout.user_item_view_mine_page_anchor_task
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(25935)
        val rs = item is UserMinePageMenuItemAnchorTaskInfoBean
        MethodTracer.o(25935)
        return rs
    }

    class ViewHolder(view: View) : LzViewHolder<UserMinePageMenuHeadInfoBean>(view)

    override fun create(view: View, parent: ViewGroup): ViewHolder {
        MethodTracer.i(25934)
        /**
         * Returns the nested ViewHolder so the cast at the start of convert succeeds.
         */
        return ViewHolder(view).also {
            MethodTracer.o(25934)
        }
    }

    /**
     * This is used as the SeekBar touch listener; returning true consumes every touch so the user
     * cannot drag the progress.
     */
    fun onSeekBarTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(25936)
        val helper = holder as ViewHolder
        val data = bean as UserMinePageMenuItemAnchorTaskInfoBean
        val sbAnchorProcess = helper.getView<SeekBar>(R.id.sbAnchorProcess)
        val ivAnchorLevel = helper.getView<ImageView>(R.id.ivAnchorLevel)
        val anchorTaskNameTv = helper.getView<TextView>(R.id.tvAnchorTaskName)
        val tvMissionExp = helper.getView<TextView>(R.id.tvMissionExp)
        val ivAnchorPoint = helper.getView<ImageView>(R.id.ivAnchorPoint)
        val ivAnchorTaskFinished = helper.getView<ImageView>(R.id.ivAnchorTaskCompleted)
        val tvAnchorTaskProcess = helper.getView<TextView>(R.id.tvAnchorTaskProcess)
        val viewAnchorTask = helper.getView<View>(R.id.viewAnchorTask)
        sbAnchorProcess.setOnTouchListener(::onSeekBarTouch)
        ImageLoaderHelper.newBuilder()
            .load(data.levelImage)
            .centerCrop()
            .placeholder(R.drawable.user_icon_mine_page_anchor_task_level)
            .into(ivAnchorLevel)
        // Gives the percentage of the current level, truncated by integer division, so 45 of 60
        // exp gives 75. A zero total throws ArithmeticException, which is caught and leaves
        // progress at 0.
        var newValue = 0
        try {
            newValue = data.currentLevelExp * 100 / data.currentLevelTotalExp
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only a false finishTask shows the in-progress views; any other value takes the completed
        // branch.
        if (data.finishTask == false) {
            anchorTaskNameTv.text = data.missionDescription
            tvAnchorTaskProcess.text = String.format("（%s/%s）", formatCount(data.curTaskCount, true), formatCount(data.totalTaskCount, false))
            tvAnchorTaskProcess.visibility = View.VISIBLE
            tvMissionExp.text = String.format("+%s", data.missionExp)
            // Paints the experience text with a vertical gradient spanning the view's measured
            // height, then invalidates so the new shader is drawn.
            tvMissionExp.paint.shader = LinearGradient(
                0f,
                0f,
                0f,
                tvMissionExp.measuredHeight.toFloat(),
                R.color.user_color_ffe1bf.getColor(),
                R.color.user_color_fffefc.getColor(),
                Shader.TileMode.CLAMP
            )
            tvMissionExp.invalidate()
            tvMissionExp.visibility = View.VISIBLE
            ivAnchorPoint.visibility = View.VISIBLE
            ivAnchorTaskFinished.visibility = View.GONE
        } else {
            anchorTaskNameTv.text = context.getString(R.string.user_finish_all_anchor_task)
            tvAnchorTaskProcess.visibility = View.GONE
            tvMissionExp.visibility = View.GONE
            ivAnchorPoint.visibility = View.GONE
            ivAnchorTaskFinished.visibility = View.VISIBLE
        }
        // The thumb update runs in a posted callback, so it lands after the progress set on the
        // next line.
        updateSeekBarThumb(helper, newValue)
        sbAnchorProcess.progress = newValue

        viewAnchorTask.setOnClickListener { v ->
            CobraClickReport.startTrace(v)
            MineHomeMainLanvoTixService.get().anchorTaskAppClick()
            // A null action makes the tap only report the click. A string that is not valid JSON
            // or not parsable as an Action is logged, and nothing opens.
            data.action?.let { url ->
                try {
                    val routerAction = Action.parseJson(JSONObject(url), "")
                    ModuleServiceUtil.HostService.module.action(routerAction, context)
                } catch (e: Exception) {
                    Logz.tag("UserMinePageAnchorTaskItemProvider").e("HomeMyPersonalAnchorTaskProvider is $url")
                }
            }
            CobraClickReport.reportSafely(0)
        }
        MethodTracer.o(25936)
    }

    /** 格式化数字为W单位 */
    private fun formatCount(count: Int, isDecimal: Boolean): String {
        MethodTracer.i(25938)
        val originStr = count.toString()
        // Counts below 100000 are returned as plain digits, e.g. 99999.
        if (count < 100000) {
            MethodTracer.o(25938)
            return originStr
        }
        // Counts are shown in units of 10000 with a W suffix. Decimal mode always keeps one place
        // (123456 becomes 12.3W). Otherwise exact multiples drop the decimal (120000 becomes 12W)
        // and other values keep it (125000 becomes 12.5W).
        val rs: String = if (isDecimal) {
            val w = count.toFloat() / 10000
            String.format("%.1fW", w)
        } else {
            if (count % 10000 == 0) {
                String.format("%dW", count / 10000)
            } else {
                val w = count.toFloat() / 10000
                String.format("%.1fW", w)
            }
        }
        MethodTracer.o(25938)
        return rs
    }

}
