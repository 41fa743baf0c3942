package com.zentezo.component.externalscoped

import android.net.Uri

/**
 * Outcome of an operation on one uri.
 */
class UriResponse(
    val uri: Uri,
    val isSuccess: Boolean
)
