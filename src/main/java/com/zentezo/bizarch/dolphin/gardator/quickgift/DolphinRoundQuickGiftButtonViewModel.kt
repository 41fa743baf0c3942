/*
 * Holds the settings of a team's quick gift button: asset paths for its button and effect
 * animations, each falling back to a companion default, and a price. The price is kept both as an
 * observable field and as the price text of an effect parameter object built once at construction.
 */
package com.zentezo.bizarch.dolphin.gardator.quickgift

import androidx.databinding.ObservableField
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectDynamicEntity
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType

class DolphinRoundQuickGiftButtonViewModel(
    val teamType: DolphinGardaTorTeamType,
    priceArg: String? = null,
    redButtonPagArg: String? = null,
    blueButtonPagArg: String? = null,
    redEffectPagArg: String? = null,
    blueEffectPagArg: String? = null,
    otherEffectPagArg: String? = null
) : IDolphinViewModel {

    val price = ObservableField<String>()
    /**
     * Only null falls back to a default; an empty string is kept as given.
     */
    val redButtonPag = redButtonPagArg ?: defaultRedButtonPag
    val blueButtonPag = blueButtonPagArg ?: defaultBlueButtonPag
    val redEffectPag = redEffectPagArg ?: defaultRedEffectPag
    val blueEffectPag = blueEffectPagArg ?: defaultBlueEffectPag
    val otherEffectPag = otherEffectPagArg ?: defaultOtherEffectPag
    /**
     * effectParams is built once here, so later price.set calls do not change it. With priceArg
     * null, both this and price use "10".
     */
    val effectParams = buildParams(priceArg ?: "10")

    init {
        price.set(priceArg ?: "10")
    }

    fun buildParams(price: String): DolphinEffectDynamicEntity {
        val params = DolphinEffectDynamicEntity()
        params.addText("price", price)
        return params
    }

    companion object {
        private const val defaultRedButtonPag = "assets://pag/gardator_quickgiftbutton_redteam.pag"
        private const val defaultBlueButtonPag = "assets://pag/gardator_quickgiftbutton_blueteam.pag"
        private const val defaultRedEffectPag = "assets://pag/gardator_quickgifteffect_redteam.pag"
        private const val defaultBlueEffectPag = "assets://pag/gardator_quickgifteffect_blueteam.pag"
        private const val defaultOtherEffectPag = "assets://pag/gardator_quickgifteffect_other_alpha50.pag"
    }
}
