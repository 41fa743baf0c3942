/*
 * Declares four accompany market requests. None returns a value, so a caller learns each outcome
 * only inside the lambda it passes.
 */
package com.zentezo.hy.accompany.network.contract

import com.zentezo.heiye.accompany.bean.AccompanyCardDialogInfo
import com.zentezo.heiye.accompany.bean.AccompanyConfigInfo
import com.zentezo.heiye.accompany.bean.AccompanyUser

/**
 * The accompany market's requests; each answers through its callback.
 */
interface AccompanyINetworkService {

    fun receiveMarketCard(callback: (Boolean) -> Unit)

    fun checkCardDialog(callback: (AccompanyCardDialogInfo) -> Unit)

    fun requestMarketConfig(callback: (AccompanyConfigInfo) -> Unit)

    fun requestSimpleUserInfo(userIds: List<Long>, callback: (List<AccompanyUser>) -> Unit)
}
