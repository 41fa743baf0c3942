package com.dorvinia.lizhi.miletro

/**
 * Who signs: an anchor, the head of a family on the consumer side (C) or on the platform side (P).
 */
enum class RoleType {
    ANCHOR,
    C_FAMILY,
    P_FAMILY
}
