/*
 * Names two playback states, start and over, with no attached values.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets

enum class PlayState {
    START,
    OVER
}
