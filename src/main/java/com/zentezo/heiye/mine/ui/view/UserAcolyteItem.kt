/*
 * Shows one buddy as a circular avatar with an "LV" level label. Every constructor runs initView,
 * which inflates the layout and caches both child views, and setData then fills the label and
 * passes the avatar URL to LZImageLoader with shared loader options.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import de.hdodenhof.circleimageview.CircleImageView

class UserAcolyteItem : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }
    private var levelNameView: TextView? =null
    private var avatarView: CircleImageView? =null
    /**
     * Built on first use and reused by every setData call. The default avatar drawable is set as
     * both the fallback and the error image.
     */
    private val imageLoaderOptionsLazy by lazy {
        ImageLoaderOptions.Builder()
            .enableMemoryCache()
            .setFallbackResId(R.drawable.common_default_user_avatar)
            .setErrorResId(R.drawable.common_default_user_avatar)
            .enableFitCenter()
            .build()
    }
    private val imageLoaderOptions: ImageLoaderOptions
        get() {

            return imageLoaderOptionsLazy
        }

    fun initView() {

        LayoutInflater.from(context).inflate(R.layout.user_item_acolyte, this)
        levelNameView =findViewById(R.id.tvLevelName)
        avatarView =findViewById(R.id.ivAvatar)
    }

    fun setData(buddyInfo: BuddyInfo){
        // The label is skipped if the text view was not found; for level 3 it reads "LV 3".
        levelNameView?.let { it.setText("LV ${buddyInfo.level}") }
        LZImageLoader.getInstance().displayImage(buddyInfo.avatar,avatarView,imageLoaderOptions)
    }

}
