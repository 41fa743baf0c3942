package com.zentezo.bizarch.dolphin.gardator.interaction

/** Animation a round view plays when its state is applied: none, show or hide. */
enum class DolphinRoundViewAnimState {
    NONE,
    SHOW,
    HIDE
}
