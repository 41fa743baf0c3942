package order

/**
 * Posted on the event bus after stored conversations changed (read marks, deletes, sync), so
 * conversation lists and unread badges reload.
 */
class ConversationUpdateEvent
