/*
 * Declares one callback that hands an implementer a visibility flag.
 */
package com.zentezo.hy.basic.ui.fragment

interface IBaseHomeNavChildFragment {

    fun onChildVisibleHint(isVisibleToUser: Boolean)
}
