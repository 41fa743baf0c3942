package com.zentezo.bizarch.conch.manager

/**
 * Queue entry pairing a task key with its entry version.
 */
data class Queued(
    /** Task key. */
    val key: String,

    /** Entry version when the key was queued. */
    val version: Long
)
