package com.zentezo.bizarch.dolphin.gardator.enums

/** Outcome of a grab or respond stage: nobody took the song, someone took it, or it was handed out at random. */
enum class DolphinGardaTorGrabRespondResult {
    NONE,
    SUCCESS,
    RANDOM
}
