package com.zentezo.zalnera.livebusiness.kotlin.common.enums

/**
 * Audit state of my live cover, as the status field of ResponseMyLiveCoverStatus carries it.
 */
enum class MyLiveCoverState(val code: Int) {
    // The codes are not given in the tree: they are numbered in the order the files give the states.
    NO_COMMIT(0),
    AUDITING(1),
    NO_PASS(2),
    PASS(3)
}
