/*
 * Shows one song row, with its index padded to two digits and the song's name. Only the
 * two-argument constructor inflates the layout, so a view built from a context alone needs
 * inflateBinding before bindSong, or reading mBinding throws.
 */
package com.zentezo.heiye.mine.profile.info.ui.adapter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.databinding.MineProfileInfoMainSongItemViewBinding
import com.zentezo.heiye.mine.profile.info.network.model.MineProfileInfoSingSongBizModel

class MineProfileInfoMainSongItemView : FrameLayout {

    lateinit var mBinding: MineProfileInfoMainSongItemViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    fun inflateBinding(context: Context) {
        MethodTracer.i(27443)
        // Passing true attaches the inflated layout to this frame as its child.
        mBinding = MineProfileInfoMainSongItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        MethodTracer.o(27443)
    }

    fun bindSong(position: Int, song: MineProfileInfoSingSongBizModel) {
        MethodTracer.i(27444)
        // Display number is 1-based and padded to two digits
        val num = (position + 1).run { (if (this >= 10) "${this}" else "0${this}") }
        mBinding.songIndex.text = num
        mBinding.songName.text = song.songName
        MethodTracer.o(27444)
    }
}
