/*
 * Assembles a bottom action-sheet SpiderDialog from three parts: a title, a list of string items
 * and a cancel footer. Setters only store plain values on this builder. build hands a lambda to
 * the base builder; the lambda first applies fixed window settings through configureDialog, then
 * creates the title, content and footer providers from the stored values and attaches each one to
 * the SpiderDialog.Builder. Spacing lives in three rect objects owned here and exposed as offset,
 * padding and insets, which is how setTitleVisible can zero the title's top spacing before build
 * reads it.
 */
package com.zentezo.spider.dialog.actionSheetDialog.util

import android.app.Activity
import android.view.Gravity

import androidx.recyclerview.widget.RecyclerView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.actionSheetDialog.provider.SpiderDialogActionSheetContent
import com.zentezo.spider.dialog.actionSheetDialog.provider.SpiderDialogActionSheetFooter
import com.zentezo.spider.dialog.actionSheetDialog.provider.SpiderDialogActionSheetTitle
import com.zentezo.spider.dialog.actionSheetDialog.ui.widget.SpiderDialogActionSheetItemDecoration
import com.zentezo.spider.dialog.common.base.SpiderDialogBaseBuilder
import com.zentezo.spider.dialog.common.bean.SpiderDialogDirectionRect
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil

class SpiderDialogActionSheetDialogBuilder : SpiderDialogBaseBuilder() {

    /**
     * Used only in build. When no item decoration is set and this is non-null, the default
     * SpiderDialogActionSheetItemDecoration is made from it. When both are null, the list gets no
     * decoration.
     */
    private var activity: Activity? = null
    private var titleVisible = true

    private var titleText: CharSequence =
        SpiderDialogUtil.getString(R.string.spider_dialog_option)
    private var titleStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder().apply {
        withColor(SpiderDialogUtil.getColor(R.color.standard_black_40))
        withSize(12f)
        withGravity(Gravity.CENTER)
    }.build()

    /**
     * setItems stores the caller's list itself, not a copy, so changes made to that list before
     * build are still passed to the content.
     */
    private var items: ArrayList<String> = arrayListOf()
    private var itemStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder().apply {
        withColor(SpiderDialogUtil.getColor(R.color.standard_black))
        withSize(16f)
        withGravity(Gravity.CENTER)
    }.build()
    /**
     * Read only when an item is clicked, through the wrapper lambda created in build. If it is
     * null, clicks do nothing.
     */
    private var itemClickListener: ((key: String, position: Int) -> Unit)? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null


    private var footerVisible = true
    private var cancelText =
        SpiderDialogUtil.getString(R.string.spider_dialog_cancel)

    private var cancelStyle = SpiderDialogTextStyleBeanBuilder().apply {
        withColor(SpiderDialogUtil.getColor(R.color.standard_black_40))
        withSize(16f)
        withGravity(Gravity.CENTER)
    }.build()
    private var onCancelListener: (() -> Unit)? = null


    /**
     * These are final objects, and the overrides below always return these same three instances.
     * Callers change spacing by mutating their fields, not by assigning a new rect.
     */
    private val topRect = SpiderDialogDirectionRect()
    private val contentRect = SpiderDialogDirectionRect()
    private val bottomRect = SpiderDialogDirectionRect()

    /**
     * The three overrides pair each rect with one section. Insets are the footer padding, padding
     * is the content padding, and offset is the title padding (see configureDialog).
     */
    // Reads follow the section rect; a value set from outside is not kept.
    override var insets: SpiderDialogDirectionRect
        get() = bottomRect
        set(_) {}

    // Reads follow the section rect; a value set from outside is not kept.
    override var padding: SpiderDialogDirectionRect
        get() = contentRect
        set(_) {}

    // Reads follow the section rect; a value set from outside is not kept.
    override var offset: SpiderDialogDirectionRect
        get() = topRect
        set(_) {}

    /**
     * Only hiding touches spacing: false sets the title's top to 0, while a later true leaves the
     * rect as it is. The flag also feeds the default item decoration in build.
     */
    fun setTitleVisible(visible: Boolean): SpiderDialogActionSheetDialogBuilder {
        MethodTracer.i(59526)
        this.titleVisible = visible
        if (!visible) {
            // no top spacing when the title is hidden
            offset.top = 0
        }
        MethodTracer.o(59526)
        return this
    }

    fun setTitleText(text: String): SpiderDialogActionSheetDialogBuilder {
        MethodTracer.i(59527)
        this.titleText = text
        MethodTracer.o(59527)
        return this
    }

    fun setTitleStyle(style: SpiderDialogTextStyleBean): SpiderDialogActionSheetDialogBuilder {
        MethodTracer.i(59528)
        this.titleStyle = style
        MethodTracer.o(59528)
        return this
    }

    fun setItemStyle(style: SpiderDialogTextStyleBean): SpiderDialogActionSheetDialogBuilder {
        MethodTracer.i(59532)
        this.itemStyle = style
        MethodTracer.o(59532)
        return this
    }

    fun setItems(items: ArrayList<String>): SpiderDialogActionSheetDialogBuilder {
        MethodTracer.i(59530)
        this.items = items
        MethodTracer.o(59530)
        return this
    }

    fun setItemDecoration(decoration: RecyclerView.ItemDecoration?): SpiderDialogActionSheetDialogBuilder {
        MethodTracer.i(59531)
        this.itemDecoration = decoration
        MethodTracer.o(59531)
        return this
    }

    fun setItemClickListener(listener: ((key: String, position: Int) -> Unit)?): SpiderDialogActionSheetDialogBuilder {
        this.itemClickListener = listener
        return this
    }

    fun setCancelStyle(style: SpiderDialogTextStyleBean): SpiderDialogActionSheetDialogBuilder {
        MethodTracer.i(59534)
        this.cancelStyle = style
        MethodTracer.o(59534)
        return this
    }

    /**
     * Each call runs the base build with a fresh SpiderDialog.Builder and new title, content and
     * footer providers, all reading this builder's current fields. The lambda receives that
     * SpiderDialog.Builder as it.
     */
    fun build(): SpiderDialog {
        MethodTracer.i(59536)
        val dialog = super.build(SpiderDialog.Builder()) {
            MethodTracer.i(59521)
            configureDialog(it)
            SpiderDialogActionSheetTitle.Builder().apply {
                setVisible(this@SpiderDialogActionSheetDialogBuilder.titleVisible)
                setText(this@SpiderDialogActionSheetDialogBuilder.titleText)
                setTextStyle(this@SpiderDialogActionSheetDialogBuilder.titleStyle)
            }.build().apply {
                it.setTitle(this)
            }

            SpiderDialogActionSheetContent.Builder().apply {
                setItems(this@SpiderDialogActionSheetDialogBuilder.items)
                // A decoration set by the caller wins. Otherwise the default needs an activity;
                // for example, itemDecoration null with activity null means setItemDecoration is
                // never called.
                if (this@SpiderDialogActionSheetDialogBuilder.itemDecoration == null) {
                    if (this@SpiderDialogActionSheetDialogBuilder.activity != null) {
                        this.setItemDecoration(
                            SpiderDialogActionSheetItemDecoration(
                                this@SpiderDialogActionSheetDialogBuilder.activity!!,
                                this@SpiderDialogActionSheetDialogBuilder.titleVisible
                            )
                        )
                    }
                } else {
                    this.setItemDecoration(this@SpiderDialogActionSheetDialogBuilder.itemDecoration!!)
                }
                // The listener is wrapped rather than passed directly. The field is therefore read
                // at click time, and the safe call skips it when it is null.
                setItemClickListener { key, position ->
                    MethodTracer.i(59517)
                    this@SpiderDialogActionSheetDialogBuilder.itemClickListener?.invoke(key, position)
                    MethodTracer.o(59517)
                }
                // The item style reaches the content through the content builder's setTitleStyle.
                this.setTitleStyle(this@SpiderDialogActionSheetDialogBuilder.itemStyle)
            }
                .build().apply {
                    it.setContent(this)
                }
            SpiderDialogActionSheetFooter.Builder().apply {
                setCancelVisible(this@SpiderDialogActionSheetDialogBuilder.footerVisible)
                setCancelText(this@SpiderDialogActionSheetDialogBuilder.cancelText)
                setTextStyle(this@SpiderDialogActionSheetDialogBuilder.cancelStyle)
                // This works the same way as the item listener: onCancelListener is looked up only
                // when cancel fires, and a null value is skipped.
                setCancelListener {
                    MethodTracer.i(59519)
                    this@SpiderDialogActionSheetDialogBuilder.onCancelListener?.invoke()
                    MethodTracer.o(59519)
                }
            }
                .build().apply {
                    it.setFooter(this)
                }
            MethodTracer.o(59521)
        }
        MethodTracer.o(59536)
        return dialog
    }


    private fun configureDialog(builder: SpiderDialog.Builder) {
        MethodTracer.i(59537)
        // The margin is set to a new empty rect. The three paddings come from the rect instances
        // returned by offset, padding and insets, so any field changed on them before build is
        // applied, such as the title top zeroed by setTitleVisible.
        builder.setMargin(SpiderDialogDirectionRect())
        builder.setTitlePadding(offset)
        builder.setContentPadding(padding)
        builder.setFooterPadding(insets)
        builder.setGravity(1)
        // Every dialog this builder makes gets the same fixed window animation and dialog style
        // resources.
        builder.setWindowAnimation(R.style.SpiderDialogPopWindowBottomFade)
        builder.setDialogStyle(R.style.SpiderDialogCommonDialogStyle)
        MethodTracer.o(59537)
    }
}
