/*
 * Holds three mutable Compose colours for a profile buddy item, each starting as black.
 */
package com.zentezo.heiye.mine.profile.buddy.bean

import androidx.compose.ui.graphics.Color

class MineProfileBuddyColorBean {

    var itemBgColor: Color = Color.Black

    var dayBgColor: Color = Color.Black

    var dayTextColor: Color = Color.Black

}
