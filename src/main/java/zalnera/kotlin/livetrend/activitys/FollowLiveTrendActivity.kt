/*
 * Screen that shows the followed live-trend list. start() launches it from any Activity, and
 * onCreate inflates the layout, makes the back icon close the screen, then places a
 * FollowLiveTrendFragment into flContainer.
 */
package zalnera.kotlin.livetrend.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zentezo.heiye.R
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.views.widget.FontTextView
import com.zentezo.heiye.home.follow.ui.fragment.FollowLiveTrendFragment

class FollowLiveTrendActivity: BaseActivity() {

    companion object {

        fun start(activity: Activity) {
            activity.startActivity(
                Intent(activity, FollowLiveTrendActivity::class.java)
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_follow_live_trend)
        initListener()
        initFragment()

    }

    /**
     * replace removes any fragment already in flContainer, so after recreation the restored
     * fragment is swapped for a new one rather than stacked.
     */
    private fun initFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, FollowLiveTrendFragment())
            .commit()
    }

    private fun initListener() {
        // The !! throws if the layout lacks this iconBack view.
        findViewById<FontTextView>(com.dorvinia.cylavik.R.id.iconBack)!!.setOnClickListener {
            finish()
        }
    }


}
