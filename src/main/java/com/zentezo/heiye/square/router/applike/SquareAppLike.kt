/*
 * onCreate registers two services in RouterService, keyed by their interface classes, and adds a
 * config change listener. onStop removes each of these by the same keys. The square service is an
 * object that delegates to a new SquareModuleServiceImpl through Kotlin's by clause and overrides
 * only the page and preview entry points below. The listener passed to removeConfigChangeListener
 * is read again from SquareMiddlewareCloudConfigManager.get(), so removal matches only if that
 * call yields the object added in onCreate.
 */
package com.zentezo.heiye.square.router.applike

import android.content.Context
import androidx.fragment.app.Fragment
import app.syrenor.SquareModuleServiceImpl
import app.syrenor.SyreNorModule
import com.zentezo.heiye.square.cloudConfig.manager.SquareMiddlewareCloudConfigManager
import com.zentezo.heiye.square.trend.detail.ui.activity.SquareTrendDetailPreviewActivity
import com.zentezo.heiye.square.trend.feed.ui.activity.SquareTrendFeedMusicClubActivity
import com.zentezo.heiye.square.trend.feed.ui.fragment.SquareTrendFeedFragment
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedVideoInfoUiState
import com.zentezo.heiye.square.trend.main.bean.SquareTrendUserInfo
import com.zentezo.heiye.square.trend.tabBar.network.model.SquareTrendTabBarParentTabBizModel
import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.router.provider.square.BasicISquareModuleService
import com.zentezo.hy.basic.router.provider.square.BasicISyreNorModuleService
import com.zentezo.hy.cloud.config.manager.HYCloudConfigManager
import com.luojilab.component.componentlib.applicationlike.IApplicationLike
import router.RouterService

/**
 * 广场模块: registers the square services (ModuleServiceUtil's "Square" key) and the square
 * config listener; onStop removes them.
 */
class SquareAppLike : IApplicationLike {

    override fun onCreate() {
        // The square main page is not in the tree: the square tab shows the trend feed (with an
        // empty tab model), and a user page shows that user's feed.
        RouterService.getInstance().addService(BasicISquareModuleService::class.java, object : BasicISquareModuleService by SquareModuleServiceImpl() {
            override fun getSquareMainFragment(): Fragment =
                SquareTrendFeedFragment.newSquareTrendFeedFragment(SquareTrendTabBarParentTabBizModel())

            override fun getSquareTrendFeedFragment(targetUserId: Long): Fragment =
                SquareTrendFeedFragment.newUserInfoFeedFragment(targetUserId)

            // The activity takes its arguments in a different order: the club name moves from
            // after the id to after the notice.
            override fun startSquareTrendFeedMusicClubPage(context: Context?, musicClubId: Long, musicClubName: String,
                    musicClubAvatar: String, musicClubNotice: String, musicClubLevelUrl: String) =
                SquareTrendFeedMusicClubActivity.startActivity(context, musicClubId, musicClubAvatar, musicClubNotice, musicClubName, musicClubLevelUrl)

            // A private chat's video opens in the trend preview as a video card of its sender, from the chat (no like or reply).
            override fun startPrivacyChatVideoPreview(context: Context?, videoUrl: String, coverUrl: String, videoWidth: Int,
                    videoHeight: Int, content: String, nickname: String, avatarUrl: String, timestamp: Long) {
                // A null context returns without opening anything.
                context ?: return
                SquareTrendDetailPreviewActivity.start(context, SquareTrendFeedCardItemUiState().also {
                    it.resourceType = 4
                    it.timestamp = timestamp
                    it.contentTxt = content
                    // Only the nickname and avatar are set on the wrapped user info. this.nickname
                    // is needed because the parameter of the same name shadows the property inside
                    // apply.
                    it.userInfo = SquareTrendUserInfo().apply { userInfo = BasicUserInfo().apply { this.nickname = nickname; avatarURL = avatarUrl } }
                    it.videoInfo = SquareTrendFeedVideoInfoUiState().apply {
                        // this.videoWidth and this.videoHeight likewise avoid assigning the
                        // parameters to themselves. The URL fields differ in case from their
                        // parameters and need no qualifier.
                        videoURL = videoUrl; coverURL = coverUrl; this.videoWidth = videoWidth; this.videoHeight = videoHeight
                    }
                }, source = SquareTrendDetailPreviewActivity.SOURCE_PRIVACY_CHAT_VIDEO)
            }
        })
        // Each onCreate registers a new SyreNorModule; onStop removes it by its interface class.
        RouterService.getInstance().addService(BasicISyreNorModuleService::class.java, SyreNorModule())
        HYCloudConfigManager.get().coreService.addConfigChangeListener(
            SquareMiddlewareCloudConfigManager.get().configChangeListener
        )
    }

    override fun onStop() {
        // Removal is by interface class, so whatever service is registered under that key at that
        // moment is removed.
        RouterService.getInstance().removeService(BasicISquareModuleService::class.java)
        RouterService.getInstance().removeService(BasicISyreNorModuleService::class.java)
        HYCloudConfigManager.get().coreService.removeConfigChangeListener(
            SquareMiddlewareCloudConfigManager.get().configChangeListener
        )
    }
}
