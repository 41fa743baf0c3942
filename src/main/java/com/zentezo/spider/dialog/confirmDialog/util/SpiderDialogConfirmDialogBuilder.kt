/*
 * Builds a centered confirmation SpiderDialog made of a title, a content area that can show a
 * message, and one of three footers chosen by the gradient flags. Chained setters only store
 * values in private fields, and buildDialog reads those fields when it runs, so every setter must
 * be called before buildDialog. The footers turn button presses into the stored onConfirm and
 * onCancel lambdas. The offset, padding and insets read by the base builder are fixed rectangles
 * owned by this instance, and the title-visibility setter changes the offset rectangle in place.
 */
package com.zentezo.spider.dialog.confirmDialog.util

import android.view.Gravity

import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.base.SpiderDialogBaseBuilder
import com.zentezo.spider.dialog.common.base.SpiderDialogInputFilter
import com.zentezo.spider.dialog.common.bean.SpiderDialogDirectionRect
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.confirmDialog.provider.ConfirmDialogContent
import com.zentezo.spider.dialog.confirmDialog.provider.HorizontalConfirmFooter
import com.zentezo.spider.dialog.confirmDialog.provider.SpiderDialogBaseGradientConfirmDialogFooter
import com.zentezo.spider.dialog.confirmDialog.provider.SpiderDialogConfirmDialogFooter
import com.zentezo.spider.dialog.confirmDialog.provider.SpiderDialogConfirmDialogTitle
import com.zentezo.spider.dialog.confirmDialog.provider.VerticalConfirmFooter

class SpiderDialogConfirmDialogBuilder : SpiderDialogBaseBuilder() {

    /**
     * Gives the dialog the common dialog style and the center animation, and runs on every
     * buildDialog call before any content is set.
     */
    private fun applyWindowStyle(builder: SpiderDialog.Builder) {
        builder.setDialogStyle(R.style.SpiderDialogCommonDialogStyle)
        builder.setWindowAnimation(R.style.spider_dialog_center_dialog_anim_style)
    }

    /**
     * Reads the current field values once, so setter calls made after this returns do not change
     * the returned dialog.
     */
    fun buildDialog(): SpiderDialog {
        // The base build gets a fresh SpiderDialog.Builder and the lambda, and run makes that
        // builder the receiver for the set calls below.
        return super.build(SpiderDialog.Builder()) { dialogBuilder -> dialogBuilder.run {
            applyWindowStyle(this)

            setTitle(
                SpiderDialogConfirmDialogTitle.Builder()
                    .setTitleText(title)
                    .setTitleStyle(titleStyle)
                    .setShowTitle(titleVisible)
                    .build()
            )

            // The message is passed only when it is non-null, so a dialog with no message leaves
            // the content builder's own text untouched.
            setContent(
                ConfirmDialogContent.ConfirmDialogContentBuilder()
                    .apply { message?.let {
                        setContentText(it)
                    } }
                    .setShowContent(messageVisible)
                    .setMaxLength(maxLength)
                    .setContentHeight(inputGravity)
                    .setShowInput(cancelable2)
                    .setImageResId(inputType)
                    .setTextGravity(messageGravity)
                    .apply { inputFilter?.let {
                        setInputFilter(it)
                    } }
                    .apply {
                        // Both null and empty input text skip setInputContent: for "" the ifEmpty
                        // gives null and the elvis returns from apply, while "abc" is passed on as
                        // it is.
                        inputText?.let {
                            setInputContent(it.ifEmpty { null } ?: return@apply)
                        }
                    }
                    .setTextStyle(messageStyle)
                    .build()
            )

            // When gradientFooter is false the standard footer is used and gradientOrientation is
            // ignored.
            setFooter(
                if (gradientFooter) {
                    if (gradientOrientation == 2) {
                        buildHorizontalGradientFooter()
                    } else {
                        buildVerticalGradientFooter()
                    }
                } else buildConfirmFooter()
            )
        } }
    }

    /**
     * Empty confirm or cancel text is not passed on, so the footer builder keeps its own label for
     * that button.
     */
    fun buildConfirmFooter(): SpiderDialogConfirmDialogFooter {
        return SpiderDialogConfirmDialogFooter.Builder()
            .setShowCancel(showCancelButton)
            .setShowConfirm(showConfirmButton)
            .apply { confirmText.ifEmpty { null }?.let { setConfirmText(it) } }
            .apply { cancelText.ifEmpty { null }?.let { setCancelText(it) } }
            .setConfirmCallback {
                // Sends the footer's content as text, and a null argument becomes the string
                // "null" through the template.
                onConfirm?.invoke("${it?.content}")
            }
            .setCancelCallback {
                onCancel?.invoke()
            }
            .build()
    }

    /**
     * Uses the same visibility and text rules as the standard footer, but confirm reports no
     * content.
     */
    fun buildHorizontalGradientFooter(): SpiderDialogBaseGradientConfirmDialogFooter {
        return HorizontalConfirmFooter.HorizontalConfirmFooterBuilder()
            .setCancelVisible(showCancelButton)
            .setConfirmVisible(showConfirmButton)
            .apply { confirmText.ifEmpty { null }?.let { setConfirmText(it) } }
            .apply { cancelText.ifEmpty { null }?.let { setCancelText(it) } }
            .setConfirmCallback {
                // Always passes an empty string, so onConfirm receives "" from either gradient
                // footer.
                onConfirm?.invoke("")
            }.setCancelCallback {
                onCancel?.invoke()
            }.build()
    }

    /**
     * Mirrors the horizontal builder and differs only in the footer class it creates.
     */
    fun buildVerticalGradientFooter(): SpiderDialogBaseGradientConfirmDialogFooter {
        return VerticalConfirmFooter.VerticalConfirmFooterBuilder()
            .setCancelVisible(showCancelButton)
            .setConfirmVisible(showConfirmButton)
            .apply { confirmText.ifEmpty { null }?.let { setConfirmText(it) } }
            .apply { cancelText.ifEmpty { null }?.let { setCancelText(it) } }
            .setConfirmCallback {
                onConfirm?.invoke("")
            }.setCancelCallback {
                onCancel?.invoke()
            }.build()
    }

    /**
     * The default title and both default text styles are read from resources when the builder is
     * constructed, not when it builds.
     */
    private var title: CharSequence = SpiderDialogUtil.getString(R.string.spider_dialog_alert)
    private var titleStyle = SpiderDialogTextStyleBeanBuilder().apply {
        withColor(SpiderDialogUtil.getColor(R.color.standard_black))
        withSize(16F)
        withGravity(Gravity.CENTER)
    }.build()
    private var titleVisible = true
    private var messageVisible = true
    private var message: CharSequence? = null
    private var messageGravity: Int = 0
    private var messageStyle = SpiderDialogTextStyleBeanBuilder().apply {
        withColor(SpiderDialogUtil.getColor(R.color.standard_black_60))
        withSize(14F)
        withGravity(Gravity.CENTER)
    }.build()

    private var inputGravity: Int = 0
    private var inputType: Int = 0
    private var maxLength: Int = 0
    private var cancelable2: Boolean = false
    private var inputFilter: SpiderDialogInputFilter? = null

    private var inputText: String? = null

    /**
     * Kotlin callers set the base builder's flags through these, as on the alert dialog builder.
     */
    @JvmName("withCancelable")
    fun setCancelable(bool: Boolean): SpiderDialogConfirmDialogBuilder {
        // Writes the base builder's flag, and returns this so calls can be chained like the other
        // setters here.
        cancelable = bool
        return this
    }

    /**
     * Under its JVM name, Java callers call this one withCanceledOnTouchOutside.
     */
    @JvmName("withCanceledOnTouchOutside")
    fun setCanceledOnTouchOutside(bool: Boolean): SpiderDialogConfirmDialogBuilder {
        canceledOnTouchOutside = bool
        return this
    }

    fun setTitle(title: String): SpiderDialogConfirmDialogBuilder {
        this.title = title
        return this
    }

    fun setMessage(message: CharSequence): SpiderDialogConfirmDialogBuilder {
        this.message = message
        return this
    }

    fun setTitleStyle(style: SpiderDialogTextStyleBean): SpiderDialogConfirmDialogBuilder {
        titleStyle = style
        return this
    }

    fun setMessageStyle(style: SpiderDialogTextStyleBean): SpiderDialogConfirmDialogBuilder {
        messageStyle = style
        return this
    }

    private var confirmText: CharSequence = SpiderDialogUtil.getString(R.string.spider_dialog_confirm)
    private var confirmStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder().apply {
        withColor(SpiderDialogUtil.getColor(R.color.standard_white))
        withSize(16F)
        withGravity(Gravity.CENTER)
    }.build()
    private var showConfirmButton = true
    private var showCancelButton = true
    private var cancelText: CharSequence = SpiderDialogUtil.getString(R.string.spider_dialog_cancel)
    private var cancelStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder().apply {
        withColor(SpiderDialogUtil.getColor(R.color.standard_black_30))
        withSize(16F)
        withGravity(Gravity.CENTER)
    }.build()

    // 隐藏标题
    fun setTitleVisible(visible: Boolean): SpiderDialogConfirmDialogBuilder {
        this.titleVisible = visible
        if (!visible) {
            // Writes through the offset getter into the shared offsetRect, and calling it again
            // with true does not restore the earlier top value.
            offset.top = SpiderDialogUtil.intDpToPx(30)
        }
        return this
    }

    fun setShowCancelButton(show: Boolean): SpiderDialogConfirmDialogBuilder {
        showCancelButton = show
        return this
    }

    fun setConfirmText(text: String): SpiderDialogConfirmDialogBuilder {
        confirmText = text
        return this
    }

    fun setConfirmStyle(bean: SpiderDialogTextStyleBean): SpiderDialogConfirmDialogBuilder {
        confirmStyle = bean
        return this
    }

    fun setCancelText(text: String): SpiderDialogConfirmDialogBuilder {
        cancelText = text
        return this
    }

    /**
     * The callback receives the footer content from the standard footer, or an empty string from a
     * gradient footer.
     */
    fun setOnConfirm(function: (String) -> Unit): SpiderDialogConfirmDialogBuilder {
        onConfirm = function
        return this
    }

    fun setOnCancel(function: () -> Unit): SpiderDialogConfirmDialogBuilder {
        onCancel = function
        return this
    }

    fun setMessageGravity(gravity: Int): SpiderDialogConfirmDialogBuilder {
        this.messageGravity = gravity

        return this
    }

    // 2 selects the horizontal gradient footer, any other value the vertical one
    private var gradientOrientation: Int = 1
    /**
     * Off by default, so a builder that never calls setGradientFooter gets the standard footer.
     */
    private var gradientFooter: Boolean = false
    private var onConfirm: ((String) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null


    fun setGradientFooter(enabled: Boolean): SpiderDialogConfirmDialogBuilder {
        this.gradientFooter = enabled
        return this
    }

    /**
     * Any integer is accepted without a check, and only 2 changes which footer is built.
     */
    fun setGradientOrientation(orientation: Int): SpiderDialogConfirmDialogBuilder {
        this.gradientOrientation = orientation
        return this
    }

    /**
     * Each value is converted from dp to pixels once, when the builder is constructed.
     */
    private val offsetRect = SpiderDialogDirectionRect(
        SpiderDialogUtil.intDpToPx(20),
        SpiderDialogUtil.intDpToPx(20),
        SpiderDialogUtil.intDpToPx(20),
        0
    )
    private val paddingRect = SpiderDialogDirectionRect(
        SpiderDialogUtil.intDpToPx(20),
        SpiderDialogUtil.intDpToPx(20),
        0,
        0
    )
    private val insetsRect = SpiderDialogDirectionRect(
        SpiderDialogUtil.intDpToPx(20),
        SpiderDialogUtil.intDpToPx(20),
        0,
        SpiderDialogUtil.intDpToPx(20)
    )

    /**
     * The setter ignores what it is given, so assignments from the base builder are dropped and
     * the fixed insetsRect is always returned.
     */
    override var insets: SpiderDialogDirectionRect
        get() = insetsRect
        set(_) {}

    /**
     * Like insets, the padding stays fixed at paddingRect whatever is assigned.
     */
    override var padding: SpiderDialogDirectionRect
        get() = paddingRect
        set(_) {}

    /**
     * Fixed to offsetRect, which is still changeable through its fields, as setTitleVisible does
     * with top.
     */
    override var offset: SpiderDialogDirectionRect
        get() = offsetRect
        set(_) {}
}
