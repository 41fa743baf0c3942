/*
 * Implements the square module service contract with inert results. Every query returns a fixed
 * placeholder value, and every start method ignores its arguments and does nothing. The class
 * holds no state of its own.
 */
package app.syrenor

import android.content.Context
import androidx.fragment.app.Fragment
import com.zentezo.hy.basic.router.provider.square.BasicISquareModuleService
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import app.registry.AccompanyModuleBase

class SquareModuleServiceImpl : AccompanyModuleBase(), BasicISquareModuleService {

    override fun isEnableVideoTranscodeBugfix(): Boolean {
        return false
    }

    override fun getSquareTrendFeedFragment(groupId: Long): Fragment {
        // Each call builds a new blank Fragment, so every request gets a distinct instance with no
        // content.
        return Fragment()
    }

    /**
     * Like the trend feed method, this returns a fresh empty Fragment on each call.
     */
    override fun getSquareMainFragment(): Fragment {
        return Fragment()
    }

    override fun getTxPlayerLicense(): Pair<String, String> {
        return Pair("", "")
    }

    override fun startSquareTrendFeedMusicClubPage(
        context: Context?,
        musicClubId: Long,
        musicClubName: String,
        musicClubAvatar: String,
        musicClubNotice: String,
        musicClubLevelUrl: String,
    ) {
    }

    override fun startPublishTrendMainActivity(context: Context?) {
    }

    override suspend fun getSquareTrendList(groupId: Long): List<ItemBean>? {
        // Returns null rather than an empty list, so callers must handle the null case.
        return null
    }

    /**
     * All arguments are ignored, including the nullable context, so no page is opened.
     */
    override fun startPrivacyChatVideoPreview(
        context: Context?,
        videoUrl: String,
        coverUrl: String,
        videoWidth: Int,
        videoHeight: Int,
        content: String,
        nickname: String,
        avatarUrl: String,
        userId: Long,
    ) {

    }

}
