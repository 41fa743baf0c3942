/*
 * Carries only the new live style Int; unlike its siblings, it has no post helper.
 */
package com.zentezo.hy.live.service.lanmeBex.event

/**
 * 直播风格改变后的通知
 */
class LiveStyleNotifyEvent(val style: Int) {

    companion object {}
}
