package com.zentezo.hy.live.component.lanmeBex.roundSinging.service

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundTeamType

internal class RespondButtonTeamSideLookup(
    private val provider: LiveLanmeBexRoundSingingStateProvider
) : (Long) -> DolphinRoundTeamType? {
    /**
     * Returns whatever resolveTeamTypeOfUser gives for the user, including null.
     */
    override fun invoke(userId: Long): DolphinRoundTeamType? = provider.resolveTeamTypeOfUser(userId)
}
