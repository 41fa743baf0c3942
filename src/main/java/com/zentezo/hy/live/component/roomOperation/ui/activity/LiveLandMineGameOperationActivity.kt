/*
 * Shows a bottom-sheet style panel for running the land-mine mini game, with one fragment hosted
 * in flFragment chosen by the page mode passed at launch. The mode comes in through the intent, is
 * read back in getBundleData and saved again in onSaveInstanceState, so a recreated activity keeps
 * it. onMounted reports the screen view, styles the panel, wires the clicks, requests the game
 * config and then picks the fragment. When the config LiveData delivers, the help action is stored
 * for the help button and the gift product is passed to the start-setting fragment.
 */
package com.zentezo.hy.live.component.roomOperation.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.hy.live.component.roomOperation.bean.LiveMiniGameConfigInfoBean
import com.zentezo.hy.live.component.roomOperation.ui.fragment.LiveLandMinePlayingOpFragment
import com.zentezo.hy.live.component.roomOperation.ui.fragment.LiveLandMineStartSettingFragment
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel
import com.zentezo.spider.page.ext.replaceFragment
import com.dorvinia.cylavik.livebusiness.R
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper as UserSessionManager
import platform.common.core.runtime.app.exit.AppExitHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import platform.common.business.base.utils.StatusBarHelper
import platform.common.business.base.utils.shape.ShapeDrawableFactory
import platform.common.business.base.utils.view.DensityUtils
import platform.common.business.base.router.services.ActionHost
import org.json.JSONObject

class LiveLandMineGameOperationActivity : VmV2BaseActivity<LiveMiniGameOperationViewModel>() {

    companion object {
        const val KEY_PAGE_MODE = "keyPageMode"
        /**
         * 游戏未开始
         */
        const val PAGE_MODE_GAME_UN_PLAY = 0
        /**
         * 游戏中
         */
        const val PAGE_MODE_GAME_PLAYING = 1

        /**
         * A null context starts nothing. Each MethodTracer.begin id in this class is closed by an
         * end with the same id on the same path.
         */
        fun start(context: Context?, pageMode:Int) {
            MethodTracer.begin(96762)
            context?.let {
                val intent = Intent(it, LiveLandMineGameOperationActivity::class.java)
                // Starting an activity from an Application or Service context has no task to join,
                // so FLAG_ACTIVITY_NEW_TASK is set only for those contexts.
                if (it is Application || it is Service) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(KEY_PAGE_MODE, pageMode)
                it.startActivity(intent)
            }
            MethodTracer.end(96762)
        }
    }

    /**
     * Stays PAGE_MODE_GAME_UN_PLAY unless a bundle supplies a value.
     */
    private var pageMode: Int =  PAGE_MODE_GAME_UN_PLAY

    /**
     * Filled only by onConfigLoaded, so the help button does nothing until the config has arrived.
     */
    private var helpAction: String? = null

    override val viewModel: LiveMiniGameOperationViewModel by lazy {
        ViewModelProviders.of(this).get(LiveMiniGameOperationViewModel::class.java)
    }

    override val layoutReIds: Int = R.layout.live_activity_land_mine_game_operation

    /**
     * Held lazily so that onMounted and onConfigLoaded get the same instance, and the gift view is
     * rendered on the fragment that is shown.
     */
    private val startSettingFragmentLazy = lazy {
        LiveLandMineStartSettingFragment.newInstance()
    }
    private fun getLiveLandMineStartSettingFragment() = startSettingFragmentLazy.value

    /**
     * Read once on first use and then cached for the life of the activity.
     */
    private val liveIdLazy = lazy {
        UserSessionManager.getInstance().getLiveId()
    }
    private fun getLiveId() = liveIdLazy.value

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        MethodTracer.begin(39115)
        super.getBundleData(isRestore, bundle)
        bundle?.let {
            // getInt returns 0 when the key is missing, which is PAGE_MODE_GAME_UN_PLAY, so a
            // bundle without the key shows the start-setting screen.
            pageMode = it.getInt(KEY_PAGE_MODE)
        }
        MethodTracer.end(39115)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.begin(39117)
        // Set before super.onCreate so the panel slides in with the bottom dialog enter animation.
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        super.onCreate(savedInstanceState)
        MethodTracer.end(39117)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        MethodTracer.begin(39116)
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PAGE_MODE, pageMode)
        MethodTracer.end(39116)
    }

    override fun onMounted() {
        MethodTracer.begin(39121)
        LiveLanvoTixServiceManager.get().getRoomOperationService().landMineGameOperationViewScreen(getLiveId())
        StatusBarHelper.setup(window)
        initView()
        initListener()

        viewModel.fetchLandMineGameConfig()

        // Any pageMode other than the two constants leaves flFragment empty.
        when(pageMode) {
            PAGE_MODE_GAME_UN_PLAY -> {
                replaceFragment(R.id.flFragment, getLiveLandMineStartSettingFragment())
            }
            PAGE_MODE_GAME_PLAYING -> {
                replaceFragment(R.id.flFragment, LiveLandMinePlayingOpFragment.newInstance())
            }
        }
        MethodTracer.end(39121)
    }

    private fun initView() {
        MethodTracer.begin(39123)
        // Rounds only the top corners of the root panel, so it reads as a sheet anchored to the
        // bottom.
        ShapeDrawableFactory.create(0)
            .topLeftRadius(50f)
            .topRightRadius(50f)
            .solidColor(R.color.color_1a0b34)
            .into(findViewById<ConstraintLayout>(R.id.clRootView))

        // Rounds the left side of the help tab.
        ShapeDrawableFactory.create(0)
            .topLeftRadius(50f)
            .bottomLeftRadius(50f)
            .solidColor(R.color.standard_white_20)
            .into(findViewById<TextView>(R.id.tvHelp))
        MethodTracer.end(39123)
    }

    private fun initListener() {
        MethodTracer.begin(39124)
        DensityUtils.getCloseView(this)?.setOnClickListener(::onCloseClicked)
        findViewById<ConstraintLayout>(R.id.clRootView).setOnClickListener(::ignoreClick)

        findViewById<TextView>(R.id.tvHelp).run {
            onClick {
                MethodTracer.begin(106671)
                // A null or blank help action is ignored. Bad JSON is caught and printed rather
                // than crashing the click, and a null parse result is skipped.
                helpAction?.takeIf { it.isNotBlank() }?.let {
                    try {
                        val action = Action.parseJson(JSONObject(it), "")
                        if (action != null) {
                            ActionHost.actionService?.action(action, this@LiveLandMineGameOperationActivity)
                        }
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
                MethodTracer.end(106671)
            }
        }
        MethodTracer.end(39124)
    }

    override fun onObserver() {
        MethodTracer.begin(39122)
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        viewModel.getLandMineConfigLiveData().observe(this, ::onConfigLoaded)
        MethodTracer.end(39122)
    }

    private fun onConfigLoaded(bean: LiveMiniGameConfigInfoBean) {
        MethodTracer.begin(39125)
        this@LiveLandMineGameOperationActivity.helpAction = bean.helpAction
        // Uses the lazily held fragment, so it is the same instance that onMounted put in
        // flFragment in the un-played mode.
        getLiveLandMineStartSettingFragment().renderGiftView(bean.giftProduct)
        MethodTracer.end(39125)
    }

    private fun onCloseClicked(view: View) {
        MethodTracer.begin(39126)
        finish()
        MethodTracer.end(39126)
    }

    override fun finish() {
        MethodTracer.begin(39118)
        super.finish()
        // Called after super.finish so the exit uses the bottom dialog exit animation instead of
        // the default.
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
        MethodTracer.end(39118)
    }

    // Consumes clicks on the panel so they are not handled by the views behind it
    private fun ignoreClick(v: View) {

    }

    override fun onBackPressed() {
        MethodTracer.begin(39130)
        // The default back handling runs first, and AppExitHelper is notified afterwards.
        super.onBackPressed()
        AppExitHelper.onBackPressed()
        MethodTracer.end(39130)
    }
}
