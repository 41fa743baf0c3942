/*
 * Contracts for a device gender lookup: the view model reports an Int to a lifecycle-bound
 * observer, while the repository passes the raw response to a SafeSubscriber.
 */
package com.zentezo.hy.login.mainPage.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPDeviceGender
import app.subscribe.SafeSubscriber

/** 设备性别组件
 */
interface DeviceGenderComponent {

    interface IViewModel {
        fun requestGender(giUid: String, owner: LifecycleOwner, observer: Observer<Int>)
    }

    interface IRepository {
        fun requestDeviceGender(giUid: String, callback: SafeSubscriber<ResponsePPDeviceGender>)
    }
}
