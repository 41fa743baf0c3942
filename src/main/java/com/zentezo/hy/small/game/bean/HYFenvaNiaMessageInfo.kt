/*
 * Mutable holder pairing a user id with a name and content text.
 */
package com.zentezo.hy.small.game.bean

class HYFenvaNiaMessageInfo() {
    companion object {
        const val TAG = "HYFenvaNiaMessageInfo"
    }

    var userId = 0L
    var name: String? = ""
    var content: String? = ""
}
