/*
 * Wraps the target user's plus info with their mapped treasure type list, either of which may be
 * null.
 */
package com.zentezo.heiye.mine.profile.collect.mvvm.viewModel

import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGemDetailItemBean
import com.zentezo.zalnera.ZalneRaBusiness

data class MineGemTypeListWrapperBean(
    val plusInfo: ZalneRaBusiness.ppUserPlus?,
    val list: List<MineProfileCollectGemDetailItemBean>?
)
