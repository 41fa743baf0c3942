/*
 * Feeds a looping banner: setData pads the list with a copy of the last item in front and the
 * first item at the end, so a pager can slide past either edge onto a duplicate. Clicks from every
 * holder go to the one listener set by setOnItemClickListener.
 */
package com.zentezo.hy.basic.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.bean.BasicBannerBean
import com.zentezo.hy.basic.ui.widget.holder.BasicBannerViewHolder
import com.dorvinia.cylavik.common.R

class BasicBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: ((BasicBannerBean) -> Unit)? = null

    val items = ArrayList<BasicBannerBean>()

    fun getItem(position: Int): BasicBannerBean? {
        // Positions at or past items.size give null.
        return if (position < items.size) items[position] else null
    }

    private fun bindItem(holder: BasicBannerViewHolder, position: Int) {
        holder.render(items[position])
    }

    private fun createBannerViewHolder(parent: ViewGroup, viewType: Int): BasicBannerViewHolder =
        BasicBannerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.base_item_banner, parent, false)
        ) {
            // Reads the listener at click time, so a listener set after holders exist still
            // receives clicks.
            onItemClickListener?.invoke(it)
        }

    fun setOnItemClickListener(onClickListener: ((BasicBannerBean) -> Unit)?) {
        onItemClickListener = onClickListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<BasicBannerBean>) {
        items.clear()
        if (data.isNotEmpty()) {
            // Example: data [A, B, C] becomes [C, A, B, C, A], while a single item [A] stays [A]
            // with no padding.
            if (data.size > 1) {
                items.add(data[data.size - 1])
            }
            items.addAll(data)
            if (data.size > 1) {
                items.add(data[0])
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BasicBannerViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBannerViewHolder(parent, viewType)
    }
}
