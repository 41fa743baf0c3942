package app.analytics.ums.event

/**
 * UMS event ids reported by the message page.
 */
object UmsEventIds {

    // event id not given in the tree
    private const val SEARCH_FRIEND = ""

    // event id not given in the tree
    private const val MESSAGE_TAB = ""

    /** Tap on the message page's add-friend button. */
    @JvmStatic
    fun searchFriendEventId(): String = SEARCH_FRIEND

    /** Selection of a message page tab; the label carries the tab name. */
    @JvmStatic
    fun messageTabEventId(): String = MESSAGE_TAB
}
