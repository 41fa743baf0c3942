/*
 * Shows a three-column grid of chat card config items and keeps one selected at a time.
 * bindValueConfig replaces the list. Each tap first calls the outside listener with the position
 * and item, then clears the old item's isSelected flag, sets the new one, and redraws only those
 * two rows. The selected index is kept in this view rather than read from the data, so it starts
 * at 0 and stays as it is when a new list arrives.
 */
package com.zentezo.hy.live.component.roomGift.cp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatCardConfigItem
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatValueConfig
import com.dorvinia.cylavik.livebusiness.databinding.LiveLayoutCpRoomIncreaseTimeBinding
import live.cproom.CpRoomIncreaseTimeAdapter

class LiveCpRoomIncreaseTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * May be null; taps still move the selection without it.
     */
    private var onItemClickListener: ((position: Int, item: LiveCpRoomChatCardConfigItem) -> Unit)? = null

    /**
     * Index of the last tapped item; 0 before any tap even though no item is flagged yet.
     */
    private var selectedPosition = 0
    private var adapter: LzMultipleItemAdapter<LiveCpRoomChatCardConfigItem>? = null

    private lateinit var binding: LiveLayoutCpRoomIncreaseTimeBinding

    init {
        binding = LiveLayoutCpRoomIncreaseTimeBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        MethodTracer.i(851)
        adapter = LzMultipleItemAdapter(
            binding.recyclerView,
            CpRoomIncreaseTimeAdapter { position, item ->
                MethodTracer.i(849)
                // Runs before the flags change, so the listener still sees the tapped item's old
                // isSelected value.
                onItemClickListener?.invoke(position, item)
                // Deselect the previously selected item if it is still in the list
                if ((adapter?.getData()?.size ?: -1) > selectedPosition) {
                    adapter?.getData()?.get(selectedPosition)?.isSelected = false
                    adapter?.notifyItemChanged(selectedPosition)
                }
                // Tapping the already selected item clears and then sets the same flag, so it
                // stays selected.
                item.isSelected = true
                adapter?.notifyItemChanged(position)
                selectedPosition = position
                MethodTracer.o(849)
            }
        )
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)
        adapter?.bindToRecyclerView(binding.recyclerView)
        MethodTracer.o(851)
    }

    fun bindValueConfig(data: LiveCpRoomChatValueConfig?) {
        MethodTracer.i(852)
        data?.let {
            // A null config keeps the old list, and a new list does not reset selectedPosition.
            adapter?.setNewData(it.chatCardConfigList)
        }
        MethodTracer.o(852)
    }

    fun setOnItemClickListener(listener: ((position: Int, item: LiveCpRoomChatCardConfigItem) -> Unit)?) {
        onItemClickListener = listener
    }
}
