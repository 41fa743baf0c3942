/*
 * Shows one followed user and, when its view attaches to the window, loads a wave animation into
 * iv_svga. The animation depends on the item's statusCode: code 1 gets the white wave and code 2
 * gets the blue one.
 */
package com.zentezo.zalnera.livebusiness.kotlin.follows.holders

import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.visible
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser
import com.dorvinia.cylavik.common.base.utils.SVGAUtil
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.livebusiness.R

class FollowUserHolder(view: View) : LzViewHolder<LiveFollowUser>(view) {

    override fun onViewAttachToWindow() {
        super.onViewAttachToWindow()
        // Nothing happens when no item is bound.
        item?.let {
            val svga = getView<SVGAImageView>(R.id.iv_svga)
            // Any other status code neither changes the view's visibility nor loads an animation.
            when (it.statusCode) {
                1 -> {
                    svga.visible()
                    SVGAUtil.loadAnimation(svga, "svga/anim_wave_white.svga", true)
                }
                2 -> {
                    svga.visible()
                    SVGAUtil.loadAnimation(svga, "svga/anim_wave_blue.svga", true)
                }
            }
        }
    }

    override fun onViewDetachFromWindow() {
        super.onViewDetachFromWindow()
    }
}
