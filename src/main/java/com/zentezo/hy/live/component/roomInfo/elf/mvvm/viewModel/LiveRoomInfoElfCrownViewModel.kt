/*
 * Declares an empty view model that adds nothing to BaseV2ViewModel.
 */
package com.zentezo.hy.live.component.roomInfo.elf.mvvm.viewModel

import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class LiveRoomInfoElfCrownViewModel: BaseV2ViewModel()
