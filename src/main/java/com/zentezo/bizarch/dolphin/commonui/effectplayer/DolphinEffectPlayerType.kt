package com.zentezo.bizarch.dolphin.commonui.effectplayer

/** Which player shows an effect, chosen from the effect's address. */
enum class DolphinEffectPlayerType {
    PAG,
    SVGA,
    IMAGE;

    companion object {
        /**
         * By the file extension of [url], ignoring any query or fragment and case: .pag plays
         * in the PAG player, .svga in the SVGA player, anything else is shown as an image.
         */
        fun from(url: String): DolphinEffectPlayerType {
            val path = url.substringBefore('?').substringBefore('#').lowercase()
            return when {
                path.endsWith(".pag") -> PAG
                path.endsWith(".svga") -> SVGA
                else -> IMAGE
            }
        }
    }
}
