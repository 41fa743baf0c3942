package com.zentezo.bizarch.conch.constants

/**
 * Why a song's resources are fetched. A prefetch task that a real request joins takes that
 * request's action type (ConchTaskManager).
 */
enum class ConchActionType(val value: Int) {
    /** Fetched ahead of use. The code is not given in the tree. */
    PREFETCH(0)
}
