/*
 * A full-screen overlay where the user edits the remark for a target user, taking the user id,
 * initial remark and source code from intent extras and submitting through the view model; the
 * screen closes only when the LiveData reports success. The panel is kept above the soft keyboard
 * in one of two ways. On API 30 and above, the insets animation callback shifts the panel up by
 * the keyboard height minus the navigation bar height, and falls back to a bottom margin after
 * repeated zero offsets. On older versions, the insets listener sets the bottom margin itself.
 * Both paths share imeHeight and imeVisible, which the insets listener writes.
 */
package com.zentezo.heiye.mine.profile.remark.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileRemarkActivityUpdateBinding
import com.zentezo.heiye.mine.profile.main.lanvoTix.MineProfileMainLanvoTixService
import com.zentezo.heiye.mine.profile.remark.mvvm.viewModel.MineProfileRemarkViewModel
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.dorvinia.cylavik.lzlogan.Logz

class MineProfileRemarkUpdateActivity :
    CommonBaseViewModelActivity<MineProfileRemarkActivityUpdateBinding, MineProfileRemarkViewModel>() {

    private var source: Int = 0       // 0=unknown 1=homepage 2=room 3=im
    private var targetUserId: Long = 0L
    private var initialRemark: String = ""
    /**
     * Holds the remark as last sent, with its newlines removed.
     */
    private var submittedRemark: String = ""
    /**
     * Created once and reused, so that removeCallbacks can cancel any earlier posting of the same
     * fallback before it is posted again.
     */
    private var keyboardOffsetRunnable: Runnable? = null
    private var imeVisible = true
    /**
     * Counts consecutive zero offsets in applyKeyboardOffset; six in a row trigger the margin
     * fallback.
     */
    private var stableCount = 0
    private var imeHeight: Int = 0
    /**
     * Once set, applyKeyboardOffset returns at once, so the translation stops changing and the
     * margin fallback stands.
     */
    private var offsetLocked = false

    private fun readIntentExtras() {
        // Missing extras give 0, "" and 0; a source of 0 then reports "" in getSource.
        targetUserId = intent.getLongExtra(MINE_PROFILE_REMARK_TARGET_USER_ID_KEY, 0L)
        initialRemark = intent.getStringExtra(MINE_PROFILE_REMARK_REMARK_KEY) ?: ""
        source = intent.getIntExtra(MINE_PROFILE_REMARK_SOURCE_KEY, 0)
    }

    override fun inflateBinding(): MineProfileRemarkActivityUpdateBinding {
        return MineProfileRemarkActivityUpdateBinding.inflate(layoutInflater)
    }

    override fun viewModelCreate(): MineProfileRemarkViewModel {
        return ViewModelProviders.of(this).get(MineProfileRemarkViewModel::class.java)
    }

    override fun initView() {
        readIntentExtras()
        StatusBarUtils.setWindowTransparentStatusBar(window)
        window.navigationBarColor = Color.BLACK

        // A tap on the background outside the panel closes the screen.
        mBinding.viewBackground.limitClick { finish() }
        // The empty handler takes taps on the panel, so they do not reach the background and close
        // the screen.
        mBinding.mineProfileRemarkUpdateView.limitClick { /* consume clicks on the panel */ }

        // Posted to the view's queue, so the keyboard request runs after initView has returned.
        mBinding.mineProfileRemarkUpdateView.post { mBinding.mineProfileRemarkUpdateView.showWithKeyboard() }
        setTitleClickCallback()

        // From API 30 the listener only records the keyboard state, and the animation callback
        // moves the panel. Below API 30 the listener applies a bottom margin on each insets
        // dispatch.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewCompat.setOnApplyWindowInsetsListener(mBinding.mineProfileRemarkUpdateView) { _, insets ->
                val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
                val height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                Logz.tag("MineProfileRemarkUpdateActivity").i("setOnApplyWindowInsetsListener imeVisible=$visible imeHeight=$height")
                imeHeight = height
                imeVisible = visible
                insets
            }
            setupImeAnimation()
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(mBinding.mineProfileRemarkUpdateView) { _, insets ->
                val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
                val height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                Logz.tag("MineProfileRemarkUpdateActivity").i("setOnApplyWindowInsetsListener imeVisible=$visible imeHeight=$height")
                imeHeight = height
                imeVisible = visible
                adjustBottomMargin(visible, height)
                insets
            }
        }
    }

    private fun adjustBottomMargin(isKeyboardOpen: Boolean, imeHeight: Int) {
        // Returns only when neither the new height nor the stored height is positive. For example,
        // with 800 stored, a closed keyboard reporting 0 still passes, sets the margin to 0 and
        // stores 0; a second 0 then returns here.
        if (imeHeight <= 0 && this.imeHeight <= 0) return
        this.imeHeight = imeHeight
        mBinding.mineProfileRemarkUpdateView.apply {
            val params = layoutParams as? ConstraintLayout.LayoutParams
            params?.let {
                it.bottomMargin = if (isKeyboardOpen) imeHeight else 0
                layoutParams = it
            }
        }
    }

    override fun initData() {
        // Every result dismisses the progress dialog, but only true closes the screen; false
        // leaves the panel open so the user can try again.
        mViewModel.getMineRemarkUpdateLiveData().observe(this, Observer {
            dismissProgressDialog()
            if (it) {
                finish()
            }
        })
    }


    private fun applyKeyboardOffset(insets: WindowInsetsCompat) {
        if (offsetLocked) return
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // For example, imeBottom 900 and navBottom 120 give 780, so the panel moves up by 780 px.
        // Early in the animation imeBottom can be smaller than navBottom, which clamps the offset
        // to 0.
        val offset = (imeBottom - navBottom).coerceAtLeast(0)
        Logz.tag("MineProfileRemarkUpdateActivity").i("applyKeyboardOffset imeBottom = $imeBottom navBottom = $navBottom offset = $offset")
        if (offset <= 0) {
            // no usable offset yet: retry a few times, then fall back to the bottom margin
            if (keyboardOffsetRunnable == null) {
                keyboardOffsetRunnable = Runnable {
                    Logz.tag("MineProfileRemarkUpdateActivity").i("ex runnable mIMEHeight = $imeHeight mImeVisible = $imeVisible")
                    adjustBottomMargin(imeVisible, imeHeight)
                }
            }
            // Each zero offset cancels the pending fallback and reposts it 100 ms later, so the
            // fallback runs only once the offsets stop arriving. On the sixth zero in a row it is
            // posted at once and the offset is locked.
            stableCount++
            mBinding.root.removeCallbacks(keyboardOffsetRunnable)
            if (stableCount >= 6) {
                stableCount = 0
                offsetLocked = true
                mBinding.root.post(keyboardOffsetRunnable)
            } else {
                mBinding.root.postDelayed(keyboardOffsetRunnable, 100)
            }
        } else {
            // A usable offset resets the zero count and cancels any pending margin fallback.
            stableCount = 0
            keyboardOffsetRunnable?.let { mBinding.root.removeCallbacks(it) }
            mBinding.mineProfileRemarkUpdateView.translationY = -offset.toFloat()
        }
    }

    private fun setupImeAnimation() {
        ViewCompat.setWindowInsetsAnimationCallback(
            mBinding.root,
            object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
                    Logz.tag("MineProfileRemarkUpdateActivity").i("onProgress")
                    applyKeyboardOffset(insets)
                    return insets
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0, 0 removes the window transition animation when the screen opens; finish does
        // the same when it closes.
        overridePendingTransition(0, 0)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // After a state restore, the intent's remark is set on the panel again and the callbacks
        // are registered again.
        setTitleClickCallback()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    private fun setTitleClickCallback() {
        // An empty initial remark leaves the panel's text as it is.
        if (initialRemark.isNotEmpty()) {
            mBinding.mineProfileRemarkUpdateView.setRemark(initialRemark)
        }
        mBinding.mineProfileRemarkUpdateView.setCallbacks(
            confirm = { remark ->
                MineProfileMainLanvoTixService.get()
                    .reportRemarkConfirmAppClick(targetUserId, getSource())
                showProgressDialog(string(R.string.loading), true) {
                    // The lambda passed with the progress dialog reopens the keyboard on the
                    // panel.
                    mBinding.mineProfileRemarkUpdateView.showWithKeyboard()
                }
                // newlines are stripped before submitting
                submittedRemark = remark.replace("\n", "")
                mViewModel.updateUserRemark(
                    targetUserId,
                    submittedRemark
                )
            },
            cancel = {
                finish()
            }
        )
    }

    /**
     * Maps the source code to the label sent with the confirm click report; any code other than 1,
     * 2 or 3 gives "".
     */
    private fun getSource(): String {
        return when (source) {
            SOURCE_HOMEPAGE -> "homepage"
            SOURCE_ROOM -> "room"
            SOURCE_IM -> "im"
            else -> ""
        }
    }

    companion object {
        const val MINE_PROFILE_REMARK_SOURCE_KEY = "MINE_PROFILE_REMARK_SOURCE_KEY"
        const val MINE_PROFILE_REMARK_TARGET_USER_ID_KEY = "MINE_PROFILE_REMARK_TARGET_USER_ID_KEY"
        const val MINE_PROFILE_REMARK_REMARK_KEY = "MINE_PROFILE_REMARK_REMARK_KEY"

        const val SOURCE_HOMEPAGE = 1
        const val SOURCE_ROOM = 2
        const val SOURCE_IM = 3

        fun launch(context: Context, source: Int, targetUserId: Long, remark: String = "") {
            val intent = Intent(context, MineProfileRemarkUpdateActivity::class.java)
            // A context that is not an activity must start the screen in a new task, which is why
            // these contexts get FLAG_ACTIVITY_NEW_TASK.
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(MINE_PROFILE_REMARK_SOURCE_KEY, source)
            intent.putExtra(MINE_PROFILE_REMARK_TARGET_USER_ID_KEY, targetUserId)
            // The remark defaults to "", so this extra is always written.
            intent.putExtra(MINE_PROFILE_REMARK_REMARK_KEY, remark)
            context.startActivity(intent)
        }
    }
}
