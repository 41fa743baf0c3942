/*
 * Extension functions that build and show two fixed dialogs on a FragmentActivity through
 * SpiderUiDialog.Builder: one showing a band title with a subtitle, and a privacy-policy dialog
 * with confirm and cancel buttons. Each function configures title, content and spacing inside
 * apply blocks, builds the dialog, then shows it on supportFragmentManager under a tag from
 * UiHelper.createTag. Each body sits between a MethodTracer enter/exit pair, and the early exit in
 * showPrettyDialog closes that pair before it returns.
 */
package com.zalnera.common.utils

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zentezo.spider.ui.dialog.SpiderUiDialog
import com.zentezo.spider.ui.util.SpiderUiUtil
import com.dorvinia.cylavik.commonbusiness.R
import app.ui.FontManager
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ui.widget.DoubleButtonFooter
import com.zalnera.common.views.dialog.content.SimpleDialogContent
import com.zalnera.common.views.dialog.title.PrettyBandTitle
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.ui.dialog.component.DialogTitle
import com.zentezo.spider.dialog.common.bean.SpiderDialogDirectionRect as Spacing
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder as TextStyleBuilder
import com.zentezo.spider.ui.helper.UiHelper

/**
 * 显示 prettyBand 弹窗
 */
fun FragmentActivity.showPrettyDialog(prettyBand: String, prettyBandTime: String) {
    MethodTracer.enter(63936)
    // The tag is created before the dialog is built and is the one passed to show.
    val tag = UiHelper.createTag()
    val dialog = SpiderUiDialog.Builder().apply {
        setDialogType(0)
        setDialogStyle(com.zentezo.spider.ui.R.style.SpiderCommonDialogStyle)
        setTitle(
            PrettyBandTitle.Builder().apply {
                setTitleString(prettyBand)
                setSubTitleString(prettyBandTime)
            }.build()
        )
        setContent(
            SimpleDialogContent.SimpleDialogContentBuilder().apply {
                decoration = null
                horizontalPadding = 8.dp
                verticalPadding = 8.dp
                textStyle = (
                    TextStyleBuilder().apply {
                        withColor(ContextCompat.getColor(applicationContext, R.color.black_90))
                        withSize(14f)
                    }.build()
                )
                // 没有字体时不显示弹窗
                val typeface = FontManager.getCustomTypeface() ?: run {
                    MethodTracer.exit(63936)
                    return
                }
                this.typeface = typeface
            }.build()
        )
        // Both sides get 32dp of margin, whatever the screen width.
        setDialogMargin(Spacing(32.dp, 32.dp))
    }.build()
    dialog.show(supportFragmentManager, tag)
    MethodTracer.exit(63936)
}

/**
 * 显示隐私协议dialog
 */
fun FragmentActivity.showPrivacyPolicyDialog(
    content: CharSequence,
    onConfirmClick: (() -> Unit)? = null,
    onCancelClick: (() -> Unit)? = null
) {
    MethodTracer.enter(63937)
    val tag = UiHelper.createTag()
    val dialog = SpiderUiDialog.Builder().apply {
        setDialogType(0)
        setDialogStyle(com.zentezo.spider.ui.R.style.SpiderCommonDialogStyle)
        // Only the right side gets padding; the other sides keep the Spacing defaults.
        setDialogPadding(Spacing(right = 16.dp))
        // 15% of the screen width is split over both sides. For example, at 1080px wide each side
        // gets 1080 * 0.15 / 2 = 81px, so the dialog spans 85% of the width.
        setDialogMargin(Spacing((SpiderUiUtil.getScreenWidth() * 0.15 / 2f).toInt(), (SpiderUiUtil.getScreenWidth() * 0.15 / 2f).toInt()))
        setTitle(
            DialogTitle.Builder().apply {
                title(getString(R.string.common_privacy_policy_title))
                bottomMargin(4.dp)
                titleStyle(
                    TextStyleBuilder().apply {
                        withColor(Color.BLACK)
                        withSize(20f)
                    }.build()
                )
            }.build()
        )
        setContent(
            SimpleDialogContent.SimpleDialogContentBuilder().apply {
                text = content
            }.build()
        )
        setFooter(
            DoubleButtonFooter.Builder().apply {
                // Both callbacks default to null, and ?.invoke makes a button with no callback do
                // nothing beyond what the footer itself does.
                positiveClick = {
                    MethodTracer.enter(76083)
                    onConfirmClick?.invoke()
                    MethodTracer.exit(76083)
                }
                negativeClick = {
                    MethodTracer.enter(55721)
                    onCancelClick?.invoke()
                    MethodTracer.exit(55721)
                }
            }.build()
        )
    }.build()
    dialog.show(supportFragmentManager, tag)
    MethodTracer.exit(63937)
}
