/*
 * Declares four report calls, one each for currency, goods list, shop list and order, and every
 * call carries an error code and message.
 */
package com.zentezo.black.widow.store.contract

import com.zentezo.black.widow.store.bean.BWOrderChannelInfoModel

interface BWIRdsServiceContract {
    fun getCurrency(currency: String, errorCode: String, errorMsg: String)

    fun getGoodsList(userId: String, errorCode: String, errorMsg: String)

    fun getShopList(performanceId: String, errorCode: String, errorMsg: String)

    fun orderGoods(info: BWOrderChannelInfoModel?, errorCode: String, errorMsg: String)
}
