// Stand-in for the SVGA animation player's VALID_METHODS: the SVG path commands a shape path may use.
@file:JvmName("ValidMethods")

package com.opensource.svgaplayer.entities

val VALID_METHODS: Set<String> = setOf(
    "M", "L", "H", "V", "C", "S", "Q", "R", "A", "Z",
    "m", "l", "h", "v", "c", "s", "q", "r", "a", "z"
)
