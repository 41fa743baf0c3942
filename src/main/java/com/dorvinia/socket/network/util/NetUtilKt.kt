/*
 * Converts a hex string with a two-character prefix into an Int by adding up each digit's weight.
 */
package com.dorvinia.socket.network.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.math.pow

/**
 * 十六进制字符串转十进制数
 */
fun hexToDec(hex: String): Int {
    MethodTracer.i(70596)
    // Uppercasing lets lowercase letters a to f match the branches below.
    val hex = hex.uppercase()
    var decStr = 0
    // Indexes 0 and 1 are skipped, so the first digit's exponent is length − 3 and the last
    // digit's is 0. For "0x1A", j starts at 1: 1×16 + 10×1 = 26. Input of fewer than three
    // characters returns 0.
    var j = hex.length - 3
    for (i in 2 until hex.length) {
        decStr +=
            when {
                hex[i] == 'A' -> (16.0.pow(j.toDouble()).toInt()) * 10
                hex[i] == 'B' -> (16.0.pow(j.toDouble()).toInt()) * 11
                hex[i] == 'C' -> (16.0.pow(j.toDouble()).toInt()) * 12
                hex[i] == 'D' -> (16.0.pow(j.toDouble()).toInt()) * 13
                hex[i] == 'E' -> (16.0.pow(j.toDouble()).toInt()) * 14
                hex[i] == 'F' -> (16.0.pow(j.toDouble()).toInt()) * 15
                else -> ((hex[i].code - 48) * (16.0.pow(j.toDouble()).toInt()))
            }
        j--
    }
    MethodTracer.o(70596)
    return decStr
}
