/*
 * Shows a user's skill list and a level certification badge inside a profile screen, and turns a
 * tap on a skill into either an order dialog or a jump to an auth page. The host should call
 * setSource first, because userId is passed into the skill list by setData and is read by the
 * click handler and by the exposure and order reports. A submit in SubmitUserSkillOrderDialog goes
 * to the view model. onBindLiveData observes submitResult and then closes that same dialog or
 * marks it failed, so both paths share the submitDialog field.
 */
package zalnera.kotlin.profile

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.ui.profile.widgets.UserPlusCardTitleInfoView
import com.zentezo.hy.common.common.social.manager.PlayerSayHiManager
import com.zalnera.common.mvvm.view.VmBaseFragment
import com.zalnera.common.views.ClipFrameLayout
import com.dorvinia.cylavik.LiveVipPanelHelper
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.temp.social.listener.OnSkillSubmitClickListener
import com.dorvinia.cylavik.common.base.modules.AppRouter
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import org.greenrobot.eventbus.EventBus
import zalnera.kotlin.profile.adapter.UserSkillListAdapter
import zalnera.kotlin.profile.dialog.EditUserSkillDialog
import zalnera.kotlin.profile.dialog.SubmitUserSkillOrderDialog
import zalnera.kotlin.profile.events.UserSkillOrderEvent
import zalnera.kotlin.profile.mvvm.viewmodels.UserProfileViewModel

class UserSkillFragment : VmBaseFragment<UserProfileViewModel>() {

    companion object {
        fun newInstance(): UserSkillFragment {
            return UserSkillFragment()
        }
    }

    /**
     * Stays 0 until setSource runs; the click handler compares it with the session uid to tell
     * another user's profile from one's own.
     */
    private var userId = 0L
    private var editDialog: EditUserSkillDialog? = null
    private var submitDialog: SubmitUserSkillOrderDialog? = null
    /**
     * Makes sayHi fire at most once per fragment instance, on the first order dialog opened.
     */
    private var isSayHi = false
    private var levelInfo: ZalneRaBusiness.structPPPlayerLevelInfo? = null
    private var skillListAdapter: UserSkillListAdapter? = null

    /**
     * Cleared only after an exposure has been reported, so postSkillExposure reports at most once.
     */
    private var firstShow = true
    private var source = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return com.zentezo.heiye.R.layout.fragment_user_skill
    }

    override fun bindViewModel(): Class<UserProfileViewModel> {
        return UserProfileViewModel::class.java
    }

    override fun onBindLiveData() {
        super.onBindLiveData()
        model?.submitResult?.observe(this, Observer { orderId ->
            if (orderId!! != 0L) {
                EventBus.getDefault().post(UserSkillOrderEvent())
                submitDialog?.dismiss()
                AppRouter.SocialHolder.socialService?.startPrivateChatActivity(context, userId, 0)
                LiveVipPanelHelper.onSkillOrderSubmitted(userId, orderId, source, "skill_button")
            } else {
                submitDialog?.onSubmitFailed()
            }
        })
    }

    /**
     * Adapts the Kotlin lambda given to setData into a View.OnClickListener for the badge.
     */
    private class ClickCallbackListener(private val callback: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            callback()
        }
    }

    fun postSkillExposure() {
        if (firstShow) {
            // If the view is not created yet or the list is hidden, firstShow stays true, so a
            // later call can still report.
            if (view?.findViewById<UserPlusCardTitleInfoView>(R.id.userSkillList) != null && view?.findViewById<UserPlusCardTitleInfoView>(R.id.userSkillList)?.visibility == View.VISIBLE) {
                firstShow = false
                LiveVipPanelHelper.onSkillExposure(userId)
            }
        }
    }

    fun setData(
        list: List<ZalneRaBusiness.userSkill>,
        gender: Int,
        needEdit: Boolean
    ) {
        // A non-empty list shows and binds the skills; an empty one hides the section. When the
        // fragment has no view, neither happens.
        if (!CollectionUtils.isEmpty(list)) {
            view?.findViewById<UserPlusCardTitleInfoView>(R.id.userSkillList)?.visibility = View.VISIBLE
            handleUserSkill(gender, list, needEdit)
        } else {
            view?.findViewById<UserPlusCardTitleInfoView>(R.id.userSkillList)?.visibility = View.GONE
        }
    }

    fun setData(data: ZalneRaBusiness.structPPPlayerLevelInfo, orderCount: Int, days: Int, callback: () -> Unit) {
        levelInfo = data
        // The badge shows only when both the level icon and the short name picture exist; with the
        // icon but no picture it is GONE and no image or listener is set.
        view?.findViewById<ClipFrameLayout>(R.id.fl_certification)?.visibility = if (data.hasLevelIcon() && data.hasShortLevelNamePic()) View.VISIBLE else View.GONE
        if (data.hasLevelIcon() && data.hasShortLevelNamePic()) {
            LZImageLoader.getInstance().displayImage(data.shortLevelNamePic, view?.findViewById<ImageView>(R.id.levelNamePic))
            view?.findViewById<ClipFrameLayout>(R.id.fl_certification)?.setOnClickListener(ClickCallbackListener(callback))
        }
    }

    private fun handleUserSkill(gender: Int, list: List<ZalneRaBusiness.userSkill>, needEdit: Boolean) {
        view?.findViewById<UserPlusCardTitleInfoView>(R.id.userSkillList)?.setSkillList(context, userId, gender, list, needEdit, View.OnClickListener {
            val skill = it.tag as ZalneRaBusiness.userSkill
            // Each clicked view's tag must hold a userSkill; indexOf gives -1 if that skill is not
            // in this list, and the position goes to the dialog.
            val position = list.indexOf(skill)
            // With no activity attached the click does nothing, and no click report is sent
            // either.
            activity?.let { context ->
                // Another user's skill opens the order dialog; the own profile or edit mode opens the auth page
                if (SessionManager.getSessionHelper()?.getSessionUid() != userId && !needEdit) {
                    val onSkillSubmitClickListener = object : OnSkillSubmitClickListener {
                        override fun onSubmitClick(
                            skillId: Long,
                            level: Int,
                            gameId: Long
                        ) {
                            // The empty callback means this fragment learns the outcome only
                            // through the submitResult observer.
                            model?.requestSubmitUserSkillOrder(skillId, level, gameId) {
                            }
                        }
                    }
                    // Each tap replaces the stored dialog, so the observer acts on the most
                    // recently opened one.
                    submitDialog = SubmitUserSkillOrderDialog(
                        context,
                        list, gender, position,
                        false,
                        onSkillSubmitClickListener
                    )
                    submitDialog?.show()
                    if (!isSayHi) {
                        isSayHi = true
                        PlayerSayHiManager.getInstance()
                            .sayHi(userId, PlayerSayHiManager.getSayHiType())
                    }
                } else {
                    AppRouter.AppConfigHolder.hostService?.toPlayerAuthPage(this@UserSkillFragment.context, skill.name)
                }

                // The click is reported in both branches, order dialog and auth page alike.
                LiveVipPanelHelper.onSkillClick(userId, "skill_button")
            }
        })
    }

    fun setSource(source: String, userId: Long) {
        this.source = source
        this.userId = userId
    }
}
