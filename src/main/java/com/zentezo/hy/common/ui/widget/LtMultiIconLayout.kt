/*
 * Older medal-only counterpart of the effect labels in CommonMultipleIconLayout. addMedals adds
 * one inflated animated effect view for each MedalBean with a non-blank url. createMedalView
 * builds that view the same way and copies the row limit and spacing from the LabelStyle onto this
 * layout. Tapping a medal runs its action and passes the owner's id when the medal belongs to
 * someone other than the signed-in user.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.maven.provider.LabelStyle
import com.zentezo.hy.basic.ui.widget.flowlayout.FlowLayout
import com.zentezo.hy.common.effect.ui.widget.HyEffectView
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import effect.EffectParams
import effect.SvgaOptions

@Deprecated("后续建议逐步使用CommonMultipleIconLayout")
class LtMultiIconLayout(ctx : Context, attributeSet: AttributeSet) : FlowLayout(ctx, attributeSet) {

    fun createMedalView(
        medalBean: MedalBean,
        iconHeight: Int,
        bgStyle: LabelStyle?
    ): View {
        val layout = View.inflate(context, R.layout.common_view_multi_icon, null)
        layout.onClick {
            medalBean.action.takeIf { !it.isNullOrEmpty() }?.let {
                Logz.tag(javaClass.simpleName).d("点击勋章，跳转详情")
                // A userId of 0 or less, or the session's own uid, opens the action without a
                // targetUserId extra.
                if (medalBean.userId > 0 && medalBean.userId != SessionManager.getSessionHelper().getSessionUid()) {
                    it.goAction(context, mapOf(Pair("targetUserId", medalBean.userId.toString())))
                } else {
                    it.goAction(context)
                }
            }
        }
        val hyEffectView = layout.findViewById<HyEffectView>(R.id.hyEffectViewMultiIcon)
        val params = EffectParams(medalBean.url ?: "")
        val svgaOptions = SvgaOptions()
        bgStyle?.let {
            if (it.maxRow() > 0) {
                this.maxRow = it.maxRow()
            }
            // The effect size is set only when both style dimensions are positive.
            if (it.effectWidth() > 0 && it.effectHeight() > 0) {
                svgaOptions.setWidth(it.effectWidth())
                svgaOptions.setHeight(it.effectHeight())
            }
            this.horizontalSpace = it.horizontalSpace()
            this.verticalSpace = it.verticalSpace()
            layout.setPadding(
                it.paddingLeft(),
                it.paddingTop(),
                it.paddingRight(),
                it.paddingBottom()
            )
            it.background()?.let {
                layout.background = it
            }
        }
        val ratio = medalBean.aspect ?: 1f
        // Width equals iconHeight divided by aspect, truncated: iconHeight 30 with aspect 0.5
        // gives 60, and a null, zero or negative aspect falls back to a square.
        val aspect = iconHeight / (if (ratio > 0f) ratio else 1f)
        // With iconHeight of 0 or less the view keeps its inflated layout params.
        if (iconHeight > 0) {
            hyEffectView.layoutParams = ViewGroup.MarginLayoutParams(aspect.toInt(), iconHeight)
        }
        params.setSvgaOptions(svgaOptions)
        params.setSmallPagAnim(true)
        params.setLoop(-1)
        hyEffectView.play(params)
        return layout
    }

    fun addMedals(
        list: List<MedalBean?>?,
        iconHeight: Int,
        bgStyle: LabelStyle?,
    ) {
        // There is no runCatching here, so an exception from createMedalView propagates. Null
        // items and blank urls are skipped, yet the layout is made visible for every item of a
        // non-empty list.
        list?.takeIf { it.isNotEmpty() }?.forEach { item ->
            this.setVisible()
            if (item != null && !item.url.isNullOrBlank()) {
                addView(
                    createMedalView(item, iconHeight, bgStyle)
                )
            }
        }
    }
}
