/*
 * Suspending extension that asks the view model's repository for one user's media list.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerMediaList

/**
 * 获取用户媒体
 */
suspend fun PlayerChatCardInfoViewModel.fetchPlayerMediaList(userId: Long): ResponsePPPlayerMediaList? {
    // Returns null without a request when repo is null.
    return repo?.fetchPlayerMediaList(userId)
}
