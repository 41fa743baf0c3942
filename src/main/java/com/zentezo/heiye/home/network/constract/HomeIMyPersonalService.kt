package com.zentezo.heiye.home.network.constract

import com.zentezo.zalnera.ZalneRaBusiness

/**
 * The "my" page's requests.
 */
interface HomeIMyPersonalService {

    /**
     * The user's plus info (the noble entrance reads it); null when none came back.
     */
    suspend fun fetchUserPlusInfo(userId: Long): ZalneRaBusiness.ResponsePPUserPlusInfo?
}
