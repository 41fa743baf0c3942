/*
 * Pairs a pager fragment with its optional tab title.
 */
package app.rx.util

import androidx.fragment.app.Fragment

data class LtFragmentStatePagerBean(var fragment: Fragment, var title: String?)
