/*
 * Process-wide concurrent map from string keys to views, read with getView and cleared one key at
 * a time with removeView.
 */
package walrus.viewcache

import android.view.View
import java.util.concurrent.ConcurrentHashMap

internal object ViewCache{
    const val MAX_SIZE = 8
    val viewMap = ConcurrentHashMap<String,View>()
    fun removeView(key : String){
        if(viewMap.containsKey(key))viewMap.remove(key)
    }

    fun getView(key : String) = viewMap[key]
}
