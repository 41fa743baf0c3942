package com.zentezo.component.auth.authsdk.sdk.bean

/**
 * One country or region of the phone number list: its name (title) and dialling code.
 */
class CountryCodeBean(val title: String, val code: String) {

    /**
     * The letter of the group the entry is listed under; empty before the first group.
     */
    var sortLetters: String = ""

    override fun toString(): String = "$title $code"
}
