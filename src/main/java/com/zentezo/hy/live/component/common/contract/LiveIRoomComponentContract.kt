package com.zentezo.hy.live.component.common.contract

/**
 * @desc   组件共用接口
 */
interface LiveIRoomComponentContract
