/*
 * Opens the call page with a page mode and call info packed as intent extras. onCreate reads both
 * back into pageMode and callInfo, which hold their defaults until then.
 */
package com.zentezo.hy.call.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.text.JsonUtils2
import com.zentezo.hy.call.R
import com.zentezo.hy.call.bean.NorviRioCallInfoBean

/**
 * 通话主页面
 */
class NorviRioCallMainActivity : AppCompatActivity() {

    companion object {
        /**
         * Both keys must match between startActivity and onCreate, since the extras are written
         * and read only here.
         */
        private const val KEY_PAGE_MODE = "KEY_PAGE_MODE"
        private const val KEY_CALL_INFO = "KEY_CALL_INFO"

        /**
         * The call info travels as JSON, since the bean is neither Parcelable nor Serializable.
         */
        @JvmStatic
        fun startActivity(context: Context?, pageMode: Int, callInfo: NorviRioCallInfoBean) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, NorviRioCallMainActivity::class.java)
            // A non-Activity context has no task to join.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(KEY_PAGE_MODE, pageMode)
            intent.putExtra(KEY_CALL_INFO, JsonUtils2.toJson(callInfo))
            context.startActivity(intent)
        }
    }

    /**
     * Zero before onCreate and whenever the extra is absent, so it cannot be told apart from an
     * explicit mode 0.
     */
    var pageMode: Int = 0

    var callInfo: NorviRioCallInfoBean = NorviRioCallInfoBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hy_call_activity_call_main)
        pageMode = intent.getIntExtra(KEY_PAGE_MODE, 0)
        // When fromJson gives null, an empty bean stands in, so callInfo stays non-null after
        // onCreate.
        callInfo = JsonUtils2.fromJson(intent.getStringExtra(KEY_CALL_INFO), NorviRioCallInfoBean::class.java)
            ?: NorviRioCallInfoBean()
    }
}
