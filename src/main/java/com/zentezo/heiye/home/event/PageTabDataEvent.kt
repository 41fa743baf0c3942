package com.zentezo.heiye.home.event

/**
 * Posted on the event bus when the home page's tab data changes; the home pages rebuild their
 * tabs when it says the data was updated.
 */
class PageTabDataEvent(private val updated: Boolean) {
    fun isUpdated(): Boolean = updated
}
