/*
 * Integer codes for actions on a song: start or stop singing, pin to top, delete, edit, view
 * lyrics.
 */
package com.zentezo.hy.live.component.roomOperation.sing.bean

object LiveRoomOperationSingSongOperationType {
    // 开始演唱
    const val OPERATION_START = 1
    // 停止演唱
    const val OPERATION_END = 2
    // 置顶
    const val OPERATION_TOP = 3
    // 删除
    const val OPERATION_DELETE = 4
    // 编辑
    const val OPERATION_EDIT= 5
    // 查看歌词
    const val OPERATION_SONG_VIEW= 6
}
