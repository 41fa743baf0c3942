/*
 * Carries one vote push info model as a read-only property.
 */
package app.seating

import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePushInfoBizModel

class SeatingVotePushHolder(
    val votePushInfo: LiveLanmeBexVotePushInfoBizModel
)
