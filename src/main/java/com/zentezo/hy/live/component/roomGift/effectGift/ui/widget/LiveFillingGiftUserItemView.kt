/*
 * Shows one gift user's avatar in a round image view inflated from a layout during construction,
 * so setData can be called as soon as the view exists. setData either displays the bean's avatar
 * URL directly with lazily built options, or, when there is no URL but a positive user id, fetches
 * that user for the current live from the user cache and shows the user's portrait through
 * loadPortrait.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.effect3.ImageLoaderHelper
import app.user2.LiveUserCache
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.common.bean.LiveFillingGiftUserBean
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 填充礼物的用户头像
 */
class LiveFillingGiftUserItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in initView, which runs from init, so it is set before any setData call.
     */
    lateinit var avatarView: CircleImageView

    /**
     * Built only on the first direct display and then reused; the default avatar is used as both
     * fallback and error image.
     */
    private val imageLoaderOptionsLazy = lazy {
        ImageLoaderOptions.Builder()
            .enableMemoryCache()
            .setFallbackResId(R.drawable.common_default_user_avatar)
            .setErrorResId(R.drawable.common_default_user_avatar)
            .enableFitCenter()
            .build()
    }

    private val imageLoaderOptions by imageLoaderOptionsLazy

    init {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.live_item_gift_user, this)
        avatarView = findViewById(R.id.ivAvatar)
    }

    fun setData(userInfo: LiveFillingGiftUserBean) {
        // 头像为空且用户 ID 有效时，从用户缓存获取头像
        if (userInfo.avatar.isNullOrEmpty() && userInfo.userId > 0L) {
            // The callback's user, which may be null, goes straight to loadPortrait.
            LiveUserCache.getInstance().fetchUser(
                LivePlayerHelper.getInstance().getLiveId(),
                userInfo.userId,
                LiveIDataCallback {
                    loadPortrait(it)
                })
        } else {
            // Also reached with an empty avatar when the user id is 0 or less, leaving the image
            // choice to the loader options.
            LZImageLoader.getInstance().displayImage(userInfo.avatar, avatarView, imageLoaderOptions)
        }
    }

    /**
     * Unlike the direct path, this crops to a circle and uses a different default drawable as the
     * placeholder.
     */
    fun loadPortrait(user: LiveUser?) {
        ImageLoaderHelper.newBuilder()
            .load(user?.portrait)
            .centerCrop()
            .circle()
            .asBitmap()
            .placeholder(R.drawable.base_default_user_cover)
            .into(avatarView)
    }
}
