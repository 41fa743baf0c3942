/*
 * Inflates the acolyte item layout into this FrameLayout during construction and keeps its level
 * text and avatar views. setData fills those views from a buddy info each time it is called.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import de.hdodenhof.circleimageview.CircleImageView

/**
 * One acolyte of the buddy panel: its level ("LV n") and avatar, as the mine page's acolyte item
 * shows them.
 */
class AccompanyBuddyMainAcolyteItem : FrameLayout {

    /**
     * Every constructor runs initView, so the child views exist before any setData call.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * These views stay null until initView finds them. setData uses safe calls, so a view missing
     * from the layout is simply skipped.
     */
    private var levelNameView: TextView? = null
    private var avatarView: CircleImageView? = null

    /** A missing or failing avatar URL shows the default avatar. */
    private val imageLoaderOptions by lazy {
        // These options are built on the first setData call and then reused for every later avatar
        // load of this view.
        ImageLoaderOptions.Builder()
            .enableMemoryCache()
            .setFallbackResId(R.drawable.common_default_user_avatar)
            .setErrorResId(R.drawable.common_default_user_avatar)
            .enableFitCenter()
            .build()
    }

    private fun initView() {
        // The layout is attached as children of this view, which is why the findViewById calls
        // below can search it.
        LayoutInflater.from(context).inflate(R.layout.accompany_buddy_main_item_acolyte, this)
        levelNameView = findViewById(R.id.tvLevelName)
        avatarView = findViewById(R.id.ivAvatar)
    }

    fun setData(buddyInfo: AccompanyBuddMainBuddyInfo) {
        // For example, level 5 shows "LV 5".
        levelNameView?.text = "LV ${buddyInfo.level}"
        LZImageLoader.getInstance().displayImage(buddyInfo.avatar, avatarView, imageLoaderOptions)
    }
}
