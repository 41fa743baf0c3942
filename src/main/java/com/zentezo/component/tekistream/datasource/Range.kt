package com.zentezo.component.tekistream.datasource

/**
 * Bytes [start, end) of a resource; a null end reads to the end of it.
 */
data class Range(val start: Long, val end: Long? = null)

/** The HTTP Range header value: its last byte is inclusive, so end - 1. */
fun Range.getRangeRequestStr(): String = "bytes=$start-" + (end?.let { (it - 1).toString() } ?: "")
