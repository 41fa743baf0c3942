/*
 * Collects alert-dialog settings through chained setters and turns them into a SpiderDialog in
 * build(). The init block fills the defaults: title text, text styles, button labels and padding
 * rectangles. build() reads the fields once and hands them to a title builder, a content builder
 * and one of two footer builders. It then passes those parts to SpiderDialog.Builder inside the
 * base builder's build. Footer clicks route back to the stored callbacks, and the offset, padding
 * and insets overrides give the base class the fixed padding rectangles.
 */
package com.zentezo.spider.dialog.alertDialog.util

import android.view.Gravity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.alertDialog.provider.SpiderDialogAlertContent
import com.zentezo.spider.dialog.alertDialog.provider.SpiderDialogAlertDialogFooter
import com.zentezo.spider.dialog.alertDialog.provider.SpiderDialogAlertDialogTitle
import com.zentezo.spider.dialog.alertDialog.provider.SpiderDialogMultiAlertDialogFooter
import com.zentezo.spider.dialog.common.base.SpiderDialogBaseBuilder
import com.zentezo.spider.dialog.common.base.SpiderDialogInputFilter
import com.zentezo.spider.dialog.common.bean.SpiderDialogDirectionRect
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.common.util.stringOf

class SpiderDialogAlertDialogBuilder : SpiderDialogBaseBuilder() {

    private var iconResId: Int = 0
    private var title: CharSequence? = null
    private var showIcon: Boolean = false
    private var message: CharSequence? = null
    /**
     * These style, text and padding fields have no initializer, so Kotlin requires the init block
     * to assign each one before the object is usable.
     */
    private var titleStyle: SpiderDialogTextStyleBean
    private var messageStyle: SpiderDialogTextStyleBean
    private var buttonPadding: SpiderDialogDirectionRect
    private var contentPadding: SpiderDialogDirectionRect
    private var extraMessage: CharSequence? = null
    private var titleVisible: Boolean = false

    private var titleGravity: Int = 0
    private var messageGravity: Int = 0
    private var showTitleBar: Boolean = true
    private var neutralText: CharSequence
    private var negativeText: CharSequence
    private var positiveText: CharSequence
    private var negativeStyle: SpiderDialogTextStyleBean
    private var neutralStyle: SpiderDialogTextStyleBean
    private var positiveVisible: Boolean = false
    private var negativeVisible: Boolean = false
    private var outerPadding: SpiderDialogDirectionRect
    private var inputFilter: SpiderDialogInputFilter? = null
    private var onPositiveClick: (() -> Unit)? = null
    private var onNeutralClick: (() -> Unit)? = null
    private var multiItem: Boolean = false
    /**
     * The confirm button in either footer calls this with a String. The single footer passes the
     * content text, and the multi footer passes "".
     */
    private var onContentSelected: ((String) -> Unit)? = null

    /**
     * The defaults show both footer buttons, a visible title holding the alert string, and
     * centered 16sp title and button styles. The message style is 14sp.
     */
    init {
        val util = SpiderDialogUtil
        title = util.getString(R.string.spider_dialog_alert)
        val titleStyleBuilder = SpiderDialogTextStyleBeanBuilder()
        titleStyleBuilder.withColor(util.getColor(R.color.standard_black))
        titleStyleBuilder.withSize(16f)
        titleStyleBuilder.withGravity(Gravity.CENTER)
        titleStyle = titleStyleBuilder.build()
        titleVisible = true
        val messageStyleBuilder = SpiderDialogTextStyleBeanBuilder()
        messageStyleBuilder.withColor(util.getColor(R.color.standard_black_60))
        messageStyleBuilder.withSize(14f)
        messageStyleBuilder.withGravity(Gravity.CENTER)
        messageStyle = messageStyleBuilder.build()
        negativeVisible = true
        positiveText = stringOf(R.string.spider_dialog_confirm)
        positiveVisible = true
        negativeText = stringOf(R.string.spider_dialog_cancel)
        val negativeStyleBuilder = SpiderDialogTextStyleBeanBuilder()
        negativeStyleBuilder.withColor(util.getColor(R.color.standard_black_90))
            .withSize(16f)
            .withGravity(Gravity.CENTER)
        negativeStyle = negativeStyleBuilder.build()
        val neutralStyleBuilder = SpiderDialogTextStyleBeanBuilder()
        neutralStyleBuilder
            .withColor(util.getColor(R.color.standard_black_40))
            .withSize(16f)
            .withGravity(Gravity.CENTER)
        neutralStyle = neutralStyleBuilder.build()
        // The neutral label starts with the same cancel string as the negative label.
        neutralText = stringOf(R.string.spider_dialog_cancel)
        // Three sides get the pixel value intDpToPx returns for 20 and the fourth side gets 0.
        // These rectangles are what offset and padding hand to the base builder.
        outerPadding = SpiderDialogDirectionRect(
            util.intDpToPx(20), util.intDpToPx(20),
            util.intDpToPx(20), 0
        )
        contentPadding = SpiderDialogDirectionRect(
            util.intDpToPx(20), util.intDpToPx(20),
            0, 0
        )
        buttonPadding = SpiderDialogDirectionRect(
            0, 0,
            0, 0
        )
    }

    /**
     * Applies the common dialog theme and the center animation style to the SpiderDialog.Builder
     * before any part is set.
     */
    private fun setDialogStyles(it: SpiderDialog.Builder) {
        MethodTracer.i(59637)
        it.setDialogStyle(R.style.SpiderDialogCommonDialogStyle)
            .setWindowAnimation(R.style.spider_dialog_center_dialog_anim_style)
        MethodTracer.o(59637)
    }

    fun build(): SpiderDialog {
        MethodTracer.i(59636)
        // The lambda fills the SpiderDialog.Builder passed in as it with the dialog style, then
        // the title, content and footer parts.
        val dialog = super.build(SpiderDialog.Builder()) {
            MethodTracer.i(59611)
            setDialogStyles(it)
            val titleBuilder = SpiderDialogAlertDialogTitle.Builder()
            // A null title becomes an empty string. The init default and setTitle both leave it
            // non-null.
            titleBuilder.setTitleText(title ?: "")
            // Title bar visibility comes from titleVisible, which is the value setTitleVisible()
            // sets.
            titleBuilder.setTitleVisible(titleVisible)
            titleBuilder.setTitleStyle(titleStyle)
            val titleView = titleBuilder.build()
            it.setTitle(titleView)
            val contentBuilder = SpiderDialogAlertContent.SpiderDialogAlertContentBuilder()
            // The content text is set only when a message exists, so without setMessage the
            // content builder keeps its own default.
            message?.let { content ->
                contentBuilder.setContentText(content)
            }
            // The content's visibility is taken from showTitleBar. It starts true and nothing in
            // this class changes it.
            contentBuilder.setContentVisible(showTitleBar)
                .setTextGravity(messageGravity)
                .setImageResId(iconResId)
                .setContentStyle(messageStyle)
                // showIcon shows the input and messageGravity also gives its max length, as
                // QuickReplyActivity passes 20 with setShowIcon(true).
                .setShowInput(showIcon)
                .setMaxLength(messageGravity)
            // The filter is handed over only when setInputFilter was called.
            inputFilter?.let { filter ->
                contentBuilder.setInputFilter(filter)
            }
            // An empty or unset extra message leaves the edit field untouched. A non-empty one,
            // such as "hi", is prefilled as the edit content.
            extraMessage?.takeIf { el -> el.isNotEmpty() }?.let { text->
                contentBuilder.setEditContent(text)
            }
            val content =
                contentBuilder.build()
            it.setContent(content)
            // Multi-item mode shows a third (neutral) button in the footer
            val footer = if (multiItem) {
                createMultiAlertFooter()
            } else {
                createAlertFooter()
            }
            it.setFooter(footer)
            MethodTracer.o(59611)
        }
        MethodTracer.o(59636)
        return dialog
    }

    private fun createAlertFooter(): SpiderDialogAlertDialogFooter {
        MethodTracer.i(59638)
        val builder = SpiderDialogAlertDialogFooter.Builder()
        // The positive flag and click belong to the cancel button here; AiVoiceCallActivity
        // hides it to leave only the confirm button.
        builder.setCancelVisible(positiveVisible)
            .setConfirmVisible(negativeVisible)
            .also {
                // Empty labels are skipped, so setPositiveText("") keeps whatever confirm label
                // the footer builder already holds.
                positiveText.takeIf { text -> text.isNotEmpty() }?.let { str ->
                    builder.setConfirmText(str)
                }
                negativeText.takeIf { text ->
                    text.isNotEmpty()
                }?.let { str ->
                    builder.setCancelText(str)
                }
            }
        // The callback argument is nullable. If it or its content is null, toString() yields the
        // string "null", which is what onContentSelected receives.
        builder.setOnConfirm {
            MethodTracer.i(59613)
            onContentSelected?.invoke(it?.content.toString())
            MethodTracer.o(59613)
        }
            .setOnCancel {
                MethodTracer.i(59615)
                onPositiveClick?.invoke()
                MethodTracer.o(59615)
            }
        val footer = builder.build()
        MethodTracer.o(59638)
        return footer
    }

    private fun createMultiAlertFooter(): SpiderDialogMultiAlertDialogFooter {
        MethodTracer.i(59639)
        val builder = SpiderDialogMultiAlertDialogFooter.Builder()
        // This footer uses the three labels, each under the same non-empty rule as the single
        // footer. The positiveVisible and negativeVisible flags play no part here.
        positiveText.takeIf { s -> s.isNotEmpty() }?.let { s ->
            builder.setConfirmText(s)
        }
        negativeText.takeIf { s -> s.isNotEmpty() }?.let { s ->
            builder.setCancelText(s)
        }
        neutralText.takeIf { s -> s.isNotEmpty() }?.let { s ->
            builder.setNeutralText(s)
        }
        builder.setConfirmAction {
            MethodTracer.i(59617)
            // Unlike the single footer, confirm here always reports an empty string, not any typed
            // content.
            onContentSelected?.invoke("")
            MethodTracer.o(59617)
        }
        builder.setCancelAction {
            MethodTracer.i(59619)
            onPositiveClick?.invoke()
            MethodTracer.o(59619)
        }
        builder.setNeutralAction {
            MethodTracer.i(59621)
            onNeutralClick?.invoke()
            MethodTracer.o(59621)
        }
        val footer = builder.build()
        MethodTracer.o(59639)
        return footer
    }

    /**
     * Each setter discards the assigned value. The base class therefore reads the rectangle built
     * in init, because nothing in this class reassigns these fields.
     */
    override var offset: SpiderDialogDirectionRect
        get() = outerPadding
        set(_) {}

    override var padding: SpiderDialogDirectionRect
        get() = contentPadding
        set(_) {}

    override var insets: SpiderDialogDirectionRect
        get() = buttonPadding
        set(_) {}

    /**
     * Replaces the default alert string set in init.
     */
    fun setTitle(title: CharSequence): SpiderDialogAlertDialogBuilder {
        MethodTracer.i(59626)
        this.title = title
        MethodTracer.o(59626)
        return this
    }

    /**
     * Kotlin callers set the base builder's flags through these. Java callers reach the base
     * property setters of the same names, so the JVM names differ.
     */
    @JvmName("withCancelable")
    fun setCancelable(bool: Boolean): SpiderDialogAlertDialogBuilder {
        cancelable = bool
        return this
    }

    @JvmName("withCanceledOnTouchOutside")
    fun setCanceledOnTouchOutside(bool: Boolean): SpiderDialogAlertDialogBuilder {
        canceledOnTouchOutside = bool
        return this
    }

    fun setTitleVisible(bool: Boolean): SpiderDialogAlertDialogBuilder {
        titleVisible = bool
        return this
    }

    /**
     * The message reaches the content builder only in build; calling this again overwrites the
     * earlier text.
     */
    fun setMessage(message: CharSequence): SpiderDialogAlertDialogBuilder {
        this.message = message
        return this
    }

    /**
     * The stored int is read twice in build, as text gravity and as input max length. Passing
     * Gravity.CENTER, whose value is 17, therefore sets both to 17.
     */
    fun setMessageGravity(gravity: Int): SpiderDialogAlertDialogBuilder {
        this.messageGravity = gravity
        return this
    }

    fun setExtraMessage(message: CharSequence): SpiderDialogAlertDialogBuilder {
        this.extraMessage = message
        return this
    }

    /**
     * This flag drives setShowInput in build. The image always comes from iconResId, whether this
     * flag is true or false.
     */
    fun setShowIcon(bool: Boolean): SpiderDialogAlertDialogBuilder {
        showIcon = bool
        return this
    }

    /**
     * When this is never called, the default 0 is passed unchanged to setImageResId.
     */
    fun setIconResId(resId: Int): SpiderDialogAlertDialogBuilder {
        iconResId = resId
        return this
    }

    fun setInputFilter(filter: SpiderDialogInputFilter) : SpiderDialogAlertDialogBuilder {
        MethodTracer.i(59629)
        inputFilter = filter
        MethodTracer.o(59629)
        return this
    }

    /**
     * build hands this to the single footer's setCancelVisible. The multi footer does not read it.
     */
    fun setPositiveVisible(bool: Boolean): SpiderDialogAlertDialogBuilder {
        positiveVisible = bool
        return this
    }

    /**
     * This text becomes the confirm label in both footers, unless it is empty.
     */
    fun setPositiveText(text: CharSequence): SpiderDialogAlertDialogBuilder {
        MethodTracer.i(59630)
        positiveText = text
        MethodTracer.o(59630)
        return this
    }

    /**
     * Both footers invoke this callback from their cancel button.
     */
    fun setOnPositiveClick(onClick: (() -> Unit)): SpiderDialogAlertDialogBuilder {
        onPositiveClick = onClick
        return this
    }

    fun setOnContentSelected(onSelect: ((String) -> Unit)): SpiderDialogAlertDialogBuilder {
        onContentSelected = onSelect
        return this
    }

    /**
     * This text becomes the cancel label in both footers, and an empty value is ignored there.
     */
    fun setNegativeText(text: CharSequence): SpiderDialogAlertDialogBuilder {
        MethodTracer.i(59632)
        negativeText = text
        MethodTracer.o(59632)
        return this
    }
}
