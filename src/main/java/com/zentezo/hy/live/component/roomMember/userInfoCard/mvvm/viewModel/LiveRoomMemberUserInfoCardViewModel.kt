package com.zentezo.hy.live.component.roomMember.userInfoCard.mvvm.viewModel

import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

/**
 * The user info card page's view model. The card loads its data through its use cases, so this
 * holds nothing of its own.
 */
class LiveRoomMemberUserInfoCardViewModel : BaseV2ViewModel()
