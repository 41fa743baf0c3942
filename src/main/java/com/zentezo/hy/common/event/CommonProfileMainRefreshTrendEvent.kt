/*
 * Declares a field-less event class whose companion is empty.
 */
package com.zentezo.hy.common.event

/**
 * 个人主页刷新动态数据
 */
class CommonProfileMainRefreshTrendEvent {

    companion object

}
