/*
 * Declares contracts for loading a user's gift wall: the view model returns the result as
 * LiveData, and the repository hands back the raw response through a callback.
 */
package com.zentezo.heiye.mine.mvvm.component

import androidx.lifecycle.LiveData

import com.zentezo.heiye.mine.mvvm.viewmodel.UserProfileViewModel
import com.zentezo.zalnera.ZalneRaBusiness

import callback.ResponseCallback

interface UserProfileComponent {

    interface IViewModel {
        fun requestGetWallGiftList(targetUserId: Long): LiveData<UserProfileViewModel.WallGiftResult>
    }

    interface IRepository {
        fun fetchGetWallGiftList(
            targetUserId: Long, callback: ResponseCallback<ZalneRaBusiness.ResponseLZPPGetWallGiftList>
        )
    }
}
