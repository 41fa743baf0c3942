/*
 * Requests the label options for a tag id through UserInfoOptionsRepository and publishes them in
 * mLabelList as PersonaOrTimbreLabel objects. A label equal to the given tag is built with a true
 * flag, and every other label with the one-argument constructor. Each response replaces the whole
 * list.
 */
package com.zentezo.heiye.mine.mvvm.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.zentezo.heiye.mine.bean.PersonaOrTimbreLabel
import com.zentezo.heiye.mine.mvvm.component.IUserInfoOptionsComponent
import com.zentezo.heiye.mine.mvvm.repository.UserInfoOptionsRepository
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPGetUserInfoOptions

import app.subscribe.SafeSubscriber

class UserInfoOptionsViewModel : BaseViewModel<UserInfoOptionsRepository>(),
    IUserInfoOptionsComponent.ISettingViewModel {
    /**
     * This is public and mutable so views can observe it. Each response replaces the list rather
     * than appending to it.
     */
    var mLabelList: MutableLiveData<ArrayList<PersonaOrTimbreLabel>> = MutableLiveData()

    override fun getRepository(): UserInfoOptionsRepository {
        return UserInfoOptionsRepository()
    }

    override fun requestPersonalOrTimbreLabel(mTagId: Long, tag: String?) {
        // If repo is null, no request is sent and mLabelList keeps its previous value.
        repo?.requestPersonalOrTimbreLabel(
            mTagId,
            object : SafeSubscriber<ResponsePPGetUserInfoOptions>() {
                override fun onNext(response: ResponsePPGetUserInfoOptions) {
                    var labels = ArrayList<PersonaOrTimbreLabel>()
                    var labelList = response.tagOptionListList
                    if (labelList != null) {
                        for (label in labelList) {
                            // The comparison is case-sensitive, so "Warm" does not match "warm". A
                            // null or empty tag matches nothing.
                            if (!TextUtils.isEmpty(tag) && tag.equals(label, false)) {
                                labels.add(PersonaOrTimbreLabel(label, true))
                            } else {
                                labels.add(PersonaOrTimbreLabel(label))
                            }
                        }
                    }
                    // When tagOptionListList is null, an empty list is published, which clears any
                    // earlier labels.
                    this@UserInfoOptionsViewModel.mLabelList.value = labels
                }

            })
    }
}
