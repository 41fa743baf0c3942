/*
 * Declares one suspending call that sends an operation code and uid, returning a nullable
 * follow-user response.
 */
package com.zentezo.hy.ai.mvvm.repository

import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPFollowUser

interface AiIUserInfoRepository {
    suspend fun fetchFollowUser(operation: Int, uid: Long): ResponsePPFollowUser?
}
