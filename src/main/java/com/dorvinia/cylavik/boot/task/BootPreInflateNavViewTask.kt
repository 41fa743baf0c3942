/*
 * Declares a class that holds only an empty companion object and has no task logic.
 */
package com.dorvinia.cylavik.boot.task

class BootPreInflateNavViewTask {
    companion object
}
