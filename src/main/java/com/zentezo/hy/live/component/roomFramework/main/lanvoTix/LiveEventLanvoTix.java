/*
 * Each static method builds a fresh JSONObject from its arguments and hands it to CobubTracker as
 * a string label or to SpiderLanvoTixManager as an object. Some methods add fields read at call
 * time from LiveRoomSeatManager or BackgroundMusicManager. The methods share no state, so they can
 * be called in any order. Some send nothing: the entertainment entrance and guest events when
 * isModeFour() is true, and the apply-cancel event when LiveRoomRoleChecker reports a restricted
 * role. JSON failures are caught and printed, never rethrown, and each method pairs its
 * MethodTracer.i call with an o call carrying the same id on every exit path.
 */
package com.zentezo.hy.live.component.roomFramework.main.lanvoTix;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import common.StringUtils;
import analytics.CobubTracker;
import backgroundmusic.BackgroundMusicManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import role.LiveRoomRoleChecker;

/**
 * Synchronous reporters that run on the caller's thread. Two sinks are used: CobubTracker takes
 * the event name plus the JSON as a string label, and SpiderLanvoTixManager takes the
 * JSONObject itself.
 */
public class LiveEventLanvoTix {

    public static void trackClearCharmSuccess(long liveId) {
        MethodTracer.i(13832);
        // The object is built before the try because only the puts and the send can fail;
        // put(String, long) declares JSONException, so the put and the send share one try block.
        JSONObject data = new JSONObject();
        try {
            data.put("liveId", liveId);
            // The context comes from AppContextHolder, so callers pass none. With liveId 1001 the
            // label sent is the string {"liveId":1001}.
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ANCHORHOME_CLEAR_CHARM_SUCCESS_RESULT",
                    data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13832);
    }

    public static void trackAnchorHeartPublish(long liveId) {
        MethodTracer.i(13834);
        JSONObject data = new JSONObject();
        try {
            data.put("liveId", liveId);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_ANCHOR_ENTERTAINMENT_CONSOLE_HEART_PUBLISH", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13834);
    }

    public static void trackAnchorHeartStart(long liveId) {
        MethodTracer.i(13835);
        JSONObject data = new JSONObject();
        try {
            data.put("liveId", liveId);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_ANCHOR_ENTERTAINMENT_CONSOLE_HEART_START", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13835);
    }

    // 表情事件打点
    public static void trackEmotionEvent(Context context, String type, long emotionId) {
        // Unlike the liveId-only reporters, the caller supplies both the context and the event
        // name, and type goes to CobubTracker unchanged. The catch takes any Exception, so runtime
        // failures in the tracker are printed rather than thrown.
        MethodTracer.i(13822);
        try {
            JSONObject data = new JSONObject();
            data.put("emtionId", emotionId);
            CobubTracker.trackEventWithLabel(context, type, data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(13822);
    }

    /**
     * 嘉宾使用用户互动道具埋点
     *
     * @param emojiId
     * @param result  1成功0失败
     * @param errorCode
     * @param liveId
     */
    public static void trackGuestEmojiUse(long emojiId, int result, int errorCode, long liveId) {
        MethodTracer.i(13830);
        try {
            JSONObject data = new JSONObject();
            data.put("liveId", liveId);
            data.put("emojiId", emojiId);
            data.put("result", result);
            // The type of errorType depends on the outcome. Result 1 writes an empty string and
            // ignores errorCode, while any other result writes the number, e.g. result 0 with
            // errorCode 3 gives "errorType":3.
            if(result == 1){
                data.put("errorType", "");
            }else{
                data.put("errorType", errorCode);
            }
            // The mode checks run in order, so isModeFour() wins over isInRoom(). When both are
            // false the field stays "other".
            String mode = "other";
            if (LiveRoomSeatManager.getInstance().isModeFour()) {
                mode = "game_mode";
            } else if (LiveRoomSeatManager.getInstance().isInRoom()) {
                mode = "entertainment_mode";
            }
            data.put("liveMode", mode);
            // Only JSONException is caught here, so a runtime error from LiveRoomSeatManager or
            // the tracker reaches the caller.
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_GUEST_EMOJI_USE_RESULT", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13830);
    }

    /**
     * 娱乐模式入口
     */
    public static void trackEntertainmentEntrance(Context context, long jockey_id,String fromSource) {
        MethodTracer.i(13829);
        // In mode four nothing is sent, and the exit trace is recorded before the early return so
        // the i call stays paired with an o call.
        if (LiveRoomSeatManager.getInstance().isModeFour()) {
            MethodTracer.o(13829);
            return;
        }
        try {
            JSONObject reportJson = new JSONObject();
            // jockey_id is stored under the liveId key. This payload goes to SpiderLanvoTixManager
            // as a JSONObject rather than as a string label.
            reportJson.put("liveId", jockey_id);
            reportJson.put("source", fromSource);
            SpiderLanvoTixManager.getInstance().trackEvent("EVENT_LIVE_ENTERTAINMENT_ENTRANCE", reportJson, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(13829);
    }

    /**
     * 娱乐模式入口-申请
     *
     * @param context
     * @param liveId
     */
    public static void trackEntertainmentEntranceApply(Context context, long liveId,String fromSource) {
        MethodTracer.i(13827);
        try {
            // There is no mode gate here, so apply events are sent in every mode while entrance
            // events skip mode four.
            JSONObject reportJson = new JSONObject();
            reportJson.put("liveId", liveId);
            reportJson.put("source", fromSource);
            SpiderLanvoTixManager.getInstance().trackEvent("EVENT_LIVE_ENTERTAINMENT_ENTRANCE_APPLY", reportJson, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(13827);
    }

    /**
     * 娱乐模式入口-取消申请
     *
     * @param context
     * @param liveId
     */
    public static void trackEntertainmentEntranceApplyCancel(Context context, long liveId) {
        MethodTracer.i(13828);
        // Skipped whenever LiveRoomRoleChecker.hasRestrictedRole() (jockey, managers, fun-mode host) is true. The apply event has no
        // such gate, so applies and cancels are counted over different sets of users.
        if(LiveRoomRoleChecker.hasRestrictedRole()){
            MethodTracer.o(13828);
            return;
        }
        try {
            JSONObject reportJson = new JSONObject();
            reportJson.put("liveId", liveId);
            SpiderLanvoTixManager.getInstance().trackEvent("EVENT_LIVE_ENTERTAINMENT_ENTRANCE_APPLY_CANCEL", reportJson, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(13828);
    }

    // 事件banner事件打点
    public static void trackEventGiftBanner(Context context, String type, long eventGiftBanner) {
        MethodTracer.i(13824);
        try {
            JSONObject data = new JSONObject();
            // This has the same shape as trackEmotionEvent: the caller's type names the event, and
            // the banner value is the only payload field.
            data.put("eventGiftBanner", eventGiftBanner);
            CobubTracker.trackEventWithLabel(context, type, data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(13824);
    }

    /**
     * 群延迟成功
     *
     * @param liveId
     */
    public static void trackGroupDelaySuccess(long liveId) {
        MethodTracer.i(13839);
        JSONObject data = new JSONObject();
        try {
            data.put("liveId", liveId);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_GROUP_DELAY_SUCCESS_RESULT",
                    data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13839);
    }

    public static void trackGroupSettingsOpen(long liveId, int duration)
    {
        MethodTracer.i(13838);
        JSONObject data = new JSONObject();
        try {
            data.put("liveId", liveId);
            // duration is sent as the given int, with no unit conversion or range check.
            data.put("duration", duration);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_GROUP_SETTINGS_OPEN", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13838);
    }

    /**
     * 心动嘉宾选择
     * @param liveId
     */
    public static void trackHeartGuestChoose(long liveId) {
        MethodTracer.i(13836);
        JSONObject data = new JSONObject();
        try {
            data.put("liveId", liveId);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_HEART_GUEST_CHOOSE", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13836);
    }

    /**
     * 心动嘉宾未选择
     * @param liveId
     */
    public static void trackHeartGuestChooseNone(long liveId) {
        MethodTracer.i(13837);
        JSONObject data = new JSONObject();
        try {
            data.put("liveId", liveId);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_HEART_GUEST_CHOOSE_NONE",data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13837);
    }

    public static void trackSoundnetEnter(Context context, long liveId, int result, int rCode) {
        MethodTracer.i(13826);
        try {
            JSONObject data = new JSONObject();
            data.put("liveId", liveId);
            // result and rCode go out unchanged, so zero or negative codes are reported as they
            // are.
            data.put("result", result);
            data.put("rCode", rCode);
            CobubTracker.trackEventWithLabel(context, "EVENT_LIVE_LIVEHOME_ENTER_SOUNDNET_RESULT", data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(13826);
    }

    public static void trackEntertainmentGuest(Context context, long jockey_id) {
        MethodTracer.i(13825);
        // This uses the same mode-four gate as trackEntertainmentEntrance, but the event goes to
        // CobubTracker as a string label instead of to SpiderLanvoTixManager.
        if (LiveRoomSeatManager.getInstance().isModeFour()) {
            MethodTracer.o(13825);
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("liveId", jockey_id);
            CobubTracker.trackEventWithLabel(context, "EVENT_LIVE_ENTERTAINMENT_GUEST", data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(13825);
    }

    /**
     * 背景音乐播放模式
     */
    public static void trackMusicBankPlay() {
        MethodTracer.i(13841);
        try {
            // Any mode that matches neither MODE_ALL nor MODE_SINGLE keeps this default label,
            // since only those two constants are compared.
            String playMode = "单曲播放";
            int mode = BackgroundMusicManager.getLiveInstance().getMode();
            if (mode == BackgroundMusicManager.MODE_ALL) {
                playMode = "单曲循环";
            } else if (mode == BackgroundMusicManager.MODE_SINGLE) {
                playMode = "顺序播放";
            }
            JSONObject data = new JSONObject();
            data.put("mode", playMode);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_MUSICBANK_PLAY_RESULT", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13841);
    }

    /**
     * 更多音乐
     */
    public static void trackMoreMusicClick() {
        MethodTracer.i(13842);
        try {
            JSONObject data = new JSONObject();
            // userType is a fixed string, not derived from the caller's role, so every click is
            // reported with the same value.
            data.put("userType", "房主");
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_MORE_MUSIC_CLICK", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13842);
    }

    public static void trackNobleToastClick(int actionType) {
        MethodTracer.i(13840);
        try {
            JSONObject data = new JSONObject();
            // actionType is passed through as given, with no validation of its range.
            data.put("actionType", actionType);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_MY_NOBLE_OPEN_TOAST_CLICK", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13840);
    }

    public static void trackReport(Context context, String type, long fromid, long toid, String reportJson) {
        MethodTracer.i(13823);
        try {
            JSONObject data = new JSONObject();
            data.put("fromid", fromid);
            data.put("toid", toid);
            // report_json is added only when StringUtils.isEmpty says the string is non-empty, so
            // an empty reportJson leaves just fromid and toid. When present it is stored as a
            // string, not parsed, so it appears escaped inside the payload.
            if (!StringUtils.isEmpty(reportJson)) {
                data.put("report_json", reportJson);
            }
            // type is used as the event name, and the object itself, not its string form, goes to
            // SpiderLanvoTixManager.
            SpiderLanvoTixManager.getInstance().trackEvent(type, data, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(13823);
    }
}
