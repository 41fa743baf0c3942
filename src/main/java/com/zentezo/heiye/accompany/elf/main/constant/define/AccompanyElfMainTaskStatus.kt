/*
 * Restricts task status Ints to done (1) or go-to-complete (2) through IntDef, which Lint checks
 * at build time only.
 */
package com.zentezo.heiye.accompany.elf.main.constant.define

import androidx.annotation.IntDef

/**
 * @desc : 任务状态
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(AccompanyElfMainTaskStatus.STATUS_TASK_DONE, AccompanyElfMainTaskStatus.STATUS_TASK_GOTO_DONE)
annotation class AccompanyElfMainTaskStatus {
    companion object {
        //已完成
        const val STATUS_TASK_DONE = 1

        //去完成
        const val STATUS_TASK_GOTO_DONE = 2
    }
}
