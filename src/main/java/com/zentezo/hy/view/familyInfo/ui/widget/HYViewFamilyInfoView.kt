/*
 * Shows a family badge: a rounded pill whose text colour, background tint and icon depend on the
 * bound bean's role, with an animated icon from a URL when one is given. The view starts hidden
 * and becomes visible only when bindData receives a non-null bean. Role styling is applied first,
 * and a disabled dynamic-colour flag then overrides it. Clicks send the bean's JSON action to the
 * host action service, wrapped in click-trace reporting.
 */
package com.zentezo.hy.view.familyInfo.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.view.R
import com.zentezo.hy.view.databinding.HyViewViewFamilyInfoBinding
import com.zentezo.hy.view.familyInfo.bean.HYViewFamilyInfoBean
import com.zentezo.hy.view.familyInfo.util.HYViewFamilyInfoLogUtil
import org.json.JSONObject
import shape.ShapeUtils
import effect2.EffectState

/**
 * 家族头像组件
 */
class HYViewFamilyInfoView : LinearLayoutCompat {

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        // The styled attributes are read and then recycled. If the attribute is not set, the
        // dynamic colour defaults to true.
        val array = context.obtainStyledAttributes(attrs, R.styleable.HYViewFamilyInfoView)
        dynamicColorEnabled = array.getBoolean(
            R.styleable.HYViewFamilyInfoView_hy_view_family_info_dynamic_color_enable,
            true
        )
        array.recycle()
        // The view stays hidden until bindData receives a bean.
        quickVisible(false)
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        // The binding must be inflated before anything else, because bindData reads it and a
        // lateinit property throws if it is read before it is set.
        binding = HyViewViewFamilyInfoBinding.inflate(LayoutInflater.from(context), this)
        initAttributes(context, attributes)
    }

    lateinit var binding: HyViewViewFamilyInfoBinding

    /**
     * When false, bindData replaces the role colours with white text and a white_20 background.
     */
    var dynamicColorEnabled: Boolean = true

    fun bindData(familyInfoBean: HYViewFamilyInfoBean?) {
        if (familyInfoBean != null) {
            quickVisible(true)
            // One builder is reused, so the later dynamic-colour branch repaints the same rounded
            // shape.
            val shapeBuilder = ShapeUtils.getShape(0).setCornerRadius(100f)
            // Roles 1 to 3 each set a text colour, a tint and a drawable. Any other role, such as
            // 0, yields -1 and leaves the text and background as they were.
            val iconRes = when (familyInfoBean.role) {
                1 -> {
                    // 成员
                    binding.tvFamilyName.setTextColor(Color.parseColor("#4282cc"))
                    binding.tvFamilyName.text = familyInfoBean.fullFamilyName
                    shapeBuilder.setSolidColor("#194d98ee").into(this)
                    R.drawable.common_icon_family_member
                }

                2 -> {
                    // 管理员
                    binding.tvFamilyName.setTextColor(Color.parseColor("#cc40a0"))
                    binding.tvFamilyName.text = familyInfoBean.fullFamilyName
                    shapeBuilder.setSolidColor("#19ff50c8").into(this)
                    R.drawable.common_icon_family_manager
                }

                3 -> {
                    // 族长
                    binding.tvFamilyName.setTextColor(Color.parseColor("#7951e6"))
                    binding.tvFamilyName.text = familyInfoBean.fullFamilyName
                    shapeBuilder.setSolidColor("#19902ad8").into(this)
                    R.drawable.common_icon_family_owner
                }

                else -> {
                    -1
                }
            }
            // This also sets the name for roles outside 1 to 3. An empty name leaves the previous
            // text in place.
            if (familyInfoBean.fullFamilyName.isNotEmpty()) {
                binding.tvFamilyName.text = familyInfoBean.fullFamilyName
            }
            // A non-blank URL takes priority. With a blank URL the role drawable is used only when
            // iconRes is positive, so for role 0 the icon is left unchanged.
            if (familyInfoBean.iconURL.isBlank()) {
                if (iconRes > 0) {
                    binding.effectViewFamilyIcon.setBackgroundResource(iconRes)
                }
            } else {
                binding.effectViewFamilyIcon.playAnim(
                    EffectState(familyInfoBean.iconURL).apply {
                        pending = true
                        clearRepeatCount()
                    }
                )
            }
            // This check runs after the role styling so that it overrides the role colours.
            if (dynamicColorEnabled.not()) {
                binding.tvFamilyName.setTextColor(Color.parseColor("#e6ffffff"))
                shapeBuilder.setSolidColorRes(R.color.white_20).into(this)
            }
            if (familyInfoBean.clickAction.isNotBlank()) {
                setOnClickListener {
                    handleClickAction(familyInfoBean, this, it)
                }
            } else {
                // Clearing the listener stops a rebound view from keeping an earlier bean's
                // action.
                setOnClickListener(null)
            }
        } else {
            quickVisible(false)
            setOnClickListener(null)
        }
    }

    companion object {

        fun handleClickAction(
            familyInfoBean: HYViewFamilyInfoBean,
            view: HYViewFamilyInfoView,
            clickView: View
        ) {
            CobraClickReport.startTrace(familyInfoBean)
            try {
                // If actionService is null, nothing runs and nothing is logged. A malformed JSON
                // action is caught below, where the listener is removed so later taps do nothing.
                ModuleServiceUtil.HostService.actionService?.action(
                    Action.parseJson(JSONObject(familyInfoBean.clickAction), ""),
                    view.context
                )
            } catch (e: Exception) {
                view.setOnClickListener(null)
                HYViewFamilyInfoLogUtil.getLogProvider().logErrorWithArgs(
                    TAG, "loadData", "action 处理异常，reason = ${e.message}"
                )
            }
            // This runs after the try, whether or not an Exception was caught.
            CobraClickReport.reportSafely(0)
        }

        const val TAG: String = "HYViewFamilyInfoView"

    }
}
