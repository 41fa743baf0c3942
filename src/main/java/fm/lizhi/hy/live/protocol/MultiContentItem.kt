package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * contentType chooses between img and the text fields; fields for the other type may be null.
 */
data class MultiContentItem (
    @JvmField var contentType: Int?,//文本图片类型，0=文本，1=图片
    @JvmField var img: String?,//图片地址
    @JvmField var text: String?,//文本
    @JvmField var textColor: String?,//文本显示颜色
    @JvmField var action: String?,//文本跳转动作
    @JvmField var fontType: Int?,//文本字体是否加粗，0=不加粗，1=加粗
    @JvmField var fontSize: Int?,//文本字体大小
    @JvmField var textMaxWidth: Int?,//文本区域的最大宽度
    @JvmField var textStyle: Int?//文本类型, 0x 样式 x0 位置，01=正常，02=删除线，x1=普通文本，x2=渐变文本
) : Struct
