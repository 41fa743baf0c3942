package com.zentezo.walrus.treasure

/**
 * 任务执行状态
 * [Default] 任务未开始
 * [Started] 任务执行中
 * [Stopped] 任务执行完成
 */
enum class TreasurePlayTaskState {
    /**
     * Declaration order fixes ordinal and compareTo results; reordering changes both.
     */
    Default,
    Started,
    Stopped
}
