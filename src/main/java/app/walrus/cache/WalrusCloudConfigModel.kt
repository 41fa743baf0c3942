/*
 * Holds an optional memory-cache config that defaults to null; @JvmOverloads gives Java callers a
 * constructor with no arguments.
 */
package app.walrus.cache

import com.zentezo.walrus.cache.WalrusMemoryCacheConfig

internal data class WalrusCloudConfigModel @JvmOverloads constructor(
    val memoryCacheConfig: WalrusMemoryCacheConfig? = null,
)
