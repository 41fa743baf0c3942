/*
 * Delegate for the fragment's scroll-to-top flag. Assigning true looks up the recyclerView in the
 * fragment's current view and smooth-scrolls it to position 0. Assigning false, or assigning while
 * the fragment has no view, does nothing.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.socialbusiness.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class NeedScrollToTopObservable(
        initialValue: Boolean,
        private val fragment: UserTrendListFragment
) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue) {
            val recyclerView = fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView?.smoothScrollToPosition(0);
        }
    }
}
