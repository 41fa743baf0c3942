package com.zentezo.seal.config

/** Server environment the game SDK talks to: production, pre-release test, or the tower test env. */
enum class SealEnvType {
    PRODUCT,
    PRETEST,
    TOWER
}
