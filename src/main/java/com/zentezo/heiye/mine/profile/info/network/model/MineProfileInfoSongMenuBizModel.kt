/*
 * Converts a user song-menu response into a list of song item models via from().
 */
package com.zentezo.heiye.mine.profile.info.network.model

import androidx.compose.runtime.internal.StabilityInferred

import fm.lizhi.hy.live.protocol.service.ResponseGetUserSongMenu

@StabilityInferred(parameters = 0)
class MineProfileInfoSongMenuBizModel {

    var songList: List<MineProfileInfoSingSongBizModel>? = null

    companion object {
        /**
         * A null response or null songs list leaves songList null rather than empty; otherwise
         * each SingSong maps in order, so two songs give two items.
         */
        fun from(songMenu: ResponseGetUserSongMenu?): MineProfileInfoSongMenuBizModel {
            return MineProfileInfoSongMenuBizModel().apply {
                songList =
                    songMenu?.songs?.takeIf { songMenu != null }?.run {
                        this.map {
                            MineProfileInfoSingSongBizModel.from(it)
                        }
                    }
            }
        }
    }
}
