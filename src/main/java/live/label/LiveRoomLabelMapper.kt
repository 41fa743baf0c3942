/*
 * Copies the four optional fields of a protobuf labelInfo into a new LiveRoomLabelBean. Each field
 * is set only when its has-check reports it present, so absent fields keep the bean's defaults.
 */
package live.label

import com.zentezo.hy.basic.temp.live.bean.LiveRoomLabelBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

object LiveRoomLabelMapper {
    @JvmStatic
    fun toRoomLabelBean(info: LZModelsPtlbuf.labelInfo): LiveRoomLabelBean = LiveRoomLabelBean().apply {
        if (info.hasLabelId()) {
            id = info.labelId
        }
        if (info.hasLabelText()) {
            text = info.labelText
        }
        if (info.hasLabelTxtColor()) {
            textColor = info.labelTxtColor
        }
        if (info.hasLabelBgColor()) {
            bgColor = info.labelBgColor
        }
    }
}
