package com.zentezo.bizarch.dolphin.round

/** One line of the pseudo lyric handed to [DolphinRoundController.onPseudoLyricReceived]. */
class DolphinLyricLine
