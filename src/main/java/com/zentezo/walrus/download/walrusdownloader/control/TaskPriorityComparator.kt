package com.zentezo.walrus.download.walrusdownloader.control

import com.zentezo.walrus.download.walrusdownloader.task.Task

/**
 * <pre>
 * 任务优先级比较器
 *  0 : a==b
 *  1 a<b
 * -1 a>b
 *
 *  1. 添加方式排序 lop_next > lop_first >lop_random_first >grab_first
 * (针对抢占任务，并且都是reunning)
 *  2. 先面优先级比较  priority 值大优先
 *  3. 加入时间比较 order 值大优先
 *  4. 任务状态排序  ready > paused ,且两个都处于未分配线程状态优先级一样(线程数不够) （running优先级最高）
 *  5. fileID 值小优先
 * </pre>
 */
internal object TaskPriorityComparator : Function2<Task, Task, Int> {
    /**
     * Negative puts first ahead: larger status, priority, updateTime, progress win in that order,
     * then smaller createTime. Example: priority 5 vs 2 gives 2 - 5 = -3, so first ahead.
     */
    override fun invoke(first: Task, second: Task): Int {
        val a = first.taskInfo
        val b = second.taskInfo
        when {
            a.status != b.status -> {
                return (b.status - a.status)
            }
            a.priority != b.priority -> {
                return b.priority - a.priority
            }
            a.updateTime != b.updateTime -> {
                return b.updateTime.compareTo(a.updateTime)
            }
            a.progress != b.progress -> {
                return b.progress - a.progress
            }
            a.createTime != b.createTime -> {
                return a.createTime.compareTo(b.createTime)
            }
            else -> return 0
        }

    }
}
