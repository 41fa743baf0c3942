/*
 * Calls success with value on the receiver scope; a null callback does nothing.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.fetchSuccessBlock(noinline success:( (suspend CoroutineScope.(Any?)->Unit)?),value :Any?){
    success?.invoke(this, value)
}
