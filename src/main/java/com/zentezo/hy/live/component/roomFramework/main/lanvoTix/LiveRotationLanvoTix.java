/*
 * Reports rotation-room events to CobubTracker, most of them off the caller's thread.
 * computeUserType checks role ids 6, 1 and 8 in UserRoleManager's role cache for the room
 * LivePlayerHelper currently holds, and folds them into one code that several events add as
 * userType. Most methods schedule a TriggerExecutor on ExecutorProvider.defaultExecutor() through
 * TaskScheduler and return at once. trackConsoleAccept and trackConsoleHeartStart compute userType
 * on the calling thread and capture it, while the others compute it inside the task, so roles are
 * read when the task runs. trackPresenterGiveGift runs synchronously, and
 * trackPresenterGiveGiftAsync wraps it in a task.
 */
package com.zentezo.hy.live.component.roomFramework.main.lanvoTix;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

import org.json.JSONObject;

import app.common.AppContextHolder;
import analytics.CobubTracker;
import role.UserRoleManager;

import threading.ExecutorProvider;
import threading.TaskScheduler;

public class LiveRotationLanvoTix {

    /**
     * 获取自己的角色身份
     *
     * @return 角色类型：1、8 或 0
     */
    public static int getUserType() {
        // Delegates unchanged, so both names give the same value for the same role state.
        return computeUserType();
    }

    /**
     * 计算自身角色身份
     * @return 角色类型：1、8 或 0
     */
    public static int computeUserType(){
        MethodTracer.i(13809);
        boolean isRoomEmcee = hasPermission1();
        boolean isSeated = hasPermission8();
        boolean isManager = hasPermission6();

        // Role 6 is checked before role 1, and role 1 before role 8. A user with roles 1 and 6
        // gets 8, with only role 1 gets 1, with only role 8 gets 8, and with none keeps 0.
        int userType = 0;
        if (isManager) {
            userType = 8;
        } else if (isRoomEmcee) {
            userType = 1;
        } else if (isSeated) {
            userType = 8;
        }
        MethodTracer.o(13809);
        return userType;
    }

    public static boolean hasPermission6() {
        MethodTracer.i(13808);
        // The room id comes from LivePlayerHelper at call time, not from any liveId an event
        // passes, so the lookup follows whichever room the player holds.
        boolean b = UserRoleManager.getInstance().getRoleCache().hasRole(LivePlayerHelper.getInstance().getRoomId(), 6);
        MethodTracer.o(13808);
        return b;
    }

    public static boolean hasPermission8() {
        MethodTracer.i(13806);
        boolean b = UserRoleManager.getInstance().getRoleCache().hasRole(LivePlayerHelper.getInstance().getRoomId(), 8);
        MethodTracer.o(13806);
        return b;
    }

    public static boolean hasPermission1() {
        MethodTracer.i(13807);
        boolean b = UserRoleManager.getInstance().getRoleCache().hasRole(LivePlayerHelper.getInstance().getRoomId(), 1);
        MethodTracer.o(13807);
        return b;
    }

    // 轮播房间已有用户且接收者不是该用户时不上报
    public static boolean trackPresenterGiveGift(long liveId, long receiveId){
        MethodTracer.i(13821);
        try {
            LiveFunData liveData = LiveRoomSeatManager.getInstance().getLiveData(liveId);
            // The event is reported when there is no seat data, no carousel room, or no user in
            // it, or when the receiver is that carousel user. With carousel user 42, receiveId 42
            // is reported and 7 is skipped. Short-circuiting means userPlus.user is read only
            // after hasUser() is true.
            if (liveData == null || liveData.liveCarouselRoom == null || !liveData.liveCarouselRoom.hasUser() || receiveId == liveData.liveCarouselRoom.userPlus.user.userId) {
                int userType = computeUserType();
                JSONObject params = new JSONObject();
                params.put("liveId", liveId);
                params.put("userType", userType);
                CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ROTATION_PRESENTER_SENDGIFT_GIVE_CLICK",
                        params.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(13821);
        // Returns false on every path, whether or not the event was sent.
        return  false;
    }

    /**
     * 话务台-接听
     * @param liveId 房间id
     */
    public static void trackConsoleAccept(long liveId) {
        MethodTracer.i(13811);
        // userType is read here on the caller's thread and captured by the task, so a role change
        // before the task runs does not alter the reported value.
        int userType = computeUserType();
        if(userType < 0){
            MethodTracer.o(13811);
            return;
        }
        // The task runs later on the default executor, so this method returns before the event is
        // sent, and exceptions inside are caught by the task rather than by the caller.
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute(){
                MethodTracer.i(13796);
                try {
                    JSONObject params = new JSONObject();
                    params.put("liveId", liveId);
                    params.put("userType", userType);
                    CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ROTATION_CONSOLE_ACCEEPT_CLICK", params.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13796);
                return false;
            }},
                ExecutorProvider.defaultExecutor());
        MethodTracer.o(13811);
    }

    /**
     * 话务台-发布心动对象
     * @param liveId 房间id
     */
    public static void trackConsoleHeartPublish(long liveId) {
        MethodTracer.i(13813);
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13799);
                try {
                    // Here the role check happens inside the task on the executor thread, so it
                    // reflects roles at run time, not at the click.
                    int userType = getUserType();
                    if(userType < 0){
                        MethodTracer.o(13799);
                        return false;
                    }
                    JSONObject params = new JSONObject();
                    params.put("liveId", liveId);
                    params.put("userType", userType);
                    CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ROTATION_CONSOLE_HEART_PUBLISH_CLICK", params.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13799);
                return false;
            }},
                ExecutorProvider.defaultExecutor());
        MethodTracer.o(13813);
    }

    /**
     * 话务台-开始心动对象
     * @param liveId 房间id
     */
    public static void trackConsoleHeartStart(long liveId) {
        MethodTracer.i(13812);
        // This uses the same capture-before-scheduling pattern as trackConsoleAccept.
        int userType = computeUserType();
        if(userType < 0){
            MethodTracer.o(13812);
            return ;
        }
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13798);
                try {
                    JSONObject params = new JSONObject();
                    params.put("liveId", liveId);
                    params.put("userType", userType);
                    CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ROTATION_CONSOLE_HEART_START_CLICK", params.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13798);
                return false;
            }},
                ExecutorProvider.defaultExecutor());
        MethodTracer.o(13812);
    }

    /**
     * 异步上报轮播主持人送礼点击
     * @param liveId
     * @param receiveId
     */
    public static void trackPresenterGiveGiftAsync(long receiveId, long liveId) {
        MethodTracer.i(13810);
        // The parameters arrive as (receiveId, liveId) but are passed on as (liveId, receiveId),
        // so callers must give receiveId first. The boolean result of the synchronous call is not
        // used.
        TaskScheduler.schedule(() -> trackPresenterGiveGift(liveId, receiveId),
                ExecutorProvider.defaultExecutor());
        MethodTracer.o(13810);
    }

    /**
     * 入口-申请
     * @param liveId
     */
    public static void trackEntranceApply(long liveId) {
        MethodTracer.i(13817);
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13803);
                try {
                    // The entrance events carry only liveId, with no role lookup.
                    JSONObject params = new JSONObject();
                    params.put("liveId", liveId);
                    CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ROTATION_ENTRANCE_APPLY_CLICK", params.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13803);
                return false;
            }},
                ExecutorProvider.defaultExecutor());
        MethodTracer.o(13817);
    }

    /**
     * 入口-取消申请
     * @param liveId
     */
    public static void trackEntranceCancel(long liveId) {
        MethodTracer.i(13818);
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute(){
                MethodTracer.i(13804);
                try {
                    JSONObject params = new JSONObject();
                    params.put("liveId", liveId);
                    CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ROTATION_ENTRANCE_CANCEL_CLICK", params.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13804);
                return false;
            }},
                ExecutorProvider.defaultExecutor());
        MethodTracer.o(13818);
    }

    /**
     * 入口-点击
     * @param liveId
     */
    public static void trackEntranceClick(long liveId) {
        MethodTracer.i(13816);
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute(){
                MethodTracer.i(13802);
                try {
                    JSONObject params = new JSONObject();
                    params.put("liveId", liveId);
                    CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ROTATION_ENTRANCE_CLICK", params.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13802);
                return false;
            }},
                ExecutorProvider.defaultExecutor());
        MethodTracer.o(13816);
    }

    /**
     * 麦位管理-锁麦中
     * @param liveId
     */
    public static void trackSeatLocking(long liveId, String status) {
        MethodTracer.i(13815);
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute(){
                MethodTracer.i(13801);
                try {
                    // The role is read at run time, as in trackConsoleHeartPublish.
                    int userType = getUserType();
                    if(userType < 0){
                        MethodTracer.o(13801);
                        return false;
                    }
                    JSONObject params = new JSONObject();
                    params.put("liveId", liveId);
                    params.put("userType", userType);
                    // status is added as given, so a null status is stored as a missing value by
                    // JSONObject.
                    params.put("status", status);
                    CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ROTATION_MANAGESEAT_LOCKING_CLICK", params.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13801);
                return false;
            }},
                ExecutorProvider.defaultExecutor());
        MethodTracer.o(13815);
    }

    /**
     * 麦位管理-点击
     * @param liveId
     */
    public static void trackSeatManage(long liveId) {
        MethodTracer.i(13814);
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13800);
                try {
                    // The role is computed inside the task, so it is read when the task runs.
                    int userType = getUserType();
                    if(userType < 0){
                        MethodTracer.o(13800);
                        return false;
                    }
                    JSONObject params = new JSONObject();
                    params.put("liveId", liveId);
                    params.put("userType", userType);
                    CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ROTATION_MANAGESEAT_CLICK", params.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13800);
                return false;
            }},
                ExecutorProvider.defaultExecutor());
        MethodTracer.o(13814);
    }

    /**
     * 点击送礼物
     * @param liveId
     */
    public static void trackSendGiftClick(long liveId) {
        MethodTracer.i(13819);
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13805);
                try {
                    // The payload carries liveId only, with no userType, unlike the seat and
                    // console events.
                    JSONObject params = new JSONObject();
                    params.put("liveId", liveId);
                    CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ROTATION_SENDGIF_CLICK", params.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13805);
                return false;
            }},
                ExecutorProvider.defaultExecutor());
        MethodTracer.o(13819);
    }

    /**
     * 点击赠送
     * @param liveId
     */
    public static void trackSendGiftGive(long liveId) {
        MethodTracer.i(13820);
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(13797);
                try {
                    // This differs from trackSendGiftClick only in the event name, and carries
                    // liveId alone.
                    JSONObject params = new JSONObject();
                    params.put("liveId", liveId);
                    CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_ROTATION_SENDGIFT_GIVE_CLICK", params.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodTracer.o(13797);
                return false;

            }
        }, ExecutorProvider.defaultExecutor());
        MethodTracer.o(13820);
    }
}
