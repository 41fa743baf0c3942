/*
 * Shows delay lengths as text cells and keeps a single selected item in the adapter's data. Each
 * cell shows its time as a number and is highlighted when selected. Tapping a cell makes only that
 * item selected and redraws every cell.
 */
package com.zentezo.hy.live.component.roomOperation.dating.ui.adapter

import android.widget.TextView
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.live.component.roomOperation.dating.bean.MiteViaDelayedTimeBean
import com.dorvinia.cylavik.livebusiness.R

/**
 * 相亲延时时长列表，单选：点中一项即取消其他项
 */
class MiteViaDelayedTimeAdapter :
    BaseQuickAdapter<MiteViaDelayedTimeBean, BaseViewHolder>(R.layout.live_item_dating_delayed_time) {

    override fun convert(helper: BaseViewHolder, item: MiteViaDelayedTimeBean) {
        val textView = helper.itemView as TextView
        textView.text = item.time.toString()
        textView.isSelected = item.selected
        textView.setOnClickListener {
            // Identity (===) flags only the tapped instance, even if another item holds the same
            // time.
            data.forEach { it.selected = it === item }
            notifyDataSetChanged()
        }
    }
}
