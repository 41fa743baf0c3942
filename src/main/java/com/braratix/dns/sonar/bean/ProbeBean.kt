package com.braratix.dns.sonar.bean

/**
 * What probing dest gave: the cost of each attempt, in ms (a failed one counts the full timeout).
 */
class ProbeBean(val dest: String, val probeCost: List<Double>)
