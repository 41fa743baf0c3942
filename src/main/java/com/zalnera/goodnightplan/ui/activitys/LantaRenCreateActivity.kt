/*
 * Screen where the user types a name and asks the view model to create a room, then hands the
 * returned id to GNPVoiceCallManager and closes. A TextWatcher on the input feeds
 * renderInputStatus, which draws the "count/limit" tip and enables the create button only while
 * there is text. The last submitted text is saved to the session through RxDB and read back at
 * startup to prefill the field.
 */
package com.zalnera.goodnightplan.ui.activitys

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import sessionkeys.SessionKeys
import app.core.support.tracking.EventTracker
import app.core.support.mvvm.data.Resource
import com.zalnera.base.ext.setTopOffset
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zalnera.goodnightplan.R
import com.zalnera.goodnightplan.engines.GNPVoiceCallManager
import com.zalnera.goodnightplan.guard.CallGuard
import com.zalnera.goodnightplan.viewmodel.VRCreateViewModel
import app.ui.widget.DebouncedClickListener
import com.dorvinia.cylavik.common.base.models.EventBusHelper
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils

class LantaRenCreateActivity : VmV2BaseActivity<VRCreateViewModel>() {
    override val layoutReIds: Int
        get() = R.layout.good_night_plan_activity_voice_room_create

    override val viewModel: VRCreateViewModel by lazy {
        ViewModelProviders.of(this).get(VRCreateViewModel::class.java)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, LantaRenCreateActivity::class.java))
        }
    }

    /**
     * Character count from the last text change; the create click reads it to decide whether to
     * submit.
     */
    private var mInputLength = 0

    private val MAX_EDIT_CONTENT_LENGTH = 20
    /**
     * 20 * 3 = 60; the create click refuses input longer than this, while the counter tip shows
     * the limit as 20.
     */
    private val MAX_EDIT_CONTENT_BYTES = MAX_EDIT_CONTENT_LENGTH * 3

    private val whiteForegroundColorSpan: ForegroundColorSpan by lazy {
        ForegroundColorSpan(ColorUtils.getColor(R.color.white))
    }
    private val white30ForegroundColorSpan: ForegroundColorSpan by lazy {
        ForegroundColorSpan(ColorUtils.getColor(R.color.white_30))
    }

    /**
     * Builds the tip from left and right, e.g. left 5 and right 20 gives "5/20", and records left
     * as the current input length.
     */
    private fun renderInputStatus(s: Editable, left: Int, right: Int) {
        try {
            val inputCount = "$left/$right"
            val inputCountStr = inputCount!!.toString()
            // For "5/20" the slash sits at index 1, so the count span covers indices [0, 1).
            val firstBackSplitIndex = inputCountStr.indexOf("/")
            val secondFrontSplitIndex = inputCountStr.indexOf("/") + 1
            val secondBackSplitIndex = inputCountStr.length - 1
            val builderNumTip = SpannableString(inputCountStr)
            // current count is highlighted once there is input, the limit stays dimmed
            builderNumTip.setSpan(
                    if (left > 0) whiteForegroundColorSpan else white30ForegroundColorSpan,
                    0, firstBackSplitIndex,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            builderNumTip.setSpan(
                    white30ForegroundColorSpan,
                    secondFrontSplitIndex, secondBackSplitIndex,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // Any failure while building the tip is swallowed; the button update below sits
            // outside the try, so it still runs.
            findViewById<TextView>(R.id.tvLantaRenTextNumTip).text = builderNumTip
        } catch (th: Throwable) {
            // Ignore
        }

        mInputLength = left
        // Zero characters disables and dims the button, so an empty name cannot be submitted by
        // click.
        findViewById<TextView>(R.id.tvLantaRenCreateButton).isEnabled = mInputLength > 0
        findViewById<TextView>(R.id.tvLantaRenCreateButton).setTextColor(
                if (mInputLength > 0)
                    ColorUtils.getColor(R.color.white)
                else
                    ColorUtils.getColor(R.color.white_30)
        )
    }

    override fun onMounted() {
        super.onMounted()

        EventBusHelper.register(this)
    }

    override fun onObserver() {
        // Only a successful result with non-null data closes the screen; failures and null ids
        // leave it open for another try.
        viewModel.createLantaRenResult.observe(this, Observer { resource: Resource<Long> ->
            if (resource.isSuccess()) {
                resource.getData()?.let {
                    GNPVoiceCallManager.onCreateLantaRen(it.toLong())
                    finish()
                }
            }
        })
    }

    private fun loadLocalCreateTip() {
        // The session read runs in getData through RxDB and its value comes back to onSucceed; a
        // missing entry falls back to an empty string.
        RxDB.getDBData(object : RxDB.RxGetDBDataListener<String> {
            override fun getData(): String = SessionManager.getSession().getValue(SessionKeys.createRoomTipKey(), "") as String

            override fun onSucceed(result: String?) {
                result?.let {
                    // An empty stored tip leaves the field untouched; otherwise setText fires the
                    // TextWatcher, which refreshes the counter and button, and the cursor is moved
                    // to the end.
                    if (0 != it.count()) {
                        findViewById<EditText?>(R.id.editLantaRenCreate)?.setText(it)
                        findViewById<EditText?>(R.id.editLantaRenCreate)?.setSelection(it.count())
                    }
                }
            }

            override fun onFail() {
                //Ignore
            }
        })
    }

    override fun onPreInit() {
        var statusBarHeight = 0
        try {
            // Looks up the platform's status bar height dimension by name; if it is absent or the
            // lookup throws, the height stays 0 and no offset is applied.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            statusBarHeight = if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        } catch (e: Exception) {
            // Ignore
        }

        if (statusBarHeight > 0) {
            findViewById<RelativeLayout>(R.id.clVoiceCreateRoot).setTopOffset(statusBarHeight)
        }
        findViewById<IconFontTextView>(R.id.clVoiceCreateDimiss).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvLantaRenCreateButton).setOnClickListener(object : DebouncedClickListener(500L) {
            override fun onDebouncedClick(view: View?) {
                // When CallGuard refuses, the click does nothing at all.
                if (CallGuard.instance.isCallAllowed()) {
                    // 创建房间
                    if (mInputLength > MAX_EDIT_CONTENT_BYTES) {
                        ToastUtils.showToast(this@LantaRenCreateActivity, ColorUtils.getString(R.string.good_night_plan_create_create_error_tip))
                        return
                    }

                    // The same text is sent to the view model and then saved as the next prefill,
                    // whether or not creation later succeeds.
                    val input = findViewById<EditText?>(R.id.editLantaRenCreate)?.text?.toString()
                    viewModel.onCreateLantaRen(input)
                    setLocalCreateTip(findViewById<EditText?>(R.id.editLantaRenCreate)?.text?.toString())
                    EventTracker.track("", "")
                }
            }
        })

        findViewById<EditText>(R.id.editLantaRenCreate).requestFocus()
        findViewById<EditText>(R.id.editLantaRenCreate).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // String.count() counts UTF-16 chars, so a character outside the Basic
                // Multilingual Plane adds 2 to the tip.
                renderInputStatus(s!!, text.count(), MAX_EDIT_CONTENT_LENGTH)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        loadLocalCreateTip()
    }

    /**
     * A null tip is skipped; otherwise the write is handed to RxDB as a SaveLocalCreateTipTask.
     */
    private fun setLocalCreateTip(tip: String?) {
        tip?.run {
            RxDB.setDBData(SaveLocalCreateTipTask(this))
        }
    }

    override fun showPlayerView(): Boolean = false

}
