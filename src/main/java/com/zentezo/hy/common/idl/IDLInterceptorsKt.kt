/*
 * Holds the one interceptor instance that withConfig attaches to every client it configures.
 */
package com.zentezo.hy.common.idl

val idlInterceptors = IDLInterceptors()
