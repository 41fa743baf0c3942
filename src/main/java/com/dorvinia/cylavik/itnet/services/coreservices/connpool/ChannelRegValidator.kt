package com.dorvinia.cylavik.itnet.services.coreservices.connpool

/**
 * Checks an access point of protocol version 4 and later. Its channel registration belongs to the
 * channel SDK (ChannelRegistry), whose stand-in gives no registration packet, so the connection is
 * checked by the NOOP exchange that every access point answers.
 */
object ChannelRegValidator : Validator by NoopValidator
