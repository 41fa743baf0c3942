/*
 * Builds a settings row with a title, a description, an optional custom content area, and close
 * and more icons. initView inflates a fixed layout, looks up its children, and then applies the
 * descLayout, title and descText XML attributes. When descLayout is given, that layout is inflated
 * into the content container, and findContainerViewById searches only inside that content. The
 * setters only change text, visibility or the close click on the views found during initView.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import ui.util.ScreenUtils

@StabilityInferred(parameters = 0)
/**
 * 带关闭按钮/跳转按钮的Item
 */
class InfoChangeMoreItemView : RelativeLayout {

    constructor(context: Context?) : super(context) {
        initView(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var contentContainer: FrameLayout? = null
    /**
     * inflate(resource, root) with a non-null root returns the root itself, so this holds the
     * content container with the custom layout as its child. It stays null when no descLayout is
     * set.
     */
    var containerView: View? = null
        private set
    private var closeIcon: IconFontTextView? = null
    private var moreIcon: IconFontTextView? = null

    /**
     * Returns null when no custom layout was inflated.
     */
    fun findContainerViewById(id: Int): View? {
        MethodTracer.i(28875)
        val findViewById = containerView?.findViewById<View>(id)
        MethodTracer.o(28875)
        return findViewById
    }

    fun initView(context: Context?, attrs: AttributeSet?) {
        MethodTracer.i(28869)
        LayoutInflater.from(context).inflate(
            R.layout.user_view_info_change_more_item,
            this,
            true
        )
        // This runs after the super constructor, so it replaces any padding set in XML with 16dp
        // on both sides and none on the top and bottom.
        setPadding(ScreenUtils.dpToPx(16f), 0, ScreenUtils.dpToPx(16f), 0)
        titleView = findViewById(R.id.tv_item_title)
        descView = findViewById(R.id.tv_item_desc)
        contentContainer = findViewById(R.id.fl_item_container)
        closeIcon = findViewById(R.id.tv_item_delete)
        moreIcon = findViewById(R.id.tv_item_more)

        attrs?.let {
            val typedArray =
                context?.obtainStyledAttributes(it, R.styleable.InfoChangeMoreItemView)
            typedArray?.let {
                val descLayout =
                    it.getResourceId(R.styleable.InfoChangeMoreItemView_descLayout, -1)
                val title = it.getString(R.styleable.InfoChangeMoreItemView_title)
                val descText = it.getString(R.styleable.InfoChangeMoreItemView_descText)
                //新增布局 设置
                if (descLayout > 0 && null != contentContainer) {
                    containerView = LayoutInflater.from(context)
                        .inflate(descLayout, contentContainer)
                    contentContainer?.visibility = View.VISIBLE
                }

                // Empty or missing attribute strings leave the texts from the layout file in
                // place.
                if (!TextUtils.isEmpty(title)) {
                    titleView?.text = title
                }

                if (!TextUtils.isEmpty(descText)) {
                    descView?.text = descText
                }
                // recycle must come after every read from the TypedArray, because the array must
                // not be used after it is recycled.
                it.recycle()
            }

        }
        MethodTracer.o(28869)
    }

    fun setTitle(title: String) {
        MethodTracer.i(28870)
        titleView?.text = title
        MethodTracer.o(28870)
    }

    fun setDescription(contentDescText: String) {
        MethodTracer.i(28872)
        descView?.text = contentDescText
        MethodTracer.o(28872)
    }

    /**
     * 设置关闭点击行为
     */
    fun setRightCloseAction(clickListener: OnClickListener) {
        MethodTracer.i(28871)
        closeIcon?.setOnClickListener(clickListener)
        MethodTracer.o(28871)
    }

    /**
     * 设置关闭按钮的显示与隐藏
     */
    fun setCloseVisbility(show: Boolean) {
        MethodTracer.i(28873)
        // GONE, rather than INVISIBLE, also frees the space the icon takes in the row.
        closeIcon?.visibility = if(show) View.VISIBLE else View.GONE
        MethodTracer.o(28873)
    }

    fun setMoreVisibility(isVisible: Boolean) {
        MethodTracer.i(28874)
        moreIcon?.visibility = if (isVisible) View.VISIBLE else View.GONE
        MethodTracer.o(28874)
    }

}
