/*
 * Shows a single anchor level's icon, name and description, and for the level marked current at
 * level 0 it also shows a newbie hint and an action button. newInstance packs the user id, level
 * bean, current flag and action JSON into the arguments, which onBundleReady reads back into
 * fields before initView draws them. initView picks the button's label and click behaviour by
 * comparing the shown user id with the session user's id, and stores the result in upgradeAtOnce.
 * reportExposure later reads upgradeAtOnce and the button's visibility to choose which exposure
 * event to send, from onResume or from a visibility change.
 */
package com.zentezo.hy.live.component.roomMember.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import app.effect3.ImageLoaderHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomMember.anchorLevel.bean.LiveAnchorLevelInfoBean
import com.zentezo.hy.live.service.roomMember.mvvm.vm.LiveAnchorLevelViewModel
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.page.ext.isNext
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveFragmentUserCardAnchorLevelBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class LiveAnchorLevelDetailFragment : VmV2BaseFragment<LiveAnchorLevelViewModel>() {

    companion object {
        private const val KEY_USER_ID = "keyUserId"
        private const val KEY_ANCHOR_LEVEL_INFO = "keyAnchorLevelInfo"
        private const val KEY_CURRENT = "current"
        private const val KEY_ACTION_JSON = "keyActionJson"

        /**
         * The four argument keys must match the ones onBundleReady reads; actionJson may be null.
         */
        fun newInstance(
            userId: Long,
            info: LiveAnchorLevelInfoBean,
            current: Boolean,
            actionJson: String?,
        ): LiveAnchorLevelDetailFragment {
            MethodTracer.i(4186)
            return LiveAnchorLevelDetailFragment().apply {
                arguments = bundleOf(
                    KEY_USER_ID to userId,
                    KEY_ANCHOR_LEVEL_INFO to info,
                    KEY_CURRENT to current,
                    KEY_ACTION_JSON to actionJson,
                )
            }.also {
                MethodTracer.o(4186)
            }
        }
    }

    private var userId: Long = 0L
    private var levelInfo: LiveAnchorLevelInfoBean? = null
    private var current: Boolean = false
    private var actionJson: String? = null
    /**
     * Set only in initView when a session helper exists: true if the shown user is the session
     * user, otherwise false. It is also read by reportExposure, so it stays false if initView
     * never got that far.
     */
    private var upgradeAtOnce: Boolean = false
    /**
     * Inflated lazily from the fragment's context on first access, so getCustomView and initView
     * share one view tree.
     */
    private val binding: LiveFragmentUserCardAnchorLevelBinding  by lazy {
        MethodTracer.i(4187)
        LiveFragmentUserCardAnchorLevelBinding.inflate(LayoutInflater.from(context)).also {
            MethodTracer.o(4187)
        }
    }
    private val layoutId: Int = R.layout.live_fragment_user_card_anchor_level

    override val layoutRes: Int get() {
        return layoutId
    }

    override val viewModel: LiveAnchorLevelViewModel by lazy {
        MethodTracer.i(4195)
        ViewModelProviders.of(this).get(LiveAnchorLevelViewModel::class.java).also {
            MethodTracer.o(4195)
        }
    }

    override fun initView() {
        MethodTracer.i(4200)
        // Without level data nothing is bound, and the views keep their layout defaults.
        levelInfo ?: run {
            MethodTracer.o(4200)
            return
        }
        ImageLoaderHelper.newBuilder()
            .setUrl(levelInfo?.levelImage)
            .asGray()
            .setResId(R.drawable.live_icon_anchor_level)
            .display(binding.ivAnchorLevel)
        binding.tvAnchorName.text =
            String.format(getString(R.string.live_user_card_anchor_level_name), levelInfo?.levelName)
        binding.tvAnchorDescription.text = levelInfo?.levelDesc
        // For example, current with level 0 shows the hint and button; current with level 3, or
        // not current with level 0, hides both.
        if (this@LiveAnchorLevelDetailFragment.current && levelInfo?.level == 0) {
            binding.ivAnchorLevelNewbieHint.setVisible()
            binding.clOperation.setVisible()
            // With no session helper the button is still visible but gets no label or click
            // handler, and upgradeAtOnce stays false.
            SessionManager.sessionHelper?.let { sessionHelper ->
                upgradeAtOnce = userId == sessionHelper.uid
                binding.tvOperation.text =
                    SpiderCoreComponent.get().getApplication().resources.getString(
                        if (upgradeAtOnce) {
                            R.string.live_anchor_level_upgrade_at_once
                        } else {
                            R.string.live_anchor_level_boost_ta
                        }
                    )
                binding.clOperation.limitClick {
                    MethodTracer.i(4189)
                    if (upgradeAtOnce) {
                        // Any failure parsing actionJson or running the action is swallowed, and
                        // the click event below is still reported.
                        runCatching {
                            val action = Action.parseJson(JSONObject(actionJson), "")
                            ModuleServiceUtil.HostService.module.action(action, context)
                        }
                        LiveLanvoTixServiceManager.get().getRoomMemberService().anchorLevelUpgradeAtOnceAppClick()
                    } else {
                        // The boost result arrives through boostAnchorLiveData, which initData2
                        // observes.
                        viewModel.boostAnchor(userId)
                        LiveLanvoTixServiceManager.get().getRoomMemberService().anchorLevelBoostTaAppClick()
                    }
                    MethodTracer.o(4189)
                }
            }
        } else {
            binding.ivAnchorLevelNewbieHint.setGone()
            binding.clOperation.setGone()
        }
        // The flag is cleared after the first bind. A later initView call therefore draws this
        // page dimmed, and onSaveInstanceState stores false.
        if (this@LiveAnchorLevelDetailFragment.current) {
            this@LiveAnchorLevelDetailFragment.current = false
            binding.ivAnchorLevel.alpha = 1.0f
            binding.tvAnchorDescription.alpha = 1.0f
            binding.tvAnchorName.alpha = 1.0f
            binding.ivAnchorLevelNewbieHint.alpha = 1.0f
            binding.clOperation.alpha = 1.0f
            view?.scaleX = 1.0f
            view?.scaleY = 1.0f
        } else {
            // Non-current levels are drawn at 10% opacity and 90% scale, so the current one stands
            // out beside them.
            binding.ivAnchorLevel.alpha = 0.1f
            binding.tvAnchorDescription.alpha = 0.1f
            binding.tvAnchorName.alpha = 0.1f
            binding.ivAnchorLevelNewbieHint.alpha = 0.1f
            binding.clOperation.alpha = 0.1f
            view?.scaleX = 0.9f
            view?.scaleY = 0.9f
        }
        MethodTracer.o(4200)
    }

    override fun initData2() {
        MethodTracer.i(4204)
        viewModel.boostAnchorLiveData.observe(this) {
            // The boost result is not handled here
        }
        MethodTracer.o(4204)
    }

    /**
     * Sends an event only while the button is visible, so it stays silent for pages that are not
     * current or not at level 0. The choice between upgrade and boost follows upgradeAtOnce.
     */
    private fun reportExposure() {
        MethodTracer.i(4201)
        // The safe call on clOperation is redundant, because the binding's view is non-null.
        binding.clOperation?.let {
            if (it.isVisible()) {
                if (upgradeAtOnce) {
                    LiveLanvoTixServiceManager.get().getRoomMemberService().anchorLevelUpgradeAtOnceElementExposure()
                } else {
                    LiveLanvoTixServiceManager.get().getRoomMemberService().anchorLevelBoostTaElementExposure()
                }
            }
        }
        MethodTracer.o(4201)
    }

    override fun onBundleReady(saveInstance: Boolean, arguments: Bundle) {
        MethodTracer.i(4198)
        super.onBundleReady(saveInstance, arguments)
        userId = arguments.getLong(KEY_USER_ID)
        // The cast expects a non-null LiveAnchorLevelInfoBean under this key; a missing or other
        // value throws here.
        levelInfo = arguments.getSerializable(KEY_ANCHOR_LEVEL_INFO) as LiveAnchorLevelInfoBean
        current = arguments.getBoolean(KEY_CURRENT, false)
        actionJson = arguments.getString(KEY_ACTION_JSON)
        MethodTracer.o(4198)
    }

    override fun onResume() {
        MethodTracer.i(4203)
        super.onResume()
        // Reports exposure each time the fragment resumes, in addition to the visibility path
        // below.
        reportExposure()
        MethodTracer.o(4203)
    }

    /**
     * Writes the same four keys that newInstance and onBundleReady use, holding the fields'
     * current values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        MethodTracer.i(4199)
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_USER_ID, userId)
        outState.putSerializable(KEY_ANCHOR_LEVEL_INFO, levelInfo)
        outState.putBoolean(KEY_CURRENT, current)
        outState.putString(KEY_ACTION_JSON, actionJson)
        MethodTracer.o(4199)
    }

    override fun propagateVisibility(isVisibleToUser: Boolean) {
        MethodTracer.i(4202)
        super.propagateVisibility(isVisibleToUser)
        // Exposure is reported only when isNext() holds and the page becomes visible to the user.
        if (isNext() && isVisibleToUser) {
           reportExposure()
        }
        MethodTracer.o(4202)
    }


    /**
     * Returns the lazily inflated binding root as this fragment's view.
     */
    override fun getCustomView(): View {
        MethodTracer.i(4205)
        return binding.root.also {
            MethodTracer.o(4205)
        }
    }
}
