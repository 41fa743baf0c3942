/*
 * Binds a semicircle selector of rank images. Each adapter position maps onto dataList by taking
 * the position modulo 5, and each item's rank image loads at 40 by 18 dp. onCreateViewHolder
 * stores the parent's context, which bindData needs before Glide can load an image. Taps run
 * onItemClicked and then the inherited callback.
 */
package com.zentezo.heiye.accompany.elf.main.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainNoneElfInfoBizModel
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.common.glide.GlideImageLoader

class AccompanyElfMainTopSemicircleAdapter : AccompanyElfMainBaseSemicircleAdapter() {

    private var context: Context? = null

    override fun onPositionSelected(position: Int) {

    }

    fun getLayoutId(): Int {
        return R.layout.accompany_elf_main_item_large_semicircle_selector_layout
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSemicircleViewHolder {
        context = parent.context
        return LargeSemicircleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(getLayoutId(), parent, false)
        )
    }

    override fun bindData(
        holder: BaseSemicircleViewHolder,
        position: Int
    ) {
        if(holder is LargeSemicircleViewHolder) {
            // positions cycle over a fixed set of five items
            val realPosition = position % 5
            // This check skips binding when dataList holds fewer entries than the wrapped index.
            // It also skips negative positions, since Kotlin's % keeps the sign of the dividend.
            if(realPosition < 0 || realPosition >= dataList.size) {
                return
            }
            val bean = dataList[realPosition] as AccompanyElfMainNoneElfInfoBizModel
            // Holders are recycled, so any running effect animation and the selected flag left
            // from an earlier item are reset before rebinding.
            holder.effectView?.stopAnim()
            holder.selected = false
            holder.rankView?.let { rankView ->
                context?.let { ctx ->
                    GlideImageLoader.loadImageSized(ctx, bean.rankInfo?.url ?: "", rankView, 40.getDp(), 18.getDp())
                }
            }
            // The click hooks receive the raw adapter position, not realPosition.
            holder.effectView?.click {
                onItemClicked(position)
                callback?.invoke(position)
            }
        }
    }

    fun onItemClicked(position: Int) {

    }

    companion object
}
