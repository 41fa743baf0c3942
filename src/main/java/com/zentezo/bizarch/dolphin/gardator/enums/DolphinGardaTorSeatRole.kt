package com.zentezo.bizarch.dolphin.gardator.enums

/** The role a seat is shown with in the UI. */
enum class DolphinGardaTorSeatRole {
    SCORER,
    AUDIENCE,
    OTHER
}
