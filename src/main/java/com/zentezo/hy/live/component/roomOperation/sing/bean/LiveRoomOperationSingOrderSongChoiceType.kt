package com.zentezo.hy.live.component.roomOperation.sing.bean

/**
 * Each choice type has its own int code; keep the values unique.
 */
object LiveRoomOperationSingOrderSongChoiceType {
    // CHOICE_TYPE_SPECIFY : 点歌
    const val CHOICE_TYPE_SPECIFY = 1

    // CHOICE_TYPE_ALL : 唱歌
    const val CHOICE_TYPE_ALL = 2

    // CHOICE_TYPE_QUICK : 唱歌-快捷点歌
    const val CHOICE_TYPE_QUICK = 3
}
