/*
 * Routes server sync messages to handlers by command number. dispatch drops a null wrapper or one
 * without raw data, picks a handler for the command, then notifies every listener in syncListeners
 * with the same command and bytes, including commands that no case handles. Most handlers parse a
 * protobuf payload and write selected fields into the session store through
 * SessionDBHelper.storeValue. Some only log the payload size, one group of commands is forwarded
 * to the live module, and syncMyUserPlusInfo ignores the bytes and schedules a server request
 * instead.
 */
package com.zentezo.hy.common.utils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.listener.SyncWrapDispatcherListener;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.common.Logger2;
import common.StringUtils;
import app.core.AppCore;
import app.request.UserPlusInfoRequest;
import ui.util.NetworkErrorUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SyncDispatcher {
    /**
     * Listeners registered here are called after every dispatched command, in list order, once
     * that command's handler has returned.
     */
    public static final List<SyncWrapDispatcherListener> syncListeners = new LinkedList<>();

    /**
     * Returns at once on a null wrapper; the command is logged in hexadecimal before the payload
     * check.
     */
    public static void dispatch(LZModelsPtlbuf.syncWrap syncWrap) {
        byte[] data;
        MethodTracer.i(45364);
        if (syncWrap == null) {
            MethodTracer.o(45364);
            return;
        }
        Logger2.log("sync wrap.cmd = %x, wrap.hasData = %s,", Integer.valueOf(syncWrap.getCmd()), Boolean.valueOf(syncWrap.hasRawData()));
        // Without raw data there is nothing to hand to a handler, so the method returns before the
        // switch and no listener hears about the command.
        if (syncWrap.hasRawData()) {
            data = syncWrap.getRawData().toByteArray();
        } else {
            data = null;
        }
        if (data == null) {
            MethodTracer.o(45364);
            return;
        }
        switch (syncWrap.getCmd()) {
            case 61441:
                syncMyProfile(data);
                break;
            case 61443:
                syncMyPrograms(data);
                break;
            case 61444:
                syncMyChats(data);
                break;
            case 61459:
                ignoreSync(data);
                break;
            // these commands are handled by the live module
            case 61461:
            case 61467:
            case 61468:
            case 61474:
            case 61475:
            case 61477:
                // These commands go to the live module as raw, unparsed bytes; this class does
                // nothing else with them.
                ModuleServiceUtil.LiveService.liveCommonModuleService.handleWrapDispatcher(syncWrap.getCmd(), data);
                break;
            case 61462:
                syncMySign(data);
                break;
            case 61463:
                syncMyLitchi(data);
                break;
            case 61464:
                pushMyCall(data);
                break;
            case 61465:
                syncMyLiveRoom(data);
                break;
            case 61466:
                pushLive(data);
                break;
            case 61469:
                pushLivePropInfo(data);
                break;
            case 61470:
                pushUserCallList(data);
                break;
            case 61473:
                // This command carries bytes, but the handler takes none and triggers a fresh
                // fetch instead.
                syncMyUserPlusInfo();
                break;
            case 61476:
                pushPrompt(data);
                break;
            default:
                break;
        }
        // Runs only if the handler returned normally; an exception escaping a handler also skips
        // these listeners.
        for (SyncWrapDispatcherListener syncWrapDispatcherListener : syncListeners) {
            syncWrapDispatcherListener.afterSyncWrapDispatcherTask(syncWrap.getCmd(), data);
        }
        MethodTracer.o(45364);
    }

    /**
     * Leaves the payload untouched, so its command reaches only the listeners.
     */
    public static void ignoreSync(byte[] data) {
    }

    /**
     * Logs the payload length and changes no state, like pushLive, pushLivePropInfo and
     * pushUserCallList.
     */
    public static void pushMyCall(byte[] data) {
        MethodTracer.i(45367);
        Logger2.debug(" pushMyCall data length=%s", Integer.valueOf(data.length));
        MethodTracer.o(45367);
    }

    public static void pushPrompt(byte[] data) {
        MethodTracer.i(45376);
        try {
            // Shows the prompt only when the message carries one; any failure, in parsing or in
            // display, is logged and swallowed.
            LZUserSyncPtlbuf.pushPrompt parseFrom = LZUserSyncPtlbuf.pushPrompt.parseFrom(data);
            if (parseFrom.hasPrompt()) {
                NetworkErrorUtils.showPrompt(parseFrom.getPrompt());
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.o(45376);
    }

    public static void pushUserCallList(byte[] data) {
        MethodTracer.i(45371);
        if (data != null) {
            Logger2.debug(" pushUserCallList data length=%s", Integer.valueOf(data.length));
        }
        MethodTracer.o(45371);
    }

    public static void pushLive(byte[] data) {
        MethodTracer.i(45369);
        if (data != null) {
            Logger2.debug(" pushLive data length=%s", Integer.valueOf(data.length));
        }
        MethodTracer.o(45369);
    }

    public static void pushLivePropInfo(byte[] data) {
        MethodTracer.i(45370);
        if (data != null) {
            Logger2.debug(" pushLivePropInfo data length=%s", Integer.valueOf(data.length));
        }
        MethodTracer.o(45370);
    }

    public static void syncMyChats(byte[] data) {
        MethodTracer.i(45375);
        if (data == null) {
            MethodTracer.o(45375);
            return;
        }
        try {
            Logger2.debug("syncMyChats");
            // A malformed payload, or a dispatchMessage call that throws, is logged and ends the
            // handler without storing anything.
            LZUserSyncPtlbuf.SyncMyChats parseFrom = LZUserSyncPtlbuf.SyncMyChats.parseFrom(data);
            Logger2.debug("syncMyChats count=%s", Integer.valueOf(parseFrom.getMsgsCount()));
            if (parseFrom.getMsgsCount() > 0) {
                boolean changed = false;
                // The non-short-circuit |= makes every message reach dispatchMessage even after
                // one has reported a change: for three messages returning false, true, false, all
                // three are dispatched and changed ends true.
                for (int i = 0; i < parseFrom.getMsgsList().size(); i++) {
                    changed |= PushMessageDispatcher.dispatchMessage(parseFrom.getMsgsList().get(i));
                }
                // When anything changed, the value 1 is stored under key 34 only for a logged-in
                // session, while the updateTotalMessageState post happens regardless of login.
                if (changed) {
                    SessionDBHelper helper = AppCore.getAccountStorage().getSessionDbHelper();
                    if (helper.isLoggedIn()) {
                        helper.storeValue(34, 1);
                    }
                    AppCore.getConnectionSettings().post("updateTotalMessageState");
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.o(45375);
    }

    public static void syncMyLitchi(byte[] data) {
        MethodTracer.i(45366);
        // Assumes a non-null payload, which dispatch guarantees because it returns before the
        // switch when data is null.
        Logger2.debug(" syncMySign data length=%s", Integer.valueOf(data.length));
        try {
            SessionDBHelper helper = AppCore.getAccountStorage().getSessionDbHelper();
            // Nothing is parsed or stored unless the session is logged in. Each field is written
            // only when present, so an absent balance or yesterday value leaves the earlier stored
            // value in place, and a blank action is not stored.
            if (helper.isLoggedIn()) {
                LZUserSyncPtlbuf.SyncMyLitchi parseFrom = LZUserSyncPtlbuf.SyncMyLitchi.parseFrom(data);
                if (parseFrom.hasLitchiAccount()) {
                    LZModelsPtlbuf.litchiAccount litchiAccount = parseFrom.getLitchiAccount();
                    if (litchiAccount != null) {
                        if (litchiAccount.hasBalance()) {
                            helper.storeValue(61, (Object) Long.valueOf(litchiAccount.getBalance()));
                        }
                        if (litchiAccount.hasYesterdayData()) {
                            helper.storeValue(62, (Object) Long.valueOf(litchiAccount.getYesterdayData()));
                        }
                        if (parseFrom.hasAction() && !StringUtils.isBlank(parseFrom.getAction())) {
                            helper.storeValue(100, (Object) parseFrom.getAction());
                        }
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Only parse failures are caught in this handler, unlike the handlers that catch
            // Exception.
            Logger2.error(e);
        }
        MethodTracer.o(45366);
    }

    public static void syncMyLiveRoom(byte[] data) {
        MethodTracer.i(45368);
        Logger2.debug(" syncMyLiveRoom data length=%s", Integer.valueOf(data.length));
        try {
            // The payload is parsed before the login check, so a malformed payload is logged even
            // when no one is logged in; the state is stored only for a logged-in session.
            LZUserSyncPtlbuf.SyncMyLiveRoom parseFrom = LZUserSyncPtlbuf.SyncMyLiveRoom.parseFrom(data);
            SessionDBHelper helper = AppCore.getAccountStorage().getSessionDbHelper();
            if (helper.isLoggedIn()) {
                Logger2.debug("syncMyLiveRoom=%s", Integer.valueOf(parseFrom.getState()));
                helper.storeValue(64, (Object) Integer.valueOf(parseFrom.getState()));
            }
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(e);
        }
        MethodTracer.o(45368);
    }

    public static void syncMyProfile(byte[] data) {
        MethodTracer.i(45373);
        if (data == null) {
            MethodTracer.o(45373);
            return;
        }
        try {
            Logger2.info("syncMyProfile data length=%s", Integer.valueOf(data.length));
            LZUserSyncPtlbuf.SyncMyProfile parseFrom = LZUserSyncPtlbuf.SyncMyProfile.parseFrom(data);
            Logger2.info("syncMyProfile syncMyProfile=%s", parseFrom);
            if (parseFrom == null) {
                MethodTracer.o(45373);
                return;
            }
            SessionDBHelper helper = AppCore.getAccountStorage().getSessionDbHelper();
            // Unlike the sign, litchi and live-room handlers, this one stores the auth state
            // without checking login, and only when the profile and its auth-state field are both
            // present.
            if (parseFrom.hasProfile()) {
                LZModelsPtlbuf.profile profile = parseFrom.getProfile();
                if (profile != null && profile.hasAuthState()) {
                    helper.storeValue(65, (Object) Integer.valueOf(profile.getAuthState()));
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.o(45373);
    }

    public static void syncMyPrograms(byte[] data) {
        MethodTracer.i(45374);
        if (data == null) {
            MethodTracer.o(45374);
            return;
        }
        try {
            Logger2.debug("syncMyProgram");
            LZUserSyncPtlbuf.SyncMyPrograms parseFrom = LZUserSyncPtlbuf.SyncMyPrograms.parseFrom(data);
            Logger2.debug("syncMyProgram programCount = %s", Integer.valueOf(parseFrom.getProgramsCount()));
            if (parseFrom.getProgramsCount() > 0) {
                // Each program id in the message is added to the account's program storage; an
                // empty list adds nothing.
                Iterator<LZModelsPtlbuf.program> it = parseFrom.getProgramsList().iterator();
                while (it.hasNext()) {
                    AppCore.getAccountStorage().getProgramStorage().addProgram(it.next().getId());
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.o(45374);
    }

    public static void syncMySign(byte[] data) {
        MethodTracer.i(45372);
        if (data == null) {
            MethodTracer.o(45372);
            return;
        }
        Logger2.debug(" syncMySign data length=%s", Integer.valueOf(data.length));
        try {
            LZUserSyncPtlbuf.SyncMySign parseFrom = LZUserSyncPtlbuf.SyncMySign.parseFrom(data);
            SessionDBHelper helper = AppCore.getAccountStorage().getSessionDbHelper();
            // Each present field is written under its own key, only for a logged-in session;
            // absent fields leave earlier values untouched.
            if (helper.isLoggedIn()) {
                if (parseFrom.hasContinueDays()) {
                    helper.storeValue(55, (Object) Long.valueOf(parseFrom.getContinueDays()));
                }
                if (parseFrom.hasLastTime()) {
                    helper.storeValue(56, (Object) Long.valueOf(parseFrom.getLastTime()));
                }
                if (parseFrom.hasTodayState()) {
                    helper.storeValue(57, (Object) Integer.valueOf(parseFrom.getTodayState()));
                }
                if (parseFrom.hasTotalDays()) {
                    helper.storeValue(54, (Object) Long.valueOf(parseFrom.getTotalDays()));
                }
            }
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(e);
        }
        MethodTracer.o(45372);
    }

    public static void syncMyUserPlusInfo() {
        MethodTracer.i(45365);
        Logger2.info(" syncMyUserPlusInfo data toserver reading");
        try {
            // Both a logged-in session and a non-empty session key are required before anything is
            // scheduled; otherwise the method only logs or does nothing.
            if (SessionManager.getSessionHelper().isLoggedIn()) {
                // value 14 is the session key
                if (!StringUtils.isEmpty((String) SessionManager.getSessionHelper().getValue(14))) {
                    // The request is pushed after a delay of 1000 ms, and the uid is read when the
                    // task runs, not when it is scheduled, so it reflects the session at that
                    // later moment.
                    TaskExecutor.INSTANCE.executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.i(45361);
                            AppCore.getService().pushScene(new UserPlusInfoRequest(SessionManager.getSessionHelper().getUid()));
                            MethodTracer.o(45361);
                        }
                    }, 1000);
                } else {
                    Logger2.debug(" syncMyUserPlusInfo data toserver reading sessionKey is Null");
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.o(45365);
    }
}
