package com.zentezo.hy.call.mvvm

import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

/**
 * 主动语音、私密语音，通话模块的ViewModel
 */
class NorviRioViewModel : BaseV2ViewModel() {
}
