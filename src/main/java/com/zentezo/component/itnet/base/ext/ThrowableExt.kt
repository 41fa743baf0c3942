package com.zentezo.component.itnet.base.ext

/**
 * The throwable and its causes, each as "Class: message", joined with " <- ".
 */
fun Throwable.flatCausesAndJoinToString(): String {
    val parts = mutableListOf<String>()
    var current: Throwable? = this
    val seen = HashSet<Throwable>()
    while (current != null && seen.add(current)) {
        parts.add("${current.javaClass.simpleName}: ${current.message}")
        current = current.cause
    }
    return parts.joinToString(" <- ")
}
