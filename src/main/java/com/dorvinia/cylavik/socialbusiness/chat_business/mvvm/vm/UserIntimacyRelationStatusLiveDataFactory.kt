/*
 * Each invoke creates a new, value-less MutableLiveData holding a list of Int, the type published
 * for changed message positions.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData

private object UserIntimacyRelationStatusLiveDataFactory : ()->MutableLiveData<List<Int>>{

    private fun createData(): MutableLiveData<List<Int>> {
        val data:MutableLiveData<List<Int>> =  MutableLiveData()

        return data
    }

    override fun invoke(): MutableLiveData<List<Int>> {
        return createData()
    }
}
