/*
 * Runs the picture-plus-voice mode of the trend editor. It keeps a list of TrendImage entries and
 * an optional recorded TrendVoice, turns them into upload items and answers the editor's emptiness
 * and content checks. initView inflates the view and wires its callbacks to the image picker, the
 * voice recording activity and a player that is created on first use; each change re-renders the
 * view and may tell the listener whether the editor is empty. The provider registers on EventBus
 * when constructed and unregisters only in onDestory, so onDestory must run to release it.
 */
package com.zentezo.heiye.trend.ui.provider

import android.content.Intent
import android.view.ViewStub
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.bean.ITrendMedia
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendImage
import com.zentezo.heiye.trend.bean.TrendVoice
import com.zentezo.heiye.trend.event.TrendVoiceDeleteEvent
import com.zentezo.heiye.trend.ui.activity.TrendVoiceDialogActivity
import com.zentezo.heiye.trend.ui.view.PublicTrendVoiceAndPicView
import com.zentezo.heiye.trend.util.TrendTipHelper
import com.zentezo.hy.basic.ext.changeVisiblity
import com.zentezo.hy.basic.ext.showConfirmDialog
import com.zentezo.hy.basic.ui.activity.ActivityLaucher
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.bean.TrendCommonMedia
import com.zentezo.hy.common.utils.MediaStateAdapter
import com.zentezo.hy.common.utils.voice.PlayerVoiceListener
import app.ui.widget.ImagePickerHelper
import com.zentezo.hy.support.utils.thread.TaskRunner
import com.zentezo.hy.support.utils.thread.TaskSchedulers
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.platform.sdk.base.utils.FileUtils
import com.platform.sdk.base.utils.ResourceStringHelper
import common.StringUtils
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * The constructor list is stored as-is, so every clear and addAll below changes the caller's
 * ArrayList in place rather than a copy.
 */
class PicVoiceTrendProvider(trendImages: ArrayList<TrendImage>) : ITrendProvider {

    /**
     * Null until initView runs; showEmptyTip and playVoice dereference it with !!, so they must
     * not be called before initView.
     */
    private var trendVoicePicView: PublicTrendVoiceAndPicView? = null

    /**
     * After a voice is deleted it is reset rather than set to null, so the checks below also test
     * voicePath for emptiness, not just for null.
     */
    private var trendVoice: TrendVoice? = null

    /**
     * Created on the first playVoice call and reused for later playback, pause and destroy.
     */
    private var player: PlayerVoiceListener? = null

    private var listener: TrendProvider.OnTrendProviderListenter? = null

    var trendImages = trendImages

    /**
     * Passed to the image picker as setMaxLength when adding pictures.
     */
    private var maxLength = 2500


    init {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a second
        // registration from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getTrendType(): Int {
        return 4
    }

    /**
     * Builds a fresh list with only TYPE_IMAGE entries and then appends the voice last. A voice
     * that was reset is still appended, because only null is checked.
     */
    override fun getUploadInfos(): MutableList<ITrendMedia>? {
        MethodTracer.begin(63408)
        val list = ArrayList<ITrendMedia>()
        for (i in trendImages) {
            if (i.type == TrendImage.TYPE_IMAGE) {
                list.add(i)
            }
        }
        if (trendVoice != null) {
            list.add(trendVoice!!)
        }
        MethodTracer.end(63408)
        return list
    }

    override fun onReadySwitchTip(): String? {
        MethodTracer.begin(63416)
        // The warning string is returned only when a recorded voice path exists; otherwise the
        // result is null. apply closes the tracer on both branches.
        return if (trendVoice != null && !StringUtils.isEmpty(trendVoice!!.voicePath)) {
            ResourceStringHelper.getString(R.string.social_public_trend_switch_voice_tip)
        } else {
            null
        }.apply {
            MethodTracer.end(63416)
        }
    }

    /**
     * Only the voice display is cleared; trendVoice and its file are left untouched here.
     */
    override fun onSwitch() {
        MethodTracer.begin(63415)
        trendVoicePicView?.renderVoice(null)
        listener?.onTrendEmptyChange(false)
        MethodTracer.end(63415)
    }

    /**
     * The file is deleted only if it exists on disk. The path is copied into a local before reset,
     * so the background task still gets the old path after voice.reset() clears the object.
     */
    override fun onUnSwitch() {
        MethodTracer.begin(63414)
        if (trendVoice != null && !StringUtils.isEmpty(trendVoice!!.voicePath)) {
            if (FileUtils.exists(trendVoice!!.voicePath)) {
                val voice = trendVoice!!
                val path = voice.voicePath
                // Deletion runs on a background scheduler, so the file may still exist for a short
                // time after this method returns.
                TaskRunner.run({ deleteVoiceFile(path) }, TaskSchedulers.background())
                voice.reset()
            }
        }
        MethodTracer.end(63414)
    }

    override fun onResume() {

    }

    override fun onPause() {
        // Playback is stopped whenever the host pauses, so no sound continues off screen.
        MethodTracer.begin(63419)
        resetPlayer()
        MethodTracer.end(63419)
    }

    override fun onDestory() {
        MethodTracer.begin(63418)
        // This is the only place the provider leaves EventBus; the player is reset before it is
        // destroyed.
        EventBus.getDefault().unregister(this)
        player?.reset()
        player?.onDestroy()
        MethodTracer.end(63418)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * Returns true when a tip was shown. A missing voice is checked first, so when both parts are
     * missing only the voice tip appears. Example: a voice is recorded and trendImages has size 1,
     * so the picture tip is shown and the result is true.
     */
    override fun showEmptyTip(): Boolean {
        MethodTracer.begin(63413)
        if (trendVoice == null || StringUtils.isEmpty(trendVoice!!.voicePath)) {
            TrendTipHelper.showTip(trendVoicePicView!!.context, ResourceStringHelper.getString(R.string.social_public_trend_voice_empty_tip))
            MethodTracer.end(63413)
            return true
        } else {
            // A list of size 1 or less counts as having no pictures here and in the checks below.
            if (trendImages.size <= 1) {
                TrendTipHelper.showTip(trendVoicePicView!!.context, ResourceStringHelper.getString(R.string.social_public_trend_pic_empty_tip))
                MethodTracer.end(63413)
                return true
            } else {
                MethodTracer.end(63413)
                return false
            }
        }
    }

    /**
     * Either part is enough: a non-empty voice path or more than one list entry. isFullEmpty
     * returns the exact opposite of this result.
     */
    override fun hasContent(): Boolean {
        MethodTracer.begin(63412)
        if (trendVoice != null) {
            if (!StringUtils.isEmpty(trendVoice!!.voicePath)) {
                MethodTracer.end(63412)
                return true
            }
        }
        MethodTracer.end(63412)
        return trendImages.size > 1

    }

    /**
     * Returns false only when both a voice path and more than one list entry exist. Example: a
     * voice with a list of size 1 still gives true.
     */
    override fun isEmpty(): Boolean {
        MethodTracer.begin(63410)
        if (trendVoice != null) {
            if (!StringUtils.isEmpty(trendVoice!!.voicePath) && trendImages.size > 1) {
                MethodTracer.end(63410)
                return false
            }
        }
        MethodTracer.end(63410)
        return true
    }

    override fun isFullEmpty(): Boolean {
        MethodTracer.begin(63411)
        if (trendVoice != null) {
            if (!StringUtils.isEmpty(trendVoice!!.voicePath)) {
                MethodTracer.end(63411)
                return false
            }
        }
        MethodTracer.end(63411)
        return trendImages.size <= 1
    }

    /**
     * Only showing the view notifies the listener; hiding it sends no empty-state change.
     */
    override fun setVisiblity(show: Boolean) {
        MethodTracer.begin(63417)
        if (trendVoicePicView != null) {
            trendVoicePicView?.changeVisiblity(show)
        }
        if (show) {
            listener?.onTrendEmptyChange(false)
        }
        MethodTracer.end(63417)
    }

    override fun setOnTrendProviderListenter(listenter: TrendProvider.OnTrendProviderListenter) {
        MethodTracer.begin(63407)
        this.listener = listenter
        MethodTracer.end(63407)
    }


    /**
     * The ViewStub is removed from the layout on inflate, so this must run once per activity; a
     * second call would not find the stub.
     */
    override fun initView(activity: BaseActivity) {
        MethodTracer.begin(63409)
        trendVoicePicView = (activity.findViewById<ViewStub>(R.id.viewstub_trend_pic_pic_voice).inflate() as PublicTrendVoiceAndPicView).apply {
            renderTrendImage(trendImages)
            onVoicePicTrendImageListenter = object : PublicTrendVoiceAndPicView.OnVoicePicTrendImageListenter {
                override fun onAddImageAction() {
                    MethodTracer.begin(62333)
                    // The count limit leaves room for nine pictures, counting the list as size
                    // minus one. Example: size 4 allows 9 - 3 = 6 more.
                    val config = FunctionConfig.Builder()
                            .enableCamera(true)
                            .enableCompress(true)
                            .setMaxLength(maxLength)
                            .setSelectMode(SelectMode.SELECT_MODE_MULTIPLE)
                            .enableOriginal(true)
                            .enableGif(true)
                            .setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL)
                            .setMaxSelectCount(9 - (trendImages.size - 1))
                            .build()
                    // Existing TYPE_IMAGE entries are kept in order and the new picks are
                    // appended. The shared list is then replaced in place, which drops any entry
                    // of another type.
                    ImagePickerHelper.getInstance().selectImages(activity, config) { medias ->
                        MethodTracer.begin(62339)
                        val list = ArrayList<TrendImage>()
                        for (i in trendImages) {
                            if (i.type == TrendImage.TYPE_IMAGE) {
                                list.add(i)
                            }
                        }
                        for (image in medias) {
                            list.add(TrendImage(image))
                        }
                        trendImages.clear()
                        trendImages.addAll(list)
                        trendVoicePicView?.renderTrendImage(trendImages)
                        MethodTracer.end(62339)
                    }
                    MethodTracer.end(62333)
                }

                override fun onDeleteImageAction(position: Int) {
                    MethodTracer.begin(62332)
                    val title = ResourceStringHelper.getString(R.string.tips)
                    // The removal happens only in the confirm action; cancelling leaves the list
                    // unchanged.
                    activity.showConfirmDialog(title, "要删除这张图片吗", ResourceStringHelper.getString(R.string.cancel), ResourceStringHelper.getString(R.string.delete), {
                        MethodTracer.begin(65785)
                        MethodTracer.begin(65784)
                        // The bounds check guards against the list having shrunk while the dialog
                        // was open.
                        if (position < trendImages.size) {
                            trendImages.removeAt(position)
                            trendVoicePicView?.renderTrendImage(trendImages, false)
                        }
                        MethodTracer.end(65784)
                        MethodTracer.end(65785)
                    })
                    MethodTracer.end(62332)
                }

                override fun onOpenImage(position: Int, trendImage: TrendImage) {
                    MethodTracer.begin(62334)
                    // In remove mode the preview can drop pictures. Only TYPE_IMAGE entries are
                    // handed to it.
                    val config = FunctionConfig.Builder().setPreviewMode(PreviewMode.PREVIEW_MODE_REMOVE).setPosition(position).build()
                    val list = ArrayList<BaseMedia>()
                    for (image in trendImages) {
                        if (image.type == TrendImage.TYPE_IMAGE) {
                            list.add(image.toBaseMedia())
                        }
                    }
                    ImagePickerHelper.getInstance().previewImages(activity, config, list) { medias ->
                        MethodTracer.begin(62341)
                        // The preview result replaces the whole list, so pictures removed in the
                        // preview disappear and non-image entries are dropped.
                        trendImages.clear()
                        for (i in medias) {
                            trendImages.add(TrendImage(i))
                        }
                        trendVoicePicView?.renderTrendImage(trendImages)
                        MethodTracer.end(62341)
                    }
                    MethodTracer.end(62334)
                }

                override fun onStartRecordVoice() {
                    MethodTracer.begin(62337)
                    // Null means the dialog starts with no existing recording.
                    TrendVoiceDialogActivity.start(activity, null, false, object : ActivityLaucher.Callback {
                        override fun onResult(resultCode: Int, data: Intent?) {
                            MethodTracer.begin(59418)
                            // resultCode is ignored; a result counts only when it carries the
                            // "media" extra, and then it replaces any earlier voice.
                            if (data?.hasExtra("media") == true) {
                                trendVoice = data.getParcelableExtra("media")
                                trendVoicePicView?.renderVoice(trendVoice)
                                listener?.onTrendEmptyChange(false)
                            }
                            MethodTracer.end(59418)
                        }

                    })
                    MethodTracer.end(62337)
                }

                override fun onVoiceEditClick(voice: TrendVoice) {
                    MethodTracer.begin(62336)
                    // The current voice's duration, path and tag names are copied into a
                    // TrendCommonMedia so the dialog opens with that recording.
                    val media = TrendCommonMedia()
                    media.duration = voice.voiceDuration
                    media.url = voice.voicePath
                    media.tagName = voice.tagNames
                    TrendVoiceDialogActivity.start(activity, media, false, object : ActivityLaucher.Callback {
                        override fun onResult(resultCode: Int, data: Intent?) {
                            MethodTracer.begin(43031)
                            // As with a new recording, a returned "media" extra replaces
                            // trendVoice entirely and marks the editor as non-empty.
                            if (data?.hasExtra("media") == true) {
                                trendVoice = data.getParcelableExtra("media")
                                trendVoicePicView?.renderVoice(trendVoice)
                                listener?.onTrendEmptyChange(false)
                            }
                            MethodTracer.end(43031)
                        }
                    })
                    MethodTracer.end(62336)
                }

                override fun onVoicePlay(play: Boolean, voice: TrendVoice?) {
                    MethodTracer.begin(62335)
                    // A play request with a null voice does nothing; a stop request always resets
                    // the player.
                    if (play) {
                        voice?.run {
                            playVoice(voicePath)
                        }
                    } else {
                        resetPlayer()
                    }
                    MethodTracer.end(62335)
                }
            }
        }
        MethodTracer.end(63409)
    }


    /**
     * Does nothing when no player has been created yet.
     */
    private fun resetPlayer() {
        MethodTracer.begin(63424)
        player?.reset()
        MethodTracer.end(63424)
    }

    /**
     * Empty paths are skipped. The result is false on every path, and onUnSwitch ignores it.
     */
    private fun deleteVoiceFile(path: String): Boolean {
        MethodTracer.begin(63425)
        if (!StringUtils.isEmpty(path)) {
            FileUtils.delete(File(path))
        }
        MethodTracer.end(63425)
        return false
    }

    /**
     * Returns a new list with only TYPE_IMAGE entries, so callers can change it without touching
     * the shared list.
     */
    fun getTrendImage(): ArrayList<TrendImage> {
        MethodTracer.begin(63420)
        val list = ArrayList<TrendImage>()
        for (image in trendImages) {
            if (image.type == TrendImage.TYPE_IMAGE) {
                list.add(image)
            }
        }
        MethodTracer.end(63420)
        return list
    }

    /**
     * The shared list's contents are replaced in place; re-rendering happens only once the view
     * exists.
     */
    fun setTrendImage(images: ArrayList<TrendImage>) {
        MethodTracer.begin(63421)
        trendImages.clear()
        trendImages.addAll(images)
        trendVoicePicView?.renderTrendImage(trendImages)
        MethodTracer.end(63421)
    }


    /**
     * Delivered on the main thread, so the view and listener calls here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrendVoiceDeleteEvent(event: TrendVoiceDeleteEvent) {
        MethodTracer.begin(63422)
        // The voice is reset rather than cleared, so trendVoice stays non-null with an empty path,
        // which the emptiness checks treat as no voice.
        trendVoice?.run {
            reset()
        }
        trendVoicePicView?.renderVoice(null)
        listener?.onTrendEmptyChange(true)
        MethodTracer.end(63422)
    }

    /**
     * The player is built with the view's context, so this needs initView to have run first.
     */
    private fun playVoice(url: String) {
        MethodTracer.begin(63423)
        if (player == null) {
            player = PlayerVoiceListener(trendVoicePicView!!.context, object : MediaStateAdapter() {
                // Both normal completion and a reset stop the play animation, so stopping through
                // resetPlayer also ends it.
                override fun onAutoCompletion() {
                    MethodTracer.begin(68055)
                    super.onAutoCompletion()
                    trendVoicePicView?.stopPlayAnim()
                    MethodTracer.end(68055)
                }

                override fun onReset() {
                    MethodTracer.begin(68054)
                    super.onReset()
                    trendVoicePicView?.stopPlayAnim()
                    MethodTracer.end(68054)
                }

            })
        }

        // Each call loads the given URL into the same player and starts it, replacing whatever was
        // playing before.
        player?.setUp(url)
        player?.start()
        trendVoicePicView?.startPlayAnim()
        MethodTracer.end(63423)
    }
}
