/*
 * Connects the chat input widget inside a container view to a host-supplied IProvider. It
 * configures the editor, adds two extra options (picture and camera), and turns send clicks and
 * picked media into HYChatMessageContent passed to IProvider.sendIMChatMessage. Construction runs
 * initView at once, so the container view and the provider must be ready when the block is built.
 * Media results go through the companion helpers, which first close every input panel and then
 * send each existing file as an image message. Expand-board changes only ask the provider to
 * scroll to the bottom.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.block

import android.view.View
import androidx.fragment.app.Fragment
import chat.model.HYChatMessageContent
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.temp.social.bean.msg.ChatExtendedFunction
import com.zentezo.hy.basic.utils.BasicBlock
import com.dorvinia.cylavik.common.base.utils.CameraController
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatMsgEditorView
import com.dorvinia.cylavik.socialbusiness.groupchat.util.SocialChatMessageBuilder
import app.ui.widget.ImagePickerHelper
import org.json.JSONArray
import common.StringUtils
import java.io.File

/**
 * Implements three editor listener interfaces and registers itself as each of them in initView.
 * fragment and provider are mutable copies of the constructor arguments, read later by the
 * callbacks and companion helpers.
 */
class SocialPersonalChatBottomSendBlock(mFragment: Fragment, val containerView: View?, mProvider: IProvider) : BasicBlock(
    mFragment
), ChatMsgEditorView.OnSendBtnClickListener, ChatMsgEditorView.OnMoreOptionItemClickListener,
    ChatMsgEditorView.OnExpandBoardShowListener {

    var fragment = mFragment
    var provider = mProvider
    /**
     * Set in initView only from a non-null containerView. The lateinit property must be set before
     * any member here reads it.
     */
    private lateinit var chatMsgEditorView: ChatMsgEditorView

    init {
        initView()
    }


    private fun initView() {
        if (containerView != null) {
            chatMsgEditorView = containerView.findViewById(R.id.chatRoomInputLayout)
        }
        chatMsgEditorView.registerLayoutListener()
        //设置最大长度
        chatMsgEditorView.setMaxBytes(420)
        chatMsgEditorView.setOnSendBtnClick(this)
        chatMsgEditorView.setOnMoreOptionItemClickListener(this)
        chatMsgEditorView.setOnExpandBoardShowListener(this)

        // The editor takes the provider's target id and is marked as a group chat, so
        // provider.getTargetId must already answer during construction.
        chatMsgEditorView.targetId = provider.getTargetId()
        chatMsgEditorView.setIsGroupChat(true)
        chatMsgEditorView.resetInputLayout()
        initExtendedFunctions()
    }

    /**
     * Builds two ChatExtendedFunction entries. Their type values, 1 for picture and 2 for camera,
     * are the keys that onMoreOptionItemClick switches on. Negative ids and orders 1 and 2 are set
     * alongside them.
     */
    fun initExtendedFunctions(){
        val pictureFunction = ChatExtendedFunction()
        pictureFunction.run {
            desFontText = getString(R.string.picture_font_code)
            chatType = 0
            title = getString(R.string.picture)
            type = 1
            order = 1
            id = -1L
        }

        val cameraFunction = ChatExtendedFunction()
        cameraFunction.run {
            desFontText = getString(R.string.camera_font_code)
            chatType = 0
            title = getString(R.string.camera)
            type = 2
            order = 2
            id = -2L
        }

        chatMsgEditorView.addOptionItems(
            ChatMsgEditorView.MoreOptionItem(pictureFunction),
            ChatMsgEditorView.MoreOptionItem(cameraFunction)
        )
    }

    /**
     * Closes the emoji, keyboard, more-options and recording panels. Both companion media handlers
     * call this first, before checking or sending anything.
     */
    fun resetInputState() {
        chatMsgEditorView.hideEmojiLayout(false)
        chatMsgEditorView.hideSoftInput()
        chatMsgEditorView.hideMoreOptionsPanel(false)
        chatMsgEditorView.hideRecordingPanelSafely(false)
    }

    fun getChatMsgEditorView()= chatMsgEditorView

    /**
     * Ignores show, so the list scrolls both when the board opens and when it closes.
     */
    override fun onExpandBoardShowResult(show: Boolean) {
        provider.scrollToBottom()
    }

    override fun onMoreOptionItemClick(item: ChatMsgEditorView.MoreOptionItem?) {
        // A null item or a null function gives a null type, which matches neither branch, so the
        // click does nothing.
        val type = item?.extendedFunction?.type
        when (type) {
            1 -> {
                // Allows up to 9 media, with preview and no camera tile. The callback hands the
                // whole list to sendPickedMedia.
                val bulkPhotoFuncConfig = FunctionConfig.Builder()
                    .setMaxSelectNum(9)
                    .setShowCamera(false)
                    .setEnablePreview(true)
                    .build()
                ImagePickerHelper.getInstance().openCamera(fragment.context, bulkPhotoFuncConfig) { datas ->
                    sendPickedMedia(
                        this,
                        datas
                    )
                }

            }
            2 -> {
                // The camera opens only when requestPermission returns true. Request code 10001 is
                // passed with the CAMERA permission.
                if (PermissionUtil.requestPermission(
                        fragment,
                        10001,
                        PermissionUtil.PermissionEnum.CAMERA
                    )
                ) {
                    openCamera()
                }
            }
        }
    }

    fun openCamera() {
        // Passes 640 to pickImages and routes the result list to onCameraResult, which sends only
        // its first item.
        CameraController.pickImages(fragment.context, 640) { datas ->
            onCameraResult(
                this,
                datas
            )
        }
    }

    override fun onSendBtnClick(
        msgString: String?,
        msgCodes: JSONArray?,
        msgType: String?,
        emotionId: String?
    ) {
        // Only msgType "29" (createTextContent) and null (createCustomTextContent) send anything.
        // Any other msgType sends nothing, and msgCodes and emotionId are unused here.
        when (msgType) {
            "29" -> {
                provider.sendIMChatMessage(SocialChatMessageBuilder.createTextContent(msgString))
            }
            null -> {
                //通用消息
                provider.sendIMChatMessage(SocialChatMessageBuilder.createCustomTextContent(msgString))
            }

        }
    }

    /**
     * Implemented by the host. It supplies the target id at construction, scrolls the list, and
     * receives every outgoing message built by this block.
     */
    interface IProvider {
        fun scrollToBottom()
        fun getTargetId(): String

        fun sendIMChatMessage(messageContent: HYChatMessageContent)
    }

    companion object {
        private fun sendPickedMedia(
            block: SocialPersonalChatBottomSendBlock,
            datas: List<BaseMedia?>
        ) {
            block.resetInputState()
            // Each existing file gets its own send, delayed by index * 330 ms on the editor view's
            // queue. With three picks, sends go out at 0, 330 and 660 ms, keeping the pick order.
            // Null entries, null paths and missing files are skipped but still use up their index
            // slot, so later items keep their delay.
            datas.forEachIndexed { index, baseMedia ->
                val filePath = baseMedia?.path
                if (filePath != null) {
                    val file = File(filePath)
                    if (file.exists()) {
                        //按顺序逐张延迟发送
                        block.chatMsgEditorView.postDelayed(
                            { sendMediaFile(block, file, baseMedia) },
                            index * 330L
                        )
                    }
                }
            }
        }

        private fun sendMediaFile(
            block: SocialPersonalChatBottomSendBlock,
            file: File,
            baseMedia: BaseMedia
        ) {
            // Keeps the picker's isOrigin flag, whereas the camera path always passes false.
            block.provider.sendIMChatMessage(SocialChatMessageBuilder.createImageContent(file,
                baseMedia.isOrigin))
        }

        private fun onCameraResult(
            block: SocialPersonalChatBottomSendBlock,
            datas: List<BaseMedia?>?
        ) {
            block.resetInputState()
            // A null or empty result counts as a failed shot: a short toast is shown and nothing
            // is sent.
            if (datas.isNullOrEmpty()) {
                toastShort(R.string.take_photo_fail_promt)
                return
            }
            // Only the first item is used even if more come back. A null item, an empty path or a
            // missing file ends quietly, with no toast.
            val baseMedia = datas[0]
            if (baseMedia != null && !StringUtils.isEmpty(baseMedia.path)) {
                val file = File(baseMedia.path)
                if (file.exists()) {
                    block.provider.sendIMChatMessage(SocialChatMessageBuilder.createImageContent(file, false))
                }
            }
        }
    }


}
