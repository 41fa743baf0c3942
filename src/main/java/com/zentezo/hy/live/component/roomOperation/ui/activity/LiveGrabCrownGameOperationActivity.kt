/*
 * Shows a page where the host either starts or ends the grab-crown mini game, chosen by the page
 * mode the caller passes in. onMounted reports a view event, sets the button label from the mode,
 * wires the listeners and asks the view model for the game config, whose help action later drives
 * the help button. Starting calls the view model straight away behind a progress dialog, while
 * ending goes through a confirm dialog. A successful operation result closes the page and starts
 * or stops the mini game poll. The mode is written back on save so a recreated page keeps the same
 * label and action.
 */
package com.zentezo.hy.live.component.roomOperation.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.hy.live.component.roomOperation.ui.dialog.LiveMiniGameConfirmDialog
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomOperation.manager.LiveMiniGamePollManager
import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel
import com.dorvinia.cylavik.livebusiness.R
import shared.app.env.runtime.lifecycle.exit.AppExitHelper
import shared.app.ui.common.res.ResUtil
import shared.app.ui.common.router.provider.ActionHost
import shared.app.ui.common.util.StatusBarHelper
import shared.app.ui.common.util.view.ActivityViewHelper
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper as UserSessionManager
import org.json.JSONObject

class LiveGrabCrownGameOperationActivity : VmV2BaseActivity<LiveMiniGameOperationViewModel>() {

    companion object {
        const val PAGE_MODE_KEY = "keyPageMode"

        const val PAGE_MODE_GAME_UN_PLAY = 0
        const val PAGE_MODE_GAME_PLAYING = 1

        /**
         * A null context is ignored silently. Application and Service contexts have no task of
         * their own, so they need FLAG_ACTIVITY_NEW_TASK before startActivity.
         */
        fun start(context: Context?, pageMode: Int) {
            if (context == null) return
            val intent = Intent(context, LiveGrabCrownGameOperationActivity::class.java)
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(PAGE_MODE_KEY, pageMode)
            context.startActivity(intent)
        }
    }


    /**
     * The live id is read from the shared player helper once, on first use, and reused by every
     * later report and request on this page.
     */
    private val mLiveIdDelegate = lazy {
        UserSessionManager.getInstance().getLiveId()
    }

    private val viewModelDelegate = lazy {
        ViewModelProviders.of(this).get(LiveMiniGameOperationViewModel::class.java)
    }

    private var endGameDialog: LiveMiniGameConfirmDialog? = null

    private val mLiveId: Long
        get() = mLiveIdDelegate.value


    override val viewModel: LiveMiniGameOperationViewModel
        get() = viewModelDelegate.value

    /**
     * Zero means start. Any other value makes the page act as the end-game page, both in the label
     * and in the click branch.
     */
    private var pageMode = PAGE_MODE_GAME_UN_PLAY

    private var helpAction: String? = null


    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        bundle?.let {
            // getInt returns 0 when the key is absent, so a bundle without the mode falls back to
            // the start page.
            pageMode = bundle.getInt(PAGE_MODE_KEY)
        }
    }

    override val layoutReIds: Int
        get() = R.layout.live_activity_grab_crown_game_operation

    override fun onMounted() {
        StatusBarHelper.setStatusBarTransparent(window)
        LiveLanvoTixServiceManager.get().getRoomOperationService().grabCrownGameOperationViewScreen(mLiveId)
        initView()
        initListener()
        viewModel.fetchGrabCrownGameConfig()
    }

    override fun onObserver() {
        viewModel.miniGameConfigLiveData.observe(this, Observer {
            helpAction = it.helpAction
        })
        viewModel.operationResultLiveData.observe(this, Observer {
            dismissProgressDialog()
            // Only successful results with gameType 2 close the page, and a failure just drops the
            // progress dialog and leaves the page open. Operation types 1 and 3 start the poll and
            // type 2 stops it. Any other type closes the page without touching the poll.
            if (it.gameType == 2 && it.result) {
                finish()
                when (it.operationType) {
                    1 -> {
                        LiveMiniGamePollManager.getInstance().startPoll()
                    }
                    2 -> {
                        LiveMiniGamePollManager.getInstance().stopPoll()
                    }
                    3 -> {
                        LiveMiniGamePollManager.getInstance().startPoll()
                    }
                }
            }
        })
    }

    private fun initView() {
        // Evaluated once in onMounted, after getBundleData has set pageMode.
        findViewById<TextView>(R.id.tvOperation).text = if (pageMode == PAGE_MODE_GAME_UN_PLAY) {
                ResUtil.getString(R.string.live_mini_game_start_game)
            } else {
            ResUtil.getString(R.string.live_mini_game_end_game) }
    }



    private fun initListener() {
        ActivityViewHelper.getCloseView(this)?.setOnClickListener {
            finish()
        }
        findViewById<ConstraintLayout>(R.id.clRootView).setOnClickListener {
            // Swallow clicks on the content area so they do not close the page
        }
        val tvHelp = findViewById<ShapeTvTextView>(R.id.tvHelp)
        tvHelp.click {
            // Does nothing until the config has supplied a non-blank help action. If the JSON does
            // not parse, the error is printed and the tap is dropped.
            if (!helpAction.isNullOrBlank()) {
                kotlin.runCatching {
                    Action.parseJson(JSONObject(helpAction!!), "")
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull()?.let {
                    ActionHost.actionService?.action(it, this)
                }
            }
        }
        findViewById<IconFontTextView>(R.id.tvBack).click {
            finish()
        }
        findViewById<TextView>(R.id.tvOperation).click {
            if (pageMode == PAGE_MODE_GAME_UN_PLAY) {
                LiveLanvoTixServiceManager.get().getRoomOperationService().grabCrownGameStartAppClick(mLiveId)
                showProgressDialog(ResUtil.getString(R.string.base_loading_dialog_default_tips), true, null)
                viewModel.startGrabCrownGame(mLiveId)
            } else {
                LiveLanvoTixServiceManager.get().getRoomOperationService().grabCrownGameEndAppClick(mLiveId)
                // Built once and reused on later taps. Its third argument is 2, the same value the
                // result observer checks as gameType.
                if (endGameDialog == null) {
                    endGameDialog = LiveMiniGameConfirmDialog(
                        this,
                        mLiveId,
                        2)
                }
                endGameDialog?.showDialog()
            }
        }
    }

    override fun finish() {
        // Every finish, including the one from the result observer, plays the bottom-sheet exit
        // animation.
        super.finish()
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the enter animation applies to the opening of this page.
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the reused confirm dialog so it does not stay showing over a destroyed
        // activity.
        endGameDialog?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that getBundleData reads, so a restored page keeps its mode.
        outState.putInt(PAGE_MODE_KEY, pageMode)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling has already finished the page.
        AppExitHelper.handleBackPressed()
    }



}
