/*
 * Sets out the lifecycle, polling and push entry points of a refresh service, generic in the
 * parsed push type T. A null pushData in fetchData marks a timer-driven pull.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.pullPush.pullService.constract

import com.google.protobuf.ByteString

/**
 * 拉取数据持续刷新 接口协议定义
 */
interface LiveLanmeBexCountDownToolPushPullContract<T> {

    // 轮询方法
    fun onLoop()

    // 生命周期方法-销毁
    fun onDestroy()

    // 生命周期方法-暂停
    fun onPause()

    // 生命周期方法-开始
    fun onStart()

    // 获取数据推送的间隔时间
    fun getTaskInterval() : Long

    // 支持的推送的业务opCode
    fun supportPushOp(): List<Long>

    // 拉取数据
    fun fetchData(pushData: T? = null)


    /**
     * 接收推送消息
     */
    fun receivePush(data: ByteString?)

    fun receivePush(data: ByteArray?)


}
