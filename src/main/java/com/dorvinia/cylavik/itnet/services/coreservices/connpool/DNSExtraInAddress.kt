package com.dorvinia.cylavik.itnet.services.coreservices.connpool

/**
 * The extra access points of a long link router that come from resolving its hosts by DNS, beside
 * the hosts and ports it is given.
 */
class DNSExtraInAddress
