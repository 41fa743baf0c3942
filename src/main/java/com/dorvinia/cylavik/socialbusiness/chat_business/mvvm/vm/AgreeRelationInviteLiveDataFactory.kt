/*
 * Each invoke supplies a new MutableLiveData of Int pairs with no value set, so observers receive
 * nothing until a pair is posted.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData

private object AgreeRelationInviteLiveDataFactory : ()->MutableLiveData<Pair<Int, Int>> {

    private fun createData(): MutableLiveData<Pair<Int, Int>> {
        val data:MutableLiveData<Pair<Int, Int>> = MutableLiveData()

        return data
    }

    override fun invoke(): MutableLiveData<Pair<Int, Int>> {
        return createData()
    }
}
