/*
 * A skill card with an icon, a gradient-colored name, a price, a description, an order button and
 * an optional voice badge. bindSkill stores the closed and online flags, fills the views, updates
 * the button, applies one of five color styles and reports an exposure event. The button first
 * checks a call manager. It then either toasts an online tip or reports a click and opens the
 * order screen on the active activity with userId and skillId. The name gradient is built in a
 * posted task, after the text and size are set.
 */
package com.zentezo.heiye.accompany.market.skill.ui.adapter.itemView

import app.manager.ActivityStack

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyMarketSkillViewSkillItemBinding
import com.zentezo.heiye.accompany.market.main.lanvoTix.AccompanyMarketMainLanvoTixService
import com.zentezo.heiye.accompany.market.order.ui.activity.AccompanyMarketOrderActivity
import com.zentezo.hy.basic.bean.AccompanySkillInfo
import com.zentezo.hy.basic.bean.VoiceData
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setMarginTop
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.spider.toast.manager.toastLong
import com.dorvinia.cylavik.library.LZImageLoader

import org.json.JSONException

/**
 *@Description: 技能条目
 */
class AccompanyMarketSkillPageItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Set only by bindSkill. When true, a tap shows the tip instead of opening an order.
     */
    private var closed = false
    lateinit var binding: AccompanyMarketSkillViewSkillItemBinding
    /**
     * Starts false and is set true at the end of init, so an item that is never bound still counts
     * as online.
     */
    private var online = false
    /**
     * Empty until bindSkill runs, and openOrder passes it as it is.
     */
    private var skillId: String = ""
    private var skillName: String = ""
    /**
     * Read by the click report, the exposure report and openOrder. It should be set before
     * bindSkill, because the exposure event reads it there.
     */
    var userId: Long = 0

    /**
     * Each palette pairs a start color with an end color for the name gradient, and both are read
     * once when the item is constructed.
     */
    private val blueColors =
        intArrayOf(context.resources.getColor(R.color.accompany_color_2262E1), context.resources.getColor(R.color.accompany_color_992262E1))

    private val purpleColors =
        intArrayOf(context.resources.getColor(R.color.accompany_color_6B14CC), context.resources.getColor(R.color.accompany_color_996B14CC))

    private val pinkColors =
        intArrayOf(context.resources.getColor(R.color.accompany_color_E122DA), context.resources.getColor(R.color.accompany_color_99E122DA))

    private val yellowColors =
        intArrayOf(context.resources.getColor(R.color.accompany_color_F7950D), context.resources.getColor(R.color.accompany_color_99F7950D))

    private val greenColors =
        intArrayOf(context.resources.getColor(R.color.accompany_color_08AE69), context.resources.getColor(R.color.accompany_color_9908AE69))


    init {
        binding =
                AccompanyMarketSkillViewSkillItemBinding.inflate(LayoutInflater.from(context), this, true)
        // hideBadge inside initListeners hides the voice view at start, until bindVoice shows it.
        initListeners()
        online = true
    }

    /**
     * 初始化监听
     */
    private fun initListeners() {
        binding.btnConfirm.setOnClickListener {
            // If the call manager says messages cannot be sent or received, the tap does nothing
            // and shows no tip.
            if (CommonMultiCallBizManager.get().canSendOrReceiveMsg().not()) {
                return@setOnClickListener
            }
            // Closed wins over online: a closed skill shows the tip even when online is true.
            if (closed || online.not()) {
                context.getString(R.string.accompany_online_tips).toastLong()
            } else {
                // The click is reported before the order screen is opened.
                AccompanyMarketMainLanvoTixService.get().accompanyPrivateOrderBtnAppClick(skillName, userId)
                openOrder()
            }
        }
        hideBadge()
    }

    /**
     * 应用样式
     */
    private fun applyStyle(style: Int) {
        // Clears the background first so the chosen resource replaces it.
        binding.container.setBackgroundResource(0)
        // Styles 1 to 5 each pick a palette and a background. Any other number, such as 0 or 7,
        // falls back to blue, like style 1.
        when (style) {
            1 -> {
                setTextColor(blueColors)
                binding.container.setBackgroundResource(R.drawable.accompany_market_skill_bg_skill_blue)
            }

            2 -> {
                setTextColor(purpleColors)
                binding.container.setBackgroundResource(R.drawable.accompany_market_skill_bg_skill_purple)
            }

            3 -> {
                setTextColor(pinkColors)
                binding.container.setBackgroundResource(R.drawable.accompany_market_skill_bg_skill_pink)
            }

            4 -> {
                setTextColor(yellowColors)
                binding.container.setBackgroundResource(R.drawable.accompany_market_skill_bg_skill_yellow)
            }

            5 -> {
                setTextColor(greenColors)
                binding.container.setBackgroundResource(R.drawable.accompany_market_skill_bg_skill_green)
            }

            else -> {
                setTextColor(blueColors)
                binding.container.setBackgroundResource(R.drawable.accompany_market_skill_bg_skill_blue)
            }
        }
    }

    /**
     * 设置文字颜色
     */
    private fun setTextColor(colors: IntArray) {
        // Posted so it runs after the current work on the main thread, once the text set in
        // bindSkill is in place.
        binding.tvSkillName.post {
            // The gradient width is the text size times the character count. For example, a
            // 14-pixel size and 4 characters give 56 pixels, and CLAMP holds the end color past
            // that.
            val shader = LinearGradient(
                0f, 0f,
                (binding.tvSkillName.textSize*binding.tvSkillName.text.length), 0f,
                colors,
                null, Shader.TileMode.CLAMP
            )
            // The shader on the paint colors the text, and invalidate redraws it.
            binding.tvSkillName.paint.shader = shader
            binding.tvSkillName.invalidate()
        }
    }

    /**
     * 绑定数据
     */
    @Throws(JSONException::class)
    fun bindSkill(skill: AccompanySkillInfo, isClose: Boolean, isOnline: Boolean) {
        closed = isClose
        online = isOnline
        skillId = skill.skillId.toString()
        // If skillName is null, this stores the text "null", which is what later reports and
        // navigation use.
        skillName = skill.skillName.toString()
        LZImageLoader.getInstance().displayImage(skill.skillIcon, binding.ivSkill)
        binding.tvSkillName.text = skill.skillName
        // The price gets an x prefix, so a price of 20 shows "x20".
        binding.tvCount.text = "x${skill.skillPrice}"
        binding.tvDesc.text = skill.skillDesc
        // Button background follows the same two flags that the click check reads.
        updateButton(isClose, isOnline)
        // With no style, applyStyle is skipped, so the previous style and palette stay.
        skill.skillStyle?.let {
            applyStyle(it.toInt())
        }
        // The exposure event fires on every bindSkill call that has a name, using the current
        // userId.
        skill.skillName?.let {
            AccompanyMarketMainLanvoTixService.get().accompanyPrivateSkillElementExposure(it, userId)
        }
    }

    /**
     * 隐藏语音视图
     */
    fun hideBadge() {
        binding.voice.quickVisible(false)
    }

    /**
     * 显示语音视图
     */
    fun showBadge() {
        binding.voice.quickVisible(true)
    }

    /**
     * 绑定语音
     */
    fun bindVoice(voiceData: VoiceData) {
        showBadge()
        binding.voice.bind(voiceData)
        // Only LinearLayout params get the top margin of 10 dp converted by dp2px; other param
        // types are left unchanged.
        binding.llContainer.layoutParams.let {
            if (it is LinearLayout.LayoutParams) {
                val p = 10
                it.setMarginTop(dp2px(p))
            }
        }
    }

    /**
     * 打开预约
     */
    private fun openOrder() {
        // Uses the active activity rather than this view's context. If there is none, nothing
        // opens.
        val activity = ActivityStack.getInstance().getActiveActivity()
        activity?.let {
            AccompanyMarketOrderActivity.launch(it, userId, skillId, "im")
        }
    }

    /**
     * Order background only when open and online, otherwise the closed background. It changes only
     * the look; the flags read by the click stay as bindSkill set them.
     */
    fun updateButton(isClose: Boolean, isOnline: Boolean) {
        binding.btnConfirm.setBackgroundResource(0)
        if (isClose.not() && isOnline) {
            binding.btnConfirm.setBackgroundResource(R.drawable.accompany_market_skill_btn_order)
        } else {
            binding.btnConfirm.setBackgroundResource(R.drawable.accompany_market_skill_btn_close)
        }
    }
}
