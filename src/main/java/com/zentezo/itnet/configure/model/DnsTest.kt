package com.zentezo.itnet.configure.model

/**
 * How resolved addresses are tested: how many probes, the counts and time differences that decide,
 * the port of the TCP connect probe, and each probe's timeout.
 */
class DnsTest {
    var count: Int = 0
    var critical: Int = 0
    var delta: Int = 0
    var threshold: Int = 0
    var tcp_conn_port: Int = 0
    var timeout: Int = 0
}
