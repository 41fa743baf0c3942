/*
 * Turns named events sent from Flutter into native live-room actions. handleFlutterF2NEvent
 * switches on the event name and uses ResultConverter to turn response.result into a Long, a Map
 * or a bean. Each event then does one of three things: it answers through response.callBack, it
 * posts an EventBus event, or it opens a native screen or dialog. Two paths are asynchronous. The
 * user-widget lookup runs a worker task and then a main-thread reply that share one Ref. The cover
 * pick passes the image to setCover, which copies it on the IO scheduler and answers with base64.
 * Each method body is wrapped in a MethodTracer enter/exit pair with its own id.
 */
package com.zentezo.hy.live.service.common.flutter.observer

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import atevent.LiveAtUserEvent
import bytes.ByteStringReader
import com.google.protobuf.ByteString
import com.huawei.hms.common.util.Base64Utils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hyflutter.model.HYFlutterF2NEventResponse
import com.zentezo.heiye.hyflutter.service.f2n.HYFlutterF2NObserver
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.temp.social.bean.UserAvatarWeight
import com.zentezo.hy.basic.temp.user.bean.UserRole
import com.dorvinia.cylavik.common.base.utils.CameraController
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.report.CommonReportUtil
import com.zentezo.hy.common.utils.showBandAvatarPendantDialogUpgradeDialog
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomManager
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomStateManager
import com.zentezo.hy.live.component.roomGift.common.bean.LiveSingingGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanel.event.MelnoRixRoomSendGiftEvent
import com.zentezo.hy.live.component.roomGift.smallEffect.util.RechargeDialogUtil
import com.zentezo.hy.live.component.roomInfo.manager.LiveRoomInfoCacheManager
import com.zentezo.hy.live.component.roomMember.main.useCase.LiveRoomMemberMainFollowUseCase
import com.zentezo.hy.live.service.common.flutter.bean.LiveFlutterLiveSaveRoomInfoBean
import com.zentezo.hy.live.service.common.flutter.bean.LiveFlutterPrettyBandBean
import com.zentezo.hy.live.service.common.flutter.bean.LiveFlutterUserFollowBean
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager
import com.zentezo.navigator_lzflutter.router.nav.custom.LZCustomNavigatorF
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import convert.ResultConverter
import giftevent.ShowGiftPanelEvent
import io.reactivex.disposables.Disposable
import java.io.File
import kotlin.jvm.internal.Ref
import livecache.LiveCacheManager
import livecache.LiveUserCacheManager
import role.UserRoleManager
import managerevent.LiveManagerOpenEvent
import org.greenrobot.eventbus.EventBus
import app.event.LiveLabelChangeEvent
import roomevent.LiveShareRequestEvent
import schedulers.IoSchedulers
import rxmain.MainSchedulers
import io.reactivex.Observable as RxStream
import storage.CoverFileProvider
import titleevent.LiveTitleChangeEvent
import userwidget.UserWidgetManager
import util.ImageFileUtil
import util.TextUtil

class LiveFlutterF2NEventObserver : HYFlutterF2NObserver {
    /**
     * Holds the cover-copy pipeline that is still running, so setCover can cancel it before it
     * starts another and only the latest pick replies.
     */
    private var disposable: Disposable? = null

    companion object {

        /**
         * Runs as the first task of postThreadThenMain and fills ref for replyUserAvatar. A
         * missing user id becomes 0 and is still looked up. The first non-null record wins: if
         * 1002 is absent and 1001 and 1003 both exist, 1001 is used. A record whose inner widget
         * is null stops the search and leaves ref.element null.
         */
        private fun loadUserAvatar(response: HYFlutterF2NEventResponse, ref: Ref.ObjectRef<UserAvatarWeight?>) {
            MethodTracer.enter(109958)
            val userId = ResultConverter.convert(response.result, Long::class.java) ?: 0L
            // widget types are tried in order 1002, 1001, 1003
            var widget =
                UserWidgetManager.getInstance().getUserWidget(1002, userId)
            if (widget == null) {
                widget = UserWidgetManager.getInstance().getUserWidget(1001, userId)
            }
            if (widget == null) {
                widget =
                    UserWidgetManager.getInstance().getUserWidget(1003, userId)
            }
            widget?.let {
                if (it.widget != null) {
                    ref.element = UserAvatarWeight.copyFrom(it.widget)
                }
            }
            MethodTracer.exit(109958)
        }

        /**
         * Must run after loadUserAvatar has written ref. When no widget was found, Flutter gets a
         * map whose widgetUrl is null rather than no reply.
         */
        private fun replyUserAvatar(response: HYFlutterF2NEventResponse, ref: Ref.ObjectRef<UserAvatarWeight?>) {
            MethodTracer.enter(109959)
            response.callBack?.success(mapOf("widgetUrl" to ref.element?.effectUrl))
            MethodTracer.exit(109959)
        }

        /**
         * Companion functions have no instance, so the observer is passed in to reach setCover and
         * its disposable.
         */
        private fun handleCameraList(
            observer: LiveFlutterF2NEventObserver,
            response: HYFlutterF2NEventResponse,
            list: List<BaseMedia>?
        ) {
            MethodTracer.enter(109957)
            observer.setCover(list, response)
            MethodTracer.exit(109957)
        }

    }

    /**
     * Built on the first userFollowEvent only, then reused for later follows on this observer.
     */
    private val mLiveRoomMemberMainFollowUseCase: LiveRoomMemberMainFollowUseCase by lazy {
        LiveRoomMemberMainFollowUseCase()
    }

    /**
     * Does nothing unless a live cache entry exists for bean.liveId. Title and intro replace
     * cached values only when they are non-empty, and a title change also posts
     * LiveTitleChangeEvent.
     */
    fun saveRoomInfo(bean: LiveFlutterLiveSaveRoomInfoBean) {
        MethodTracer.enter(109956)
        val currentLive = LiveCacheManager.getInstances().getLiveCacheByLiveId(bean.liveId)
        currentLive?.let {
            if (TextUtil.isEmpty(bean.title).not()) {
                it.name = bean.title
                EventBus.getDefault().post(LiveTitleChangeEvent(bean.title))
            }
            if (TextUtil.isEmpty(bean.intro).not()) {
                it.text = bean.intro
            }
            // Sits inside the currentLive block, so saved room info is skipped when there is no
            // live cache. Here intro is overwritten even when it is empty, unlike the cache update
            // above. The label event is posted whenever this record exists.
            val liveRoomInfo = LiveRoomInfoCacheManager.get().getSaveRoomInfo(bean.liveId)
            liveRoomInfo?.apply {
                intro = bean.intro
                welcome = bean.welcome
                labelId = bean.labelId
                EventBus.getDefault().post(LiveLabelChangeEvent(bean.labelText))
            }
        }
        MethodTracer.exit(109956)
    }

    override fun handleFlutterF2NEvent(response: HYFlutterF2NEventResponse) {
        MethodTracer.enter(109954)
        // Events that answer do so only through response.callBack; when it is null the answer is
        // dropped. Names that match no branch are ignored with no reply.
        when (response.eventName) {
            "fetchLiveStateEvent" -> {
                val map = HashMap<String, Any>()
                map["isMyLiving"] = LiveEngineManager.isMyLiving()
                response.callBack?.success(map)
            }
            "openUserCardEvent" -> {
                // Needs both a converted user id and a current activity; otherwise nothing
                // happens, and no reply is sent in either case.
                val userId = ResultConverter.convert(response.result, Long::class.java)
                val activity = LZCustomNavigatorF.currentActivity()
                if (userId != null && activity != null) {
                    LiveComponentProvider.get()
                        .getUserCardComponent().startLiveUserInfoCardActivity(
                            activity,
                            userId, LiveRoomManager.getInstance().getLiveId(), LiveRoomManager.getInstance().getAnchorId()
                        )
                }
            }
            "prettyBandDialogEvent" -> {
                // The card opens only when the current activity is a FragmentActivity.
                // latelyReceivedTime is divided by 1000 before formatting, so 90000 becomes 90.
                ResultConverter.convert(response.result, LiveFlutterPrettyBandBean::class.java)?.let { bean ->
                    (LZCustomNavigatorF.currentActivity() as? FragmentActivity)?.let { activity ->
                        activity.showBandAvatarPendantDialogUpgradeDialog(
                            bean.bandId.toString(),
                            TimerUtil.simpleDateFormat2DateTime(bean.latelyReceivedTime / 1000)
                        )
                    }
                }
            }
            "liveManagerEvent" -> {
                EventBus.getDefault().post(LiveManagerOpenEvent())
            }
            "profilePageControlEvent" -> {
                val map = HashMap<String, Any>()
                map["isFlutterControl"] = HostService.hostModuleService.isFlutterProfilePageControl()
                response.callBack?.success(map)
            }
            "fetchLiveUserWidgetEvent" -> {
                // The worker block writes ref.element and the main-thread block reads it, which
                // links the two steps.
                val ref = Ref.ObjectRef<UserAvatarWeight?>()
                com.zentezo.hy.basic.utils.executor.TaskExecutor.postThreadThenMain(
                    {
                        loadUserAvatar(response, ref)
                    },
                    {
                        replyUserAvatar(response, ref)
                    }
                )
            }
            "fetchLiveUserSeatIndexEvent" -> {
                // A missing user id is replaced by 0 and still sent to the seat lookup, so Flutter
                // always gets a seatIndex key.
                val userId = ResultConverter.convert(response.result, Long::class.java)
                response.callBack?.success(
                    mapOf(
                        "seatIndex" to com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager.getSeatNumberByUserId(
                            userId ?: 0L
                        )
                    )
                )
            }
            "fetchLiveSimpleUserInfoEvent" -> {
                val user =
                    LiveUserCacheManager.getInstance()
                        .getUser(ResultConverter.convert(response.result, Long::class.java) ?: 0L)
                // An uncached user gives success(null), so the caller still receives an answer.
                val userInfo = user?.let {
                    mapOf(
                        "id" to it.id,
                        "name" to it.name,
                        "portrait" to it.portrait,
                        "age" to it.age,
                        "gender" to it.gender
                    )
                }
                response.callBack?.success(userInfo)
            }
            "fetchLiveUserRoleEvent" -> {
                // Unlike the other lookups, a user id that fails to convert sends no reply at all.
                ResultConverter.convert(response.result, Long::class.java)?.let { userId ->
                    response.callBack?.success(
                        UserRole(
                            userId,
                            1,
                            UserRoleManager.instance.roleCache.getRoleType(userId)
                        )
                    )
                }
            }
            "liveRoomReportEvent" -> {
                // Reports only when both the id and a current activity are present; the room id
                // comes from the current room state.
                ResultConverter.convert(response.result, Long::class.java)?.let { id ->
                    LZCustomNavigatorF.currentActivity()?.let { activity ->
                        CommonReportUtil.reportLiveRoom(activity, id, LiveRoomStateManager.getInstance().currentRoomId)
                    }
                }
            }
            "liveCameraGalleryEvent" -> {
                // The picked list goes through handleCameraList to setCover, which sends the
                // answer for this event.
                CameraController.pickSingleImage(LZCustomNavigatorF.currentActivity(), 640) { list ->
                    handleCameraList(this@LiveFlutterF2NEventObserver, response, list)
                }
            }
            "liveEditRoomInfoEvent" -> {
                ResultConverter.convert(
                    response.result,
                    LiveFlutterLiveSaveRoomInfoBean::class.java
                )?.let {
                    // Updates the local caches only; nothing is sent back to Flutter.
                    saveRoomInfo(it)
                }
            }
            "liveShareEvent" -> {
                EventBus.getDefault().post(LiveShareRequestEvent())
            }
            "openGiftPanelEvent" -> {
                // Missing liveId or userId values become 0 after toLong, and the panel event is
                // still posted with those zeros.
                ResultConverter.convert(response.result, Map::class.java)?.let {
                    val liveId =
                        (it as? MutableMap<String?, String?>)?.get("liveId")?.toLong() ?: 0L
                    val userId =
                        (it as? MutableMap<String?, String?>)?.get("userId")?.toLong() ?: 0L
                    EventBus.getDefault()
                        .post(
                            ShowGiftPanelEvent(
                                true,
                                1,
                                3,
                                1,
                                liveId,
                                userId
                            )
                        )
                }
            }
            "resetLiveComeSourceEvent" -> {
                ResultConverter.convert(
                    response.result,
                    Map::class.java
                )?.let {
                    // Missing keys fall back to an empty source, type 0 and empty JSON.
                    // comeSourceType is read through toString, so the string "3" and the number 3
                    // both give 3.
                    val source: String = (it as? MutableMap<String?, Any?>)?.get("source") as? String
                        ?: ""
                    val comeSourceType: Int =
                        (it as? MutableMap<String?, Any?>)?.get("comeSourceType")?.toString()?.toInt()
                            ?: 0

                    val sourceJson: String =
                        (it as? MutableMap<String?, Any?>)?.get("sourceJson")?.toString() ?: ""
                    val comeServerSource =
                        LiveHomeExposureSource.ComeServerSource.get(comeSourceType)
                    // An empty sourceJson leaves whatever comeJson the ComeServerSource already
                    // holds.
                    if (sourceJson.isNotEmpty()) {
                        comeServerSource.comeJson = sourceJson
                    }
                    LiveService.liveCommonModuleService.resetLiveHomeReport(
                        source,
                        comeServerSource
                    )
                }
            }
            "liveAtHimEvent" -> {
                // The user may not be cached, so LiveAtUserEvent can be posted with a null user.
                val user =
                    (LiveUserCacheManager.getInstance()
                        .getUser(ResultConverter.convert(response.result, Long::class.java) ?: 0L))
                EventBus.getDefault().post(LiveAtUserEvent(user))
            }
            "liveRechargeDialogEvent" -> {
                // Opened on the current activity for the current live id; Flutter gets no answer.
                RechargeDialogUtil.showRechargeDialog(
                    LZCustomNavigatorF.currentActivity(),
                    true, 0, LiveRoomManager.getInstance().getLiveId(), null
                )
            }
            "liveShowEditRoomInfoEvent" -> LiveComponentProvider.get().roomInfoComponent.startEditRoomInfoActivity()
            "fetchLiveFunModeTypeEvent" -> {
                response.callBack?.success(mapOf("funModeType" to com.zentezo.hy.live.service.lanmeBex.manager.LiveFunModeManager.getInstance().getFunModeType()))
            }
            "liveSingingGiftEvent" -> {
                ResultConverter.convert(response.result, LiveSingingGiftBean::class.java)?.let {
                    MelnoRixRoomSendGiftEvent.post(it)
                }
            }
            "userFollowEvent" -> {
                // The operation and target user come from the bean, and the live id comes from the
                // current room.
                ResultConverter.convert(response.result, LiveFlutterUserFollowBean::class.java)?.let {
                    mLiveRoomMemberMainFollowUseCase.followUser(it.operation, LiveRoomManager.getInstance().getLiveId(), it.userId)
                }
            }
            else -> {

            }
        }
        MethodTracer.exit(109954)
    }

    /**
     * Uses only the first picked item. A null or empty list does nothing and sends no reply, so
     * Flutter waits without an answer.
     */
    fun setCover(
        list: List<BaseMedia>?,
        response: HYFlutterF2NEventResponse
    ) {
        MethodTracer.enter(109955)
        list?.let { mediaList ->
            if (mediaList.isNotEmpty()) {
                val media = mediaList[0]
                // Cancels an earlier copy that is still running, so a slow earlier pick cannot
                // answer after a newer one.
                if (disposable != null && disposable?.isDisposed == false) {
                    disposable?.dispose()
                }
                // An item with an empty path shows the photo-failure toast instead of a reply.
                if (media != null && !TextUtil.isEmpty(media.path)) {
                    // The file work runs on the IO scheduler and the answer is built on the main
                    // thread, where the toasts and the callback can run.
                    disposable = RxStream.just(media)
                        .map { image: BaseMedia ->
                            val coverFile: File = CoverFileProvider.getCoverFile()
                            // Deleting and then creating the file gives the copy an empty target,
                            // so no bytes from an earlier cover remain.
                            if (coverFile.exists()) {
                                coverFile.delete()
                            }
                            coverFile.createNewFile()
                            ImageFileUtil.copy(image.path, coverFile.path)
                            // The bytes passed on are read back from the copied file, not from the
                            // original path.
                            ByteStringReader.readFile(coverFile.absolutePath)
                        }
                        .subscribeOn(IoSchedulers.io())
                        .observeOn(MainSchedulers.mainThread())
                        .subscribe({ byteString: ByteString? ->
                            if (byteString != null) {
                                val map = HashMap<String, Any?>()
                                // Uses URL-safe base64; a fixed status text goes with every
                                // successful cover.
                                map["coverBase64"] =
                                    Base64Utils.encodeUrlSafe(byteString.toByteArray())
                                map["coverStatusStr"] = "待提交审核"
                                response.callBack?.success(map)
                            } else {
                                Toast.makeText(
                                    LZCustomNavigatorF.currentActivity(),
                                    R.string.read_or_write_live_info_dialog_save_unknown_error,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }, {
                            // Any exception from deleting, creating, copying or reading ends here;
                            // the user sees a toast and Flutter gets no reply.
                            Toast.makeText(
                                LZCustomNavigatorF.currentActivity(),
                                R.string.read_or_write_live_info_dialog_save_unknown_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        })
                } else {
                    Toast.makeText(
                        LZCustomNavigatorF.currentActivity(),
                        R.string.take_photo_fail_promt,
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
        }
        MethodTracer.exit(109955)
    }

}
