/*
 * Declares a channel's name and its Context-based channel id lookup.
 */
package com.zalnera.channelsdk.inter

import android.content.Context

interface IChannel {
    fun getChannelName(): String

    fun getChannelId(context: Context): String
}
