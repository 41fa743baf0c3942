/*
 * Supplies a RecyclerView with full-size ImageView cards built from AIAgentData, and loops them
 * without end once there are at least three items. In that case getItemCount reports
 * Int.MAX_VALUE, and every bind and every click maps the adapter position back onto dataList by
 * modulo. Card images load through LZImageLoader from agentCard. A RecyclerListener is registered
 * only while the adapter is attached, and it clears Glide requests from recycled item views.
 * Callers fill dataList directly, and nothing here notifies the adapter of changes.
 */
package com.zentezo.hy.ai.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.heiye.ai.R
import com.zentezo.hy.ai.bean.AIAgentData
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader

class AIVirtualHumanListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataList = mutableListOf<AIAgentData>()

    /**
     * Receives the wrapped index into dataList, not the raw adapter position.
     */
    var itemClickListener: ((position: Int, data: AIAgentData) -> Unit)? = null

    // 循环列表：将列表位置映射为实际数据下标
    private fun wrapPosition(position: Int): Int {
        // Example: with 5 items, position 12 maps to 12 % 5 = 2; with an empty list the position
        // comes back unchanged, so the caller's getOrNull yields null.
        val size = dataList.size
        return if (size == 0) {
            position
        } else {
            position % size
        }
    }

    fun getItem(position: Int): AIAgentData? {
        val realPosition = wrapPosition(position)
        return dataList.getOrNull(realPosition)
    }

    fun bindItem(holder: AIVirtualHumanListHolder, position: Int) {
        val realPosition = wrapPosition(position)
        val itemData = dataList.getOrNull(realPosition)
        if (itemData != null) {
            // When agentCard is null, no load is started, so the fallback drawable is not applied
            // either.
            itemData.agentCard?.let { agentCard ->
                LZImageLoader.getInstance()
                    .displayImage(
                        agentCard,
                        holder.imageView,
                        ImageLoaderOptions.Builder()
                            .setFallbackResId(R.drawable.ai_bg_default_card)
                            .setPlaceholderResId(R.anim.base_anim_load_img)
                            .build()
                    )
            }
        }
    }

    fun createHolder(parent: ViewGroup, viewType: Int): AIVirtualHumanListHolder {
        val imageView = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        return AIVirtualHumanListHolder(imageView).apply {
            // Set once per holder and reads adapterPosition at click time, so it follows rebinds.
            // A NO_POSITION of -1 maps to -1 % 5 = -1, getOrNull returns null and the callback is
            // skipped.
            itemView.setOnClickListener {
                CobraClickReport.startTrace(it)
                val position = wrapPosition(adapterPosition)
                val data = dataList.getOrNull(position)
                if (data != null) {
                    itemClickListener?.invoke(position, data)
                }
                // Runs whether or not the callback fired, closing the trace opened above.
                CobraClickReport.reportSafely(0)
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: with 2 items the count is 2 and there is no looping; with 3 or more the list
        // scrolls as though endless.
        return if (dataList.size < 3) {
            dataList.size
        } else {
            // 数据不少于 3 条时循环轮播
            Int.MAX_VALUE
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This replaces any other RecyclerListener already set on that RecyclerView.
        recyclerView.setRecyclerListener(recyclerListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // 解绑时移除监听
        recyclerView.setRecyclerListener(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    // 当 ViewHolder 被回收时，释放图片
    private val recyclerListener = RecyclerView.RecyclerListener { holder ->
        clearImage(holder)
    }

    private fun clearImage(holder: RecyclerView.ViewHolder) {
        // Cancels any Glide request tied to the item view and releases its resource when the
        // holder is recycled.
        Glide.with(holder.itemView.context).clear(holder.itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder only ever returns AIVirtualHumanListHolder; any
        // other holder type would throw ClassCastException.
        holder as AIVirtualHumanListHolder
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }
}
