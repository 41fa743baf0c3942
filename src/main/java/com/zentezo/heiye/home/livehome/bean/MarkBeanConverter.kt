package com.zentezo.heiye.home.livehome.bean

import com.zentezo.hy.basic.temp.live.bean.BasicHomeLiveMarkBean

/**
 * Turns the live card's marks into the banner's beans, one per entry in order; a null list gives
 * an empty list.
 */
object MarkBeanConverter {
    fun convert(data: List<BasicHomeLiveMarkBean>?): List<HomeLiveMarkBean> {
        return data?.map { HomeLiveMarkBean(it.type, it.text, it.url) } ?: emptyList()
    }
}
