/*
 * Binds tiny elf items into an endless list. createHolder inflates the item layout into a
 * TinySemicircleViewHolder and captures the parent's Context. bindData maps each adapter position
 * onto one of the first five dataList entries. It loads that entry's first skin image and its rank
 * image with Glide, and routes clicks to onItemClick and then to callback. The caller stores one
 * holder with setSelectedHolder, and hideSelectedBackground applies setInVisible to that holder's
 * background view.
 */
package com.zentezo.heiye.accompany.elf.main.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainNoneElfInfoBizModel
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.common.glide.GlideImageLoader

class AccompanyElfMainBottomSemicircleAdapter : AccompanyElfMainBaseSemicircleAdapter() {
    /**
     * The layout must contain ivElf, ivElfBg and ivRank, or the holder's matching fields stay null
     * and the related steps are skipped.
     */
    open fun getItemLayoutId(): Int {
        return R.layout.accompany_elf_main_item_tiny_semicircle_selector_layout
    }

    private var selectedHolder: TinySemicircleViewHolder? = null
    /**
     * Taken from the parent in createHolder. While it is null, bindData loads no images.
     */
    private var context: Context? = null
    open fun createHolder(parent: ViewGroup, viewType: Int): BaseSemicircleViewHolder {
        MethodTracer.i(34400)
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(getItemLayoutId(), parent, false)
        return TinySemicircleViewHolder(view).also {
            MethodTracer.o(34400)
        }
    }

    override fun bindData(holder: BaseSemicircleViewHolder, position: Int) {
        MethodTracer.i(34399)
        // Holders of any other type are left unbound.
        if (holder is TinySemicircleViewHolder) {
            // For example, position 12 gives index 2. Entries past the fifth are never shown. If
            // dataList has only three entries, positions whose index is 3 or 4 return early and
            // stay unbound.
            val index = position % 5
            if (index < 0 || index >= dataList.size) {
                MethodTracer.o(34399)
                return
            }
            // Assumes every entry is an AccompanyElfMainNoneElfInfoBizModel; any other type throws
            // ClassCastException.
            val item = dataList[index] as AccompanyElfMainNoneElfInfoBizModel
            holder.elfView?.let { iv ->
                context?.let { ctx ->
                    GlideImageLoader.loadImage(
                        ctx,
                        item.skinList.first().staticResourceUrl,
                        iv
                    )
                }
            }
            // The rank image is requested at 40 by 18 dp, converted to whole pixels.
            holder.rankView?.let { rv ->
                context?.let { ctx ->
                    GlideImageLoader.loadImageSized(
                        ctx,
                        item.rankInfo?.url ?: "",
                        rv,
                        getDp(40).toInt(),
                        getDp(18).toInt()
                    )
                }
            }
            // Passes the raw adapter position, for example 12 and not index 2, so listeners must
            // apply the same % 5 mapping themselves.
            holder.elfView?.click {
                onItemClick(position)
                callback?.invoke(position)
            }
        }
        MethodTracer.o(34399)
    }

    override fun onPositionSelected(position: Int) {
    }

    open fun onItemClick(position: Int) {
    }

    /**
     * Delegates to createHolder, so the layout can be swapped through getItemLayoutId.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        MethodTracer.i(34403)
        return createHolder(parent, viewType).also {
            MethodTracer.o(34403)
        }
    }

    /**
     * Keeps only the latest holder. hideSelectedBackground acts on it and does nothing until this
     * has been called.
     */
    fun setSelectedHolder(holder: TinySemicircleViewHolder) {
        MethodTracer.i(34401)
        this.selectedHolder = holder
        MethodTracer.o(34401)

    }

    fun hideSelectedBackground() {
        MethodTracer.i(34402)
        selectedHolder?.bgView?.setInVisible()
        MethodTracer.o(34402)

    }
}
