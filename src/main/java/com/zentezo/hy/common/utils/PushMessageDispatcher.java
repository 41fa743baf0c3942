/*
 * Routes incoming push messages by numeric type to handlers that convert them into app beans,
 * store them, raise notifications or forward them to the live module. dispatchMessage is the entry
 * point; after routing, a fixed set of types also schedules a debounced message-state refresh.
 * Notifications are throttled by canNotifyNow, which shares lastProcessTime across all callers, so
 * after one call returns true the next true needs more than 50 ms to pass.
 */
package com.zentezo.hy.common.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.AudioStateMessage;
import com.zentezo.hy.basic.bean.NotificationMessage;
import com.zentezo.hy.basic.bean.SystemMessage;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleDBService;
import com.zentezo.hy.basic.temp.live.bean.VoiceUpload;
import com.zentezo.hy.common.bean.GeneralCommentLaudMessage;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.greenrobot.eventbus.EventBus;

import app.common.AppContextHolder;
import app.common.MainThread2;
import app.core.AppCore;
import event.VoiceUploadEvent;
import app.upload3.QiniuUploadEngine;

/**
 * 推送消息分发器，负责处理系统消息、音频状态消息、通知消息、评论点赞消息、直播消息等
 */
public class PushMessageDispatcher {

    /**
     * Time of the last canNotifyNow call that returned true; it starts at 0, so the first call
     * passes.
     */
    public static long lastProcessTime;
    public static final ISocialModuleDBService socialDbService = ModuleServiceUtil.SocialService.dbService;

    /**
     * One shared instance, so removeCallbacks can find earlier postings of it.
     */
    public static Runnable updateMessageStateTask = new Runnable() {

        @Override
        public void run() {
            MethodTracer.i(45306);
            AppCore.getConnectionSettings().post("updateMessageState");
            MethodTracer.o(45306);
        }
    };

    // 设置消息标记，并延迟通知刷新消息状态
    public static void scheduleMessageStateUpdate() {
        MethodTracer.i(45316);
        AppCore.getAccountStorage().getSessionDbHelper().setUnreadFlag(1);
        // Removing before posting debounces the refresh: a burst of messages within 500 ms gives a
        // single "updateMessageState" post, 500 ms after the last one, while the unread flag is
        // set on every call.
        MainThread2.mainHandler.removeCallbacks(updateMessageStateTask);
        MainThread2.mainHandler.postDelayed(updateMessageStateTask, 500);
        MethodTracer.o(45316);
    }

    // 处理音频状态消息
    public static void handleAudioStateMessage(LZModelsPtlbuf.msg msg) {
        MethodTracer.i(45309);
        AudioStateMessage audioStateMessage = AudioStateMessage.copyFrom(msg);
        Logz.i("handleAudioState label = %s", audioStateMessage.label);
        handleAudioState(audioStateMessage);
        MethodTracer.o(45309);
    }

    public static void handleAudioState(AudioStateMessage message) {

        MethodTracer.i(45310);
        // An unknown uploadId gives null, and the message is then ignored.
        final VoiceUpload voiceUpload = (VoiceUpload) AppCore.getAccountStorage().getVoiceStore().getById(message.uploadId);
        if (voiceUpload != null) {
            // Platform 1 skips the sync query; any other value triggers
            // QiniuUploadEngine.postEvent before the label is saved.
            if (voiceUpload.platform != 1) { //其他平台时同步查询
                Logz.w("handleAudioState syncQuery");
                QiniuUploadEngine.postEvent();
            }
            voiceUpload.label = message.label;
            AppCore.getAccountStorage().getVoiceStore().update(voiceUpload);
            // The event fires 500 ms after the store update, carrying the same in-memory object
            // with the new label and state 0.
            MainThread2.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(45305);
                    Logz.v("chq VoiceUpload post UPLOAD_STATE_ENCODE");
                    EventBus.getDefault().post(new VoiceUploadEvent(voiceUpload, 0));
                    MethodTracer.o(45305);
                }
            }, 500);

        }
        MethodTracer.o(45310);
    }

    // 处理系统消息
    public static void handleSystemMessage(LZModelsPtlbuf.msg msg) {

        MethodTracer.i(45312);
        handleProgramPublish(SystemMessage.copyFrom(msg), true);
        MethodTracer.o(45312);
    }

    public static void handleProgramPublish(SystemMessage msg, boolean notify) {
        MethodTracer.i(45313);
        Logz.i("LzUploadManager handleProgramPublishMessage content = %s,notify.voice=%s,type=%s,uploadId=%s", msg.content,
                msg.voice, msg.type, msg.uploadId);
        // canNotifyNow runs before notify is checked, so a call with notify false still takes the
        // 50 ms window from a following notification.
        if (canNotifyNow() && notify) {
            NotificationHelper.handleSystemMessage(msg, AppContextHolder.getContext());
        }
        // The notify-list entry is stored whenever notify is true, even when the notification
        // itself was throttled.
        if (notify) {
            socialDbService.getNotifyListStorage().addNotify(msg);
        }
        MethodTracer.o(45313);
    }

    public static void handleProgramCommentLaud(LZModelsPtlbuf.msg msg) {
        MethodTracer.i(45315);
        GeneralCommentLaudMessage laudMsg = new GeneralCommentLaudMessage();
        laudMsg.createGeneralCommentMessage(msg);
        Logz.d("yks handleProgramCommentLaudMessage content = %s",
                laudMsg.getGeneralCommentMessage().content);
        socialDbService.getProgramMessageStorage().addProgramMessage(laudMsg.getGeneralCommentMessage());
        MethodTracer.o(45315);
    }

    public static boolean dispatchMessage(LZModelsPtlbuf.msg msg) {
        MethodTracer.i(45307);

        boolean hasDispatch = false;

        Long msgId = msg.getMsgId();
        Integer type = msg.getType();
        String content = msg.getRawData().toStringUtf8();

        Logz.d("yks handleMsg id=%s,type=%s,content = %s", msgId, type, content);
        // Every type gives true except 160, which is handled but leaves hasDispatch false; unknown
        // types reach default and also give true without any handling.
        switch (msg.getType()) {
            case 33: {
                handleAudioStateMessage(msg);
                hasDispatch = true;
                break;
            }
            case 112: {
                handleSysMessage(msg);
                hasDispatch = true;
                break;
            }
            case 32: {
                handleSystemMessage(msg);
                hasDispatch = true;
                break;
            }
            case 9699473: {
                hasDispatch = true;
                handleProgramCommentLaud(msg);
                break;
            }
            case 160: {
                handleNotificationMessage(msg);
                break;
            }
            //直播消息
            case 380: {
                hasDispatch = true;
                ModuleServiceUtil.LiveService.liveMsgService.handlePkListMsg(msg);
                break;
            }
            //直播消息
            case 368: {
                hasDispatch = true;
                ModuleServiceUtil.LiveService.liveMsgService.handleLiveMsg(msg);
                break;
            }
            default:
                hasDispatch = true;
                break;
        }
        //以下类型需要更新消息状态
        if (msg.getType() == 1536
                || msg.getType() == 112
                || msg.getType() == 1
                || msg.getType() == 2
                || msg.getType() == 3
                || msg.getType() == 4
                || msg.getType() == 5
                || msg.getType() == 6
                || msg.getType() == 144
                || msg.getType() == 148
                || msg.getType() == 9699473) {
            // Types 112 and 9699473 are routed above and also trigger this; the other listed types
            // (1536, 1 to 6, 144, 148) reach only the default branch.
            scheduleMessageStateUpdate();
        }
        MethodTracer.o(45307);
        return hasDispatch;
    }

    // 处理通知消息
    public static void handleNotificationMessage(LZModelsPtlbuf.msg msg) {
        MethodTracer.i(45314);
        final NotificationMessage notifyMessage = NotificationMessage.copyFrom(msg);

        // Skipped when the bean is null, when throttled, or during a live session; nothing is
        // stored for these messages.
        if (notifyMessage != null && canNotifyNow() && !ModuleServiceUtil.LiveService.liveStateService.isLiving()) {
            String notifyMsgLog = "null";
            if (notifyMessage.content != null) {
                notifyMsgLog = notifyMessage.content;
            }
            Logz.i("hubujun handleNotificationMsg content=%s", notifyMsgLog);
            NotificationHelper.postNotification(notifyMessage, AppContextHolder.getContext());
        }
        MethodTracer.o(45314);
    }

    // 处理系统消息
    public static void handleSysMessage(LZModelsPtlbuf.msg msg) {
        MethodTracer.i(45311);
        final SystemMessage sysMessage = SystemMessage.copyFrom(msg);
        Logz.i("hubujun handleSysMessage content = %s", sysMessage.content);
        // Stored only while logged in; the notification check and the "updateNotifyState" post
        // below run either way.
        if (AppCore.getAccountStorage().getSessionDbHelper().isLogin()) {
            socialDbService.getNotifyListStorage().addNotify(sysMessage);
        }

        if (sysMessage.isNotify && canNotifyNow()) {
            NotificationHelper.handleSystemMessage(sysMessage, AppContextHolder.getContext());
        }
        AppCore.getConnectionSettings().post("updateNotifyState");
        MethodTracer.o(45311);
    }

    // 限频机制（频率限制）
    public static boolean canNotifyNow() {
        MethodTracer.i(45308);
        // The comparison is strict, so a call exactly 50 ms after the last passing one returns
        // false; wall-clock time is used, so clock changes shift the window.
        if (System.currentTimeMillis() - lastProcessTime > 50) {
            lastProcessTime = System.currentTimeMillis();
            MethodTracer.o(45308);
            return true;
        }
        MethodTracer.o(45308);
        return false;
    }

}
