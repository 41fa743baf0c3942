/*
 * Binds the anchor task item of a multi-type list: a non-draggable level progress bar with a
 * custom thumb, and either the current task with its progress and bonus experience or a
 * finished-all state. isInstance routes beans of the task type here, layout and viewType share one
 * layout id, and create wraps the inflated view. convert looks views up through the holder,
 * computes the percent and switches visibility between the two states. It then places the thumb
 * after layout through a posted task and wires a click that reports the tap and routes the task's
 * action. dataFormat shortens large counts into units of ten thousand.
 */
package com.zentezo.heiye.home.provider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.bean.HomeMyPersonalAnchorTaskInfoBean
import com.zentezo.heiye.home.bean.MyPersonalPageHeadBean
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.lzlogan.Logz
import lib.platform.common.image.ImageLoader
import lib.platform.common.router.ActionRouter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import lib.utils.DensityUtils
import org.json.JSONObject

class HomeMyPersonalAnchorTaskProvider :
    ItemProvider<HomeMyPersonalAnchorTaskInfoBean, HomeMyPersonalAnchorTaskProvider.ViewHolder>() {

    /**
     * The adapter asks each provider in turn, and only HomeMyPersonalAnchorTaskInfoBean items are
     * claimed here, whatever the position.
     */
    override fun isInstance(item: Any, position: Int): Boolean {
        MethodTracer.enter(61035)
        val result = item is HomeMyPersonalAnchorTaskInfoBean
        MethodTracer.exit(61035)
        return result
    }

    override fun create(view: View): ViewHolder {
        MethodTracer.enter(61032)
        val holder = ViewHolder(view)
        MethodTracer.exit(61032)
        return holder
    }

    override fun layout(): Int {
        return R.layout.home_view_my_personal_anchor_task
    }

    /**
     * Returns the same layout id as layout(), so the layout resource doubles as this item's view
     * type.
     */
    override fun viewType(): Int {
        return R.layout.home_view_my_personal_anchor_task
    }

    /**
     * 绑定数据
     * @param context 上下文
     * @param helper 持有数据视图容器[ViewHolder]
     * @param data 主播任务数据[HomeMyPersonalAnchorTaskInfoBean]
     * @param position 位置
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun convert(
        context: Context,
        helper: ViewHolder,
        data: HomeMyPersonalAnchorTaskInfoBean,
        position: Int
    ) {
        MethodTracer.enter(61038)
        val sbAnchorProcess = helper.getView<SeekBar>(R.id.sbAnchorProcess)
        val ivAnchorLevel = helper.getView<ImageView>(R.id.ivAnchorLevel)
        val tvAnchorTaskName = helper.getView<TextView>(R.id.tvAnchorTaskName)
        val tvMissionExp = helper.getView<TextView>(R.id.tvMissionExp)
        val ivAnchorPoint = helper.getView<ImageView>(R.id.ivAnchorPoint)
        val ivAnchorTaskCompleted = helper.getView<ImageView>(R.id.ivAnchorTaskCompleted)
        val tvAnchorTaskProcess = helper.getView<TextView>(R.id.tvAnchorTaskProcess)
        val viewAnchorTask = helper.getView<View>(R.id.viewAnchorTask)

        //消费触摸事件，进度条不可拖动
        sbAnchorProcess.setOnTouchListener { _, _ -> true }

        ImageLoader.getInstance().load(data.levelIcon)
            .centerCrop()
            .placeholder(R.drawable.home_ic_my_personal_anchor_level)
            .into(ivAnchorLevel)
        // Integer percent of level experience, e.g. 350 of 1000 gives 35; any exception, such as
        // integer division by a zero maximum, is printed and the bar falls back to 0.
        val percent = try {
            100 * data.levelExp / data.levelMaxExp
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        //任务是否完成
        if (data.allTaskFinished == false) {
            tvAnchorTaskName.text = data.taskName
            //显示任务进度，格式为“（X/Y）”
            val currentProcess = dataFormat(data.taskProgress, true)
            val totalProcess = dataFormat(data.taskTotal, false)
            tvAnchorTaskProcess.text = String.format("（%s/%s）", currentProcess, totalProcess)
            tvAnchorTaskProcess.visibility = View.VISIBLE
            tvMissionExp.text = String.format("+%s", data.missionExp)
            //设置纵向线性渐变
            val shader = LinearGradient(
                0f,
                0f,
                0f,
                tvMissionExp.measuredHeight.toFloat(),
                DensityUtils.getColor(R.color.home_color_ffe1bf),
                DensityUtils.getColor(R.color.home_color_fffefc),
                Shader.TileMode.CLAMP
            )
            tvMissionExp.paint.shader = shader
            // Redraws so the newly set shader is used for the text.
            tvMissionExp.invalidate()
            tvMissionExp.visibility = View.VISIBLE
            ivAnchorPoint.visibility = View.VISIBLE
            ivAnchorTaskCompleted.visibility = View.GONE
        } else {
            tvAnchorTaskName.text = context.getString(R.string.home_finish_all_anchor_task)
            tvAnchorTaskProcess.visibility = View.GONE
            tvMissionExp.visibility = View.GONE
            ivAnchorPoint.visibility = View.GONE
            ivAnchorTaskCompleted.visibility = View.VISIBLE
        }

        // The thumb uses the percent passed in, not the bar's progress, and its placement is
        // posted, so setting progress afterwards does not change where it lands.
        dynamicSetSeekBarThumbMarginStart(helper, percent)

        sbAnchorProcess.progress = percent

        //点击后按任务数据中的action跳转
        viewAnchorTask.setOnClickListener {
            MethodTracer.enter(61047)
            //上报主播任务点击
            HomeLanvoTixServiceManager.getInstance().getMyPersonalService().anchorTaskAppClick()
            //跳转
            val json = data.actionJson
            // With no action JSON the tap is only reported and nothing opens.
            json?.let {
                try {
                    val action = Action.parseJson(JSONObject(it), "")
                    ActionRouter.ActionService.instance.action(action, context)
                } catch (e: Exception) {
                    // Bad JSON or a failed route is logged with the raw JSON instead of crashing
                    // the click.
                    Logz.tag(TAG).e("HomeMyPersonalAnchorTaskProvider is $json")
                }
            }
            MethodTracer.exit(61047)
        }
        MethodTracer.exit(61038)
    }

    /**
     * 设置自定义滑块[View]的位置，SeekBar本身不显示滑块
     * @param helper 持有数据视图容器[ViewHolder]
     * @param progress 进度
     */
    private fun dynamicSetSeekBarThumbMarginStart(helper: ViewHolder, progress: Int) {
        MethodTracer.enter(61041)
        val sbAnchorProcess = helper.getView<SeekBar>(R.id.sbAnchorProcess)
        val viewSeekBarThumb = helper.getView<View>(R.id.viewSeekBarThumb)
        // Posting defers the work until the views are laid out, so their widths are no longer
        // zero.
        viewSeekBarThumb.post {
            MethodTracer.enter(61049)
            val maxSeekBarWidth = sbAnchorProcess.width
            val thumbWidth = viewSeekBarThumb.width
            //按进度计算滑块在进度条上的偏移
            val seekBarThumbOffset = maxSeekBarWidth * progress / sbAnchorProcess.max
            //设置滑块的动态外边距
            val params = viewSeekBarThumb.layoutParams as ViewGroup.MarginLayoutParams
            // Centres the thumb on the offset with a 6dp allowance: thumb 40px and 6dp as 18px
            // gives 210 - 11 = 199.
            var marginLeft = seekBarThumbOffset - (thumbWidth - DensityUtils.dp2px(6)) / 2
            // The right limit lets the thumb reach the bar's end less that allowance: 600 - (40 -
            // 36) = 596.
            val maxMargin: Int = maxSeekBarWidth - (thumbWidth - DensityUtils.dp2px(6) * 2)
            // Clamps the margin into 1..maxMargin, so zero or negative offsets become 1 and large
            // ones stop at the end.
            marginLeft = if (marginLeft <= 0) {
                1
            } else {
                if (marginLeft >= maxMargin) {
                    maxMargin
                } else {
                    marginLeft
                }
            }
            params.marginStart = marginLeft
            viewSeekBarThumb.layoutParams = params
            MethodTracer.exit(61049)
        }
        MethodTracer.exit(61041)
    }

    /**
     * Below 100000 the raw number is returned, e.g. 99999; above it, 155000 gives "15.5W", and
     * 150000 gives "15W" unless decimal forces "15.0W". String.format uses the default locale, so
     * the decimal separator may be a comma.
     */
    private fun dataFormat(value: Int, decimal: Boolean): String {
        MethodTracer.enter(61044)
        val countStr = value.toString()
        if (value < LARGE_THRESHOLD) {
            MethodTracer.exit(61044)
            return countStr
        }
        val result = when {
            decimal -> String.format("%.1fW", value / TEN_THOUSAND.toFloat())
            value % TEN_THOUSAND == 0 -> String.format("%dW", value / TEN_THOUSAND)
            else -> String.format("%.1fW", value / TEN_THOUSAND.toFloat())
        }
        MethodTracer.exit(61044)
        return result
    }

    /**
     * Only its getView lookups by id are used here.
     */
    class ViewHolder(view: View) : LzViewHolder<MyPersonalPageHeadBean>(view)

    companion object {
        /**
         * Counts below this are shown in full, so the W form first appears at 10W.
         */
        private const val LARGE_THRESHOLD = 100000
        private const val TEN_THOUSAND = 10000
        private const val TAG = "HomeMyPersonalAnchorTas"
    }
}
