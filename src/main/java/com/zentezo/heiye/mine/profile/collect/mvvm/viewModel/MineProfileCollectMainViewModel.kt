/*
 * Backs the profile collection screen by loading the collect tab list and user info, and by
 * running gift wall gift operations. Each request goes through fetchData with a block that calls
 * the use case and a callback that writes the outcome into a private MutableLiveData. Views
 * observe only the read-only LiveData getters. A gift operation publishes the new gift state
 * paired with its id, and then a Boolean result.
 */
package com.zentezo.heiye.mine.profile.collect.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectionGiftWallGiftStateBizModel
import com.zentezo.heiye.mine.profile.collect.useCase.MineProfileCollectUseCase
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.fetchData

/**
 * 描述:我的详情收藏的viewModel
 */
class MineProfileCollectMainViewModel : BaseV2ViewModel() {


    companion object {}

    /**
     * Created on first use, so the use case exists only once a request is made.
     */
    private val mUseCase: MineProfileCollectUseCase by lazy {
        MineProfileCollectUseCase()
    }


    /**
     * 收藏列表数据
     */
    private val mCollectListMutableLiveData: MutableLiveData<List<ItemBean>> by lazy {
        MutableLiveData()
    }

    fun getCollectListLiveData(): LiveData<List<ItemBean>> {
        return mCollectListMutableLiveData
    }

    /**
     * user 的基础信息
     */
    private val mUserPlusMutableLiveData: MutableLiveData<PPUserPlus> by lazy {
        MutableLiveData()
    }

    fun getUserPlusLiveData(): LiveData<PPUserPlus> {
        return mUserPlusMutableLiveData
    }


    /**
     * 礼物 状态发生变化
     * first:giftId
     * second:接口返回的礼物的状态
     */
    private val mGiftWallGiftStateMutableLiveData: MutableLiveData<Pair<Long, MineProfileCollectionGiftWallGiftStateBizModel>> by lazy {
        MutableLiveData()
    }

    /**
     * 礼物墙的礼物 状态发生变化
     */
    fun getGiftWallGiftStateLiveData(): LiveData<Pair<Long, MineProfileCollectionGiftWallGiftStateBizModel>> {
        return mGiftWallGiftStateMutableLiveData
    }


    /**
     * 操作 礼物墙的礼物 状态的结果
     * true：成功 false：失败
     */
    private val mGiftWallGiftStateOperationResultMutableLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * 操作 礼物墙的礼物 状态的结果
     * true：成功 false：失败
     */
    fun getGiftWallGiftStateOperationResultLiveData(): LiveData<Boolean> {
        return mGiftWallGiftStateOperationResultMutableLiveData
    }


    /**
     * 获取详情收藏的列表数据
     */
    fun fetchMineProfileCollectTabList(targetUserId: Long, size: Int) {
        fetchData({
            mUseCase.fetchMineProfileCollectTabList(targetUserId, size)
        }, {
            // The list is published before the user info, so observers of both see them in that
            // order.
            mCollectListMutableLiveData.value = it.dataList
            mUserPlusMutableLiveData.value = it.userPlusInfo
        })
    }


    /**
     * 客户端操作礼物墙的礼物状态
     * giftId 礼物id
     */
    fun fetchOperateGiftRerun(giftId: Long, operate: Int) {
        // A failed request goes to the third lambda, which reports false and leaves the gift state
        // untouched.
        fetchData({
            mUseCase.fetchGiftWall(giftId, operate)
        }, {
            // A null state emits no pair and counts as a failure.
            if (it != null) {
                mGiftWallGiftStateMutableLiveData.value = Pair(giftId, it)
            }
            // For example, giftId 42 with a non-null state emits (42, state) and then true.
            mGiftWallGiftStateOperationResultMutableLiveData.value = it != null
        }, { _ ->
            mGiftWallGiftStateOperationResultMutableLiveData.value = false
        })
    }


}
