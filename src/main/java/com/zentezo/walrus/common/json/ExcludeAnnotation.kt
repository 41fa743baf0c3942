/*
 * Field marker annotation kept at runtime so reflection can find it.
 */
package com.zentezo.walrus.common.json

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ExcludeAnnotation
