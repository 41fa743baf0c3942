/*
 * Lets other modules reach the trend square feature through one interface. It hands out fragments
 * to embed and fetches the trend list inside a coroutine. It also opens the publish, music club
 * and video preview screens, and reports player licence data and a transcoding switch. Every
 * launcher accepts a nullable Context.
 */
package com.zentezo.hy.basic.router.provider.square

import android.content.Context
import androidx.fragment.app.Fragment
import com.zentezo.hy.basic.router.provider.IBaseService
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * desc: 动态广场服务接口
 */
interface BasicISquareModuleService : IBaseService {
    /**
     * Returns a non-null Fragment, so an implementation must always build one; unlike
     * getSquareTrendFeedFragment, it takes no target user.
     */
    fun getSquareMainFragment(): Fragment

    /**
     * 获取动态广场列表数据
     */
    suspend fun getSquareTrendList(targetUserId: Long): List<ItemBean>?

    /**
     * 获取动态广场列表 fragment
     */
    fun getSquareTrendFeedFragment(targetUserId: Long): Fragment

    /**
     * 跳转到动态广场发布页面
     */
    fun startPublishTrendMainActivity(context: Context?)

    /**
     * 跳转到动态广场音乐俱乐部主页
     */
    fun startSquareTrendFeedMusicClubPage(
        context: Context?,
        musicClubId: Long,
        musicClubName: String,
        musicClubAvatar: String,
        musicClubNotice: String,
        musicClubLevelUrl: String
    )

    /**
     * 私聊中跳转到视频预览页
     */
    fun startPrivacyChatVideoPreview(context: Context?, videoUrl: String, coverUrl: String, videoWidth: Int, videoHeight: Int, content: String, nickname: String, avatarUrl: String, timestamp: Long)

    /**
     * 返回腾讯云 player 的 Licence 鉴权信息
     */
    fun getTxPlayerLicense(): Pair<String, String>

    /**
     * 是否开启视频转码异常修复功能
     */
    fun isEnableVideoTranscodeBugfix(): Boolean

}
