package com.zentezo.hy.common.report

import androidx.annotation.IntDef

/**
 * What is being reported: 3 a user's profile, 4 a live room, 5 a live room's host, 6 a trend,
 * 7 a trend comment, 9 a call request, 10 a call in progress.
 */
@IntDef(3, 4, 5, 6, 7, 9, 10)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class ReportBusinessType
