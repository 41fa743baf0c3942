package com.zentezo.walrus.treasure

import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceItem

/**
 * The failures met while playing one treasure effect: effect items that could not be played and
 * target images that could not be loaded, against the number of effects the play needed.
 */
internal class PlayErrorItems {

    private val effectFails = ArrayList<String>()
    private val imageFails = ArrayList<String>()
    private var playSuccessNeed = 0
    private var effectSuccessCount = 0

    /** The last failure's message. */
    var failMessage: String? = null
        private set

    fun setPlaySuccessNeed(count: Int) {
        playSuccessNeed = count
    }

    fun onEffectSuccess() {
        effectSuccessCount++
    }

    fun onEffectFail(item: WalrusTreasureResourceItem?, message: String) {
        effectFails.add("effectId=${item?.effectId},effectType=${item?.effectType},message=$message")
        failMessage = message
    }

    fun onImageFail(item: WalrusTreasureResourceItem?, message: String) {
        imageFails.add("giftId=${item?.giftId},imageId=${item?.imageId},message=$message")
        failMessage = message
    }

    fun hasFail(): Boolean {
        return effectFails.isNotEmpty() || imageFails.isNotEmpty()
    }

    /** True when effects were needed and none of them played. */
    fun isAllEffectFail(): Boolean {
        return playSuccessNeed > 0 && effectSuccessCount == 0 && effectFails.isNotEmpty()
    }

    fun getFailCount(): Int {
        return effectFails.size + imageFails.size
    }

    fun getEffectFailMessage(): String {
        return effectFails.joinToString(";")
    }

    fun getImageFailMessage(): String {
        return imageFails.joinToString(";")
    }
}
