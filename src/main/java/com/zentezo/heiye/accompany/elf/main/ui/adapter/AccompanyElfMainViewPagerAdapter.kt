/*
 * Feeds a pager of elves that looks endless. getItemCount reports a fixed large count, and each
 * position wraps onto the elf list by modulo. setElves replaces the list without notifying the
 * adapter, so pages already bound keep their old content until they are rebound. Each page shows
 * the elf's nickname, its capped guard value in a bold font, and its rank icon. Tapping the
 * nickname area runs the one shared callback.
 */
package com.zentezo.heiye.accompany.elf.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.FontManager
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainItemMineElfBinding
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainElfInfoBizModel
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.common.glide.GlideImageLoader

class AccompanyElfMainViewPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var elves: List<AccompanyElfMainElfInfoBizModel> = emptyList()

    fun setElves(elfList: List<AccompanyElfMainElfInfoBizModel>) {
        this.elves = elfList
    }

    private var callback: (()->Unit)? = null

    fun setCallback(callback: (() -> Unit)?) {
        this@AccompanyElfMainViewPagerAdapter.callback = callback
    }

    /**
     * Example: position 7 with 3 elves maps to index 1. With an empty list, the position comes
     * back unchanged, getOrNull in bindData returns null, and the page shows a blank name.
     */
    private fun getRealPosition(position: Int): Int {

        val size = elves.size
        if (size == 0) return position
        return position % size
    }

    fun bindData(holder: AccompanyElfMainElfItemViewHolder, position: Int) {
        val realPos = getRealPosition(position)


        val elf = elves.getOrNull(realPos)
        holder.binding.nickName.text = elf?.nickName


        elf?.let {
            FontManager.applyProductSansBoldTypeface(holder.binding.value)
            val yourValue = it.currentGuardValues


            // Values above 99,999,999 show as the fixed text 99999999+, so 123456789 displays as
            // 99999999+.
            val valueNumInited = if (yourValue > 99999999L) "99999999+" else yourValue.toString()

            holder.binding.value.text = valueNumInited
        }



        elf?.rankInfo?.let {
            GlideImageLoader.loadImage(holder.context, it.url, holder.binding.rankIcon)

        }
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): AccompanyElfMainElfItemViewHolder {
        val binding =
            AccompanyElfMainItemMineElfBinding.inflate(LayoutInflater.from(parent.context))

        val context = parent.context
        val viewHolder = AccompanyElfMainElfItemViewHolder(binding, context)

        // Inflating without a parent leaves the root without RecyclerView layout params. Setting
        // MATCH_PARENT for both sizes makes each page fill the pager.
        binding.root.layoutParams = RecyclerView.LayoutParams(

            RecyclerView.LayoutParams.MATCH_PARENT,

            RecyclerView.LayoutParams.MATCH_PARENT

        )

        binding.nickNameView.click {
            callback?.invoke()
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        // This count is constant and does not depend on elves.size, so wrapped positions repeat
        // the list.
        return 3000000
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates this holder type, which is why the cast holds.
        bindData(holder as AccompanyElfMainElfItemViewHolder, position)
    }

    companion object
}
