package com.zentezo.walrus.ext

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Null checks that let the compiler treat the value as non-null where the check passed.
 */
@OptIn(ExperimentalContracts::class)
fun Any?.isNull(): Boolean {
    contract {
        returns(false) implies (this@isNull != null)
    }
    return this == null
}

@OptIn(ExperimentalContracts::class)
fun Any?.isNotNull(): Boolean {
    contract {
        returns(true) implies (this@isNotNull != null)
    }
    return this != null
}
