package homeevent

/**
 * Posted on the EventBus when the bottom navigation switches to another main tab.
 */
class HomeTabChangeEvent
