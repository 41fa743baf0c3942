/*
 * Builds the display state for an elf growth certificate from an elf info bean, and saves the
 * rendered certificate to the device gallery. buildUiState copies the skin resources, name, rank,
 * the first two owners and the bond image into the UI state. createBitmapConfigModel places an
 * overlay bitmap centred on a view in screen coordinates. savePicture2Album draws the view into a
 * bitmap on an IO thread, layers those overlays on it with composeBitmap, inserts the result
 * through MediaStore, and shows a success or failure toast.
 */
package com.zentezo.heiye.social.chat.privacyChat.useCase

import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatElfInfoBean
import com.zentezo.heiye.social.chat.privacyChat.uiState.SocialChatPrivacyChatElfGrowthCertificateUiState
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.socialbusiness.R
import app.event2.DefaultImageUrl
import io.reactivex.Single as RxSingle
import schedulers.IoSchedulers

class SocialChatPrivacyChatElfGrowthCertificateUseCase {

    fun buildUiState(bizModel: SocialChatPrivacyChatElfInfoBean): SocialChatPrivacyChatElfGrowthCertificateUiState {
        return SocialChatPrivacyChatElfGrowthCertificateUiState().apply {
            staticResourceUrl = bizModel.currentSkinInfo?.staticResourceUrl
            // The effect URL falls back to the static URL when it is null or blank, and becomes
            // null when both are blank.
            elfEffectUrl = if (!bizModel.currentSkinInfo?.effectResourceUrl.isNullOrBlank()) {
                bizModel.currentSkinInfo?.effectResourceUrl
            } else {
                if (!bizModel.currentSkinInfo?.staticResourceUrl.isNullOrBlank()) {
                    bizModel.currentSkinInfo?.staticResourceUrl
                } else {
                    null
                }
            }
            elfName = bizModel.name
            elfRankName = bizModel.rankInfo?.title
            val ownerList = bizModel.ownerList
            // 需要两位主人才填充左右信息
            if (!ownerList.isNullOrEmpty() && ownerList.size >= 2) {
                val leftOwner = ownerList[0]
                leftOwnerUserId = leftOwner.userId
                leftOwnerAvatarUrl = leftOwner.avatarURL
                leftOwnerNickname = leftOwner.nickname
                val rightOwner = ownerList[1]
                rightOwnerUserId = rightOwner.userId
                rightOwnerAvatarUrl = rightOwner.avatarURL
                rightOwnerNickname = rightOwner.nickname
            }
            bondUlr = DefaultImageUrl.INSTANCE.getUrlOrDefault(bizModel.bondUrl)
        }
    }

    fun savePicture2Album(view: View, bitmapConfigList: List<BitmapConfigModel?>?) {
        // Every exception is turned into a false result, so the stream never emits an error and
        // the subscriber handles only the Boolean.
        RxSingle.create<Boolean> {
            try {
                val bitmap =
                    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                view.layout(0, 0, view.width, view.height)
                view.draw(canvas)

                val bitmapNew = composeBitmap(bitmap, bitmapConfigList)
                // The image title is the current time in milliseconds, and the description is
                // empty.
                MediaStore.Images.Media.insertImage(
                    SpiderCoreComponent.get().getApplication().contentResolver,
                    bitmapNew,
                    System.currentTimeMillis().toString(),
                    ""
                )

                it.onSuccess(true)
            } catch (e: Exception) {
                it.onSuccess(false)
            }
        }
            .subscribeOn(IoSchedulers.io())
            .subscribe {
                if (it) toastShort(R.string.social_chat_privacy_chat_elf_growth_certificate_save_success) else toastShort(
                    R.string.social_chat_privacy_chat_elf_growth_certificate_save_failure
                )
            }
    }

    /**
     * The method returns null when bitmap is null. For example, a 200x200 view at screen position
     * (100, 400) with a 120x80 bitmap gives left = 100 + 40 = 140 and top = 400 + 60 = 460.
     */
    fun createBitmapConfigModel(view: View, bitmap: Bitmap?): BitmapConfigModel? {
        val location = IntArray(2).apply {
            view.getLocationOnScreen(this)
        }
        return bitmap?.let {
            BitmapConfigModel(
                bitmap,
                left = location[0] + (view.width - it.width) / 2,
                top = location[1] + (view.height - it.height) / 2
            )
        }
    }

    /**
     * Returns a new bitmap and leaves backgroundBitmap unchanged. Overlays are drawn in list
     * order, so later ones cover earlier ones. Null entries, null bitmaps and recycled bitmaps are
     * skipped.
     */
    fun composeBitmap(backgroundBitmap: Bitmap, bitmapConfigList: List<BitmapConfigModel?>?): Bitmap {
        val bitmap = Bitmap.createBitmap(
            backgroundBitmap.width,
            backgroundBitmap.height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(backgroundBitmap, 0f, 0f, null)
        bitmapConfigList?.forEach { bitmapConfig ->
            bitmapConfig?.let {
                if ((null != it.bitmap) && (it.bitmap?.isRecycled == false)) {
                    canvas.drawBitmap(
                        it.bitmap!!,
                        it.left.toFloat(),
                        it.top.toFloat(),
                        null
                    )
                }
            }
        }
        return bitmap
    }

    /**
     * Holds an overlay bitmap and the pixel position where composeBitmap draws its top-left
     * corner.
     */
    data class BitmapConfigModel(
        var bitmap: Bitmap?,
        var left: Int,
        var top: Int
    )

    companion object
}
