/*
 * Holds shared dialog settings as mutable properties and copies them onto a SpiderDialog.Builder
 * in build, which then produces the dialog. Subclasses can override offset, padding and insets to
 * supply their own defaults. build applies every base setting first and runs the caller's init
 * last on the same builder, so anything set in init wins. background is applied only when
 * non-null, so otherwise the builder keeps whatever background it already has.
 */
package com.zentezo.spider.dialog.common.base

import android.graphics.drawable.Drawable
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogDirectionRect
import com.zentezo.spider.dialog.common.define.SpiderDialogPosition
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil

/**
 * Builder 基类，定义 SpiderDialog 基本配置接口
 *
 */
open class SpiderDialogBaseBuilder {
    var position = SpiderDialogPosition.POS_CENTER //弹窗展示的位置

    var style: Int =
        R.style.SpiderDialogCommonDialogStyle //弹窗展示的样式

    var animStyle: Int = R.style.spider_dialog_center_dialog_anim_style //弹窗的动画

    var cancelable: Boolean = SpiderDialog.DialogDefaults.defaultCanceledOnTouchOutside //点击弹窗外部时能否取消弹窗表现
    var canceledOnTouchOutside: Boolean =
        SpiderDialog.DialogDefaults.defaultCancelable // 点击回退时，能否取消弹窗。

    var onShowCallback: ((SpiderDialog) -> Unit)? = null // 弹窗展示时回调

    var onDismissCallback: ((SpiderDialog) -> Unit)? = null // 弹窗消失时回调

    /**
     * Both 32dp values are converted to pixels once, when this builder is created, through
     * SpiderDialogUtil.intDpToPx.
     */
    var margin: SpiderDialogDirectionRect = SpiderDialogDirectionRect(
        SpiderDialogUtil.intDpToPx(32),
        SpiderDialogUtil.intDpToPx(32),
    ) // 弹窗内部元素与边界的距离

    var background: Drawable? = null // 弹窗背景

    var gravity: Int = SpiderDialog.DialogDefaults.cornerRadius // 弹窗圆角度数

    /**
     * Open, together with padding and insets, so a subclass can replace the empty
     * SpiderDialogDirectionRect default.
     */
    open var offset: SpiderDialogDirectionRect = SpiderDialogDirectionRect() // 标题的外边距

    open var padding: SpiderDialogDirectionRect = SpiderDialogDirectionRect() //  内容区的外边距

    open var insets: SpiderDialogDirectionRect = SpiderDialogDirectionRect() // 按钮的外边距


    /**
     * 构建Dialog
     * @param init 对 SpiderDialog.Builder 的额外配置
     */
    internal fun build(builder: SpiderDialog.Builder,
                       init: (SpiderDialog.Builder) -> Unit): SpiderDialog {
        // apply configures the passed builder in place and build() runs only after init, so init
        // sees and can overwrite every value set above.
        return builder.apply {
            setWindowAnimation(animStyle)
            setGravity(position)
            setDialogStyle(style)
            setCanceledOnTouchOutside(cancelable)
            setCancelableFlag(canceledOnTouchOutside)
            setDismissListener {
                onShowCallback?.invoke(it)
            }
            setShowListener {
                onDismissCallback?.invoke(it)
            }
            setMargin(margin)
            setTitlePadding(offset)
            setContentPadding(padding)
            setFooterPadding(insets)
            // A null background skips the setter rather than passing null through.
            background?.let { setBackground(it) }
            setCornerRadius(gravity)
            init(this)
        }.build()
    }
}
