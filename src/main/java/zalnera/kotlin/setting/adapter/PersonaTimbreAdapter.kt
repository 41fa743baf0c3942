/*
 * Adapter for PersonaOrTimbreLabel items that keeps the selection in each item's isSelected flag,
 * so the activity can read the choice straight from mDataList. toggleSelect, clearSelect and
 * selectItem change those flags and redraw, and bindItemView styles each row from its flag.
 */
package zalnera.kotlin.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zentezo.heiye.R
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import app.viewholder.ViewHolder

import com.zentezo.heiye.mine.bean.PersonaOrTimbreLabel

class PersonaTimbreAdapter(list: ArrayList<PersonaOrTimbreLabel>) : BaseRecylerAdapter<PersonaOrTimbreLabel>(list) {

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(parent!!.context).inflate(R.layout.view_persona_timbre_item, parent, false)
    }

    /**
     * 切换选中
     */
    fun toggleSelect(position: Int) {
        // Positions outside the list, or any position on an empty list, are ignored.
        if (!(position in 0 until mDataList.size)) return
        val isSelected = mDataList[position].isSelected.not()
        mDataList[position].isSelected = isSelected
        var size = mDataList.size
        // Every other item is cleared, so after a toggle at most one item is selected: with A
        // selected, toggling B selects B and clears A, and toggling B again leaves none selected.
        for (i in 0 until size) {
            if (i == position) {
                continue
            }
            mDataList[i].isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * 清除选中
     */
    fun clearSelect() {
        var size = mDataList.size
        for (i in 0 until size) {
            mDataList[i].isSelected = false
        }
        notifyDataSetChanged()
    }


    /**
     * 选中item
     */
    fun selectItem(position: Int, isRefresh: Boolean = true) {
        // Unlike toggleSelect, this always leaves exactly the given item selected, even if it
        // already was.
        if (!(position in 0 until mDataList.size)) return
        var size = mDataList.size
        for (i in 0 until size) {
            mDataList[i].isSelected = false
        }
        mDataList[position].isSelected = true
        // With isRefresh false the flags change but the rows are not redrawn until something else
        // notifies the adapter.
        if(isRefresh){
            notifyDataSetChanged()
        }
    }

    /**
     * Only items whose flag is false get the normal style; selected items, and a null item, get
     * the selected style.
     */
    override fun bindItemView(holder: ViewHolder?, position: Int, item: PersonaOrTimbreLabel?) {
        var view = holder?.getView(R.id.tv_content) as TextView?
        if (item?.isSelected == false) {
            view?.text = item?.content
            view?.setTextColor(ContextCompat.getColor(view.context, R.color.color_3dbeff))
            view?.setBackgroundResource(R.drawable.bg_radius50_normal)
        } else {
            view?.text = item?.content
            view?.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            view?.setBackgroundResource(R.drawable.bg_radius50_select)
        }
    }

}
