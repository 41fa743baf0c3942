/*
 * Implements the user song-list contract by relaying the fetch to a LiveUserSongListViewModel that
 * the base wrapper supplies on first use. If that lookup yields null, the request is dropped and
 * the callback never runs.
 */
package com.zentezo.hy.live.service.roomMember.platform.wrapper.vm

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LiveViewModelWrapper
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixSong
import com.zentezo.hy.live.service.roomMember.mvvm.vm.LiveUserSongListViewModel
import com.zentezo.hy.live.service.roomMember.platform.contract.vm.LiveIUserSongListViewModel

/**
 *  description:用户点歌单-viewModel
 */
class LiveUserSongListViewModelWrapper(livePageSource: LivePageSource): LiveViewModelWrapper(livePageSource),LiveIUserSongListViewModel{
    /**
     * Lazy caches the first result, including null, so the lookup happens only once.
     */
    private val viewModelLazy = lazy {
        return@lazy getViewModel(LiveUserSongListViewModel::class.java)
    }

    private val viewModel:LiveUserSongListViewModel?
        get() = viewModelLazy.value


    /**
     * 获取用户点歌单
     * @param liveId
     * @param action
     */
    override fun fetchLiveUserSongList(liveId: Long, action: ((response: List<MelnoRixSong?>?) -> Unit)?) {
        viewModel?.requestSongList(liveId,action)
    }

}
