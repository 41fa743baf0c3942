/*
 * Runs one voice-call session on top of a pluggable IVoiceCallRole engine and keeps a small
 * integer call state that decides whether join, leave, mic and speaker requests reach the engine.
 * Callers first bind an engine (bindAndinitEngine or bindAgoraEngine), then join a channel. Engine
 * events come through ILiveLinkCallListenerHandler into a lazily built delegate, which updates the
 * state and forwards volume, mute and join/leave events to an OnLinkerTalking listener. setTelOpt
 * can register an ILiveTelHandler with TelephonyManager for call-state events; a second delegate
 * lets that handler read or overwrite the state, leave or rejoin. A logout notification or the
 * engine's release callback ends in onRelease, after which a new engine must be bound.
 */
package com.zentezo.zalnera.livebusiness.kotlin.common.voice

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.notification.NotificationCenter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.zalnera.livebusiness.kotlin.common.voice.handlers.ILiveLinkCallListenerHandler
import com.zentezo.zalnera.livebusiness.kotlin.common.voice.handlers.ILiveTelHandler
import com.zentezo.zalnera.livebusiness.kotlin.common.voice.handlers.LiveCallInfo
import com.zentezo.zalnera.livebusiness.kotlin.common.voice.handlers.OnLinkerTalking
import com.zentezo.zalnera.livebusiness.kotlin.common.voice.roles.AgoraVoiceCallRole
import com.zentezo.zalnera.livebusiness.kotlin.common.voice.roles.IVoiceCallRole
import com.dorvinia.cylavik.audio.AudioSpeakerInfo
import com.zentezo.hy.live.component.common.bean.CallChannel
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder

/**
 * Process-wide singleton: the constructor is private and the only instance comes from
 * currentInstance. It acts as the call API, the call-info source and the logout observer.
 */
class SimpleVoiceLiveCallManager private constructor() : ISimpleVoiceCall, LiveCallInfo,
    NotificationObserver {
    /**
     * Null means no engine is bound. Every call operation first checks this through
     * checkVoiceCallRoleInVaild, and hasRunningEngine is simply this null test.
     */
    private var voiceCallRole: IVoiceCallRole? = null

    // 0: idle, 1: in call with mic open, 3: joined with mic closed; 2 blocks all call operations
    private var callState = 0
    /**
     * join records the channel and uid so reJoin can enter the same channel again; onRelease does
     * not clear them.
     */
    private var curCallChannel: CallChannel? = null
    private var curUid: Long = 0

    /**
     * Chooses between LISTEN_CALL_STATE and LISTEN_NONE in addTelService. onRelease resets it to
     * false.
     */
    private var telOptEnabled = false
    /**
     * Passed straight to TelephonyManager.listen. It is created on the first setTelOpt(true) and
     * reused after that.
     */
    private var liveTelHandler: ILiveTelHandler? = null
    private var telListenerDelgate: ILiveTelListenerDelgate? = null

    /**
     * Created once and kept across engines. Each bind attaches the delegate to it, and onRelease
     * detaches it.
     */
    private var linkCallListenerHandler: ILiveLinkCallListenerHandler? = null
    private var linkCallListenerDelgate: ILiveLinkCallListenerDelgate? = null

    /**
     * min and onRelease clear this, so the UI has to set it again before it receives events.
     */
    private var onLinkerTalking: OnLinkerTalking? = null

    /**
     * Re-applies the listener registration to match telOptEnabled. Any exception from the system
     * service is logged and swallowed, so setTelOpt still returns normally.
     */
    private fun addTelService() {
        MethodTracer.enter(57067)
        try {
            if (telOptEnabled) {
                val tm = AppContextHolder.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                tm.listen(
                    liveTelHandler,
                    PhoneStateListener.LISTEN_CALL_STATE
                )
            } else {
                val tm = AppContextHolder.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                tm.listen(liveTelHandler, PhoneStateListener.LISTEN_NONE)
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
        MethodTracer.exit(57067)
    }

    /**
     * Returns true, after logging an error, when no engine is bound. Callers read true as the
     * signal to return early.
     */
    private fun checkVoiceCallRoleInVaild(): Boolean {
        MethodTracer.enter(57076)
        voiceCallRole ?: let {
            Logz.e("voiceCallRole no init!!!")
            MethodTracer.exit(57076)
            return true
        }
        MethodTracer.exit(57076)
        return false
    }

    /**
     * Builds the engine-event delegate once and returns the same object on every later call,
     * including after an engine is rebound.
     */
    private fun getILiveLinkCallListenerDelgate(): ILiveLinkCallListenerDelgate {
        MethodTracer.enter(57059)
        if (linkCallListenerDelgate == null) {
            linkCallListenerDelgate = object :
                ILiveLinkCallListenerDelgate {
                override fun onDelgateAudioVolumeIndication(
                    speakers: Array<out AudioSpeakerInfo>?,
                    totalVolume: Int
                ) {
                    MethodTracer.enter(95547)
                    // Volume reports with a null speaker array are dropped.
                    if (onLinkerTalking != null && speakers != null) {
                        onLinkerTalking!!.onAudioVolumeIndication(speakers, totalVolume)
                    }
                    MethodTracer.exit(95547)

                }

                override fun onDelgateJoinChannelSuccess(uid: Int) {
                    MethodTracer.enter(95545)
                    // A successful join moves the state to 1 even though join set it to 3.
                    // Example: join makes the state 3, the engine reports success, and whatNow now
                    // returns 1.
                    callState = 1
                    if (onLinkerTalking != null) {
                        onLinkerTalking!!.onJoinChannelSuccess()
                    }
                    MethodTracer.exit(95545)
                }

                // The state is left unchanged here because leave() has already reset it to 0.
                override fun onDelgateLeaveChannelSuccess() {
                    MethodTracer.enter(95546)
                    Logz.d("onLeaveChannelSuccess ")
                    if (onLinkerTalking != null) {
                        onLinkerTalking!!.onLeaveChannelSuccess()
                    }
                    MethodTracer.exit(95546)
                }

                // An offline user is reported as a zero-volume speaker, so the listener sees that
                // uid go silent. zegoUid is ignored.
                override fun onDelgateOtherUserOffline(agoraUid: Int, zegoUid: String?) {
                    MethodTracer.enter(95543)
                    notifyOtherUserSilent(agoraUid.toLong())
                    MethodTracer.exit(95543)
                }

                // A release started by the engine runs the same full teardown as a logout.
                override fun onDelgateRelease() {
                    MethodTracer.enter(95548)
                    this@SimpleVoiceLiveCallManager.onRelease()
                    MethodTracer.exit(95548)
                }

                override fun onDelgateUserMuteAudio(
                    agoraUid: Int,
                    zegoUid: String?,
                    muted: Boolean
                ) {
                    MethodTracer.enter(95544)
                    Logz.e("agoraUid===%s,s==%s,b==%s", agoraUid, zegoUid, muted)
                    if (onLinkerTalking != null) {
                        onLinkerTalking!!.onMuteMic(agoraUid, muted)
                    }
                    // After a mute change, the user is also reported at zero volume.
                    notifyOtherUserSilent(agoraUid.toLong())
                    MethodTracer.exit(95544)
                }
            }
        }
        val delgate = linkCallListenerDelgate!!
        MethodTracer.exit(57059)
        return delgate
    }

    /**
     * Builds the telephony delegate once. It gives the tel handler leave, reJoin and direct
     * read/write access to the call state.
     */
    private fun getILiveTelListenerDelgate(): ILiveTelListenerDelgate {
        MethodTracer.enter(57058)
        if (telListenerDelgate == null) {
            telListenerDelgate = object :
                ILiveTelListenerDelgate {
                override fun destroyCall() {
                    MethodTracer.enter(103685)
                    this@SimpleVoiceLiveCallManager.leave()
                    MethodTracer.exit(103685)
                }

                override fun getWhatNow(): Int {
                    MethodTracer.enter(103684)
                    val whatNow = this@SimpleVoiceLiveCallManager.whatNow()
                    MethodTracer.exit(103684)
                    return whatNow
                }

                override fun joinCall() {
                    MethodTracer.enter(103686)
                    this@SimpleVoiceLiveCallManager.reJoin()
                    MethodTracer.exit(103686)
                }

                override fun onUpdateWhatNow(now: Int) {
                    MethodTracer.enter(103683)
                    // Writes the state with no check. In this class this is the only path that can
                    // set a value other than 0, 1 or 3, such as the blocking state 2.
                    callState = now
                    MethodTracer.exit(103683)
                }
            }
        }
        val delgate = telListenerDelgate!!
        MethodTracer.exit(57058)
        return delgate
    }

    /**
     * Refuses to run while an engine is still bound, so onRelease must come first. The engine is
     * initialised before the listener handler is attached to it.
     */
    override fun bindAndinitEngine(role: IVoiceCallRole) {
        MethodTracer.enter(57064)
        if (hasRunningEngine()) {
            Logz.e("voiceCallRole need released befor initEngine !!!")
            MethodTracer.exit(57064)
            return
        }
        if (linkCallListenerHandler == null) {
            linkCallListenerHandler = ILiveLinkCallListenerHandler()
        }
        this.voiceCallRole = role
        voiceCallRole?.initEngine()
        linkCallListenerHandler?.bindDelegate(getILiveLinkCallListenerDelgate())
        voiceCallRole?.setLiveLinkListener(linkCallListenerHandler!!)
        MethodTracer.exit(57064)
    }

    /**
     * Fixed stubs: no last-call time, no observer context, and isLoudOn stays false whatever
     * speakerOpr last did.
     */
    override fun getLastTimeInCall(): Long {
        return 0;
    }

    override fun getObserverContext(): Context? {
        return null;
    }

    override fun hasRunningEngine(): Boolean {
        return voiceCallRole != null
    }

    override fun isLoudOn(): Boolean {
        return false;
    }

    /**
     * Only joins from state 0. Setting 3 before the engine call makes repeated join requests
     * no-ops until the state returns to 0. A logout observer is added on every successful join.
     */
    override fun join(callChannel: CallChannel, agoraUid: Long) {
        MethodTracer.enter(57069)
        if (checkVoiceCallRoleInVaild()) {
            MethodTracer.exit(57069)
            return
        }
        val whatNow = this.whatNow()
        if (whatNow != 0) {
            MethodTracer.exit(57069)
            return
        }

        Logz.i("joinedLiveChannel uid = %s", agoraUid)
        callState = 3
        this.curCallChannel = callChannel
        this.curUid = agoraUid
        voiceCallRole?.join(callChannel, agoraUid)
        addLogoutListener()
        MethodTracer.exit(57069)
    }

    /**
     * Blocked in state 2. When the state is non-zero it tells the engine to leave and resets to 0
     * straight away, without waiting for onDelgateLeaveChannelSuccess.
     */
    override fun leave() {
        MethodTracer.enter(57071)
        if (checkVoiceCallRoleInVaild()) {
            MethodTracer.exit(57071)
            return
        }
        if (this.callState == 2) {
            MethodTracer.exit(57071)
            return
        }
        Logz.i("leave")
        val whatNow = this.whatNow()
        if (whatNow != 0) {
            voiceCallRole?.leave()
            callState = 0
        }
        MethodTracer.exit(57071)
    }

    /**
     * Only toggles between 3 (mic closed) and 1 (mic open). Example: with the state at 1,
     * micOpr(true) does nothing; with the state at 0, both directions do nothing.
     */
    override fun micOpr(openMic: Boolean) {
        MethodTracer.enter(57073)
        if (checkVoiceCallRoleInVaild()) {
            MethodTracer.exit(57073)
            return
        }
        if (this.callState == 2) {
            MethodTracer.exit(57073)
            return
        }
        if (openMic) {
            if (whatNow() == 3) {
                callState = 1
                voiceCallRole!!.micOpr(openMic)
                Logz.i("micOpr:%s", openMic)
            }
        } else {
            if (whatNow() == 1) {
                callState = 3
                voiceCallRole!!.micOpr(openMic)
                Logz.i("micOpr:%s", openMic)
            }
        }
        MethodTracer.exit(57073)
    }

    /**
     * Forwards min to the engine only while in a call and leaves the state unchanged. The talking
     * listener is cleared in every case that passes the engine and state-2 checks.
     */
    override fun min() {
        MethodTracer.enter(57072)
        if (checkVoiceCallRoleInVaild()) {
            MethodTracer.exit(57072)
            return
        }
        if (this.callState == 2) {
            MethodTracer.exit(57072)
            return
        }
        Logz.i("min")
        val whatNow = this.whatNow()
        if (whatNow != 0) {
            voiceCallRole?.min()
        }
        clearOnLinkerTalking()
        MethodTracer.exit(57072)
    }

    /**
     * On logout the session is torn down and this observer removes itself, so later logouts are
     * ignored until the next join registers it again.
     */
    override fun onNotify(key: String?, obj: Any?) {
        MethodTracer.enter(57077)
        if ("notifiLogOutOk" == key) {
            onRelease()
            removeLogoutListener()
        }
        MethodTracer.exit(57077)

    }

    /**
     * Detaches both delegates, releases the engine and nulls it so hasRunningEngine turns false,
     * then resets the state, the tel flag and the phone listener. The last channel and uid are
     * kept.
     */
    override fun onRelease() {
        MethodTracer.enter(57065)
        Logz.e("onRelease")
        linkCallListenerHandler?.unbindDelegate()
        liveTelHandler?.unbindDelegate()
        voiceCallRole?.onRelease()
        voiceCallRole = null
        this.callState = 0
        this.telOptEnabled = false
        removeTelService()
        clearOnLinkerTalking()
        MethodTracer.exit(57065)

    }

    /**
     * Goes through join, so it only has an effect with an engine bound and the state at 0, and
     * only when a positive uid was recorded.
     */
    override fun reJoin() {
        MethodTracer.enter(57070)
        if (this.curCallChannel != null && this.curUid > 0) {
            join(curCallChannel!!, curUid)
        }
        MethodTracer.exit(57070)

    }

    override fun setOnLinkerTalking(linkerTalk: OnLinkerTalking) {
        MethodTracer.enter(57062)
        this.onLinkerTalking = linkerTalk
        MethodTracer.exit(57062)
    }

    /**
     * Needs a bound engine. Enabling binds the tel delegate and then registers the listener;
     * disabling unbinds and then unregisters.
     */
    override fun setTelOpt(enabled: Boolean) {
        MethodTracer.enter(57066)
        if (checkVoiceCallRoleInVaild()) {
            MethodTracer.exit(57066)
            return
        }
        Logz.i("setTelOpt:%s", enabled)
        telOptEnabled = enabled
        if (enabled) {
            if (liveTelHandler == null) {
                liveTelHandler = ILiveTelHandler()
            }
            liveTelHandler?.bindDelegate(getILiveTelListenerDelgate())
            addTelService()
        } else {
            liveTelHandler?.unbindDelegate()
            removeTelService()
        }
        MethodTracer.exit(57066)

    }

    /**
     * Sent to the engine only while isCalling is true (state 1 or 3).
     */
    override fun speakerOpr(speakerOn: Boolean) {
        MethodTracer.enter(57074)
        if (checkVoiceCallRoleInVaild()) {
            MethodTracer.exit(57074)
            return
        }
        if (this.callState == 2) {
            MethodTracer.exit(57074)
            return
        }
        Logz.i("speakerOpr:%s", speakerOn)
        if (isCalling()) {
            voiceCallRole!!.speakerOpr(speakerOn)
        }
        MethodTracer.exit(57074)
    }

    override fun whatNow(): Int {
        return callState
    }

    /**
     * True for either in-call state: 1 (mic open) or 3 (mic closed).
     */
    fun isCalling(): Boolean {
        MethodTracer.enter(57075)
        val isCalling =
            whatNow() == 1 || whatNow() == 3
        MethodTracer.exit(57075)
        return isCalling
    }

    private fun addLogoutListener() {
        MethodTracer.enter(57080)
        Logz.i("addLogoutListenter")
        // Runs on each join. Registering again depends on how NotificationCenter handles an
        // observer that is already added.
        NotificationCenter.getInstance()!!.addObserver("notifiLogOutOk", this)
        MethodTracer.exit(57080)
    }

    private fun removeLogoutListener() {
        MethodTracer.enter(57081)
        Logz.i("removeLogoutListenter")
        NotificationCenter.getInstance().removeObserver("notifiLogOutOk", this)
        MethodTracer.exit(57081)
    }

    /**
     * Always unregisters with LISTEN_NONE, whatever telOptEnabled is. Exceptions are logged and
     * swallowed.
     */
    private fun removeTelService() {
        MethodTracer.enter(57068)
        try {
            val tm = AppContextHolder.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.listen(liveTelHandler, PhoneStateListener.LISTEN_NONE)
        } catch (e: Exception) {
            Logz.e(e)
        }
        MethodTracer.exit(57068)
    }

    /**
     * Shortcut that binds a new AgoraVoiceCallRole, with the same refusal when an engine is
     * already running.
     */
    fun bindAgoraEngine() {
        MethodTracer.enter(57063)
        this.bindAndinitEngine(AgoraVoiceCallRole())
        MethodTracer.exit(57063)
    }

    private fun clearOnLinkerTalking() {
        onLinkerTalking = null
    }

    // Reports the given user with zero volume to the talking listener
    private fun notifyOtherUserSilent(uid: Long) {
        // Builds a one-element speaker array with the uid at volume 0 and reports a total volume
        // of 0. Nothing is sent when no listener is set.
        MethodTracer.enter(57082)
        val item = AudioSpeakerInfo()
        item.uid = uid
        item.volume = 0
        val infos = Array(1) { item }
        if (onLinkerTalking != null) {
            onLinkerTalking!!.onAudioVolumeIndication(infos, 0)
        }
        MethodTracer.exit(57082)
    }

    /**
     * Callbacks from ILiveLinkCallListenerHandler back into the manager. The zegoUid parameters
     * are not used by the implementation here.
     */
    interface ILiveLinkCallListenerDelgate {
        fun onDelgateAudioVolumeIndication(speakers: Array<out AudioSpeakerInfo>?, totalVolume: Int)
        fun onDelgateJoinChannelSuccess(uid: Int)
        fun onDelgateLeaveChannelSuccess()
        fun onDelgateOtherUserOffline(agoraUid: Int, zegoUid: String?)
        fun onDelgateRelease()
        fun onDelgateUserMuteAudio(agoraUid: Int, zegoUid: String?, muted: Boolean)
    }

    /**
     * Operations the telephony handler can call on the manager: leave, rejoin, and read or
     * overwrite the call state.
     */
    interface ILiveTelListenerDelgate {
        fun destroyCall()
        fun getWhatNow(): Int
        fun joinCall()
        fun onUpdateWhatNow(now: Int)
    }

    companion object {
        /**
         * Created lazily by createInstance, which is only called from the synchronized getter
         * below.
         */
        private var instance: SimpleVoiceLiveCallManager? = null

        /**
         * Synchronized, so concurrent first calls still create exactly one instance.
         */
        @get:Synchronized
        val currentInstance: SimpleVoiceLiveCallManager
            get() {
                MethodTracer.enter(84407)
                val instance: SimpleVoiceLiveCallManager = createInstance()
                MethodTracer.exit(84407)
                return instance
            }

        private fun createInstance(): SimpleVoiceLiveCallManager {
            MethodTracer.enter(84406)
            instance = if (instance == null) {
                SimpleVoiceLiveCallManager()
            } else {
                instance
            }
            val simpleVoiceLiveCallManager: SimpleVoiceLiveCallManager? = instance
            MethodTracer.exit(84406)
            return simpleVoiceLiveCallManager!!
        }
    }
}
