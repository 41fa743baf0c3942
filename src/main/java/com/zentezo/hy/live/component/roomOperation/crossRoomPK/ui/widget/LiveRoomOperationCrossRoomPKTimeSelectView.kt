/*
 * Lets the host pick a PK duration from a three-column grid of options. setData copies the options
 * and takes the first one flagged isSelect as the current choice. A tap on a cell goes through
 * selectTime, which clears the flag on every other option, records the tapped one and reports its
 * durationId. The next-step button only calls the host's listener; the host reads the choice back
 * with getSelectTimeBean.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean.LiveRoomOperationCrossRoomPKTimeBean
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.adapter.itemProvider.LiveRoomOperationCrossRoomPKTimeSelectItemViewProvider
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationCrossRoomPkLayoutSelectTimesBinding

/**
 * 跨房 PK 第一步：选择 PK 时长，单选；点击下一步进入选择直播间
 */
class LiveRoomOperationCrossRoomPKTimeSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = LiveRoomOperationCrossRoomPkLayoutSelectTimesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Own copy of the options, so the selection flags are walked on this list and not on the
     * caller's.
     */
    private val timeList = ArrayList<LiveRoomOperationCrossRoomPKTimeBean>()

    private var selectedTimeBean: LiveRoomOperationCrossRoomPKTimeBean? = null

    private var onNextStepClick: (() -> Unit)? = null

    private var onSelectTimeClick: ((timeId: Int) -> Unit)? = null

    /**
     * The provider's first argument is ignored; only the tapped bean is used.
     */
    private val timeProvider = LiveRoomOperationCrossRoomPKTimeSelectItemViewProvider { _, bean ->
        selectTime(bean)
    }

    private val adapter = LzMultipleItemAdapter<ItemBean>(binding.ryPkTime, timeProvider)

    init {
        binding.ryPkTime.layoutManager = GridLayoutManager(context, 3)
        binding.ryPkTime.adapter = adapter
        binding.tvNextStep.setOnClickListener {
            onNextStepClick?.invoke()
        }
    }

    fun setData(list: List<LiveRoomOperationCrossRoomPKTimeBean>) {
        timeList.clear()
        timeList.addAll(list)
        // If no option is flagged the choice stays null until a tap; if several are flagged, the
        // first one wins.
        selectedTimeBean = timeList.firstOrNull { it.isSelect }
        adapter.setNewData(ArrayList<ItemBean>(timeList))
    }

    private fun selectTime(bean: LiveRoomOperationCrossRoomPKTimeBean) {
        // Identity (===) is used, so only that exact instance is flagged even if another option
        // holds equal values.
        timeList.forEach { it.isSelect = it === bean }
        selectedTimeBean = bean
        // A full refresh redraws every cell, so the previously selected cell is cleared as well.
        adapter.notifyDataSetChanged()
        // The listener gets only the durationId; the whole bean is read through getSelectTimeBean.
        onSelectTimeClick?.invoke(bean.durationId)
    }

    fun getSelectTimeBean(): LiveRoomOperationCrossRoomPKTimeBean? = selectedTimeBean

    fun setOnNextStepClick(listener: (() -> Unit)?) {
        onNextStepClick = listener
    }

    fun setOnSelectTimeClick(listener: ((timeId: Int) -> Unit)?) {
        onSelectTimeClick = listener
    }
}
