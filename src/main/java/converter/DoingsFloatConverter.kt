package converter

import com.zentezo.hy.common.service.common.bean.DoingsFloatLocalInfo
import fm.lizhi.hy.live.protocol.DoingsFloatInfo

/**
 * Turns the server's floating activity entries into local ones, in the same order. A missing
 * list gives an empty one.
 */
object DoingsFloatConverter {

    fun convert(list: List<DoingsFloatInfo>?): List<DoingsFloatLocalInfo> {
        return list?.map { DoingsFloatLocalInfo(bgUrl = it.bgUrl, action = it.action) } ?: emptyList()
    }
}
