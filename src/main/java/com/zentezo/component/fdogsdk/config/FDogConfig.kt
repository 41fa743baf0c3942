package com.zentezo.component.fdogsdk.config

/**
 * What the FDog update check sends and where: made by Builder; FDogSdkManager.init fills in the
 * device id. Fields that no builder call sets keep their defaults (the tree gives no values).
 */
class FDogConfig private constructor() {
    var userId: Long = 0L
    var fdogAppId: String = ""
    var deviceId: String = ""
    var channel: String? = null
    var tags: List<String> = emptyList()
    var configService: String? = null
    var layoutResID: Int = 0

    class Builder {
        private val config = FDogConfig()

        fun setChannel(channel: String?): Builder {
            config.channel = channel
            return this
        }

        fun setLayoutResID(layoutResID: Int): Builder {
            config.layoutResID = layoutResID
            return this
        }

        fun build(): FDogConfig = config
    }
}
