/*
 * Integer codes for music club operations: setting or cancelling a sub-manager.
 */
package com.zentezo.hy.common.bean

object CommonMusicClubOperateType {

    /**
     * 音乐团的操作类型 [1:设置子管理员 2:取消子管理员]
     */
    const val OPERATION_TYPE_SET_SUB_MANAGER = 1
    const val OPERATION_TYPE_CANCEL_SUB_MANAGER = 2

}
