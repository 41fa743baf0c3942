/*
 * Callback that receives a PlayState when voice playback state changes.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets

interface OnVoicePlayStateListener {
    fun onStateChange(state: PlayState)
}
