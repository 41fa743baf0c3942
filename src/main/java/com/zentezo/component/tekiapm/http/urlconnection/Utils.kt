/*
 * Estimates header size as the total character length of every header name and value. Names
 * starting with "X-Android-" in any case are skipped, and a null name counts as zero.
 */
package com.zentezo.component.tekiapm.http.urlconnection

class Utils {
    companion object {

        /**
         * 计算Header大小
         */
        fun getByteCount(map: Map<String?, List<String>>?): Int {
            var byteCount = 0
            if (map.isNullOrEmpty()) {
                return byteCount
            }
            try {
                // For {"Accept": ["a", "bc"]} the count is 6 + 1 + 2 = 9.
                for ((key, value) in map) {
                    if (key?.startsWith("X-Android-", true) == true) {
                        continue
                    }
                    byteCount = byteCount.plus(key?.length ?: 0)
                    value.forEach {
                        byteCount = byteCount.plus(it.length)
                    }
                }
            } catch (e: Exception) {
            }
            return byteCount
        }
    }
}
