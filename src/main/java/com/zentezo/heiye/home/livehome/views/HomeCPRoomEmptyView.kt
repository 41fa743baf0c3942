/*
 * A layout that inflates the empty-state tip layout into itself and shows one tip string, turning
 * each literal backslash-n pair into a real line break.
 */
package com.zentezo.heiye.home.livehome.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.heiye.home.R

import model.CPRoomEmptyInfo

class HomeCPRoomEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.home_view_cp_room_empty, this)
    }

    /**
     * A null tip sets the text to null, which leaves the TextView empty.
     */
    fun showEmptyTip(data: CPRoomEmptyInfo) {
        // the tip text comes with escaped line breaks
        findViewById<TextView>(R.id.tvCpEmptyTip).text = data.tip?.replace("\\n", "\n")
    }
}
