/*
 * Reduces integer samples to [average, min, max, median], the index order the recorders read back.
 * Lists shorter than two return one repeated value or all zeros.
 */
package com.zentezo.walrus.monitor.performance

/**
 * 统计计算，得出平均值、最小值、最大值和中位数
 */
object StatsCalculator {
    fun computeStats(data: ArrayList<Int>): Array<Int> {
        if (data.size < 2) {
            return if (data.size == 1) {
                val v = data[0]
                arrayOf(v, v, v, v)
            } else {
                arrayOf(0, 0, 0, 0)
            }
        }

        // 排序
        data.sort()

        var total = 0L
        var min = 0
        var max = 0

        for (value in data) {
            total += value
            if (value > max) {
                max = value
            }
            if (min == 0 || value < min) {
                min = value
            }
        }
        val average = (total / data.size).toInt()
        // Even sizes take the integer mean of the two middle values: [10, 20, 30, 41] gives
        // (20+30)/2 = 25.
        val median = if (data.size.mod(2) == 0) {
            val m1 = data[data.size / 2 - 1]
            val m2 = data[data.size / 2]
            (m1 + m2) / 2
        } else {
            data[data.size / 2]
        }

        return arrayOf(average, min, max, median)
    }
}
