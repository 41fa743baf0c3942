/*
 * Fans out live-interaction events to every registered IInteractiveEventHandler. The class
 * implements that same interface. Each on* override wraps a call to the matching notify* method in
 * a Runnable and posts it to the shared BlockMonitor dispatcher. The notify* method then walks the
 * handler list under the object's monitor and invokes the same callback on each entry.
 * Registration takes the same route: addEventHandler and removeEventHandler post work, while
 * addHandlerNow and removeHandlerNow change the list directly. The handler list and the dispatcher
 * are the only state, and both are created with the object.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.BaseAudioPlayerState;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.SingerStatus;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant;

import audio.interactive.info.LatencyRecord;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Most callbacks exist in two forms here. The interface override only posts work to the
 * dispatcher. The final notify* method delivers at once on whichever thread runs it, so calling a
 * notify* method directly skips the dispatcher entirely.
 */
public class InteractiveEventNotifier implements IInteractiveEventHandler {
    /**
     * Handlers in the order addHandlerNow appended them, which is also the order they receive each
     * event. CopyOnWriteArrayList gives every iteration a snapshot, so a notify loop never throws
     * ConcurrentModificationException and is not changed by adds or removes made while it runs.
     * The field is public and not final, so the no-duplicate rule only covers entries added
     * through addHandlerNow.
     */
    public List<IInteractiveEventHandler> handlers = new CopyOnWriteArrayList<>();
    /**
     * One dispatcher shared by every posting method in the class. It is built with 3000L and
     * started once in the constructor. All on* overrides and both registration requests reach the
     * handlers only through its post.
     */
    public final BlockMonitor dispatcher = new BlockMonitor(3000L);

    /**
     * The field initializer has already created the dispatcher when this body runs, so
     * startMonitor is called before any method can post to it. No method here starts it again or
     * stops it.
     */
    public InteractiveEventNotifier() {
        this.dispatcher.startMonitor();
    }

    /**
     * Adds the handler unless an equal one, by contains and therefore equals, is already present;
     * adding the same handler twice leaves one entry, so it gets each event once. The check and
     * the add share one synchronized block, so two threads cannot both pass contains and insert
     * the same handler. Null is not filtered here; a null entry would make later notify loops
     * throw when they reach it, so only non-null handlers belong here.
     */
    public final void addHandlerNow(IInteractiveEventHandler eventHandler) {
        // MethodTracer.i and MethodTracer.o bracket each method with the same numeric id. Every
        // normal exit in this class passes through the matching .o call.
        MethodTracer.i(67889);
        synchronized (this) {
            if (!this.handlers.contains(eventHandler)) {
                this.handlers.add(eventHandler);
            }
        }
        MethodTracer.o(67889);
    }

    /**
     * Removing a handler that is absent does nothing because of the contains check. The lock is
     * the same one the notify* methods hold, so a call from another thread waits until any running
     * delivery loop ends. If a handler removes another handler from inside its own callback, the
     * current loop's snapshot still includes the removed one, so it still gets the event being
     * delivered.
     */
    public final void removeHandlerNow(IInteractiveEventHandler eventHandler) {
        MethodTracer.i(67888);
        synchronized (this) {
            if (this.handlers.contains(eventHandler)) {
                // remove(Object) drops only the first equal element; since addHandlerNow never
                // inserts duplicates, that is the only one.
                this.handlers.remove(eventHandler);
            }
        }
        MethodTracer.o(67888);
    }

    /**
     * A null handler is logged as an error and dropped. Otherwise addHandlerNow is wrapped in a
     * Runnable and posted, and the list changes only when the dispatcher runs that Runnable. The
     * closing log therefore records the post, not the insertion.
     */
    public void addEventHandler(final IInteractiveEventHandler eventHandler) {
        MethodTracer.i(67792);
        AudioLogger.logInfo("InteractiveEventNotifiter", "addEventHandler begin eventHandler:" + eventHandler);
        if (eventHandler == null) {
            AudioLogger.logError("InteractiveEventNotifiter", "addEventHandler null");
            // Closes the trace before the early return so the i/o pair for this id stays matched.
            MethodTracer.o(67792);
            return;
        }
        // The parameter is declared final so the anonymous Runnable can capture it for the later
        // call.
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.addHandlerNow(eventHandler);
            }
        });
        AudioLogger.logInfo("InteractiveEventNotifiter", "addEventHandler end");
        MethodTracer.o(67792);
    }

    /**
     * Mirrors addEventHandler: null is rejected with an error log, and anything else is handed to
     * removeHandlerNow through the dispatcher. A handler that was never added is ignored when the
     * posted work runs.
     */
    public void removeEventHandler(final IInteractiveEventHandler eventHandler) {
        MethodTracer.i(67793);
        AudioLogger.logInfo("InteractiveEventNotifiter", "removeEventHandler begin eventHandler:" + eventHandler);
        if (eventHandler == null) {
            AudioLogger.logError("InteractiveEventNotifiter", "removeEventHandler null");
            MethodTracer.o(67793);
            return;
        }
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.removeHandlerNow(eventHandler);
            }
        });
        AudioLogger.logInfo("InteractiveEventNotifiter", "removeEventHandler end");
        MethodTracer.o(67793);
    }

    /**
     * Every notify* method follows this delivery pattern. It takes the notifier's monitor, walks a
     * snapshot of the handlers in list order, and calls one callback with the same arguments on
     * each. With no handlers the loop body never runs. If a handler throws, the exception leaves
     * the loop, so later handlers miss the event; it propagates to whoever ran this method, and
     * the monitor is released as the block exits.
     */
    public final void notifyError(int error) {
        MethodTracer.i(67886);
        synchronized (this) {
            // The Iterator is raw, so each element is cast back to IInteractiveEventHandler before
            // its callback is called.
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                ((IInteractiveEventHandler) iterator.next()).onLIEError(error);
            }
        }
        MethodTracer.o(67886);
    }

    /**
     * The status value goes to each handler unchanged. No notify* method checks its arguments, so
     * a null status is passed along as null.
     */
    public final void notifyPlayerStateChanged(LiveInteractiveConstant.PlayerStatus status) {
        MethodTracer.i(67877);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEPlayerStateChanged(status);
            }
        }
        MethodTracer.o(67877);
    }

    /**
     * The same byte array reference is handed to every handler in turn, and nothing here copies
     * it. A handler that writes into the array changes what later handlers in the loop see.
     */
    public final void notifySyncInfoReceived(byte[] data) {
        MethodTracer.i(67876);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEReceiveSyncInfo(data);
            }
        }
        MethodTracer.o(67876);
    }

    /**
     * The LatencyRecord object itself reaches each handler; it is shared across the loop, not
     * cloned.
     */
    public final void notifyRecorderVolume(LatencyRecord record) {
        MethodTracer.i(67878);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIERecorderVolume(record);
            }
        }
        MethodTracer.o(67878);
    }

    /**
     * Takes a raw List whose element type is not declared here and passes it on as is. The list is
     * the caller's own object, so changes made to it before a handler runs are visible to that
     * handler.
     */
    public final void notifySpeakingStates(List volumeUpdateInfos) {
        MethodTracer.i(67879);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIESpeakingStates(volumeUpdateInfos);
            }
        }
        MethodTracer.o(67879);
    }

    /**
     * Six values pass by position into onLIERecvLyrics. The override that posts here names the
     * slots progress, index, type, color, country, words, while this method calls them startTime,
     * endTime, index, count, lyrics, lang. Only position links the two sides, so keep the order
     * identical when changing either signature.
     */
    public final void notifyLyricsReceived(long startTime, int endTime, int index, int count, String lyrics, String lang) {
        MethodTracer.i(67885);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIERecvLyrics(startTime, endTime, index, count, lyrics, lang);
            }
        }
        MethodTracer.o(67885);
    }

    /**
     * Arrays are not filtered for null or length before being handed on; each handler receives
     * whatever reference was posted.
     */
    public final void notifyExtraInfoReceived(byte[] data) {
        MethodTracer.i(67868);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIERecvExtraInfo(data);
            }
        }
        MethodTracer.o(67868);
    }

    /**
     * No record of joined users is kept. Each join is forwarded on its own, so a repeated join for
     * the same uid is delivered again.
     */
    public final void notifyUserJoined(long uid) {
        MethodTracer.i(67881);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEUserJoined(uid);
            }
        }
        MethodTracer.o(67881);
    }

    /**
     * Delivered even if no matching join was ever seen, since nothing here tracks channel
     * membership.
     */
    public final void notifyUserOffline(long uid) {
        MethodTracer.i(67880);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEUserOffline(uid);
            }
        }
        MethodTracer.o(67880);
    }

    /**
     * The two roles are forwarded in the order given and are not compared, so a call whose old and
     * new roles are equal still reaches every handler.
     */
    public final void notifyClientRoleChanged(BaseRoleType oldRole, BaseRoleType newRole) {
        MethodTracer.i(67882);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEClientRoleChanged(oldRole, newRole);
            }
        }
        MethodTracer.o(67882);
    }

    /**
     * The elapsed value is forwarded exactly as received, with no unit conversion or bounds check.
     */
    public final void notifyRejoinChannelSuccess(long elapsed) {
        MethodTracer.i(67883);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIERejoinChannelSuccess(elapsed);
            }
        }
        MethodTracer.o(67883);
    }

    /**
     * Each call produces one delivery per handler; repeated join-success reports are not
     * collapsed.
     */
    public final void notifyJoinChannelSuccess(long channelId) {
        MethodTracer.i(67884);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEJoinChannelSuccess(channelId);
            }
        }
        MethodTracer.o(67884);
    }

    /**
     * A single int is carried and not range-checked, so zero or negative values reach handlers as
     * well.
     */
    public final void notifyLocalAudioQuality(int rtt) {
        MethodTracer.i(67870);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIELocalAudioQuality(rtt);
            }
        }
        MethodTracer.o(67870);
    }

    /**
     * The override that posts here names its first parameter streamId. The value lands in this
     * method's uid slot unchanged, because only position matters.
     */
    public final void notifyRemoteAudioQualityOfUid(long uid, int lastMileDelay) {
        MethodTracer.i(67869);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIERemoteAudioQualityOfUid(uid, lastMileDelay);
            }
        }
        MethodTracer.o(67869);
    }

    /**
     * Takes no arguments. With an empty handler list, the call only takes and releases the
     * monitor.
     */
    public final void notifyAudioEffectPlayFinished() {
        MethodTracer.i(67872);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEAudioEffectPlayFinished();
            }
        }
        MethodTracer.o(67872);
    }

    public final void notifyAudioFocusChange(int focusChange) {
        MethodTracer.i(67871);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEAudioFocusChange(focusChange);
            }
        }
        MethodTracer.o(67871);
    }

    /**
     * The names here do not line up with the override that feeds this method.
     * onLIEFirstRemoteVideoFrame passes (uid, width, height, elapsed) into slots named width,
     * height, elapsed, width1. Those slots are then handed to the handler callback in the same
     * order, so the four ints keep their positions from end to end.
     */
    public final void notifyFirstRemoteVideoFrame(int width, int height, int elapsed, int width1) {
        MethodTracer.i(67867);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEFirstRemoteVideoFrame(width, height, elapsed, width1);
            }
        }
        MethodTracer.o(67867);
    }

    /**
     * Here the slot names match the posting override one for one: uid, width, height, rotation.
     */
    public final void notifyVideoSizeChanged(int uid, int width, int height, int rotation) {
        MethodTracer.i(67866);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEVideoSizeChanged(uid, width, height, rotation);
            }
        }
        MethodTracer.o(67866);
    }

    /**
     * Separate from notifySpeakingStates even though both carry a raw List. This one invokes
     * onLIEReportVolumeOfSpeakers and the other invokes onLIESpeakingStates, so handlers receive
     * the two reports through different callbacks.
     */
    public final void notifyVolumeOfSpeakers(List volumeUpdateInfos) {
        MethodTracer.i(67865);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEReportVolumeOfSpeakers(volumeUpdateInfos);
            }
        }
        MethodTracer.o(67865);
    }

    /**
     * State and error id travel as a pair; no combination is treated as success or failure here.
     */
    public final void notifyAudioMixingStateChanged(int state, int errorId) {
        MethodTracer.i(67864);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEAudioMixingStateChanged(state, errorId);
            }
        }
        MethodTracer.o(67864);
    }

    /**
     * The handler method called here is onUserMuteAudio, without the LIE prefix the other
     * callbacks carry. Renaming it means changing the interface as well.
     */
    public final void notifyUserMuteAudio(long uid, boolean muted) {
        MethodTracer.i(67861);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onUserMuteAudio(uid, muted);
            }
        }
        MethodTracer.o(67861);
    }

    /**
     * Effect and music playback states use different callbacks, this one and
     * notifyMusicPlayStateChanged, even though each carries one int.
     */
    public final void notifyAudioEffectPlayStateChanged(int state) {
        MethodTracer.i(67862);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEAudioEffectPlayStateChanged(state);
            }
        }
        MethodTracer.o(67862);
    }

    public final void notifyMusicPlayStateChanged(int state) {
        MethodTracer.i(67863);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEMusicPlayStateChanged(state);
            }
        }
        MethodTracer.o(67863);
    }

    /**
     * Warnings share the delivery pattern but not the callback, so a code passed here never
     * reaches onLIEError.
     */
    public final void notifyWarn(int warn) {
        MethodTracer.i(67849);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEWarn(warn);
            }
        }
        MethodTracer.o(67849);
    }

    /**
     * Both strings pass through without null or content checks. The posting override names the
     * first one DataMessage; here it is ExtraCallBackData.
     */
    public final void notifyTestCallBack(String ExtraCallBackData, String info) {
        MethodTracer.i(67850);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onTestCallBack(ExtraCallBackData, info);
            }
        }
        MethodTracer.o(67850);
    }

    /**
     * Three values in the order uid, rtt, lastMileDelay, matching the posting override and the
     * handler callback.
     */
    public final void notifyNetworkQuality(long uid, int rtt, int lastMileDelay) {
        MethodTracer.i(67848);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIENetworkQuality(uid, rtt, lastMileDelay);
            }
        }
        MethodTracer.o(67848);
    }

    /**
     * One of two overloads with the same name. Java picks this one for an int argument, so
     * onLIEAudioDeviceChange(int) lands here and never in the boolean form below.
     */
    public final void notifyAudioDeviceChange(int deviceId) {
        MethodTracer.i(67854);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEAudioDeviceChange(deviceId);
            }
        }
        MethodTracer.o(67854);
    }

    /**
     * The boolean overload, reached from onLIEAudioDeviceChange(boolean). It calls the boolean
     * form of the handler callback, so handlers see the two kinds of device change through
     * separate overloads.
     */
    public final void notifyAudioDeviceChange(boolean statue) {
        MethodTracer.i(67856);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEAudioDeviceChange(statue);
            }
        }
        MethodTracer.o(67856);
    }

    /**
     * A third device-change path that takes a boolean and has its own handler callback. Which path
     * a change travels depends only on which override was invoked, and it is delivered through
     * that path alone.
     */
    public final void notifyAudioDeviceChangeForAgora(boolean statue) {
        MethodTracer.i(67855);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEAudioDeviceChangeForAgora(statue);
            }
        }
        MethodTracer.o(67855);
    }

    /**
     * The route array is shared with every handler rather than copied, and an empty array is still
     * delivered.
     */
    public final void notifyAudioDeviceAllRoutesUpdate(BaseAudioRouterType[] routersArr) {
        MethodTracer.i(67857);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEAudioDeviceAllRoutesUpdate(routersArr);
            }
        }
        MethodTracer.o(67857);
    }

    /**
     * Forwards the peer id and a voice id string, which the posting override names peerUid and
     * voice.
     */
    public final void notifyRemoteSetAiVoice(long uid, String id) {
        MethodTracer.i(67858);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIERemoteSetAiVoice(uid, id);
            }
        }
        MethodTracer.o(67858);
    }

    /**
     * Carries a boolean outcome and an error value side by side. They are not checked for
     * agreement, so both are forwarded exactly as reported.
     */
    public final void notifyLocalSetAiVoiceResult(String voice, boolean result, LiveInteractiveConstant.LZAISoundEffectError error) {
        MethodTracer.i(67860);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIELocalSetAiVoiceResult(voice, result, error);
            }
        }
        MethodTracer.o(67860);
    }

    /**
     * Five positional values. The posting override names the two longs peerUid and streamId, which
     * arrive here as uid and peerUid; the first long stays first and the second stays second when
     * handed to onLIERemoteMuteStateChange.
     */
    public final void notifyRemoteMuteStateChange(long uid, long peerUid, boolean isMuted, MediaType type, MediaContentType contentType) {
        MethodTracer.i(67859);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIERemoteMuteStateChange(uid, peerUid, isMuted, type, contentType);
            }
        }
        MethodTracer.o(67859);
    }

    /**
     * The handler callback is onLIEAecLatencyPredictUpdate, the same name as the override that
     * posts here, so the int arrives back under the name it left with.
     */
    public final void notifyAecLatencyPredict(int variance) {
        MethodTracer.i(67841);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEAecLatencyPredictUpdate(variance);
            }
        }
        MethodTracer.o(67841);
    }

    /**
     * The state is a String rather than an enum, so any value, null included, is delivered without
     * validation.
     */
    public final void notifyCallStateChanged(String state) {
        MethodTracer.i(67853);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIECallStateChanged(state);
            }
        }
        MethodTracer.o(67853);
    }

    /**
     * Handlers receive the uid and the array reference together; the array is neither copied nor
     * checked for length.
     */
    public final void notifyUserMediaStreamUpdate(long uid, MediaStreamInfo[] mediaStreamInfoArr) {
        MethodTracer.i(67852);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEUserMediaStreamUpdate(uid, mediaStreamInfoArr);
            }
        }
        MethodTracer.o(67852);
    }

    /**
     * Info and reason are delivered together, and either one may be null when it reaches the
     * handlers.
     */
    public final void notifyLocalMediaChannelDestroyed(MediaStreamInfo info, MediaChannelDestroyReson reason) {
        MethodTracer.i(67851);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIELocalMediaChannelDestroyed(info, reason);
            }
        }
        MethodTracer.o(67851);
    }

    /**
     * Remote and local playback positions use separate callbacks. Both are longs passed through
     * without scaling.
     */
    public final void notifyKTVRemoteMusicPlayPosition(long position) {
        MethodTracer.i(67873);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onKTVRemoteMusicPlayPosition(position);
            }
        }
        MethodTracer.o(67873);
    }

    public final void notifyKTVLocalMusicPlayPosition(long position) {
        MethodTracer.i(67874);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onKTVLocalMusicPlayPosition(position);
            }
        }
        MethodTracer.o(67874);
    }

    /**
     * Takes no arguments, like notifyAudioEffectPlayFinished, but goes to the music-specific
     * callback.
     */
    public final void notifyMusicPlayFinished() {
        MethodTracer.i(67875);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEMusicPlayFinished();
            }
        }
        MethodTracer.o(67875);
    }

    /**
     * Role types are mixed: the old role is a BaseRoleType and the new one a BaseKTVRoleType. The
     * posting override names these four slots pitch, state, duration, cursor, but by position they
     * still arrive as uid, channelId, oldRole, newKtvRole.
     */
    public final void notifyKTVRoleChanged(long uid, long channelId, BaseRoleType oldRole, BaseKTVRoleType newKtvRole) {
        MethodTracer.i(67846);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEKTVRoleChanged(uid, channelId, oldRole, newKtvRole);
            }
        }
        MethodTracer.o(67846);
    }

    public final void notifyKTVSingerStatus(SingerStatus singerStatus) {
        MethodTracer.i(67847);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEKTVSingerStatus(singerStatus);
            }
        }
        MethodTracer.o(67847);
    }

    /**
     * Score details for one line, forwarded with streamId first and lineNo last; the names match
     * the posting override.
     */
    public final void notifyKTVLineScoreValue(long streamId, String roomId, int result, int originTone, int lineNo) {
        MethodTracer.i(67842);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEKTVLineScoreValue(streamId, roomId, result, originTone, lineNo);
            }
        }
        MethodTracer.o(67842);
    }

    /**
     * The posting override names its parameters state, duration, cursor, tone. They land by
     * position in pitch, state, duration, cursor, so the long, the String and the two ints keep
     * their order.
     */
    public final void notifyKTVPitchValueUpdate(long pitch, String state, int duration, int cursor) {
        MethodTracer.i(67843);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEKTVPitchValueUpdate(pitch, state, duration, cursor);
            }
        }
        MethodTracer.o(67843);
    }

    /**
     * The MediaPlayerInfo object is handed to each handler as the same shared instance.
     */
    public final void notifyKTVMediaPlayerInfo(MediaPlayerInfo info) {
        MethodTracer.i(67844);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEKTVMediaPlayerInfo(info);
            }
        }
        MethodTracer.o(67844);
    }

    /**
     * State, numeric code and message are forwarded together without checking whether the code
     * signals an error.
     */
    public final void notifyKTVMediaPlayerStateUpdate(BaseAudioPlayerState state, int errorCode, String errorMessage) {
        MethodTracer.i(67845);
        synchronized (this) {
            Iterator iterator = this.handlers.iterator();
            while (iterator.hasNext()) {
                IInteractiveEventHandler eventHandler = (IInteractiveEventHandler) iterator.next();
                eventHandler.onLIEKTVMediaPlayerStateUpdate(state, errorCode, errorMessage);
            }
        }
        MethodTracer.o(67845);
    }

    /**
     * Every override below follows this posting pattern. It wraps the matching notify* call in a
     * Runnable that captures the final parameters and hands it to the dispatcher, so handlers are
     * reached when the dispatcher runs that Runnable. Unlike addEventHandler, no override checks
     * its arguments before posting.
     */
    @Override
    public void onLIEError(final int error) {
        MethodTracer.i(67795);
        // InteractiveEventNotifier.this is required because a plain this inside the anonymous
        // class would refer to the Runnable.
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyError(error);
            }
        });
        MethodTracer.o(67795);
    }

    @Override
    public void onLIEPlayerStateChanged(final LiveInteractiveConstant.PlayerStatus status) {
        MethodTracer.i(67804);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyPlayerStateChanged(status);
            }
        });
        MethodTracer.o(67804);
    }

    /**
     * Only the array reference is captured. If the caller reuses the buffer before the Runnable
     * runs, handlers see its newer contents.
     */
    @Override
    public void onLIEReceiveSyncInfo(final byte[] data) {
        MethodTracer.i(67805);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifySyncInfoReceived(data);
            }
        });
        MethodTracer.o(67805);
    }

    /**
     * Each position report becomes its own Runnable; frequent updates are neither merged nor
     * dropped here.
     */
    @Override
    public void onKTVLocalMusicPlayPosition(final long position) {
        MethodTracer.i(67807);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyKTVLocalMusicPlayPosition(position);
            }
        });
        MethodTracer.o(67807);
    }

    @Override
    public void onKTVRemoteMusicPlayPosition(final long position) {
        MethodTracer.i(67808);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyKTVRemoteMusicPlayPosition(position);
            }
        });
        MethodTracer.o(67808);
    }

    @Override
    public void onLIEMusicPlayFinished() {
        MethodTracer.i(67806);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyMusicPlayFinished();
            }
        });
        MethodTracer.o(67806);
    }

    @Override
    public void onLIEAudioFocusChange(final int focusChangeType) {
        MethodTracer.i(67810);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyAudioFocusChange(focusChangeType);
            }
        });
        MethodTracer.o(67810);
    }

    @Override
    public void onLIERecorderVolume(final LatencyRecord record) {
        MethodTracer.i(67803);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyRecorderVolume(record);
            }
        });
        MethodTracer.o(67803);
    }

    @Override
    public void onLIEAudioEffectPlayFinished() {
        MethodTracer.i(67809);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyAudioEffectPlayFinished();
            }
        });
        MethodTracer.o(67809);
    }

    @Override
    public void onLIELocalAudioQuality(final int rtt) {
        MethodTracer.i(67811);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyLocalAudioQuality(rtt);
            }
        });
        MethodTracer.o(67811);
    }

    @Override
    public void onLIERemoteAudioQualityOfUid(final long streamId, final int lastMileDelay) {
        MethodTracer.i(67812);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyRemoteAudioQualityOfUid(streamId, lastMileDelay);
            }
        });
        MethodTracer.o(67812);
    }

    @Override
    public void onLIERecvExtraInfo(final byte[] data) {
        MethodTracer.i(67813);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyExtraInfoReceived(data);
            }
        });
        MethodTracer.o(67813);
    }

    @Override
    public void onLIEFirstRemoteVideoFrame(final int uid, final int width, final int height, final int elapsed) {
        MethodTracer.i(67814);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyFirstRemoteVideoFrame(uid, width, height, elapsed);
            }
        });
        MethodTracer.o(67814);
    }

    @Override
    public void onLIEVideoSizeChanged(final int uid, final int width, final int height, final int rotation) {
        MethodTracer.i(67815);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyVideoSizeChanged(uid, width, height, rotation);
            }
        });
        MethodTracer.o(67815);
    }

    @Override
    public void onLIEReportVolumeOfSpeakers(final List speakers) {
        MethodTracer.i(67816);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyVolumeOfSpeakers(speakers);
            }
        });
        MethodTracer.o(67816);
    }

    @Override
    public void onLIEAudioMixingStateChanged(final int state, final int errorId) {
        MethodTracer.i(67817);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyAudioMixingStateChanged(state, errorId);
            }
        });
        MethodTracer.o(67817);
    }

    @Override
    public void onLIEAudioEffectPlayStateChanged(final int state) {
        MethodTracer.i(67819);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyAudioEffectPlayStateChanged(state);
            }
        });
        MethodTracer.o(67819);
    }

    @Override
    public void onLIEMusicPlayStateChanged(final int state) {
        MethodTracer.i(67818);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyMusicPlayStateChanged(state);
            }
        });
        MethodTracer.o(67818);
    }

    @Override
    public void onUserMuteAudio(final long uid, final boolean muted) {
        MethodTracer.i(67820);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyUserMuteAudio(uid, muted);
            }
        });
        MethodTracer.o(67820);
    }

    @Override
    public void onLIELocalSetAiVoiceResult(final String voiceId, final boolean success, final LiveInteractiveConstant.LZAISoundEffectError error) {
        MethodTracer.i(67821);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyLocalSetAiVoiceResult(voiceId, success, error);
            }
        });
        MethodTracer.o(67821);
    }

    @Override
    public void onLIERemoteMuteStateChange(final long peerUid, final long streamId, final boolean isMuted, final MediaType mediaType, final MediaContentType contentType) {
        MethodTracer.i(67822);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyRemoteMuteStateChange(peerUid, streamId, isMuted, mediaType, contentType);
            }
        });
        MethodTracer.o(67822);
    }

    @Override
    public void onLIERemoteSetAiVoice(final long peerUid, final String voice) {
        MethodTracer.i(67823);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyRemoteSetAiVoice(peerUid, voice);
            }
        });
        MethodTracer.o(67823);
    }

    @Override
    public void onLIEAudioDeviceAllRoutesUpdate(final BaseAudioRouterType[] routersArr) {
        MethodTracer.i(67824);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyAudioDeviceAllRoutesUpdate(routersArr);
            }
        });
        MethodTracer.o(67824);
    }

    /**
     * Both overloads of this callback are overridden. Each posts to the notify overload whose
     * parameter type matches the captured variable's declared type, and the compiler fixes that
     * choice.
     */
    @Override
    public void onLIEAudioDeviceChange(final boolean statue) {
        MethodTracer.i(67825);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyAudioDeviceChange(statue);
            }
        });
        MethodTracer.o(67825);
    }

    @Override
    public void onLIEAudioDeviceChangeForAgora(final boolean statue) {
        MethodTracer.i(67826);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyAudioDeviceChangeForAgora(statue);
            }
        });
        MethodTracer.o(67826);
    }

    @Override
    public void onLIEAudioDeviceChange(final int deviceId) {
        MethodTracer.i(67827);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyAudioDeviceChange(deviceId);
            }
        });
        MethodTracer.o(67827);
    }

    @Override
    public void onLIECallStateChanged(final String state) {
        MethodTracer.i(67828);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyCallStateChanged(state);
            }
        });
        MethodTracer.o(67828);
    }

    @Override
    public void onLIEUserMediaStreamUpdate(final long peerUid, final MediaStreamInfo[] mediaStreamInfo) {
        MethodTracer.i(67829);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyUserMediaStreamUpdate(peerUid, mediaStreamInfo);
            }
        });
        MethodTracer.o(67829);
    }

    @Override
    public void onLIELocalMediaChannelDestroyed(final MediaStreamInfo channelInfo, final MediaChannelDestroyReson reason) {
        MethodTracer.i(67830);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyLocalMediaChannelDestroyed(channelInfo, reason);
            }
        });
        MethodTracer.o(67830);
    }

    @Override
    public void onTestCallBack(final String DataMessage, final String info) {
        MethodTracer.i(67831);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyTestCallBack(DataMessage, info);
            }
        });
        MethodTracer.o(67831);
    }

    @Override
    public void onLIEWarn(final int warn) {
        MethodTracer.i(67832);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyWarn(warn);
            }
        });
        MethodTracer.o(67832);
    }

    @Override
    public void onLIENetworkQuality(final long uid, final int rtt, final int lastMileDelay) {
        MethodTracer.i(67833);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyNetworkQuality(uid, rtt, lastMileDelay);
            }
        });
        MethodTracer.o(67833);
    }

    @Override
    public void onLIEKTVSingerStatus(final SingerStatus singerStatus) {
        MethodTracer.i(67834);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyKTVSingerStatus(singerStatus);
            }
        });
        MethodTracer.o(67834);
    }

    /**
     * The types must stay in the order long, long, BaseRoleType, BaseKTVRoleType to match
     * notifyKTVRoleChanged; the values are forwarded by position only.
     */
    @Override
    public void onLIEKTVRoleChanged(final long pitch, final long state, final BaseRoleType duration, final BaseKTVRoleType cursor) {
        MethodTracer.i(67835);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyKTVRoleChanged(pitch, state, duration, cursor);
            }
        });
        MethodTracer.o(67835);
    }

    @Override
    public void onLIEKTVMediaPlayerStateUpdate(final BaseAudioPlayerState state, final int errorCode, final String errorMessage) {
        MethodTracer.i(67836);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyKTVMediaPlayerStateUpdate(state, errorCode, errorMessage);
            }
        });
        MethodTracer.o(67836);
    }

    @Override
    public void onLIEKTVMediaPlayerInfo(final MediaPlayerInfo mediaPlayerInfo) {
        MethodTracer.i(67837);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyKTVMediaPlayerInfo(mediaPlayerInfo);
            }
        });
        MethodTracer.o(67837);
    }

    /**
     * Forwards a long, a String and two ints by position; the last parameter, named tone, fills
     * the notify side's cursor slot.
     */
    @Override
    public void onLIEKTVPitchValueUpdate(final long state, final String duration, final int cursor, final int tone) {
        MethodTracer.i(67838);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyKTVPitchValueUpdate(state, duration, cursor, tone);
            }
        });
        MethodTracer.o(67838);
    }

    @Override
    public void onLIEKTVLineScoreValue(final long streamId, final String roomId, final int result, final int originTone, final int lineNo) {
        MethodTracer.i(67839);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyKTVLineScoreValue(streamId, roomId, result, originTone, lineNo);
            }
        });
        MethodTracer.o(67839);
    }

    @Override
    public void onLIEAecLatencyPredictUpdate(final int variance) {
        MethodTracer.i(67840);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyAecLatencyPredict(variance);
            }
        });
        MethodTracer.o(67840);
    }

    /**
     * Posts the six lyric values. A registered handler then gets onLIERecvLyrics with the same six
     * values in the same order, so the round trip keeps every position despite the renaming in
     * notifyLyricsReceived.
     */
    @Override
    public void onLIERecvLyrics(final long progress, final int index, final int type, final int color, final String country, final String words) {
        MethodTracer.i(67796);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyLyricsReceived(progress, index, type, color, country, words);
            }
        });
        MethodTracer.o(67796);
    }

    /**
     * Uses the same post-and-forward path as the others. No joined or channel state is stored
     * here, so this notifier cannot tell a first join from a repeat.
     */
    @Override
    public void onLIEJoinChannelSuccess(final long channelId) {
        MethodTracer.i(67797);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyJoinChannelSuccess(channelId);
            }
        });
        MethodTracer.o(67797);
    }

    @Override
    public void onLIERejoinChannelSuccess(final long elapsed) {
        MethodTracer.i(67798);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyRejoinChannelSuccess(elapsed);
            }
        });
        MethodTracer.o(67798);
    }

    /**
     * The second parameter, named state, fills notifyClientRoleChanged's newRole slot.
     */
    @Override
    public void onLIEClientRoleChanged(final BaseRoleType roleType, final BaseRoleType state) {
        MethodTracer.i(67799);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyClientRoleChanged(roleType, state);
            }
        });
        MethodTracer.o(67799);
    }

    @Override
    public void onLIEUserJoined(final long uid) {
        MethodTracer.i(67800);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyUserJoined(uid);
            }
        });
        MethodTracer.o(67800);
    }

    @Override
    public void onLIEUserOffline(final long uid) {
        MethodTracer.i(67801);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifyUserOffline(uid);
            }
        });
        MethodTracer.o(67801);
    }

    /**
     * Returns as soon as the post is made. The closing MethodTracer.o marks the end of posting,
     * not the end of delivery to handlers.
     */
    @Override
    public void onLIESpeakingStates(final List volumeUpdateInfos) {
        MethodTracer.i(67802);
        this.dispatcher.post(new Runnable() {
            public void run() {
                InteractiveEventNotifier.this.notifySpeakingStates(volumeUpdateInfos);
            }
        });
        MethodTracer.o(67802);
    }
}
