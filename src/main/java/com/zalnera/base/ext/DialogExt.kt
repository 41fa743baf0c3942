/*
 * Extension functions that assemble dialogs and popup windows from SpiderUiDialog.Builder and
 * PopWindowBuilder components and return the built object. The dialog helpers set a type, style
 * and spacing, then attach title, content and footer components. They build the dialog, show it on
 * the activity's supportFragmentManager under a tag from UiHelper.createTag(), and return it so
 * callers can keep a handle. The pop-window helpers only build against the receiver context and
 * never show anything. Every function wraps its body in a MethodTracer.start/end pair with its own
 * numeric id.
 */
package com.zalnera.base.ext

import android.content.Context
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.spider.ui.R
import com.zentezo.spider.ui.dialog.SpiderUiDialog
import com.zentezo.spider.ui.dialog.SpiderUiDialog.Builder
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean as TextStyleBean
import com.zentezo.spider.ui.dialog.bottomsheet.SpiderUiBottomSheetContent
import com.zentezo.spider.ui.util.SpiderUiUtil

import com.zentezo.hy.basic.ui.widget.CloseTitleDialogTitle as CloseTitle
import com.zentezo.hy.basic.ui.widget.DoubleButtonFooter
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import app.common.ResourceStrings
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.ui.dialog.bottomsheet.BottomSheetFooter
import com.zentezo.hy.basic.ui.widget.SingleButtonDialogFooter
import com.zalnera.common.views.dialog.content.SimpleDialogContent
import com.zentezo.spider.ui.dialog.component.DialogTitle
import com.zentezo.spider.dialog.popupWindow.ui.widget.SpiderDialogPopWindow as SpiderUiPopWindow
import com.zentezo.spider.dialog.common.bean.SpiderDialogDirectionRect as Spacing
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder as TextStyleBuilder
import com.zentezo.spider.ui.helper.UiHelper

import java.util.ArrayList

/**
 * Delegates with null button text and null callback, so the footer falls back to the iknow string
 * and its button runs no caller code.
 */
fun AppCompatActivity.showConfirmDialog(title: String?, content: String): SpiderUiDialog {
    MethodTracer.start(88538)
    val confirmDialog = showConfirmDialog(title, content, null, null)
    MethodTracer.end(88538)
    return confirmDialog
}

/**
 * Builds a non-cancelable dialog with an optional title, a text body and a single button, and
 * returns it already shown.
 */
fun AppCompatActivity.showConfirmDialog(title: String?, content: String, btHint: String?, onConfirmClick: (() -> Unit)?): SpiderUiDialog {
    MethodTracer.start(88537)
    // A fresh tag per call is handed to show, so several of these dialogs can coexist in the
    // fragment manager without sharing a tag.
    val dialogTag = UiHelper.createTag()
    // The first two margin values are each 7.5% of the screen width, truncated: on a 1080 px
    // screen, 1080 * 0.15 / 2 = 81.0 gives 81 px. Neither back press nor an outside touch cancels
    // the dialog.
    val builder = Builder()
        .setDialogType(0)
        .setDialogStyle(R.style.SpiderCommonDialogStyle)
        .setBackCancelable(false)
        .setOutCancelable(false)
        .setDialogMargin(Spacing((SpiderUiUtil.getScreenWidth() * 0.15 / 2).toInt(), (SpiderUiUtil.getScreenWidth() * 0.15 / 2).toInt()))
        .setDialogPadding(Spacing(top = DensityUtils.dp2px(16)))
        .apply {
            // A null title skips the title component entirely rather than showing an empty one.
            title?.let { titleText ->
                setTitle(
                    DialogTitle.Builder().apply {
                        title(titleText)
                    }.build()
                )
            }
            setContent(
                SimpleDialogContent.SimpleDialogContentBuilder().apply {
                    text = content
                }.build()
            )
            setFooter(
                SingleButtonDialogFooter.Builder().apply {
                    // A null btHint falls back to the iknow string resource, looked up through the
                    // activity's resources.
                    setText(btHint ?: resources.getString(com.dorvinia.cylavik.common.R.string.iknow))
                    setOnConfirm {
                        // With a null onConfirmClick the click does nothing here; any dismissal is
                        // left to the footer component.
                        onConfirmClick?.invoke()
                    }
                }.build()
            )
        }
    val dialog = builder.build()
    // show must come after build; the returned dialog is the same instance that was shown.
    dialog.show(supportFragmentManager, dialogTag)
    MethodTracer.end(88537)
    return dialog
}

/**
 * Type 0 and the common style are set before init runs, so the caller's block can override them.
 * No margins, padding or cancel flags are set here. The tag default is evaluated on each call.
 */
inline fun FragmentActivity.showDialog(tag: String = UiHelper.createTag(), init: Builder.() -> Unit): SpiderUiDialog {
    MethodTracer.start(88549)
    val dialog = Builder()
        .setDialogType(0)
        .setDialogStyle(R.style.SpiderCommonDialogStyle)
        .apply { init() }
        .build()
    dialog.show(supportFragmentManager, tag)
    MethodTracer.end(88549)
    return dialog
}

/**
 * Sets type 1, the bottom-sheet theme and a white background rounded by 16 dp through
 * UiHelper.dp2px. Because init runs afterwards, the caller can replace any of these.
 */
inline fun FragmentActivity.showBottomSheetDialog(tag: String = UiHelper.createTag(), init: Builder.() -> Unit): SpiderUiDialog {
    MethodTracer.start(88551)
    val dialog = Builder()
        .setDialogType(1)
        .setDialogStyle(R.style.SpiderBottomSheetDialogTheme)
        .setDialogBackground(
            SpiderUiUtil.createRoundDrawable(UiHelper.getColor(android.R.color.white), UiHelper.dp2px(16))
        )
        .apply { init() }
        .build()
    dialog.show(supportFragmentManager, tag)
    MethodTracer.end(88551)
    return dialog
}

/**
 * Only builds the window with this context as the argument to build; the caller is responsible for
 * displaying it.
 */
inline fun Context.createPopWindow(init: SpiderUiPopWindow.PopWindowBuilder.() -> Unit): SpiderUiPopWindow {
    MethodTracer.start(88553)
    val builder = SpiderUiPopWindow.PopWindowBuilder()
        .apply { init() }
        .build(this)
    MethodTracer.end(88553)
    return builder
}

/**
 * The builder takes the size as (width, height), the reverse of this function's parameter order.
 * The list view becomes the whole content view.
 */
fun Context.createListPopWindow(listView: ListView, height: Int, width: Int, elevation: Float): SpiderUiPopWindow {
    MethodTracer.start(88546)
    val pop = SpiderUiPopWindow.PopWindowBuilder()
        .setSize(width, height)
        .setElevation(elevation)
        .setContentView(listView)
        .build(this)
    MethodTracer.end(88546)
    return pop
}

/**
 * Matches the four-argument showConfirmDialog step for step, except that the title uses the
 * CloseTitle component and its setTitle.
 */
fun AppCompatActivity.showCloseTitleConfirmDialog(title: String?, content: String, btHint: String?, onConfirmClick: (() -> Unit)?): SpiderUiDialog {
    MethodTracer.start(88539)
    val dialogTag = UiHelper.createTag()
    val builder = Builder()
        .setDialogType(0)
        .setDialogStyle(R.style.SpiderCommonDialogStyle)
        .setDialogPadding(Spacing(top = DensityUtils.dp2px(16)))
        .setBackCancelable(false)
        .setOutCancelable(false)
        .setDialogMargin(Spacing((SpiderUiUtil.getScreenWidth() * 0.15 / 2).toInt(), (SpiderUiUtil.getScreenWidth() * 0.15 / 2).toInt()))
        .apply {
            title?.let { titleText ->
                setTitle(
                    CloseTitle.Builder().apply {
                        setTitle(titleText)
                    }.build()
                )
            }
            setContent(
                SimpleDialogContent.SimpleDialogContentBuilder().apply {
                    text = content
                }.build()
            )
            setFooter(
                SingleButtonDialogFooter.Builder().apply {
                    setText(btHint ?: resources.getString(com.dorvinia.cylavik.common.R.string.iknow))
                    setOnConfirm {
                        onConfirmClick?.invoke()
                    }
                }.build()
            )
        }
    val dialog = builder.build()
    dialog.show(supportFragmentManager, dialogTag)
    MethodTracer.end(88539)
    return dialog
}

/**
 * No button texts are passed, so both reach DoubleButtonFooter as null. With six arguments the
 * call can only resolve to the FragmentActivity overload.
 */
fun AppCompatActivity.showDoubleButtonDialog(title: String, content: String, onConfirmClick: (() -> Unit)? = null, onCancelClick: (() -> Unit)? = null
): SpiderUiDialog {
    MethodTracer.start(88540)
    val dialog = showDoubleButtonDialog(title, content, null, null, onConfirmClick, onCancelClick)
    MethodTracer.end(88540)
    return dialog
}

/**
 * The title is required here and always shown. Title and content each get an 8 dp bottom margin to
 * separate them from the footer.
 */
fun FragmentActivity.showDoubleButtonDialog(title: String, content: String, cancelTitle: String? = null, okTitle: String? = null, onConfirmClick: (() -> Unit)? = null, onCancelClick: (() -> Unit)? = null): SpiderUiDialog {
    MethodTracer.start(88542)
    val dialogTag = UiHelper.createTag()
    val builder = Builder()
        .setDialogType(0)
        .setDialogStyle(R.style.SpiderCommonDialogStyle)
        .setBackCancelable(false)
        .setOutCancelable(false)
        .setDialogMargin(Spacing((SpiderUiUtil.getScreenWidth() * 0.15 / 2).toInt(), (SpiderUiUtil.getScreenWidth() * 0.15 / 2).toInt()))
        .setDialogPadding(Spacing(top = DensityUtils.dp2px(16)))
        .apply {
            setTitle(
                DialogTitle.Builder().apply {
                    title(title)
                    bottomMargin(DensityUtils.dp2px(8))
                }.build()
            )
            setContent(
                SimpleDialogContent.SimpleDialogContentBuilder().apply {
                    text = content
                    bottomMargin = DensityUtils.dp2px(8)
                }.build()
            )
            setFooter(
                DoubleButtonFooter.Builder().apply {
                    // Null texts are assigned as-is; what the buttons show in that case is decided
                    // by DoubleButtonFooter.
                    okText = okTitle
                    cancelText = cancelTitle
                    // Each footer click forwards to its callback only when one was supplied.
                    positiveClick = {
                        onConfirmClick?.invoke()
                    }
                    negativeClick = {
                        onCancelClick?.invoke()
                    }
                }.build()
            )
        }
    val dialog = builder.build()
    dialog.show(supportFragmentManager, dialogTag)
    MethodTracer.end(88542)
    return dialog
}


/**
 * No cancel flags are set, so cancelability stays at the builder defaults. The padding takes four
 * values: 16, 16, 8 and 8 dp. The empty-string defaults for the button texts are passed straight
 * to the footer.
 */
fun AppCompatActivity.showDoubleButtonDialogWithDismiss(title: String, content: String, cancelText: String = "", confirmText: String = "", onConfirmClick: (() -> Unit)? = null, onCancelClick: (() -> Unit)? = null, onDismiss: (() -> Unit)? = null): SpiderUiDialog {
    MethodTracer.start(88544)
    val dialogTag = UiHelper.createTag()
    val builder = Builder()
        .setDialogType(0)
        .setDialogStyle(R.style.SpiderCommonDialogStyle)
        .setDialogMargin(Spacing((SpiderUiUtil.getScreenWidth() * 0.15 / 2).toInt(), (SpiderUiUtil.getScreenWidth() * 0.15 / 2).toInt()))
        .setDialogPadding(Spacing(DensityUtils.dp2px(16), DensityUtils.dp2px(16), DensityUtils.dp2px(8), DensityUtils.dp2px(8)))
        .apply {
            setTitle(
                DialogTitle.Builder().apply {
                    title(title)
                    bottomMargin(DensityUtils.dp2px(8))
                }.build()
            )
            // An empty content string omits the body component, leaving the title directly above
            // the footer.
            if (content.isNotEmpty()) {
                setContent(
                    SimpleDialogContent.SimpleDialogContentBuilder().apply {
                        text = content
                        bottomMargin = DensityUtils.dp2px(8)
                    }.build()
                )
            }
            setFooter(
                DoubleButtonFooter.Builder().apply {
                    // The cancelText parameter shadows the builder property, so this is needed to
                    // assign the property; okText has no such clash.
                    this.cancelText = cancelText
                    okText = confirmText
                    positiveClick = {
                        onConfirmClick?.invoke()
                    }
                    negativeClick = {
                        onCancelClick?.invoke()
                    }
                }.build()
            )
            // onDismiss is attached through the builder's dismiss listener, separate from the two
            // button callbacks.
            setOnDismissListener {
                onDismiss?.invoke()
            }
        }

    val dialog = builder.build()
    dialog.show(supportFragmentManager, dialogTag)
    MethodTracer.end(88544)
    return dialog
}

@JvmOverloads
fun FragmentActivity.showListBottomSheetDialog(title: String? = "选项", itemList: ArrayList<String>? = null, decoration: RecyclerView.ItemDecoration? = null, hasTitle: Boolean = true, onConfirmClick: ((item: String, pos: Int) -> Unit)? = null): SpiderUiDialog {
    MethodTracer.start(88547)
    val tag = UiHelper.createTag()
    val builder = Builder()
        .setDialogType(1)
        .setDialogStyle(R.style.SpiderBottomSheetDialogTheme)
        .setDialogBackground(
            SpiderUiUtil.createRoundDrawable(UiHelper.getColor(android.R.color.white), UiHelper.dp2px(16))
        )
        .apply {
            // hasTitle false drops the title even when one is given. A null title with hasTitle
            // true shows an empty string at text size 12.
            if (hasTitle) {
                setTitle(
                    DialogTitle.Builder().apply {
                        title(title ?: "")
                        titleStyle(
                            TextStyleBuilder().apply {
                                withSize(12f)
                            }.build()
                        )
                    }.build()
                )
            }
            val contentBulder = SpiderUiBottomSheetContent.Builder()
            // A null itemList leaves the content builder's item list untouched.
            itemList?.apply {
                contentBulder.setItemList(this@apply)
            }
            // Items are styled at size 14 with the color_000000_90 color. A click hands the tapped
            // item string and its position to onConfirmClick when one is given.
            contentBulder
                .setTitleStyle(
                    TextStyleBean(ResourceStrings.getColor(com.dorvinia.cylavik.common.R.color.color_000000_90), 14f)
                )
                .setOnItemClick { item, pos ->
                    onConfirmClick?.invoke(item, pos)
                }
            // The item decoration is only set when one is provided.
            decoration?.apply {
                contentBulder.setItemDecoration(this)
            }
            setContent(
                contentBulder.build()
            )
            setFooter(
                BottomSheetFooter.Builder().apply {
                    // The footer text is styled at size 16 with the black_40 color.
                    titleStyle(
                        TextStyleBean(ResourceStrings.getColor(com.dorvinia.cylavik.common.R.color.black_40), 16f)
                    )
                }.build()
            )
            // The background is set a second time, after the white rounded drawable set at the
            // start. This call uses the color_ffffff resource and DensityUtils.dp2px(16).
            setDialogBackground(
                SpiderUiUtil.createRoundDrawable(UiHelper.getColor(com.dorvinia.cylavik.common.R.color.color_ffffff), DensityUtils.dp2px(16))
            )
        }
    val dialog = builder.build()
    dialog.show(supportFragmentManager, tag)
    MethodTracer.end(88547)
    return dialog

}
