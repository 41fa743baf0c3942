package com.zentezo.walrus.pag.audio.exoplayer

import org.libpag.PAGFile

/**
 * The audio track player of a PAG effect: takes the PAG file's audio, plays, replays and stops it
 * with the animation, at its speed and within its play range.
 */
interface IWalrusAudioPlayer {
    fun play()

    fun setAudioData(pagFile: PAGFile)

    fun stop()

    fun destroy()

    fun setMute(mute: Boolean)

    fun replay()

    fun setSpeed(speed: Float)

    fun setPlayInRange(ranges: DoubleArray?)
}
