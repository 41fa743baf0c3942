/*
 * Requests a target user's treasure type list, and the treasure detail list for one type, through
 * the repository, and publishes the results as LiveData for the UI. Each success callback first
 * shows the response prompt if it has one, then applies data only when rcode is 0. Type results go
 * out as one wrapper of the response's tgtUser and the mapped types. Detail results update the
 * detail list, an empty flag derived from it, and a loading-finished flag. Both requests go
 * through the base class fetch with separate success and error callbacks.
 */
package com.zentezo.heiye.mine.profile.collect.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGemDetailDetailItemBean
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGemDetailItemBean
import com.zentezo.heiye.mine.profile.collect.mvvm.repository.MineProfileCollectGemRepository
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.lzlogan.Logz
import app.logging.GsonUtils

/**
 * describe: 我的页面收集珍宝挂件列表
 */
class MineProfileCollectGemViewModel : BaseV2ViewModel() {

    /**
     * Built on first use, so no repository exists until a request is made.
     */
    private val repository: MineProfileCollectGemRepository by lazy {
        MineProfileCollectGemRepository()
    }


    /**
     * Only written on a successful response with rcode 0, so a failed request leaves observers
     * with their last value.
     */
    private val mineGemTypeListData = MutableLiveData<MineGemTypeListWrapperBean>()
    val mineGemTypeListLiveData: LiveData<MineGemTypeListWrapperBean>
        get() = mineGemTypeListData


    private val mineGemDetailListData = MutableLiveData<List<MineProfileCollectGemDetailDetailItemBean>>()
    val mineGemDetailListLiveData: LiveData<List<MineProfileCollectGemDetailDetailItemBean>>
        get() = mineGemDetailListData


    /**
     * True only when no detail list has ever been published here, not merely when the latest
     * response was empty.
     */
    private val mineGemDetailListEmptyData = MutableLiveData<Boolean>()
    val mineGemDetailListEmptyLiveData: LiveData<Boolean>
        get() = mineGemDetailListEmptyData


    /**
     * Set to true after every detail request, whether it succeeds or fails, and never set back to
     * false in this class.
     */
    private val mineLoadingFinishData = MutableLiveData<Boolean>()
    val mineLoadingFinishLiveData: LiveData<Boolean>
        get() = mineLoadingFinishData


    fun reqMineGemTypeList(targetUid: Long) {
        fetch(repository.requestTreasureTypeList(targetUid) ,success={
            if (it.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(it.prompt)
            }
            if (it.hasRcode() && it.rcode == 0) {
                // Absent types or a typesCount of 0 give a null list rather than an empty one, so
                // observers must handle null.
                val typeList: List<MineProfileCollectGemDetailItemBean>? = if (it.typesList != null && it.typesCount > 0) {
                    it.typesList.map { item ->
                        MineProfileCollectGemDetailItemBean.from(item)
                    }
                } else {
                    null
                }
                mineGemTypeListData.value = MineGemTypeListWrapperBean(it.tgtUser, typeList)
            }
        },error = {
            Logz.tag("MineProfileCollectGemViewModel").e("reqMineGemTypeList >>> error = ${GsonUtils.toJson(it)}")
        })
    }

    fun reqMineGemDetailListFromType(targetUid: Long, typeId: Long,treasureType:Int) {
        fetch(repository.requestInfoTreasureList(targetUid,typeId , treasureType),success={
            if (it.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(it.prompt)
            }
            if (it.hasRcode() && it.rcode == 0) {
                if (it.treasuresList != null && it.treasuresCount > 0) {
                    val dataList = it.treasuresList.map { item ->
                        MineProfileCollectGemDetailDetailItemBean.from(item)
                    }
                    mineGemDetailListData.value = dataList
                    mineGemDetailListEmptyData.value = false
                } else {
                    // The old list is kept, so a loaded page followed by an empty response gives
                    // false, while an empty first response gives true.
                    mineGemDetailListEmptyData.value = mineGemDetailListData.value.isNullOrEmpty()
                }
            } else {
                // A non-zero rcode uses the same rule, and the error callback leaves the empty
                // flag untouched.
                mineGemDetailListEmptyData.value = mineGemDetailListData.value.isNullOrEmpty()
            }
            mineLoadingFinishData.value = true
        },error = {
            mineLoadingFinishData.value = true
            Logz.tag("MineProfileCollectGemViewModel").e("reqMineGemDetailListFromType >>> error = ${GsonUtils.toJson(it)}")
        })
    }
}
