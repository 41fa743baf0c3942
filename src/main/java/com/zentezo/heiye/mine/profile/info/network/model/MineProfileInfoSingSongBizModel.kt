/*
 * Wraps one protocol SingSong as a list item, copying its id and name through from() with
 * defaults.
 */
package com.zentezo.heiye.mine.profile.info.network.model

import androidx.compose.runtime.internal.StabilityInferred

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import fm.lizhi.hy.live.protocol.SingSong

@StabilityInferred(parameters = 0)
class MineProfileInfoSingSongBizModel : ItemBean {

    var songId: Long = -1 // 歌曲Id
    var songName: String = "" // 歌名

    companion object {
        /**
         * A null songId becomes -1 and a null name an empty string, matching the defaults of a new
         * instance.
         */
        fun from(menu: SingSong): MineProfileInfoSingSongBizModel {
            return MineProfileInfoSingSongBizModel().apply {
                songId = menu.songId ?: -1
                songName = menu.name ?: ""
            }
        }
    }
}
