/*
 * Lists mutual-selection results and reports taps. Each row's click hands its bean to the listener
 * set by setOnItemSelectedListener; convert binds no data to the row's views.
 */
package com.zentezo.hy.live.component.roomOperation.dating.ui.adapter

import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.live.service.roomDating.bean.MiteViaMutualSelectedBean
import com.dorvinia.cylavik.livebusiness.R

/**
 * 相亲互选结果列表：点中一项即通知选中监听
 */
class MiteViaMutualSelectionAdapter :
    BaseQuickAdapter<MiteViaMutualSelectedBean, BaseViewHolder>(R.layout.live_item_dating_operation_mutual_selection) {

    private var onItemSelectedListener: ((MiteViaMutualSelectedBean) -> Unit)? = null

    fun setOnItemSelectedListener(listener: ((MiteViaMutualSelectedBean) -> Unit)?) {
        onItemSelectedListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: MiteViaMutualSelectedBean) {
        helper.itemView.setOnClickListener {
            // The listener is read at click time, so one set after binding still gets taps; while
            // it is null, taps do nothing.
            onItemSelectedListener?.invoke(item)
        }
    }
}
