/*
 * Shows one music club's feed as a bottom sheet: a header with background, cover, label, title and
 * notice sits above a feed fragment for the club id. startActivity packs the club data into intent
 * extras, getBundleData copies them into the fields, and onSaveInstanceState writes them back
 * under the same keys. initView then sizes the sheet, rounds its top corners, draws the header and
 * adds the fragment. A MusicClubRefreshHeadInfoEvent can later replace the header fields and
 * redraw them; the bus registration made in initView is dropped in onDestroy.
 */
package com.zentezo.heiye.square.trend.feed.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendMainFeedMusicClubActivityBinding
import com.zentezo.heiye.square.trend.feed.mvvm.viewModel.SquareTrendFeedViewModel
import com.zentezo.heiye.square.trend.feed.ui.fragment.SquareTrendFeedFragment
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.spider.page.ext.addFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event2.EventBusHelper
import square.trend.event.MusicClubRefreshHeadInfoEvent
import ui.util.ScreenUtils
import app.display.DisplayUtils

class SquareTrendFeedMusicClubActivity :
    CommonBaseViewModelActivity<SquareTrendMainFeedMusicClubActivityBinding, SquareTrendFeedViewModel>() {

    companion object {

        const val KEY_MUSIC_CLUB_ID = "KEY_MUSIC_CLUB_ID"
        const val KEY_MUSIC_CLUB_NAME = "KEY_MUSIC_CLUB_NAME"
        const val KEY_MUSIC_CLUB_AVATAR = "KEY_MUSIC_CLUB_AVATAR"
        const val KEY_MUSIC_CLUB_NOTICE = "KEY_MUSIC_CLUB_NOTICE"
        const val KEY_MUSIC_CLUB_LABEL = "KEY_MUSIC_CLUB_LABEL"

        /**
         * Starts the SquareTrendFeedMusicClubActivity with the specified parameters.
         *
         * @param context The context from which the activity is started.
         * @param musicClubId The ID of the music club.
         * @param musicClubAvatar The avatar of the music club.
         * @param musicClubNotice The notice of the music club.
         * @param musicClubName The name of the music club.
         * @param musicClubLabel The label of the music club.
         */
        fun startActivity(
            context: Context?,
            musicClubId: Long,
            musicClubAvatar: String = "",
            musicClubNotice: String = "",
            musicClubName: String = "",
            musicClubLabel: String = ""
        ) {
            // A null context returns silently, so no activity is started and the caller gets no
            // error.
            if (context == null) {
                return
            }
            val intent = Intent(context, SquareTrendFeedMusicClubActivity::class.java)
            // An Application or Service context has no task of its own, so NEW_TASK is needed. An
            // Activity context launches into its current task.
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // These keys are the ones getBundleData reads. Defaulted empty strings make
            // refreshHeaderViews skip those views.
            intent.putExtra(KEY_MUSIC_CLUB_ID, musicClubId)
            intent.putExtra(KEY_MUSIC_CLUB_AVATAR, musicClubAvatar)
            intent.putExtra(KEY_MUSIC_CLUB_NOTICE, musicClubNotice)
            intent.putExtra(KEY_MUSIC_CLUB_NAME, musicClubName)
            intent.putExtra(KEY_MUSIC_CLUB_LABEL, musicClubLabel)
            context.startActivity(intent)
        }
    }

    /**
     * Filled by getBundleData and overwritten by header events. An id of 0 means no id was
     * supplied, since that is getLong's default.
     */
    private var musicClubId: Long = 0
    private var musicClubName: String = ""
    private var musicClubAvatar: String = ""
    private var musicClubNotice: String = ""
    private var musicClubLabel: String = ""

    override fun onPreCreate() {
        super.onPreCreate()
        // Plays the slide-in for this screen. The 0 leaves the screen underneath without an
        // animation.
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
    }

    override fun initView() {
        // Must be paired with the unregister in onDestroy, or the bus keeps delivering events to a
        // destroyed activity.
        EventBusHelper.register(this)
        StatusBarUtils.setWindowTransparentStatusBar(this.window)
        initTopArea()
        applyRoundedCorners()
        // Relies on getBundleData having already filled the fields; the fragment below also reads
        // musicClubId from them.
        refreshHeaderViews()
        val fragment =
            SquareTrendFeedFragment.newMusicClubFeedFragment(musicClubId, true)

        addFragment(R.id.flFeedContainer, fragment)
    }

    /**
     * 初始化顶部区域
     */
    private fun initTopArea() {
        val screenHeight = DisplayUtils.getScreenHeight(this)
        mBinding.viewContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            // The sheet takes 72% of the screen height. For example, on a 2400 px screen it is
            // 1728 px tall.
            height = (screenHeight * 0.72f).toInt()
        }
        // Tapping topArea goes through the overridden finish, so the exit animation plays.
        mBinding.topArea.limitClick {
            finish()
        }
    }

    override fun initData() {
    }


    fun obtainViewModel(): SquareTrendFeedViewModel {
        // The provider is scoped to this activity, so repeated calls return the same view model
        // instance.
        return ViewModelProviders.of(this).get(SquareTrendFeedViewModel::class.java)
    }

    override fun finish() {
        super.finish()
        // Must run after super.finish. The 0 leaves the screen being revealed unanimated, and this
        // screen slides out.
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFeedHeadInfoEvent(event: MusicClubRefreshHeadInfoEvent) {
        // A null musicClubInfo is ignored. Null fields become "", and refreshHeaderViews then
        // leaves those views showing their previous content rather than clearing them.
        event.musicClubInfo?.run {
            musicClubAvatar = musicClubAvatarURL ?: ""
            musicClubLabel = musicClubLevelURL ?: ""
            // The qualifier is required because the receiver also has a musicClubName.
            // Unqualified, the assignment would target the receiver's property instead of this
            // activity's field.
            this@SquareTrendFeedMusicClubActivity.musicClubName = musicClubName ?: ""
            musicClubNotice = musicClubIntro ?: ""
            refreshHeaderViews()
        }
    }

    /**
     * 对顶部区域应用圆角
     */
    fun applyRoundedCorners() {
        // The 20 dp radius is converted to pixels once and handed to the outline provider.
        val cornerRadius = getDp(20)
        with(mBinding.flContentContainer) {
            outlineProvider = RoundRectOutlineProvider(cornerRadius)
            // Clipping to the outline makes the children follow the rounded shape instead of
            // drawing over the corners.
            clipToOutline = true
        }
    }

    private class RoundRectOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
        /**
         * The rect extends one radius below the view, so the bottom corners fall outside the
         * view's bounds. For example, a 1080×1500 view with radius 60 gets a rect of
         * 0,0,1080,1560, and only its top corners show as rounded.
         */
        override fun getOutline(view: View, outline: Outline) {
            // 底边多出一个半径，只保留上方两个圆角
            outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
        }
    }

    override fun inflateBinding(): SquareTrendMainFeedMusicClubActivityBinding {
        return createViewBinding()
    }

    override fun viewModelCreate(): BaseV2ViewModel {
        return obtainViewModel()
    }

    override fun getBundleData(isRestore: Boolean, bundle: Bundle) {
        super.getBundleData(isRestore, bundle)
        // Missing keys give 0 for the id and "" for the strings, so the fields are never null.
        musicClubId = bundle.getLong(KEY_MUSIC_CLUB_ID)
        musicClubName = bundle.getString(KEY_MUSIC_CLUB_NAME, "")
        musicClubAvatar = bundle.getString(KEY_MUSIC_CLUB_AVATAR, "")
        musicClubNotice = bundle.getString(KEY_MUSIC_CLUB_NOTICE, "")
        musicClubLabel = bundle.getString(KEY_MUSIC_CLUB_LABEL, "")
    }

    /**
     * Saves the current state of the activity.
     * @param outState The Bundle into which the state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            // Saving under the intent's keys lets getBundleData restore the values unchanged,
            // including any that a header event changed.
            putLong(KEY_MUSIC_CLUB_ID, musicClubId)
            putString(KEY_MUSIC_CLUB_NAME, musicClubName)
            putString(KEY_MUSIC_CLUB_AVATAR, musicClubAvatar)
            putString(KEY_MUSIC_CLUB_NOTICE, musicClubNotice)
            putString(KEY_MUSIC_CLUB_LABEL, musicClubLabel)
        }
    }

    /**
     * create view binding
     */
    fun createViewBinding(): SquareTrendMainFeedMusicClubActivityBinding {
        return SquareTrendMainFeedMusicClubActivityBinding.inflate(layoutInflater)
    }

    /**
     * refresh header views
     */
    fun refreshHeaderViews() {
        // The avatar URL feeds two images. The background request gets the screen width and 128 dp
        // in pixels, and the cover gets 128 dp on both sides.
        if (musicClubAvatar.isNotEmpty()) {
            val windowWidth = DisplayUtils.getScreenWidth(this)
            val blurValue = ScreenUtils.dpToPx(128f)
            GlideImageLoader.loadUrlWithSize(this, mBinding.ivTopBackground, musicClubAvatar, windowWidth, blurValue)
            GlideImageLoader.loadUrlWithSize(this, mBinding.ivCover, musicClubAvatar, getDp(128), getDp(128))
        }

        if (musicClubLabel.isNotEmpty()) {
            GlideImageLoader.loadUrlWithSize(this, mBinding.ivLabel, musicClubLabel)
        }

        // Empty values are skipped, so a blank notice or name never wipes text that is already
        // shown.
        if (musicClubNotice.isNotEmpty()) {
            mBinding.tvDesc.text = musicClubNotice
        }

        if (musicClubName.isNotEmpty()) {
            mBinding.tvTitle.text = musicClubName
        }
    }
}
