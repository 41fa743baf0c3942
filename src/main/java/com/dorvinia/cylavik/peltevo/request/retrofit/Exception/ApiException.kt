package com.dorvinia.cylavik.peltevo.request.retrofit.Exception

/**
 * An error answer of the patch request API, carrying the message to show for it.
 */
class ApiException(val displayMessage: String?) : RuntimeException(displayMessage)
