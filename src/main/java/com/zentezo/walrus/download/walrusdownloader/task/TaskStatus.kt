package com.zentezo.walrus.download.walrusdownloader.task

/**
 * task状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TaskStatus
