// Stand-in for the VAP animation player's AnimConfig: size of the animation (no video is read).
package com.tencent.qgame.animplayer

class AnimConfig {
    var width: Int = 0
    var height: Int = 0
}
