package com.zentezo.bizarch.dolphin.round

/** One raw RTC audio frame of a user, handed to [DolphinRoundController.onUserAudioFrameReceived]. */
class RawAudioFrame
