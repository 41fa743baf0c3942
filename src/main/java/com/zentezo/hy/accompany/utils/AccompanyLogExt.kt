package com.zentezo.hy.accompany.utils

import accompany.log.AccompanyLogger

/**
 * Writes this text to the accompany log at info level.
 */
fun String.logi() = AccompanyLogger.logInfo(this)
