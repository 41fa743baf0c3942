/*
 * Shows a pinned chat comment's detail page as a dimmed overlay with a transparent status bar,
 * hosting a detail fragment in flContainer. The companion launchers put the user name, avatar and
 * either image URL plus aspect or text content into an Intent under the shared KEY_ constants.
 * getBundleData refills the five fields from a saved Bundle, onSaveInstanceState writes them back,
 * and initView passes their current values to the fragment. Both opening and closing use the
 * fade_in/fade_out pair.
 */
package com.zentezo.hy.live.component.roomChat.topComment.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.live.component.roomChat.topComment.ui.fragment.LiveRoomChatTopCommentDetailFragment
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomChatTopCommentActivityDetailBinding

/**
 *
 * 评论详情数据逻辑
 *
 */
class LiveRoomChatTopCommentDetailActivity : BaseActivity() {

    /**
     * Lazy, so the layout is first inflated when setContentView in onCreate reads it.
     */
    private val mBinding: LiveRoomChatTopCommentActivityDetailBinding by lazy {
        LiveRoomChatTopCommentActivityDetailBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Any key missing from a restored Bundle leaves the "" or 0f default, and the fragment
     * receives that value unchanged.
     */
    private var userName = ""
    private var userAvatar = ""
    private var content = ""
    private var imageUrl = ""
    private var imageAspect = 0f

    private fun initView() {

        StatusBarUtils.setWindowTransparentStatusBar(window)
        // With FLAG_DIM_BEHIND set, the content behind this window is darkened by 0.7. The amount
        // is set first so that the attribute update triggered by addFlags carries it.
        window.attributes.dimAmount = 0.7f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setupImmersiveBar1()

        // This runs on every onCreate. After recreation it swaps whatever fragment sits in
        // flContainer, including one the system restored, for a new instance built from the
        // fields.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flContainer,
                LiveRoomChatTopCommentDetailFragment.newInstance(userName, userAvatar, imageUrl, imageAspect, content)
            )
            .commit()
    }

    /**
     * Fades on close, using onCreate's animation pair; the exit animation fades this page out.
     */
    override fun finish() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        super.finish()
    }

    override fun getBundleData(isRestore: Boolean?, savedInstanceState: Bundle?) {
        super.getBundleData(isRestore, savedInstanceState)
        // A null Bundle leaves all five fields as they are, and each getter falls back to "" or 0f
        // for a missing key.
        savedInstanceState?.let {
            userName = it.getString(KEY_TOP_COMMENT_TARGET_USER_NAME, "")
            userAvatar = it.getString(KEY_TOP_COMMENT_TARGET_USER_AVATAR, "")
            content = it.getString(KEY_TOP_COMMENT_TARGET_CONTENT, "")
            imageAspect = it.getFloat(KEY_TOP_COMMENT_TARGET_IMAGE_ASPECT, 0f)
            imageUrl = it.getString(KEY_TOP_COMMENT_TARGET_IMAGE_URL, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called right after super.onCreate, so the fade pair applies to this activity's entrance.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        setContentView(mBinding.root)
        initView()
    }

    /**
     * Uses the same keys that getBundleData reads, so a recreated page builds the fragment with
     * the same arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TOP_COMMENT_TARGET_USER_NAME, userName)
        outState.putString(KEY_TOP_COMMENT_TARGET_USER_AVATAR, userAvatar)
        outState.putString(KEY_TOP_COMMENT_TARGET_CONTENT, content)
        outState.putString(KEY_TOP_COMMENT_TARGET_IMAGE_URL, imageUrl)
        outState.putFloat(KEY_TOP_COMMENT_TARGET_IMAGE_ASPECT, imageAspect)
    }


    companion object {

        const val TAG = "LiveRoomChatTopCommentDetailActivity"

        /**
         * These keys name both the Intent extras written by the launchers and the saved-state
         * entries.
         */
        const val KEY_TOP_COMMENT_TARGET_USER_NAME = "KEY_TOP_COMMENT_TARGET_USER_NAME"
        const val KEY_TOP_COMMENT_TARGET_USER_AVATAR = "KEY_TOP_COMMENT_TARGET_USER_AVATAR"
        const val KEY_TOP_COMMENT_TARGET_CONTENT = "KEY_TOP_COMMENT_TARGET_CONTENT"
        const val KEY_TOP_COMMENT_TARGET_IMAGE_URL = "KEY_TOP_COMMENT_TARGET_IMAGE_URL"
        const val KEY_TOP_COMMENT_TARGET_IMAGE_ASPECT = "KEY_TOP_COMMENT_TARGET_IMAGE_ASPECT"

        /**
         * 启动评论详情图片页
         */
        fun launchDetailImage(
            context: Context?,
            userName: String,
            avatar: String,
            image: String,
            aspect: Float
        ) {
            // A null context makes the call do nothing.
            context?.also {

                val intent = Intent(it, LiveRoomChatTopCommentDetailActivity::class.java)
                // Starting an activity from an Application or Service context requires
                // FLAG_ACTIVITY_NEW_TASK, or the platform refuses the start. An Activity context
                // launches into its own task.
                if (it is Application || it is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra(KEY_TOP_COMMENT_TARGET_USER_NAME, userName)
                intent.putExtra(KEY_TOP_COMMENT_TARGET_USER_AVATAR, avatar)
                intent.putExtra(KEY_TOP_COMMENT_TARGET_IMAGE_URL, image)
                intent.putExtra(KEY_TOP_COMMENT_TARGET_IMAGE_ASPECT, aspect)
                it.startActivity(intent)
            }
        }

        /**
         * 启动评论详情文本页
         */
        fun launchDetailText(context: Context?, userName: String, avatar: String, content: String) {

            // Same null handling and task flag as launchDetailImage, but content is put instead of
            // the image URL and aspect.
            context?.also {

                val intent = Intent(it, LiveRoomChatTopCommentDetailActivity::class.java)
                if (it is Application || it is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra(KEY_TOP_COMMENT_TARGET_USER_NAME, userName)
                intent.putExtra(KEY_TOP_COMMENT_TARGET_USER_AVATAR, avatar)
                intent.putExtra(KEY_TOP_COMMENT_TARGET_CONTENT, content)
                it.startActivity(intent)
            }
        }

    }

}
