package com.zentezo.component.itnet.upload.observer

/**
 * 任务状态的观察者：key 为任务 ID
 */
fun interface StatusObserver<K, S> {
    fun onStatusChanged(key: K, status: S)
}
