/*
 * Shows a bottom-sheet screen where the user records a voice clip, can play it back or delete it,
 * and, when tags are needed, picks one of the tags fetched from the server. The finished clip
 * becomes a TrendVoice, which either opens PublicTrendActivity or is returned as the activity
 * result. The recorder reports the saved file through onSuccess into mRecordPath, which
 * completing, deleting and playback then read. The callback launch stores the media being edited
 * in the shared pendingMedia, which initView binds and the tag response uses to mark a tag. Intent
 * extras must be read before initView, because the view setup and the tag request both branch on
 * needTag.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.social.trends.models.events.VoiceDeleteEvent
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendVoice
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendVoiceTag
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.adapters.TrendVoiceTagAdapter
import com.zalnera.base.activitys.ActivityLaucher
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.common.bean.BaseCommonMedia
import com.zentezo.hy.common.bean.TrendCommonMedia
import com.zalnera.common.utils.EditRecordListenter
import com.zentezo.hy.common.ui.widget.EditRecordVoiceView
import com.dorvinia.cylavik.account.CurrentUser
import app.event2.EventBusHelper
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.common.base.utils.ViewUtils
import com.dorvinia.cylavik.common.base.utils.shape.ShapeBuilder
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.zentezo.hy.common.utils.voice.EditVoiceRecorder
import com.dorvinia.cylavik.commonbusiness.base.utils.FileStorageHelper
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.executor.PlatformTaskRunner
import com.dorvinia.cylavik.sdk.platformtools.executor.TaskRunnerHolder
import com.dorvinia.cylavik.socialbusiness.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.dialog_trend_voice_record_view.*
import java.io.File

/**
 * 动态语音弹窗
 *
 */
class TrendVoiceDialogActivity : NeedLoginOrRegisterActivity(), EditVoiceRecorder.OnVoiceRecordListener {


  /**
   * Created in onCreate only after initView, so the record listener set up in initView reaches it
   * through safe calls.
   */
  private var mImVoiceRecorder: EditVoiceRecorder? = null
  private var mEditRecordListenter: EditRecordListenter? = null
  private val PERMISSION_REQUEST_RECORD = 1000
  private var mTrendVoiceTagAdapter: TrendVoiceTagAdapter? = null
  @Volatile
  private var mRecordPath: String? = null
  /**
   * When false, the tag UI is hidden, a tap on the background closes the screen, no tag request is
   * sent and submitVoice skips tag selection.
   */
  private var needTag = false
  /**
   * Chooses between opening the publish screen and returning the TrendVoice through setResult.
   */
  private var needCallback = false
  /**
   * Passed on to PublicTrendActivity.startWithVoice; only the non-callback show sets it, and the
   * other launches keep the default 2.
   */
  private var entry = 2
  private var mCompositeDisposable = CompositeDisposable()
  /**
   * The adapter is built on this same list, so clearing or filling it and then notifying the
   * adapter updates the shown tags.
   */
  private var mTrendVoiceTags = ArrayList<TrendVoiceTag>()
  /**
   * Snapshot of the counter taken at construction. Example: a callback show sets the counter to 1
   * and A is built with 1; a second show sets it to 2 and B is built with 2; A's onDestroy then
   * sees 1 ≠ 2 and leaves B's media in place.
   */
  private val mPendingMediaVersion = pendingMediaVersion


  /**
   * start() adds no extras, so that launch runs with entry 2, needTag false and needCallback
   * false.
   */
  private fun readIntentExtras() {
    entry = intent.getIntExtra("entry", 2)
    needTag = intent.getBooleanExtra("needTag", false)
    needCallback = intent.getBooleanExtra("needCallback", false)
  }


  companion object {

    /**
     * Shared across instances: set by the callback variant of show() before launch, read in
     * initView and the tag response, and cleared in onDestroy of the instance launched last.
     */
    var pendingMedia: TrendCommonMedia? = null

    /**
     * Incremented by each callback show and compared with each instance's snapshot in onDestroy.
     */
    private var pendingMediaVersion = 0

    /**
     * Launch without a result callback; pendingMedia is left as it is, and a finished clip opens
     * the publish screen.
     */
    @JvmStatic
    fun show(context: BaseActivity, needTag: Boolean, entry: Int = 2) {
      val intent = Intent(context, TrendVoiceDialogActivity::class.java)
      intent.putExtra("needTag", needTag)
      intent.putExtra("needCallback", false)
      intent.putExtra("entry", entry)
      context.startActivity(intent)
    }

    /**
     * pendingMedia and the counter are set before the activity starts, because the new instance
     * reads pendingMedia in initView and snapshots the counter when it is constructed; the result
     * arrives at the callback with the clip under the "media" extra.
     */
    @JvmStatic
    fun show(context: FragmentActivity, media: TrendCommonMedia?, needTag: Boolean, callback: ActivityLaucher.Callback) {
      pendingMedia = media
      pendingMediaVersion++
      val intent = Intent(context, TrendVoiceDialogActivity::class.java)
      intent.putExtra("needTag", needTag)
      intent.putExtra("needCallback", true)
      ActivityLaucher.with(context).startActivityForResult(intent, callback)
    }


    @JvmStatic
    fun start(context: Context) {
      context.startActivity(Intent(context, TrendVoiceDialogActivity::class.java))
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
      overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim)
    }
    EventBusHelper.init(this)
    EventBusHelper.setEnabled(this, true)
    // Extras are read before initView because the view setup branches on needTag.
    setContentView(R.layout.dialog_trend_voice_record_view, false)
    readIntentExtras()
    initView()
    Logz.i("onCreate")
    mImVoiceRecorder = EditVoiceRecorder(this, FileStorageHelper.getInstance().getVoiceRecordPath()).apply {
      setOnVoiceRecordListener(this@TrendVoiceDialogActivity)
    }
    mEditRecordListenter = EditRecordListenter(this)
    // Asks for both the record and the storage permission under PERMISSION_REQUEST_RECORD; a
    // denial is handled in onRequestPermissionsResult.
    checkRecordPermission()
  }

  override fun onDestroy() {
    super.onDestroy()
    Logz.i("onDestory")
    // Only the instance launched after the latest callback show clears the shared media.
    if (mPendingMediaVersion == pendingMediaVersion) {
      pendingMedia = null
    }
    mImVoiceRecorder?.stopRecord()
    vTrendEditRecordView?.release()
    mEditRecordListenter?.onDestroy()
    if (!mCompositeDisposable.isDisposed) {
      mCompositeDisposable.dispose()
    }
  }


  private fun checkRecordPermission(): Boolean {
    return PermissionUtil.checkPermission(this, PERMISSION_REQUEST_RECORD, PermissionUtil.PermissionEnum.RECORD, PermissionUtil.PermissionEnum.WRITE_EXTERNAL_STORAGE)
  }

  override fun onRecording(sec: Int, max: Int) {

  }


  override fun onError(msg: String?) {
    if (!TextUtils.isEmpty(msg)) {
      ToastUtils.showToast(this, msg) // 展示录音过程中的错误提示
    }

  }

  /**
   * Only the path is kept; the duration used for submission comes from the record view through
   * onCompleteRecord.
   */
  override fun onSuccess(path: String?, duration: Long) {
    mRecordPath = path
  }


  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only grantResults[0] is checked; a denial there shows a toast and closes the screen.
    if (requestCode == PERMISSION_REQUEST_RECORD && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
      ToastUtils.showLongToast(AppContextHolder.getContext(), resources.getString(R.string.social_public_trend_permission_eeror))
      finish()
    }
  }


  private fun initView() {
    if (!needTag) {
      flVoiceLayoutBg.setBackgroundColor(ContextCompat.getColor(this, R.color.black_15))
      tvVoiceTagTitle.visibility = View.GONE
      rvVoiceTagListview.visibility = View.GONE
      icClose.visibility = View.GONE
      flVoiceLayoutBg.onClick {
        finish()
      }
      vTrendEditRecordView.onClick { }
    }
    //动态设置close状态栏的margin
    try {
      if (icClose.layoutParams != null) {
        val params = icClose.layoutParams as RelativeLayout.LayoutParams
        // Left margin of 16dp and top margin of 16dp plus the status bar height; for example, at
        // density 3 with a 72px status bar this gives 48px and 120px.
        params.setMargins(DensityUtils.dp2px(16f), DensityUtils.dp2px(16f) + DensityUtils.getStatusBarHeight(this), 0, 0)
        icClose.layoutParams = params
      }
    } catch (e: Exception) {
      Logz.e(e)
    }
    // White background with 12-radius top corners applied to the record view.
    ShapeBuilder.create(0).topLeftRadius(12f).topRightRadius(12f).solidColor("#ffffff").into(vTrendEditRecordView)
    // When editing existing media, the path starts as its url, so playback and completion work
    // without recording again.
    pendingMedia?.apply {
      mRecordPath = url
      vTrendEditRecordView?.bindMedia(pendingMedia!!)
    }
    vTrendEditRecordView?.setOnRecordListenter(object : EditRecordVoiceView.OnRecordListenter {
      override fun onStartRecord() {
        if (vTrendEditRecordView != null) {
          // The view's limit is in seconds and the recorder's is in milliseconds, so 60 seconds
          // becomes 60000.
          mImVoiceRecorder?.setMaxRecordTime(vTrendEditRecordView.getMaxRecordSec() * 1000)
          mImVoiceRecorder?.startRecord() // 开始录音
        }
      }

      override fun onStopRecord() {
        mImVoiceRecorder?.stopRecord()
      }

      override fun onCompleteRecord(time: Long) {
        completeRecord(time.toInt())
      }

      override fun onDeleteRecord() {
        deleteRecord()
      }

      override fun onStartListenter() {
        if (TextUtils.isEmpty(mRecordPath)) {
          ToastUtils.showToast(AppContextHolder.getContext(), "")
          return
        }
        // Playback starts only when nothing is already playing, so repeated taps do not restart
        // it.
        if (mEditRecordListenter?.isPlaying() == false) {
          mEditRecordListenter?.setUp(mRecordPath)
          mEditRecordListenter?.start()
        }
      }

      override fun onStopListenter() {
        stopPlayback()
      }

      override fun onDeleteVoice(media: BaseCommonMedia) {
        handleDeleteVoice(media)
      }

      // With no pending media this closes the screen; otherwise it submits the existing clip with
      // its stored duration.
      override fun onDismiss() {
        if (pendingMedia == null) {
          finish()
        } else {
          pendingMedia?.apply {
            completeRecord(duration)
          }
        }
      }
    })
    icClose.onClick { finish() }

    mTrendVoiceTagAdapter = TrendVoiceTagAdapter(mTrendVoiceTags)
    rvVoiceTagListview.adapter = mTrendVoiceTagAdapter
    rvVoiceTagListview.layoutManager = FlexboxLayoutManager(this)
    rvVoiceTagListview.setHasFixedSize(true)
    rvVoiceTagListview.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    mTrendVoiceTagAdapter?.setOnItemClickListener(object : android.widget.AdapterView.OnItemClickListener {
      override fun onItemClick(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
        mTrendVoiceTagAdapter?.setSelect(position, needSetSelect = false)

        if (!mTrendVoiceTags[position].isSelectable) {
          ViewUtils.hideSoftInput(this@TrendVoiceDialogActivity, true)
        }
      }
    })

    // Sent last, once the adapter is attached, so the response can notify it.
    requestVoiceTagList()

  }


  /**
   * Durations under 1 are rejected, and an empty path shows a toast; a path whose file no longer
   * exists is skipped without a message.
   */
  private fun completeRecord(time: Int) {
    if (time < 1) {
      ToastUtils.showToast(this, "录制时间太短")
      return
    }
    if (TextUtils.isEmpty(mRecordPath)) {
      ToastUtils.showToast(AppContextHolder.getContext(), "文件异常，请重新录音")
    } else {
      if (File(mRecordPath!!).exists()) {
        submitVoice(time)
      }
    }

  }


  /**
   * Stops playback, deletes the file on PlatformTaskRunner's executor instead of the calling
   * thread, and clears the path even when the file was already gone.
   */
  private fun deleteRecord() {
    if (mEditRecordListenter?.isPlaying() == true) {
      mEditRecordListenter?.reset()
    }

    if (!TextUtils.isEmpty(mRecordPath)) {
      val file = File(mRecordPath!!)
      if (file.exists()) {
        TaskRunnerHolder.execute(Runnable { file.delete() }, PlatformTaskRunner.getExecutor())
      }
      mRecordPath = null
    }
  }


  private fun stopPlayback() {
    if (mEditRecordListenter?.isPlaying() == true) {
      mEditRecordListenter?.reset()
    }
  }

  /***
   * 提交音频
   *
   *
   * 음성 제출
   */
  private fun submitVoice(duration: Int) {
    // Takes the first selected tag. per is true only when that tag is at index 0, where the
    // response inserts the "all" tag. For example, with [all, A, B] and B selected, index reaches
    // 2, so per is false and tagName is "B".
    var tagName = ""
    var per = false
    if (needTag) {
      var index = 0
      // return@run leaves the loop at the first selected tag.
      run {
        mTrendVoiceTags.forEach {
          if (it.isSelected) {
            if (index == 0) {
              per = true
            }
            tagName = it.tagName
            return@run
          }
          index++
        }
      }

      // With no tag selected, the user is told to pick one and nothing is submitted.
      if (TextUtils.isEmpty(tagName)) {
        ToastUtils.showToast(AppContextHolder.getContext(), this.getString(R.string.social_public_trend_voicetag_empty_tip))
        return
      }
    }
    // The voice@ label lets the inner Intent block put the TrendVoice itself into the result;
    // extraJson carries the file path.
    TrendVoice().apply voice@{
      voiceDuration = duration
      extraJson = mRecordPath!!
      this.tagNames = tagName
      this.per = per
      if (!needCallback) {
        PublicTrendActivity.startWithVoice(this@TrendVoiceDialogActivity, this, entry)
        finish()
      } else {
        val intent = Intent().apply {
          putExtra("media", this@voice)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
      }
    }
  }


  /**
   * Clears the tag selection and posts VoiceDeleteEvent on EventBus's default bus for subscribers
   * elsewhere.
   */
  private fun handleDeleteVoice(media: BaseCommonMedia) {
    mTrendVoiceTagAdapter?.clearSelect()
    org.greenrobot.eventbus.EventBus.getDefault().post(VoiceDeleteEvent(media))
  }


  private fun requestVoiceTagList() {
    if (!needTag) {
      return
    }
    val request = ZalneRaBusiness.RequestPPTrendTagList.newBuilder().apply {
      userId = CurrentUser.getUserId()
      key = ""
    }
    val rxDB = ZalneRaBusiness.ResponsePPTrendTagList.newBuilder()
    val pBRxTask = PBRxTask(request, rxDB)
    pBRxTask.setOP(12_416)
    // The response builder is built into a message and delivered on the main thread, so the list
    // and the adapter change on the UI thread.
    pBRxTask.observe()
        .map { it.build() }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : BaseSubscriber<ZalneRaBusiness.ResponsePPTrendTagList>() {

          override fun onSuccess(reponse: ZalneRaBusiness.ResponsePPTrendTagList) {
            if (reponse.hasPrompt()) {
              PromptUtil.getInstance().showPrompt(reponse.prompt)
            }
            // The list is cleared first; when the server sends no tags it stays empty and the
            // adapter is not notified.
            mTrendVoiceTags.clear()
            if (reponse.tagNamesCount > 0) {
              reponse.tagNamesList.forEach {
                TrendVoiceTag().apply {
                  tagName = it
                }.let { tag ->
                  mTrendVoiceTags.add(tag)
                }
              }
              // The "all" tag is prepended only after matching, so it ends up at index 0, which
              // submitVoice's per check depends on.
              val allTag = TrendVoiceTag().apply { isAll = true }

              pendingMedia?.apply {
                // If the pending media is "per", the all tag takes its name and becomes
                // selectable; otherwise the first tag whose name matches becomes selectable, and
                // return@apply stops the search there.
                if (pendingMedia!!.isPer) {
                  allTag.tagName = pendingMedia!!.tagName
                  allTag.isSelectable = true
                } else {
                  mTrendVoiceTags.forEach {
                    if (it.tagName == pendingMedia?.tagName) {
                      it.isSelectable = true
                      return@apply
                    }
                  }
                }
              }

              mTrendVoiceTags.add(0, allTag)
              mTrendVoiceTagAdapter!!.notifyDataSetChanged()
            }
          }

          override fun onError(e: Throwable) {
            super.onError(e)
          }

          // Kept in mCompositeDisposable so onDestroy can dispose the request.
          override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            mCompositeDisposable.add(d)
          }
        })
  }
}
