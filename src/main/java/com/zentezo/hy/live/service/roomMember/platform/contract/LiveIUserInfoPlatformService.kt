/*
 * Gathers the room-member platform contracts into one service type that callers can hold as a
 * single dependency.
 */
package com.zentezo.hy.live.service.roomMember.platform.contract

import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.service.roomMember.platform.contract.presenter.LiveIFollowUserListPresenter
import com.zentezo.hy.live.service.roomMember.platform.contract.presenter.LiveIInputPresenter
import com.zentezo.hy.live.service.roomMember.platform.contract.presenter.LiveIUserCardPresenter
import com.zentezo.hy.live.service.roomMember.platform.contract.presenter.LiveIUserInfoPresenter
import com.zentezo.hy.live.service.roomMember.platform.contract.vm.LiveIInviteUserViewModel
import com.zentezo.hy.live.service.roomMember.platform.contract.vm.LiveIUserSongListViewModel

/**
 * Adds no members of its own; an implementation must provide every method of all seven listed
 * interfaces.
 */
interface LiveIUserInfoPlatformService :
    LiveIFollowUserListPresenter,
    LiveIBasePlatformServiceContract,
    LiveIInputPresenter,
    LiveIUserInfoPresenter,
    LiveIUserCardPresenter,
    LiveIInviteUserViewModel,
    LiveIUserSongListViewModel
