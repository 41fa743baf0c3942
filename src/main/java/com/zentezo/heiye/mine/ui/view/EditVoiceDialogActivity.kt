/*
 * Runs a bottom dialog for recording, replaying and saving a voice clip. Events from
 * EditRecordVoiceView drive EditVoiceRecorder, whose onSuccess stores the clip path in filePath.
 * Completing a recording uploads that file through RomeUploadTaskFactory and passes the remote
 * path to the shared MineChangeUserInfoViewModel. The dialog closes when the view model's voice
 * LiveData reports true, and the local clip is then posted on EventBus. Recording needs onCreate
 * to have run, since it creates the recorder, player and view model, and dismissing the dialog
 * routes into onDestroy for cleanup.
 */
package com.zentezo.heiye.mine.ui.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.dialog.DialogHolder
import app.manager.ActivityStack
import app.rome.upload.RomeUploadTaskFactory
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.changeUserInfo.mvvm.viewModel.MineChangeUserInfoViewModel
import com.zentezo.heiye.mine.ui.view.dialog.ListenVoiceTempDialog
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog
import com.zentezo.hy.common.bean.BaseCommonMedia
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.common.user.utils.UserAuthHelper
import com.zentezo.hy.common.ui.widget.EditRecordVoiceView
import com.zalnera.common.manager.upload.EasyUploader
import com.zentezo.hy.common.utils.StoragePathManager
import com.zentezo.hy.common.utils.voice.EditVoiceRecorder
import com.zentezo.hy.common.utils.voice.ForwardingMediaController
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadConfig
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadDirectory
import com.zentezo.hy.rome.upload.observer.BasicRomeUploadSingleObserver
import com.dorvinia.cylavik.lzlogan.Logz
import org.greenrobot.eventbus.EventBus
import shape.ShapeUtils
import threading.ExecutorProvider
import threading.TaskScheduler
import ui.util.NetworkErrorUtils
import user.media.LocalFileInfo
import user.media.PlayerMediaHolder
import java.io.File

/**
 * Acts as its own recorder listener, so recorder callbacks arrive in onSuccess, onRecording and
 * onError below.
 */
class EditVoiceDialogActivity : SimpleBottomDialog, EditVoiceRecorder.OnVoiceRecordListener {

    var voiceView: EditRecordVoiceView? = null
    var tryListenLayout: LinearLayout? = null
    var tryTipView: TextView? = null
    var uploader: EasyUploader? = null

    //录音器
    var recorder: EditVoiceRecorder? = null

    // 音频播放器
    private var player: ForwardingMediaController? = null
    /**
     * Set in onCompleteRecord and kept so the save observer can post it with the local path after
     * the upload round trip.
     */
    private var recordDuration: Long = 0L
    // 当前正在上传文件的任务id
    var uploadTaskId = ""
    /**
     * Built for each recorded upload and kept so cancelUploadTask can pass the same config to
     * cancelUpload.
     */
    var uploadConfig: BasicRomeUploadConfig? = null

    // 语音个人信息
    var viewModel: MineChangeUserInfoViewModel? = null
    /**
     * Held so onDestroy can detach it, because the view model belongs to the activity and would
     * otherwise keep calling this dialog after dismissal.
     */
    private var voiceObserver: Observer<Boolean>? = null

    constructor(context: FragmentActivity) : super(context)
    /**
     * Starts from an existing clip: its url fills filePath, so playback and the initial setMedia
     * in createContentView work before any new recording.
     */
    constructor(context: FragmentActivity, media: PlayerCommonMedia) : super(context) {
        filePath = media.url
        this.media = media
    }

    /**
     * Written by the constructor, recorder callbacks and the clearing paths; Volatile makes each
     * write visible to other threads that read it.
     */
    @Volatile
    var filePath: String? = null
    var media: PlayerCommonMedia? = null


    //region 上传
    /**
     * 上传本地存在的文件
     */
    fun uploadMedia(media: BaseCommonMedia) {
        // Other BaseCommonMedia types are ignored. Clearing filePath first means playback and the
        // save observer no longer refer to the old clip.
        if (media is PlayerCommonMedia) {
            //滞空本地文件
            filePath = null
            updateVisibility()
            // Created lazily and kept, so onDestroy has an uploader to release only if this path
            // ran.
            if (uploader == null) {
                uploader = EasyUploader()
            }
            uploader?.requestPPPlayerMediaDel(media, object : NetResultCallback<Boolean>() {
                override fun onSuccess(data: Boolean) {
                    // PlayerMediaHolder is posted only when the request reports true; a false
                    // result posts nothing.
                    if (data) EventBus.getDefault().post(PlayerMediaHolder(media))
                }
            })
        }
    }

    /**
     * 上传录音文件
     */
    fun uploadRecord(duration: Long) {
        // A duration of 0 or below is rejected before any file work.
        if (duration < 1) {
            NetworkErrorUtils.showLongToastMessage(context, "录制时间太短")
            return
        }
        // An empty path shows the re-record toast; a non-empty path whose file does not exist
        // skips the upload without a message.
        if (!TextUtils.isEmpty(filePath)) {
            val file = File(filePath)
            if (file.exists()) {
                uploadConfig = BasicRomeUploadConfig.Builder()
                        .withTargetDirectory(BasicRomeUploadDirectory.USER_PP_AUDIO)
                        .build()
                filePath?.let { path ->
                    showProgress()
                    RomeUploadTaskFactory
                            .createSingleTask(path, uploadConfig!!)
                            .startUpload(object : BasicRomeUploadSingleObserver {
                                override fun onSingleTaskResult(success: Boolean, outputPath: String, errorMsg: String) {
                                    // Cleared on either outcome so a later cancel does nothing for
                                    // a finished task. On success the progress dialog stays up
                                    // until the view model observer dismisses it.
                                    uploadTaskId = ""
                                    if (success) {
                                        // file.length() is read when the upload finishes, not when
                                        // it starts.
                                        viewModel?.uploadUserVoiceResource(outputPath, file.length(), duration.toInt())
                                    } else {
                                        dismissProgress()
                                        NetworkErrorUtils.showLongToastMessage(context, errorMsg)
                                    }
                                }
                            }) { taskId -> uploadTaskId = taskId }
                }
            }
        } else {
            NetworkErrorUtils.showLongToastMessage(context, "文件异常，请重新录音")
        }
    }
    //endregion

    //region 进度
    private fun showProgress() {
        // Progress goes to whichever activity ActivityStack reports as active, and only if it is a
        // BaseActivity that is not finishing; otherwise nothing is shown.
        ActivityStack.getInstance().activeActivity?.let {
            if (!it.isFinishing) {
                if (it is BaseActivity)
                    it.showProgressDialog("", true) {
                        cancelUploadTask()
                    }
            }
        }
    }

    private fun dismissProgress() {
        // Applies the same activity checks as showProgress.
        ActivityStack.getInstance().activeActivity?.let {
            if (!it.isFinishing) {
                if (it is BaseActivity)
                    it.dismissProgressDialog()
            }
        }
    }

    /**
     * 取消上传任务
     */
    fun cancelUploadTask() {
        // An empty id means no upload is running or its result has already arrived.
        if (uploadTaskId.length > 0) {
            uploadConfig?.let { RomeUploadTaskFactory.cancelUpload(uploadTaskId, it) }
        }
    }
    //endregion

    //region 录音
    override fun onSuccess(filePath: String, duration: Long) {
        // Each finished recording replaces the path, which uploadRecord and playback read next.
        this.filePath = filePath
        updateVisibility()
    }

    override fun onRecording(mills: Int, interval: Int) {
    }

    override fun onError(error: String?) {
        if (!TextUtils.isEmpty(error)) {
            NetworkErrorUtils.showLongToastMessage(context, error)
        }
    }
    //endregion

    //region 播放
    private fun deleteRecord() {
        // Playback is reset before the file is removed.
        if (player?.isPlaying == true) {
            player?.reset()
        }
        if (!TextUtils.isEmpty(filePath)) {
            filePath?.let {
                val file = File(it)
                if (file.exists()) {
                    // 在后台线程删除录音文件
                    TaskScheduler.submit({
                        file.delete()
                        false
                    }, ExecutorProvider.background())
                }
            }
            filePath = null
        }
        updateVisibility()
    }

    private fun stopPlayback() {
        if (player?.isPlaying == true) {
            player?.reset()
        }
    }
    //endregion

    //region 显示
    fun updateVisibility(focusInvisible: Boolean = false) {
        // focusInvisible hides both hint views unconditionally, as happens when recording starts.
        if (focusInvisible) {
            tryListenLayout?.quickVisible(false)
            tryTipView?.quickVisible(false)
            return
        }
        // The try-listen entry appears only when UserAuthHelper's auth list has at least one
        // entry; the tip shows whenever it is not forced hidden.
        tryListenLayout?.quickVisible(!UserAuthHelper.get().getAuthList().isEmpty())
        tryTipView?.quickVisible(true)
    }
    //endregion

    //region 界面
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.user_dialog_edit_voice_record_view, null, false)
        val voiceLayout = view.findViewById<FrameLayout>(R.id.fl_voice_layout_bg)
        ShapeUtils.getShape(0).topLeftRadius(12f).topRightRadius(12f).solidColor("#ffffff").into(voiceLayout)
        voiceView = view.findViewById(R.id.v_edit_record_voice)
        tryListenLayout = view.findViewById(R.id.ll_edit_record_try_listener)
        tryTipView = view.findViewById(R.id.tv_edit_record_try_tip)

        // Only a dialog built with existing media whose url is non-empty shows that media in the
        // view at start.
        if (!TextUtils.isEmpty(filePath) && media != null) {
            voiceView?.setMedia(media!!)
        }

        voiceView?.onRecordListener = object : EditRecordVoiceView.OnRecordListener {
            override fun onStartRecord() {
                voiceView?.let {
                    // The view's limit is in seconds and the recorder takes milliseconds, so a
                    // 60-second limit becomes 60000.
                    recorder?.setMaxDuration(it.getMaxRecordSec() * 1000)
                    recorder?.start()
                }
                // These hints stay hidden until updateVisibility runs again, for example when the
                // recorder's onSuccess delivers the file.
                updateVisibility(true)
            }

            override fun onStopRecord() {
                recorder?.stop()
            }

            override fun onStartListener() {
                if (TextUtils.isEmpty(filePath)) {
                    NetworkErrorUtils.showLongToastMessage(context, "")
                    return
                }
                // A tap while already playing is ignored rather than restarting the clip.
                if (player?.isPlaying != true) {
                    player?.setUp(filePath)
                    player?.start()
                }
            }

            override fun onStopListener() {
                stopPlayback()
            }

            override fun onDeleteRecord() {
                deleteRecord()
            }

            override fun onCompleteRecord(duration: Long) {
                // Stored before uploading so the save observer can report the same duration.
                recordDuration = duration
                uploadRecord(duration)
            }

            override fun onDeleteVoice(media: BaseCommonMedia) {
                uploadMedia(media)
            }

            override fun onDismiss() {
                dismiss()
            }
        }
        tryListenLayout?.setOnClickListener { v: View? ->
            CobraClickReport.startTrace(v)
            // Opens a separate dialog and does not touch the recording or playback state.
            ListenVoiceTempDialog(context).show()
            CobraClickReport.reportSafely(0)

        }
        updateVisibility()
        return view
    }
    //endregion

    //region 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logz.i("onCreate")
        initViewModel()
        recorder = EditVoiceRecorder(context, StoragePathManager.getInstance().voiceTempPath)
        recorder?.addListener(this)
        this.player = ForwardingMediaController(context)
        // Dismissal calls onDestroy, so closing the dialog by any route, including the save
        // observer, runs the cleanup below.
        setOnDismissListener { onDestroy() }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logz.i("onDestroy")
        // The view is reset and the player and any uploader released. Removing the observer relies
        // on the reference kept in voiceObserver.
        voiceView?.resetAll()
        player?.onDestroy()
        uploader?.onDestroy()
        voiceObserver?.let { viewModel?.voiceLiveDataLiveData?.removeObserver(it) }
    }
    //endregion

    companion object {
        fun show(context: BaseActivity) {
            // Both BaseActivity overloads show through DialogHolder, while the nullable overload
            // below shows directly after checking that the activity is usable.
            DialogHolder(context, EditVoiceDialogActivity(context)).showDialog()
        }

        fun show(context: BaseActivity, media: PlayerCommonMedia) {
            DialogHolder(context, EditVoiceDialogActivity(context, media)).showDialog()
        }

        fun show(mActivity: FragmentActivity?, media: PlayerCommonMedia?) {
            // A null, finishing or destroyed activity shows nothing.
            if (mActivity == null || mActivity.isFinishing) return
            if (mActivity.isDestroyed) return
            if (media != null)
                EditVoiceDialogActivity(mActivity, media).show()
            else
                EditVoiceDialogActivity(mActivity).show()
        }
    }

    private fun initViewModel() {
        ActivityStack.getInstance().activeActivity?.let {
            if (!it.isFinishing) {
                if (it is BaseActivity) {
                    // Scoped to the active activity, not the dialog. The observer is removed when
                    // the dialog is destroyed, and the state is shared with that screen.
                    viewModel = ViewModelProviders.of(it).get(MineChangeUserInfoViewModel::class.java)
                    // A true value already held when this dialog opens belongs to an earlier save.
                    var skipHeld = viewModel?.voiceLiveDataLiveData?.value == true
                    // LiveData replays a held value on observe. If that value is true, skipHeld
                    // drops this first delivery and the next true, from this dialog's save, is
                    // handled. If the held value is false or null, skipHeld starts false and every
                    // delivery is processed.
                    val observer = Observer<Boolean> {
                        if (skipHeld) {
                            skipHeld = false
                            return@Observer
                        }
                        // A false value leaves both the dialog and the progress indicator as they
                        // are.
                        if (it) {
                            dismissProgress()
                            dismiss()
                            NetworkErrorUtils.showLongToastMessage(context, "保存成功")
                            // Posts the local path, not the uploaded one, with the duration stored
                            // in onCompleteRecord; nothing is posted if filePath has already been
                            // cleared.
                            filePath?.let { path -> EventBus.getDefault().post(LocalFileInfo(path, recordDuration)) }
                        }
                    }
                    voiceObserver = observer
                    // Observed with the activity as lifecycle owner, so delivery follows the
                    // activity rather than the dialog, which is why onDestroy removes the
                    // observer.
                    viewModel?.voiceLiveDataLiveData?.observe(it, observer)
                }
            }
        }
    }
}
