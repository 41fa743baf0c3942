package com.zalnera.login.strategy

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import login.factory.TextHolder

/**
 * One way of signing in or binding a phone (one-tap, quick, virtual), made by
 * LoginStrategyFactory. The page sets activity and result before starting it, and calls onDestroy
 * when it goes.
 */
interface ILoginStrategy {

    var activity: FragmentActivity?

    var result: ILoginResult?

    /**
     * Starts the one-tap flow; its views go into rootView.
     */
    fun oneLogin(rootView: ViewGroup)

    /**
     * Starts the phone flow with the values the page collected.
     */
    fun phoneLogin(params: TextHolder)

    fun onDestroy()
}
