/*
 * Integer codes for an activity scene's state: default, in progress, preview, or another live
 * room.
 */
package com.zentezo.hy.live.component.roomInfo.activityScene.bean

object LiveRoomInfoActivitySceneStatus {
    /**默认状态**/
    const val STATUS_DEFAULT = 0
    /**进行中**/
    const val STATUS_BEING = 1
    /**预览中**/
    const val STATUS_PREVIEW = 2
    /**其他直播间状态**/
    const val STATUS_OTHER = 3
}
