/*
 * Holds Type, a source-retention marker annotation for parameters, functions and fields; nothing
 * of it is kept after compilation.
 */
package com.zentezo.itnet.lthrift.model

class EncryptStatus {

    //加密state
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Type


    companion object
}
