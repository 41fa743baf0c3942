package com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.repository

import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.zalnera.ZalneRaBusiness.ResponseRecentVisitorList
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.manager.SocialUserBusinessManager

/**
 * Source of the "recent visitors" list: the users who last visited the session user.
 */
class RecentVisitorRepository : LifecycleRepository() {

    suspend fun getRecentVisitorList(): ResponseRecentVisitorList? {
        return SocialUserBusinessManager.get().requestRecentVisitorList()
    }
}
