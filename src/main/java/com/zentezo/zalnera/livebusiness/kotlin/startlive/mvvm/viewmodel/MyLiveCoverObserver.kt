/*
 * Turns each my-lives response into the cover URL for the start-live page. It writes the first
 * live's image when the list has entries, and otherwise the user's avatar from the view model,
 * into the shared MediatorLiveData.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.utils.photo.PhotoHelper

internal class MyLiveCoverObserver(
    private val data: MediatorLiveData<String>,
    private val model: StartLiveProfileViewModel
) : Observer<ZalneRaBusiness.ResponsePPMyLivesInfo> {

    override fun onChanged(t: ZalneRaBusiness.ResponsePPMyLivesInfo) {
        val ppMyLives = t?.myLivesList ?: emptyList()
        if (ppMyLives.isEmpty() || ppMyLives.size < 1) {
            // An empty list falls back to the avatar, which is an empty string when the view model
            // has no repository.
            data.value = model.getUserAvatarUrl()
        } else {
            ppMyLives[0].let { ppMyLive ->
                // 使用第一张作为显示
                val avatarUrl = PhotoHelper.getPhotoUrl(ppMyLive.live.image)
                data.value = avatarUrl
            }
        }
    }
}
