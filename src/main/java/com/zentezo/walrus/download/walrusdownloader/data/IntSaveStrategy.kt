package com.zentezo.walrus.download.walrusdownloader.data

/**
 * How TaskStore.save treats a stored row of the same url: 1 replace, 2 ignore, 3 abort.
 */
typealias IntSaveStrategy = Int
