package com.braratix.dns.model

/**
 * One answer of a resolver: the address (value) of a record type, valid for ttl seconds from
 * timeStamp (ms).
 */
class Record(val value: String, val type: Int, val ttl: Int, val timeStamp: Long)
