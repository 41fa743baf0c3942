/*
 * Inflates a song row and fills its index and name labels from a zero-based position and a
 * UserSongInfo.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.UserSongInfo
import kotlinx.android.synthetic.main.user_item_song_list.view.*

class UserSongItemView constructor(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.user_item_song_list, this)
    }

    fun bindSong(index: Int, song: UserSongInfo) {
        val number = index + 1
        // The index is one-based and padded to two digits: index 0 shows "01", 8 shows "09", and 9
        // shows "10".
        val songIndex = if (number >= 10) number.toString() else "0$number"
        tvSongIndex.text = songIndex
        tvSongName.text = song.songName
    }

}
