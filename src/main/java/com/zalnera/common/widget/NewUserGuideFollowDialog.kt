/*
 * Shows a centered prompt inviting the user to follow another user, at most once per key for the
 * life of the process. The companion's show records the key, checks ShowGuard, then builds the
 * dialog. showDialog fetches the target's profile and relation first, and opens only when the
 * fetch succeeds and the target is not already followed. The fetched user is kept in mUser so that
 * afterShowDialog can fill in the portrait, name, age and gender.
 */
package com.zalnera.common.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.main.bus.EventBusManager
import com.app.main.social.model.event.FollowEvent
import com.zalnera.base.utils.ShowGuard
import com.zalnera.base.widgets.SimpleCenterDialog
import com.zalnera.common.biz.CommonBizViewModel
import com.zalnera.core.track.StatisticsHelper
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader

class NewUserGuideFollowDialog(
    private val activity: BaseActivity,
    private val userId: Long,
    private val pageType: String
) : SimpleCenterDialog(activity) {

    companion object {


        /**
         * Holds the keys already passed to show. The list is shared by every dialog and never
         * cleared, so a used key blocks later prompts until the process restarts.
         */
        private val showedId = lazy<MutableList<String>>() { mutableListOf() }
        private fun getShownIdList(): MutableList<String> {
            return showedId.value
        }

        fun onPageShowed(userId: Long, pageType: String) {

        }

        fun show(activity: BaseActivity, userId: Long, key: String?, pageType: String) {
            if (key != null && getShownIdList().contains(key)) {
                return
            }
            // The key is stored before the ShowGuard check and before the profile request. It
            // therefore counts as used even when the guard blocks, the fetch fails, or the user is
            // already followed.
            if (key != null) {
                getShownIdList().add(key)
            }
            if (ShowGuard.isBlocked(3)) {
                return
            }
            NewUserGuideFollowDialog(activity, userId, pageType).showDialog()

        }
    }

    override fun getLayoutId() = R.layout.common_dialog_play_guide_follow

    private var mUser: PPUserPlus? = null

    private fun renderUser() {
        mUser?.run {

            LZImageLoader.getInstance().displayImage(user.portrait.originUrl, findViewById<ImageView>(R.id.mPGFIvPortrait), ImageLoaderOptions.Builder()
                    .animation(R.anim.base_anim_load_img)
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.base_default_user_cover)
                    .error(R.drawable.base_default_user_cover)
                    .build())
            findViewById<TextView>(R.id.mPGFTvName).text = user?.name
            findViewById<GenderAndAgeLayout>(R.id.mPGFGenderAndAge).setAgeSize(8)
            findViewById<GenderAndAgeLayout>(R.id.mPGFGenderAndAge).setGenderIconSize(8)
            findViewById<GenderAndAgeLayout>(R.id.mPGFGenderAndAge).setAge(this.user.age)
            findViewById<GenderAndAgeLayout>(R.id.mPGFGenderAndAge).setGenderIcon(this.user.gender)
        }

    }

    override fun initView() {
        findViewById<IconFontTextView>(R.id.mPGFClose).setOnClickListener(fun(it: View) {
            dismiss()
        })
        findViewById<TextView>(R.id.mPGFTvFollow).setOnClickListener(fun(it: View) {
            // No follow request is made here. The click only broadcasts a FollowEvent for userId
            // on the event bus, records the click with pageType, and closes the dialog.
            val followEvent = FollowEvent(1, userId)
            EventBusManager.getDefault().post(followEvent)

            StatisticsHelper.postClick("关注", "关注弹窗", null, pageType, null, null, null, null, null, "$userId");

            dismiss()
        })
    }

    /**
     * 1.先请求详细信息，再显示dialog
     * 2.已关注用户不再显示
     */
    override fun showDialog() {
        CommonBizViewModel.getTag(activity).requestPPUserPlusInfo(userId, 0) { success, user, usersRelation ->
            if (!success) {
                return@requestPPUserPlusInfo
            } else if (usersRelation != null && usersRelation.isFollowed) {
                return@requestPPUserPlusInfo
            } else {
                mUser = user
                // mUser is assigned before the base show so that renderUser, run from
                // afterShowDialog, has a profile to display. While it is null, renderUser draws
                // nothing.
                super.showDialog()
                StatisticsHelper.postExposure("关注弹窗", null, pageType, null, "$userId")
            }

        }

    }

    /**
     * Taps outside the dialog do not close it. The close icon and the follow button each dismiss
     * it.
     */
    override fun isCanceledOnTouchOutside() = false


    override fun afterShowDialog() {
        renderUser()
    }

}
