/*
 * Process-wide holders for lists handed between screens. The first is a shared list with a
 * deferred clear flag. The second is a cache of lists keyed by an intent's action and categories
 * plus a start mode. The third is a separate extra list that is replaced wholesale.
 */
package app.manager

import android.content.Intent
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.concurrent.CopyOnWriteArrayList

object IntentListStore {

    /**
     * 是否需要清理列表
     */
    @JvmField
    var needsClear = false
    /**
     * A CopyOnWriteArrayList lets readers iterate while another thread replaces its contents.
     */
    private var sharedList: CopyOnWriteArrayList<Any?> = CopyOnWriteArrayList()

    fun getSharedList(): List<Any?> {
        MethodTracer.i(46881)
        // 需要清理时先清空列表再返回
        if (needsClear) sharedList.clear()
        // The live list is returned, not a copy. After a clear, needsClear stays true, so each
        // later get clears again until setSharedList resets the flag.
        val list = sharedList
        MethodTracer.o(46881)
        return list
    }

    fun setSharedList(list: List<Any?>?) {
        MethodTracer.i(46879)
        // A null argument leaves both the contents and needsClear unchanged.
        if (list != null) {
            sharedList.clear()
            needsClear = false

            sharedList.addAll(list)
        }
        MethodTracer.o(46879)
    }

    /**
     * 按意图和启动模式缓存列表
     */
    private var intentResults: MutableMap<IntentKey, List<Any?>> = LinkedHashMap()
    /**
     * A fresh key is built for each lookup. A null intent gives action "", categories "" and the
     * given mode, so every null-intent call with mode 1 hits the same entry.
     */
    fun getByIntent(intent: Intent?, startMode: Int): List<Any?>? {
        MethodTracer.i(46884)
        val key = IntentKey(intent, startMode)
        val result = intentResults[key]
        MethodTracer.o(46884)
        return result
    }

    fun putByIntent(intent: Intent?, startMode: Int, list: List<Any?>?) {
        MethodTracer.i(46882)
        if (list != null) {
            val key = IntentKey(intent, startMode)
            // An equal key replaces the earlier list, and the list is stored as given.
            intentResults[key] = list
        }
        MethodTracer.o(46882)
    }

    class IntentKey(intent: Intent?, startMode: Int) {
        var action: String? = ""
        var categories: String? = ""
        var flags = startMode
        /**
         * Two keys match only when action, categories string and start mode all match. Extras and
         * data of the intent play no part.
         */
        override fun equals(o: Any?): Boolean {
            MethodTracer.i(46878)
            if (o == null) {
                MethodTracer.o(46878)
                return false
            }
            if (o !is IntentKey) {
                MethodTracer.o(46878)
                return false
            }
            if (action != o.action) {
                MethodTracer.o(46878)
                return false
            }
            if (categories != o.categories) {
                MethodTracer.o(46878)
                return false
            }
            if (flags != o.flags) {
                MethodTracer.o(46878)
                return false
            }
            MethodTracer.o(46878)
            return true
        }

        /**
         * The hash is a constant, which keeps it consistent with equals; every lookup then relies
         * on equals alone.
         */
        override fun hashCode(): Int {
            return 0
        }

        init {
            action = intent?.action ?: ""
            categories = intent?.categories?.toString() ?: ""
            flags = startMode
        }
    }

    private var extraList: MutableList<Any?> = ArrayList()
    fun getExtraList(): List<Any?> {
        return extraList
    }

    fun setExtraList(list: List<Any?>) {
        MethodTracer.i(46885)
        // The list's elements are copied in, so later changes to the argument do not reach the
        // stored list.
        extraList.clear()
        extraList.addAll(list)
        MethodTracer.o(46885)
    }
}
