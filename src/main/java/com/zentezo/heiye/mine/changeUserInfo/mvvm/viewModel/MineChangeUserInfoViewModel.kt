/*
 * Starts album, video and voice uploads through a lazily built repository and writes each Boolean
 * outcome into its own LiveData. Observers read each outcome through the matching public read-only
 * field.
 */
package com.zentezo.heiye.mine.changeUserInfo.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.heiye.mine.changeUserInfo.mvvm.repository.MineChangeUserInfoRepository
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class MineChangeUserInfoViewModel : BaseV2ViewModel() {

    companion object {}

    private val repositoryLazy = lazy {
        MineChangeUserInfoRepository()
    }

    private val repository: MineChangeUserInfoRepository by repositoryLazy


    /**
     * Each LiveData keeps the last outcome, so an observer that attaches later is handed that
     * earlier result as well.
     */
    private val albumLiveData = MutableLiveData<Boolean>()
    val albumLiveDataLiveData: LiveData<Boolean> = albumLiveData

    private val videoLiveData = MutableLiveData<Boolean>()
    val videoLiveDataLiveData: LiveData<Boolean> = videoLiveData

    private val voiceLiveData = MutableLiveData<Boolean>()
    val voiceLiveDataLiveData: LiveData<Boolean> = voiceLiveData

    fun uploadUserAlbumResource(albumResPath: String?) {
        repository.uploadUserAlbumResource2(albumResPath) {
            // Assigning value is only allowed on the main thread, so the repository's callback has
            // to be delivered there.
            albumLiveData.value = it
        }
    }

    fun uploadUserVideoResource(videoResPath: String?, fileSize: Long, duration: Int) {
        repository.uploadUserVideoResource2(videoResPath, fileSize, duration) {
            videoLiveData.value = it
        }
    }

    fun uploadUserVoiceResource(voiceResPath: String?, fileSize: Long, duration: Int) {
        repository.uploadUserVoiceResource2(voiceResPath, fileSize, duration) {
            voiceLiveData.value = it
        }
    }
}
