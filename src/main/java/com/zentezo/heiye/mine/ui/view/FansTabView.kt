/*
 * A tab item that inflates a layout with a title and a count and keeps both text views; callers
 * relabel, recolor and switch the title between bold and normal weight to show selection.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.heiye.mine.R

class FansTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var tabTitle: TextView? = null
    var countTxt: TextView? = null

    init {
        // Attaches the inflated layout to this view, so the lookups below search its children; a
        // missing id leaves that reference null and its setters do nothing.
        View.inflate(context, R.layout.user_tab_item_fans, this)
        tabTitle = findViewById(R.id.txt_title)
        countTxt = findViewById(R.id.fans_count)
    }

    /**
     * 选中时标题加粗
     */

    fun setTitleBold(){
        tabTitle?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    fun setTitleNormal(){
        tabTitle?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    fun setFansCount(count:String) {
        countTxt?.text = "" + count
    }

    fun setTabColor(color:Int) {
        tabTitle?.setTextColor(color)
    }

    fun setTabTitle(title:String) {
        tabTitle?.text = "" + title
    }
}
