/*
 * Wraps the repository's elf-list request: it fetches one page for a target user and turns the raw
 * reply into a UI state tagged with that user id.
 */
package com.zentezo.heiye.mine.profile.buddy.useCase

import com.zentezo.heiye.mine.profile.buddy.mvvm.repository.MineProfileBuddyElfMainRepository
import com.zentezo.heiye.mine.profile.buddy.uiState.MineProfileBuddyElfListInfoUiState

class MineProfileBuddyElfMainUseCase {

    /**
     * The repository is built only on first access through the delegate below.
     */
    private val repositoryHolder = lazy { MineProfileBuddyElfMainRepository() }

    private val repository by repositoryHolder

    fun getElfListInfo(targetUserId: Long, page: Int, callback: ((MineProfileBuddyElfListInfoUiState) -> Unit)?) {
        repository.requestElfList(targetUserId, page) {
            // With a null callback the request still runs and its result is dropped.
            callback?.invoke(MineProfileBuddyElfListInfoUiState.from(targetUserId, it))
        }
    }

    companion object
}
