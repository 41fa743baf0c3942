/*
 * Factory lambda that builds a new MineHomeMainRepository on every call.
 */
package com.zentezo.heiye.mine.home.main.mvvm.viewModel

import com.zentezo.heiye.mine.home.main.mvvm.repository.MineHomeMainRepository

internal val MineHomeMainRepositoryProvider: () -> MineHomeMainRepository = {
    MineHomeMainRepository()
}
