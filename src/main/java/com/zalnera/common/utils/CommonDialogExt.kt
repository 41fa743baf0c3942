package com.zalnera.common.utils

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zentezo.spider.ui.dialog.SpiderUiDialog
import com.zentezo.spider.ui.util.SpiderUiUtil
import com.dorvinia.cylavik.commonbusiness.R
import app.ui.FontManager
import com.zentezo.hy.basic.ext.dp
import lib.base.common.ext.getResourceString
import lib.base.widget.dialog.DialogFooter
import lib.base.widget.dialog.MessageContent
import lib.base.widget.dialog.PrettyBandTitle
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import lib.component.spider.ui.dialog.content.DialogContent
import lib.component.spider.ui.dialog.content.DialogTitle
import lib.component.spider.ui.dialog.style.Spacing
import lib.component.spider.ui.dialog.style.TextStyleBuilder
import lib.component.spider.ui.utils.DialogTags

/**
 * 显示 prettyBand 弹窗
 */
fun FragmentActivity.showPrettyDialog(prettyBand: String, prettyBandTime: String) {
    MethodTracer.enter(63936)
    // A fresh tag on every call, so repeated calls add separate dialogs instead of reusing one by
    // tag.
    val tag = DialogTags.generateTag()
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
            DialogContent.Builder().apply {
                setDialogContentDecoration(null)
                setDialogContentHorizontalPadding(8.dp)
                setDialogContentVerticallyPadding(8.dp)
                setDialogContentStyle(
                    TextStyleBuilder().apply {
                        setColor(ContextCompat.getColor(applicationContext, R.color.black_90))
                        setSize(14f)
                    }.build()
                )
                // 没有字体时不显示弹窗
                val typeface = FontManager.getCustomTypeface() ?: run {
                    // apply is inline, so this return leaves showPrettyDialog itself and the
                    // dialog is never built or shown. The tracer exit comes first so enter and
                    // exit stay paired.
                    MethodTracer.exit(63936)
                    return
                }
                setDialogContentTypeface(typeface)
            }.build()
        )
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
    val tag = DialogTags.generateTag()
    val dialog = SpiderUiDialog.Builder().apply {
        setDialogType(0)
        setDialogStyle(com.zentezo.spider.ui.R.style.SpiderCommonDialogStyle)
        // Only the right side gets padding.
        setDialogPadding(Spacing(right = 16.dp))
        // Each side gets 7.5% of the screen width, so the dialog spans 85%. For example, 1080 px
        // gives 81 px margins and a 918 px dialog. toInt() truncates.
        setDialogMargin(Spacing((SpiderUiUtil.screenWidth * 0.15 / 2f).toInt(), (SpiderUiUtil.screenWidth * 0.15 / 2f).toInt()))
        setTitle(
            DialogTitle.Builder().apply {
                setTitleContent(getResourceString(R.string.common_privacy_policy_title))
                setTitleBottomPadding(4.dp)
                setTitleStyle(
                    TextStyleBuilder().apply {
                        setColor(Color.BLACK)
                        setSize(20f)
                    }.build()
                )
            }.build()
        )
        setContent(
            MessageContent.Builder().apply {
                setMessageContent(content)
            }.build()
        )
        setFooter(
            DialogFooter.Builder().apply {
                // A null callback makes the button block do nothing besides the tracer calls.
                setPositiveBtnBlock {
                    MethodTracer.enter(76083)
                    onConfirmClick?.invoke()
                    MethodTracer.exit(76083)
                }
                setNegativeBtnBlock {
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
