package com.zentezo.walrus.download.walrusdownloader.task

import com.zentezo.walrus.download.walrusdownloader.control.TaskPriorityComparator

/**
 * The order TaskPriorityComparator sorts in, as (column, ascending) pairs for TaskStore queries:
 * status, priority, updateTime and progress highest first, then the oldest createTime.
 */
fun taskPriorityOrder(): List<Pair<String, Boolean>> {
    return listOf(
        "status" to false,
        "priority" to false,
        "updateTime" to false,
        "progress" to false,
        "createTime" to true
    )
}

/**
 * The task that TaskPriorityComparator puts last, which is the first to give way when a more
 * urgent task needs its slot.
 */
fun findLowPriorityRunningTask(tasks: List<Task>): Task? {
    return findLowPriorityRunningTasks(tasks, 1).firstOrNull()
}

/**
 * The count tasks that TaskPriorityComparator puts last, lowest first.
 */
fun findLowPriorityRunningTasks(tasks: List<Task>, count: Int): List<Task> {
    return tasks.sortedWith(Comparator { a, b -> TaskPriorityComparator(a, b) }).takeLast(count).reversed()
}
