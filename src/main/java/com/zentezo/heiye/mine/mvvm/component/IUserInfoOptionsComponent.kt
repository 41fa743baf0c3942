/*
 * Declares the contract between the user-info settings view model and its repository. The view
 * model takes a tag id plus the selected content, while the repository takes the tag id and
 * delivers the options response to a SafeSubscriber.
 */
package com.zentezo.heiye.mine.mvvm.component

import app.subscribe.SafeSubscriber
import com.zentezo.zalnera.ZalneRaBusiness

/**
 * @Description 用户信息选项Contract
 */
interface IUserInfoOptionsComponent {
    interface ISettingViewModel {

        /**
         *  个人中心请求个性标签
         *  @param mTagId 标签ID
         *  @param selectContent 选中内容
         */
        fun requestPersonalOrTimbreLabel(mTagId: Long, selectContent: String?)
    }

    interface ISettingRepository {
        /**
         *  个人中心请求声音/个人标签
         *  @param mTagId 标签ID
         */
        fun requestPersonalOrTimbreLabel(
            mTagId: Long,
            callback: SafeSubscriber<ZalneRaBusiness.ResponsePPGetUserInfoOptions>
        )
    }
}
