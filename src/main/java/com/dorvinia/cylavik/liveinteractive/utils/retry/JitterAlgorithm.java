package com.dorvinia.cylavik.liveinteractive.utils.retry;

/**
 * How a retry backoff delay is randomised: NONE keeps the raw delay, EQUAL keeps half of it and
 * randomises the other half, FULL randomises the whole delay.
 */
public enum JitterAlgorithm {
    NONE,
    EQUAL,
    FULL
}
