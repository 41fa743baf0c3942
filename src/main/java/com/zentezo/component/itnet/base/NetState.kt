package com.zentezo.component.itnet.base

import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.component.basetool.common.NetStateWatcher

/**
 * 当前是否有网络连接
 */
fun isNetAvailable(): Boolean = NetStateWatcher.isConnected()

/**
 * 应用是否在前台（未知时按后台处理）
 */
fun isForeground(): Boolean = AppStateWatcher.isForeground == true
