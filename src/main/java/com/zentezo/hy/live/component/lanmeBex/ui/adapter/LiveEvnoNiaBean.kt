/*
 * Holds item data for a list of fun-play choices. Each choice carries a numeric type, a title, a
 * description and a drawable background, and the companion builds the three fixed choices from
 * string and drawable resources.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.adapter

import androidx.annotation.DrawableRes
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.dorvinia.cylavik.livebusiness.R

class LiveEvnoNiaBean(
    var type: Int,
    var title: String,
    var desc: String,
    @DrawableRes var backgroundRes: Int
) : ItemBean {

    companion object {
        /**
         * 获取点赞试刻游戏内容
         */
        @JvmStatic
        fun likeMomentBean(): LiveEvnoNiaBean {
            // The like-moment, team-war and cross-room PK builders set types 0, 1 and 2
            // respectively, so a caller can tell the choices apart by type alone.
            return LiveEvnoNiaBean(
                0,
                getString(R.string.live_fun_like_moment),
                getString(R.string.live_fun_dialog_play_choose_like_tip),
                R.drawable.live_fun_play_moment_bg
            )
        }

        /**
         * 获取对战游戏内容
         */
        @JvmStatic
        fun teamWarBean(): LiveEvnoNiaBean {
            return LiveEvnoNiaBean(
                1,
                getString(R.string.live_setting_team_war),
                getString(R.string.live_fun_dialog_play_choose_team_tip),
                R.drawable.live_fun_team_war_bg
            )
        }

        /**
         * 获取跨房PK游戏内容
         */
        @JvmStatic
        fun crossRoomPkBean(): LiveEvnoNiaBean {
            return LiveEvnoNiaBean(
                2,
                getString(R.string.live_fun_cross_room_pk_title),
                getString(R.string.live_fun_cross_room_pk_desc),
                R.drawable.live_fun_cross_room_pk_bg
            )
        }
    }
}
