/*
 * Turns the virtual-avatar config into a TelroTo animation config plus the resource keys to load
 * for chat and for singing. mapConfig drives the flow. buildLayer checks each layer and builds its
 * frames through buildFrame, toResourceType and parseFrameMode. Any exception thrown along the way
 * is caught and returned as Invalid carrying the exception message. State-transition delays and
 * the speaking threshold come from the data manager's solo configs, and buildDecisionConfig copies
 * the volume statistics settings.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils

import telroto.anim.TelroToAnimConfig
import telroto.anim.TelroToAnimSpec
import telroto.anim.TelroToLayerFrame2
import telroto.anim.TelroToLayerSpec2
import com.hy.component.telroto.config.HYTelroToFrameMode
import com.hy.component.telroto.config.HYTelroToResourceType
import com.hy.component.telroto.decision.HYTelroToState
import com.hy.component.telroto.decision.HYTelroToStateTransitionConfig
import com.hy.component.telroto.decision.HYTelroToVolumeScaleConfig
import com.hy.component.telroto.decision.HYSpeakingConfig
import com.hy.component.telroto.decision.HYTelroToVolumeStatsConfig
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.manager.LiveLanmeBexMusicPersonalDataManager
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model.LiveLanmeBexMusicPersonalConfigBizModel
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model.LiveLanmeBexMusicPersonalLayerFrameBizModel
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model.LiveLanmeBexMusicPersonalLayerSpecBizModel
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils.LiveLanmeBexMusicPersonalVirtualCharacterMappingResult.Invalid
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils.LiveLanmeBexMusicPersonalVirtualCharacterMappingResult.Success
import com.zentezo.hy.live.middleware.cloudConfig.bean.LiveMiddlewareCloudConfigVirtualSoloSpeakingConfig

class LiveLanmeBexMusicPersonalVirtualCharacterMapper {
    /**
     * Returns Invalid for a null config or for any failure while building. For example, an eyes
     * layer with an empty frame list yields Invalid("virtualAvatarEyes has no frames").
     */
    fun mapConfig(config: LiveLanmeBexMusicPersonalConfigBizModel?): LiveLanmeBexMusicPersonalVirtualCharacterMappingResult {
        if (config == null) {
            return invalid("virtualPersonalConfig is null")
        }
        return runCatching {
            // The three chat layers are required: a failure in any of them aborts the whole
            // mapping through the outer catch.
            val chatIdleLayer1 = buildLayer("avatarLayer", config.virtualAvatar)
            val chatIdleLayer2 = buildLayer("virtualAvatarEyes", config.virtualAvatarEyes)
            val chatSpeakingMouthLayer = buildLayer("virtualAvatarMouths", config.virtualAvatarMouths)

            // Singing layers are optional and all-or-nothing: if either list fails, the inner
            // catch drops both, so a valid idle list with a null sing list still gives null here.
            val singLayers = runCatching {
                buildLayer("virtualAvatarIdleList", config.virtualAvatarIdleList) to buildLayer(
                    "virtualAvatarSingList",
                    config.virtualAvatarSingList
                )
            }.getOrNull()

            // Blank background strings become null.
            val virtualAvatarBg = config.virtualAvatarBg?.takeUnless { it.isBlank() }

            // 开始组装 config
            val soloConfig = LiveLanmeBexMusicPersonalDataManager.get().getSingerSoloConfig()
            // Both config reads sit inside the outer catch, so a failure while fetching them also
            // becomes Invalid.
            val config2 = LiveLanmeBexMusicPersonalDataManager.get().getVirtualSoloSpeakingConfig2()

            // Chat idle stacks the avatar and eyes layers; ChatSpeaking below reuses the same two
            // layer objects and adds the mouth layer on top.
            val chatIdleSpec = TelroToAnimSpec(
                HYTelroToState.ChatIdle,
                layers = listOf(chatIdleLayer1, chatIdleLayer2)
            )
            // When singLayers is null, SingIdle and SingSinging both show the same two chat idle
            // layers. volumeScaleConfig is built with only its default arguments.
            val animConfig = TelroToAnimConfig(
                specs = mapOf(
                    HYTelroToState.ChatIdle to chatIdleSpec,
                    HYTelroToState.ChatSpeaking to TelroToAnimSpec(
                        HYTelroToState.ChatSpeaking,
                        layers = listOf(chatIdleLayer1, chatIdleLayer2, chatSpeakingMouthLayer)
                    ),
                    // 没有演唱图层时沿用聊天待机的图层
                    HYTelroToState.SingIdle to TelroToAnimSpec(
                        HYTelroToState.SingIdle,
                        layers = singLayers?.first?.let { listOf(it) } ?: chatIdleSpec.layers
                    ),
                    HYTelroToState.SingSinging to TelroToAnimSpec(
                        HYTelroToState.SingSinging,
                        layers = singLayers?.second?.let { listOf(it) } ?: chatIdleSpec.layers
                    ),
                ),
                volumeScaleConfig = HYTelroToVolumeScaleConfig(
                ),
                stateTransitionConfig = HYTelroToStateTransitionConfig(
                    chatIdleToSpeakingDelayMs = soloConfig.chatIdleToSpeakingDelayMs,
                    chatSpeakingToIdleDelayMs = soloConfig.chatSpeakingToIdleDelayMs,
                    singIdleToSingingDelayMs = soloConfig.singIdleToSingingDelayMs,
                    singSingingToIdleDelayMs = soloConfig.singSingingToIdleDelayMs,
                    chatToSingingDelayMs = soloConfig.chatToSingingDelayMs,
                    singingToChatDelayMs = soloConfig.singingToChatDelayMs,
                ),
                speakingConfig = HYSpeakingConfig(
                    volumeThreshold = soloConfig.minSoundVolume,
                    volumeStatsEnabled = config2.isStatsEnabled,
                    volumeStatsConfig = buildDecisionConfig(config2)
                ),
            )
            // Preload set for the chat states: keys from frames in the three chat layers, skipping
            // null keys (buildFrame has already turned blank urls into null), each paired with the
            // frame's resource type.
            val chatResources = listOf(chatIdleLayer1, chatIdleLayer2, chatSpeakingMouthLayer)
                .flatMap { it.frames }
                .mapNotNull { frame ->
                    frame.resourceKey?.takeUnless { it.isBlank() }?.let { resourceKey ->
                        VirtualCharacterResourceKey(
                            resourceKey,
                            frame.resourceType
                        )
                    }
                }
                .toSet()
            // Reads only the sing layers, so when singing fell back to the chat layers,
            // listOfNotNull yields an empty list and this set is empty.
            val singingResources = listOfNotNull(singLayers?.first, singLayers?.second)
                .flatMap { it.frames }
                .mapNotNull { frame ->
                    frame.resourceKey?.takeUnless { it.isBlank() }?.let { resourceKey ->
                        VirtualCharacterResourceKey(
                            resourceKey,
                            frame.resourceType,
                        )
                    }
                }
                .toSet()
            Success(
                animConfig = animConfig,
                chatResources = chatResources,
                singingResources = singingResources,
                virtualAvatarBg = virtualAvatarBg,
            )
        }.getOrElse { throwable ->
            invalid(throwable.message ?: "unknown config error")
        }
    }

    /**
     * Checks in this order: layer present, at least one frame, each frame valid, then at least one
     * frame with a playable key. Keyless frames are kept: urls ["", "x"] pass, and the first
     * frame's resourceKey is null.
     */
    fun buildLayer(
        name: String,
        layer: LiveLanmeBexMusicPersonalLayerSpecBizModel?,
    ): TelroToLayerSpec2 {
        if (layer == null) {
            throw IllegalArgumentException("$name is null")
        }
        if (layer.frames.isEmpty()) {
            throw IllegalArgumentException("$name has no frames")
        }
        // The index goes into error messages, giving text like "virtualAvatarMouths[2].intervalMs
        // is invalid".
        val frames = layer.frames.mapIndexed { index, frame ->
            buildFrame(frame, name, index)
        }
        if (frames.all { it.resourceKey.isNullOrBlank() }) {
            throw IllegalArgumentException("$name has no playable resource")
        }
        return TelroToLayerSpec2(
            frames = frames,
            frameMode = parseFrameMode(layer.telroToFrameMode),
        )
    }

    fun buildFrame(
        frame: LiveLanmeBexMusicPersonalLayerFrameBizModel,
        name: String,
        index: Int,
    ): TelroToLayerFrame2 {
        // Only negative values are rejected; zero interval and zero offset are accepted.
        if (frame.intervalMs < 0) {
            throw IllegalArgumentException("$name[$index].intervalMs is invalid")
        }
        if (frame.intervalMaxOffset < 0) {
            throw IllegalArgumentException("$name[$index].intervalMaxOffset is invalid")
        }
        // The type code is converted for every frame, even one with a blank url, so an unsupported
        // code on an empty frame still fails the whole layer.
        return TelroToLayerFrame2(
            resourceType = frame.resourceType.toResourceType(name, index),
            resourceKey = frame.resourceUrl?.takeUnless { it.isBlank() },
            intervalMs = frame.intervalMs,
            intervalMaxOffset = frame.intervalMaxOffset.toFloat(),
        )
    }

    /**
     * Uppercasing makes the match ignore case, so "restart" gives RESTART. For null, the name
     * becomes "" and valueOf throws; that case, like any unknown name, falls back to RESTART.
     */
    fun parseFrameMode(telroToFrameMode: String?): HYTelroToFrameMode {
        return runCatching {
            HYTelroToFrameMode.valueOf(telroToFrameMode.orEmpty().uppercase())
        }.getOrDefault(HYTelroToFrameMode.RESTART)
    }

    /**
     * Member extension, so it can only be called inside this mapper. Codes 0 and 1 both give
     * IMAGE. Any other code throws IllegalStateException through error, which becomes Invalid in
     * mapConfig, or the chat fallback when it happens in a sing list.
     */
    fun Int.toResourceType(name: String, index: Int): HYTelroToResourceType {
        return when (this) {
            0 -> HYTelroToResourceType.IMAGE
            1 -> HYTelroToResourceType.IMAGE
            2 -> HYTelroToResourceType.SVGA
            3 -> HYTelroToResourceType.PAG
            else -> error("$name[$index].resourceType=$this is unsupported")
        }
    }

    /**
     * Copies each volume-statistics field straight from the cloud config, with no defaults or
     * clamping applied here.
     */
    fun buildDecisionConfig(config: LiveMiddlewareCloudConfigVirtualSoloSpeakingConfig): HYTelroToVolumeStatsConfig {
        return HYTelroToVolumeStatsConfig(
            windowSeconds = config.windowSeconds,
            windowCapacity = config.windowCapacity,
            voicedCapacity = config.voicedCapacity,
            coldStartSamples = config.coldStartSamples,
            minRangeRatio = config.minRangeRatio,

            voicedGate = config.voicedGate,

            baselinePercentile = config.baselinePercentile,
            loudBaselinePercentile = config.loudBaselinePercentile,
            loudDecayTau = config.loudDecayTau,
            loudFactor = config.loudFactor,
            loudMin = config.loudMin,
            loudMax = config.loudMax,

            loudSampleWeight = config.loudSampleWeight,
            loudBaseUnfreezeSeconds = config.loudBaseUnfreezeSeconds,

            enterRatio = config.enterRatio,
            exitRatio = config.exitRatio,
            loudEnterRatio = config.loudEnterRatio,
            loudExitRatio = config.loudExitRatio,

            boundedFactor = config.boundedFactor,
            boundedMin = config.boundedMin,
            boundedMax = config.boundedMax,
        )
    }

    /**
     * Builds the failure result for both the null-config check and caught exceptions.
     */
    fun invalid(reason: String): Invalid {
        return Invalid(reason)
    }

    companion object
}
