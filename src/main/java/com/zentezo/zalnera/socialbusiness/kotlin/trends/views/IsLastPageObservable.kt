/*
 * Delegate for the fragment's isLastPage flag. After every assignment it logs the new value,
 * tagged with the fragment's class name, and it never changes or refuses the value.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import com.dorvinia.cylavik.lzlogan.Logz
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class IsLastPageObservable (
    initialValue: Boolean,
    private val fragment: UserTrendListFragment
) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        Logz.tag(fragment.javaClass.simpleName).d("observable isLastPage = $newValue")
    }
}
