/*
 * Wraps a header map, with a builder that stores one value per name.
 */
package com.zentezo.component.net.xquic.mode

class XHeaders(val headersMap: MutableMap<String, String>) {

    class Builder {
        private val headersMap = HashMap<String, String>()
        fun set(name: String, value: String):Builder{
            headersMap[name] = value
            return this
        }
        /**
         * Same as set: a repeated name keeps only its last value.
         */
        fun add(name: String, value: String):Builder{
            headersMap[name] = value
            return this
        }
        fun build():XHeaders{
            return XHeaders(headersMap)
        }
    }

    /**
     * The new XHeaders shares this map, so changes through either one show in both.
     */
    fun newHeaders() : XHeaders = XHeaders(headersMap)
}
