package com.zentezo.bizarch.dolphin.api.enums

/** Server environment the dolphin SDK talks to: production, pre-release test, or the tower test env. */
enum class DolphinEnvironmentType {
    PRODUCT,
    PRETEST,
    TOWER
}
