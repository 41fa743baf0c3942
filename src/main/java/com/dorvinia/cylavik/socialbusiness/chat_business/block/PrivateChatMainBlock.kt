package com.dorvinia.cylavik.socialbusiness.chat_business.block

import app.analytics2.AnalyticsReporter
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Observer
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.social.chat.privacyChat.util.SocialChatPrivacyChatLogUtil
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.spider.toast.manager.toastShort
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialUserIntimacyInfoChangeBean
import com.dorvinia.cylavik.socialbusiness.databinding.SocialActivityPrivateChatNewBinding
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import kotlin.jvm.internal.FunctionAdapter
import chat.relation.stats.ChatRelationReporter
import app.ui.widget.ImagePickerHelper

class PrivateChatMainBlock {
    /**
     * Ignores the Boolean it receives, so the save-success toast shows even for null or false.
     */
    internal object IntimacyRelationshipSavedHandler : (Boolean?) -> Unit {

        override fun invoke(value: Boolean?) {
            MethodTracer.i(21225)
            toastShort(R.string.social_save_success)
            MethodTracer.o(21225)
        }
    }

    internal object ActionClickReporter : (Action) -> Unit {

        override fun invoke(action: Action) {
            MethodTracer.i(21209)
            // The "" + concatenation turns action.id into a string; a null id is sent as "null".
            AnalyticsReporter.trackActionClick("IM私聊页", "im", "entertainment", "", "" + action.id, "", action.packageName, "0", "", "tooltip", "")
            MethodTracer.o(21209)
        }
    }

    /**
     * Effect listener for the first stage: the reports pass 1 as the stage, with 0 for a start and
     * 1 for an error.
     */
    class IntimacyStartAnimListener(
            private val binding: SocialActivityPrivateChatNewBinding,
            private val bean: SocialUserIntimacyInfoChangeBean
    ) : WalrusAnimListener {

        override fun onAnimationStart() {
            MethodTracer.i(21227)
            binding.intimacyEffectView.visibility = View.VISIBLE
            ChatRelationReporter.reportEffectPlayResult(bean.relationId, 1, 0, bean.formRelationUrl)
            MethodTracer.o(21227)
        }

        override fun onError(msg: String?) {
            MethodTracer.i(21228)
            ChatRelationReporter.reportEffectPlayResult(bean.relationId, 1, 1, bean.formRelationUrl)
            MethodTracer.o(21228)
        }

        /**
         * Left empty, so the effect view stays visible when this animation ends.
         */
        override fun onAnimationEnd() {
        }
    }

    /**
     * Effect listener for the second stage (stage 2). It hides the effect view on both error and
     * end, so the view never stays visible after this stage.
     */
    class IntimacyEndAnimListener(
            private val binding: SocialActivityPrivateChatNewBinding,
            private val bean: SocialUserIntimacyInfoChangeBean
    ) : WalrusAnimListener {

        override fun onAnimationStart() {
            MethodTracer.i(21234)
            binding.intimacyEffectView.visibility = View.VISIBLE
            MethodTracer.o(21234)
        }

        override fun onError(msg: String?) {
            MethodTracer.i(21235)
            binding.intimacyEffectView.visibility = View.GONE
            ChatRelationReporter.reportEffectPlayResult(bean.relationId, 2, 1, bean.relationUpgradeUrl)
            MethodTracer.o(21235)
        }

        override fun onAnimationEnd() {
            MethodTracer.i(21236)
            binding.intimacyEffectView.visibility = View.GONE
            ChatRelationReporter.reportEffectPlayResult(bean.relationId, 2, 0, bean.relationUpgradeUrl)
            MethodTracer.o(21236)
        }
    }

    class ReceiverBitmapLoadListener(private val walrusEntity: WalrusDynamicEntity) : ImageLoadingListener {

        override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
            MethodTracer.i(21221)
            // Null or recycled bitmaps are skipped, so the "receiver" slot is only filled with a
            // drawable image.
            if (bitmap != null && !bitmap.isRecycled) {
                walrusEntity.addDynamicImage("receiver", bitmap)
            }
            MethodTracer.o(21221)
        }

        override fun onException(url: String?, view: View?, exception: Exception?) {
        }
    }

    class ImagePreviewCallback(
            private val message: Message,
            private val block: PrivateChatMainBlock
    ) : RongIMClient.ResultCallback<List<Message>?>() {

        override fun onSuccess(list: List<Message>?) {
            MethodTracer.i(21204)
            handlePreviewResult(list)
            MethodTracer.o(21204)
        }

        /**
         * Failure does nothing: no preview opens and there is no fallback to the default click
         * handling.
         */
        override fun onError(errorCode: RongIMClient.ErrorCode) {
            MethodTracer.i(21203)
            MethodTracer.o(21203)
        }

        /**
         * Builds the preview from image messages, last to first, and opens it at the clicked one;
         * any data problem falls back to the provider's default click.
         */
        fun handlePreviewResult(list: List<Message>?) {
            MethodTracer.i(21202)
            val baseMediaArrayList: MutableList<BaseMedia> = ArrayList()
            // A null or empty list counts as a data error from the start.
            var isDataError = list.isNullOrEmpty()
            var index = -1
            if (list != null) {
                var i = list.size - 1
                while (i >= 0) {
                    val m = list[i]
                    val content = m.content
                    if (content is ImageMessage) {
                        // The count runs from the end of the whole list, non-image messages
                        // included: size 5 with a match at i = 3 gives 1.
                        if (message.messageId == m.messageId) index = list.size - 1 - i
                        // One image without a remote URI drops the whole preview, not just that
                        // item.
                        if (content.remoteUri == null) {
                            isDataError = true
                            SocialChatPrivacyChatLogUtil.logProvider().logInfoWithArgs("PrivateChatActivity", "handlePreviewImageData", "isDataError messages.size = ${list.size}, messageId = ${m.messageId} localUri = ${content.localUri} thumUri = ${content.thumUri}")
                            break
                        }
                        val baseMedia = BaseMedia()
                        baseMedia.thumbPath = content.remoteUri.toString()
                        baseMedia.originPath = content.remoteUri.toString()
                        baseMediaArrayList.add(baseMedia)
                    }
                    i--
                }
            }
            if (isDataError) {
                block.provider.onSuperMessageContentClick(message)
                MethodTracer.o(21202)
                return
            }
            // The clicked message was not among the image messages, so there is nothing to open it
            // at.
            if (-1 == index) {
                block.provider.onSuperMessageContentClick(message)
                MethodTracer.o(21202)
                return
            }
            val functionConfig = FunctionConfig.Builder()
                    .setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL)
                    .setColumnCount(index)
                    .build()
            ImagePickerHelper.getInstance()
                    .pickImagesFromList(block.activity, functionConfig, baseMediaArrayList)
            MethodTracer.o(21202)
        }

    }

    /**
     * Wraps a lambda as an Observer. Equality and hashing follow the wrapped function, so two
     * wrappers of the same function count as one observer.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

        override fun onChanged(value: T) {
            MethodTracer.i(21222)
            function(value)
            MethodTracer.o(21222)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            MethodTracer.i(21223)
            // Equal only to another FunctionAdapter Observer whose delegate equals this one's.
            val result = if (other is Observer<*> && other is FunctionAdapter)
                getFunctionDelegate() == other.getFunctionDelegate()
            else
                false
            MethodTracer.o(21223)
            return result
        }

        override fun hashCode(): Int {
            MethodTracer.i(21224)
            val hashCode = getFunctionDelegate().hashCode()
            MethodTracer.o(21224)
            return hashCode
        }
    }
}
