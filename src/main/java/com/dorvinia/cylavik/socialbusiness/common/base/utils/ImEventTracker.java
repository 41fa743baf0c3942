/*
 * Builds analytics events for chat sends, exposures, clicks, reports, error codes and push bars as
 * JSON payloads. SpiderLanvoTixManager receives the JSONObject itself, while CobubTracker receives
 * its string form. Nearly every method builds and sends inside a try block, so a JSON or tracking
 * exception is logged at debug level and that event is dropped instead of reaching the caller.
 * Push-bar click and exposure go through submitPushEvent, which runs sendGroupEvent on the
 * ExecutorProvider executor instead of the calling thread.
 */
package com.dorvinia.cylavik.socialbusiness.common.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;

import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;

import analytics.CobubTracker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

import app.common.Logger2;

import threading.TaskScheduler;

import app.common.AppContextHolder;

import threading.ExecutorProvider;

/**
 * 事件上报工具类
 */
public class ImEventTracker {
    public static boolean enabled = false;

    /***
     * IM请求发送消息接口 成功 ： 收到发送结果调用
     */
    public static void reportSendMessageResult(long sceneId, boolean mosaic, boolean success, String type, String targetUserId, Message msg) {
        try {
            JSONObject extendInfo = new JSONObject();
            // A positive sceneId is sent as a number, while zero or a negative id is sent as an
            // empty string. For example, -1 is reported as "".
            if (sceneId > 0) {
                extendInfo.put("sceneId", sceneId);
            } else {
                extendInfo.put("sceneId", "");
            }
            extendInfo.put("toUserId", targetUserId);          // 接收方id
            extendInfo.put("isTrue", success ? 1 : 0);
            extendInfo.put("isAuto", mosaic ? 1 : 0);   // 是否自动发送消息		0：否  1：是
            extendInfo.put("source", type);
            // Only HQVoiceMessage content counts as voice, and every other content type is
            // reported as word. A null msg throws here, so the exception is logged and nothing is
            // tracked.
            if (msg.getContent() instanceof HQVoiceMessage) {
                extendInfo.put("type", "voice");    // 发送内容类型  word:文字, voice:语音
            } else {
                extendInfo.put("type", "word");    // 发送内容类型  word:文字, voice:语音
            }
            SpiderLanvoTixManager.get().trackEvent("EVENT_MY_IM_SEND_MESSAGE_SUCCESS_RESULT", extendInfo, false);
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    /**
     * IM消息曝光
     *
     * @param type         曝光位置
     * @param targetUserId 接收方id
     */
    public static void reportImExposure(String type, String targetUserId) {
        try {
            JSONObject extendInfo = new JSONObject();
            extendInfo.put("source", type);
            extendInfo.put("toUserId", targetUserId);
            SpiderLanvoTixManager.get().trackEvent("EVENT_MY_IM_EXPOSURE", extendInfo, false);
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    /**
     * IM消息曝光
     *
     * @param type         曝光位置
     * @param targetUserId 接收方id
     * @param index        聚合id
     */
    public static void reportImExposureWithPolymerize(String type, String targetUserId, long index) {
        try {
            JSONObject extendInfo = new JSONObject();
            extendInfo.put("source", type);
            extendInfo.put("toUserId", targetUserId);
            // This uses the same event id as reportImExposure and differs only by the extra
            // polymerizeId key.
            extendInfo.put("polymerizeId", index);
            SpiderLanvoTixManager.get().trackEvent("EVENT_MY_IM_EXPOSURE", extendInfo, false);
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    /***
     * 融云错误上报
     */
    public static void reportRongCloudError(Context context, String act, int errCode, String errMsg) {
        JSONObject json = new JSONObject();
        try {
            json.put("action", act);
            json.put("errCode", errCode);
            json.put("errMsg", errMsg);
            // The payload goes to CobubTracker as a JSON string, and the trailing 1 is passed
            // through unchanged.
            CobubTracker.trackEventWithLabelAndFlag(context, "EVENT_RONG_CLOUD_ERROR", json.toString(), 1);
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    /**
     * 上报群组维度事件，始终返回 false
     */
    public static boolean sendGroupEvent(String groupId, String channel, String action, String notifyInfo, Context context,
                                         String eventId, int reportType, int onCount) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The fields go under fixed keys, with notifyInfo stored as type. reportType and
            // onCount are not added to the payload but are passed straight to dispatchEvent.
            jsonObject.put("groupId", groupId);
            jsonObject.put("channel", channel);
            jsonObject.put("action", action);
            jsonObject.put("type", notifyInfo);

            CobubTracker.dispatchEvent(context, eventId, jsonObject.toString(), reportType, onCount);
            return false;
        } catch (Exception e) {
            Logger2.d(e);
        }
        return false;
    }

    /**
     * IM举报点击
     *
     * @param targetUserId 接收方id
     */
    public static void reportImReportClick(long targetUserId, String content) {
        try {
            JSONObject extendInfo = new JSONObject();
            extendInfo.put("toUserId", targetUserId);          // 接收方id
            extendInfo.put("content", content);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_MY_IM_REPORT_CLICK", extendInfo.toString());
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    public static void reportImReportResult(long targetUserId, String content) {
        try {
            // The payload matches reportImReportClick, and only the event id differs.
            JSONObject extendInfo = new JSONObject();
            extendInfo.put("toUserId", targetUserId);          // 接收方id
            extendInfo.put("content", content);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_MY_IM_REPORT_RESULT", extendInfo.toString());
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    /**
     * IM头像点击
     */
    public static void reportImAvatarClick(long toUserId) {
        try {
            JSONObject extendInfo = new JSONObject();
            extendInfo.put("toUserId", toUserId);          // 接收方id
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_MY_IM_AVATAR_CLICK", extendInfo.toString());
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    /**
     * IM推荐用户打招呼点击
     */
    public static void reportImUserRecommendHiClick(long toUserId) {
        try {
            JSONObject extendInfo = new JSONObject();
            extendInfo.put("toUserId", toUserId);          // 接收方id
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_MY_IM_USER_RECOMMEND_HI_CLICK", extendInfo.toString());
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    /**
     * IM视频/照片点击
     */
    public static void reportImVideoPhotoClick(int clickType) {
        try {
            JSONObject extendInfo = new JSONObject();
            // Only 1 maps to video. Any other value, such as 0 or 2, is reported as photo.
            if (clickType == 1) {
                extendInfo.put("clickType", "video");
            } else {
                extendInfo.put("clickType", "photo");
            }
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_MY_IM_VIDEO_PHOTO_CLICK", extendInfo.toString());
        } catch (Exception e) {
            Logger2.d(e);
        }
    }


    /**
     * needJumpUrl is written under userId, action under content and fromSource under contentType,
     * and contentId is read from the ext JSON.
     */
    public static void reportNewMessageClick(Context context, String action, String needJumpUrl, String ext, String fromSource) {
        JSONObject json = new JSONObject();
        try {
            Long contentId = 0L;
            // An empty ext or a literal "{}" skips parsing. A malformed ext or a non-numeric
            // contentId is logged by the inner catch and leaves contentId at 0, so the event is
            // still sent. For example, {"contentId":42} gives 42, and {"other":1} gives 0.
            if (!TextUtils.isEmpty(ext) && !"{}".equals(ext)) {
                try {
                    JSONObject jsonObject = new JSONObject(ext);
                    if (jsonObject.has("contentId")) {
                        contentId = jsonObject.getLong("contentId");
                    }
                } catch (Exception e) {
                    Logger2.d(e);
                }
            }
            json.put("userId", needJumpUrl);
            json.put("content", action);
            json.put("contentType", fromSource);
            // A contentId of 0 is sent as "", so an explicit 0 in ext is reported the same way as
            // a missing key.
            if (contentId == 0) {
                json.put("contentId", "");
            } else {
                json.put("contentId", contentId);
            }
            CobubTracker.trackEventWithLabel(context, "EVENT_NEWMESSAGE_CLICK", json.toString());
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    /**
     * This uses the same ext parsing and key mapping as reportNewMessageClick, and only the event
     * id differs.
     */
    public static void reportNewMessageExposure(Context context, String action, String needJumpUrl, String ext, String fromSource) {
        JSONObject json = new JSONObject();
        try {
            Long contentId = 0L;
            if (!TextUtils.isEmpty(ext) && !"{}".equals(ext)) {
                try {
                    JSONObject jsonObject = new JSONObject(ext);
                    if (jsonObject.has("contentId")) {
                        contentId = jsonObject.getLong("contentId");
                    }
                } catch (Exception e) {
                    Logger2.d(e);
                }
            }
            json.put("userId", needJumpUrl);
            json.put("content", action);
            json.put("contentType", fromSource);
            if (contentId == 0) {
                json.put("contentId", "");
            } else {
                json.put("contentId", contentId);
            }
            CobubTracker.trackEventWithLabel(context, "EVENT_NEWMESSAGE_EXPOSURE", json.toString());
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    /**
     * 公聊消息列表关注点击
     */
    public static void reportPublicMessageListFollowClick(long userId) {
        try {
            JSONObject extendInfo = new JSONObject();
            extendInfo.put("toUserId", userId);          // 接收方id
            SpiderLanvoTixManager.get().trackEvent("EVENT_PUBLIC_MESSAGELIST_FOLLOW_CLICK", extendInfo, false);
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    /**
     * 公聊消息列表曝光
     */
    public static void reportPublicMessageListExposure() {
        // The event carries no payload. There is no try block here, so an exception from
        // trackEvent propagates to the caller.
        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_MESSAGELIST_EXPOSURE");
    }

    /**
     * 公聊消息列表消息点击
     *
     * @param type
     * @param chatId
     */
    public static void reportPublicMessageListMessageClick(int type, long chatId) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            // chatId is sent as a number under the contentId key.
            json.put("contentId", chatId);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_PUBLIC_MESSAGELIST_MESSAGE_CLICK", json.toString());
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    /**
     * 公聊pushbar 点击上报
     *
     * @param activityName
     * @param toastContent
     * @param pushType
     * @param requestCode
     * @param flags
     * @param triggerTime
     * @param notifyInfo
     */
    public static void reportPushNotificationClick(String activityName, String toastContent, String pushType, int requestCode, int flags, long triggerTime, String notifyInfo) {
        try {
            // pushType is URL-decoded before submission. For example, "group%20chat" becomes
            // "group chat", and "+" becomes a space.
            submitPushEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_PUSH_NOTIFICATION_CLICK", activityName, toastContent, URLDecoder.decode(pushType, "utf-8"), requestCode, flags, triggerTime, notifyInfo);
        } catch (UnsupportedEncodingException e) {
            Logger2.d(e);
            // If the charset is rejected, the undecoded pushType is submitted so that the event is
            // still reported.
            submitPushEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_PUSH_NOTIFICATION_CLICK", activityName, toastContent, pushType, requestCode, flags, triggerTime, notifyInfo);
        }
    }

    /**
     * 提交异步上报pushbar
     */
    public static void submitPushEvent(Context context, String eventId, String activityName, String toastContent, String pushType, int requestCode, int flags, long triggerTime, String notifyInfo) {
        // The lambda captures the arguments and runs on the ExecutorProvider executor, so the
        // caller returns before the event is dispatched. The mapping is activityName to groupId,
        // toastContent to channel, pushType to action, notifyInfo to type, requestCode to
        // reportType and flags to onCount.
        TaskScheduler.submit(() -> {
            return sendGroupEvent(activityName, toastContent, pushType, notifyInfo, context, eventId, requestCode, flags);
        }, ExecutorProvider.getExecutor());
    }

    /**
     * 公聊pushbar 曝光上报
     *
     * @param activityName
     * @param toastContent
     * @param pushType
     * @param requestCode
     * @param flags
     * @param triggerTime
     * @param notifyInfo
     */
    public static void reportPushNotificationExposure(String activityName, String toastContent, String pushType, int requestCode, int flags, long triggerTime, String notifyInfo) {
        try {
            // The decoding and fallback match reportPushNotificationClick, and only the event id
            // differs.
            submitPushEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_PUSH_NOTIFICATION_EXPOSURE", activityName, toastContent, URLDecoder.decode(pushType, "utf-8"), requestCode, flags, triggerTime, notifyInfo);
        } catch (UnsupportedEncodingException e) {
            Logger2.d(e);
            submitPushEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_PUSH_NOTIFICATION_EXPOSURE", activityName, toastContent, pushType, requestCode, flags, triggerTime, notifyInfo);
        }
    }

}
