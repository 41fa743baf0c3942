package com.dorvinia.lizhi.tracker.memento

/**
 * <pre>
 * 事件备忘录：初始化前记下的一次埋点调用，初始化后由 EventCaretaker 重放
 */
internal interface IEventMemento {
  /**
   * 重放此事件
   */
  fun event()
}
