/*
 * A bottom-sheet dialog for recording a voice clip, playing it back, uploading it as the user's
 * voice, or deleting an existing one. createContentView wires the EditRecordVoiceView callbacks:
 * starting a record drives EditVoiceRecorder, whose onSuccess stores the file in mRecordPath;
 * completing a record uploads that file through EasyUploader and, on success, posts
 * UserVoiceSavedEvent and closes the dialog. Deleting an existing voice sends a server request
 * whose callback posts UserVoiceDeletedEvent. mRecordPath is the shared state that playback,
 * upload and discard all read. The recorder and player are created in onCreate and torn down by
 * the dismiss listener, and every use goes through safe calls.
 */
package com.zentezo.heiye.user.ui.view

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.zentezo.heiye.user.R
import com.zentezo.heiye.user.ui.view.dialog.ListenVoiceTempDialog
import com.platform.common.base.app.ActivityHolder
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.platform.common.base.ui.utils.shape.ShapeBuilder
import com.dorvinia.cylavik.common.base.views.dialogs.ActionSheetDialog
import com.platform.common.service.user.config.UserRecordConfig
import com.platform.common.support.thread.executor.ThreadExecutor
import com.platform.common.support.thread.executor.ThreadSchedulers
import com.zentezo.hy.common.bean.BaseCommonMedia
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zalnera.common.listen.ListenVoiceTempManager
import com.zalnera.common.manager.upload.EasyUploader
import com.zentezo.hy.common.upload.model.PlayVoiceUpload
import com.zalnera.common.network.callback.ResultCallback
import com.zalnera.common.utils.EditRecordListenter
import com.zentezo.hy.common.ui.widget.EditRecordVoiceView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.sdk.business.user.event.UserVoiceDeletedEvent
import com.sdk.business.user.event.UserVoiceSavedEvent
import com.sdk.business.user.helper.UserVoiceNotifier
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog
import com.dorvinia.cylavik.commonbusiness.base.utils.EditVoiceRecorder
import com.dorvinia.cylavik.lzlogan.Logz

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * Extends SimpleBottomDialog and registers itself as the EditVoiceRecorder listener, so recorder
 * results arrive in onError, onSuccess and onRecording below.
 */
class EditVoiceDialogActivity(context: FragmentActivity) :
        SimpleBottomDialog(context), EditVoiceRecorder.OnVoiceRecordListener {
    companion object {
        // 录制一个声音的界面
        fun show2(context: BaseActivity) {
            MethodTracer.enter(61157)
            // Wraps the dialog in an ActionSheetDialog and shows that wrapper, whereas
            // showIfAvailable shows the dialog itself.
            ActionSheetDialog(context, EditVoiceDialogActivity(context)).show()
            MethodTracer.exit(61157)
        }

        /**
         * 带个参数用于二次编辑 media
         * @param context BaseActivity
         */
        fun showWithMedia(context: BaseActivity, media: PlayerCommonMedia) {
            MethodTracer.enter(61158)
            ActionSheetDialog(context, EditVoiceDialogActivity(context, media)).show()
            MethodTracer.exit(61158)
        }


        /**
         * activity 存活的时候才弹，可以用fragment 的 context
         */
        fun showIfAvailable(activity: FragmentActivity?, mPlayerCommonMedia: PlayerCommonMedia?) {
            MethodTracer.enter(61159)
            // A null or finishing activity makes this return without showing anything.
            if (activity != null && !activity.isFinishing) {
                // Activity.isDestroyed exists only from API 17, so on older levels only the
                // isFinishing check guards the show.
                if (android.os.Build.VERSION.SDK_INT >= 17 && activity.isDestroyed) {
                    // activity 已销毁时不弹
                    MethodTracer.exit(61159)
                    return
                }

                // Passing media selects the secondary constructor, which preloads the media URL
                // into mRecordPath for re-editing.
                if (mPlayerCommonMedia != null) {
                    EditVoiceDialogActivity(activity, mPlayerCommonMedia).show()
                } else {
                    EditVoiceDialogActivity(activity).show()
                }
            }
            MethodTracer.exit(61159)
        }
    }

    /**
     * 二次编辑录制音频控件
     */
    private var editRecordVoiceView: EditRecordVoiceView? = null
    private var editRecordTryListenter: LinearLayout? = null
    private var editRecordTryTip: TextView? = null

    private var mEasyUploader: EasyUploader? = null

    private var mEditRecordListenter: EditRecordListenter? = null
    private var mImVoiceRecorder: EditVoiceRecorder? = null

    private var mFragmentActivity: FragmentActivity? = null

    private var mPlayerCommonMedia: PlayerCommonMedia? = null
    /**
     * Holds either the media URL from the secondary constructor or the local file reported by
     * onSuccess; null or empty means there is nothing to play, upload or discard.
     */
    @Volatile
    private var mRecordPath: String? = null

    /**
     * Runs the primary constructor first, then records the existing media so createContentView can
     * show it.
     */
    constructor(context: FragmentActivity, media: PlayerCommonMedia) : this(context) {
        this.mRecordPath = media.url
        this.mPlayerCommonMedia = media
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(46155)
        super.onCreate(savedInstanceState)
        Logz.i("onCreate")
        // The recorder's maximum length comes from UserRecordConfig, and it reports back to this
        // dialog through addRecoderListener.
        mImVoiceRecorder =
                EditVoiceRecorder(getContext(), UserRecordConfig.getInstance().getUserTakeRecordDuration())
                        .apply { addRecoderListener(this@EditVoiceDialogActivity) }

        mEditRecordListenter = EditRecordListenter(getContext())
        // Any dismissal, whether from the view's onDismiss, a successful upload or the user, runs
        // onDestory, so teardown happens exactly once per close path.
        setOnDismissListener {
            onDestory()
        }
        MethodTracer.exit(46155)
    }

    override fun onError(tips: String?) {
        MethodTracer.enter(46158)
        // Empty tips are dropped instead of showing an empty toast.
        if (!TextUtils.isEmpty(tips)) {
            ToastUtils.show(getContext(), tips)
        }
        MethodTracer.exit(46158)
    }

    /**
     * The finished file replaces whatever path was held, so playback and upload now target the new
     * recording; the tip is redrawn because recording hid it.
     */
    override fun onSuccess(file: String?, ms: Long) {
        MethodTracer.enter(46157)
        mRecordPath = file
        renderRecordTip()
        MethodTracer.exit(46157)
    }

    override fun onRecording(sec: Int, max: Int) {
    }

    fun onDestory() {
        MethodTracer.enter(46156)
        Logz.i("onDestory")
        editRecordVoiceView?.release()
        mEditRecordListenter?.onDestroy()
        mEasyUploader?.onDestroy()
        // Nulling the recorder after stopping it makes any later start or stop callbacks no-ops
        // through the safe calls.
        mImVoiceRecorder?.manualStop()
        mImVoiceRecorder = null
        MethodTracer.exit(46156)
    }

    override fun createContentView(): View {
        MethodTracer.enter(46154)
        val view: View = layoutInflater.inflate(R.layout.user_dialog_edit_voice_record_view, null)
        view.apply {
            findViewById<FrameLayout>(R.id.fl_voice_layout_bg).apply {
                // Only the top corners are rounded, at 12, to fit a sheet anchored at the bottom.
                ShapeBuilder.create(0).topLeftRadius(12.0f).topRightRadius(12.0f).solidColor("#ffffff").into(this)
            }
            editRecordVoiceView = findViewById<EditRecordVoiceView>(R.id.v_edit_record_voice)
            editRecordTryListenter = findViewById<LinearLayout>(R.id.ll_edit_record_try_listenter)
            editRecordTryTip = findViewById<TextView>(R.id.tv_edit_record_try_tip)
            // Existing voice data is loaded only when both a path and the media object are
            // present, so a dialog opened without media starts empty.
            if (!TextUtils.isEmpty(mRecordPath)) {
                //有播放地址，初始化已有语音
                mPlayerCommonMedia?.apply {
                    editRecordVoiceView?.initData(this)
                }
            }
            editRecordVoiceView?.apply {
                setOnRecordListenter(object : EditRecordVoiceView.OnRecordListenter {
                    override fun onCompleteRecord(recordDuration: Long) {
                        MethodTracer.enter(20926)
                        onHanldeCompleteRecord(recordDuration)
                        MethodTracer.exit(20926)
                    }

                    override fun onDeleteRecord() {
                        MethodTracer.enter(20925)
                        onHanldeDeleteRecord()
                        MethodTracer.exit(20925)
                    }

                    override fun onDeleteVoice(media: BaseCommonMedia) {
                        MethodTracer.enter(20927)
                        onHandlerDeleteVoice(media)
                        MethodTracer.exit(20927)
                    }

                    override fun onDismiss() {
                        MethodTracer.enter(20928)
                        this@EditVoiceDialogActivity.dismiss()
                        MethodTracer.exit(20928)
                    }

                    override fun onStartListenter() {
                        MethodTracer.enter(20922)
                        // Playback uses mRecordPath; a tap while audio is already playing is
                        // ignored rather than restarting the clip.
                        if (TextUtils.isEmpty(mRecordPath)) {
                            ToastUtils.show(this@EditVoiceDialogActivity.getContext(), "")
                        } else {
                            if (true != mEditRecordListenter?.isPlaying) {
                                mEditRecordListenter?.setUp(mRecordPath)
                                mEditRecordListenter?.start()
                            }
                        }
                        MethodTracer.exit(20922)
                    }

                    override fun onStartRecord() {
                        MethodTracer.enter(20921)
                        editRecordVoiceView?.apply {
                            // The view's limit in seconds overrides the configured duration,
                            // converted to milliseconds, for example 60 becomes 60000.
                            mImVoiceRecorder?.changeMaxRecordTime(maxRecordSec * 1000)
                            mImVoiceRecorder?.start()
                        }
                        // Passing true hides the try-listen entry and tip for as long as recording
                        // runs.
                        renderRecordTip(true)
                        MethodTracer.exit(20921)
                    }


                    override fun onStopListenter() {
                        MethodTracer.enter(20924)
                        onHanldeStopListenter()
                        MethodTracer.exit(20924)
                    }

                    override fun onStopRecord() {
                        MethodTracer.enter(20923)
                        // Stopping does not upload anything; the file arrives later through
                        // onSuccess, or a message through onError.
                        mImVoiceRecorder?.manualStop()
                        MethodTracer.exit(20923)
                    }

                })
            }
            editRecordTryListenter?.setOnClickListener {
                ListenVoiceTempDialog(this@EditVoiceDialogActivity.getContext()).apply { show() }
            }
            renderRecordTip()
        }
        MethodTracer.exit(46154)
        return view
    }


    private fun renderRecordTip(focusInvisible: Boolean = false) {
        MethodTracer.enter(46163)
        // 录音中隐藏试听入口和提示，否则有试听数据时才展示入口
        if (focusInvisible) {
            editRecordTryListenter?.visibility = View.GONE
            editRecordTryTip?.visibility = View.GONE
        } else {
            val listData = ListenVoiceTempManager.getInstance().getTempList()
            // The try-listen entry shows only when ListenVoiceTempManager holds at least one item,
            // while the tip always shows outside recording.
            editRecordTryListenter?.visibility = if (listData != null && listData.isNotEmpty()) View.VISIBLE else View.GONE
            editRecordTryTip?.visibility = View.VISIBLE
        }
        MethodTracer.exit(46163)

    }

    /**
     * 上传录音文件
     */
    private fun onHanldeCompleteRecord(duration: Long) {
        MethodTracer.enter(46161)
        // A reported duration of 0 is rejected with a too-short toast before any file check.
        if (duration < 1) {
            ToastUtils.show(getContext(), "录制时间太短")
            MethodTracer.exit(46161)
            return
        }
        // An empty path shows the re-record toast; a non-empty path whose file is absent ends here
        // without a toast or upload.
        if (!TextUtils.isEmpty(mRecordPath)) {
            mRecordPath?.apply {
                val file = File(this)
                if (file.exists()) {
                    if (mEasyUploader == null) {
                        mEasyUploader = EasyUploader()
                    }
                    showProgress()
                    // The upload carries the path, the reported duration and the file size in
                    // bytes from file.length().
                    mEasyUploader?.uploadUserVoice(PlayVoiceUpload.createPlayVoiceUpload(mRecordPath!!, duration, file.length()), object : EasyUploader.OnUploadResult {
                        override fun onGetUploadId(uploadId: Long) {
                        }

                        override fun uploadResult(uploadId: Long, succeeded: Boolean) {
                            MethodTracer.enter(59439)
                            dimissProgress()
                            // When succeeded is false, the progress is hidden and the dialog stays
                            // open, so the user can try again.
                            if (succeeded) {
                                ToastUtils.show(getContext(), "保存成功")
                                // The saved event carries the local path and duration; the dismiss
                                // that follows triggers onDestory.
                                EventBus.getDefault().post(UserVoiceSavedEvent(this@apply, duration))
                                dismiss()
                                UserVoiceNotifier.notifyVoiceChanged()
                            }
                            MethodTracer.exit(59439)
                        }

                        override fun onError(tips: String) {
                            MethodTracer.enter(59440)
                            ToastUtils.show(getContext(), tips)
                            MethodTracer.exit(59440)
                        }

                    })
                }
            }
        } else {
            ToastUtils.show(getContext(), "文件异常，请重新录音")
        }
        MethodTracer.exit(46161)
    }

    /**
     * 删除语音
     */
    private fun onHandlerDeleteVoice(media: BaseCommonMedia) {
        MethodTracer.enter(46165)
        // Only PlayerCommonMedia is deleted; any other BaseCommonMedia is ignored.
        if (media is PlayerCommonMedia) {
            // The local reference is cleared before the server answers, so playback and upload
            // stop using it right away.
            mRecordPath = null
            renderRecordTip()
            if (mEasyUploader == null) {
                mEasyUploader = EasyUploader()
            }
            // The uploader is created lazily and shared with the upload path, so onDestory
            // releases the same instance.
            mEasyUploader?.requestPPPlayerMediaDel(media, PlayVoiceUploadCallback(media))
        }
        MethodTracer.exit(46165)
    }

    /**
     * A nested, not inner, class, so it holds only the media and no reference to the dialog while
     * the request is pending.
     */
    class PlayVoiceUploadCallback(private val voice: BaseCommonMedia) : ResultCallback<Boolean>() {

        override fun onResult(result: Boolean) {
            MethodTracer.enter(65686)
            postBusEvent(result)
            MethodTracer.exit(65686)
        }

        private fun postBusEvent(succeed: Boolean) {
            MethodTracer.enter(65684)
            if (succeed) {
                // The cast holds because this callback is only created in onHandlerDeleteVoice
                // after its PlayerCommonMedia check.
                EventBus.getDefault().post(UserVoiceDeletedEvent(voice as PlayerCommonMedia))
                UserVoiceNotifier.notifyVoiceChanged()
            }
            MethodTracer.exit(65684)
        }

    }


    /**
     * 显示加载框
     */
    private fun showProgress() {
        MethodTracer.enter(46166)
        "".apply {
            // The progress dialog is shown on the current top activity, and only when that
            // activity is a BaseActivity that is not finishing.
            val activity = ActivityHolder.getInstance().getTopActivity()
            if (activity != null && !activity.isFinishing && activity is BaseActivity) {
                activity.showProgressDialog(this, true, null)
            }
        }
        MethodTracer.exit(46166)
    }

    /**
     * 隐藏加载框
     */
    private fun dimissProgress() {
        MethodTracer.enter(46167)
        // Uses the same top-activity conditions as showProgress, so it hides the dialog that
        // showProgress put up.
        val activity = ActivityHolder.getInstance().getTopActivity()
        if (activity != null && !activity.isFinishing && activity is BaseActivity) {
            activity.dismissProgressDialog()
        }
        MethodTracer.exit(46167)
    }


    /**
     * 放弃录音文件
     */
    private fun onHanldeDeleteRecord() {
        MethodTracer.enter(46160)
        // Playback is reset first, since the player may be reading the file that is about to be
        // deleted.
        mEditRecordListenter?.apply {
            if (isPlaying) {
                reset()
            }
        }
        if (!TextUtils.isEmpty(mRecordPath)) {
            mRecordPath?.apply {
                val file = File(this)
                if (file.exists()) {
                    // The delete runs on the io scheduler off the UI thread; the lambda's false is
                    // only its return value.
                    ThreadExecutor.execute({
                        file.delete()
                        false
                    }, ThreadSchedulers.io())
                }
            }
            // The path is cleared even when no file existed, so the dialog returns to its empty
            // state either way.
            mRecordPath = null
        }
        renderRecordTip()
        MethodTracer.exit(46160)
    }


    /**
     * 停止播放
     */
    private fun onHanldeStopListenter() {
        MethodTracer.enter(46159)
        // Reset is called only while playing, so a stop request when idle does nothing.
        mEditRecordListenter?.apply {
            if (isPlaying) {
                reset()
            }
        }
        MethodTracer.exit(46159)
    }


}
