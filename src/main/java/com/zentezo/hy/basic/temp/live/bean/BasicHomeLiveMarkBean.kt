package com.zentezo.hy.basic.temp.live.bean

import com.zentezo.zalnera.ZalneRaBusiness

class BasicHomeLiveMarkBean {

    /**
     * 角标类型
     */
    var type: Int = 0

    /**
     * 角标地址
     */
    var url: String? = null

    /**
     * 角标文案
     */
    var text: String? = null


    companion object {
        @JvmStatic
        fun copyFrom(struct: ZalneRaBusiness.structLiveMark): BasicHomeLiveMarkBean {

            val config = BasicHomeLiveMarkBean()
            config.type = struct.type
            // A missing url or text becomes an empty string, never null. The type is copied
            // from the struct.
            config.url = if (struct.hasUrl()) struct.url else ""
            config.text = if (struct.hasText()) struct.text else ""
            return config
        }

        @JvmStatic
        fun copyFrom(liveMarkList: List<ZalneRaBusiness.structLiveMark>?): List<BasicHomeLiveMarkBean> {

            // A null list gives an empty list, not null. Like the single-struct copy, this one
            // keeps each entry's type.
            return liveMarkList?.map {
                BasicHomeLiveMarkBean().also { config ->
                    config.type = it.type
                    config.url = it.url ?: ""
                    config.text = it.text ?: ""
                }
            } ?: emptyList()
        }

    }
}
