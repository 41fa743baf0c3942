/*
 * Integer stage codes, 0 to 3, for a sing room; MelnoRixPollingData.stageState holds one of them.
 */
package com.zentezo.hy.live.service.roomSing.bean

object LiveRoomSingStageState {
    /**
     * 默认
     */
    var SING_STAGE_STATE_DEFAULT = 0

    /**
     * 主持环节
     */
    var SING_STAGE_STATE_HOST = 1

    /**
     * 歌房演唱环节
     */
    var SING_STAGE_STATE_SING = 2

    /**
     * 聊天环节
     */
    var SING_STAGE_STATE_CHAT = 3
}
