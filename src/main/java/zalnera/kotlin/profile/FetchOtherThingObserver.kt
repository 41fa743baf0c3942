/*
 * Applies a fetched target-user profile response to UserProfileHomeFragment, writing straight into
 * the fragment's state and views. The level and glory sections render for any user, but the
 * skill-tab flag, gender and online styling are applied only when the profile is not the viewer's
 * own. When the response carries both player level info and an order count, the data is handed to
 * the skill fragment, whose completion callback builds or reuses a certification layout and passes
 * it to the fragment's arrangeUtil. Because it calls requireView, a change delivered after the
 * fragment's view is gone throws.
 */
package zalnera.kotlin.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.R
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils
import zalnera.kotlin.profile.widgets.CertificationFrameLayout

class FetchOtherThingObserver(private val fragment: UserProfileHomeFragment) : Observer<ZalneRaBusiness.ResponsePPUserTargetInfo> {
    override fun onChanged(it: ZalneRaBusiness.ResponsePPUserTargetInfo) {
        it?.let { response: ZalneRaBusiness.ResponsePPUserTargetInfo ->
            if (response.hasUserLevels()) {
                fragment.renderLevelsView(response.userLevels)
            }
            if (response.hasVisitorEntrance() && response.hasUnreadVisitor()) {
                response.unreadVisitor
            }
            // Glory rendering needs a positive count as well as a non-null list, so an empty glory
            // list leaves the existing glory view untouched.
            if (response.userGlorysCount > 0 && response.userGlorysList != null) {
                fragment.renderGlory(response.userGlorysList)
            }

            if (!fragment.isMySelf()) {
                // The skill tab is enabled only when the response both carries the say-hello field
                // and has it set; a missing field counts as false.
                fragment.setHasSkillTab(response.hasIsSayHello() && response.isSayHello)
                // Reads back the flag just set, so the server list is filled from tagRightChat
                // only when the skill tab was enabled above.
                if (fragment.isHasSkillTab()) {
                    fragment.setUserServerList(fragment.tagRightChat)
                }
            }

            if (!fragment.isMySelf()) {
                // Passes the online status into setGender, while the timer below reads
                // fragment.gender.
                fragment.setGender(response.onlineStatus)
                fragment.requireView().findViewById<TextView>(R.id.tvPlayerUserOnline).text = response.onlineStatusDesc
                // The branch follows fragment.isSayHello(), not the response's say-hello field,
                // and picks the drawables and text colour for the online pill and its two dot
                // views.
                if (fragment.isSayHello()) {
                    // Cancelling before configure and start keeps a countdown from an earlier
                    // response from running next to the new one; configure gets true only when
                    // gender is 0.
                    fragment.chatIntroTimer.cancel()
                    fragment.chatIntroTimer.configure(fragment.gender == 0)
                    fragment.chatIntroTimer.start()

                    fragment.requireView().findViewById<LinearLayout>(R.id.layoutPlayUserOnline).run {
                        background = ColorUtils.getDrawable(com.zentezo.heiye.R.drawable.bg_white_radius_8)
                    }
                    fragment.requireView().findViewById<View>(R.id.view_online).run {
                        background = ColorUtils.getDrawable(com.zentezo.heiye.R.drawable.bg_online)
                    }
                    fragment.requireView().findViewById<View>(R.id.vPlayerUserOnline).run {
                        background = ColorUtils.getDrawable(com.zentezo.heiye.R.drawable.bg_online)
                    }
                    fragment.requireView().findViewById<TextView>(R.id.tvPlayerUserOnline).run {
                        setTextColor(ColorUtils.getColor(com.zentezo.heiye.R.color.black))
                    }
                } else {
                    fragment.requireView().findViewById<View>(R.id.view_online).run {
                        background = ColorUtils.getDrawable(com.zentezo.heiye.R.drawable.bg_offline)
                    }
                    fragment.requireView().findViewById<View>(R.id.vPlayerUserOnline).run {
                        background = ColorUtils.getDrawable(com.zentezo.heiye.R.drawable.bg_offline)
                    }
                    fragment.requireView().findViewById<LinearLayout>(R.id.layoutPlayUserOnline).run {
                        background = ColorUtils.getDrawable(com.zentezo.heiye.R.drawable.bg_black_30_radius_11)
                    }
                    fragment.requireView().findViewById<TextView>(R.id.tvPlayerUserOnline).run {
                        setTextColor(ColorUtils.getColor(com.zentezo.heiye.R.color.white_70))
                    }
                }
            }

            // Both fields must be present, so a response with level info but no order count skips
            // the skill section entirely.
            if (response.hasPlayerLevelInfo() && response.hasPlayerOrderCount()) {
                val playerLevelInfo = response.playerLevelInfo
                val playerOrderCount = response.playerOrderCount
                val skillFragment = fragment.userSkillFragment
                val user = fragment.user
                // setData is called only while the skill fragment is attached and the fragment has
                // a user, which keeps its views available.
                if (playerLevelInfo != null
                    && skillFragment != null && user != null && skillFragment.isAdded
                ) {
                    skillFragment.setData(
                        playerLevelInfo,
                        playerOrderCount,
                        user.registerDays
                    ) {
                        // Runs as the completion callback of setData and does nothing when
                        // arrangeUtil is null.
                        fragment.arrangeUtil?.run {
                            // The certification layout is created once and reused on later
                            // responses, with bindData refreshing its content each time.
                            if (fragment.certificationFrameLayout == null) {
                                // context!! throws if the fragment has been detached by the time
                                // the callback runs.
                                fragment.certificationFrameLayout = CertificationFrameLayout(fragment.context!!)
                            }
                            fragment.certificationFrameLayout?.let {
                                it.bindData(
                                        this,
                                        playerLevelInfo.bgImg,
                                        playerLevelInfo.levelIcon,
                                        playerLevelInfo.levelNamePic,
                                        playerOrderCount,
                                        user.registerDays,
                                        playerLevelInfo.mask,
                                        fragment.userId
                                )
                                // Passes the bound layout and the number 2 to arrange on
                                // arrangeUtil.
                                arrange(it, 2)
                            }
                        }
                    }
                }

            }
        }
    }
}
