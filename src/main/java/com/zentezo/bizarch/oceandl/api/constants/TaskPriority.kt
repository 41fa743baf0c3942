package com.zentezo.bizarch.oceandl.api.constants

/** Priority of a download task; IMMEDIATE tasks go ahead of NORMAL ones. */
enum class TaskPriority {
    NORMAL,
    IMMEDIATE
}
