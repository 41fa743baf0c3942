/*
 * Re-evaluates the supplied predicate on every title-length change and writes its result into the
 * validity LiveData.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class TitleLengthObserver(
    private val data: MediatorLiveData<Boolean>,
    private val function: () -> Boolean
) : Observer<Int> {

    override fun onChanged(t: Int) {
        data.value = function()
    }
}
