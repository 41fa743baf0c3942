package com.dorvinia.cylavik.itnet.remote

/**
 * 任务类的缺省设置：请求的 host、path 与 op
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TaskProperty(val host: String = "", val path: String = "", val op: Int = -1)
