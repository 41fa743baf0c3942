package com.dorvinia.socket.network.util

/**
 * Whether a string is an IP address literal: IPv4 dotted decimal, or IPv6 in its full or "::"
 * shortened form (a trailing dotted IPv4 part allowed).
 */
class IPUtils {
    companion object {

        /** Four decimal parts of 0..255 each, for example "10.0.0.1". */
        @JvmStatic
        fun isIpv4(ip: String?): Boolean {
            if (ip.isNullOrEmpty()) return false
            val parts = ip.split('.')
            return parts.size == 4 && parts.all { part ->
                part.isNotEmpty() && part.length <= 3 && part.all { it in '0'..'9' } && part.toInt() <= 255
            }
        }

        /** Eight groups of one to four hex digits, fewer when "::" stands for the rest. */
        @JvmStatic
        fun isIpv6(ip: String?): Boolean {
            if (ip.isNullOrEmpty() || !ip.contains(':')) return false
            val halves = ip.split("::")
            if (halves.size > 2) return false
            var groups = 0
            val all = halves.flatMap { half -> if (half.isEmpty()) emptyList() else half.split(':') }
            for ((i, group) in all.withIndex()) {
                if (i == all.lastIndex && group.contains('.')) {
                    if (!isIpv4(group)) return false
                    groups += 2
                } else if (group.isEmpty() || group.length > 4 || !group.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) {
                    return false
                } else {
                    groups++
                }
            }
            return if (halves.size == 2) groups < 8 else groups == 8
        }
    }
}
