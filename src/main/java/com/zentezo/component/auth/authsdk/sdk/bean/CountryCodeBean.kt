package com.zentezo.component.auth.authsdk.sdk.bean

/**
 * One country or region of the phone number list: its name (title) and dialling code.
 */
class CountryCodeBean(val title: String, val code: String) {

    override fun toString(): String = "$title $code"
}
