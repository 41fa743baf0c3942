/*
 * Factory lambda that returns a new UserAssetServiceClient, passed through withConfig, on every
 * call.
 */
package com.zentezo.heiye.mine.home.main.mvvm.viewModel

import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

internal val UserAssetServiceClientProvider: () -> UserAssetServiceClient = {
    UserAssetServiceClient().withConfig()
}
