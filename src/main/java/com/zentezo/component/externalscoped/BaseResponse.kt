package com.zentezo.component.externalscoped

/**
 * Result of a shared-storage call: whether it worked, its data, and what went wrong if not.
 */
class BaseResponse<T>(
    val isSuccess: Boolean,
    val data: T?,
    val message: String? = null
) {
    companion object {
        fun <T> success(data: T?): BaseResponse<T> = BaseResponse(true, data)

        fun <T> failure(message: String?): BaseResponse<T> = BaseResponse(false, null, message)
    }
}
