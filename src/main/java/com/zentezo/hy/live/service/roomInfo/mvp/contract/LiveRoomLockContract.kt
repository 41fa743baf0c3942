package com.zentezo.hy.live.service.roomInfo.mvp.contract

import com.zentezo.hy.basic.mvp.model.IBaseModel
import com.zentezo.hy.basic.mvp.presenter.IBaseExtendPresenter
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter
import result.LiveManageLockBean

/**
 * Room-lock flow: the model takes callbacks, the presenter takes none, and the outcome goes to the
 * view.
 */
interface LiveRoomLockContract {
    interface IModel : IBaseModel {
        /**
         * 编辑房间锁定状态
         *
         * @param liveId Long
         * @param isLock Boolean 是否锁定
         * @param password String? 锁定房间的密码，若isLock为false，则设置为null
         * @param onSuccess (LiveManageLockBean) -> Unit
         * @param onError (String) -> Unit
         */
        fun editRoomLockStatus(liveId: Long, isLock: Boolean, password: String?, onSuccess: (LiveManageLockBean) -> Unit, onError: (String) -> Unit)
    }

    interface IPresenter : IBasePresenter, IBaseExtendPresenter<IView> {
        /**
         * 编辑房间锁定状态
         *
         * @param liveId Long
         * @param isLock Boolean 是否锁定
         * @param password String? 锁定房间的密码，若isLock为false，则设置为null
         */
        fun editRoomLockStatus(liveId: Long, isLock: Boolean, password: String?)
    }

    /**
     * The view gets the requested isLock back with the outcome, so a failed unlock can be told
     * apart from a failed lock.
     */
    interface IView {
        /**
         * 编辑房间锁定状态结果回调
         *
         * @param isLock Boolean 请求的锁定状态
         * @param isSuccess Boolean 是否成功
         * @param errorMsg String? 请求失败原因
         */
        fun onUpdateRoomLockStatusResult(isLock: Boolean, isSuccess: Boolean, errorMsg: String?)

    }
}
