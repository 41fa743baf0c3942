/*
 * Extension helpers that build dialogs and pop windows from the spider dialog builders. The
 * pop-window helpers on Context only build the window and return it without showing it. The
 * activity helpers configure a builder, build the dialog, show it through the activity's
 * supportFragmentManager under a tag from SpiderDialogUtil.formatNow(), and return the dialog so
 * the caller keeps a handle. The shorter overloads forward to a fuller variant, and any text they
 * leave null or empty falls back to the builder's default or a shared string resource.
 */
package com.zentezo.hy.basic.ext

import android.content.Context
import android.view.Gravity
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.widget.CloseTitleDialogTitle
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.actionSheetDialog.util.SpiderDialogActionSheetDialogBuilder
import com.zentezo.spider.dialog.common.bean.SpiderDialogDirectionRect
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogCommonUtil
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.confirmDialog.provider.ConfirmDialogContent
import com.zentezo.spider.dialog.confirmDialog.provider.SpiderDialogConfirmDialogFooter
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder
import com.zentezo.spider.dialog.popupWindow.ui.widget.SpiderDialogPopWindow
import com.zentezo.spider.ui.util.SpiderUiUtil
import com.dorvinia.cylavik.common.R as CommonR

/**
 * create PopWindow
 */
fun Context.createListPopWindow(listView: ListView, height: Int, width: Int, elevation: Float): SpiderDialogPopWindow = SpiderDialogCommonUtil.run {
    // Inside SpiderDialogCommonUtil.run, that object is an implicit receiver, so its members can
    // be called here without qualification.
    SpiderDialogPopWindow.PopWindowBuilder().run {
        // The builder takes width before height, the reverse of this function's parameter order,
        // so the arguments are swapped on purpose.
        setSize(width, height)
        setElevation(elevation)
        setContentView(listView)
        // The labelled this refers to the receiver Context, because the innermost this here is the
        // builder.
        build(this@createListPopWindow)
    }
}

/**
 * create PopWindow
 */
fun Context.createPopWindow(init: SpiderDialogPopWindow.PopWindowBuilder.() -> Unit): SpiderDialogPopWindow = SpiderDialogCommonUtil.run {
    SpiderDialogPopWindow.PopWindowBuilder().run {
        // The caller's configuration is applied to the fresh builder before build, so anything it
        // sets is in place when the window is created.
        init()
        build(this@createPopWindow)
    }
}

/**
 * 显示带有关闭按钮的确认Dialog
 * @param title 标题
 * @param content 内容
 * @param btHint 提示文本（为空时使用默认文本）
 * @param onConfirmClick 确定点击事件
 */
fun AppCompatActivity.showCloseTitleConfirmDialog(title: String?, content: String, btHint: String?, onConfirmClick: (() -> Unit)?): SpiderDialog {
    // The tag is taken once so the same value is used when the dialog is shown below.
    val tag = SpiderDialogUtil.formatNow()
    SpiderDialogCommonUtil.run {
        return SpiderDialog.Builder().apply {
            setDialogStyle(R.style.SpiderDialogCommonDialogStyle)
            setWindowAnimation(R.style.spider_dialog_center_dialog_anim_style)
            setTitlePadding(SpiderDialogDirectionRect(20.dp, 20.dp, 16.dp, 20.dp))
            // Back presses and outside touches cannot close this dialog, so the confirm button is
            // the only way the user can act on it.
            setCancelableFlag(false)
            setCanceledOnTouchOutside(false)
            // Each value is 7.5% of the display width, so the dialog spans about 85% of the
            // screen. For example, a width of 1080 gives 1080 * 0.15 / 2 = 81 for each value.
            setMargin(SpiderDialogDirectionRect((SpiderUiUtil.getDisplayWidth() * 0.15 / 2).toInt(), (SpiderUiUtil.getDisplayWidth() * 0.15 / 2).toInt()))
            // With a null title no title view is set at all, rather than an empty one.
            if (title != null) {
                setTitle(CloseTitleDialogTitle.Builder().apply {
                    setTitle(title)
                }.build())
            }
            setContent(ConfirmDialogContent.ConfirmDialogContentBuilder().apply {
                setContentText(content)
            }.build())
            setFooter(SpiderDialogConfirmDialogFooter.Builder().apply {
                setShowCancel(false)
                // Only null falls back to the shared iknow string here. An empty btHint is passed
                // through as is, which differs from showConfirmDialog.
                setConfirmText(btHint ?: resources.getString(CommonR.string.iknow))
                setConfirmCallback {
                    onConfirmClick?.invoke()
                }
            }.build())
        }.build().apply {
            // The dialog is still built and returned when the activity is finishing or destroyed,
            // but it is not shown. This avoids a fragment transaction on an activity that is going
            // away.
            if (!isFinishing && !isDestroyed) {
                show(this@showCloseTitleConfirmDialog.supportFragmentManager, tag)
            }
        }
    }
}

/**
 * 显示确认Dialog
 * @param title 标题
 * @param content 内容
 * @param btHint 按钮提示
 * @param onConfirmClick 确定点击事件
 */
fun AppCompatActivity.showConfirmDialog(title: String?, content: String, btHint: String?, onConfirmClick: (() -> Unit)?): SpiderDialog {
    val dialog = SpiderDialogConfirmDialogBuilder().apply {
        cancelable = false
        canceledOnTouchOutside = false
        // A null title leaves the builder's own title state untouched.
        title?.let { title -> setTitle(title) }
        setMessage(content)
        setShowCancelButton(false)
        setMessageGravity(Gravity.CENTER)
        // When btHint is null or empty, the confirm button gets the shared iknow string. Otherwise
        // btHint is used.
        btHint?.takeIf { hint -> hint.isNotEmpty() }?.let { btHint -> setConfirmText(btHint) } ?: setConfirmText(resources.getString(CommonR.string.iknow))
        setOnConfirm {
            // The callback is optional, so clicking confirm with none supplied still runs the
            // builder's own confirm handling.
            onConfirmClick?.invoke()
        }
    }.buildDialog().apply {
        show(this@showConfirmDialog.supportFragmentManager, SpiderDialogUtil.formatNow())
    }
    return dialog
}

/**
 * 显示确认Dialog
 * @param title 标题
 * @param content 内容
 */
fun AppCompatActivity.showConfirmDialog(title: String?, content: String): SpiderDialog {
    // Passing null hint and null callback gives a single iknow button whose click runs no extra
    // code.
    return this.showConfirmDialog(title, content, null, null)
}

/**
 * 显示双按钮Dialog
 * @param title 标题
 * @param content 内容
 * @param onConfirmClick 确定点击回调
 * @param onCancelClick 取消点击回调
 */
fun AppCompatActivity.showDoubleButtonDialog(title: String, content: String, onConfirmClick: (() -> Unit)? = null, onCancelClick: (() -> Unit)? = null): SpiderDialog {
    // The receiver is also a FragmentActivity, so this six-argument call reaches the
    // FragmentActivity variant. Null texts there keep the builder's default button labels.
    return this.showDoubleButtonDialog(title, content, null, null, onConfirmClick, onCancelClick)
}

/**
 * 显示双按钮Dialog
 * @param title 标题
 * @param content 内容
 * @param cancelTitle 取消标题
 * @param okTitle 确定标题
 * @param onConfirmClick 确定点击回调
 * @param onCancelClick 取消点击回调
 */
fun FragmentActivity.showDoubleButtonDialog(title: String, content: String, cancelTitle: String? = null, okTitle: String? = null, onConfirmClick: (() -> Unit)? = null, onCancelClick: (() -> Unit)? = null): SpiderDialog {
    val dialog = SpiderDialogConfirmDialogBuilder().apply {
        cancelable = false
        canceledOnTouchOutside = false
        setTitle(title)
        setMessage(content)
        setMessageGravity(Gravity.CENTER)
        // A null or empty okTitle never calls setConfirmText, so the builder's default confirm
        // label stays. The same holds for cancelTitle on the next line.
        okTitle?.takeIf { okString -> okString.isNotEmpty() }?.let { okString -> setConfirmText(okString) }
        cancelTitle?.takeIf { cancelString -> cancelString.isNotEmpty() }?.let { cancelString -> setCancelText(cancelString) }
        setOnConfirm {
            onConfirmClick?.invoke()
        }
        setOnCancel {
            onCancelClick?.invoke()
        }
    }.buildDialog().apply {
        show(this@showDoubleButtonDialog.supportFragmentManager, SpiderDialogUtil.formatNow())
    }
    return dialog
}

/**
 * 显示双按钮Dialog，带 Dismiss 回调
 * @param title 标题
 * @param content 内容
 * @param cancelText 取消按钮文本
 * @param confirmText 确定按钮文本
 * @param onConfirmClick 确定点击回调
 * @param onCancelClick 取消点击回调
 * @param onDismiss Dismiss 回调
 */
fun AppCompatActivity.showDoubleButtonDialogWithDismiss(title: String, content: String, cancelText: String = "", confirmText: String = "", onConfirmClick: (() -> Unit)? = null, onCancelClick: (() -> Unit)? = null, onDismiss: (() -> Unit)? = null): SpiderDialog {
    // Cancelable flags are not set here, so whatever the builder defaults to for back presses and
    // outside touches applies.
    val dialog = SpiderDialogConfirmDialogBuilder().apply {
        // An empty title or content is skipped rather than set as an empty string. This is also
        // how the empty-string defaults for the button texts fall back to builder labels.
        title.takeIf { titleString -> titleString.isNotEmpty() }?.let { titleString -> setTitle(titleString) }
        content.takeIf { contentString -> contentString.isNotEmpty() }?.let { contentString -> setMessage(contentString) }
        cancelText.takeIf { cancelString -> cancelString.isNotEmpty() }?.let { cancelString -> setCancelText(cancelString) }
        confirmText.takeIf { confirmString -> confirmString.isNotEmpty() }?.let { confirmString -> setConfirmText(confirmString) }
        setOnConfirm {
            onConfirmClick?.invoke()
        }
        setOnCancel {
            onCancelClick?.invoke()
        }
        // The dismiss callback is assigned as a property and is called independently of the
        // confirm and cancel callbacks.
        onDismissCallback = {
            onDismiss?.invoke()
        }
    }.buildDialog().apply {
        show(this@showDoubleButtonDialogWithDismiss.supportFragmentManager, SpiderDialogUtil.formatNow())
    }
    return dialog
}

/**
 * 显示Dialog
 * @param tag tag
 * @param init 配置回调
 */
fun FragmentActivity.showDialog(tag: String = SpiderDialogUtil.formatNow(), init: SpiderDialog.Builder.() -> Unit): SpiderDialog = SpiderDialogCommonUtil.run {
    // The style and animation are set before init, so the caller's init block can override either
    // of them.
    SpiderDialog.Builder().apply {
        setDialogStyle(R.style.SpiderDialogCommonDialogStyle)
        setWindowAnimation(R.style.spider_dialog_center_dialog_anim_style)
        init()
    }.build().apply {
        // As in showCloseTitleConfirmDialog, the dialog is returned unshown when the activity is
        // finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            show(this@showDialog.supportFragmentManager, tag)
        }
    }
}

/**
 * 显示列表 BottomSheetDialog
 * @param title 标题
 * @param itemList 列表项
 * @param decoration RecyclerView的 ItemDecoration
 * @param hasTitle 是否有标题
 * @param onConfirmClick 确定点击回调
 */
@JvmOverloads
fun FragmentActivity.showListBottomSheetDialog(title: String? = "选项", itemList: ArrayList<String>? = null, decoration: RecyclerView.ItemDecoration? = null, hasTitle: Boolean = true, onConfirmClick: ((selectingItem: String, position: Int) -> Unit)? = null): SpiderDialog {
    val dialog = SpiderDialogActionSheetDialogBuilder().apply {
        setTitleVisible(hasTitle)
        // A null title skips setTitleText, while hasTitle alone decides visibility. So hasTitle
        // true with a null title shows the builder's default title text.
        title?.let { mTitle -> setTitleText(mTitle) }
        setTitleStyle(SpiderDialogTextStyleBeanBuilder().apply { withSize(12f) }.build())
        setItemStyle(SpiderDialogTextStyleBean(CommonR.color.color_000000_90.color, 14f))
        decoration?.let { rvDecoration ->
            setItemDecoration(rvDecoration)
        }
        // A null or empty list never reaches setItems, so the sheet keeps whatever items the
        // builder starts with.
        if (!itemList.isNullOrEmpty()) {
            setItems(itemList)
        }
        // The listener forwards the tapped item's text and its position. Nothing happens beyond
        // the builder's own handling when onConfirmClick is null.
        setItemClickListener { selectingItem, position ->
            onConfirmClick?.invoke(selectingItem, position)
        }
        setCancelStyle(SpiderDialogTextStyleBean(CommonR.color.black_40.color, 16f))
    }.build().apply {
        show(this@showListBottomSheetDialog.supportFragmentManager, SpiderDialogUtil.formatNow())
    }
    return dialog
}

/**
 * 显示通用双按钮Dialog
 * @param title 标题
 * @param content 内容
 * @param cancelText 取消按钮文本
 * @param okText 确定按钮文本
 * @param onConfirmClick 确定点击回调
 * @param onCancelClick 取消点击回调
 */
fun FragmentActivity.showCommonDialog(title: String, content: String, cancelText: String?, okText: String?, onConfirmClick: (() -> Unit)?, onCancelClick: (() -> Unit)?): SpiderDialog {
    // This forwards directly to the FragmentActivity showDoubleButtonDialog, so null or empty
    // button texts keep the builder defaults and the dialog cannot be cancelled by back press or
    // outside touch.
    return this.showDoubleButtonDialog(title, content, cancelText, okText, onConfirmClick, onCancelClick)
}
