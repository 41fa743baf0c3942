package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Type 1 carries image and type 2 carries text; the unused one stays empty.
 */
data class EffectContentConfig(
    @JvmField
    var key: String?, // 元素key
    @JvmField
    var type: Int?, // 元素类型类型1：图片; 2：纯文本
    @JvmField
    var image: String?, // 图片url，如果type为图片，则有值，否则为空
    @JvmField
    var text: String?, //文本内容，如果type为文本，则有值，否则为空
    @JvmField
    var textColor: String?, //文字颜色 如：#FB6005
    @JvmField
    var textSize: Int?, //文字大小 sp
) : Struct {

}
