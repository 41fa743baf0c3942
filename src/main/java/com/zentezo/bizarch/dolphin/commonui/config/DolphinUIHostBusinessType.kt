package com.zentezo.bizarch.dolphin.commonui.config

/** The host app a dolphin UI runs in; some views differ per host. */
enum class DolphinUIHostBusinessType {
    shuijingqiu,
    heiye,
    redMarch
}
