package com.zentezo.walrus.download.bean

/** Kind of a downloaded resource; each kind is cached and checked in its own way. */
enum class WalrusResourceType {
    Normal,
    Effect,
    Image,
    Font,
    Avatar,
    Snapshot
}
