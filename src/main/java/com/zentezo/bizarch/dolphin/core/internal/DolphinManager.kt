/*
 * Keeps a single process-wide entry point that must be configured once before scenes can be used.
 * After configuring, it hands out scene instance IDs per business ID, creates and destroys scene
 * instances, subscribes each live room to scene-status pushes, and relays vocal playback events to
 * whichever RTC callback is active. configure stores the config, sets the network environment,
 * registers this object with DolphinVocalCore, wires the state manager and the push bridge, and
 * only then sets isConfigured. Every other public call checks that flag first. The two ID maps
 * share one lock, and the room push bindings use their own lock.
 */
package com.zentezo.bizarch.dolphin.core.internal

import com.zentezo.bizarch.dolphin.api.enums.DolphinSceneType
import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceProtocol
import com.zentezo.bizarch.dolphin.api.net.DolphinNetHelper
import com.zentezo.bizarch.dolphin.api.push.DolphinPushBridge
import com.zentezo.bizarch.dolphin.api.push.DolphinPushMessageCenter
import com.zentezo.bizarch.dolphin.api.push.DolphinPushProvider
import com.zentezo.bizarch.dolphin.base.report.DolphinCoreErrorCode
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.base.utils.UuidGenerator
import com.zentezo.bizarch.dolphin.core.config.DolphinConfig
import com.zentezo.bizarch.dolphin.core.interfaces.DolphinSceneTypeListener
import com.zentezo.bizarch.dolphin.vocalcore.DolphinVocalCore
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinClientRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinKTVRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinVocalPlayState
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import dolphin.event.DolphinTracker
import live.topic.RomaTopicKeys
import app.vocal.model.VocalRtcError
import push.model.PushModel

/**
 * Because this object is added to DolphinVocalCore as its callback, every playback event comes
 * through the overrides below before it is forwarded.
 */
internal object DolphinManager : DolphinVocalPlayCallback {
    private const val TAG = "DolphinManager"

    /**
     * Set to true only as the last step of a successful configure, so any reader that sees true
     * also sees the stored config and the wired managers; the private setter keeps outside code
     * from changing it.
     */
    @Volatile
    var isConfigured: Boolean = false
        private set
    /**
     * Read by the provider installed in init, so the instance manager treats RTC as unusable until
     * configure has registered the vocal callback.
     */
    @Volatile
    private var isVocalCallbackRegistered: Boolean = false
    /**
     * Stays null when configure returns early, for example on an empty app platform ID, so readers
     * use safe calls with fallbacks.
     */
    @Volatile
    internal var config: DolphinConfig? = null

    /**
     * The token is either a generated placeholder while isPending is true, or the token returned
     * by DolphinPushMessageCenter.subscribe once binding has completed.
     */
    data class PushBindingState(
        val token: String,
        val isPending: Boolean
    )

    /**
     * Each bind attempt appends a fresh generated ID, so later steps can tell whether the entry
     * for a room still belongs to that attempt.
     */
    private val pendingRoomScenePushTokenPrefix: String = "pending:"
    private val instanceManager = DolphinSceneInstanceManager()

    private val stateManager = DolphinSceneStateManager()
    private val sceneStatusService = DolphinSceneStatusService()
    /**
     * bizIDToSceneInstanceIDMap and sceneInstanceIDToBizIDMap are kept as inverses of each other,
     * and both are changed only while holding the lock on bizIDToSceneInstanceIDMap.
     */
    private val bizIDToSceneInstanceIDMap = LinkedHashMap<String, String>()
    private val sceneInstanceIDToBizIDMap = LinkedHashMap<String, String>()
    /**
     * Keyed by liveID; holds at most one binding per room, whether pending or bound.
     */
    private val roomScenePushListenerStates = LinkedHashMap<String, PushBindingState>()
    private val roomScenePushBizType: String = "scene_status_change"


    /**
     * The lambda reads the volatile flag each time it is called, so a later configure is seen
     * without reinstalling the provider.
     */
    init {
        instanceManager.setCanUseRTCProvider {
            isVocalCallbackRegistered
        }
    }

    /**
     * The object-wide lock stops two concurrent calls from both passing the isConfigured check and
     * registering the callback or push bridge twice.
     */
    @Synchronized
    fun configure(config: DolphinConfig) {
        // A second call is ignored, even if it passes a different config.
        if (isConfigured) {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    message = "configure skipped",
                    metadata = mapOf("reason" to "already_configured")
                )
            )
            return
        }
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "configure started",
                metadata = mapOf(
                    "appID" to config.headerProvider.appId,
                    "appPlatformID" to config.headerProvider.appPlatformId,
                    "envType" to config.headerProvider.environmentType,
                    "uid" to config.headerProvider.uid
                )
            )
        )
        // Returning before config is stored leaves isConfigured false, so a later configure call
        // can try again with a valid platform ID.
        if (config.headerProvider.appPlatformId.isEmpty()) {
            DLog.logError(
                TAG,
                DLog.formatMessage(
                    message = "configure failed",
                    metadata = mapOf("reason" to "app_platform_id_empty")
                )
            )
            return
        }
        this.config = config
        DolphinNetHelper.configure(config.headerProvider.environmentType)
        registerVocalCallbackIfNeeded()
        // The refresh is only started here; configure does not wait for it, so the provider's
        // token may still be empty when configure succeeds.
        if (config.headerProvider.token.isEmpty()) {
            config.headerProvider.onRefreshToken { token ->
                config.headerProvider.token = token
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        message = "refresh dolphin token finished",
                        metadata = mapOf("isTokenEmpty" to token.isEmpty())
                    )
                )
            }
        }
        // The state manager looks up scene instance IDs through the same locked map that register
        // fills.
        stateManager.configure(
            sceneStatusService = sceneStatusService,
            findSceneInstanceID = { bizID -> findSceneInstanceID(bizID) }
        )
        setupPush()
        isConfigured = true
        DLog.logInfo(
            TAG,
            DLog.formatMessage(message = "configure succeeded")
        )
    }

    /**
     * Answers from the state manager's cache without waiting, and returns UNKNOWN when not
     * configured.
     */
    fun getCurrentSceneType(bizID: String): DolphinSceneType {
        if (!ensureConfigured()) {
            return DolphinSceneType.UNKNOWN
        }
        return stateManager.getCachedSceneType(bizID)
    }

    /**
     * When not configured, completion runs at once on the caller's thread with UNKNOWN.
     */
    fun getCurrentSceneTypeAsync(bizID: String, completion: (DolphinSceneType) -> Unit) {
        if (!ensureConfigured()) {
            completion(DolphinSceneType.UNKNOWN)
            return
        }
        stateManager.getCurrentSceneType(bizID, completion)
    }

    fun subscribeSceneTypeChangedNotification(bizID: String, listener: DolphinSceneTypeListener) {
        if (!ensureConfigured()) {
            return
        }
        stateManager.subscribe(bizID, listener)
    }

    fun unsubscribeSceneTypeChangedNotification(bizID: String, listener: DolphinSceneTypeListener) {
        if (!ensureConfigured()) {
            return
        }
        stateManager.unsubscribe(bizID, listener)
    }

    /**
     * The topic is built from the configured platform ID and liveID; entering a room that is
     * already bound or still binding only logs a skip.
     */
    fun enterLiveRoom(liveID: String) {
        if (!ensureConfigured()) {
            return
        }
        val romaTopic = getRomaTopic(liveID)
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "enter live room",
                metadata = mapOf("liveID" to liveID, "topic" to romaTopic)
            )
        )
        bindRoomScenePushListenerIfNeeded(liveID, romaTopic)
    }

    /**
     * The push binding is removed before the room's cached state is cleared.
     */
    fun leaveLiveRoom(liveID: String) {
        if (!ensureConfigured()) {
            return
        }
        DLog.logInfo(
            TAG,
            DLog.formatMessage(message = "leave live room", metadata = mapOf("liveID" to liveID))
        )
        unbindRoomScenePushListenerIfNeeded(liveID)
        stateManager.clearRoomState(liveID)
    }

    /**
     * Returns an empty string on every failure path: not configured, an exception from the
     * instance manager, or an empty ID from it.
     */
    fun register(type: DolphinSceneType, bizID: String): String {
        if (!this.isConfigured) {
            DLog.logError(
                TAG,
                DLog.formatMessage(
                    message = "register failed",
                    metadata = mapOf(
                        "reason" to "not_configured",
                        "bizID" to bizID,
                        "sceneType" to type
                    )
                )
            )
            return ""
        }
        // The same bizID always gets the same ID until unregister removes it; the mapping is
        // written before the instance manager is called.
        val sceneInstanceID = getOrCreateSceneInstanceID(bizID)
        // Used only for the log entry.
        val isNewInstance = !this.instanceManager.hasInstance(sceneInstanceID)
        // Falls back to 0 when config or its provider is null.
        val uid = this.config?.headerProvider?.uid ?: 0L
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                sceneInstanceID,
                "register scene started",
                mapOf(
                    "bizID" to bizID,
                    "sceneType" to type,
                    "userID" to uid,
                    "isNewInstance" to isNewInstance
                )
            )
        )
        // Any exception is reported to the tracker with the candidate ID as trace ID and turned
        // into an empty result.
        val registeredSceneInstanceID = try {
            this.instanceManager.register(type, bizID, sceneInstanceID, uid)
        } catch (e: Exception) {
            DolphinTracker.reportSceneRegister(
                traceId = sceneInstanceID,
                bizId = bizID,
                sceneType = type.value,
                errorCode = DolphinCoreErrorCode.SCENE_REGISTER_CREATE_FAILED,
                errorMsg = e.message ?: "register scene failed",
                reason = "created_fail",
                type = type.name
            )
            DLog.logErrorWithCause(
                TAG,
                DLog.formatMessage(
                    sceneInstanceID,
                    "register scene failed",
                    mapOf(
                        "bizID" to bizID,
                        "sceneType" to type,
                        "error" to e.message
                    )
                ),
                e
            )
            return ""
        }
        if (registeredSceneInstanceID.isEmpty()) {
            return ""
        }
        // If no instance of this type is found for the ID, the provider is not applied and the ID
        // is still returned.
        config?.headerProvider?.let { provider ->
            this.instanceManager.getInstance(registeredSceneInstanceID, type)?.configure(provider)
        }
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                registeredSceneInstanceID,
                "register scene succeeded",
                mapOf("bizID" to bizID, "sceneType" to type)
            )
        )
        return registeredSceneInstanceID
    }

    /**
     * After the instance is destroyed, both map entries are dropped, so a later register for the
     * same bizID generates a new ID.
     */
    fun unregister(sceneInstanceID: String) {
        if (!ensureConfigured()) {
            return
        }
        DLog.logInfo(
            TAG,
            DLog.formatMessage(sceneInstanceID, "unregister scene started")
        )
        this.instanceManager.destroyInstance(sceneInstanceID)
        removeSceneInstanceID(sceneInstanceID)
        DLog.logInfo(
            TAG,
            DLog.formatMessage(sceneInstanceID, "unregister scene finished")
        )
    }

    /**
     * Because E is erased to its bound, the cast only checks for DolphinSceneInstanceProtocol, so
     * a mismatched E shows up at the caller's use, not here.
     */
    fun <E : DolphinSceneInstanceProtocol> getInstance(sceneInstanceID: String, type: DolphinSceneType): E? {
        if (!ensureConfigured()) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return this.instanceManager.getInstance(sceneInstanceID, type) as? E
    }

    /**
     * Each override hands the event to the instance manager's active RTC callback; when there is
     * none, the event is dropped.
     */
    override fun onPlayStateChanged(state: DolphinVocalPlayState) {
        forwardActiveRTCCallback { callback ->
            callback.onPlayStateChanged(state)
        }
    }

    override fun onMusicPlayStart() {
        forwardActiveRTCCallback { callback ->
            callback.onMusicPlayStart()
        }
    }

    override fun onMusicPlayProgress(mediaID: String, position: Long) {
        forwardActiveRTCCallback { callback ->
            callback.onMusicPlayProgress(mediaID, position)
        }
    }

    override fun onMusicPlayEnd(totalScore: Int, averageScore: Int) {
        forwardActiveRTCCallback { callback ->
            callback.onMusicPlayEnd(totalScore, averageScore)
        }
    }

    override fun onMusicPlayFail(error: VocalRtcError) {
        forwardActiveRTCCallback { callback ->
            callback.onMusicPlayFail(error)
        }
    }

    override fun onPitchProgress(uid: Long, mediaID: String?, progress: Int, pitchValue: Int) {
        forwardActiveRTCCallback { callback ->
            callback.onPitchProgress(uid, mediaID, progress, pitchValue)
        }
    }

    override fun onLineScore(uid: Long, mediaID: String?, averageScore: Int, totalScore: Int, previousScore: Int) {
        forwardActiveRTCCallback { callback ->
            callback.onLineScore(uid, mediaID, averageScore, totalScore, previousScore)
        }
    }

    override fun onKTVRoleChanged(
        localUserId: Long,
        changeUserId: Long,
        roleType: DolphinClientRoleType,
        ktvRoleType: DolphinKTVRoleType
    ) {
        forwardActiveRTCCallback { callback ->
            callback.onKTVRoleChanged(localUserId, changeUserId, roleType, ktvRoleType)
        }
    }

    /**
     * Returns an empty string when the bizID has no mapping.
     */
    private fun findSceneInstanceID(bizID: String): String = synchronized(this.bizIDToSceneInstanceIDMap) {
        this.bizIDToSceneInstanceIDMap[bizID].orEmpty()
    }

    /**
     * Binding runs in three steps: claim the room with a pending entry under the lock, subscribe
     * outside the lock, then complete the entry only if it is still this attempt's.
     */
    private fun bindRoomScenePushListenerIfNeeded(liveID: String, topic: String) {
        // A placeholder token marks the room as binding until the subscription returns its real token.
        val pendingToken = pendingRoomScenePushTokenPrefix + UuidGenerator.generateId()
        synchronized(roomScenePushListenerStates) {
            val currentState = roomScenePushListenerStates[liveID]
            if (currentState != null) {
                val reason = if (currentState.isPending) "binding" else "already_bound"
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        message = "bind room scene push listener skipped",
                        metadata = mapOf("liveID" to liveID, "topic" to topic, "reason" to reason)
                    )
                )
                return
            }
            roomScenePushListenerStates[liveID] = PushBindingState(
                token = pendingToken,
                isPending = true
            )
        }
        // subscribe is called without holding the lock, so enterLiveRoom and leaveLiveRoom for the
        // room can run meanwhile.
        val subscribedToken = try {
            DolphinPushMessageCenter.subscribe(
                topic = topic,
                bizType = roomScenePushBizType,
                provider = object : DolphinPushProvider {
                    // The getter is evaluated on each access, so the trace ID follows the current
                    // mapping for liveID used as a bizID, or is empty.
                    override val traceID: String? get() = findSceneInstanceID(liveID)
                },
                listener = object : DolphinPushMessageCenter.Listener {
                    // Each push is handed to the state manager together with the room it was
                    // subscribed for.
                    override fun onPush(model: PushModel) = stateManager.handlePushIfNeeded(model, liveID)
                }
            )
        } catch (e: Exception) {
            // The entry is removed only if it still holds this attempt's placeholder, so a binding
            // made by a later enter is left alone.
            synchronized(roomScenePushListenerStates) {
                val currentState = roomScenePushListenerStates[liveID]
                if (currentState?.token == pendingToken) {
                    roomScenePushListenerStates.remove(liveID)
                }
            }
            DLog.logErrorWithCause(
                TAG,
                DLog.formatMessage(
                    message = "bind room scene push listener failed",
                    metadata = mapOf("liveID" to liveID, "topic" to topic, "error" to e.message)
                ),
                e
            )
            return
        }
        // The room may have been left while subscribing; only a still-pending binding is completed.
        val isBound = synchronized(roomScenePushListenerStates) {
            val currentState = roomScenePushListenerStates[liveID]
            // Example: enter, then leave before subscribe returns. The leave removes the pending
            // entry, the check finds no matching token, and the new subscription is undone below.
            if (currentState?.token == pendingToken) {
                roomScenePushListenerStates[liveID] = PushBindingState(
                    token = subscribedToken,
                    isPending = false
                )
                true
            } else {
                false
            }
        }
        // The subscription was made for a room that has since been left or rebound, so it is
        // released here.
        if (!isBound) {
            DolphinPushMessageCenter.unsubscribe(subscribedToken)
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    traceId = findSceneInstanceID(liveID),
                    message = "bind room scene push listener cancelled",
                    metadata = mapOf("liveID" to liveID, "topic" to topic)
                )
            )
            return
        }
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                traceId = findSceneInstanceID(liveID),
                message = "bind room scene push listener succeeded",
                metadata = mapOf("liveID" to liveID, "topic" to topic)
            )
        )
    }

    private fun unbindRoomScenePushListenerIfNeeded(liveID: String) {
        // Removing under the lock first means an in-flight bind will no longer find its pending
        // token.
        val state = synchronized(roomScenePushListenerStates) {
            roomScenePushListenerStates.remove(liveID)
        }
        if (state == null) {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    message = "unbind room scene push listener skipped",
                    metadata = mapOf("liveID" to liveID, "reason" to "token_nil")
                )
            )
            return
        }
        // A pending entry has no real subscription token yet; the bind still in flight sees its
        // entry gone and unsubscribes on its own.
        if (state.isPending) {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    traceId = findSceneInstanceID(liveID),
                    message = "unbind pending room scene push listener succeeded",
                    metadata = mapOf("liveID" to liveID)
                )
            )
            return
        }
        DolphinPushMessageCenter.unsubscribe(state.token)
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                traceId = findSceneInstanceID(liveID),
                message = "unbind room scene push listener succeeded",
                metadata = mapOf("liveID" to liveID)
            )
        )
    }

    /**
     * Shared guard for the public calls; logs and returns false until configure has succeeded.
     */
    private fun ensureConfigured(): Boolean {
        if (isConfigured) {
            return true
        }
        DLog.logError(
            TAG,
            DLog.formatMessage(message = "operation rejected", metadata = mapOf("reason" to "not_configured"))
        )
        return false
    }

    private fun generateSceneInstanceID(): String = UuidGenerator.generateId()

    private fun getOrCreateSceneInstanceID(bizID: String): String = synchronized(this.bizIDToSceneInstanceIDMap) {
        val existing = this.bizIDToSceneInstanceIDMap[bizID]
        // Rewriting the reverse entry keeps it consistent even if it was missing for an existing
        // mapping.
        if (existing != null) {
            sceneInstanceIDToBizIDMap[existing] = bizID
            existing
        } else {
            val created = generateSceneInstanceID()
            this.bizIDToSceneInstanceIDMap[bizID] = created
            sceneInstanceIDToBizIDMap[created] = bizID
            created
        }
    }

    private fun getRomaTopic(liveID: String): String {
        // Uses an empty platform ID when config is null.
        val appPlatformID = config?.headerProvider?.appPlatformId.orEmpty()
        return RomaTopicKeys.buildTopicKey(appPlatformID, liveID)
    }

    /**
     * The flag is checked because configure is the only caller and it runs under the object lock,
     * so the callback is added at most once.
     */
    private fun registerVocalCallbackIfNeeded() {
        if (isVocalCallbackRegistered) {
            return
        }
        DolphinVocalCore.addCallback(this)
        isVocalCallbackRegistered = true
        DLog.logInfo(
            TAG,
            DLog.formatMessage(message = "register vocal callback succeeded")
        )
    }

    /**
     * Takes the same lock as getOrCreateSceneInstanceID, so both maps change together; an unknown
     * ID leaves them untouched.
     */
    private fun removeSceneInstanceID(sceneInstanceID: String) = synchronized(this.bizIDToSceneInstanceIDMap) {
        val bizID = sceneInstanceIDToBizIDMap.remove(sceneInstanceID)
        if (bizID != null) {
            this.bizIDToSceneInstanceIDMap.remove(bizID)
        }
    }

    private fun forwardActiveRTCCallback(action: (DolphinVocalPlayCallback) -> Unit) {
        this.instanceManager.activeRTCCallback()?.let(action)
    }

    /**
     * Messages from the push bridge go to DolphinPushMessageCenter, which delivers them to
     * listeners subscribed by bindRoomScenePushListenerIfNeeded; an empty appID is passed through
     * when the config has none.
     */
    private fun setupPush() {
        val appID = this.config?.headerProvider?.appId.orEmpty()
        DLog.logInfo(
            TAG,
            DLog.formatMessage(message = "setup push", metadata = mapOf("appID" to appID))
        )
        DolphinPushBridge.configure(
            appID = appID,
            listener = { message, token ->
                DolphinPushMessageCenter.dispatchPush(message, token)
            }
        )
    }
}
