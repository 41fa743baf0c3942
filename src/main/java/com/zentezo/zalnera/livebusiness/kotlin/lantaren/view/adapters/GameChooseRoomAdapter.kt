/*
 * Binds each GameRoomCardModel into a TextView row that shows the card name and draws the model's
 * selected flag through isSelected. A click clears the flag on every model in dataList, sets it on
 * the clicked item, reports that card's name to LikeMomentStatistics and redraws every row, so the
 * clicked row is the only one left selected.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.adapters

import android.widget.TextView
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.beans.GameRoomCard
import com.dorvinia.cylavik.common.base.views.adapters.base.AbsRecylerAdapter
import app.viewholder.ViewHolder
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics

class GameChooseRoomAdapter(list: List<GameRoomCardModel>) :
    AbsRecylerAdapter<GameRoomCardModel>(list) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int, data: GameRoomCardModel?) {
        // Rows whose model has no card are shown blank and do nothing on click.
        if (data != null && data.mGameRoomCard != null) {
            (holder.convertView as TextView).apply {
                text = data.mGameRoomCard!!.name
                isSelected = data.selected
                setOnClickListener {
                    // Clearing every model first means only the clicked one carries selected =
                    // true after the redraw.
                    for (gameRoomCardModel in dataList) {
                        gameRoomCardModel?.selected = false
                    }
                    // The item is read again through getItem(position) when the click happens,
                    // using the position captured when the row was bound.
                    if (getItem(position) != null) {
                        val gameRoomCard = getItem(position).mGameRoomCard
                        getItem(position).selected = true
                        LikeMomentStatistics.onChooseGame(gameRoomCard!!.name)
                        // A full redraw is used so that the previously selected row also updates
                        // its isSelected appearance.
                        notifyDataSetChanged()
                    }
                }
            }
        } else {
            (holder.convertView as TextView).apply {
                // Resetting the text, the selection and the listener stops a recycled view from
                // showing an earlier row's card or reacting to its clicks.
                text = ""
                isSelected = false
                setOnClickListener(null)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_choose_game_view
    }

    /**
     * Holds a nullable card and a mutable selected flag that starts false; create() wraps
     * GameRoomCard.create().
     */
    open class GameRoomCardModel(var mGameRoomCard: GameRoomCard?) {
        var selected: Boolean = false

        companion object {
            fun create(): GameRoomCardModel {
                return GameRoomCardModel(GameRoomCard.create())
            }
        }
    }
}
