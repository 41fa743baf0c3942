package com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.holders

import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.common.base.models.ValueChangeListener
import com.dorvinia.cylavik.common.base.models.bean.live.LiveCard
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard
import com.dorvinia.cylavik.common.base.utils.SVGAUtil
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.livebusiness.R

/**
 * 直播视频holder
 */
class LiveMediaCardHolder(view: View) : LzViewHolder<LiveMediaCard>(view) {
    private val svga: SVGAImageView = view.findViewById<SVGAImageView>(R.id.indicator)

    private var listener: ValueChangeListener<Int>? = object : ValueChangeListener<Int> {
        override fun onChange(integer: Int) {
            setText(  R.id.tv_count, "$integer")
        }
    }

    private var data:LiveCard?=null

    /**
     * k may be null, which leaves data null and sets no listener. While bound, each new total is
     * written into tv_count.
     */
    fun bindValueListener(k: LiveCard?) {
        data = k
        k?.apply {
            setTotalValueChangeListener(listener)
        }
    }


    override fun onViewInvisible() {
        super.onViewInvisible()

    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // Called before data is cleared, because after that the holder keeps no reference to the
        // card it was bound to.
        data?.cleanListener()
        data = null
    }
    override fun onViewVisible() {
        super.onViewVisible()
        // Runs on every visible event, but a load starts only when svga.a() returns false.
        loadAnimation()
    }

    fun loadAnimation() {
        if (!svga.a()) {
            SVGAUtil.loadAnimation(svga, "svga/anim_live_playing.svga", true)
        }
    }
}
