/*
 * Maps a protocol structCharmInfo into a LiveLanmeBexCharmBean holding its background URL, icon
 * URL and colour strings.
 */
package com.zentezo.hy.live.service.lanmeBex.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveLanmeBexCharmBean  {
    companion object{

         const val TAG = "LiveLanmeBexCharmBean"

        fun from(
            charmInfo: LZModelsPtlbuf.structCharmInfo?
        ) = LiveLanmeBexCharmBean().apply {
            // A null charmInfo gives empty URLs and an empty colour list. The from method never
            // sets levelType or charmIconRes, so they stay 0 and -1.
            charmBgUrl = charmInfo?.bgURL.orEmpty()
            charmIconUrl = charmInfo?.iconURL.orEmpty()
            charmColorList = charmInfo?.colorListList?.map {
                it
            }?: emptyList()
        }
    }


    var levelType : Int = 0
    var charmBgUrl : String = ""
    var charmIconUrl : String = ""
    var charmColorList : List<String> = emptyList()
    var charmIconRes : Int = -1

}
