package app.core.common.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view model of the given class for an activity or fragment: the one its store already
 * holds, or a new one made by the default factory and kept there.
 */
object ViewModelHelper {

    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T? =
        ViewModelProvider(owner)[clazz]
}
