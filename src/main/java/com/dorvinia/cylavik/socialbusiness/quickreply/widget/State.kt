/*
 * Names three states: left side open, right side open, or closed.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.widget

enum class State {
    /**
     * 左侧已打开
     */
    LEFTOPEN,
    /**
     * 右侧已打开
     */
    RIGHTOPEN,
    /**
     * 已经关闭
     */
    CLOSE
}
