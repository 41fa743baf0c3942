/*
 * Parcelable poll settings with event and poll times; the accumulate-rule flag defaults to true.
 */
package com.zentezo.hy.common.service.upgradeDialog.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommonUpgradePollInfoBean(
    val eventTime: Int? = 0,
    val pollTime: Int? = 0,
    //是否开启积累规则
    val openAccumulateRule: Boolean? = true,
) : Parcelable
