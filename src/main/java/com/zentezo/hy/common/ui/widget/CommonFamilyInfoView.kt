/*
 * Shows a family badge: an icon and a name label whose color, rounded background, fallback icon
 * and text depend on the family role, and which opens the family's action when tapped. The
 * constructor inflates the binding into this view, reads the color attribute and leaves the view
 * hidden. setFamilyInfo then shows or hides the view, styles it, and sets or clears the click
 * listener. onFamilyInfoClick turns the stored action JSON into an Action for the host action
 * service.
 */
package com.zentezo.hy.common.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.router.provider.host.IActionService
import com.zentezo.hy.common.glide.GlideUtils
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.zalnera.ZalneRaBusiness.structFamilyInfo
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonViewFamilyInfoBinding
import com.dorvinia.cylavik.lzlogan.Logz
import org.json.JSONObject
import com.zentezo.hy.basic.utils.shape.DevShape

class CommonFamilyInfoView : LinearLayoutCompat {
    /**
     * Read from the common_dynamic_color_enable attribute, defaulting to true; when false,
     * setFamilyInfo replaces the role colors with one fixed text color and a white_20 background.
     */
    var dynamicColorEnabled = true

    var binding: CommonViewFamilyInfoBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context,  attrs) {
        // Inflating with this as parent attaches the layout's children directly to this view.
        binding = CommonViewFamilyInfoBinding.inflate(LayoutInflater.from(context), this)
        readAttributes(context, attrs)
    }

    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonFamilyInfoView)
        dynamicColorEnabled = array.getBoolean(R.styleable.CommonFamilyInfoView_common_dynamic_color_enable, true)
        array.recycle()
        // The view starts hidden, so nothing shows until setFamilyInfo receives a non-null info.
        visibleOrGone(false)
    }

    @SuppressLint("SetTextI18n")
    fun setFamilyInfo(info: structFamilyInfo?) {
        if (info != null) {
            visibleOrGone(true)
            // isSvgaRes is kept so the role's static drawable is loaded only as a fallback, when
            // the SVGA load returns false.
            val isSvgaRes = CommSvgaResEasyUtil.loadSvga(context, binding.familyIcon, info.iconUrl, null)
            val shape = DevShape.create(0)
                .cornerRadius(100f)
            var iconResId = -1
            // Roles 1, 2 and 3 each set a text color, a role-suffixed name and a tinted
            // background; any other role leaves those untouched and iconResId at -1, so no
            // fallback icon loads.
            when (info.role) {
                1 -> {
                    binding.familyName.setTextColor(Color.parseColor("#4282cc"))
                    binding.familyName.text = "${info.familyName} · 成员"
                    shape.solidColor("#194d98ee").into(this)
                    iconResId = R.drawable.common_icon_family_member
                }

                2 -> {
                    binding.familyName.setTextColor(Color.parseColor("#cc40a0"))
                    binding.familyName.text = "${info.familyName} · 管理员"
                    shape.solidColor("#19ff50c8").into(this)
                    iconResId = R.drawable.common_icon_family_manager
                }

                3 -> {
                    binding.familyName.setTextColor(Color.parseColor("#7951e6"))
                    binding.familyName.text = "${info.familyName} · 家族长"
                    shape.solidColor("#19902ad8").into(this)
                    iconResId = R.drawable.common_icon_family_owner
                }
            }

            // A non-empty card name replaces the whole label, role suffix included, while the role
            // color and background stay.
            val isHavaFamilyActionName = info.hasCardFamilyName() && info.cardFamilyName!!.isNotEmpty()

            if (isHavaFamilyActionName) {
                binding.familyName.text = info.cardFamilyName
            }

            if (!isSvgaRes && iconResId > 0) {
                GlideUtils.loadResourceSimple(context, iconResId, binding.familyIcon)
            }

            // This runs after the role branch, so it overrides both the branch's text color and
            // its background on the same shape builder.
            if (!dynamicColorEnabled) {
                binding.familyName.setTextColor(Color.parseColor("#e6ffffff"))
                shape.solidColorRes(R.color.white_20).into(this)
            }
            // Clearing the listener otherwise stops a reused view from keeping the previous info's
            // action.
            if (info.hasFamilyAction() && !info.familyAction.isNullOrBlank()) {
                setOnClickListener { onFamilyInfoClick(info, this, it) }
            } else {
                setOnClickListener(null)
            }
        } else {
            visibleOrGone(false)
            setOnClickListener(null)
        }
    }

    private fun onFamilyInfoClick(
        info: structFamilyInfo,
        view: CommonFamilyInfoView,
        it: View
    ) {
        // Any exception, such as familyAction not being valid JSON, removes the click listener so
        // later taps do nothing, and is logged.
        try {
            val action: IActionService? = ModuleServiceUtil.HostService.actionService
            action?.action(Action.parseJson(JSONObject(info.familyAction), ""), view.context)
        } catch (e: Exception) {
            view.setOnClickListener(null)
            Logz.tag("CommFamilyInfoView").e(e)
        }
    }
}
