/*
 * Demo screen that, half a second after creation, queries the SDK with the string taken from the
 * intent's deviceId extra. It shows the returned country code list as text and a toast for success
 * or failure. The delayed query is removed in onDestroy, so it does not run after the screen is
 * destroyed.
 */
package com.zentezo.component.auth.demo.test

import android.os.Bundle
import android.os.Handler
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zentezo.component.auth.authsdk.sdk.LzAuthManager
import com.zentezo.component.auth.authsdk.sdk.bean.CountryCodeBean
import com.zentezo.component.auth.authsdk.sdk.listener.QueryCountryCodeListener
import com.zentezo.component.auth.demo.R

import analytics.ClickAnalytics
import kotlinx.android.synthetic.main.activity_test_country_code.*

class CountryCodeDemoActivity : AppCompatActivity() {

    companion object {}

    private val handler = Handler()
    // Set in onCreate before the delayed query is posted, which queryCountryCode relies on.
    private var countryCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_country_code)
        setTitle("国家码")

        countryCode = intent.getStringExtra("deviceId")
        handler.postDelayed({
            queryCountryCode()
        }, 500)
    }

    private fun queryCountryCode() {
        // Requires the intent extra to have been present; if it was missing, this is null and the
        // !! throws.
        val countryCode = this.countryCode!!
        LzAuthManager.getInstance().queryCountryCode(this, countryCode, object : QueryCountryCodeListener {
            override fun onQueryCountryCodeSuccess(result: List<CountryCodeBean>) {
                // The whole list is shown through its toString output in a single view.
                tv_countryCode.text = result.toString()
                Toast.makeText(applicationContext, "获取成功", Toast.LENGTH_LONG).show()

            }

            override fun onQueryCountryCodeFailed(rspCode: Int, msg: String?) {
                Toast.makeText(applicationContext, "获取失败：$msg", Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ClickAnalytics.recordBackPress()
    }

    override fun onDestroy() {
        // Removes the pending query before the activity is torn down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
