package com.zentezo.bizarch.dolphin.api.enums

/**
 * Kind of scene a dolphin business id runs; value is the number the server and the reports use.
 * UNKNOWN stands for "no scene" and for a scene type this SDK does not know.
 */
enum class DolphinSceneType(val value: Int) {
    UNKNOWN(0),
    ROUND(1)
}
