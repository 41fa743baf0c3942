/*
 * Holds a seat sound-wave resource URL and its type code.
 */
package com.zentezo.hy.live.service.lanmeBex.bean

class LiveSeatSoundWave() {

    var resourceURL: String? = null

    var type: Int = 0
}
