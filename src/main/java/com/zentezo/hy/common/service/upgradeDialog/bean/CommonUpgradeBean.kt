package com.zentezo.hy.common.service.upgradeDialog.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *    desc   : 升级信息
 */
@Parcelize
data class CommonUpgradeBean(
    val upgradeType: Int = 0,
    val headUrl: String? = null, //app 头像
    val title: String? = null, //app 名称
    val version: String? = null,   //app 版本名称
    val content: String? = null, //app 内容
    val upgradeUrl: String? = null,//app 升级包下载地址
    val buildVersion: String? = null
) : Parcelable
