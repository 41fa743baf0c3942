/*
 * A plain mutable holder for one picker row, which starts with no song and unchecked.
 */
package com.zentezo.hy.live.service.roomOperation.bgMusic.bean

import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

/**
 * 选歌列表的一行：扫描到的歌曲及其是否被勾选
 */
class LiveRSongInfo {

    var songInfo: SongInfo? = null

    var isChecked: Boolean = false
}
