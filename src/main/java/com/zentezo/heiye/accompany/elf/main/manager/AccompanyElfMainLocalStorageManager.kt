/*
 * Persists the elf quote as a JSON string in CommonPrefs under the single key keyElfQuote;
 * saveQuote overwrites the previous value and loadQuote parses the latest one back into the model.
 */
package com.zentezo.heiye.accompany.elf.main.manager

import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainElfQuoteBizModel
import app.text.JsonUtils2
import common.prefs.CommonPrefs

class AccompanyElfMainLocalStorageManager private constructor() {
    companion object {
        private val instanceHolder = lazy { AccompanyElfMainLocalStorageManager() }
        private val instance: AccompanyElfMainLocalStorageManager
            get() = instanceHolder.value

        @JvmStatic
        fun get(): AccompanyElfMainLocalStorageManager = instance
    }

    fun loadQuote(): AccompanyElfMainElfQuoteBizModel? {
        val quoteString = CommonPrefs.instance.getString("keyElfQuote")
        return JsonUtils2.fromJson(quoteString, AccompanyElfMainElfQuoteBizModel::class.java)
    }

    fun saveQuote(model: AccompanyElfMainElfQuoteBizModel?) {
        val quoteString = JsonUtils2.toJson(model)
        CommonPrefs.instance.putString("keyElfQuote", quoteString)
    }
}
