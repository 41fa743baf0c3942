/*
 * Shows one anchor level as a page, taking a user id, the level bean, a current-page flag and an
 * optional action JSON from its arguments or from saved state. onMouted fills in the level image,
 * name and description, then styles the page: the current page is drawn at full opacity and size,
 * and every other page is faded to 0.1 alpha and scaled to 0.9. On the current page, level 0 also
 * shows a newbie hint and an operation button. The button either dispatches the action JSON or
 * asks the view model to boost the anchor, depending on whether the user id matches the session
 * uid. Clicks and exposures of that button are both reported to the anchor level tracking service.
 */
package com.dorvinia.cylavik.livebusiness.common.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomMember.mvvm.vm.LiveAnchorLevelViewModel
import com.zentezo.spider.core.SpiderCoreComponent
import com.dorvinia.cylavik.livebusiness.R
import com.zentezo.hy.live.service.roomMember.anchorLevel.bean.LiveAnchorLevelInfoBean
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.module.common.base.router.ActionHost
import app.module.common.base.utils.image.loader.ImageLoader
import org.json.JSONObject

class LiveAnchorLevelDetailFragment : VmV2BaseFragment<LiveAnchorLevelViewModel>() {


    companion object {

        const val KEY_ANCHOR_LEVEL_INFO = "keyAnchorLevelInfo"
        const val KEY_CURRENT = "current"

        /**
         * "keyUserId" and "keyActionJson" are literal keys here, so they must stay identical to
         * the ones used in getBundleData and onSaveInstanceState.
         */
        fun newInstance(
            userId: Long,
            info: LiveAnchorLevelInfoBean,
            current: Boolean,
            actionJson:String?
        ): LiveAnchorLevelDetailFragment {
            return LiveAnchorLevelDetailFragment().apply {
                arguments = bundleOf(
                    "keyUserId" to userId,
                    KEY_ANCHOR_LEVEL_INFO to info,
                    KEY_CURRENT to current,
                    "keyActionJson" to actionJson
                )
            }
        }
    }

    /**
     * Set only in onMouted, and only when a session exists, so an exposure reported before that
     * falls through to the boost variant.
     */
    private var mIsSelf: Boolean = false
    private var mUserId: Long = 0
    /**
     * onMouted clears this after its first render, so any state saved after that restores the page
     * as not current.
     */
    private var mCurrent = false
    private var mAnchorLevelInfo: LiveAnchorLevelInfoBean? = null
    private var mActionJson: String? = null

    override val layoutResId: Int = R.layout.live_fragment_user_card_anchor_level

    override val viewModel: LiveAnchorLevelViewModel by lazy {
        ViewModelProviders.of(this@LiveAnchorLevelDetailFragment)
            .get(LiveAnchorLevelViewModel::class.java)
    }

    /**
     * The same keys are read on first creation and on restore. A missing user id reads as 0, and a
     * missing current flag reads as false.
     */
    override fun getBundleData(isRestore: Boolean, bundle: Bundle) {
        super.getBundleData(isRestore, bundle)
        mUserId = bundle.getLong("keyUserId")
        mAnchorLevelInfo =
            bundle.getSerializable(KEY_ANCHOR_LEVEL_INFO) as LiveAnchorLevelInfoBean
        mCurrent = bundle.getBoolean(KEY_CURRENT, false)
        mActionJson = bundle.getString("keyActionJson")
    }

    override fun onObserver() {
        viewModel.getBoostResultLiveData().observe(this) {
        }
    }

    /**
     * Writes every value under the key getBundleData reads, so a restored fragment rebuilds the
     * same fields.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("keyUserId", mUserId)
        outState.putSerializable(KEY_ANCHOR_LEVEL_INFO, mAnchorLevelInfo)
        outState.putBoolean(KEY_CURRENT, mCurrent)
        outState.putString("keyActionJson", mActionJson)
    }

    override fun onMouted() {
        // Without a level bean nothing is rendered: no text, no styling and no operation button.
        mAnchorLevelInfo ?: return

        ImageLoader.newRequest().load(mAnchorLevelInfo?.levelImage)
            .centerCrop()
            .placeholder(R.drawable.live_icon_anchor_level)
            .into(requireView().findViewById(R.id.ivAnchorLevel))
        // The level name is substituted into the format placeholder of the string resource.
        requireView().findViewById<TextView>(R.id.tvAnchorName).text =
            getString(R.string.live_user_card_anchor_level_name).format(mAnchorLevelInfo?.levelName)
        requireView().findViewById<TextView>(R.id.tvAnchorDescription).text =
            mAnchorLevelInfo?.levelDesc

        // For example, a current page with level 0 shows both the hint and the button, while a
        // current page at level 3, or any non-current page, hides both.
        if (mCurrent && mAnchorLevelInfo?.level == 0) {
            requireView().findViewById<View>(R.id.ivAnchorLevelNewbieHint).show()
            requireView().findViewById<View>(R.id.clOperation).show()
            val session = SessionManager.getSessionHelper()
            // Without a session the operation text and click handler are left unset
            if (session != null) {
                // A zero user id matches only if the session uid is also 0.
                mIsSelf = mUserId == session.getSessionUid()
                requireView().findViewById<TextView>(R.id.tvOperation).text =
                    SpiderCoreComponent.getInstance().getContext().resources.getString(if (mIsSelf) R.string.live_anchor_level_upgrade_at_once else R.string.live_anchor_level_boost_ta)
                requireView().findViewById<View>(R.id.clOperation).onClick {
                    if (mIsSelf) {
                        try {
                            // Dispatches the caller's action JSON through the router. A null or
                            // malformed JSON throws here and is swallowed, so the click still
                            // falls through to tracking.
                            ActionHost.ActionDispatcher.service.action(
                                Action.parseJson(JSONObject(mActionJson),""),
                                context
                            )
                        } catch (e: Throwable) {
                            // an invalid action json is ignored
                        }
                        // The upgrade click is reported whether or not the action dispatch
                        // succeeded.
                        LiveLanvoTixServiceManager.getInstance().getAnchorLevelLanvoTixService()
                            .anchorLevelUpgradeAtOnceAppClick()
                    } else {
                        // The boost result arrives through getBoostResultLiveData, which
                        // onObserver subscribes to.
                        viewModel.requestBoostAnchor(mUserId)
                        LiveLanvoTixServiceManager.getInstance().getAnchorLevelLanvoTixService()
                            .anchorLevelBoostTaAppClick()
                    }
                }
            }
        } else {
            requireView().findViewById<View>(R.id.ivAnchorLevelNewbieHint).hide()
            requireView().findViewById<View>(R.id.clOperation).hide()
        }

        // Clearing the flag here means a second onMouted on the same instance takes the dimmed
        // branch, giving 0.1 alpha and 0.9 scale.
        if (mCurrent) {
            mCurrent = false
            requireView().findViewById<ImageView>(R.id.ivAnchorLevel).alpha = 1.0f
            requireView().findViewById<TextView>(R.id.tvAnchorDescription).alpha = 1.0f
            requireView().findViewById<TextView>(R.id.tvAnchorName).alpha = 1.0f
            requireView().findViewById<ImageView>(R.id.ivAnchorLevelNewbieHint).alpha = 1.0f
            requireView().findViewById<ConstraintLayout>(R.id.clOperation).alpha = 1.0f
            view?.scaleX = 1.0f
            view?.scaleY = 1.0f
        } else {
            requireView().findViewById<ImageView>(R.id.ivAnchorLevel).alpha = 0.1f
            requireView().findViewById<TextView>(R.id.tvAnchorDescription).alpha = 0.1f
            requireView().findViewById<TextView>(R.id.tvAnchorName).alpha = 0.1f
            requireView().findViewById<ImageView>(R.id.ivAnchorLevelNewbieHint).alpha = 0.1f
            requireView().findViewById<ConstraintLayout>(R.id.clOperation).alpha = 0.1f
            view?.scaleX = 0.9f
            view?.scaleY = 0.9f
        }
    }

    /**
     * Becoming visible and onResume can both fire for the same display, and each reports an
     * exposure.
     */
    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser){
            reportClOperationLanvoTix()
        }
    }

    override fun onResume() {
        super.onResume()
        reportClOperationLanvoTix()
    }

    /**
     * Reports only while the button exists and is visible, which happens only on a current level 0
     * page. Whether the upgrade or the boost exposure is sent depends on mIsSelf.
     */
    private fun reportClOperationLanvoTix(){
        val clOperation = view?.findViewById<ConstraintLayout>(R.id.clOperation)
        if (clOperation != null && clOperation.isVisible()) {
            if (mIsSelf) {
                LiveLanvoTixServiceManager.getInstance().getAnchorLevelLanvoTixService()
                    .anchorLevelUpgradeAtOnceElementExposure()
            } else {
                LiveLanvoTixServiceManager.getInstance().getAnchorLevelLanvoTixService()
                    .anchorLevelBoostTaElementExposure()
            }
        }
    }

}
