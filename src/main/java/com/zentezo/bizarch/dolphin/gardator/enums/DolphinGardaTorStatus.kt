package com.zentezo.bizarch.dolphin.gardator.enums

/** Round stage as the UI shows it; SETTLED follows COMPLETED once the session is settled. */
enum class DolphinGardaTorStatus {
    PENDING,
    PREPARE,
    GRAB_COUNT,
    GRAB_RESULT,
    GRAB_READY,
    GRAB_SING,
    GRAB_SCORE,
    GRAB_SCORED,
    WAIT_RESPOND,
    RESPOND_COUNT,
    RESPOND_RESULT,
    RESPOND_READY,
    RESPOND_SING,
    RESPOND_SCORE,
    RESPOND_SCORED,
    COMPLETED,
    SETTLED
}
