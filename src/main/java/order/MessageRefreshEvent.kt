package order

/**
 * Posted on the event bus when new messages arrived, so the home page's unread badges refresh.
 */
class MessageRefreshEvent
