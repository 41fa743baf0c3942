/*
 * Exposes a MineProfileMainUserProfileRepository through a Lazy, so callers read
 * userProfileRepository.value and get one shared repository instance.
 */
package com.zentezo.heiye.mine.profile.main.mvvm.viewModel

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.profile.main.mvvm.repository.MineProfileMainUserProfileRepository
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class MineProfileMainUserDetailViewModel : BaseV2ViewModel() {
    /**
     * 用户信息仓库层，懒加载创建
     */
    @JvmField
    val userProfileRepository: Lazy<MineProfileMainUserProfileRepository> = lazy {
        MethodTracer.i(27554)
        // Runs once, on the first read of value; the default lazy mode is synchronized, so
        // concurrent first reads still build a single repository.
        val repository = MineProfileMainUserProfileRepository()
        MethodTracer.o(27554)
        repository
    }
}
