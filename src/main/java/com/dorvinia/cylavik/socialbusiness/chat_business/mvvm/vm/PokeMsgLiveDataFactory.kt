/*
 * Each invoke returns a new, value-less MutableLiveData of Boolean, so no two callers share an
 * instance.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData

private object PokeMsgLiveDataFactory : ()->MutableLiveData<Boolean>{

    private fun createData(): MutableLiveData<Boolean> {
        val data:MutableLiveData<Boolean> = MutableLiveData()

        return data
    }

    override fun invoke(): MutableLiveData<Boolean> {
        return createData()
    }
}
