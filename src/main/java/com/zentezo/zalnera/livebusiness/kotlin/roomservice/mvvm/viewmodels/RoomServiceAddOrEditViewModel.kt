/*
 * Adds, edits and removes a live room's consumption cards, all through one repository request that
 * differs only in its operation code. Each method sends the liveId and a card and overrides only
 * onSuccess, so results are reported only when the response carries an rcode equal to 0. A
 * successful add posts the card's name. Edit and remove both post true to one shared LiveData.
 * postValue lets the callback publish from any thread.
 */
package com.zentezo.zalnera.livebusiness.kotlin.roomservice.mvvm.viewmodels

import androidx.lifecycle.MutableLiveData
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.mvvm.respositorys.RoomServiceAddOrEditRespository
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.RoomConsumptionCard
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.mvvm.components.RoomServiceAddOrEditComponent
import com.zalnera.common.mvvm.viewmodel.BaseViewModel

/**
 * 添加或编辑房间消费卡viewModel
 */
class RoomServiceAddOrEditViewModel : BaseViewModel<RoomServiceAddOrEditRespository>(), RoomServiceAddOrEditComponent.ViewModel {

    /**
     * 编辑房间消费卡或删除房间消费卡成功
     */
    val mRoomServiceAddOrEditResultLiveData = MutableLiveData<Boolean>()

    /**
     * 添加房间消费成功
     */
    val mRoomServiceAddSuccessLiveData = MutableLiveData<String>()

    /**
     * 获取仓库实体
     */
    override fun getRespository(): RoomServiceAddOrEditRespository {
        // Builds a new repository instance on every call.
        return RoomServiceAddOrEditRespository()
    }

    /**
     * 添加房间消费卡
     */
    override fun addRoomConsumptionCard(liveId: Long, roomConsumptionCard: RoomConsumptionCard) {
        // If mRepository is null, no request is sent and no LiveData is ever posted.
        mRepository?.requestPPRoomConsumptionCardOperation(RoomServiceAddOrEditRespository.Companion.getAddOperation(), liveId, roomConsumptionCard, object : NetResultCallback<ZalneRaBusiness.ResponsePPRoomConsumptionCardOperation>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponsePPRoomConsumptionCardOperation) {
                // A response without an rcode counts as not successful, the same as a non-zero
                // code.
                if (data.hasRcode() && data.getRcode() == 0) {
                    // The name comes from the card the caller passed in, not from the response.
                    mRoomServiceAddSuccessLiveData.postValue(roomConsumptionCard.getName())
                }
            }
        })
    }

    /**
     * 修改房间消费卡
     */
    override fun editRoomConsumptionCard(liveId: Long, roomConsumptionCard: RoomConsumptionCard) {
        // Edit shares its result LiveData with remove, so an observer cannot tell which operation
        // succeeded.
        mRepository?.requestPPRoomConsumptionCardOperation(RoomServiceAddOrEditRespository.Companion.getEditOperation(), liveId, roomConsumptionCard, object : NetResultCallback<ZalneRaBusiness.ResponsePPRoomConsumptionCardOperation>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponsePPRoomConsumptionCardOperation) {
                if (data.hasRcode() && data.getRcode() == 0) {
                    mRoomServiceAddOrEditResultLiveData.postValue(true)
                }
            }
        })
    }

    /**
     * 删除房间消费卡
     */
    override fun removeRoomConsumptionCard(liveId: Long, roomConsumptionCardId: Long) {
        // Removal needs only the card's id, so a fresh card is built with every other field left
        // at its default value.
        val roomConsumptionCard=RoomConsumptionCard()
        roomConsumptionCard.setId(roomConsumptionCardId)
        mRepository?.requestPPRoomConsumptionCardOperation(RoomServiceAddOrEditRespository.Companion.getRemoveOperation(), liveId, roomConsumptionCard, object : NetResultCallback<ZalneRaBusiness.ResponsePPRoomConsumptionCardOperation>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponsePPRoomConsumptionCardOperation) {
                if (data.hasRcode() && data.getRcode() == 0) {
                    // Posts the same true value as a successful edit.
                    mRoomServiceAddOrEditResultLiveData.postValue(true)
                }
            }
        })
    }

}
