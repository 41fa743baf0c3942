package com.zentezo.hy.common.utils

/**
 * The voice card's name for the no-op MediaListener.
 */
typealias VoicePlayCallback = SimpleMediaListener
