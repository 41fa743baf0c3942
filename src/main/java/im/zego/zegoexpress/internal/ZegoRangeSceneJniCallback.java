/*
 * Routes scene events and asynchronous operation results, each tagged with an integer range-scene
 * handle, to the Java listeners registered for that scene. Every method scans the shared
 * ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler map for the entry whose HandleAndHandler
 * holds that handle, then calls out with the ZegoRangeScene key so listeners get the scene object
 * rather than the raw handle. Event methods go to long-lived handler fields: general, stream, team
 * or item. Result methods instead take a one-shot callback out of a per-operation map by
 * callBackID, remove it and invoke it. The owner must store a callback under its ID before the
 * matching result arrives, or that result is silently dropped.
 */
package im.zego.zegoexpress.internal;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import im.zego.zegoexpress.ZegoRangeScene;
import im.zego.zegoexpress.callback.IZegoRangeSceneBindItemCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneCreateItemCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneDestroyItemCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneGetUserCountCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneGetUserListInViewCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneItemEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneJoinTeamCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLeaveTeamCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLoginSceneCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLogoutSceneCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneStreamEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneTeamEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneUnbindItemCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneUpdateItemCommandCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneUpdateItemStatusCallback;
import im.zego.zegoexpress.constants.ZegoDeviceState;
import im.zego.zegoexpress.constants.ZegoSceneState;
import im.zego.zegoexpress.constants.ZegoStreamState;
import im.zego.zegoexpress.constants.ZegoTeamState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoPosition;
import im.zego.zegoexpress.entity.ZegoSceneConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.Map;

/**
 * Keeps no state of its own; every method reads map and handler fields owned by
 * ZegoRangeSceneInternalImpl, so setting or clearing a handler there changes what these methods
 * reach. Each method brackets its work with MethodTracer.i and MethodTracer.o carrying the same
 * number, including on early returns.
 */
public class ZegoRangeSceneJniCallback {

    /**
     * Turns the scene state code into a ZegoSceneState and passes it, with errorCode unchanged, to
     * the matching scene's general event handler.
     */
    public static void onSceneStateUpdate(int rangeSceneHandle, int sceneState, int errorCode) {
        MethodTracer.i(84486);
        // The int is used as an ordinal into ZegoSceneState's declared order, so 0 selects the
        // first constant and 2 the third. A value outside 0 to values().length-1 throws
        // ArrayIndexOutOfBoundsException, and because this runs before the lookup it throws even
        // when no scene has this handle.
        ZegoSceneState zegoSceneState = ZegoSceneState.values()[sceneState];
        // The map is keyed by scene object, not by handle, so finding a handle costs one pass over
        // all registered scenes; with no registered scenes the loop does nothing and the event is
        // lost.
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
                // A scene that is registered but has no general event handler simply drops the
                // event; no error is raised.
                if(eventHandler != null) {
                    eventHandler.onSceneStateUpdate(entry.getKey(), zegoSceneState, errorCode);
                }
                // Stops at the first entry with this handle. If two entries ever shared a handle,
                // only the one iterated first would be notified.
                break;
            }
        }
        MethodTracer.o(84486);
    }

    /**
     * Hands the user and position objects straight to onEnterView of the matching scene's event
     * handler, with the same scan-and-break lookup as onSceneStateUpdate.
     */
    public static void onEnterView(int rangeSceneHandle, ZegoUser enterUser, ZegoPosition currentPosition) {
        MethodTracer.i(84487);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
                if(eventHandler != null) {
                    eventHandler.onEnterView(entry.getKey(), enterUser, currentPosition);
                }
                break;
            }
        }
        MethodTracer.o(84487);
    }

    /**
     * Only the leaving user's ID string is delivered, not a ZegoUser. Nothing here checks it
     * against users previously reported by onEnterView.
     */
    public static void onLeaveView(int rangeSceneHandle, String leaveUserID) {
        MethodTracer.i(84488);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
                if(eventHandler != null) {
                    eventHandler.onLeaveView(entry.getKey(), leaveUserID);
                }
                break;
            }
        }
        MethodTracer.o(84488);
    }

    /**
     * Position and raw status bytes are passed on unparsed, and updateType stays a plain int here,
     * unlike the scene and stream codes that are turned into enums.
     */
    public static void onUserStatusUpdate(int rangeSceneHandle, String userID, ZegoPosition position, int updateType, byte[] updateUserStatus) {
        MethodTracer.i(84489);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
                if(eventHandler != null) {
                    eventHandler.onUserStatusUpdate(entry.getKey(), userID, position, updateType, updateUserStatus);
                }
                break;
            }
        }
        MethodTracer.o(84489);
    }

    /**
     * Same routing as onUserStatusUpdate but to onUserCommandUpdate; the byte array parameter is
     * forwarded as the handler's last argument without inspection.
     */
    public static void onUserCommandUpdate(int rangeSceneHandle, String userID, ZegoPosition position, int updateType, byte[] updateUserStatus) {
        MethodTracer.i(84490);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
                if(eventHandler != null) {
                    eventHandler.onUserCommandUpdate(entry.getKey(), userID, position, updateType, updateUserStatus);
                }
                break;
            }
        }
        MethodTracer.o(84490);
    }

    /**
     * Delivers the custom command bytes to the matching scene's event handler exactly as received;
     * a null array is passed through as null.
     */
    public static void onCustomCommandUpdate(int rangeSceneHandle, byte[] customCommand) {
        MethodTracer.i(84491);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
                if(eventHandler != null) {
                    eventHandler.onCustomCommandUpdate(entry.getKey(), customCommand);
                }
                break;
            }
        }
        MethodTracer.o(84491);
    }

    /**
     * remainTimeInSecond is forwarded as given, so the handler receives the same count of seconds
     * the caller supplied.
     */
    public static void onSceneTokenWillExpire(int rangeSceneHandle, int remainTimeInSecond) {
        MethodTracer.i(84492);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneEventHandler eventHandler = entry.getValue().eventHandler;
                if(eventHandler != null) {
                    eventHandler.onSceneTokenWillExpire(entry.getKey(), remainTimeInSecond);
                }
                break;
            }
        }
        MethodTracer.o(84492);
    }

    /**
     * Completes a login request: takes the callback stored under callBackID for this scene,
     * removes it, and calls it with resultCode and the scene-level config.
     */
    public static void onLoginSceneCallback(int rangeSceneHandle, int callBackID, int resultCode, ZegoSceneConfig sceneLevelConfig) {
        MethodTracer.i(84493);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            // The null check on the callback map is part of the match condition. An entry whose
            // map is null is skipped, and the scan carries on to later entries instead of stopping
            // at that handle.
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().loginSceneCallbackHashMap != null) {
                IZegoRangeSceneLoginSceneCallback callback = entry.getValue().loginSceneCallbackHashMap.get(callBackID);
                // Removing before the call makes each ID fire at most once. A second result with
                // the same ID finds nothing and returns, and finished requests do not pile up in
                // the map.
                entry.getValue().loginSceneCallbackHashMap.remove(callBackID);
                // Returns rather than breaks, calling MethodTracer.o first so the trace stays
                // paired. An ID that was never stored, or was already used, is ignored without
                // error.
                if(callback == null) { MethodTracer.o(84493); return; }
                callback.onLoginSceneCallback(resultCode, sceneLevelConfig);
                break;
            }
        }
        MethodTracer.o(84493);
    }

    /**
     * Completes a logout request with the same take-remove-invoke sequence as
     * onLoginSceneCallback; only resultCode reaches the callback.
     */
    public static void onLogoutSceneCallback(int rangeSceneHandle, int callBackID, int resultCode) {
        MethodTracer.i(84494);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().logoutSceneCallbackHashMap != null) {
                IZegoRangeSceneLogoutSceneCallback callback = entry.getValue().logoutSceneCallbackHashMap.get(callBackID);
                entry.getValue().logoutSceneCallbackHashMap.remove(callBackID);
                if(callback == null) { MethodTracer.o(84494); return; }
                callback.onLogoutSceneCallback(resultCode);
                break;
            }
        }
        MethodTracer.o(84494);
    }

    /**
     * Completes a user-count request, forwarding resultCode and userCount exactly as received
     * after the callback has been removed from its map.
     */
    public static void onGetUserCountCallback(int rangeSceneHandle, int callBackID, int resultCode, int userCount) {
        MethodTracer.i(84495);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().getUserCountCallbackHashMap != null) {
                IZegoRangeSceneGetUserCountCallback callback = entry.getValue().getUserCountCallbackHashMap.get(callBackID);
                entry.getValue().getUserCountCallbackHashMap.remove(callBackID);
                if(callback == null) { MethodTracer.o(84495); return; }
                callback.onGetUserCountCallback(resultCode, userCount);
                break;
            }
        }
        MethodTracer.o(84495);
    }

    /**
     * Completes an in-view user list request. It copies the ID array into an ArrayList so the
     * callback always receives a List object.
     */
    public static void onGetUserListInViewCallback(int rangeSceneHandle, int callBackID, int resultCode, String[] userIDList) {
        MethodTracer.i(84496);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().getUserListInViewCallbackHashMap != null) {
                IZegoRangeSceneGetUserListInViewCallback callback = entry.getValue().getUserListInViewCallbackHashMap.get(callBackID);
                entry.getValue().getUserListInViewCallbackHashMap.remove(callBackID);
                // The list is built before the null-callback check, so it is created even when
                // nobody will receive it. A null array gives an empty list, and {"a","b"} gives
                // [a, b] in the same order.
                ArrayList<String> userList = new ArrayList<String>();
                if(userIDList != null) {
                    for (int i = 0;i < userIDList.length;i++) {
                        userList.add(userIDList[i]);
                    }
                }

                // The callback was already removed from the map, so a late duplicate result for
                // this ID also ends here.
                if(callback == null) { MethodTracer.o(84496); return; }
                callback.onGetUserListInViewCallback(resultCode, userList);
                break;
            }
        }
        MethodTracer.o(84496);
    }

    /**
     * Completes a send-custom-command request; the stored callback is invoked through
     * onSendCustomCommandCallback with the result code alone.
     */
    public static void onSendCustomCommand(int rangeSceneHandle, int callBackID, int resultCode) {
        MethodTracer.i(84497);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().sendCustomCommandCallbackHashMap != null) {
                IZegoRangeSceneSendCustomCommandCallback callback = entry.getValue().sendCustomCommandCallbackHashMap.get(callBackID);
                entry.getValue().sendCustomCommandCallbackHashMap.remove(callBackID);
                if(callback == null) { MethodTracer.o(84497); return; }
                callback.onSendCustomCommandCallback(resultCode);
                break;
            }
        }
        MethodTracer.o(84497);
    }


    /**
     * Stream state goes to the scene's separate stream event handler, not to the general event
     * handler, so a scene with only a general handler never sees it.
     */
    public static void onUserStreamStateUpdate(int rangeSceneHandle, String userID, String streamID, int updateType) {
        MethodTracer.i(84498);
        // Same ordinal rule as the scene state: updateType indexes ZegoStreamState.values(), and
        // an out-of-range value throws before any scene is looked up.
        ZegoStreamState zegoStreamState = ZegoStreamState.values()[updateType];
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneStreamEventHandler streamEventHandler = entry.getValue().rangeSceneStreamEventHandler;
                if(streamEventHandler != null) {
                    streamEventHandler.onUserStreamStateUpdate(entry.getKey(), userID, streamID, zegoStreamState);
                }
                break;
            }
        }
        MethodTracer.o(84498);
    }

    /**
     * Microphone change for a user, converted to ZegoDeviceState by ordinal before the scan and
     * sent to the stream event handler's onUserMicUpdate.
     */
    public static void onUserMicUpdate(int rangeSceneHandle, String userID, int updateType) {
        MethodTracer.i(84499);
        ZegoDeviceState zegoDeviceState = ZegoDeviceState.values()[updateType];
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneStreamEventHandler streamEventHandler = entry.getValue().rangeSceneStreamEventHandler;
                if(streamEventHandler != null) {
                    streamEventHandler.onUserMicUpdate(entry.getKey(), userID, zegoDeviceState);
                }
                break;
            }
        }
        MethodTracer.o(84499);
    }

    /**
     * Speaker change, handled the same way as the microphone update but delivered to
     * onUserSpeakerUpdate.
     */
    public static void onUserSpeakerUpdate(int rangeSceneHandle, String userID, int updateType) {
        MethodTracer.i(84501);
        ZegoDeviceState zegoDeviceState = ZegoDeviceState.values()[updateType];
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneStreamEventHandler streamEventHandler = entry.getValue().rangeSceneStreamEventHandler;
                if(streamEventHandler != null) {
                    streamEventHandler.onUserSpeakerUpdate(entry.getKey(), userID, zegoDeviceState);
                }
                break;
            }
        }
        MethodTracer.o(84501);
    }

    /**
     * Camera change, using the same ZegoDeviceState ordinal conversion and stream event handler as
     * the microphone and speaker updates.
     */
    public static void onUserCameraUpdate(int rangeSceneHandle, String userID, int updateType) {
        MethodTracer.i(84500);
        ZegoDeviceState zegoDeviceState = ZegoDeviceState.values()[updateType];
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneStreamEventHandler streamEventHandler = entry.getValue().rangeSceneStreamEventHandler;
                if(streamEventHandler != null) {
                    streamEventHandler.onUserCameraUpdate(entry.getKey(), userID, zegoDeviceState);
                }
                break;
            }
        }
        MethodTracer.o(84500);
    }



    /**
     * Completes a join-team request. The teamID from the result is passed along so the callback
     * can tell which team the resultCode refers to.
     */
    public static void onJoinTeamCallback(int rangeSceneHandle, int callBackID, int resultCode, int teamID)
    {
        MethodTracer.i(84502);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().joinTeamCallbackHashMap != null) {
                IZegoRangeSceneJoinTeamCallback callback = entry.getValue().joinTeamCallbackHashMap.get(callBackID);
                entry.getValue().joinTeamCallbackHashMap.remove(callBackID);
                // Same at-most-once behaviour as the other result methods: the entry is already
                // gone, so a missing or reused ID returns quietly.
                if(callback == null) { MethodTracer.o(84502); return; }
                callback.onJoinTeamCallback(resultCode, teamID);
                break;
            }
        }
        MethodTracer.o(84502);
    }

    /**
     * Completes a leave-team request, mirroring onJoinTeamCallback with its own
     * leaveTeamCallbackHashMap.
     */
    public static void onLeaveTeamCallback(int rangeSceneHandle, int callBackID, int resultCode, int teamID)
    {
        MethodTracer.i(84503);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().leaveTeamCallbackHashMap != null) {
                IZegoRangeSceneLeaveTeamCallback callback = entry.getValue().leaveTeamCallbackHashMap.get(callBackID);
                entry.getValue().leaveTeamCallbackHashMap.remove(callBackID);
                if(callback == null) { MethodTracer.o(84503); return; }
                callback.onLeaveTeamCallback(resultCode, teamID);
                break;
            }
        }
        MethodTracer.o(84503);
    }

    /**
     * Team state goes to the team event handler. Here ZegoTeamState.values()[teamState] runs only
     * after a matching scene with a non-null handler is found, so a bad code with no listener does
     * not throw.
     */
    public static void onTeamStateUpdate(int rangeSceneHandle, int teamID, int teamState, int errorCode)
    {
        MethodTracer.i(84504);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneTeamEventHandler teamEventHandler = entry.getValue().rangeSceneTeamEventHandler;
                if(teamEventHandler != null) {
                    teamEventHandler.onTeamStateUpdate(entry.getKey(), teamID, ZegoTeamState.values()[teamState], errorCode);
                }
                break;
            }
        }
        MethodTracer.o(84504);
    }

    /**
     * Team member changes arrive as an array and are delivered as a List. The handler receives
     * that list with updateType converted to ZegoUpdateType by ordinal.
     */
    public static void onTeamMemberUpdate(int rangeSceneHandle, int teamID, int updateType, ZegoUser[] userList)
    {
        MethodTracer.i(84505);
        // Built before the scene lookup, so it is made even when no scene matches. A null array
        // becomes an empty list and the order of users is kept.
        ArrayList<ZegoUser> userArrayList = new ArrayList<ZegoUser>();
        if(userList != null) {
            for (int i = 0;i < userList.length;i++) {
                userArrayList.add(userList[i]);
            }
        }
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneTeamEventHandler teamEventHandler = entry.getValue().rangeSceneTeamEventHandler;
                if(teamEventHandler != null) {
                    // The ZegoUpdateType conversion sits inside the handler check, so an invalid
                    // updateType throws only when a team handler is present.
                    teamEventHandler.onTeamMemberUpdate(entry.getKey(), teamID, ZegoUpdateType.values()[updateType], userArrayList);
                }
                break;
            }
        }
        MethodTracer.o(84505);
    }

    /**
     * An item coming into view goes to the scene's item event handler with its ID, type code and
     * position, plus the user IDs as a List.
     */
    public static void onItemEnterView(int rangeSceneHandle, long itemID, int itemType, ZegoPosition position, String[] userIDList)
    {
        MethodTracer.i(84506);
        // A null userIDList becomes an empty list rather than null, the same conversion used in
        // onItemUnbindUpdate and onGetUserListInViewCallback.
        ArrayList<String> userList = new ArrayList<String>();
        if(userIDList != null) {
            for (int i = 0;i < userIDList.length;i++) {
                userList.add(userIDList[i]);
            }
        }
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneItemEventHandler itemEventHandler = entry.getValue().rangeSceneItemEventHandler;
                if(itemEventHandler != null) {
                    itemEventHandler.onItemEnterView(entry.getKey(), itemID, itemType, position, userList);
                }
                break;
            }
        }
        MethodTracer.o(84506);
    }

    /**
     * Only the item ID is delivered when an item leaves the view; no position or user list
     * accompanies it.
     */
    public static void onItemLeaveView(int rangeSceneHandle, long itemID)
    {
        MethodTracer.i(84507);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneItemEventHandler itemEventHandler = entry.getValue().rangeSceneItemEventHandler;
                if(itemEventHandler != null) {
                    itemEventHandler.onItemLeaveView(entry.getKey(), itemID);
                }
                break;
            }
        }
        MethodTracer.o(84507);
    }

    /**
     * Item status change: statusType stays an int and the status bytes are passed through
     * unparsed, together with the item's position.
     */
    public static void onItemStatusUpdate(int rangeSceneHandle, long itemID, ZegoPosition position, int statusType, byte[] itemStatus)
    {
        MethodTracer.i(84510);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneItemEventHandler itemEventHandler = entry.getValue().rangeSceneItemEventHandler;
                if(itemEventHandler != null) {
                    itemEventHandler.onItemStatusUpdate(entry.getKey(),  itemID, position, statusType, itemStatus);
                }
                break;
            }
        }
        MethodTracer.o(84510);
    }

    /**
     * Item command change, routed like onItemStatusUpdate but to onItemCommandUpdate; commandType
     * and the command bytes are forwarded untouched.
     */
    public static void onItemCommandUpdate(int rangeSceneHandle, long itemID, ZegoPosition position, int commandType, byte[] itemCommand)
    {
        MethodTracer.i(84511);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneItemEventHandler itemEventHandler = entry.getValue().rangeSceneItemEventHandler;
                if(itemEventHandler != null) {
                    itemEventHandler.onItemCommandUpdate(entry.getKey(),  itemID, position, commandType, itemCommand);
                }
                break;
            }
        }
        MethodTracer.o(84511);
    }

    /**
     * A single user ID is reported when an item is bound, while unbinding reports a list of IDs.
     */
    public static void onItemBindUpdate(int rangeSceneHandle, long itemID, String userID)
    {
        MethodTracer.i(84508);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneItemEventHandler itemEventHandler = entry.getValue().rangeSceneItemEventHandler;
                if(itemEventHandler != null) {
                    itemEventHandler.onItemBindUpdate(entry.getKey(), itemID, userID);
                }
                break;
            }
        }
        MethodTracer.o(84508);
    }

    /**
     * Unbind notification: the user ID array is copied into a List before the scene is found, so a
     * null array yields an empty list.
     */
    public static void onItemUnbindUpdate(int rangeSceneHandle, long itemID, String[] userIDList)
    {
        MethodTracer.i(84509);
        ArrayList<String> userList = new ArrayList<String>();
        if(userIDList != null) {
            for (int i = 0; i < userIDList.length; i++) {
                userList.add(userIDList[i]);
            }
        }
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle)
            {
                IZegoRangeSceneItemEventHandler itemEventHandler = entry.getValue().rangeSceneItemEventHandler;
                if(itemEventHandler != null) {
                    itemEventHandler.onItemUnbindUpdate(entry.getKey(), itemID, userList);
                }
                break;
            }
        }
        MethodTracer.o(84509);
    }

    /**
     * Completes a create-item request. The itemID from the result reaches the callback, so the
     * caller learns the ID the item received.
     */
    public static void onCreateItem(int rangeSceneHandle, int callBackID, int resultCode, long itemID) {
        MethodTracer.i(84512);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().createItemCallbackHashMap != null) {
                IZegoRangeSceneCreateItemCallback callback = entry.getValue().createItemCallbackHashMap.get(callBackID);
                entry.getValue().createItemCallbackHashMap.remove(callBackID);
                if(callback == null) { MethodTracer.o(84512); return; }
                callback.onCreateItemCallback(resultCode, itemID);
                break;
            }
        }
        MethodTracer.o(84512);
    }

    /**
     * Completes a destroy-item request through destroyItemCallbackHashMap, with the same
     * single-use lookup as the other result methods.
     */
    public static void onDestroyItem(int rangeSceneHandle, int callBackID, int resultCode, long itemID) {
        MethodTracer.i(84513);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().destroyItemCallbackHashMap != null) {
                IZegoRangeSceneDestroyItemCallback callback = entry.getValue().destroyItemCallbackHashMap.get(callBackID);
                entry.getValue().destroyItemCallbackHashMap.remove(callBackID);
                if(callback == null) { MethodTracer.o(84513); return; }
                callback.onDestroyItemCallback(resultCode, itemID);
                break;
            }
        }
        MethodTracer.o(84513);
    }

    /**
     * Completes a bind-item request; resultCode and itemID are forwarded after the callback is
     * removed from its map.
     */
    public static void onBindItem(int rangeSceneHandle, int callBackID, int resultCode, long itemID) {
        MethodTracer.i(84514);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().bindItemCallbackHashMap != null) {
                IZegoRangeSceneBindItemCallback callback = entry.getValue().bindItemCallbackHashMap.get(callBackID);
                entry.getValue().bindItemCallbackHashMap.remove(callBackID);
                if(callback == null) { MethodTracer.o(84514); return; }
                callback.onBindItemCallback(resultCode, itemID);
                break;
            }
        }
        MethodTracer.o(84514);
    }

    /**
     * Completes an unbind-item request through its own map, so IDs from bind and unbind requests
     * never collide.
     */
    public static void onUnbindItem(int rangeSceneHandle, int callBackID, int resultCode, long itemID) {
        MethodTracer.i(84515);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().unbindItemCallbackHashMap != null) {
                IZegoRangeSceneUnbindItemCallback callback = entry.getValue().unbindItemCallbackHashMap.get(callBackID);
                entry.getValue().unbindItemCallbackHashMap.remove(callBackID);
                if(callback == null) { MethodTracer.o(84515); return; }
                callback.onUnbindItemCallback(resultCode, itemID);
                break;
            }
        }
        MethodTracer.o(84515);
    }

    /**
     * Completes an update-item-status request. Results for an ID that is no longer stored are
     * dropped after MethodTracer.o.
     */
    public static void onUpdateItemStatus(int rangeSceneHandle, int callBackID, int resultCode, long itemID) {
        MethodTracer.i(84516);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().updateItemStatusCallbackHashMap != null) {
                IZegoRangeSceneUpdateItemStatusCallback callback = entry.getValue().updateItemStatusCallbackHashMap.get(callBackID);
                entry.getValue().updateItemStatusCallbackHashMap.remove(callBackID);
                if(callback == null) { MethodTracer.o(84516); return; }
                callback.onUpdateItemStatusCallback(resultCode, itemID);
                break;
            }
        }
        MethodTracer.o(84516);
    }

    /**
     * Completes an update-item-command request, the last of the per-operation result maps, again
     * removing the callback before invoking it.
     */
    public static void onUpdateItemCommand(int rangeSceneHandle, int callBackID, int resultCode, long itemID) {
        MethodTracer.i(84517);
        for (Map.Entry<ZegoRangeScene , ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == rangeSceneHandle && entry.getValue().updateItemCommandCallbackHashMap != null) {
                IZegoRangeSceneUpdateItemCommandCallback callback = entry.getValue().updateItemCommandCallbackHashMap.get(callBackID);
                entry.getValue().updateItemCommandCallbackHashMap.remove(callBackID);
                if(callback == null) { MethodTracer.o(84517); return; }
                callback.onUpdateItemCommandCallback(resultCode, itemID);
                break;
            }
        }
        MethodTracer.o(84517);
    }
}
