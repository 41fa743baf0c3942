/*
 * A vertical card with a title and a content text on a rounded light background, padded 10dp on
 * each side. Every constructor runs initView, which inflates the layout into this view, applies
 * orientation, background, full-width layout params and padding, then caches both text views.
 * setTitle, setContent and getContent only touch those cached views.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.heiye.mine.R
import ui.util.ScreenUtils

class UserBaseInfoView : LinearLayout {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * The property initializer runs before each constructor body, so the value is ready when
     * initView reads it; changing it later does not re-pad the view.
     */
    var allPadding = ScreenUtils.dpToPx(10.0f)
    var baseinfoTitle: TextView? = null
    var baseinfoContent: TextView? = null

    fun initView() {
        inflate(context, R.layout.base_view_user_profile_base_info, this)
        orientation = VERTICAL
        setBackgroundResource(R.drawable.base_bg_f8f8f8_radius_8)

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(allPadding, allPadding, allPadding, allPadding)
        baseinfoTitle = findViewById(R.id.baseinfoTitle)
        baseinfoContent = findViewById(R.id.baseinfoContent)
    }

    /**
     * A null title leaves the current text unchanged, as does a missing view.
     */
    fun setTitle(title: String?) {
        if (title != null && baseinfoTitle != null) {
            baseinfoTitle!!.text = title
        }
    }

    fun setContent(content: String?) {
        if (content != null && baseinfoContent != null) {
            baseinfoContent!!.text = content
        }
    }

    /**
     * Returns an empty string when the view or its text is absent.
     */
    fun getContent(): String {
        return baseinfoContent?.text?.toString() ?: ""
    }

}
