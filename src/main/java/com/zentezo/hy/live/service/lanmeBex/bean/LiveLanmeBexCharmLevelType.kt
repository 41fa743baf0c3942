package com.zentezo.hy.live.service.lanmeBex.bean

/**
 * Values for LiveLanmeBexCharmBean.levelType; zero means unknown.
 */
object LiveLanmeBexCharmLevelType{
    const val TYPE_UNKNOWN = 0
    const val TYPE_MUSICIAN_STAR = 3//乐手星辉
    const val TYPE_MUSICIAN_SENIOR = 2//乐手荣誉
    const val TYPE_MUSICIAN_NEW = 1//乐手新星

}
