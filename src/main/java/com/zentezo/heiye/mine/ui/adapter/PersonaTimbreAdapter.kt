/*
 * Shows a list of persona or timbre labels as pill-shaped text items whose color and background
 * depend on each label's isSelected flag. The owner calls toggleSelection with a clicked position.
 * It updates the flags so that only the clicked label can stay selected, and then rebinds every
 * row.
 */
package com.zentezo.heiye.mine.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.viewholder.ViewHolder
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.PersonaOrTimbreLabel
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter

class PersonaTimbreAdapter(list: ArrayList<PersonaOrTimbreLabel>) :
        BaseRecylerAdapter<PersonaOrTimbreLabel>(list) {

    override fun createItemView(parent: ViewGroup?, viewType: Int): View =
            LayoutInflater.from(parent!!.context).inflate(R.layout.user_view_persona_timbre_item, parent, false)

    /**
     * An unselected label gets blue text on the normal background. A selected label, or a null
     * data item, gets white text on the selected background.
     */
    override fun bindItemView(holder: ViewHolder?, position: Int, data: PersonaOrTimbreLabel?) {
        val textView = holder?.getTextView(R.id.tv_content)
        if (data?.isSelected == false) {
            textView?.text = data.content
            textView?.setTextColor(ContextCompat.getColor(textView.context, R.color.color_3dbeff))
            textView?.setBackgroundResource(R.drawable.user_bg_radius50_normal)

        } else {
            textView?.text = data?.content
            textView?.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
            textView?.setBackgroundResource(R.drawable.user_bg_radius50_select)
        }
    }

    /**
     * Example: with [A selected, B, C], toggleSelection(1) selects B and clears A. Calling
     * toggleSelection(1) again clears B, leaving none selected. Positions outside 0 until
     * items.size are ignored.
     */
    fun toggleSelection(position: Int) {
        if (position >= 0 && position < items.size) {
            // 将当前点击的标签的选中状态翻转
            val isSelected = !mDataList[position].isSelected
            mDataList[position].isSelected = isSelected
            // 更新其他标签的选中状态为 false
            for (i in 0 until items.size) {
                if (i != position) {
                    mDataList[i].isSelected = false
                }
            }

            notifyDataSetChanged()
        }
    }
}
