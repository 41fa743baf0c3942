/*
 * Binds image messages in the group chat list. matchesItem accepts only ImageChatMessage items,
 * and convert and bindMessage cast their arguments and hand off to bindImageMessage. That method
 * runs the base provider's binding and reads only the pixel size of the picture behind
 * content.imageUri. It then passes GlideImageLoader a 100dp width and a height that keeps the
 * picture's aspect ratio. The view type, layout and body layout are all the same image item
 * layout.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import chatmessage.ImageChatMessage
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage
import java.io.IOException
import java.io.InputStream

/**
 * 图片消息
 */
class ImageMessageItemProvider(
    listener: SocialChatBaseItemProvider.OnChatItemClickListener? = null
) : SocialChatBaseItemProvider(
    listener
) {
    override fun getViewType(): Int {
        return R.layout.social_message_chat_image_item_view
    }

    override fun getLayoutRes(): Int {
        return R.layout.social_message_chat_image_item_view
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.social_message_chat_image_item_view
    }

    override fun matchesItem(item: Any, groupIndex: Int): Boolean {
        MethodTracer.i(22279)
        val matched = (item is ImageChatMessage)
        MethodTracer.o(22279)
        return matched
    }

    @Throws(IOException::class)
    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(22282)
        // The casts hold only because matchesItem routed an ImageChatMessage here; any other item
        // throws ClassCastException.
        bindImageMessage(context, holder as LzViewHolder<*>, item as ImageChatMessage, position)
        MethodTracer.o(22282)
    }

    @Throws(IOException::class)
    override fun bindMessage(context: Context, holder: LzViewHolder<*>, item: SocialChatBaseMessage, position: Int) {
        MethodTracer.i(22281)
        bindImageMessage(context, holder, item as ImageChatMessage, position)
        MethodTracer.o(22281)
    }

    @Throws(IOException::class)
    fun bindImageMessage(context: Context, holder: LzViewHolder<*>, data: ImageChatMessage, position: Int) {
        MethodTracer.i(22280)
        super.bindMessage(context, holder, data, position)
        // 获取图片的原始宽高
        val imageOptions = BitmapFactory.Options()
        // 只获取图片的大小信息，而不是将整张图片载入在内存中，避免内存溢出
        imageOptions.inJustDecodeBounds = true
        // Declared outside the try so the finally block can close it.
        var inputStream: InputStream? = null
        try {
            // With no content or no imageUri the stream stays null, no size is read and the 100dp
            // square default is kept.
            inputStream = data.content?.imageUri?.let {
                context.contentResolver.openInputStream(it)
            }
            // 此时返回的bitmap为null
            BitmapFactory.decodeStream(inputStream, null, imageOptions)
        } catch (e: Exception) {
            // A failure to open or decode is only logged, and binding goes on with the default
            // size.
            e.printStackTrace()
        } finally {
            // close() may throw IOException out of this method, which is why the callers declare
            // @Throws.
            inputStream?.close()
        }
        //宽度100的dp
        var imageWidth = getDp(100)
        //默认高度100的dp
        var imageHeight = getDp(100)
        //图片原始宽度
        val originWidth = imageOptions.outWidth
        //图片原始高度
        val originHeight = imageOptions.outHeight
        // Example: if getDp(100) gives 300 px and the picture is 1080x1920, the height becomes 300
        // * 1920 / 1080, about 533; a zero or unread size leaves 300x300.
        if (originWidth > 0 && originHeight > 0) {
            //按比例计算实际图片高度
            imageHeight = imageWidth * originHeight / originWidth
        }
        val content = data.content
        // The URI shown prefers linkUri, then fallbackUri, then imageUri, while the size above
        // always comes from imageUri.
        val uri = content?.linkUri ?: content?.fallbackUri ?: content?.imageUri
        GlideImageLoader.loadUriImage(context, holder.getView(R.id.imgMessage) as ImageView, uri, imageWidth, imageHeight)

        MethodTracer.o(22280)
    }
}
