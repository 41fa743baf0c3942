/*
 * Runs a dialog-style screen that records a voice clip, optionally lets the user pick a tag, and
 * then either opens PublicTrendActivity with the clip or returns it as an activity result. The
 * companion launchers choose the mode through intent extras, and launchForResult also places the
 * media being edited in the shared currentMedia field together with a version number. onCreate
 * reads the extras, builds the view, then creates the recorder and player and asks for
 * permissions. Record-view callbacks drive the recorder and player, while the recorder reports the
 * finished path through onSuccess. Completion runs through onRecordCompleted and submitVoice,
 * which reads the tag choice from tagList, filled by an Rx request when tags are needed.
 */
package com.zentezo.heiye.trend.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.bean.TrendVoice
import com.zentezo.heiye.trend.ui.adapter.TrendVoiceTagAdapter
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.zentezo.hy.basic.ui.activity.ActivityLaucher
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.bean.BaseCommonMedia
import com.zentezo.hy.common.bean.TrendCommonMedia
import com.zentezo.hy.common.ui.widget.EditRecordVoiceView
import com.zentezo.hy.common.utils.voice.EditVoiceRecorder
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPTrendTagList
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz

import app.common.AppContextHolder
import app.base.core.user.UserHelper
import app.platform.component.monitor.page.back.AppExitHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.platform.social.trend.event.VoiceDeletedEvent
import app.platform.social.trend.model.TrendVoiceTag
import app.platform.common.basic.utils.KeyboardUtils
import app.platform.common.basic.utils.StatusBarHelper
import app.platform.common.basic.utils.shape.ShapeDrawableFactory
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import app.platform.common.basic.utils.thread.ThreadPoolHelper
import app.platform.common.basic.utils.thread.ThreadUtils
import app.rx3.ResponseObserver
import app.platform.common.media.voice.VoiceManager
import app.platform.common.media.voice.player.VoiceMediaController

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File

import kotlinx.android.synthetic.main.dialog_trend_voice_record_view.*

import org.greenrobot.eventbus.EventBus

class TrendVoiceDialogActivity : NeedLoginOrRegisterActivity(),
    EditVoiceRecorder.OnVoiceRecordListener {
    /**
     * Created in onCreate after initView, so record-view callbacks use safe calls and do nothing
     * if they fire before it exists.
     */
    private var mRecorder: EditVoiceRecorder? = null
    private var mediaController: VoiceMediaController? = null
    private var tagAdapter: TrendVoiceTagAdapter? = null
    @Volatile
    private var mVoicePath: String? = null //语音地址
    /**
     * When false, initView hides the tag UI, requestVoiceTagList returns at once, and submitVoice
     * skips the tag check.
     */
    private var needTag: Boolean = false //是否需要选择语音标签
    /**
     * Set true only by launchForResult; submitVoice uses it to choose between setting a result and
     * opening PublicTrendActivity.
     */
    private var needCallback: Boolean = false //是否通过Activity再返回一次
    /**
     * Passed to the permission request and matched in onRequestPermissionsResult, whose parameter
     * of the same name hides it, hence this.requestCode there.
     */
    private val requestCode = 1000
    /**
     * The same list instance is handed to TrendVoiceTagAdapter, so handleTagList edits it in place
     * and then notifies the adapter; once loaded, index 0 holds the custom tag entry.
     */
    var tagList = ArrayList<TrendVoiceTag>()
    private var entry: Int = 2
    /**
     * Captured when the instance is built, after launchForResult has already incremented the
     * counter: launch A makes it 1 and A keeps 1, so after a later launch B raises it to 2, A's
     * onDestroy sees 1 != 2 and leaves B's media alone.
     */
    private val mCurrentMediaVersion = currentMediaVersion
    /**
     * Holds the tag-request subscription so onDestroy can cancel a reply that arrives after the
     * screen is gone.
     */
    private var compositeDisposable = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(66541)
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 5) {
            overridePendingTransition(
                R.anim.base_anim_aty_bottom_enter,
                R.anim.base_no_anim
            )
        }
        StatusBarHelper.applyTranslucent(this)
        StatusBarHelper.setLightStatusBar(this, true)
        setContentView(R.layout.dialog_trend_voice_record_view, true)
        // Must run before initView, which branches on needTag.
        readIntentExtras()
        initView()
        Logz.i("onCreate")
        mRecorder = EditVoiceRecorder(this, VoiceManager.getInstance().getRecordPath())
        mRecorder?.setOnVoiceRecordListener(this)
        mediaController = VoiceMediaController(this)
        // A denial is handled in onRequestPermissionsResult, which finishes the activity.
        checkRecordPermission()
        MethodTracer.exit(66541)
    }

    private fun readIntentExtras() {
        MethodTracer.enter(66542)
        // launchFromContext puts no extras, so that path gets entry 2, needTag false and
        // needCallback false; launchForResult puts no entry, so it also gets 2.
        entry = intent.getIntExtra("entry", 2)
        needTag = intent.getBooleanExtra("needTag", false)
        needCallback = intent.getBooleanExtra("needCallback", false)
        MethodTracer.exit(66542)
    }


    override fun onDestroy() {
        MethodTracer.enter(66544)
        super.onDestroy()
        Logz.i("onDestory")
        // Clearing the shared media here keeps a later launch from seeing this session's media,
        // unless a later launch has already set its own.
        if (mCurrentMediaVersion == currentMediaVersion) {
            currentMedia = null
        }
        // Recorder, view and player are released before the subscription is disposed; disposing
        // keeps a late tag reply from reaching the adapter.
        mRecorder?.stopRecord()
        vTrendEditRecordView?.release()
        mediaController?.onDestroy()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        MethodTracer.exit(66544)
    }

    private fun initView() {
        MethodTracer.enter(66543)
        // Without tags the screen is a translucent overlay, and a tap on the background closes it.
        if (!needTag) {
            flVoiceLayoutBg.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_15
                )
            )
            tvVoiceTagTitle.visibleOrGone(false)
            rvVoiceTagListview.visibleOrGone(false)
            icClose.visibleOrGone(false)
            flVoiceLayoutBg.click {
                finish()
            }
            // An empty handler makes the record view clickable, so it consumes taps on itself.
            vTrendEditRecordView.click {
            }
        }
        try {
            // The status bar is made translucent in onCreate, so the close icon is pushed below
            // it: on a 3x screen 16dp is 48px, and with a 72px status bar topMargin is 120px. A
            // parent that is not a RelativeLayout makes the cast throw, which is caught and
            // logged.
            if (icClose.layoutParams != null) {
                val lp = icClose.layoutParams as RelativeLayout.LayoutParams
                val topMargin = DensityUtils.dpToPx(16.0f) + DensityUtils.getStatusBarHeight(this)
                lp.setMargins(DensityUtils.dpToPx(16.0f), topMargin, 0, 0)
                icClose.layoutParams = lp
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
        ShapeDrawableFactory.create(GradientDrawable.RECTANGLE)
            .topLeftRadius(12.0f)
            .topRightRadius(12.0f)
            .solidColor("#ffffff").into(vTrendEditRecordView)

        // Preloads media handed over by launchForResult, so its url becomes the playback and
        // submission path until a new recording replaces it.
        currentMedia?.let {
            mVoicePath = it.url
            this.vTrendEditRecordView?.setEditMedia(it)
        }
        this.vTrendEditRecordView?.setOnRecordListenter(object : EditRecordVoiceView.OnRecordListenter {
            // With no handed-over media, closing the record view just finishes. Otherwise it
            // submits using that media's duration and whatever path is current.
            override fun onDismiss() {
                MethodTracer.enter(38210)
                val media = currentMedia
                if (media == null) {
                    finish()
                    MethodTracer.exit(38210)
                    return
                }
                onRecordCompleted(media.duration)
                MethodTracer.exit(38210)
            }

            override fun onStartListenter() {
                MethodTracer.enter(38204)
                // Playback starts only if a path exists and nothing is already playing; each start
                // calls setUp with the path again.
                if (TextUtils.isEmpty(mVoicePath)) {
                    ToastUtils.show(
                        AppContextHolder.getContext(),
                        ""
                    )
                } else {
                    mediaController?.let {
                        if (!it.isPlaying()) {
                            mVoicePath?.let { path ->
                                it.setUp(path)
                                it.start()
                            }
                        }
                    }
                }
                MethodTracer.exit(38204)
            }

            override fun onStartRecord() {
                MethodTracer.enter(38203)
                // The view's limit in seconds is multiplied by 1000 before it goes to the
                // recorder, so maxRecordSec 60 becomes 60000.
                this@TrendVoiceDialogActivity.vTrendEditRecordView?.let { view ->
                    mRecorder?.setMaxDuration(view.maxRecordSec * 1000)
                    mRecorder?.startRecord()
                }
                MethodTracer.exit(38203)
            }

            override fun onStopListenter() {
                MethodTracer.enter(38206)
                stopPlayback()
                MethodTracer.exit(38206)
            }

            override fun onStopRecord() {
                MethodTracer.enter(38205)
                mRecorder?.stopRecord()
                MethodTracer.exit(38205)
            }

            override fun onCompleteRecord(i: Long) {
                MethodTracer.enter(38208)
                // The Long duration is narrowed to Int before the length check.
                onRecordCompleted(i.toInt())
                MethodTracer.exit(38208)
            }

            override fun onDeleteRecord() {
                MethodTracer.enter(38207)
                discardRecord()
                MethodTracer.exit(38207)
            }

            override fun onDeleteVoice(media: BaseCommonMedia) {
                MethodTracer.enter(38209)
                this@TrendVoiceDialogActivity.onVoiceDeleted(media)
                MethodTracer.exit(38209)
            }

        })

        icClose.click {
            finish()
        }
        // Adapter and activity share tagList; selection state lives in the TrendVoiceTag items,
        // which submitVoice later scans.
        tagAdapter = TrendVoiceTagAdapter(tagList)
        rvVoiceTagListview.adapter = tagAdapter
        rvVoiceTagListview.layoutManager = FlexboxLayoutManager(this)
        rvVoiceTagListview.setHasFixedSize(true)
        rvVoiceTagListview.addItemDecoration(object : RecyclerView.ItemDecoration() {
        })
        tagAdapter?.setOnItemClickListener { _, _, position, _ ->
            tagAdapter?.setSelect(position, false)
            // handleTagList marks only the entry it inserts at index 0 as selectable; a tap on an
            // entry whose flag is false hides the soft keyboard.
            if (!tagList[position].isSelectable) {
                KeyboardUtils.hideSoftInput(this@TrendVoiceDialogActivity, true)
            }
        }
        // Returns immediately unless needTag is set.
        requestVoiceTagList()
        MethodTracer.exit(66543)
    }

    override fun onRecording(time: Int, maxTime: Int) {
    }

    override fun onSuccess(path: String?, time: Long) {
        // The only place a fresh recording's path is stored; without it onRecordCompleted cannot
        // find the file.
        this.mVoicePath = path
    }

    override fun onError(msg: String?) {
        MethodTracer.enter(66545)
        // Empty or null messages are dropped so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(this, msg)
        }
        MethodTracer.exit(66545)
    }

    private fun discardRecord() {
        MethodTracer.enter(66547)
        // Stops playback first so the player is not reading a file that is about to be deleted.
        mediaController?.let {
            if (it.isPlaying()) {
                it.reset()
            }
        }
        if (!TextUtils.isEmpty(mVoicePath)) {
            var file = File(mVoicePath)
            if (file.exists()) {
                // Deletion runs on the IO executor, but mVoicePath is cleared right away, so
                // playback and submission are refused at once. A path taken from handed-over media
                // is deleted the same way if it names an existing file.
                ThreadUtils.execute(
                    {
                        file.delete()
                        false
                    },
                    ThreadPoolHelper.getIoExecutor()
                )
            }
            mVoicePath = null
        }
        MethodTracer.exit(66547)
    }

    private fun stopPlayback() {
        MethodTracer.enter(66546)
        mediaController?.let {
            // reset is called only while playing, so a stopped player is left untouched.
            if (it.isPlaying()) {
                it.reset()
            }
        }
        MethodTracer.exit(66546)
    }

    private fun requestVoiceTagList() {
        MethodTracer.enter(66553)
        if (!needTag) {
            MethodTracer.exit(66553)
            return
        }
        val responsePPTrendTagListbuilder = ZalneRaBusiness.ResponsePPTrendTagList.newBuilder()
        // Pairs the request, carrying the user's request head, with an empty response builder that
        // the task fills; setOP selects the operation.
        val rxTask = PBRxTask(
            ZalneRaBusiness.RequestPPTrendTagList.newBuilder().apply {
                setHead(UserHelper.getRequestHead())
                setQuery("")
            },
            responsePPTrendTagListbuilder
        )
        rxTask.setOP(12416)
        // The builder is turned into a message off the main thread, then results move to the main
        // thread because handleTagList changes the adapter.
        rxTask.observe().map {
            buildTagResponse(it)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<ResponsePPTrendTagList>() {
                override fun onSuccess(response: ResponsePPTrendTagList) {
                    MethodTracer.enter(41443)
                    handleTagList(response)
                    MethodTracer.exit(41443)
                }

                override fun onError(e: Throwable) {
                    MethodTracer.enter(41442)
                    super.onError(e)
                    MethodTracer.exit(41442)
                }

                override fun onSubscribe(d: Disposable) {
                    MethodTracer.enter(41440)
                    super.onSubscribe(d)
                    // Registering the disposable lets onDestroy cancel this request.
                    compositeDisposable.add(d)
                    MethodTracer.exit(41440)
                }

                // Example: names ["a","b"] with currentMedia.isPer false and tagName "b" give
                // [custom, a, b*]; with isPer true and tagName "x" they give [x*, a, b], where *
                // marks selected. With zero names the list stays empty and no custom entry is
                // added.
                private fun handleTagList(response: ResponsePPTrendTagList) {
                    MethodTracer.enter(41441)
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(response.prompt)
                    }
                    this@TrendVoiceDialogActivity.tagList.clear()
                    if (response.tagNamesCount > 0) {
                        for (item in response.tagNamesList) {
                            val entity = TrendVoiceTag()
                            entity.tagName = item
                            this@TrendVoiceDialogActivity.tagList.add(entity)
                        }
                        val allTag = TrendVoiceTag()
                        allTag.isSelectable = true
                        currentMedia?.let {
                            if (it.isPer) {
                                allTag.tagName = it.tagName
                                allTag.isSelected = true
                            } else {
                                for (item in this@TrendVoiceDialogActivity.tagList) {
                                    if (item.tagName == currentMedia?.tagName) {
                                        item.isSelected = true
                                        break
                                    }
                                }
                            }
                        }
                        // Inserted after the loop so the name match above only covers server tags;
                        // submitVoice treats index 0 as the custom tag.
                        this@TrendVoiceDialogActivity.tagList.add(0, allTag)
                        tagAdapter!!.notifyDataSetChanged()
                    }
                    MethodTracer.exit(41441)
                }
            })
        MethodTracer.exit(66553)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        MethodTracer.enter(66558)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first grant result is checked; a denial shows a toast and closes the
            // screen, while an empty result array changes nothing.
            this.requestCode -> if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showLong(
                    AppContextHolder.getContext(),
                    resources.getString(R.string.social_public_trend_permission_eeror)
                )
                finish()
            }
            else -> {
            }
        }
        MethodTracer.exit(66558)
    }

    private fun onRecordCompleted(time: Int) {
        MethodTracer.enter(66548)
        // A duration of 0 is rejected with a toast before any file check.
        if (time < 1) {
            ToastUtils.show(this, "录制时间太短")
            MethodTracer.exit(66548)
            return
        }
        if (!TextUtils.isEmpty(mVoicePath)) {
            var path = File(mVoicePath)
            // If the path is set but no file exists there, nothing is shown and nothing is
            // submitted.
            if (path.exists()) {
                submitVoice(time)
            }
        } else {
            ToastUtils.show(
                AppContextHolder.getContext(),
                "文件异常，请重新录音"
            )
        }
        MethodTracer.exit(66548)
    }

    private fun onVoiceDeleted(media: BaseCommonMedia) {
        MethodTracer.enter(66549)
        // Clears the tag choice and posts VoiceDeletedEvent so EventBus subscribers can drop the
        // deleted media.
        tagAdapter?.clearSelect()
        EventBus.getDefault().post(VoiceDeletedEvent(media))
        MethodTracer.exit(66549)
    }

    private fun checkRecordPermission(): Boolean {
        MethodTracer.enter(66556)
        // Requests recording and external storage write permissions under requestCode; the outcome
        // arrives in onRequestPermissionsResult.
        var result = PermissionUtil.checkPermission(
            this,
            requestCode,
            PermissionUtil.PermissionEnum.RECORD,
            PermissionUtil.PermissionEnum.WRITE_EXTERNAL_STORAGE
        )
        MethodTracer.exit(66556)
        return result
    }

    private fun submitVoice(time: Int) {
        MethodTracer.enter(66551)
        var tagIndex = 0
        var tag = ""
        var isPer = false
        if (needTag) {
            // Takes the first selected entry: with [custom, a, b] and b selected, tagIndex ends at
            // 2, tag is "b" and isPer stays false; a selected entry at index 0 sets isPer.
            for (item in tagList) {
                if (item.isSelected) {
                    if (tagIndex == 0) {
                        isPer = true
                    }
                    tag = item.tagName
                    break
                }
                tagIndex++
            }
            // Also catches a selected custom entry whose name is still empty.
            if (TextUtils.isEmpty(tag)) {
                ToastUtils.show(
                    AppContextHolder.getContext(),
                    getString(R.string.social_public_trend_voicetag_empty_tip)
                )
                MethodTracer.exit(66551)
                return
            }
        }
        val media = TrendVoice()
        media.voiceDuration = time
        // Reached only through onRecordCompleted, which has already checked that the path is
        // non-empty and names an existing file.
        media.voicePath = mVoicePath!!
        media.tagNames = tag
        media.isPer = isPer
        if (!needCallback) {
            PublicTrendActivity.show(this, media, entry)
            finish()
        } else {
            val intent = Intent()
            // The caller of launchForResult reads the clip from the "media" extra through its
            // ActivityLaucher callback; the cast needs TrendVoice to be Parcelable.
            intent.putExtra("media", media as Parcelable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        MethodTracer.exit(66551)
    }

    override fun onBackPressed() {
        MethodTracer.enter(66579)
        super.onBackPressed()
        // Runs after super, so the back navigation has already been handled when it is tracked.
        AppExitHelper.trackBack()
        MethodTracer.exit(66579)

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            MethodTracer.enter(66565)
            launchFromContext(context)
            MethodTracer.exit(66565)
        }

        @JvmStatic
        fun buildTagResponse(bBuilder: ResponsePPTrendTagList.Builder): ResponsePPTrendTagList {
            MethodTracer.enter(66563)
            val responsePPTrendTagList = bBuilder.build()
            MethodTracer.exit(66563)
            return responsePPTrendTagList
        }

        //跳转语音编辑界面
        @JvmStatic
        fun show(activity: BaseActivity, needTag: Boolean, entry: Int) {
            MethodTracer.enter(66567)
            launchWithTag(activity, needTag, entry)
            MethodTracer.exit(66567)
        }

        //跳转语音编辑界面并带上媒体
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            media: TrendCommonMedia?,
            needTag: Boolean,
            callback: ActivityLaucher.Callback
        ) {
            MethodTracer.enter(66569)
            launchForResult(activity, media, needTag, callback)
            MethodTracer.exit(66569)
        }

        /**
         * Only launchForResult assigns this shared field and only the last launch's onDestroy
         * clears it; it carries the media being edited into initView, the tag preselection and onDismiss, since it is
         * never put in the intent.
         */
        var currentMedia: TrendCommonMedia? = null

        /**
         * Incremented on each launchForResult; only onDestroy compares it.
         */
        private var currentMediaVersion = 0

        fun launchFromContext(context: Context) {
            MethodTracer.enter(43751)
            context.startActivity(Intent(context, TrendVoiceDialogActivity::class.java))
            MethodTracer.exit(43751)
        }

        /**
         * needCallback is false here, so a submitted clip goes on to PublicTrendActivity with this
         * entry.
         */
        fun launchWithTag(activity: BaseActivity, needTag: Boolean, entry: Int = 2) {
            MethodTracer.enter(43753)
            val intent = Intent(activity, TrendVoiceDialogActivity::class.java).apply {
                putExtra("needTag", needTag)
                putExtra("needCallback", false)
                putExtra("entry", entry)
            }
            activity.startActivity(intent)
            MethodTracer.exit(43753)
        }

        fun launchForResult(
            activity: FragmentActivity,
            media: TrendCommonMedia?,
            needTag: Boolean,
            callback: ActivityLaucher.Callback
        ) {
            MethodTracer.enter(43756)
            // Assigned and incremented before the start, so the new instance's
            // mCurrentMediaVersion initializer captures this launch's number.
            currentMedia = media
            currentMediaVersion++
            var intent = Intent(activity, TrendVoiceDialogActivity::class.java).apply {
                putExtra("needTag", needTag)
                putExtra("needCallback", true)
            }
            ActivityLaucher.with(activity).startActivityForResult(intent, callback)
            MethodTracer.exit(43756)
        }

    }

}
