/*
 * Builds a dialog title view. The Builder collects the text, bottom margin and style, and build
 * copies them into a new DialogTitle. getView turns them into a bold TextView that is full width
 * and as tall as its text. Each getView call makes a fresh view from the same stored values.
 */
package com.zentezo.spider.ui.dialog.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.util.setTextStyle
import com.zentezo.spider.ui.dialog.structure.iTitle.SpiderUiIDialogTitle

/**
 * Title of a SpiderUiDialog: one bold line of text, with a bottom margin before the content.
 */
class DialogTitle private constructor() : SpiderUiIDialogTitle {

    private var title: CharSequence? = null

    private var titleStyle: SpiderDialogTextStyleBean? = null

    /**
     * Pixels between the title and the part below it.
     */
    private var bottomMargin = 0

    override fun getView(ctx: Context, parent: ViewGroup): View {
        val titleView = TextView(ctx)
        titleView.text = title
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        titleView.setTextStyle(titleStyle)
        // The gap below the title lives in these params as a margin; with the default 0 the next
        // part sits right under the title.
        titleView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also { it.bottomMargin = bottomMargin }
        return titleView
    }

    class Builder {
        private var title: CharSequence? = null

        private var bottomMargin = 0

        /**
         * Default style is black, 16f, centred; titleStyle replaces it as a whole.
         */
        private var titleStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder()
            .withColor(Color.BLACK)
            .withSize(16f)
            .withGravity(Gravity.CENTER)
            .build()

        fun title(title: CharSequence) {
            this.title = title
        }

        /**
         * Takes pixels, not dp, so a dp size has to be converted first, for example with
         * UiHelper.dp2px.
         */
        fun bottomMargin(bottomMargin: Int) {
            this.bottomMargin = bottomMargin
        }

        fun titleStyle(titleStyle: SpiderDialogTextStyleBean) {
            this.titleStyle = titleStyle
        }

        /**
         * The values are copied once, so changing the Builder after build does not touch a title
         * already built.
         */
        fun build(): DialogTitle = DialogTitle().also {
            it.title = title
            it.bottomMargin = bottomMargin
            it.titleStyle = titleStyle
        }
    }
}
