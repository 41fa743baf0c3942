/*
 * Shows the stranger conversation list by hosting a single list fragment under a title bar. The
 * activity runs in one of two modes chosen by the KEY_FROM_LIVE extra. Live mode draws edge to
 * edge with transparent system bars and shows a shortened panel that closes when the surrounding
 * background is tapped. Normal mode keeps the standard window and a divider line. onCreate reads
 * the mode before every setup step, and onResume/onPause switch message notifications only in
 * normal mode. The title bar's more button opens an action sheet that marks stranger conversations
 * read or deletes them through the use case.
 */
package com.zentezo.heiye.social.conversation.list.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.ui.FontManager
import ui.util.ScreenUtils
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.social.conversation.list.mvvm.viewModel.SocialConversationListViewModel
import com.zentezo.heiye.social.conversation.list.ui.fragment.SocialStrangerConversationListFragment
import com.zentezo.heiye.social.conversation.list.useCase.SocialConversationListUseCase
import com.zentezo.heiye.social.conversation.main.util.SocialConversationMainMessageNotificationUtil
import com.zentezo.hy.basic.ext.getStatusBarHeight
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.spider.dialog.actionSheetDialog.util.SpiderDialogActionSheetDialogBuilder
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ImEventTracker
import com.dorvinia.cylavik.socialbusiness.databinding.SocialActivityStrangerConversationListBinding
import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialLanvoTixTracker
import kotlin.math.roundToInt

/**
 * 陌生人私信列表界面
 */
class SocialConversationListStrangerActivity : CommonBaseViewModelActivity<SocialActivityStrangerConversationListBinding, SocialConversationListViewModel>() {
    /**
     * Created in addConversationFragment and set to null in onDestroy; it stays null before
     * onCreate runs.
     */
    var conversationFragment: SocialStrangerConversationListFragment? = null

    /**
     * Read from the intent in onCreate and false until then. It drives the window flags, the
     * header layout, the fragment argument and notification toggling.
     */
    var fromLive: Boolean = false

    companion object {
        /**
         * Boolean extra read in onCreate; a missing extra means false.
         */
        const val KEY_FROM_LIVE = "key_from_live"
        /**
         * Adds no extra, so the activity opens in normal mode, the same as passing false to the
         * other overload.
         */
        fun createIntent(context: Context): Intent {
            MethodTracer.i(20054)
            val intent = Intent(context, SocialConversationListStrangerActivity::class.java)
            MethodTracer.o(20054)
            return intent
        }
        fun createIntent(context: Context, isFromLive: Boolean): Intent {
            MethodTracer.i(20055)
            val intent = Intent(context, SocialConversationListStrangerActivity::class.java)
            intent.putExtra(KEY_FROM_LIVE, isFromLive)
            MethodTracer.o(20055)
            return intent
        }
    }

    /**
     * The transition is set after super.finish() so the slide-out animation applies to this
     * closing activity.
     */
    override fun finish() {
        MethodTracer.i(20062)
        super.finish()
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_lefttoright)
        MethodTracer.o(20062)
    }

    override fun inflateBinding(): SocialActivityStrangerConversationListBinding {
        MethodTracer.i(20063)
        val binding = SocialActivityStrangerConversationListBinding.inflate(layoutInflater)
        MethodTracer.o(20063)

        return binding
    }

    /**
     * ViewModelProviders.of(this) scopes the model to this activity, so the same instance is
     * returned across configuration changes.
     */
    override fun viewModelCreate(): SocialConversationListViewModel {
        MethodTracer.i(20064)
        val model = ViewModelProviders.of(this).get(SocialConversationListViewModel::class.java)
        MethodTracer.o(20064)
        return model
    }

    /**
     * Created in onCreate. The dialog callbacks call it with ?. so they do nothing while it is
     * null.
     */
    private var useCase: SocialConversationListUseCase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(20058)
        // Set before super.onCreate and reset in onDestroy, so the tracker is enabled for the
        // activity's whole lifetime.
        ImEventTracker.enabled = true
        super.onCreate(savedInstanceState)
        useCase = SocialConversationListUseCase()
        // Must be read before the setup calls below, since each of them branches on this flag.
        fromLive = intent.getBooleanExtra(KEY_FROM_LIVE, false)
        overridePendingTransition(R.anim.base_enter_righttoleft, R.anim.base_no_anim)
        setupWindowFlags()
        setupTitleBar()
        setupHeader()
        addConversationFragment()
        MethodTracer.o(20058)
    }

    override fun onDestroy() {
        MethodTracer.i(20059)
        super.onDestroy()
        ImEventTracker.enabled = false
        conversationFragment = null
        MethodTracer.o(20059)
    }

    override fun onResume() {
        MethodTracer.i(20060)
        super.onResume()
        // In normal mode, notifications are turned off while this list is visible.
        updateNotificationState(false)
        MethodTracer.o(20060)
    }

    override fun onPause() {
        MethodTracer.i(20061)
        super.onPause()
        // Turns notifications back on when the list leaves the foreground; live mode leaves the
        // setting untouched.
        updateNotificationState(true)
        MethodTracer.o(20061)
    }

    override fun initView() {

    }

    override fun initData() {
    }

    /**
     * replace leaves only this fragment in fragment_container. commitAllowingStateLoss avoids the
     * exception a plain commit throws after state has been saved.
     */
    fun addConversationFragment() {
        MethodTracer.i(20068)
        conversationFragment = SocialStrangerConversationListFragment.newInstance(fromLive)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, conversationFragment!!).commitAllowingStateLoss()
        MethodTracer.o(20068)

    }

    /**
     * Normal mode returns at once and keeps the default window. Live mode removes the translucent
     * flags, lets content lay out behind the status and navigation bars, and makes both bars
     * transparent.
     */
    fun setupWindowFlags() {
        MethodTracer.i(20065)
        if (!fromLive) {
            MethodTracer.o(20065)
            return
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        MethodTracer.o(20065)
    }

    fun setupTitleBar() {
        MethodTracer.i(20066)
        // The back text goes through onBackPressed, so back presses and this button follow the
        // same path.
        mBinding.titleContainer.backText.setOnClickListener {
            MethodTracer.i(20071)
            CobraClickReport.startTrace(it)
            onBackPressed()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(20071)
        }
        mBinding.titleContainer.moreText.setOnClickListener {
            MethodTracer.i(20072)
            CobraClickReport.startTrace(it)
            SocialLanvoTixTracker.trackMessageSettingsGreet()
            showRightMoreOptionsDialog()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(20072)
        }
        FontManager.applyPbTypeface(mBinding.titleContainer.moreText)
        mBinding.titleContainer.titleText.text = getString(R.string.say_hi2)
        MethodTracer.o(20066)
    }

    /**
     * Normal mode shows the divider, hides bgView and keeps the container's layout height. Live
     * mode resizes the container, gives it the live room background and makes bgView a
     * tap-to-close area.
     */
    fun setupHeader() {
        MethodTracer.i(20067)
        if (!fromLive) {
            mBinding.viewLine.setVisible()
            mBinding.bgView.setGone()
            MethodTracer.o(20067)
            return
        }
        val layoutParams = mBinding.contentContainer.layoutParams
        // Panel height is 80% of status bar plus screen height, rounded. For example, (72
        // + 2000) * 0.8 = 1657.6 gives 1658 px.
        layoutParams.height =
            ((this@SocialConversationListStrangerActivity.getStatusBarHeight() + ScreenUtils.getScreenHeight(applicationContext.applicationContext)) * 0.8f).roundToInt()
         mBinding.contentContainer.layoutParams = layoutParams
         mBinding.contentContainer.background = ContextCompat.getDrawable(this, R.drawable.base_bg_top_liveroom_conversations)
        mBinding.viewLine.setGone()
        mBinding.bgView.setVisible()
        // bgView is visible only in live mode, so tapping outside the panel closes the activity
        // only there.
        mBinding.bgView.setOnClickListener {
            MethodTracer.i(20073)
            CobraClickReport.startTrace(it)
            finish()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(20073)
        }
        MethodTracer.o(20067)
    }

    /**
     * The argument is ignored when fromLive is true.
     */
    fun updateNotificationState(enable: Boolean) {
        MethodTracer.i(20069)
        if (!fromLive) {
            SocialConversationMainMessageNotificationUtil.setNotifyEnabled(enable)
        }
        MethodTracer.o(20069)
    }

    private fun showRightMoreOptionsDialog() {
        MethodTracer.i(20070)
        // The order of the labels sets the sheet's order: read is first and clear is second.
        val optionList = ArrayList<String>()
        optionList.add(resources.getString(R.string.message_more_options_read))
        optionList.add(resources.getString(R.string.message_more_options_clear))
        SpiderDialogActionSheetDialogBuilder().apply {
            setTitleVisible(false)
            setItems(optionList)
            setItemClickListener { content, position ->
                MethodTracer.i(20056)
                // The bounds check guards the list lookup. The action is then chosen by comparing
                // the label text with the resource strings, not by the index, so reordering
                // optionList does not change which action runs.
                if (position in 0 until optionList.size) {
                    if(optionList[position] == resources.getString(R.string.message_more_options_read)){
                        useCase?.markStrangerConversationRead(this@SocialConversationListStrangerActivity) //标记所有陌生人为已读
                    }
                    else if (optionList[position] == resources.getString(R.string.message_more_options_clear)) {
                        // Runs the asynchronous conversation delete with this activity and the
                        // constant 7 as arguments.
                        useCase?.asyncDeleteConversation(this@SocialConversationListStrangerActivity, 7)
                    }
                }
                MethodTracer.o(20056)
            }
        }.build().show(supportFragmentManager, SpiderDialogUtil.formatNow())
        MethodTracer.o(20070)
    }
}
