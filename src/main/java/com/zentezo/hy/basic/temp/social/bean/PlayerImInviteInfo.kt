/*
 * Mutable holder of a player's invite data; every field starts at a default, with portraitUri null
 * and matchingDegree nullable.
 */
package com.zentezo.hy.basic.temp.social.bean

import android.net.Uri

class PlayerImInviteInfo {
    var userId: String = ""
    var name: String = ""
    var portraitUri: Uri? = null
    var gender: Int = 0
    var birthday: Long = 0
    var age: Int = 0
    var registerDay: Int = 0
    var countDownSec: Int = 0
    var inviteMsg: String = ""
    var matchingDegree: String? = ""
}
