package com.zentezo.component.auth.authsdk.sdk.listener

import com.zentezo.component.auth.authsdk.sdk.bean.CountryCodeBean

/**
 * The answer to a query of the country codes a phone number may have.
 */
interface QueryCountryCodeListener {

    fun onQueryCountryCodeSuccess(result: List<CountryCodeBean>)

    fun onQueryCountryCodeFailed(rspCode: Int, msg: String?)
}
