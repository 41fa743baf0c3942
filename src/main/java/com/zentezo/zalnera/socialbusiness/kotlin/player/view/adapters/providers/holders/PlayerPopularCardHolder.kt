/*
 * Adapts a PlayPopularCardItemView for PlayerUserCard rows in a multi-adapter list. Construction
 * looks up the card once, hides its SVGA player and skills background, and clears the card's left
 * and top margins. Each visibility callback calls super first and then switches the card to
 * onVisible or onInvisible, so the card follows the holder's on-screen state.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders

import android.view.View
import android.view.ViewGroup

import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.PlayPopularCardItemView
import com.dorvinia.cylavik.socialbusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class PlayerPopularCardHolder(view: View) : LzViewHolder<PlayerUserCard>(view) {

    var popularCardView: PlayPopularCardItemView

    init {
        popularCardView = getView(R.id.playPopularCardItemView)
        popularCardView.svgaPlayerView.visibility = View.GONE
        (popularCardView.cardView.layoutParams as ViewGroup.MarginLayoutParams).let { marginLayoutParams ->
            marginLayoutParams.leftMargin = 0
            marginLayoutParams.topMargin = 0
        }
        popularCardView.playerUserSkillsBg.visibility = View.GONE
    }

    override fun onViewInvisible() {
        MethodTracer.enter(116009)
        super.onViewInvisible()
        popularCardView.onInvisible()
        MethodTracer.exit(116009)
    }

    override fun onViewVisible() {
        MethodTracer.enter(116008)
        super.onViewVisible()
        popularCardView.onVisible()
        MethodTracer.exit(116008)
    }

    override fun onViewEnter(enter: Boolean) {
        MethodTracer.enter(116007)
        super.onViewEnter(enter)
        // true maps to onVisible and false to onInvisible, the same calls the two callbacks above
        // make.
        if (enter) {
            popularCardView.onVisible()
        } else {
            popularCardView.onInvisible()
        }
        MethodTracer.exit(116007)
    }
}
