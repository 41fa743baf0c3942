package com.zentezo.bizarch.conch.constants

/**
 * Pitch-line file formats: a note list or JSON; UNKNOWN when the song record names neither.
 */
enum class ConchPitchType {
    UNKNOWN,
    NOTE,
    JSON
}
