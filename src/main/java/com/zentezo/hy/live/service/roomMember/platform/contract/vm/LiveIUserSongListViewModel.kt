/*
 * Loads one user's song list; both the list and its entries may be null.
 */
package com.zentezo.hy.live.service.roomMember.platform.contract.vm

import com.zentezo.hy.live.service.roomSing.bean.MelnoRixSong

interface LiveIUserSongListViewModel {
    /**
     * 获取指定用户的歌曲列表
     */
    fun fetchLiveUserSongList(uid: Long, callback: ((List<MelnoRixSong?>?) -> Unit)?)
}
