/*
 * Carries one optional result value with a success flag defaulting to true.
 */
package com.zentezo.hy.common.mvvm.model

class SingleResult<T>(var isSuccess: Boolean = true, var data: T? = null)
