/*
 * Lists gift-sending scenes, each tied to a mutable integer scene code.
 */
package com.zentezo.hy.live.service.lanmeBex.rds

enum class LiveSendGiftScene(var scene: Int) {
    NATIVE(1),
    SING(2),
    AI(3),
}
