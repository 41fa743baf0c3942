/*
 * Static reporters that pack a few IDs, counts and flags for a live room into a small JSONObject
 * and send it as an analytics event through CobubTracker, or through SpiderLanvoTixManager for the
 * source and play-duration events. Most methods wrap the JSON building and sending in a
 * TriggerExecutor and hand it to TaskScheduler with ExecutorProvider's executor, so the caller
 * returns at once and any failure is logged on that executor instead of reaching the caller. The
 * rest run on the calling thread and take their context from AppContextHolder. The gift-sending
 * reports share buildPresentJson, which is stamped with the mode from getRoomMode, and the class
 * keeps no state of its own.
 */
package com.zentezo.hy.live.component.roomFramework.main.lanvoTix;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.Logger2;

import analytics.CobubTracker;

import live.analytics.RechargeDialogUtil;

import threading.ExecutorProvider;
import threading.TaskScheduler;

/**
 * 上报打点事件
 */

public class LiveLanvoTixReporter {

    /**
     * Sends {"liveId": liveId} under the caller's eventId, for example {"liveId":123}. The whole
     * JSON build happens inside execute, so nothing but scheduling runs on the caller's thread.
     */
    public static void reportLiveIdEvent(Context context, String eventId, final long liveId) {
        MethodTracer.i(13782);
        // The anonymous class captures context and eventId as well as the final parameters, so
        // Java requires them to stay effectively final; reassigning either in this method would
        // stop it from compiling.
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13753);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("liveId", liveId);
                    CobubTracker.trackEventWithLabel(context, eventId, jsobj.toString());
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13753);
                // execute returns false on every path, whether or not the event was sent.
                return false;
            }
        };

        // Only schedules the task, so by the time this method returns the event may not have been
        // built or sent yet.
        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13782);
    }

    /**
     * Builds exactly the same payload and tracker call as reportLiveIdEvent; only the eventId the
     * caller passes tells the two apart.
     */
    public static void reportLiveIdClick(Context context, String eventId, final long liveId) {
        MethodTracer.i(13777);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13748);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("liveId", liveId);
                    CobubTracker.trackEventWithLabel(context, eventId, jsobj.toString());
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13748);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13777);
    }

    /**
     * Adds userId next to liveId, for example liveId 5 and userId 9 give {"liveId":5,"userId":9}.
     */
    public static void reportLiveUserEvent(Context context, String eventId, final long liveId, final long userId) {
        MethodTracer.i(13778);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13749);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("liveId", liveId);
                    jsobj.put("userId", userId);
                    CobubTracker.trackEventWithLabel(context, eventId, jsobj.toString());
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13749);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13778);
    }

    /**
     * status is not written into the JSON; it goes to CobubTracker as the separate flag argument
     * of trackEventWithLabelAndFlag.
     */
    public static void reportLiveUserStatus(Context context, String eventId, final long liveId, final long userId, final int status) {
        MethodTracer.i(13779);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13750);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("liveId", liveId);
                    jsobj.put("userId", userId);
                    CobubTracker.trackEventWithLabelAndFlag(context, eventId, jsobj.toString(), status);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13750);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13779);
    }

    /**
     * status and duration go into the JSON label, while result is passed separately as the tracker
     * flag, so the two int arguments are easy to swap by mistake.
     */
    public static void reportLiveStatus(Context context, String eventId, final long liveId, final long duration, final int status, final long userId, final int result) {
        MethodTracer.i(13770);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13759);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("liveId", liveId);
                    jsobj.put("duration", duration);
                    jsobj.put("status", status);
                    jsobj.put("userId", userId);
                    // Logs the full payload with a "dev " prefix before sending, on the executor
                    // thread.
                    Logger2.log("dev " + jsobj.toString());
                    CobubTracker.trackEventWithLabelAndFlag(context, eventId, jsobj.toString(), result);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13759);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13770);
    }

    /**
     * Same single-key liveId payload and logging as reportLiveIdEvent, chosen by callers through
     * its own method.
     */
    public static void reportLiveOnlyEvent(Context context, String eventId, final long liveId) {
        MethodTracer.i(13772);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13761);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("liveId", liveId);
                    CobubTracker.trackEventWithLabel(context, eventId, jsobj.toString());
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13761);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13772);
    }

    /**
     * Payload carries dialogId, liveId and the free-text content, so the label length depends on
     * what the caller puts in content.
     */
    public static void reportDialogContentEvent(Context context, String eventId, final long dialogId, final long liveId, final String content) {
        MethodTracer.i(13775);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13764);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("dialogId", dialogId);
                    jsobj.put("liveId", liveId);
                    jsobj.put("content", content);
                    CobubTracker.trackEventWithLabel(context, eventId, jsobj.toString());
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13764);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13775);
    }

    /**
     * Sends radioId and liveId together under the caller's eventId.
     */
    public static void reportRadioEvent(Context context, String eventId, final long radioId, final long liveId) {
        MethodTracer.i(13773);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13762);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("radioId", radioId);
                    jsobj.put("liveId", liveId);
                    CobubTracker.trackEventWithLabel(context, eventId, jsobj.toString());
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13762);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13773);
    }

    /**
     * Extends reportRadioEvent's payload with the int platform.
     */
    public static void reportRadioPlatformEvent(Context context, String eventId, final long radioId, final long liveId, final int platform) {
        MethodTracer.i(13774);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13763);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("radioId", radioId);
                    jsobj.put("liveId", liveId);
                    jsobj.put("platform", platform);
                    CobubTracker.trackEventWithLabel(context, eventId, jsobj.toString());
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13763);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13774);
    }

    /**
     * Sends only {"type": type}; no live or user ID is attached.
     */
    public static void reportLiveTypeEvent(Context context, String eventId, final int type) {
        MethodTracer.i(13776);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13765);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("type", type);
                    CobubTracker.trackEventWithLabel(context, eventId, jsobj.toString());
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13765);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13776);
    }

    /**
     * time, liveId, size and id go into the JSON, while i and status are passed as the two
     * trailing int arguments of CobubTracker.dispatchEvent rather than into the label.
     */
    public static void reportItemSize(Context context, String eventId, final long liveId, final int size, final int time, final long id, final int i, final int status) {
        MethodTracer.i(13771);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13760);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("time", time);
                    jsobj.put("liveId", liveId);
                    jsobj.put("size", size);
                    jsobj.put("id", id);
                    CobubTracker.dispatchEvent(context, eventId, jsobj.toString(), i, status);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13760);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13771);
    }

    /**
     * Sent through SpiderLanvoTixManager with the JSONObject itself, not its string, unlike the
     * CobubTracker reporters.
     */
    public static void reportSpiderSourceEvent(Context context, String eventId, final int source, final long liveId, final long radioId, final long userId, final int liveType) {
        // The catch here covers customEvent too, so a failure in the Spider manager is logged
        // through Logger2 like the tracker-based methods.
        MethodTracer.i(13769);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13758);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("source", source);
                    jsobj.put("liveId", liveId);
                    jsobj.put("radioId", radioId);
                    jsobj.put("userId", userId);
                    SpiderLanvoTixManager.get().customEvent(eventId, jsobj, true);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13758);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13769);
    }

    /**
     * The event id is fixed and type is always 1, so callers only supply liveId; errors here are
     * printed with printStackTrace rather than Logger2.
     */
    public static void reportSubscribeGuideExposure(Context context, final long liveId) {
        MethodTracer.i(13785);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13755);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("liveId", liveId);
                    jsobj.put("type", 1);
                    CobubTracker.trackEventWithLabel(context, "EVENT_LIVE_SUBSCRIBE_GUIDE_EXPOSURE", jsobj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13755);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13785);
    }

    /**
     * Runs on the calling thread only as far as delegation; the actual send is scheduled by
     * reportSubscribeEvent with the fixed guide-subscribe event id.
     */
    public static void reportSubscribeGuideClick(Context context, long liveId, long userId) {
        MethodTracer.i(13783);
        reportSubscribeEvent(context, "EVENT_LIVE_SUBSCRIBE_GUIDE_SUBSCRIBE", liveId, userId);
        MethodTracer.o(13783);
    }

    /**
     * Payload is liveId, userId and a constant type of 1, for example
     * {"liveId":5,"userId":9,"type":1}.
     */
    public static void reportSubscribeEvent(Context context, String eventId, final long liveId, final long userId) {
        MethodTracer.i(13784);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13754);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("liveId", liveId);
                    jsobj.put("userId", userId);
                    jsobj.put("type", 1);
                    CobubTracker.trackEventWithLabel(context, eventId, jsobj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13754);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13784);
    }

    /**
     * Runs synchronously on the caller's thread with the application context; isSharing maps to 1
     * or 0 under "isShare".
     */
    public static void reportCreateStartClick(boolean isSharing) {
        MethodTracer.i(13791);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isShare", isSharing ? 1 : 0);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_CREATE_START_CLICK", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13791);
    }

    /**
     * Same dispatchEvent shape as reportItemSize, with pageType and position passed as the
     * trailing int arguments instead of into the JSON.
     */
    public static void reportProductSize(final Context context, String eventId, final long liveId, final int closed, final long size, final int pageType, final int position) {
        MethodTracer.i(13786);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13756);
                try {
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("liveId", liveId);
                    jsonObject.put("size", closed);
                    jsonObject.put("productId", size);

                    CobubTracker.dispatchEvent(context, eventId, jsonObject.toString(), pageType, position);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13756);
                return false;
            }
        };

        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13786);
    }

    /**
     * isA true gives type "A", otherwise "B"; isQuiet true gives states 0, otherwise 1, so isA
     * false with isQuiet true sends {"type":"B","liveId":..,"states":0}.
     */
    public static void reportLiveTypeState(Context context, String eventId, final long liveId, final boolean isA, final boolean isQuiet) {
        MethodTracer.i(13781);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13752);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("type", isA ? "A" : "B");
                    jsobj.put("liveId", liveId);
                    jsobj.put("states", isQuiet ? 0 : 1);
                    CobubTracker.trackEventWithLabel(context, eventId, jsobj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13752);
                return false;
            }
        };
        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13781);
    }

    /**
     * Sends only liveId; failures are printed with printStackTrace instead of Logger2.
     */
    public static void reportLiveQuietEvent(Context context, String eventId, final long liveId) {
        MethodTracer.i(13780);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13751);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("liveId", liveId);
                    CobubTracker.trackEventWithLabel(context, eventId, jsobj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13751);
                return false;
            }
        };
        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13780);
    }

    /**
     * 直播结束的弹窗的点击事件
     *
     * @param end true为结束，false为最小化
     */
    public static void reportLiveEndToastClick(boolean end) {
        // Runs on the calling thread; the clickType value is one of two fixed Chinese labels
        // chosen by end.
        MethodTracer.i(13794);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clickType", end ? "结束" : "最小化");
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_END_TOAST_CLICK", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(13794);
    }

    /**
     * 直播结束的弹窗的展现
     */
    public static void reportLiveEndToastExposure() {
        // Sends the event with no label or payload, synchronously on the caller's thread.
        MethodTracer.i(13793);
        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_END_TOAST_EXPOSURE");
        MethodTracer.o(13793);
    }

    /**
     * 直播大厅主持模块的点击事件
     */
    public static void reportLiveHostClick() {
        // Same no-payload synchronous call as the exposure report, under the host-click event id.
        MethodTracer.i(13792);
        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_HOST_CLICK");
        MethodTracer.o(13792);
    }


    /**
     * Runs synchronously; receiverId is serialized with List.toString into a single string value
     * rather than a JSON array, unlike buildPresentJson.
     */
    public static void reportItemPanelUse(long itemId, int count, int singleOrAll, long liveId, List<Long> receiverId, int open, long userId) {
        MethodTracer.i(13787);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("liveId", liveId);
            jsonObject.put("itemId", itemId);
            jsonObject.put("isSelectAll", singleOrAll);
            jsonObject.put("quantity", count);
            // A null or empty receiver list switches isSelectAll to 2, overwriting singleOrAll,
            // and reports userId as the only receiver; for example userId 42 yields isSelectAll 2
            // and receiverId "[42]".
            if (receiverId == null || receiverId.size() == 0) {
                jsonObject.put("isSelectAll", 2);
                // Only the local parameter is reassigned, so the caller's list, or null, is left
                // untouched.
                receiverId = new ArrayList<>();
                receiverId.add(userId);
            }
            jsonObject.put("receiverId", receiverId.toString());
            jsonObject.put("result", open);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ITEMPANEL_MYPACKAGE_USE_RESULT", jsonObject.toString());
        } catch (Exception e) {
            // Catches any Exception and logs it through Logz rather than Logger2, so nothing
            // reaches the caller.
            Logz.e(e);
        }
        MethodTracer.o(13787);
    }

    /**
     * Defers reportPresentLizhi to the executor; the lambda returns reportPresentLizhi's result,
     * which is false on every path, matching the other TriggerExecutor tasks.
     */
    public static void reportPresentLizhiAsync(final int source, final long operationId, final int eventType, final long liveId, final List<Long> userIds, final long guildId, final int giftLizhiSize, final long giftId, final boolean isSelectAll) {
        MethodTracer.i(13788);
        TaskScheduler.schedule(() -> reportPresentLizhi(source, operationId, eventType, liveId, userIds, guildId, giftLizhiSize, giftId, isSelectAll), ExecutorProvider.getExecutor());
        MethodTracer.o(13788);
    }

    /**
     * @param source          来源
     * @param productId       商品ID
     * @param eventType       事件类型
     * @param liveId          直播间ID
     * @param userIds         用户id集合
     * @param guildId         公会ID
     * @param giftLizhiSize   礼物个数
     */
    public static boolean reportPresentLizhi(int source, long productId, int eventType, long liveId, List<Long> userIds, long guildId, int giftLizhiSize, long giftId, boolean isSelectSeat) {
        // Synchronous counterpart used by the async wrapper; the payload comes from
        // buildPresentJson and is sent with the fixed present-button event id and flag 1.
        MethodTracer.i(13795);
        try {
            // getRoomMode is read when this line runs, so via the async wrapper the mode reflects
            // the seat manager at execution time, not at scheduling time.
            String param = LiveLanvoTixReporter.buildPresentJson(source, productId, eventType, liveId, userIds, guildId, giftLizhiSize, giftId, isSelectSeat, getRoomMode());
            CobubTracker.trackEventWithLabelAndFlag(AppContextHolder.getContext(), "EVENT_RANK_PRESENT_LIZHI_PRESENT_BUTTON", param, 1);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        MethodTracer.o(13795);
        // Returns false whether the send succeeded or threw.
        return false;
    }

    /**
     * Unlike reportPresentLizhiAsync, the gift count arrives as a tips-id string and is turned
     * into an int on the executor thread; the parameters are captured by the anonymous class, so
     * they must stay effectively final.
     */
    public static void reportRankPresentAsync(int rankPresentSource, long operationId, int eventType, long liveId, List<Long> userIds, long guildId, String giftLizhiMultipleTipsId, long giftId, boolean isSelectSeat) {
        MethodTracer.i(13789);
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13757);
                try {
                    // Parsing happens inside the try, so a failing parseMultiple is logged and no
                    // event is sent.
                    int giftLizhiSize = RechargeDialogUtil.parseMultiple(giftLizhiMultipleTipsId);
                    String param = LiveLanvoTixReporter.buildPresentJson(rankPresentSource, operationId, eventType, liveId, userIds, guildId, giftLizhiSize, giftId, isSelectSeat, getRoomMode());
                    CobubTracker.trackEventWithLabelAndFlag(AppContextHolder.getContext(), "EVENT_RANK_PRESENT_LIZHI_PRESENT_BUTTON", param, 1);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                MethodTracer.o(13757);
                return false;
            }
        }, ExecutorProvider.getExecutor());

        MethodTracer.o(13789);
    }

    /**
     * Checks are ordered: isModeFour wins first, so a room that is both in mode four and in a room
     * reports "game_mode"; neither condition gives "other".
     */
    public static String getRoomMode() {
        MethodTracer.i(13790);
        if (LiveRoomSeatManager.getInstance().isModeFour()) {
            // Every return path repeats the MethodTracer.o call with the same number as the
            // opening i call, so any new return added here needs one as well.
            MethodTracer.o(13790);
            return "game_mode";
        }
        if (LiveRoomSeatManager.getInstance().isInRoom()) {
            MethodTracer.o(13790);
            return "entertainment_mode";
        }
        MethodTracer.o(13790);
        return "other";
    }


    /**
     * Builds the shared present payload used by both present reporters and returns it as a string
     * even when building fails.
     */
    public static String buildPresentJson(int source, long productId, int eventType, long liveId, List<Long> userIds, long guildId, int giftLizhiSize, long giftId, boolean isSelectSeat, String liveRoomMode) {
        MethodTracer.i(13766);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray userArray = new JSONArray();
            // A null userIds makes this loop throw before any put runs; the catch logs it and the
            // method returns "{}", which is still sent as the label.
            for (Long userId : userIds) {
                userArray.put(userId);
            }
            jsonObject.put("source", source);
            jsonObject.put("productId", productId);
            // Only eventType 1 maps to "multi_send"; any other value, including 0 or 2, maps to
            // "single_send".
            jsonObject.put("type", eventType == 1 ? "multi_send" : "single_send");
            jsonObject.put("liveId", liveId);
            jsonObject.put("receiverId", userArray);
            jsonObject.put("groupId", guildId);
            jsonObject.put("size", giftLizhiSize);
            jsonObject.put("money", giftId);
            jsonObject.put("isSelectAll", isSelectSeat ? 1 : 0);
            jsonObject.put("liveMode", liveRoomMode);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        // Serialized after the try, so a failure partway through the puts returns only the keys
        // written before it.
        String param = jsonObject.toString();
        MethodTracer.o(13766);
        return param;
    }

    /**
     * Builds the payload on the executor thread and sends it through SpiderLanvoTixManager under
     * the fixed "EVENT_PLAY_DURATION" id, passing the JSONObject itself.
     */
    public static void reportAudioPlayDuration(final int source, final long userId, final long seekTime, final long audioId,  final long playTime, final long syncTime, final int type) {
        MethodTracer.i(13768);
        TriggerExecutor triggerCallBack = new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13747);
                try {
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("source", source);
                    jsobj.put("audioId", userId);
                    jsobj.put("endDuration", seekTime);
                    jsobj.put("audioDuration", audioId);
                    jsobj.put("startDuration", playTime);
                    jsobj.put("duration", syncTime);
                    jsobj.put("type", type);
                    SpiderLanvoTixManager.get().customEvent("EVENT_PLAY_DURATION", jsobj, true);
                } catch (Exception e) {
                    // Failures are only printed with printStackTrace, so a failed duration report
                    // is not logged through Logger2.
                    e.printStackTrace();
                }
                MethodTracer.o(13747);
                return false;
            }
        };
        TaskScheduler.schedule(triggerCallBack, ExecutorProvider.getExecutor());
        MethodTracer.o(13768);
    }
}
