/*
 * Converts protocol AnchorLevelInfo records into beans that a multi-type adapter can show as items
 * and that can be passed on as Serializable. copyForm builds one bean for each input element, in
 * input order, and copies all four fields across.
 */
package com.zentezo.hy.live.service.roomMember.anchorLevel.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import java.io.Serializable
import kotlin.jvm.JvmStatic

class LiveAnchorLevelInfoBean : ItemBean, Serializable {
    var levelImage: String? = null

    var levelName: String? = null

    var level: Int? = 0

    var levelDesc: String? = null

    companion object {

        @JvmStatic
        fun copyForm(resultList: MutableList<LZModelsPtlbuf.AnchorLevelInfo>): MutableList<LiveAnchorLevelInfoBean> {
            MethodTracer.i(11695)
            // The capacity matches the input, so the list never has to grow. An empty input gives
            // an empty list, not null.
            val beans = ArrayList<LiveAnchorLevelInfoBean>(resultList.size)
            for (result in resultList) {
                val bean = LiveAnchorLevelInfoBean()
                bean.levelImage = result.levelImage
                bean.levelName = result.levelName
                bean.level = result.level
                bean.levelDesc = result.levelDesc
                beans.add(bean)
            }
            MethodTracer.o(11695)
            return beans
        }
    }
}
