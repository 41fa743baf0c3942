/*
 * Builds outgoing group chat message content and derives the text shown for a conversation. Text,
 * title and image content each get the current session user's identity attached through
 * buildSenderInfo. Images are sent with a thumbnail URI, which getThumbnailFile makes by
 * downscaling large files into the temp directory. attachGroupInfo adds the group's name and cover
 * to a content's extra field. getContentSummary turns content back into a one-line "name: text"
 * preview for the conversation list.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.util

import android.graphics.Bitmap
import android.net.Uri

import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import com.zentezo.hy.basic.bean.file.FileModel
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.utils.image.BasicImageUtils
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBasicInfo

import java.io.File
import java.io.FileOutputStream

import org.json.JSONObject

import app.storage2.UserStorage

import app.chat2.ChatMessageState
import app.chat2.ChatTitleState
import app.chat2.ShareMediaParams

import chat.model.ChatMessageUser
import chat.model.HYChatMessageContent

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

object SocialChatMessageBuilder {

    fun createTextContent(text: String?): ChatMessageState {
        return ChatMessageState().also {
            it.text = text ?: ""
            it.userInfo = buildSenderInfo()
        }
    }


    /**
     * imageUri points at the thumbnail, or at the original file when no thumbnail was made.
     * mediaName keeps the original file's URI as a string.
     */
    fun createImageContent(imageFile: File, enabled: Boolean): ShareMediaParams {
        return ShareMediaParams().apply {
            imageUri = Uri.fromFile(getThumbnailFile(imageFile))
            mediaName = Uri.fromFile(imageFile).toString()
            this.enabled = enabled
            userInfo = buildSenderInfo()
        }
    }


    /**
     * Returns null when the session user is not in UserStorage, or when building the user or its
     * JSON throws. Callers then send content without sender info.
     */
    private fun buildSenderInfo(): ChatMessageUser? {
        val myUser = UserStorage.getInstance()
                .getUser(SessionManager.getSessionHelper().getSessionUid())
        if (myUser != null) {
            return try {
                // The portrait URI is kept only when the thumb path starts with "http". Local
                // paths become null. Gender and age go in a JSON string as the last argument.
                ChatMessageUser(
                        myUser.id.toString(),
                        myUser.name,
                        myUser.name,
                        myUser.portrait?.thumb?.file?.takeIf { it.startsWith("http") }?.let { Uri.parse(it) },
                        JSONObject().apply {
                            put("gender", myUser.gender)
                            put("age", myUser.age)
                        }.toString()
                )
            } catch (e: Throwable) {
                null
            }
        }

        return null
    }

    fun createCustomTextContent(text: String?): ChatTitleState {
        return ChatTitleState().also {
            it.title = text ?: ""
            it.userInfo = buildSenderInfo()
        }
    }

    //构建会话摘要
    fun buildConversationSummary(conversationType: HYChatConversationType, content: HYChatMessageContent): ArrayList<String> {
        // Always two entries. Only GROUP conversations fill the first one with a preview, and the
        // second is always empty. Every other conversation type gets two empty strings.
        val tips = arrayListOf("", "")
        when (conversationType) {
            HYChatConversationType.GROUP -> {
                //第一行消息简要
                tips[0] = getContentSummary(content)
                //第二行消息发送状态
                tips[1] = ""
            }
            else -> {
            }
        }
        return tips

    }

    private fun getContentSummary(content: HYChatMessageContent): String {

        // A null sender name shows up as the literal text "null" before the colon. Content of any
        // other type gives an empty preview.
        return when (content) {
            is ChatTitleState -> {
                "${content.userInfo?.name}: ${content.title}"
            }
            is ChatMessageState -> {
                "${content.userInfo?.name}: ${getString(R.string.dynamic_image_1)}"
            }
            is ShareMediaParams -> {
                "${content.userInfo?.name}: ${getString(R.string.image_1)}"
            }
            else -> ""
        }
    }


    /**
     * Target size passed to the bitmap decoder for thumbnails. Compression only kicks in above 1.2
     * times this value, which is 216.
     */
    private const val MAX_IMAGE_SIZE_COMPENSATE = 180

    internal fun getThumbnailFile(imageFile: File): File {
        // Only the first value from getImageSize is compared. For example, a value of 216 keeps
        // the original, while 217 makes a thumbnail.
        val needCompress = BasicImageUtils.getImageSize(imageFile.absolutePath)[0] > MAX_IMAGE_SIZE_COMPENSATE * 1.2
        var thumbFile: File? = null
        if (needCompress) {
            // The name is derived from the source file name's hash, so images with the same file
            // name reuse and overwrite the same thumbnail file.
            thumbFile = File(FileModel.getInstance().tempPath, "thumb" + imageFile.name.hashCode() + ".jpg")
            try {
                val compress = BasicImageUtils.decodeSampledBitmap(imageFile, MAX_IMAGE_SIZE_COMPENSATE, MAX_IMAGE_SIZE_COMPENSATE)
                if (!thumbFile!!.exists()) {
                    thumbFile.createNewFile()
                }
                val fOut = FileOutputStream(thumbFile)
                // Written as JPEG at quality 100. The bitmap is recycled only after the stream is
                // closed.
                compress.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()
                compress.recycle()
            } catch (e: Throwable) {
                // Any failure during decode or write removes the partial file and falls back to
                // returning the original image.
                thumbFile?.delete()
                thumbFile = null
            }
        }
        // The original file is returned when no compression was needed or the thumbnail could not be written.
        return thumbFile ?: imageFile
    }

    /**
     * A null params leaves extra untouched. Otherwise extra is replaced, not merged, with
     * {"group":{"title","coverUrl"}}. Exceptions are swallowed, and then extra keeps its previous
     * value.
     */
    fun attachGroupInfo(content: HYChatMessageContent, params: SocialGroupChatBasicInfo?) {
        try {
            if (params != null) {
                val jsonObject = JSONObject()
                val groupObject = JSONObject().apply {
                    put("title", params.groupName)
                    put("coverUrl", params.groupAvatarUrl)
                }
                jsonObject.put("group", groupObject)
                // Any earlier extra content is discarded here.
                content.extra = jsonObject.toString()
            }
        } catch (e: Throwable) {
        }

    }
}
