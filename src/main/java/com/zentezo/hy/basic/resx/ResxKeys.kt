/*
 * Builds the comma-separated resource key string that PPResxModel sends with its request.
 * PPResxModel also stores the MD5 of this exact string, so any change to the entries or their
 * order means the cached performance id is not sent on the next request.
 */
package com.zentezo.hy.basic.resx

object ResxKeys {

    fun buildKeyList(): String {
        return StringBuilder().apply {
            append("key_font_alipuhuiti")
            append(",")

            append("key_font_cylavik")
            append(",")

            append("key_svga_live_interaction")
            append(",")

            append("key_svga_chosen")
            append(",")

            append("key_svga_match_loading")
            append(",")

            append("key_svga_room_guide")
            append(",")

            append("key_svga_live_invite_to_line")
            append(",")

            append("key_font_sans_ltalic_5")
            append(",")

            append("key_font_sans_bold_3")
            append(",")

            append("key_svga_lock_room")
            append(",")

            append("key_svga_live_finish_switch_guide")
            append(",")

            append("key_svga_live_invite_call_portrait_ripple")
            append(",")

            append("key_svga_live_call_invite_bg")
            append(",")

            append("key_svga_live_gift_finger_click")
            append(",")
            append("key_svga_live_room_gift_entrance")
            append(",")

            append("key_svga_bg_gift_wall_gift")
            append(",")

            append("key_svga_live_line")
            append(",")

            append("key_svga_live_voiceprint")
            append(",")

            append("key_svga_mine_gray_with_bomb")
            append(",")
            append("key_svga_mine_big_bomb")
            append(",")

            // The last entry has no comma after it, so the string has no trailing separator.
            append("key_svga_mine_red_with_no_bomb")
        }.toString()
    }
}
