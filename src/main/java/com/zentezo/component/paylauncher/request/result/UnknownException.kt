package com.zentezo.component.paylauncher.request.result

/**
 * A pay request ended without a result and without a known cause.
 */
class UnknownException : Exception("unknown pay request failure")
