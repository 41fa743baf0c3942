/*
 * Provides share managers whose platforms share a web page through BasicShareManager. A
 * PlatformManager remembers the callback and the last provider handed to update or share. A
 * platform from getPlatform reads both when BasicShareManager reports back, so results go to
 * whatever callback and provider are set at that moment. createPlatformManager makes a fresh
 * manager on each call, while getThirdPlatformManager returns one lazily created instance.
 */
package com.dorvinia.cylavik.common.managers.share

import android.app.Activity
import com.dorvinia.cylavik.share.base.platforms.interfs.IThirdPlatformManager
import com.dorvinia.cylavik.share.base.platforms.interfs.ThirdPlatform
import com.dorvinia.cylavik.share.base.providers.ShareViewAndDataProvider
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract
import com.zentezo.hy.basic.share.manager.BasicShareManager

object ShareManager {

    /**
     * A new manager whose platforms share a web page through BasicShareManager.
     */
    @JvmStatic
    fun createPlatformManager(): IThirdPlatformManager = PlatformManager()

    /**
     * Gives the delegated property's getter its own JVM name so it does not clash with
     * getThirdPlatformManager below.
     */
    @get:JvmName("thirdPlatformManagerLazy")
    private val thirdPlatformManager: IThirdPlatformManager by lazy { PlatformManager() }

    /**
     * The one manager shared by its callers, so a platform taken from it reports to the callback
     * set on it.
     */
    @JvmStatic
    fun getThirdPlatformManager(): IThirdPlatformManager = thirdPlatformManager

    private class PlatformManager : IThirdPlatformManager {
        private var callback: IThirdPlatformManager.OnShareCallback? = null
        private var provider: ShareViewAndDataProvider? = null

        override fun setOnShareCallback(callback: IThirdPlatformManager.OnShareCallback?) {
            this.callback = callback
        }

        override fun update(provider: ShareViewAndDataProvider?) {
            this.provider = provider
        }

        override fun share(
            activity: Activity?,
            platforms: Array<ThirdPlatform?>,
            provider: ShareViewAndDataProvider?,
            directShare: Boolean
        ) {
            // The provider is stored before the activity check, so even a call without an activity
            // changes the provider that later callbacks report.
            update(provider)
            activity ?: return
            for (platform in platforms) {
                platform ?: continue
                // A platform is skipped when no provider was given or the provider has no data for
                // its id.
                val data = provider?.getShareData(platform.platformId) ?: continue
                platform.share(activity, data)
            }
        }

        /**
         * Each call returns a new platform object that keeps only the id; the callback and
         * provider are read from this manager when a result arrives.
         */
        override fun getPlatform(platformId: Int): ThirdPlatform = platformId.let { id -> object : ThirdPlatform {
            override val platformId: Int = id

            override fun share(activity: Activity, data: HashMap<String, String>) {
                val manager = BasicShareManager.get()
                // The data map is read by the keys title, text, url and imageUrl, and a missing
                // key passes null. The id is translated by mapPlatform before it reaches
                // BasicShareManager.
                manager.shareWebUrl(
                    activity, manager.mapPlatform(platformId),
                    data["title"], data["text"], data["url"], data["imageUrl"],
                    object : BasicIShareResultContract {
                        // The callbacks report this platform's own id, not the platformType
                        // argument, and pass an empty reason on success and cancel.
                        override fun onSuccess(platformType: Int) {
                            callback?.onShareSucceeded(platformId, provider, "")
                        }

                        override fun onFailure(platformType: Int, reason: String?) {
                            callback?.onShareFailed(platformId, provider, reason)
                        }

                        override fun onCancel(platformType: Int) {
                            callback?.onShareCanceled(platformId, provider, "")
                        }
                    }
                )
            }
        } }
    }
}
