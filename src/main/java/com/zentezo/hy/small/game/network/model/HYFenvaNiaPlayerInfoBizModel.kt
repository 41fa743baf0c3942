/*
 * Copies a protocol SimpleUser into a player info model, filling missing fields with defaults.
 */
package com.zentezo.hy.small.game.network.model

import fm.lizhi.hy.live.protocol.SimpleUser

class HYFenvaNiaPlayerInfoBizModel {
    var userId: Long = 0
    var name: String? = null
    var gender: Int = 0
    var image: String? = null
    var isOfficial: Boolean? = null

    companion object {
        const val TAG = "HYFenvaNiaPlayerInfoBizModel"
        fun copyFrom(sourceBean: SimpleUser?): HYFenvaNiaPlayerInfoBizModel {
            // With null input, name, image and isOfficial stay null. From a non-null user they
            // become empty strings and false, so callers see different defaults in each case.
            return if (sourceBean == null) {
                HYFenvaNiaPlayerInfoBizModel()
            } else {
                HYFenvaNiaPlayerInfoBizModel().apply {
                    userId = sourceBean.userId ?: 0
                    name = sourceBean.name ?: ""
                    gender = sourceBean.gender ?: 0
                    image = sourceBean.image ?: ""
                    isOfficial = sourceBean.isOfficial ?: false
                }
            }
        }
    }
}
