/*
 * Extension functions on FragmentActivity that build and show three SpiderDialog variants: a band
 * notice with one confirm button, a privacy-policy agree/disagree dialog, and a non-cancelable
 * single-button confirm dialog. Each one assembles its title, content and footer providers through
 * their builders and sets text styles. Each shows the result in supportFragmentManager under a tag
 * from SpiderDialogUtil.formatNow(). The first and third skip showing when the activity is
 * finishing or destroyed, and the third also returns the built dialog.
 */
@file:JvmName("CommonDialogExtKt")

package com.zentezo.hy.common.utils

import android.graphics.Color
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ui.widget.SingleButtonDialogFooter
import com.zentezo.hy.common.ui.widget.PrettyBandDialogContent
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.alertDialog.provider.SpiderDialogAlertDialogFooter
import com.zentezo.spider.dialog.common.bean.SpiderDialogDirectionRect
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.confirmDialog.provider.ConfirmDialogContent
import com.zentezo.spider.dialog.confirmDialog.provider.SpiderDialogConfirmDialogTitle
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder
import com.zentezo.spider.ui.util.SpiderUiUtil
import com.dorvinia.cylavik.commonbusiness.R as CommonBusinessR
import app.ui.FontManager

/**
 * Shows prettyBand and prettyBandTime in a PrettyBandDialogContent, with title, content and footer
 * paddings all zero.
 */
fun FragmentActivity.showPrettyDialog(prettyBand: String, prettyBandTime: String) {
    val tag = SpiderDialogUtil.formatNow()
    SpiderDialog.Builder().apply {
        setDialogStyle(R.style.SpiderDialogCommonDialogStyle)
        setWindowAnimation(R.style.spider_dialog_center_dialog_anim_style)
        setTitlePadding(SpiderDialogDirectionRect(0, 0, 0, 0))
        setContentPadding(SpiderDialogDirectionRect(0, 0, 0, 0))
        setFooterPadding(SpiderDialogDirectionRect(0, 0, 0, 0))
        setContent(
                PrettyBandDialogContent.PrettyBandDialogContentBuilder().run {
                    setBand(prettyBand)
                    setBandTime(prettyBandTime)
                    build()
                }
        )
        setFooter(
                SpiderDialogAlertDialogFooter.Builder().run {
                    // Only the confirm button is visible, styled black_90 at size 14.
                    setCancelVisible(false)
                    val buttonStyle = SpiderDialogTextStyleBeanBuilder()
                        .withColor(ContextCompat.getColor(applicationContext, CommonBusinessR.color.black_90))
                        .withSize(14F)

                    setConfirmStyle(buttonStyle.build())
                    // The elvis return is a non-local return from showPrettyDialog itself. If
                    // getSansBoldTypeface() yields null, the footer is not finished and no dialog
                    // is built or shown.
                    setTypeface(
                        FontManager.getSansBoldTypeface() ?: return
                    )
                    build()
                }
        )


    }.build().also {
        // On a finishing or destroyed activity the built dialog is not shown and is simply
        // dropped.
        if (!isFinishing && !isDestroyed) {
            it.show(supportFragmentManager, tag)
        }
    }

}

/**
 * The title is black at size 20 and the message is left-aligned. The agree and disagree labels
 * come from CommonBusinessR strings.
 */
fun FragmentActivity.showPrivacyPolicyDialog(
        title: String,
        content: CharSequence,
        onConfirmClick: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null
) {
    SpiderDialogConfirmDialogBuilder().apply {
        setTitle(title)
        setTitleStyle(
                SpiderDialogTextStyleBeanBuilder()
                        .withColor(Color.BLACK)
                        .withSize(20F)
                        .build()
        )
        setMessageGravity(Gravity.LEFT)
        setMessage(content)
        setConfirmText(com.zentezo.hy.basic.ext.getString(CommonBusinessR.string.common_privacy_agree))
        setCancelText(com.zentezo.hy.basic.ext.getString(CommonBusinessR.string.common_privacy_not_argee))
        // Both callbacks are optional and are invoked only when non-null. Omitting one makes that
        // click run no caller code.
        setOnConfirm {
            onConfirmClick?.invoke()
        }
        setOnCancel {
            onCancelClick?.invoke()
        }
    }.buildDialog().show(supportFragmentManager, SpiderDialogUtil.formatNow())
}

/**
 * Returns the dialog even when it was not shown because the activity is finishing or destroyed. A
 * caller holding it should not assume it is on screen.
 */
fun FragmentActivity.showSingleButtonConfirmDialog(
    title: String?,
    content: CharSequence,
    onConfirmClick: (() -> Unit)? = null
): SpiderDialog {

    val tag = SpiderDialogUtil.formatNow()


    // Local alias for the SpiderDialogUtil object, used below to resolve the content text colour.
    val spiderDialogUtil = SpiderDialogUtil
    return SpiderDialog.Builder().apply {
        setDialogStyle(R.style.SpiderDialogCommonDialogStyle)
        setWindowAnimation(R.style.spider_dialog_center_dialog_anim_style)
        setTitlePadding(SpiderDialogDirectionRect(0, 0.dp, 20.dp, 0.dp))
        // Back-press cancel and outside-touch cancel are both turned off.
        setCancelableFlag(false)
        setCanceledOnTouchOutside(false)
        // Both margin arguments are 7.5% of the display width. For a 1080-px display, 1080 × 0.15
        // = 162, halved to 81 and truncated by toInt().
        setMargin(
            SpiderDialogDirectionRect(
                (SpiderUiUtil.getDisplayWidth()
                    .times(0.15) / 2).toInt(),
                (SpiderUiUtil.getDisplayWidth()
                    .times(0.15) / 2).toInt()
            )
        )
        setTitle(
            SpiderDialogConfirmDialogTitle.Builder().run {
                // A null title leaves the title text unset, but the black size-20 style is still
                // applied.
                title?.let { setTitleText(it) }
                setTitleStyle(
                    SpiderDialogTextStyleBeanBuilder()
                        .withColor(Color.BLACK)
                        .withSize(20F)
                        .build()
                )
                this.build()
            }
        )
        setContent(

            ConfirmDialogContent.ConfirmDialogContentBuilder().run {
                setContentText(content)
                setTextStyle(
                    SpiderDialogTextStyleBeanBuilder()
                        .withColor(spiderDialogUtil.getColor(CommonBusinessR.color.standard_black_40))
                        .withSize(14F)
                        .build()
                )
                setMaxLength(17)
                this.build()
            }

        )
        setFooterPadding(
            SpiderDialogDirectionRect(
                36.dp,
                36.dp,
                15.dp,
                20.dp
            )
        )

        setFooter(
            SingleButtonDialogFooter.Builder().run {
                // With a null onConfirmClick, the confirm click runs no caller code.
                setOnConfirm {
                    onConfirmClick?.invoke()
                }
                build()
            }
        )
    }.build().also {
        if (!isFinishing && !isDestroyed) {
            it.show(supportFragmentManager, tag)
        }
    }
}
