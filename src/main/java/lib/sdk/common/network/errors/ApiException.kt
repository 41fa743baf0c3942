package lib.sdk.common.network.errors

import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable

/**
 * The text a failed request shows or logs.
 */
object ApiException {

    fun getErrorToast(throwable: ResponseThrowable): String? = throwable.errMessage
}
