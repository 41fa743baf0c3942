package com.zentezo.walrus.download.bean

/** Download priority; a larger value is served first. */
enum class WalrusResourcePriority(val value: Int) {
    Low(0),
    Normal(1),
    Top(2),
    Immediately(3)
}
