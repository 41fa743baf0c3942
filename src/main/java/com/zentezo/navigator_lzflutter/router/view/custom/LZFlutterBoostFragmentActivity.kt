package com.zentezo.navigator_lzflutter.router.view.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.io.Serializable

/**
 * The fragment-based container activity of a Flutter page, opened with the page's route in the
 * "url" extra. The Flutter engine here is the stand-in under stubs/, so the container shows
 * nothing of its own.
 */
open class LZFlutterBoostFragmentActivity : FragmentActivity() {

    /**
     * Builds the intent that opens activityClass on the cached Flutter engine, with the route in
     * the extras ("url", "url_param", "unique_id", "screen_orientation", ...).
     */
    class CachedEngineIntentBuilder(private val activityClass: Class<out Activity>) {
        private var backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque.name
        private var destroyEngineWithActivity = false
        private var url: String? = null
        private var urlParams: HashMap<String?, Any?>? = null
        private var uniqueId: String? = null
        private var screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        fun backgroundMode(mode: FlutterActivityLaunchConfigs.BackgroundMode): CachedEngineIntentBuilder {
            backgroundMode = mode.name
            return this
        }

        fun destroyEngineWithActivity(destroy: Boolean): CachedEngineIntentBuilder {
            destroyEngineWithActivity = destroy
            return this
        }

        fun url(url: String?): CachedEngineIntentBuilder {
            this.url = url
            return this
        }

        fun urlParams(params: Map<String?, Any?>?): CachedEngineIntentBuilder {
            urlParams = params?.let { HashMap(it) }
            return this
        }

        fun uniqueId(uniqueId: String?): CachedEngineIntentBuilder {
            this.uniqueId = uniqueId
            return this
        }

        fun screenOrientation(orientation: Int): CachedEngineIntentBuilder {
            screenOrientation = orientation
            return this
        }

        fun build(context: Context?): Intent {
            return Intent(context, activityClass)
                .putExtra("cached_engine_id", "flutter_boost_default_engine")
                .putExtra("destroy_engine_with_activity", destroyEngineWithActivity)
                .putExtra("background_mode", backgroundMode)
                .putExtra("url", url)
                .putExtra("url_param", urlParams as Serializable?)
                .putExtra("unique_id", uniqueId)
                .putExtra("screen_orientation", screenOrientation)
        }
    }
}
