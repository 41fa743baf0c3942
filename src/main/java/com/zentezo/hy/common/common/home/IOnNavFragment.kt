/*
 * Lets navigation fragments receive the logout broadcast sent by MainAdapter.
 */
package com.zentezo.hy.common.common.home

interface IOnNavFragment {
    fun onLoginOutNotify()
}
