package com.braratix.dns.bus

/**
 * Kinds of events the DNS module posts on its bus: a wheel timer fired for a domain, a domain is
 * due for refresh, or the cached records changed.
 */
enum class EventId {
    EVENT_DNS_WHEEL_TRIGGER,
    EVENT_DNS_TIMELY_REFRESH,
    EVENT_DNS_CACHE_RECODE
}
