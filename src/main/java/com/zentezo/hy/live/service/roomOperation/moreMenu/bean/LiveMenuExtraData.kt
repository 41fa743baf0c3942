/*
 * Reads a menu item's extra JSON into a serializable item id and emotion id, and names the integer
 * ids of the live room's more-menu actions. parseExtraData swallows any error from reading the
 * JSON, and keys that are absent keep their defaults.
 */
package com.zentezo.hy.live.service.roomOperation.moreMenu.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.json.JSONObject
import java.io.Serializable

class LiveMenuExtraData : Serializable {
    /**
     * Stays -1 when the JSON has no readable itemId.
     */
    var itemId: Int = -1
    /**
     * Stays 0 when emotionId is absent or not read.
     */
    var emotionId: Int = 0

    companion object {
        @JvmStatic
        fun parseExtraData(json: JSONObject): LiveMenuExtraData {
            MethodTracer.i(12326)
            val res = LiveMenuExtraData()
            // A failure stops parsing but keeps what was already read.
            // {"itemId":"x","emotionId":3} throws on itemId, so emotionId is never read and the
            // fields stay -1 and 0. org.json's getInt accepts the string "5" as 5.
            try {
                if (json.has("itemId")) {
                    res.itemId = json.getInt("itemId")
                }
                if (json.has("emotionId")) {
                    res.emotionId = json.getInt("emotionId")
                }
            } catch (e: Throwable) {
            }
            MethodTracer.o(12326)
            return res
        }

        // 发图
        const val LIVE_CONTROL_MORE_SEND_IMG = 1

        //发私聊
        const val LIVE_CONTROL_MORE_PRIVATE_LETTER = 13

        //点歌
        const val LIVE_CONTROL_MORE_MUSIC = 11

        //邀请
        const val LIVE_CONTROL_MORE_INVITATION = 12

        //通知粉丝
        const val LIVE_CONTROL_MORE_NOTIFY_FAN = 10

        //禁言，踢人
        const val LIVE_CONTROL_MORE_OUT_BAN = 9

        //用户列表
        const val LIVE_CONTROL_MORE_USER_LIST = 8

        //娱乐
        const val LIVE_CONTROL_MORE_PLAY = 7

        //信息设置
        const val LIVE_CONTROL_MORE_LIVE_INFO = 6

        //分享
        const val LIVE_CONTROL_MORE_SHARE = 5

        //表情
        const val LIVE_CONTROL_MORE_EMOJI = 4

        //骰子
        const val LIVE_CONTROL_MORE_DICE = 3

        // 猜拳
        const val LIVE_CONTROL_MORE_GUESS_GAME = 2

        //个人装扮
        const val LIVE_CONTROL_MORE_PERSONAL_DRESS = 1

        //踩地雷游戏
        const val LIVE_CONTROL_MORE_LAND_MINE = 14

        //抢占皇冠游戏
        const val LIVE_CONTROL_MORE_GRAB_CROWN = 15

        //投票
        const val LIVE_CONTROL_MORE_VOTE = 16

        //跨房pk
        const val LIVE_CONTROL_CROSS_ROOM_PK = 17

        //连麦PK
        const val LIVE_CONTROL_CROSS_TEAM_WAR = 18

        //开启心动时刻
        const val LIVE_CONTROL_CROSS_HEART_BEAT_MOMENT = 19

        //清除魅力值
        const val LIVE_CONTROL_CLEAR_CHARM = 20
    }
}
