/*
 * A row showing one owner, with the name text and the avatar image loaded by URL through Glide.
 * bindData can be called again to reuse the row.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainItemOwnerBinding
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainOwnerInfoBizModel
import com.zentezo.hy.common.glide.GlideImageLoader

class AccompanyElfMainOwnerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding: AccompanyElfMainItemOwnerBinding


    init {
        binding = AccompanyElfMainItemOwnerBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    private fun initViews() {

    }

    fun bindData(data: AccompanyElfMainOwnerInfoBizModel) {
        binding.name.setText(data.name)
        // No placeholder or error image is passed for the avatar.
        GlideImageLoader.loadImage(context, data.avatar, binding.avatar)

    }

}
