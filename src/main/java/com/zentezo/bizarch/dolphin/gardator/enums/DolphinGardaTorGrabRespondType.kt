package com.zentezo.bizarch.dolphin.gardator.enums

import android.content.Context
import com.zentezo.bizarch.dolphin.gardator.R

/** Whether a singer got the song by grabbing it or by responding to it. */
enum class DolphinGardaTorGrabRespondType {
    GRAB,
    RESPOND;

    companion object {
        /**
         * The stage label for [value]: the grab or respond label for a type, the text itself for
         * a char sequence, and an empty string for anything else.
         */
        fun labelOf(context: Context, value: Any?): String {
            return when (value) {
                GRAB -> context.getString(R.string.gardator_grab_respond_type_grab_label)
                RESPOND -> context.getString(R.string.gardator_grab_respond_type_respond_label)
                is CharSequence -> value.toString()
                else -> ""
            }
        }
    }
}
