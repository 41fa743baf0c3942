/*
 * Wraps a row view that must be a LiveHomeMatchView for a HomeMatchRoomListPresenter model; the
 * constructor casts it, so another view type throws ClassCastException.
 */
package com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.holders

import android.view.View
import com.zentezo.heiye.home.livehome.views.LiveHomeMatchView
import com.zentezo.zalnera.livebusiness.kotlin.livehome.presenters.HomeMatchRoomListPresenter
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

class LiveMatchViewHolder(view: View) : LzViewHolder<HomeMatchRoomListPresenter>(view) {

    val view = view
    private var mMatchView: LiveHomeMatchView? = view as LiveHomeMatchView

    fun getMatchView(): LiveHomeMatchView {
        return mMatchView!!
    }
}
