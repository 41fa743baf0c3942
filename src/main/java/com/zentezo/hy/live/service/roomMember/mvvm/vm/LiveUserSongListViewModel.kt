/*
 * Loads a user's song menu from the live service and hands it back through an optional callback.
 * requestSongList launches in viewModelScope and sends a RequestGetUserSongMenu for the given user
 * id. On a nonzero code it reports null on the main dispatcher. Otherwise it copies each song into
 * a new list and reports that list.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope

import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixSong

import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetUserSongMenu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class LiveUserSongListViewModel : BaseV2ViewModel() {

    /**
     * The client is created and configured once, on the first request, and is then reused.
     */
    private val serviceClientLazy = lazy {
        LiveServiceClient().withConfig()
    }

    private val serviceClient: LiveServiceClient
        get() = serviceClientLazy.value

    fun requestSongList(
        uid: Long,
        onResult: ((list: List<MelnoRixSong?>?) -> Unit)? = null
    ) {
        viewModelScope.launch {
            val result = serviceClient.getUserSongMenu(
                RequestGetUserSongMenu(
                    userId = uid
                )
            )
            // A nonzero code reports null, so callers can tell a failure apart from an empty list.
            if (result.code != 0) {
                withContext(Dispatchers.Main) {
                    onResult?.invoke(null)
                }
                return@launch
            }
            // Missing data ends the coroutine without invoking the callback at all, unlike the
            // error path.
            val data = result.data ?: return@launch
            val list = mutableListOf<MelnoRixSong?>()
            // Null or empty songs give an empty list; each entry is copied through
            // MelnoRixSong.copyFrom.
            data.songs.takeUnless { it.isNullOrEmpty() }
                ?.forEach { melnoRixSong ->
                    list.add(MelnoRixSong.copyFrom(melnoRixSong))
                }
            // On success the callback runs on the main dispatcher and may receive an empty list.
            withContext(Dispatchers.Main) {
                onResult?.invoke(list)
            }
        }
    }

}
