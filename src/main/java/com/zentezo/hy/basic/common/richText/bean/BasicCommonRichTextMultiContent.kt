/*
 * Converts protobuf multi-content items into mutable rich-text item objects that the TextView
 * extension `setRichText` renders. `from` always returns a new instance and copies every field
 * only when the input is non-null, so a null input yields defaults: contentType 0, empty text,
 * zero sizes. `toList` calls `from` for each element in order. Each method brackets its work with
 * a MethodTracer i/o pair that shares one number.
 */
package com.zentezo.hy.basic.common.richText.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.richText.ext.RichTextStyle
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * description : 富文本多内容item
 */
class BasicCommonRichTextMultiContent {
    /**
     *   富文本多内容类型
     */
    var contentType = 0

    /**
     * 文字
     */
    var text: String = ""

    /**
     * 图片
     */
    var imageUrl: String? = null

    /**
     * 点击事件
     */
    var clickAction: String? = null

    /**
     * 颜色
     */
    var textColor: String? = null

    /**
     * 字体大小
     */
    var textFontSize: Int = 0

    /**
     * 字体类型 : 0 无, 3 粗体, 4、5、6 使用对应字体
     */
    var fontType: Int = 0

    /**
     * 最大长度，超出展示省略号
     */
    var textMaxWidth: Int = 0

    /**
     * 文字样式
     */
    var textStyle = RichTextStyle.defaultStyle()

    /**
     * These values are what `setRichText` compares `contentType` against, and any other value,
     * including the default 0, makes that item render nothing.
     */
    companion object {
        /**
         * 文字
         */
        const val COMMENT_LIST_TYPE_TEXT = 1

        /**
         * 图片
         */
        const val COMMENT_LIST_TYPE_IMAGE = 2

        /**
         * pb转换成MultiContent
         */
        @JvmStatic
        fun from(from: LZModelsPtlbuf.multiContentItem?): BasicCommonRichTextMultiContent {
            MethodTracer.i(46129)
            return BasicCommonRichTextMultiContent().apply {
                // When the input is null the apply block does nothing, so the caller gets an item
                // holding only the defaults.
                from?.let {
                    contentType = it.contentType
                    imageUrl = it.img
                    text = it.text
                    textColor = it.textColor
                    textFontSize = it.fontSize
                    textMaxWidth = it.textMaxWidth
                    fontType = it.fontType
                    clickAction = it.action
                    textStyle = it.textStyle
                }
            }.also {
                MethodTracer.o(46129)
            }
        }

        // A null list gives an empty list, and a null element is not dropped but becomes a default
        // item, so output size always equals input size.
        @JvmStatic
        fun toList(from: List<LZModelsPtlbuf.multiContentItem?>?): List<BasicCommonRichTextMultiContent> {
            MethodTracer.i(46128)
            return mutableListOf<BasicCommonRichTextMultiContent>()
                .apply {
                    from?.forEach {
                        add(BasicCommonRichTextMultiContent.from(it))
                    }
                }.also {
                    MethodTracer.o(46128)
                }
        }
    }
}
