/*
 * Turns the server's option strings for a tag into PersonaOrTimbreLabel objects and publishes them
 * through mLabelList. The caller invokes requestPersonalOrTimbreLabel, the repository in
 * mRespoistory runs the request, and the response callback fills the LiveData.
 */
package zalnera.kotlin.setting.mvvm.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import base.network.data.source.callback.ResponseCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.common.mvvm.viewmodel.BaseViewModel

import com.zentezo.heiye.mine.bean.PersonaOrTimbreLabel
import zalnera.kotlin.setting.mvvm.component.IUserInfoOptionsComponent
import zalnera.kotlin.setting.mvvm.respository.UserInfoOptionsRespository

class UserInfoOptionsViewModel : BaseViewModel<UserInfoOptionsRespository>(), IUserInfoOptionsComponent.ISettingViewModel {
    /**
     * Replaced wholesale on every response, never appended to. It holds an empty list when the
     * response has no options.
     */
    var mLabelList = MutableLiveData<ArrayList<PersonaOrTimbreLabel>>()

    /**
     * If mRespoistory is null, nothing is requested and mLabelList keeps its old value.
     */
    override fun requestPersonalOrTimbreLabel(mTagId: Long, selectContent: String?) {
        mRespoistory?.requestPersonalOrTimbreLabel(mTagId, object : ResponseCallback<ZalneRaBusiness.ResponsePPGetUserInfoOptions>() {
            override fun onResponse(data: ZalneRaBusiness.ResponsePPGetUserInfoOptions) {
                val tagList: List<String>? = data.tagOptionListList
                val labelList = ArrayList<PersonaOrTimbreLabel>()
                if (tagList != null) {
                    for (item in tagList ) {
                        // Matching is plain substring containment. For example, selectContent
                        // "Sweet,Calm" marks the options "Calm" and "Sweet" as selected, and would
                        // also mark "Swe". A null or empty selectContent leaves every label
                        // unselected.
                        labelList.add(if(!TextUtils.isEmpty(selectContent) && selectContent!!.contains(item)) { PersonaOrTimbreLabel(item, true) } else { PersonaOrTimbreLabel(item) })
                    }
                }
                // Assigning value goes through LiveData.setValue, which must run on the main
                // thread.
                mLabelList.value = labelList
            }
        })
    }

    override fun getRespository(): UserInfoOptionsRespository {
        return UserInfoOptionsRespository()
    }

}
