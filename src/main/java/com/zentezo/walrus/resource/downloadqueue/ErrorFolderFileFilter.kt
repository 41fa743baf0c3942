/*
 * A file predicate that accepts only existing regular files, never directories.
 */
package com.zentezo.walrus.resource.downloadqueue

import java.io.File

private val ErrorFolderFileFilter: (File) -> Boolean = { it.isFile }
