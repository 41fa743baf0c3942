/*
 * Holds a song's total length and current play position, both starting at -1 until set.
 */
package com.zentezo.hy.live.service.roomOperation.bgMusic.bean

class LiveSongPlayStatus {
    /**
     * 歌曲总时长
     */
    var length: Long = -1L

    /**
     * 歌曲当前播放位置
     */
    var position: Long = -1L
}
