/*
 * Base adapter that reports a fixed, very large item count and leaves it to subclasses to map each
 * position onto the small dataList. onBindViewHolder casts every holder to
 * BaseSemicircleViewHolder and calls bindItem. bindItem runs the subclass's bindData and then, if
 * a RecyclerView was registered, passes its width to any AccompanyElfMainMatrixTranslateView item.
 * selectPosition stores the position and forwards it to onPositionSelected. The click callback is
 * only held here; subclasses invoke it.
 */
package com.zentezo.heiye.accompany.elf.main.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainMatrixTranslateView
import com.zentezo.hy.effect.ui.widget.HYEffectView

abstract class AccompanyElfMainBaseSemicircleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setDataList only replaces the reference and does not notify the adapter.
     */
    var dataList: List<Any> = listOf()
        private set
    var callback: ((Int) -> Unit)? = null
        private set
    /**
     * Stays -1 until selectPosition is first called.
     */
    private var selectedPosition = -1

    /**
     * Needed only for its width in bindItem. While it is null, items get no parent width.
     */
    private var recyclerView: RecyclerView? = null

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    open fun bindItem(holder: BaseSemicircleViewHolder, position: Int) {
        MethodTracer.i(34394)
        bindData(holder, position)
        recyclerView?.let {
            val itemView = holder.itemView
            if (itemView is AccompanyElfMainMatrixTranslateView) {
                // RecyclerView.width is 0 until the list has been laid out, so early binds pass 0.
                itemView.setParentWidth(it.width)
            }
        }
        MethodTracer.o(34394)
    }

    open class BaseSemicircleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    abstract fun bindData(holder: BaseSemicircleViewHolder, position: Int)

    fun setDataList(list: List<Any>) {
        MethodTracer.i(34392)
        this.dataList = list
        MethodTracer.o(34392)
    }

    class LargeSemicircleViewHolder(itemView: View) : BaseSemicircleViewHolder(itemView) {
        val rankView: ImageView? = itemView.findViewById(R.id.ivRank)
        val effectView: HYEffectView? = itemView.findViewById(R.id.hyEffectViewElf)
        /**
         * Per-holder state for whichever subclass uses large holders; it starts out unselected and
         * unbound at -1.
         */
        var selected = false
        var bindPosition = -1
        var playingSkinIndex = -1
    }

    class TinySemicircleViewHolder(itemView: View) : BaseSemicircleViewHolder(itemView) {
        val elfView: ImageView? = itemView.findViewById(R.id.ivElf)
        val bgView: ImageView? = itemView.findViewById(R.id.ivElfBg)
        val rankView: ImageView? = itemView.findViewById(R.id.ivRank)
    }

    override fun getItemCount(): Int {
        // Independent of dataList.size. For example, the bottom adapter maps position 3_000_000 -
        // 1 to index 4 with position % 5.
        return 3_000_000
    }

    abstract fun onPositionSelected(position: Int)

    fun setCallback(callback: ((Int) -> Unit)?) {
        this.callback = callback
    }

    fun selectPosition(position: Int) {
        MethodTracer.i(34395)
        this.selectedPosition = position
        onPositionSelected(position)
        MethodTracer.o(34395)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        MethodTracer.i(34396)
        // Holders from onCreateViewHolder must extend BaseSemicircleViewHolder, or this cast
        // throws ClassCastException.
        bindItem(holder as BaseSemicircleViewHolder, position)
        MethodTracer.o(34396)
    }
}
