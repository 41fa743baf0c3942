/*
 * Shows the turntable operation screen as a full-window activity that hosts
 * LiveRoomOperationTurntableOperateFragment in flContainer. start packs a live id, the turntable
 * data and an entrance type into extras. onCreate sets the layout, registers with EventBus, makes
 * the system bars transparent, plays the enter animation, wires a root click that closes the
 * screen and adds the fragment built from the current field values. Both the root click and
 * CloseLiveEvent close through finish, which plays the exit animation. The three fields are saved
 * to the state bundle and read back from it when the activity is recreated.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.view.WindowCompat
import app.navhome.CloseLiveEvent
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.ui.fragment.LiveRoomOperationTurntableOperateFragment
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationTurntableActivityOperationBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomOperationTurntableOperateActivity : BaseActivity() {

    companion object {

        const val TAG = "LiveRoomOperationTurntableOperateActivity"

        const val KEY_TURNTABLE_LIVE_ID = "KEY_TURNTABLE_LIVE_ID"
        const val KEY_TURNTABLE_DATA = "KEY_TURNTABLE_DATA"
        const val KEY_ENTRANCE_TYPE = "KEY_ENTRANCE_TYPE"

        //Entrance from use
        const val TYPE_ENTRANCE_USE = 0
        //Entrance from result
        const val TYPE_ENTRANCE_RESULT = 1

        /**
         * Uses the same three keys that onSaveInstanceState writes and getBundleData reads back.
         */
        fun start(
            context: Context,
            liveId: Long,
            turntableInfo: LiveRoomOperationTurntableInfoBizModel?,
            entranceType: Int
        ) {
            MethodTracer.i(6912)
            val intent = Intent(context, LiveRoomOperationTurntableOperateActivity::class.java)
            intent.putExtra(KEY_TURNTABLE_LIVE_ID, liveId)
            intent.putExtra(KEY_TURNTABLE_DATA, turntableInfo)
            intent.putExtra(KEY_ENTRANCE_TYPE, entranceType)
            context.startActivity(intent)
            MethodTracer.o(6912)
        }
    }

    // 直播间id
    private var turntableLiveId: Long = 0L

    // 大转盘数据
    private var turntableInfo: LiveRoomOperationTurntableInfoBizModel? = null

    // 入口类型,见 TYPE_ENTRANCE_USE / TYPE_ENTRANCE_RESULT
    private var entranceType: Int = 0

    /**
     * Inflates the layout the first time it is read and keeps that instance, so setContentView and
     * the click wiring work on the same views.
     */
    private val mBinding: LiveRoomOperationTurntableActivityOperationBinding by lazy {
        MethodTracer.i(6915)
        val initializer = LiveRoomOperationTurntableActivityOperationBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
        MethodTracer.o(6915)
        initializer
    }

    /**
     * Each read builds a new local lazy, but it resolves to mBinding, so the layout is still
     * inflated only once.
     */
    val binding: LiveRoomOperationTurntableActivityOperationBinding get() {
        MethodTracer.i(6917)
        val value by lazy { mBinding }
        MethodTracer.o(6917)
        return value
    }
    

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(6918)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // EventBus throws if a subscriber that is already registered registers again, so
        // registration happens only when it is absent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setImmersiveWindow()
        // 设置入场动画
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)

        initCloseClick()
        // replace, not add, so a fragment that the FragmentManager restored on recreation is
        // swapped for a new one built from the current fields.
        showOperateFragment()

        MethodTracer.o(6918)
    }

    private fun showOperateFragment() {
        MethodTracer.i(6927)
        supportFragmentManager.beginTransaction().run {
            replace(
                R.id.flContainer,
                LiveRoomOperationTurntableOperateFragment.newInstance(
                    turntableLiveId,
                    turntableInfo,
                    entranceType
                )
            )
            commit()
        }
        MethodTracer.o(6927)
    }

    private fun initCloseClick() {
        MethodTracer.i(6925)
        // Any click that reaches the root view, and that no child consumes, closes the activity.
        binding.root.limitClick {
            MethodTracer.i(6913)
            finish()
            MethodTracer.o(6913)
        }
        MethodTracer.o(6925)
    }

    /**
     * On API 30 and above it lays the content out edge to edge and lets a swipe show the bars for
     * a moment. Below that it uses the older layout flags. In both branches the navigation bar is
     * transparent.
     */
    fun setImmersiveWindow() {
        MethodTracer.i(6926)
        StatusBarUtils.setWindowTransparentStatusBar(window)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.navigationBarColor = Color.TRANSPARENT
            window.insetsController?.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = Color.TRANSPARENT
        }
        MethodTracer.o(6926)
    }

    /**
     * Applies the bar setup again each time the window gets focus back, so the transparent,
     * edge-to-edge state holds after focus changes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        MethodTracer.i(6919)
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            setImmersiveWindow()
        }
        MethodTracer.o(6919)
    }

    /**
     * The exit transition is set right after super.finish so the sheet slides out on both close
     * paths.
     */
    override fun finish() {
        MethodTracer.i(6922)
        super.finish()
        // 设置出场动画
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
        MethodTracer.o(6922)
    }

    /**
     * Matches the guarded registration in onCreate, so no subscriber stays registered after the
     * activity is gone.
     */
    override fun onDestroy() {
        MethodTracer.i(6923)
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        MethodTracer.o(6923)
    }

    /**
     * MAIN mode delivers the event on the main thread, whichever thread posted it, so finish runs
     * where the activity expects it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseLiveEvent(event: CloseLiveEvent) {
        MethodTracer.i(6924)
        finish()
        MethodTracer.o(6924)
    }

    /**
     * Stores the three fields under the extra keys so getBundleData can restore them on
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        MethodTracer.i(6921)
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_TURNTABLE_LIVE_ID, turntableLiveId)
        outState.putParcelable(KEY_TURNTABLE_DATA, turntableInfo)
        outState.putInt(KEY_ENTRANCE_TYPE, entranceType)
        MethodTracer.o(6921)
    }

    /**
     * Restores only when a saved bundle exists. The safe cast leaves turntableInfo null if the
     * stored parcelable is missing or of another type, and missing numbers come back as 0.
     */
    override fun getBundleData(isRecreate: Boolean?, savedInstanceState: Bundle?) {
        MethodTracer.i(6920)
        super.getBundleData(isRecreate, savedInstanceState)
        if (savedInstanceState != null) {
            turntableLiveId = savedInstanceState.getLong(KEY_TURNTABLE_LIVE_ID)
            turntableInfo =
                savedInstanceState.getParcelable<Parcelable>(KEY_TURNTABLE_DATA) as? LiveRoomOperationTurntableInfoBizModel
            entranceType = savedInstanceState.getInt(KEY_ENTRANCE_TYPE)
        }
        MethodTracer.o(6920)
    }
}
