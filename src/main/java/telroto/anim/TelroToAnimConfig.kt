package telroto.anim

import com.hy.component.telroto.config.HYTelroToAnimSpecProvider
import com.hy.component.telroto.decision.HYTelroToState
import com.hy.component.telroto.decision.HYTelroToStateTransitionConfig
import com.hy.component.telroto.decision.HYTelroToVolumeScaleConfig
import com.hy.component.telroto.decision.HYSpeakingConfig

/**
 * 动画配置，按状态约束从 [HYTelroToState.all] 到状态动画表现规格的完整映射。
 *
 * @property specs 状态到状态动画表现规格，必须覆盖 [HYTelroToState.all] 中的所有状态。
 * @property volumeScaleConfig 音量缩放配置。
 * @property stateTransitionConfig 状态切换配置。
 */
data class TelroToAnimConfig(
    val specs: Map<HYTelroToState, TelroToAnimSpec>,
    val volumeScaleConfig: HYTelroToVolumeScaleConfig,
    val stateTransitionConfig: HYTelroToStateTransitionConfig = HYTelroToStateTransitionConfig(),
    val speakingConfig: HYSpeakingConfig
) : HYTelroToAnimSpecProvider {

    init {
        // Only states missing from the map fail here; extra keys outside HYTelroToState.all
        // are accepted.
        val missingStates = HYTelroToState.all - specs.keys
        require(missingStates.isEmpty()) {
            "Missing animation specs for states: $missingStates"
        }

        // Each spec must describe its own key's state, so specFor never hands back a spec labelled
        // with another state.
        val mismatchedStates = specs.filterNot { (state, spec) ->
            state == spec.state
        }.keys
        require(mismatchedStates.isEmpty()) {
            "Animation spec state does not match map key: $mismatchedStates"
        }
    }

    /**
     * Once init passes, every state in HYTelroToState.all resolves here; the throw covers
     * any other state.
     */
    override fun specFor(state: HYTelroToState): TelroToAnimSpec =
        specs[state] ?: throw IllegalArgumentException("Missing animation spec for state: $state")

    override fun toString(): String =
        "HYTelroToAnimConfig(specs=$specs, volumeScaleConfig=$volumeScaleConfig, " +
            "stateTransitionConfig=$stateTransitionConfig, speakingConfig=$speakingConfig)"
}
