/*
 * Holds one anchor's profile as a list item (ItemBean) and builds it from a HeartBeatMatchAnchor
 * protocol message. Each nullable protocol field is copied into a non-null property, with a fixed
 * default when absent.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import fm.lizhi.hy.asset.protocol.HeartBeatMatchAnchor

class AccompanyHeartbeatMatchMainAnchorInfoBizModel : ItemBean {
    /** 年龄 */
    var age: Int = 0

    /** 用户ID */
    var userId: Long = 0

    /** 用户昵称 */
    var nickName: String = ""

    /** 用户头像 */
    var avatar: String = ""

    /** 心跳几次 */
    var heartBeatCount: Int = 0

    /** 个人标签 */
    var talents: List<String> = emptyList()

    /** 星座 */
    var constellation: String = ""

    /** 音频url 声音 */
    var audioUrl: String = ""

    /** 音频时长 */
    var audioDuration: Int = 0

    /** 地区 */
    var area: String = ""

    /** 性别 */
    var gender: Int = 1

    /** 主播的line */
    var voiceLine: String = ""


    companion object {
        /**
         * Numbers fall back to 0 and strings to an empty string, so the result never holds null.
         */
        fun from(heartbeatMatchAnchor: HeartBeatMatchAnchor): AccompanyHeartbeatMatchMainAnchorInfoBizModel {
            return AccompanyHeartbeatMatchMainAnchorInfoBizModel().apply {
                this.userId = heartbeatMatchAnchor.userId ?: 0
                this.nickName = heartbeatMatchAnchor.nick ?: ""
                this.avatar = heartbeatMatchAnchor.avatar ?: ""
                this.age = heartbeatMatchAnchor.age ?: 0
                this.heartBeatCount = heartbeatMatchAnchor.heartCount ?: 0
                // Null entries are dropped, so talents [a, null, b] becomes [a, b]. A null list
                // becomes empty.
                this.talents = heartbeatMatchAnchor.talents?.filterNotNull() ?: emptyList()
                this.constellation = heartbeatMatchAnchor.constellation ?: ""
                this.audioUrl = heartbeatMatchAnchor.audioUrl ?: ""
                this.audioDuration = heartbeatMatchAnchor.audioDuration ?: 0
                this.area = heartbeatMatchAnchor.area ?: ""
                // A missing gender becomes 1, the same value as the property's initial value.
                this.gender = heartbeatMatchAnchor.gender ?: 1
                this.voiceLine = heartbeatMatchAnchor.voiceLine ?: ""
            }
        }
    }
}
