/*
 * A badge that shows a family's icon and name, styled by the member's role, and hides itself when
 * there is no family data. initView inflates the layout, reads whether role colors apply and
 * starts the view hidden. loadData then fills it in a fixed order: role styling, card name
 * override, fallback icon, neutral colors, click action. Each later step overrides the earlier
 * ones.
 */
package com.zalnera.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zalnera.common.utils.CommSvgaResEasyUtil;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import kotlinx.android.synthetic.main.common_view_family_info.view.*;

import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.shape.DevShape;
import com.zentezo.hy.common.glide.GlideUtils;

import org.json.JSONObject;

class CommonFamilyInfoView constructor(
        context: Context,
        attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {
    /**
     * When false, loadData replaces the role-specific text color and background with a single
     * neutral pair.
     */
    private var dynamicColorEnable = true

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.common_view_family_info, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonFamilyInfoView)
        dynamicColorEnable = ta.getBoolean(R.styleable.CommonFamilyInfoView_common_dynamic_color_enable, true)
        ta.recycle()
        // The view stays hidden until loadData receives a non-null family.
        visibility = GONE
    }

    fun resetView() {

    }

    /**
     * Null input hides the view and removes the click listener, so a reused view keeps no stale
     * action.
     */
    @SuppressLint("SetTextI18n")
    fun loadData(familyInfo: ZalneRaBusiness.structFamilyInfo?) {
        familyInfo?.let {
            visibility= View.VISIBLE
            // The result decides below whether the role's default icon is loaded instead.
            val isLoadedSvga = CommSvgaResEasyUtil.INSTANCE.load(context, svgaIvFamilyIcon, it.iconUrl, 0)
            val dataBuilder = DevShape.create(0).cornerRadius(100f)
            // Roles 1 to 3 each set the name color, append a role label, paint a rounded
            // background and supply a default icon. Any other role leaves all of these unchanged
            // and yields -1, which means no default icon.
            val defaultDrawableResId = when (it.role) {
                1 -> {  //成员角标
                    tvFamilyName.setTextColor(Color.parseColor("#4282cc"))
                    tvFamilyName.text = "${it.familyName} \u00b7 成员"
                    dataBuilder.solidColor("#194d98ee").into(this)
                    R.drawable.common_icon_family_member
                }
                2 -> { //管理员
                    tvFamilyName.setTextColor(Color.parseColor("#cc40a0"))
                    tvFamilyName.text = "${it.familyName} \u00b7 管理员"
                    dataBuilder.solidColor("#19ff50c8").into(this)
                    R.drawable.common_icon_family_manager
                }
                3 -> { //家族长
                    tvFamilyName.setTextColor(Color.parseColor("#7951e6"))
                    tvFamilyName.text = "${it.familyName} \u00b7 家族长"
                    dataBuilder.solidColor("#19902ad8").into(this)
                    R.drawable.common_icon_family_owner
                }
                else -> -1
            }
            // A present, non-empty card name replaces the role-labeled text but keeps the role's
            // text color.
            val cardFamilyInfo = it.takeIf { it.hasCardFamilyName() }?.takeIf { it.cardFamilyName.isNotEmpty() }
            cardFamilyInfo?.let {
                tvFamilyName.text = cardFamilyInfo.cardFamilyName
            }

            // The fallback icon loads only when the SVGA load reported failure and a role from 1
            // to 3 supplied a resource id.
            if (!isLoadedSvga && defaultDrawableResId > 0) {
                // 加载默认图
                GlideUtils.loadResourceSimple(context, defaultDrawableResId, svgaIvFamilyIcon)
            }

            // 如果不需要动态变色
            if (!dynamicColorEnable) {
                // This runs after the role styling, so the neutral color and background take
                // precedence.
                tvFamilyName.setTextColor(Color.parseColor("#e6ffffff"))
                dataBuilder.solidColorRes(R.color.white_20).into(this)
            }
            // 设置家族点击事件
            if (familyInfo.hasFamilyAction() && familyInfo.familyAction.isNotBlank()) {
                // The action string is parsed as JSON on each tap, not when the data is loaded.
                setOnClickListener {
                    try {
                        ModuleServiceUtil.HostService.actionService?.action(Action.parseJson(JSONObject(familyInfo.familyAction), ""), context)
                    } catch (e: Exception) {
                        // A failure while parsing or dispatching removes the listener, so later
                        // taps do nothing until the next loadData.
                        setOnClickListener(null)
                        Logz.Companion.tag("CommFamilyInfoView").e(e)
                    }
                }
            } else {
                setOnClickListener(null)
            }
        }?:let {
            // The view is hidden when familyInfo is null.
            visibility = View.GONE
            setOnClickListener(null)
        }
    }


}
