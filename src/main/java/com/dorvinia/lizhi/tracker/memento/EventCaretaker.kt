/*
 * Stores event mementos recorded before the tracker is ready and replays them later. addMemento
 * appends to an in-memory list; replayEvents runs each memento's event() in list order on a
 * Default-dispatcher coroutine and then empties the list.
 */
package com.dorvinia.lizhi.tracker.memento

import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * <pre>
 * 事件监护者，负责存储事件备忘录，提供重放事件接口
 * 此类非线程安全，本身依赖线程不安全的实现
 */
internal class EventCaretaker {
    private val mementos: MutableList<IEventMemento> = mutableListOf()

    /**
     * <pre>
     * 重放事件：在全局协程中依次执行已缓存的事件备忘录，然后清空
     * </pre>
     */
    fun replayEvents() {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                Logz.tag("SA.LZTracker").d("Memento retrieveEvent size=${mementos.size}")
                mementos.forEach {
                    it?.event()
                }
                // The list is cleared only after every memento has run; if one throws, the catch
                // logs it and all entries stay in the list.
                mementos.clear()
            } catch (th: Exception) {
                Logz.tag("SA.LZTracker").d(th)
            }
        }
    }

    /**
     * <pre>
     * 添加事件备忘录
     * </pre>
     */
    fun addMemento(memento: IEventMemento) {
        mementos.add(memento)
    }
}
