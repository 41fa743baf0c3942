/*
 * Keeps a single-choice selection over the items of a bound LzMultipleItemAdapter, storing only
 * the selected index and flipping each item's isSelected flag with per-row change notifications.
 * bindAdapter must run first; until then toggleSelection does nothing and selectedBean returns
 * null.
 */
package com.zentezo.heiye.square.trend.publish.useCase

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishTopicChooseItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter

/**
 * 发布页话题选择（单选）。
 */
class SquareTrendPublishTopicChooseUseCase {

    /**
     * Can only be set through bindAdapter.
     */
    var adapter: LzMultipleItemAdapter<SquareTrendPublishTopicChooseItemBean>? = null
        private set
    /** 当前选择项位置（单选）；-1 表示未选中。 */
    private var selectedPosition: Int = NO_POSITION

    /** 选中位置是否有效。 */
    fun isSelectedPositionValid(): Boolean {
        MethodTracer.i(37901)
        val position = selectedPosition
        // Checks the index against the current item count, e.g. index 2 is valid for 3 items but
        // not for 2, so a shrunk list counts as having no selection.
        val valid = position >= 0 && (adapter?.currentItems()?.size ?: 0) > position
        MethodTracer.o(37901)
        return valid
    }

    /** 当前选中项。 */
    fun selectedBean(): SquareTrendPublishTopicChooseItemBean? {
        MethodTracer.i(37900)
        val result = if (isSelectedPositionValid()) {
            adapter?.currentItems()?.get(selectedPosition) as SquareTrendPublishTopicChooseItemBean?
        } else {
            null
        }
        MethodTracer.o(37900)
        return result
    }

    /**
     * 执行选择切换（单选）。
     * @param bean 当前项 item
     * @param position 当前项位置
     */
    fun toggleSelection(bean: SquareTrendPublishTopicChooseItemBean, position: Int) {
        MethodTracer.i(37899)
        val multipleItemAdapter = adapter ?: run {
            MethodTracer.o(37899)
            return
        }

        // 清除旧选择
        if (isSelectedPositionValid()) {
            // The previous item is cleared and its row refreshed before the tapped one is handled,
            // even when both are the same row.
            val oldItem = multipleItemAdapter.currentItems()[selectedPosition] as SquareTrendPublishTopicChooseItemBean?
            oldItem?.let {
                it.isSelected = false
            }
            multipleItemAdapter.notifyItemChanged(selectedPosition)
        }

        // Trace: with row 1 selected, tapping row 3 clears 1, flips 3 and stores 3; tapping 3
        // again clears it and stores -1, so a second tap deselects.
        if(selectedPosition!=position){
            // The flag is flipped rather than set, so the item ends up selected only if it was
            // unselected before.
            bean.isSelected = !bean.isSelected
           // 更新选中状态
            multipleItemAdapter.notifyItemChanged(position)
            // 记录新选中位置
            selectedPosition = position
        }else{
            selectedPosition = NO_POSITION
        }

        MethodTracer.o(37899)
    }

    /** 绑定列表适配器。 */
    fun bindAdapter(recyclerViewAdapter: LzMultipleItemAdapter<SquareTrendPublishTopicChooseItemBean>) {
        MethodTracer.i(37898)
        // Replacing the adapter keeps selectedPosition, which is then checked against the new
        // list's size.
        adapter = recyclerViewAdapter
        MethodTracer.o(37898)
    }

    companion object {
        private const val NO_POSITION = -1
    }
}
